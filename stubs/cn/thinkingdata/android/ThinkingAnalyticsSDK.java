/*
 * Stand-in for ThinkingData's ThinkingAnalyticsSDK (the analytics SDK is not served here). Nothing is
 * sent: the events are built by the SDK's own internals in the tree (EventRecord: #type, #time,
 * #distinct_id, #account_id, #event_name, #zone_offset; ElapsedTimer: #duration of a timeEvent, in
 * seconds; SdkConfig: the app's settings and the disabled preset properties) and kept in memory, as
 * are the user properties. login sets the account id events carry.
 */
package cn.thinkingdata.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import cn.thinkingdata.android.utils.EventType;
import cn.thinkingdata.android.utils.TimeProvider;

public class ThinkingAnalyticsSDK {

    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();

    private final String token;
    private final String distinctId = UUID.randomUUID().toString();
    private String loginId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject userProperties = new JSONObject();
    private final Map<String, ElapsedTimer> timers = new HashMap<>();
    final List<JSONObject> events = new ArrayList<>();

    /** The device clock, as events carry it: local time to the millisecond and the zone's offset in hours. */
    private static final TimeProvider CLOCK = new TimeProvider() {
        @Override
        public String getTime() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        }

        @Override
        public Double getZoneOffset() {
            return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
        }
    };

    private ThinkingAnalyticsSDK(String appId) {
        this.token = appId;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK sdk = instances.get(appId);
        SdkConfig.getInstance(context);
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
        JSONObject props = new JSONObject();
        merge(props, superProperties);
        merge(props, properties);
        ElapsedTimer timer = timers.remove(eventName);
        if (timer != null) {
            try {
                props.put("#duration", Double.parseDouble(timer.formatElapsed()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventRecord event = new EventRecord(this, EventType.TRACK, props, CLOCK);
        event.eventName = eventName;
        events.add(event.toJson());
    }

    public synchronized void timeEvent(String eventName) {
        timers.put(eventName, new ElapsedTimer(TimeUnit.SECONDS));
    }

    public synchronized void user_set(JSONObject properties) {
        merge(userProperties, properties);
        userEvent(EventType.USER_SET, properties);
    }

    public synchronized void user_setOnce(JSONObject properties) {
        if (properties == null) return;
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!userProperties.has(key)) put(userProperties, key, properties.opt(key));
        }
        userEvent(EventType.USER_SET_ONCE, properties);
    }

    public synchronized void user_add(JSONObject properties) {
        if (properties == null) return;
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            put(userProperties, key, userProperties.optDouble(key, 0) + properties.optDouble(key, 0));
        }
        userEvent(EventType.USER_ADD, properties);
    }

    private void userEvent(EventType type, JSONObject properties) {
        JSONObject props = new JSONObject();
        merge(props, properties);
        events.add(new EventRecord(this, type, props, CLOCK).toJson());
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
