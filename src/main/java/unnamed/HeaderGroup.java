/*
 * Wraps an ordered header list with a lookup by name that ignores case. The index is built once in
 * the constructor from the list it is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HeaderGroup implements Iterable<MimeHeader> {
    private List<MimeHeader> headers;
    private Map<String, List<MimeHeader>> headersByName;

    public HeaderGroup(List<MimeHeader> headers) {
        this.headers = headers;
        this.headersByName = new HashMap<String, List<MimeHeader>>();
        // Names are lowercased with Locale.US, so the result does not depend on the device locale.
        // "Content-Type" and "content-type" share one bucket, in list order.
        for (MimeHeader header : headers) {
            String name = header.getName().toLowerCase(Locale.US);
            if (!this.headersByName.containsKey(name)) {
                this.headersByName.put(name, new ArrayList<MimeHeader>());
            }
            this.headersByName.get(name).add(header);
        }
    }

    /**
     * Returns the first header with that name in any case, or null for a null name or no match.
     */
    public MimeHeader getHeader(String str) {
        if (str == null) {
            return null;
        }
        List<MimeHeader> list = this.headersByName.get(str.toLowerCase(Locale.US));
        return (list == null || list.isEmpty()) ? null : (MimeHeader) list.get(0);
    }

    @Override
    public Iterator<MimeHeader> iterator() {
        // Iterates in the original order through a read-only view.
        return Collections.unmodifiableList(this.headers).iterator();
    }

    @Override
    public String toString() {
        return this.headers.toString();
    }
}
