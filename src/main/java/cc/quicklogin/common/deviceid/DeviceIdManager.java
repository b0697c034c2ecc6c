package cc.quicklogin.common.deviceid;

import android.app.Application;
import android.content.Context;

public class DeviceIdManager {

    private static volatile DeviceIdManager instance;

    private IdentifierCallback callback;

    private DeviceIdManager() {
    }

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The lookup can block for up to 3 seconds waiting for a binder, so each request gets its own
     * thread. The callback field is read when the request is made, not when the thread runs.
     */
    private void fetchAsync(final Context appContext) {
        final IdentifierCallback requestCallback = callback;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                IdentifierFetcher fetcher = new IdentifierFetcher(appContext);
                fetcher.fetchIdentifier(requestCallback);
            }
        })).start();
    }

    /**
     * A null context is ignored and no callback is made. The application context is used so the
     * background thread does not hold an Activity.
     */
    public synchronized void requestIdentifier(Context context, IdentifierCallback callback) {
        if (context == null) {
            return;
        }
        this.callback = callback;
        Context ctxt = context instanceof Application ? context : context.getApplicationContext();
        fetchAsync(ctxt);
    }
}
