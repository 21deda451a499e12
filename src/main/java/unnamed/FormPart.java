package unnamed;

/**
 * One part of a MultipartBody: its headers and its body.
 */
public class FormPart {
    private final HeaderGroup headers;
    private final StreamableBody body;

    /**
     * Both are stored as given; the part adds no headers of its own.
     */
    public FormPart(HeaderGroup headers, StreamableBody body) {
        this.headers = headers;
        this.body = body;
    }

    public HeaderGroup getHeaders() {
        return headers;
    }

    public StreamableBody getBody() {
        return body;
    }
}
