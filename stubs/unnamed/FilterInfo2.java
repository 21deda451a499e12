// Stand-in for the in-app billing SKU details (SKU and price) that IabHelper's stand-in reports.
package unnamed;

public class FilterInfo2 {
    private final String sku;
    private final String price;

    public FilterInfo2(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getName() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
