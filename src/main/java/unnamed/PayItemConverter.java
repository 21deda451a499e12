/*
 * Turns a purchasable item record into a FilterItem for display, decoding its icon and
 * lookup-table bitmaps from assets or from files, depending on the record's resource type. A
 * lazily created, double-checked singleton holds the context given on first use.
 */
package unnamed;

import android.content.Context;

import com.brinedor.paymodel.AppPayItemInfo;
import com.brinedor.paymodel.ResType;

public class PayItemConverter {
    private static PayItemConverter instance = null;
    private Context                 context;

    public PayItemConverter(Context context){
        this.context = context;

        init();
    }

    /**
     * Only the first call's context is kept; contexts passed in later calls are ignored.
     */
    public static PayItemConverter getInstance(Context context) {
        if (instance == null) {
            synchronized (PayItemConverter.class) {
                if (instance == null)
                    instance = new PayItemConverter(context);
            }
        }
        return instance;
    }

    private void init(){

    }

    public FilterItem convert(AppPayItemInfo payItem){

        FilterItem item = new FilterItem();

        try {
            // The name match ignores case, so "original" also counts as the original filter.
            if (payItem == null || payItem.name == null || payItem.name.equalsIgnoreCase("Original")) {
                item.isOriginal = true;
            }
            // When payItem is null this line throws; the catch logs it and the item is returned
            // with only isOriginal set.
            item.type = payItem.type;
            // Any resource type other than ASSET is treated as a file path.
            if (payItem.resType == ResType.ASSET) {
                item.icon = BitmapLoader.loadAsset(payItem.picPath);
                item.lut = BitmapLoader.loadAsset(payItem.lutPath);
            }else{
                item.icon = BitmapLoader.loadFile(payItem.picPath);
                item.lut = BitmapLoader.loadFile(payItem.lutPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }
}
