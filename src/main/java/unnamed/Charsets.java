package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    /**
     * US-ASCII is a charset every Java platform must support, so this lookup cannot fail.
     */
    public static final Charset ASCII = Charset.forName("US-ASCII");
}
