package app.login.request;

import android.content.Context;

/**
 * What a login round holds on to between requests: the cellular network it asked for.
 * clear() gives it back.
 */
public class LoginSession {
    private static LoginSession instance;
    private final Context context;

    private LoginSession(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LoginSession getInstance(Context context) {
        if (instance == null) {
            instance = new LoginSession(context);
        }
        return instance;
    }

    public void clear() {
        MobileNetworkRequester.getInstance(context).releaseNetwork();
    }
}
