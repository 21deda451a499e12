package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Callbacks of a NetworkClient request, all delivered on the main looper: onStart, then
 * onProgress per chunk read, then onSuccess for a 2xx status or onFailure otherwise.
 */
public abstract class BinaryResponseHandler {

    public void onStart() {
    }

    /**
     * totalBytes is -1 when the length is unknown.
     */
    public void onProgress(long bytesRead, long totalBytes) {
    }

    /**
     * By default hands the body on as UTF-8 text to onSuccess(int, String).
     */
    public void onSuccess(int statusCode, byte[] responseBody) {
        onSuccess(statusCode, new String(responseBody, StandardCharsets.UTF_8));
    }

    public void onSuccess(int statusCode, String content) {
    }

    /**
     * statusCode is 0 when no response arrived; error is the status message or the exception.
     */
    public abstract void onFailure(int statusCode, String error);
}
