package com.geetest.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptchaClientTest {

    @Test
    public void executeWithListenersReachesTheChallengeAndNeverSucceeds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        List<String> successes = new ArrayList<>();

        CaptchaClient.create(activity)
                .start("app-id")
                .setSuccessListener((status, result) -> successes.add(result))
                .setFailureListener(failures::add)
                .execute();

        assertEquals(0, successes.size());
        assertEquals(1, failures.size());
        String code = new JSONObject(failures.get(0)).getString("code");
        // Not one of the parameter checks: the listeners, the Activity and the app ID all passed.
        assertFalse(code.startsWith(RequestFlow.FLOWING.getType() + ErrorCode.ParamType.PARAM.getType()));
    }
}
