package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Java serialization of one object to and from a stream; the caller closes the stream.
 */
public class ObjectSerializer {

    public void writeObject(OutputStream out, Object object) throws IOException {
        // Each call writes its own stream header, so each object must be read back with its own
        // readObject call.
        ObjectOutputStream oos = new ObjectOutputStream(out);
        oos.writeObject(object);
        // Flushes so the bytes reach out; the stream is left open.
        oos.flush();
    }

    /**
     * An unknown class in the stream is reported as an IOException.
     */
    public Object readObject(InputStream in) throws IOException {
        try {
            return new ObjectInputStream(in).readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
