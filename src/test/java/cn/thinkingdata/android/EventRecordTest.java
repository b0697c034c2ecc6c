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
 * A user-property event has neither an event name nor a zone offset (a tracked event, with both, is
 * SdkJobsTest's login event).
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
    public void userSetEventHasNeitherNameNorZoneOffset() throws Exception {
        ThinkingAnalyticsSDK sdk = ThinkingAnalyticsSDK.sharedInstance(RuntimeEnvironment.getApplication(), "app-id", "https://ta.example");
        JSONObject user = new EventRecord(sdk, EventType.USER_SET, new JSONObject(), CLOCK).toJson();
        assertEquals("user_set", user.getString("#type"));
        assertFalse(user.has("#event_name"));
        assertFalse(user.getJSONObject("properties").has("#zone_offset"));
    }
}
