// Stand-in for the ad SDK's API-wall ad item: a plain holder of the ad's fields.
package unnamed;

import java.util.List;

public class WallItem {
    private String apiName;
    private String url;
    private String imageUrl;
    private String desc;
    private String title;
    private boolean shown;
    private AdSize size;
    public String iconUrl;
    public String action;
    public boolean needFilter;
    public List<Object> clickPostUrls;
    public List<Object> showPostUrls;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public AdSize getSize() {
        return size;
    }
}
