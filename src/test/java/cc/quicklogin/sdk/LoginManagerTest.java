package cc.quicklogin.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.sdk.open.LoginInfo;
import cc.quicklogin.sdk.open.LoginInfoCallback;

/**
 * One-tap login on a device that is online but has no SIM: the round ends with SIM_UNAVAILABLE
 * and no token.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void preLoginWithoutSimReportsSimUnavailable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);

        final LoginInfo[] result = new LoginInfo[1];
        final CountDownLatch done = new CountDownLatch(1);
        LoginManager.initInstance(app, "app-key").preLogin(new LoginInfoCallback() {
            @Override
            public void onComplete(LoginInfo info) {
                result[0] = info;
                done.countDown();
            }
        }, 3000);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(ErrorCodes.SIM_UNAVAILABLE.getCode(), result[0].getResultCode());
        assertEquals(null, result[0].getAccessCode());
    }
}
