/*
 * Delivers a request outcome as a code, a message and a JSON object.
 */
package app.auth.request;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(String code, String msg, JSONObject result);
}
