package app.crypto.handler;

import org.json.JSONObject;

/**
 * Receives the result of one token request, registered by trace id in ObjectRegistry.
 */
public interface ServiceHandler {
    void onGetTokenComplete(int resultCode, JSONObject result);
}
