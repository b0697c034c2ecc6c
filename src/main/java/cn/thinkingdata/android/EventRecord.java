/*
 * Holds one analytics event and turns it into JSON. The constructor copies the token, distinct id
 * and login id from the SDK instance at creation, so later identity changes do not affect this
 * record. toJson writes reserved "#" fields, then any extra properties, then the event name and
 * zone offset for named types, then the properties object.
 */
package cn.thinkingdata.android;

import cn.thinkingdata.android.utils.EventType;
import cn.thinkingdata.android.utils.TimeProvider;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class EventRecord {
    final EventType eventType;
    private final JSONObject properties;
    private final TimeProvider timeProvider;
    final String token;
    String eventName;
    private String distinctId;
    private String loginId;
    private Map<String, String> extraProperties;

    EventRecord(ThinkingAnalyticsSDK instance, EventType eventType, JSONObject properties, TimeProvider timeProvider) {
        this.eventType = eventType;
        this.properties = properties;
        this.timeProvider = timeProvider;
        this.token = instance.getToken();
        this.distinctId = instance.getDistinctId();
        this.loginId = instance.getLoginId();
    }

    /**
     * Cleared by disable(); this class never reads it.
     */
    boolean enabled = true;

    /**
     * Builds a new outer object each call, but writes #zone_offset into the shared properties
     * object, changing the caller's JSON.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("#type", eventType.getTypeName());
            json.put("#time", timeProvider.getTime());
            json.put("#distinct_id", distinctId);
            if (this.loginId != null) {
                json.put("#account_id", this.loginId);
            }

            // Written after the reserved keys, so an extra entry with the same key replaces #type,
            // #time and the others.
            if (extraProperties != null) {
                for (Map.Entry<String, String> entry : extraProperties.entrySet()) {
                    json.put(entry.getKey(),entry.getValue());
                }
            }

            if (eventType.hasEventName()) {
                json.put("#event_name", eventName);
                Double offset = timeProvider.getZoneOffset();
                // The offset is skipped when the time provider has none, or when #zone_offset is
                // on the preset-property disable list.
                if (null != offset && !TDPresetProperties.disableList.contains("#zone_offset")) {
                    properties.put("#zone_offset", offset);
                }
            }
            json.put("properties", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }


    void setExtraProperties(Map<String, String> extraProperties) {
        this.extraProperties = extraProperties;
    }

    void disable() {
        this.enabled = false;
    }
}
