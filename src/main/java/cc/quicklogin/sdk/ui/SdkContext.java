/*
 * Holds one process-wide SDK context: the application context of whichever context first reaches
 * getInstance, plus a LoginPageConfig that callers set and read back through the same instance.
 */
package cc.quicklogin.sdk.ui;

import android.content.Context;

import cc.quicklogin.sdk.open.LoginPageConfig;

/**
 * SDK Context
 */
public class SdkContext {

    private final Context context;
    private static volatile SdkContext instance;
    private LoginPageConfig listener;

    private SdkContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null until getInstance has created the instance; it never creates one itself.
     */
    public static SdkContext peekInstance() {
        return instance;
    }

    public static SdkContext getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkContext.class) {
                if (instance == null) {
                    instance = new SdkContext(context);
                }
            }
        }
        return instance;
    }

    public void setListener(LoginPageConfig listener) {
        this.listener = listener;
    }

    public LoginPageConfig getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }
}
