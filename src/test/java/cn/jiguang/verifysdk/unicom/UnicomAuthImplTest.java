package cn.jiguang.verifysdk.unicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.jiguang.verifysdk.auth.core.AuthBase;
import cn.jiguang.verifysdk.auth.core.AuthListener;

/**
 * CU one-tap login through the adapter and PlayerSdk on a phone without a SIM: the carrier's token
 * client refuses, and the adapter reports the login failure code with the carrier's answer, once.
 */
@RunWith(RobolectricTestRunner.class)
public class UnicomAuthImplTest {

    /** A new process: no adapter or SDK kept with an earlier test's device. */
    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(UnicomAuthImpl.class, "instance", null);
        ReflectionHelpers.setStaticField(sdk.callback.PlayerSdk.class, "instance", null);
    }

    @Test
    public void loginRefusedByCarrierReportsFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        AuthBase auth = UnicomAuthImpl.getInstance(context);
        auth.init("99166000000000000001", "app-key", 5000, new Bundle());
        final List<Object[]> results = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        auth.login(new AuthListener() {
            @Override
            public void onAuthResult(String type, String result, int code, String operator, int resultCode,
                                     String msg, String token, String mobile, String traceId, Bundle extra) {
                results.add(new Object[]{type, code, resultCode, msg, token});
                done.countDown();
            }
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        Thread.sleep(200);

        assertEquals(1, results.size());
        Object[] r = results.get(0);
        assertEquals(AuthBase.TYPE_CU, r[0]);
        assertEquals(6001, r[1]);
        assertEquals(1, r[2]);
        assertTrue(r[4] == null || ((String) r[4]).isEmpty());
    }
}
