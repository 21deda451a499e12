/*
 * Describes one filter entry or filter group shown by the adapters. Its name checks decide whether
 * it is the "more" entry, the original image, or something that needs downloading.
 */
package unnamed;

import android.content.Context;

import com.brinedor.paymodel.AppPayType;
import com.brinedor.paymodel.ResType;

public class FilterItem2 {
    public ResType resType = ResType.ASSET;
    public AppPayType payType;
    public boolean isGroup = false;
    public boolean isSelected = false;
    public boolean needsPurchase = false;
    public boolean checkLocal = true;
    public boolean isHidden = false;
    public int code;
    public String name;
    public String iconName;
    
    public FilterItem2(int code, String name, String iconName, ResType type, AppPayType payType) {
       this.code = code;
       this.name = name;
       this.resType = type;
       if (iconName != null) {
           this.iconName = iconName;
       }
       this.payType = payType;
    }
    
    public boolean isMore() {
    	// Case-insensitive and true only for groups; createMoreItem produces such an item.
    	return isGroup && name != null && name.equalsIgnoreCase("more");
    }
    
    public boolean isOriginal() {
        return name == null || name.equalsIgnoreCase("Original") ||
        		name.equalsIgnoreCase("原图") ||
        		name.equalsIgnoreCase("原圖");
    }
    
    public boolean needsDownload(Context context) {
    	// The checks run left to right, so name is known to be non-null before contains is called.
    	// Unlike isMore, contains is case-sensitive. The archive lookup is reached only when
    	// checkLocal is true and every earlier test has failed.
    	return isGroup || name == null || name.equalsIgnoreCase("Original") || 
        		name.equalsIgnoreCase("原图") ||
        		name.equalsIgnoreCase("原圖") ||
        		(name.contains("more")) ||
        		(checkLocal && !ArchiveManager.getInstance(context).containsGroup(code));
    }
    
    public static FilterItem2 createMoreItem() {
        FilterItem2 item = new FilterItem2(-100, "more", "gr_more", ResType.ONLINE, AppPayType.Filter);
        item.isGroup = true;
        return item;
    }
    
    public void reset() {
        this.code = 0;
        this.name = "";
        this.iconName = "";
        this.resType = ResType.ASSET;
        // After reset, the empty name is not treated as original, and payType and the other flags
        // keep their values.
        this.isGroup = true;
    }
}
