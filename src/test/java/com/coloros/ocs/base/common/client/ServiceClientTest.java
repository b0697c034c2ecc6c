package com.coloros.ocs.base.common.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.coloros.ocs.base.api.ApiInfo;
import com.coloros.ocs.base.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * On a phone without the OPPO capability service the bind fails after its retries: a waiting
 * request fails with error 3, and a result listener added afterwards gets that code at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {

    static class DemoClient extends ServiceClient<IBinder> {
        DemoClient(Context context, Looper looper) {
            super(context, looper);
        }

        @Override
        public String getClientName() {
            return "demo";
        }
    }

    static class DemoApi extends ApiClient<Api.ApiOptions, DemoApi> {
        DemoApi(Context context, Api<Api.ApiOptions> api) {
            super(context, api, null, new ApiInfo("demo", 1, new ArrayList<>()));
        }

        @Override
        protected void onConnected() {
        }

        @Override
        public boolean isCapabilitySupported(String capability) {
            return false;
        }

        @Override
        public int getApiVersion() {
            return 1;
        }

        Task<String> request(ListenerHolder.OnFailureListener<String> failure) {
            return registerListener(task -> { }, failure);
        }
    }

    @Test
    public void absentServiceAnswersWithItsErrorCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.coloros.opencapabilityservice");
        Api<Api.ApiOptions> api = new Api<>("demo", (context, looper, info, options) -> new DemoClient(context, looper),
                new ClientFactory.ClientKey("demo"));
        DemoApi client = new DemoApi(app, api);

        Object[] failure = new Object[2];
        client.request((task, code, message) -> {
            failure[0] = code;
            failure[1] = message;
        });
        waitOnMain(() -> failure[0] != null);
        assertEquals(3, failure[0]);
        assertEquals("the capability service can't be bound", failure[1]);

        int[] result = {0};
        client.addOnSuccessListener(e -> result[0] = e.getErrorCode());
        assertEquals(3, result[0]);
    }

    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
