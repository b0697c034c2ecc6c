package cc.quicklogin.sdk.prefetch;

import cc.quicklogin.sdk.open.OperatorType;

/**
 * Result of one carrier fetch: status 0 with the trace source, or 1 with the failure message.
 */
public interface PreLoginCallback {
    void onSuccess(OperatorType operatorType, int status, String msg, String traceSource);
}
