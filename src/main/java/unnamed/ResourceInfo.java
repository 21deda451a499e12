/*
 * Holds a resource's title, path, url and count through plain getters and setters that check
 * nothing, so each field stays null or zero until set.
 */
package unnamed;

public class ResourceInfo {
    private String title;//名称
    private String path;
    private String url;
    private int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
