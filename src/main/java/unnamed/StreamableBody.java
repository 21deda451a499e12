/*
 * A sized body that writes itself to a stream and may carry a file name.
 */
package unnamed;

import java.io.OutputStream;

public interface StreamableBody extends SizedBody {
    void writeTo(OutputStream outputStream);

    String getFilename();
}
