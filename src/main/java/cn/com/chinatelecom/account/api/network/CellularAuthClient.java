/*
 * Runs a phone-number authentication request, optionally after moving traffic onto the mobile
 * network, and hands a JSON result string to a ResultCallback. authenticate starts the request at
 * once on the default route, while requestNetworkSwitch first asks NetworkRouteManager for a
 * network (or, below API 21, a host route) and starts the request with whatever time budget is
 * left. startAuthTask runs fetchGpmResult on a pool thread against a timeout posted to the main
 * thread; whichever side claims the task first reports, and the other is dropped. Outcomes and
 * timings are recorded in ReportLogger under the request id.
 */
package cn.com.chinatelecom.account.api.network;

import android.content.Context;
import android.net.Network;
import android.os.Build;

import cn.com.chinatelecom.account.api.AccountManager;
import cn.com.chinatelecom.account.api.AuthType;
import cn.com.chinatelecom.account.api.ResultCallback;
import cn.com.chinatelecom.account.api.TimeoutConfig;
import cn.com.chinatelecom.account.api.bridge.ByteConstants;
import cn.com.chinatelecom.account.api.bridge.CryptoFacade;
import cn.com.chinatelecom.account.api.bridge.DeviceIds;
import cn.com.chinatelecom.account.api.bridge.ErrorCode;
import cn.com.chinatelecom.account.api.bridge.HttpClient;
import cn.com.chinatelecom.account.api.bridge.NetworkUtils;
import cn.com.chinatelecom.account.api.bridge.ReportLogger;
import cn.com.chinatelecom.account.api.codec.XorCipher;
import cn.com.chinatelecom.account.api.result.ApiResult;
import cn.com.chinatelecom.account.api.result.DefaultRequester;
import cn.com.chinatelecom.account.api.result.DnsResolver;
import cn.com.chinatelecom.account.api.result.HttpRequest;
import cn.com.chinatelecom.account.api.result.Requester;

import org.json.JSONObject;

public final class CellularAuthClient {
    private static final String TAG_NAME = "OooO00o";
    private Context context;
    private String appId;
    private String appKey;
    /**
     * Set when the auth task's timeout fires; fetchGpmResult reads it under the same client lock
     * and then skips its second send. Reset to false at the start of every startAuthTask.
     */
    private boolean switchTimedOut = false;
    /**
     * Created by requestNetworkSwitch and replaced on each call; stays null if only authenticate
     * is used, which is why stopRouteManager checks it.
     */
    private NetworkRouteManager router;

    public CellularAuthClient(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * Races fetchGpmResult on a new TaskExecutor against a timeout of delay milliseconds; with a
     * delay of 0 or less no timeout is armed and only the response path reports. network is null
     * for the default route, and only a non-null network makes either path release the route
     * callback.
     */
    private void startAuthTask(final String phoneNumber, final TimeoutConfig timeout, Network network,
                               final ResultCallback callback, long delay, final String reqId,
                               final String authType, final int secureMode) {
        synchronized (this) {
            switchTimedOut = false;
        }
        new TaskExecutor().submitTask(new DelayedTask(delay) {
            @Override
            public void onExecute() {
                JSONObject response = fetchGpmResult(context, appId, appKey,
                        phoneNumber, timeout, network, reqId, authType, secureMode);
                // this is the DelayedTask here, the same lock onTimeout uses, so the done flag
                // lets only the first finisher report. Example: with a 3000 ms budget and a reply
                // at 3500 ms, onTimeout marks the task done at 3000 ms and this reply is
                // discarded.
                synchronized (this) {
                    if (!isDone()) {
                        setDone(true);
                        // Removes the pending timeout so it cannot fire after the result is
                        // posted.
                        cancel();
                        AccountManager.postResult(reqId, response, callback);
                    }
                }
                if (network != null) {
                    stopRouteManager();
                }
            }

            @Override
            public void onTimeout() {
                super.onTimeout();
                // Locks the client, as fetchGpmResult does, so a request still in flight sees the
                // flag and skips its follow-up send.
                synchronized (CellularAuthClient.this) {
                    switchTimedOut = true;
                }
                synchronized (this) {
                    if (!isDone()) {
                        setDone(true);
                        reportFailure(80000, XorCipher.decode(ErrorCode.TIMEOUT_MESSAGE),
                                reqId, 0, "", callback);
                    }
                }
                if (network != null) {
                    stopRouteManager();
                }
            }
        });
    }


    /**
     * Never throws: any failure while building or sending becomes ErrorCode.buildFailure() with
     * code 80102 logged. secureMode picks between the secure and plain token and payload builders;
     * the payload JSON carries the request parameters under "p" and the key later passed to
     * buildResponse under "k".
     */
    private JSONObject fetchGpmResult(Context context, String appId, String appKey,
                                      String phoneNumber, TimeoutConfig timeout, Network network,
                                      String reqId, String authType, int secureMode) {
        JSONObject response;
        try {
            long timestamp = HttpClient.getTimestamp(context);
            String token;
            String encryptedParams;
            if (secureMode == AuthType.SECURE) {
                token = CryptoFacade.createSecureToken();
                encryptedParams = CryptoFacade.encryptPayload(context, appId, appKey,
                        phoneNumber, timestamp, "");
            } else {
                token = CryptoFacade.createToken();
                encryptedParams = CryptoFacade.encryptPayloadRaw(context, appId, appKey,
                        phoneNumber, timestamp, "");
            }
            // When a SIM operator value is available, it replaces the decoded
            // ByteConstants.encodedBlockSix text inside the token.
            if (NetworkUtils.getSimOperator() != null) {
                token = token.replace(XorCipher.decode(ByteConstants.encodedBlockSix), NetworkUtils.getSimOperator());
            }
            JSONObject responseData = new JSONObject(encryptedParams);
            String params = responseData.optString("p");
            String aesKey = responseData.optString("k");

            final HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.setAppId(authType);
            builder.setDeviceInfo(false, DnsResolver.getCachedIp(),
                    XorCipher.decode(ByteConstants.encodedBlockSix));
            builder.setReqId(reqId);
            builder.setNetwork(network);
            builder.setConnectTimeout(TimeoutConfig.getConnectTimeout(timeout));
            builder.setReadTimeout(TimeoutConfig.getReadTimeout(timeout));

            HttpRequest httpRequest = builder.build();
            final Requester requester = new DefaultRequester(context);
            ApiResult result = requester.send(token, params, 1, httpRequest);
            // A successful first send is followed by a second send with setUseCache(true) and
            // empty device info, unless the timeout has already fired; the second result replaces
            // the first and the retry count is logged as 1.
            if (result.success) {
                boolean skipRetry;
                synchronized (this) {
                    skipRetry = switchTimedOut;
                }
                if (!skipRetry) {
                    httpRequest = builder.setUseCache(true).setDeviceInfo(false, "", "").build();
                    result = requester.send(token, params, 1, httpRequest);
                    ReportLogger.forRequest(reqId).setRetryCount(1);
                }
            }
            // buildResponse receives whichever result was sent last.
            response = HttpClient.buildResponse(context, result, aesKey, network, true, reqId);
            ReportLogger.logResponse(reqId, response, params);
        } catch (Throwable t) {
            response = ErrorCode.buildFailure();
            ReportLogger.forRequest(reqId).setExtra("gpm ：" + t.getMessage())
                    .setCode(80102).setMessage(XorCipher.decode(ErrorCode.GPM_ERROR_MESSAGE));
            AccountManager.logWarn(TAG_NAME, "GPM Throwable", t);
        }
        return response;
    }

    /**
     * unregister only acts on a callback registered by requestNetwork, so after the pre-21 probe
     * this does nothing.
     */
    private void stopRouteManager() {
        if (router != null) {
            router.unregister();
        }
    }

    /**
     * Records code, message, elapsed time and extra text for reqId, flushes that report, then
     * gives the callback a JSON error built from code, message and reqId; with a null callback the
     * report is still written.
     */
    private void reportFailure(int code, String message, String reqId,
                               long elapsed, String extra, ResultCallback callback) {
        ReportLogger.forRequest(reqId).setCode(code).setMessage(message)
                .setDuration(elapsed).setExtra(extra);
        ReportLogger.flush(reqId);
        String response = ErrorCode.buildResultJson(code, message, reqId);
        if (callback != null) {
            callback.onResult(response);
        }
    }

    /**
     * Uses the whole total timeout as the budget and no network switch, so nothing needs releasing
     * when the task ends.
     */
    public void authenticate(final String phoneNumber, final TimeoutConfig timeout, int secureMode,
                             final ResultCallback callback) {
        int delay = TimeoutConfig.getTotalTimeout(timeout);
        String reqId = DeviceIds.newReqId();
        String deviceId = DeviceIds.getDeviceId(context);
        final String authType = HttpClient.getAuthTypeName(secureMode);
        ReportLogger.forRequest(reqId)
                .setDeviceId(deviceId)
                .setAuthType(authType)
                .setNetworkType(NetworkUtils.getNetworkType(context))
                .setCarrier(NetworkUtils.getCarrierName(context));
        startAuthTask(phoneNumber, timeout, null, callback, delay,
                reqId, authType, secureMode);
    }

    /**
     * Switches to the cellular network and then starts authentication over it.
     */
    public void requestNetworkSwitch(final String phoneNumber, final TimeoutConfig timeout, final int secureMode,
                                     final ResultCallback callback) {
        final int totalTimeout = TimeoutConfig.getTotalTimeout(timeout);
        final String reqId = DeviceIds.newReqId();
        String deviceId = DeviceIds.getDeviceId(context);
        final String authType = HttpClient.getAuthTypeName(secureMode);
        ReportLogger.forRequest(reqId)
                .setDeviceId(deviceId)
                .setAuthType(authType)
                .setNetworkType("BOTH")
                .setCarrier(NetworkUtils.getCarrierName(context));
        // API 21 and above gets a Network from ConnectivityManager and binds the request to it;
        // older versions add a host route instead and send with a null network.
        if (Build.VERSION.SDK_INT >= 21) {
            router = new NetworkRouteManager(context);
            router.requestNetwork(new NetworkSwitchCallback() {
                @Override
                public void onAvailable(Network network, long elapsedMillis) {
                    // Time spent switching is taken from the total budget. Example: total 5000 ms
                    // and a switch of 1200 ms leave 3800 ms for the auth task; a switch of 4950 ms
                    // leaves 50 ms, not above 100, so the request is reported as a timeout.
                    long remaining = totalTimeout - elapsedMillis;
                    if (remaining > 100L) {
                        startAuthTask(phoneNumber, timeout, network, callback, remaining,
                                reqId, authType, secureMode);
                    } else {
                        //此时留给回调的时间已经不多,不继续处理了
                        stopRouteManager();
                        reportFailure(80000, XorCipher.decode(ErrorCode.TIMEOUT_MESSAGE),
                                reqId, elapsedMillis, "", callback);
                    }
                    // Recorded on both branches, after reportFailure has already flushed its own
                    // report in the else case.
                    ReportLogger.forRequest(reqId).setDuration(elapsedMillis);
                }

                @Override
                public void onTimeout() {
                    stopRouteManager();
                    // 2500 ms matches the fixed switch timeout NetworkRouteManager arms in
                    // requestNetwork.
                    reportFailure(80800, XorCipher.decode(ErrorCode.SWITCH_TIMEOUT_MESSAGE), reqId,
                            2500L, "", callback);
                }

                @Override
                public void onFailed(long elapsedMillis) {
                    stopRouteManager();
                    reportFailure(80801, XorCipher.decode(ErrorCode.SWITCH_FAILED_MESSAGE), reqId,
                            elapsedMillis, "", callback);
                }
            });
        } else {
            //Android 4.x proactively probes the route
            router = new NetworkRouteManager(context);
            // The probe host comes from a fresh secure token with the same SIM operator
            // substitution fetchGpmResult applies; routeToHost reduces it to a host name before
            // resolving it.
            final String testToken = CryptoFacade.createSecureToken();
            String gpmAuthUrl;
            if (NetworkUtils.getSimOperator() != null) {
                gpmAuthUrl = testToken.replace(XorCipher.decode(ByteConstants.encodedBlockSix),
                        NetworkUtils.getSimOperator());
            } else {
                gpmAuthUrl = testToken;
            }
            router.probeRoute(new NetworkSwitchCallback() {
                @Override
                public void onAvailable(Network network, long elapsedMillis) {
                    long remaining = totalTimeout - elapsedMillis;
                    if (remaining > 100L) {
                        // Network is null because this path relies on a host route, not a bound
                        // Network.
                        startAuthTask(phoneNumber, timeout, null, callback, remaining,
                                reqId, authType, secureMode);
                    } else {
                        reportFailure(80000, XorCipher.decode(ErrorCode.TIMEOUT_MESSAGE),
                                reqId, elapsedMillis, "", callback);
                    }
                    ReportLogger.forRequest(reqId).setDuration(elapsedMillis);
                }

                // Reached when routeToHost reports the route was refused; no 2500 ms timer runs on
                // this path, the figure is only what gets logged.
                @Override
                public void onTimeout() {
                    reportFailure(80800, XorCipher.decode(ErrorCode.SWITCH_TIMEOUT_MESSAGE), reqId,
                            2500L, "Switching network timeout (4.x)", callback);
                }

                @Override
                public void onFailed(long elapsedMillis) {
                    reportFailure(80801, XorCipher.decode(ErrorCode.SWITCH_FAILED_MESSAGE), reqId,
                            elapsedMillis, "Switching network failed (4.x)", callback);
                }
            }, gpmAuthUrl);
        }
    }
}
