/*
 * Serializes form parts as a multipart body. Each part starts with "--" and the boundary, then its
 * headers, a blank line, the body and CRLF, and the whole body ends with "--boundary--". The mode
 * decides which headers are written. getContentLength runs the same writer without the bodies to
 * measure the framing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.util.ByteArrayBuffer;

public class MultipartBody {
    /**
     * Framing pieces are encoded once as US-ASCII bytes and reused.
     */
    private static final ByteArrayBuffer crlf = encodeAscii(StandardCharsets.US_ASCII, "\r\n");
    private static final ByteArrayBuffer headerSeparator = encodeAscii(StandardCharsets.US_ASCII, ": ");
    private Charset charset;
    private String boundary;
    private List<FormPart> parts;
    private HttpMultipartMode mode;
    private static final ByteArrayBuffer boundaryPrefix = encodeAscii(StandardCharsets.US_ASCII, "--");

    public MultipartBody(Charset charset, String boundary, List<FormPart> parts, HttpMultipartMode mode) {
        this.charset = charset;
        this.boundary = boundary;
        this.parts = parts;
        this.mode = mode;
    }

    /**
     * Encodes with whichever charset is passed, copying the bytes from the buffer's position up to
     * its limit.
     */
    private static ByteArrayBuffer encodeAscii(Charset charset, String str) {
        ByteBuffer encode = charset.encode(CharBuffer.wrap(str));
        ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(encode.remaining());
        byteArrayBuffer.append(encode.array(), encode.position(), encode.remaining());
        return byteArrayBuffer;
    }

    private static void writeBuffer(ByteArrayBuffer byteArrayBuffer, OutputStream outputStream) throws IOException {
        outputStream.write(byteArrayBuffer.buffer(), 0, byteArrayBuffer.length());
    }

    private static void writeString(String str, Charset charset, OutputStream outputStream) throws IOException {
        writeBuffer(encodeAscii(charset, str), outputStream);
    }

    /**
     * Always encodes as US-ASCII; STRICT mode writes header names and values this way.
     */
    private static void writeString(String name, OutputStream outputStream) throws IOException {
        writeBuffer(encodeAscii(StandardCharsets.US_ASCII, name), outputStream);
    }

    private static void writePart(MimeHeader header, OutputStream output) throws IOException {
        writeString(header.getName(), output);
        writeBuffer(headerSeparator, output);
        writeString(header.getValue(), output);
        writeBuffer(crlf, output);
    }

    /**
     * Used in BROWSER_COMPATIBLE mode, where header names and values use the body's charset
     * instead of US-ASCII.
     */
    private static void writePart(MimeHeader header, Charset charset, OutputStream output) throws IOException {
        writeString(header.getName(), charset, output);
        writeBuffer(headerSeparator, output);
        writeString(header.getValue(), charset, output);
        writeBuffer(crlf, output);
    }

    public List<FormPart> getParts() {
        return this.parts;
    }

    public String getBoundary() {
        return this.boundary;
    }

    // With writeContent false only the framing is written, which is used to measure the length.
    private void writeBody(HttpMultipartMode mode, OutputStream outputStream, boolean writeContent) throws IOException {
        // The boundary is encoded with the body's charset.
        ByteArrayBuffer boundary = encodeAscii(this.charset, getBoundary());
        for (FormPart part : this.parts) {
            writeBuffer(boundaryPrefix, outputStream);
            writeBuffer(boundary, outputStream);
            writeBuffer(crlf, outputStream);
            HeaderGroup headers = part.getHeaders();
            switch (mode) {
                // BROWSER_COMPATIBLE writes only Content-Disposition, plus Content-Type when the
                // body has a file name. STRICT writes every header in order, and any other mode
                // writes none.
                case BROWSER_COMPATIBLE:
                    writePart(part.getHeaders().getHeader("Content-Disposition"), this.charset, outputStream);
                    if (part.getBody().getFilename() != null) {
                        writePart(part.getHeaders().getHeader("Content-Type"), this.charset, outputStream);
                        break;
                    }
                    break;
                case STRICT:
                    for (MimeHeader header : headers) {
                        writePart(header, outputStream);
                    }
                    break;
                default:
                    break;
            }
            // This blank line ends the headers and is written even when no header was.
            writeBuffer(crlf, outputStream);
            if (writeContent) {
                part.getBody().writeTo(outputStream);
            }
            writeBuffer(crlf, outputStream);
        }
        writeBuffer(boundaryPrefix, outputStream);
        writeBuffer(boundary, outputStream);
        // The closing delimiter is "--", the boundary, "--" and CRLF.
        writeBuffer(boundaryPrefix, outputStream);
        writeBuffer(crlf, outputStream);
    }

    public void writeTo(OutputStream outputStream) throws IOException {
        writeBody(this.mode, outputStream, true);
    }

    /**
     * Returns -1 if any part reports a negative length, since the total cannot then be known.
     * Otherwise it adds the body lengths to the framing size. Example: STRICT mode, boundary
     * "abc", one part with no headers and a 10-byte body. The framing is "--abc\r\n" (7) + "\r\n"
     * (2) + "\r\n" (2) + "--abc--\r\n" (9) = 20 bytes, for a total of 30.
     */
    public long getContentLength() {
        long j = 0;
        for (FormPart part : this.parts) {
            long length = part.getBody().getLength();
            if (length < 0) {
                return -1;
            }
            j = length + j;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            writeBody(this.mode, byteArrayOutputStream, false);
            return j + ((long) byteArrayOutputStream.toByteArray().length);
        } catch (IOException e) {
            return -1;
        }
    }
}
