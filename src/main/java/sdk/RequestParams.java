package sdk;

import org.json.JSONObject;

/**
 * The parameters of a request to the SDK's servers, as the JSON body they are sent in.
 */
public class RequestParams {
    private final JSONObject json = new JSONObject();

    public JSONObject toJson() {
        return json;
    }
}
