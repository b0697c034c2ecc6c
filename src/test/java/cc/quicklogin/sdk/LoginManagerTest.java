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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.login.request.HttpClient;
import app.login.request.RequestDispatcher;
import app.login.util.DeviceInfo;
import app.login.util.LoginPrefs;
import cc.quicklogin.sdk.identity.ConfigStore;
import com.um.qianqian.stub.server.SignInServer;
import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.sdk.open.BoolCallback;
import cc.quicklogin.sdk.open.LoginInfo;
import cc.quicklogin.sdk.open.LoginInfoCallback;

/**
 * One-tap login through the SDK: on a ready China Telecom SIM on mobile data, with the SDK's backend
 * (the sign-in service stand-in) reached, preLogin gives a token that stands for the SIM's number;
 * on a China Unicom SIM, through China Unicom's precheck (signed with the config's operator entry),
 * the masked number and such a token.
 * Online without a SIM the round ends with SIM_UNAVAILABLE and no token. With a ready SIM but no
 * config from the SDK's backend (not reached), the round ends with one PRE_FETCH_FAILED report and
 * no second one. Without an app key (the SDK made with a callback) the round ends with APP_KEY_MISSING.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    /** A new process: no SDK instance, nor device facts or settings, kept from an earlier test's device. */
    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(LoginManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DeviceInfo.class, "instance", null);
        ReflectionHelpers.setStaticField(ConfigStore.class, "instance", null);
        ReflectionHelpers.setStaticField(LoginPrefs.class, "instance", null);
        ReflectionHelpers.setStaticField(RequestDispatcher.class, "instance", null);
        ReflectionHelpers.setStaticField(HttpClient.class, "instance", null);
    }

    /** The thread that gave the round's answer. */
    private static volatile Thread answering;

    /**
     * The SDK's threads outlive a test: the next test's fresh process starts once this one's work is
     * done (else some of it makes the device facts again, from this test's device): the answering
     * thread's (after an error it goes on to report the round), the SDK's executor's (the config
     * request of its start) and the requests.
     */
    @After
    public void requestsDone() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (answering != null && answering != Thread.currentThread() && (answering.getState() == Thread.State.RUNNABLE || answering.getState() == Thread.State.BLOCKED) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        for (ThreadPoolExecutor executor : new ThreadPoolExecutor[] {ReflectionHelpers.getStaticField(LoginManager.class, "executor"),
                ReflectionHelpers.getStaticField(RequestDispatcher.class, "normalExecutor"), ReflectionHelpers.getStaticField(RequestDispatcher.class, "priorityExecutor")}) {
            while ((executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void preLoginOnAReadyTelecomSimGivesATokenForItsNumber() throws Exception {
        preLoginOnAReadySim("46003", "13300000003", "CT", "133****0003");
    }

    @Test
    public void preLoginOnAReadyUnicomSimGivesTheMaskedNumberAndATokenForIt() throws Exception {
        preLoginOnAReadySim("46001", "13100000001", "CU", "131****0001");
    }

    /** On mobile data with a ready SIM of this operator: the masked number, and a token the sign-in server turns into it. */
    private static void preLoginOnAReadySim(String operator, String number, String type, String masked) throws Exception {
        SignInServer signIn = SignInServer.startForApp(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            onMobileData(app, operator);
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);

            LoginInfo result = preLogin(app, 8000).get(0);
            assertEquals(ErrorCodes.SUCCESS.getCode(), result.getResultCode());
            assertEquals(type, result.getOperatorType());
            assertEquals(masked, result.getMobile());
            assertEquals(number, SignInServer.numberOf(result.getAccessCode()));
        } finally {
            signIn.stop();
        }
    }

    @Test
    public void preLoginWithoutConfigReportsPreFetchFailedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        onMobileData(app, "46003");

        List<LoginInfo> results = preLogin(app, 8000);
        Thread.sleep(1500);
        assertEquals(1, results.size());
        assertEquals(ErrorCodes.PRE_FETCH_FAILED.getCode(), results.get(0).getResultCode());
    }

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

        LoginInfo result = preLogin(app, 3000).get(0);
        assertEquals(ErrorCodes.SIM_UNAVAILABLE.getCode(), result.getResultCode());
        assertEquals(null, result.getAccessCode());
    }

    @Test
    public void preLoginWithoutAnAppKeyReportsTheMissingKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginManager manager = LoginManager.initInstanceWithCallback(app, "", new BoolCallback() {
            @Override
            public void onResult(boolean success, String message) {
            }
        });

        assertEquals(ErrorCodes.APP_KEY_MISSING.getCode(), preLogin(manager, 3000).get(0).getResultCode());
    }

    /** One preLogin round; gives what the callback got by the time the first answer came. */
    private static List<LoginInfo> preLogin(Application app, int timeout) throws InterruptedException {
        return preLogin(LoginManager.initInstance(app, "app-key"), timeout);
    }

    private static List<LoginInfo> preLogin(LoginManager manager, int timeout) throws InterruptedException {
        final List<LoginInfo> results = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        manager.preLogin(new LoginInfoCallback() {
            @Override
            public void onComplete(LoginInfo info) {
                answering = Thread.currentThread();
                results.add(info);
                done.countDown();
            }
        }, timeout);
        assertTrue(done.await(timeout + 2000, TimeUnit.MILLISECONDS));
        return results;
    }

    /** A phone online over mobile data with a ready SIM of this operator (MCC+MNC). */
    private static void onMobileData(Application app, String simOperator) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator(simOperator);
        shadowOf(tm).setDataEnabled(true);
    }
}
