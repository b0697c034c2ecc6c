/*
 * Extends the base login report with an event object and its own exception stack traces; toJson
 * fills the base fields first, then writes both extras on top under their keys.
 */
package quicklogin.report;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志事件上报对象类。
 */
public class LoginEventReport extends LoginReportInfo {
    private JSONObject event = null;
    private JSONArray stackTraces;
    public static ArrayList<Throwable> allExceptions = new ArrayList<>();


    @Override
    public JSONObject toJson() {
        JSONObject report = super.toJson();
        try {
            report.put("event", event);
            report.put("exceptionStackTrace", stackTraces);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return report;
    }


    public void setEvent(JSONObject value) {
        this.event = value;
    }

    @Override
    public void setExceptionStackTrace(JSONArray stackTraces) {
        this.stackTraces = stackTraces;
    }

}
