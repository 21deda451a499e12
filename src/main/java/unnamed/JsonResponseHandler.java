package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Parses a successful body as a JSON object; a body that is not one goes to onFailure with the
 * response's status.
 */
public abstract class JsonResponseHandler extends BinaryResponseHandler {

    public abstract void onSuccess(int statusCode, JSONObject response);

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        JSONObject response;
        try {
            // Always decoded as UTF-8, whatever charset the response names.
            response = new JSONObject(new String(responseBody, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            // A body that is a JSON array or text fails here too, passing on the success status.
            onFailure(statusCode, e.toString());
            return;
        }
        onSuccess(statusCode, response);
    }
}
