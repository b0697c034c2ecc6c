/*
 * Stand-in for ThinkingData's ThinkingAnalyticsSDK (the analytics SDK is not served here). Nothing is
 * sent: events and user properties are kept in memory. timeEvent starts a timer that the next track
 * of that event reads as #duration (seconds); login sets the account id events carry.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ThinkingAnalyticsSDK {

    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();

    private final String token;
    private final String distinctId = UUID.randomUUID().toString();
    private String loginId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject userProperties = new JSONObject();
    private final Map<String, Long> timers = new HashMap<>();
    final List<JSONObject> events = new ArrayList<>();

    private ThinkingAnalyticsSDK(String appId) {
        this.token = appId;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK sdk = instances.get(appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(appId);
            instances.put(appId, sdk);
        }
        return sdk;
    }

    public String getToken() {
        return token;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public String getLoginId() {
        return loginId;
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        JSONObject props = new JSONObject();
        try {
            merge(props, superProperties);
            merge(props, properties);
            Long start = timers.remove(eventName);
            if (start != null) props.put("#duration", (SystemClock.elapsedRealtime() - start) / 1000.0);
            event.put("#event_name", eventName);
            event.put("#time", System.currentTimeMillis());
            event.put("#distinct_id", distinctId);
            if (loginId != null) event.put("#account_id", loginId);
            event.put("properties", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        events.add(event);
    }

    public synchronized void timeEvent(String eventName) {
        timers.put(eventName, SystemClock.elapsedRealtime());
    }

    public synchronized void user_set(JSONObject properties) {
        merge(userProperties, properties);
    }

    public synchronized void user_setOnce(JSONObject properties) {
        if (properties == null) return;
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!userProperties.has(key)) put(userProperties, key, properties.opt(key));
        }
    }

    public synchronized void user_add(JSONObject properties) {
        if (properties == null) return;
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            put(userProperties, key, userProperties.optDouble(key, 0) + properties.optDouble(key, 0));
        }
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) return;
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            put(into, key, from.opt(key));
        }
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
