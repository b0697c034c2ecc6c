// Stand-in for Alibaba ANet's global config (the ANet network SDK is not served here): the preset
// sessions, read from their JSON list, are kept by host.
package anet.channel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AwcnConfig {

    private static final Map<String, JSONObject> presetSessions = new ConcurrentHashMap<>();

    public static void registerPresetSessions(String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject session = array.getJSONObject(i);
                presetSessions.put(session.getString("host"), session);
            }
        } catch (JSONException e) {
            anet.channel.util.ALog.e("awcn.AwcnConfig", "registerPresetSessions failed", null, e);
        }
    }
}
