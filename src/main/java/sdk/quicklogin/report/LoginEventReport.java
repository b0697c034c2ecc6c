/*
 * Adds an event object and its own stack-trace array to the base login report's JSON, on top of
 * every field the parent writes.
 */
package sdk.quicklogin.report;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginEventReport extends LoginReport {

    private JSONObject event = null;
    private JSONArray stackTraces;

    public static ArrayList<Throwable> exceptions = new ArrayList<>();

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("event", event);
            // Replaces the parent's exceptionStackTrace entry with this class's array. A null
            // value makes put remove the key instead.
            json.put("exceptionStackTrace", stackTraces);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void setExceptionStackTrace(JSONArray traces) {
        this.stackTraces = traces;
    }

    public void setEvent(JSONObject event) {
        this.event = event;
    }

}
