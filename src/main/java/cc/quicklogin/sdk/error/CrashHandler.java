package cc.quicklogin.sdk.error;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.token.TokenCallback;

/**
 * Delegate of GlobalExceptionHandler: an uncaught SDK failure ends the login round through the
 * token callback, a WebException as it is and anything else as SDK_EXCEPTION.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private TokenCallback callback;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void setCallback(TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        TokenCallback callback = this.callback;
        if (callback != null) {
            callback.onError(throwable instanceof WebException ? (WebException) throwable
                    : ErrorCodes.SDK_EXCEPTION.setMsg(String.valueOf(throwable.getMessage())));
        }
    }
}
