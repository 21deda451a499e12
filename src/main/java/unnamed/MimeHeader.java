/*
 * Holds a name and value for one header. toString renders it as "name: value", the same shape
 * MultipartBody writes before CRLF.
 */
package unnamed;

public class MimeHeader {
    private String name;
    private String value;

    public MimeHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name + ": " + this.value;
    }
}
