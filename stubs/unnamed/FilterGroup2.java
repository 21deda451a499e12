// Stand-in for the in-app billing purchase record (SKU and item type) that IabHelper's stand-in reports.
package unnamed;

public class FilterGroup2 {
    private final String itemType;
    private final String sku;

    public FilterGroup2(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getName() {
        return sku;
    }

    /** The item type ("inapp"). */
    public String getGroupName() {
        return itemType;
    }
}
