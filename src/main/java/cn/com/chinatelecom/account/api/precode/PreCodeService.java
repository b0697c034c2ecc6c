/*
 * Obtains pre-code data for account login over HTTP and reports each outcome to a ResultCallback
 * as a string. getPreCodeParams builds an encrypted parameter string synchronously.
 * requestPreCodeByJs and requestPreCodeBoth each start a logged request under a fresh request id;
 * requestPreCodeBoth first switches to a routed network through NetworkRouteManager. Both hand off
 * to fetchAsync, which runs fetchJson on the shared static executor under a deadline, and
 * whichever of completion or timeout comes first delivers the single callback. The requester field
 * holds the current route request, so cancelPending can unregister it once the request ends.
 */
package cn.com.chinatelecom.account.api.precode;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.AccountManager;
import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.TimeoutConfig;
import cn.com.chinatelecom.account.api.bridge.CryptoFacade;
import cn.com.chinatelecom.account.api.bridge.ByteConstants;
import cn.com.chinatelecom.account.api.bridge.DeviceIds;
import cn.com.chinatelecom.account.api.bridge.ErrorCode;
import cn.com.chinatelecom.account.api.bridge.HttpClient;
import cn.com.chinatelecom.account.api.bridge.NetworkUtils;
import cn.com.chinatelecom.account.api.bridge.ReportLogger;
import cn.com.chinatelecom.account.api.codec.XorCipher;
import cn.com.chinatelecom.account.api.network.DelayedTask;
import cn.com.chinatelecom.account.api.network.NetworkRouteManager;
import cn.com.chinatelecom.account.api.network.NetworkSwitchCallback;
import cn.com.chinatelecom.account.api.network.TaskExecutor;
import cn.com.chinatelecom.account.api.result.ApiResult;
import cn.com.chinatelecom.account.api.result.DnsResolver;
import cn.com.chinatelecom.account.api.result.HttpRequest;
import cn.com.chinatelecom.account.api.result.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreCodeService {

    private static final String TAG = "OooO0O0";
    /**
     * Route request from the latest requestPreCodeBoth call; each call replaces it, and
     * cancelPending unregisters whichever one is stored.
     */
    private NetworkRouteManager requester;
    /**
     * Static, so every instance submits its timed fetches to one shared TaskExecutor.
     */
    private static final TaskExecutor executor = new TaskExecutor();

    /**
     * Encoded strings decoded with XorCipher.decode when used: the header name in fetchJson and
     * the segments that getPreCodeParams joins around its values.
     */
    public static final byte[] headerNameBytes = {122,99,122,102};
    public static final byte[] prefixBytes = {44,104,120,99,109,75,122,122,55};
    public static final byte[] separatorBytes = {44,121,126,55};
    public static final byte[] tailBytes = {44,104,126,55};
    public static final byte[] authTypeBytes = new byte[]{44,107,127,126,98,94,115,122,111,55};

    /**
     * Sends a request through HttpSender and turns its ApiResult into JSON via
     * HttpClient.executeRequest, bound to the given network when one is passed. Any Throwable is
     * caught and replaced by ErrorCode.unknownError(), with result code 80102 logged, so callers
     * get JSON from the error path instead of an exception.
     */
    private JSONObject fetchJson(Context context, String params, String url, Network network, String reqId, String interfaceName) {
        JSONObject json = null;

        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.setAppId(interfaceName);
            boolean requireTelecomNet = false;
            // The cached resolved address goes in as the second setDeviceInfo argument; it is null
            // when the DnsResolver cache is empty or past its 30-minute expiry. requireTelecomNet
            // is false, so HttpConnector.shouldBindNetwork returns false for this request.
            String phoneModel = DnsResolver.getCachedIp();
            String phoneBrand = XorCipher.decode(ByteConstants.encodedBlockSix);
            builder.setDeviceInfo(requireTelecomNet, phoneModel, phoneBrand);
            builder.setReqId(reqId);
            builder.setNetwork(network);
            // TimeoutConfig values pass through unchanged; HttpRequest falls back to 3000 ms for
            // either one that is zero or negative.
            builder.setConnectTimeout(TimeoutConfig.getConnectTimeout(null));
            builder.setReadTimeout(TimeoutConfig.getReadTimeout(null));
            Map<String, String> headers = new HashMap<>();
            headers.put(XorCipher.decode(headerNameBytes), Helper.dnprecohdjs());
            builder.setHeaders(headers);
            HttpRequest request = builder.build();
            HttpSender sender = new HttpSender(context);
            // Empty body and method argument 0.
            ApiResult result = sender.send(url, "", 0, request);
            json = HttpClient.executeRequest(context, result, params, network, true, reqId);
            ReportLogger.report(reqId,json,url);

        } catch (Throwable t) {
            json = ErrorCode.unknownError();
            ReportLogger.start(reqId)
                    .addError("gpm ：" + t.getMessage())
                    .setResultCode(80102)
                    .setMessage(XorCipher.decode(ErrorCode.errorMessageBytes));
            AccountManager.logWarn(TAG, "GPM Throwable" , t);
        }
        return json;
    }

    /**
     * Unregisters the stored route request; does nothing before requestPreCodeBoth has created
     * one.
     */
    private void cancelPending() {
        if (this.requester != null) {
            this.requester.unregister();
        }
    }

    /**
     * Records the failure under reqId and closes that report, then hands the built error response
     * string to onFailure. With a null callback only the report is kept.
     */
    private void reportFailure(int errorCode, String message, String reqId, long time, String desc, final ResultCallback callback) {
        ReportLogger.start(reqId).setResultCode(errorCode).setMessage(message).setStartTime(time).addError(desc);
        ReportLogger.finish(reqId);
        final String result = ErrorCode.buildErrorResponse(errorCode, message, reqId);
        if (callback != null) {
            callback.onFailure(result);
        }

    }

    private void fetchAsync(final Context context, final String params, final String url, final Network network, final long timeout,
                            final String reqId, final String interfaceName, final ResultCallback callback) {
        // DelayedTask with the deadline in ms: onExecute runs the fetch and onTimeout fires at the
        // deadline. Both check and set the done flag while holding the task's own lock, so only
        // the first to arrive calls the callback and the other does nothing.
        executor.submitTask(new DelayedTask(timeout) {
            @Override
            public void onExecute() {
                JSONObject json = fetchJson(context, params, url, network, reqId, interfaceName);
                synchronized (this) {
                    if (!this.isDone()) {
                        // The flag is set before delivery, so a timeout that fires now waits on
                        // the lock and then finds it set.
                        this.setDone(true);
                        this.cancel();
                        if (callback != null) {
                            try {
                                // The request id is added to the response JSON before it is
                                // serialised for the callback.
                                json.put("reqId", reqId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onSuccess(json.toString());
                        }
                        ReportLogger.finish(reqId);
                    }
                }

                // A non-null network comes only from requestPreCodeBoth's route request. That
                // request is released after the fetch, whether the fetch won or lost the race.
                if (network != null) {
                    cancelPending();
                }
            }

            @Override
            public void onTimeout() {
                super.onTimeout();
                synchronized (this) {
                    if (!this.isDone()) {
                        this.setDone(true);
                        // Start time 0 and no error detail.
                        reportFailure(80000, XorCipher.decode(ErrorCode.timeoutMessageBytes), reqId, 0L, "", callback);
                    }
                }

                if (network != null) {
                    cancelPending();
                }
            }
        });
    }

    /**
     * Builds the encrypted parameter string and passes it to onSuccess on the calling thread;
     * onFailure is never called here. Example: mobileParam {"st":"abc"} gives mobileToken "abc",
     * and because optString returns "" for missing keys, bt falls back to "tyx" and authType to
     * "2". A parse failure is only printed and leaves mobileToken "" with both defaults.
     */
    public void getPreCodeParams(final String mobileParam, final ResultCallback callback) {
        final Context context = AccountManager.getInstance().getContext();

        String mobileToken = "";
        String tyxToken = null;
        String type = null;
        if (!TextUtils.isEmpty(mobileParam)) {
            try {
                JSONObject json = new JSONObject(mobileParam);
                mobileToken = json.optString("st");
                tyxToken = json.optString("bt");
                type = json.optString("authType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Server time goes to CryptoFacade.prepareSession together with the assembled plain
        // string.
        long time = HttpClient.getServerTime(context);
        // The order of appends fixes the layout: decoded prefix, appId, separator, mobile token,
        // tail, token or default, auth-type segment, type.
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(XorCipher.decode(prefixBytes));
        sBuffer.append(AccountManager.appId);
        sBuffer.append(XorCipher.decode(separatorBytes));
        sBuffer.append(mobileToken);
        sBuffer.append(XorCipher.decode(tailBytes));
        sBuffer.append(TextUtils.isEmpty(tyxToken) ? "tyx" : tyxToken);
        sBuffer.append(XorCipher.decode(authTypeBytes));
        sBuffer.append(TextUtils.isEmpty(type) ? "2" : type);
        String sourceParam = sBuffer.toString();
        String encodeParams = CryptoFacade.prepareSession(context, time, sourceParam);
        if (callback != null) {
            callback.onSuccess(encodeParams);
        }
    }

    /**
     * Fetches over the current default connection. A null network means fetchJson binds nothing
     * and no route request is released afterwards. The whole TimeoutConfig total serves as the
     * deadline.
     */
    public void requestPreCodeByJs(String params, final String url, final ResultCallback callback) {
        final Context context = AccountManager.getInstance().getContext();
        int timeout = TimeoutConfig.getTotalTimeout(null);
        String reqId = DeviceIds.generateRequestId();
        String deviceId = DeviceIds.getDeviceId(context);
        ReportLogger.start(reqId).setDeviceId(deviceId)
                .setApiName("preCodeByJs")
                .setNetworkType(NetworkUtils.getNetworkType(context))
                .setOperatorType(NetworkUtils.getOperatorType(context));
        String interfaceName = "preCodeByJs";
        this.fetchAsync(context, params, url, null, (long)timeout, reqId, interfaceName, callback);
    }

    /**
     * Switches to a routed network first, then fetches over it with whatever remains of the total
     * timeout. API 21 and above use requestNetwork; older releases use probeRoute against gpmUrl,
     * and in that branch the failure callbacks only report.
     */
    public void requestPreCodeBoth(final String mobileParam, final String gpmUrl,
                                     final ResultCallback callback) {
        final Context context = AccountManager.getInstance().getContext();

        final int timeout = TimeoutConfig.getTotalTimeout(null);
        final String reqId = DeviceIds.generateRequestId();
        final String deviceId = DeviceIds.getDeviceId(context);
        // The network type is logged as BOTH instead of the detected type.
        ReportLogger.start(reqId)
                .setDeviceId(deviceId)
                .setApiName("preCodeByJs")
                .setNetworkType("BOTH")
                .setOperatorType(NetworkUtils.getOperatorType(context));
        final String interfaceName = "preCodeByJs";
        if(Build.VERSION.SDK_INT >= 21) {
            requester = new NetworkRouteManager(context);
            requester.requestNetwork(new NetworkSwitchCallback() {
                @Override
                public void onAvailable(Network network, long switchCost) {
                    ReportLogger.start(reqId).setStartTime(switchCost);

                    // Switch time counts against the budget. With a 5000 ms total and a 1200 ms
                    // switch, 3800 ms remain and the fetch proceeds. A 4950 ms switch leaves 50,
                    // which is not above 100, so a timeout (80000) is reported instead.
                    long remainLife = timeout - switchCost;
                    if (remainLife > 100) {
                        fetchAsync(context, mobileParam, gpmUrl, network, remainLife, reqId, interfaceName, callback);
                    } else {
                        cancelPending();
                        reportFailure(80000, XorCipher.decode(ErrorCode.timeoutMessageBytes), reqId, switchCost, "", callback);
                    }
                }

                @Override
                public void onTimeout() {
                    cancelPending();
                    // A switch timeout is logged with code 80800 and a fixed start time of 2500
                    // ms; a failed switch below gives 80801 with the measured cost.
                    reportFailure(80800, XorCipher.decode(ErrorCode.switchTimeoutMessageBytes), reqId, 2500L, "", callback);
                }

                @Override
                public void onFailed(long switchCost) {
                    cancelPending();
                    reportFailure(80801, XorCipher.decode(ErrorCode.switchFailureMessageBytes), reqId, switchCost, "", callback);
                }
            });
        } else {
            requester = new NetworkRouteManager(context);
            requester.probeRoute(new NetworkSwitchCallback() {
                @Override
                public void onAvailable(Network network, long l) {
                    ReportLogger.start(reqId).setStartTime(l);

                    // Same 100 ms cutoff as the branch above.
                    long remainLife = timeout - l;
                    if (remainLife > 100) {
                        fetchAsync(context, mobileParam, gpmUrl, network, remainLife, reqId, interfaceName, callback);
                    } else {
                        reportFailure(80000, XorCipher.decode(ErrorCode.timeoutMessageBytes), reqId, l, "", callback);
                    }
                }

                @Override
                public void onTimeout() {
                    // The error detail text marks this older-release path.
                    reportFailure(80800, XorCipher.decode(ErrorCode.switchTimeoutMessageBytes), reqId, 2500L, "Switching network timeout (4.x)", callback);
                }

                @Override
                public void onFailed(long l) {
                    reportFailure(80801, XorCipher.decode(ErrorCode.switchFailureMessageBytes), reqId, l, "Switching network failed (4.x)", callback);
                }
            }, gpmUrl);
        }
    }
}
