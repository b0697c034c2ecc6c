package cn.jiguang.verifysdk.unicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.verifysdk.auth.core.AuthBase;
import cn.jiguang.verifysdk.auth.core.AuthListener;

/**
 * CU one-tap login through the adapter and PlayerSdk: the carrier's token service refuses, and
 * the adapter reports the login failure code with the carrier's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class UnicomAuthImplTest {

    @Test
    public void loginRefusedByCarrierReportsFailure() {
        Context context = RuntimeEnvironment.getApplication();
        AuthBase auth = UnicomAuthImpl.getInstance(context);
        auth.init("99166000000000000001", "app-key", 5000, new Bundle());
        final List<Object[]> results = new ArrayList<>();
        auth.login(new AuthListener() {
            @Override
            public void onAuthResult(String type, String result, int code, String operator, int resultCode,
                                     String msg, String token, String mobile, String traceId, Bundle extra) {
                results.add(new Object[]{type, code, resultCode, msg, token});
            }
        });

        assertEquals(1, results.size());
        Object[] r = results.get(0);
        assertEquals(AuthBase.TYPE_CU, r[0]);
        assertEquals(6001, r[1]);
        assertEquals(1, r[2]);
        assertTrue(r[4] == null || ((String) r[4]).isEmpty());
    }
}
