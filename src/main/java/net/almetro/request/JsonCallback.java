/*
 * Callback that receives a result code, an error type and a JSON object.
 */
package net.almetro.request;

import org.json.JSONObject;

public interface JsonCallback {

    void onResult(String resultCode, String errType, JSONObject json);

}
