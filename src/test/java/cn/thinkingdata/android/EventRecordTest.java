package cn.thinkingdata.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.thinkingdata.android.utils.EventType;
import cn.thinkingdata.android.utils.TimeProvider;

/**
 * A tracked event carries its name, time and zone offset; a user-property event has neither name
 * nor offset.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRecordTest {

    private static final TimeProvider CLOCK = new TimeProvider() {
        @Override
        public String getTime() {
            return "2026-12-15 13:00:00.000";
        }

        @Override
        public Double getZoneOffset() {
            return 8.0;
        }
    };

    @Test
    public void trackEventCarriesNameAndZoneOffset() throws Exception {
        ThinkingAnalyticsSDK sdk = ThinkingAnalyticsSDK.sharedInstance(RuntimeEnvironment.getApplication(), "app-id", "https://ta.example");
        EventRecord track = new EventRecord(sdk, EventType.TRACK, new JSONObject(), CLOCK);
        track.eventName = "enter_room";
        JSONObject json = track.toJson();
        assertEquals("track", json.getString("#type"));
        assertEquals("enter_room", json.getString("#event_name"));
        assertEquals(8.0, json.getJSONObject("properties").getDouble("#zone_offset"), 0);

        JSONObject user = new EventRecord(sdk, EventType.USER_SET, new JSONObject(), CLOCK).toJson();
        assertFalse(user.has("#event_name"));
        assertFalse(user.getJSONObject("properties").has("#zone_offset"));
    }
}
