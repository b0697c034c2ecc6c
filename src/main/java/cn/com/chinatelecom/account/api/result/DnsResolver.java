/*
 * Resolves a fixed host name in the background and caches the address for 30 minutes for other
 * code to read. prefetchDns looks the host up at most twice on a TaskExecutor, stores a non-empty
 * result with its expiry under the class lock, and reports the outcome under a new request id.
 * getCachedIp returns the stored address only before expiry and only when DeviceIds.isValidIp
 * accepts it.
 */
package cn.com.chinatelecom.account.api.result;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.bridge.ByteConstants;
import cn.com.chinatelecom.account.api.bridge.DeviceIds;
import cn.com.chinatelecom.account.api.bridge.ErrorCode;
import cn.com.chinatelecom.account.api.bridge.NetworkUtils;
import cn.com.chinatelecom.account.api.bridge.ReportLogger;
import cn.com.chinatelecom.account.api.codec.XorCipher;
import cn.com.chinatelecom.account.api.network.DelayedTask;
import cn.com.chinatelecom.account.api.network.TaskExecutor;

import java.net.InetAddress;

public class DnsResolver {
    private static final String TAG = "OooO0OO";
    private static String cachedIp;
    /**
     * Expiry time in epoch ms; it is 0 until a lookup succeeds, so getCachedIp returns null before
     * then.
     */
    private static long cacheExpiry = 0;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, added to the current time on each successful lookup.
     */
    private static long cacheTtl = 30 * 60 * 1000;

    public static synchronized String getCachedIp() {
        if (System.currentTimeMillis() < cacheExpiry && DeviceIds.isValidIp(cachedIp)) {
            return cachedIp;
        }
        return null;
    }

    /**
     * Returns without a lookup when an address is already stored or NetworkUtils reports a proxy
     * host.
     */
    public static void prefetchDns(final Context context) {
        if (cachedIp != null) {
            return;
        }
        String proxyHost = NetworkUtils.getProxyHost();
        if (proxyHost != null) {
            return;
        }

        TaskExecutor executor = new TaskExecutor();
        executor.submitTask(new DelayedTask() {
            @Override
            public void onExecute() {
                try {
                    String reqId = DeviceIds.generateRequestId();
                    String deviceId = DeviceIds.getDeviceId(context);
                    ReportLogger.start(reqId).setDeviceId(deviceId)
                            .setApiName("dns")
                            .setNetworkType(NetworkUtils.getNetworkTypeName(context));
                    String host = XorCipher.decode(ByteConstants.encodedBlockSix);
                    // The third argument records the attempt: 0 first, then 1 for the single retry
                    // made when the first attempt gives an empty or null address.
                    String ip = lookupHost(host, reqId, 0);
                    if (TextUtils.isEmpty(ip)) {
                        ip = lookupHost(host, reqId, 1);
                    }
                    // Address and expiry are written under the same class lock that getCachedIp
                    // holds, so a reader sees both updated or neither.
                    synchronized (DnsResolver.class) {
                        if (!TextUtils.isEmpty(ip)) {
                            cachedIp = ip;
                            cacheExpiry = System.currentTimeMillis() + DnsResolver.cacheTtl;
                            ReportLogger.start(reqId).setResultCode(0).setMessage("success");
                        } else {
                            ReportLogger.start(reqId).setResultCode(80011).setMessage(XorCipher.decode(ErrorCode.dnsFailureMessageBytes));
                        }
                    }
                    ReportLogger.submit(reqId);
                } catch (Throwable t) {
                    // Any Throwable is printed and swallowed, so the background task ends quietly.
                    t.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns the textual form of the address InetAddress.getByName yields. On failure it logs the
     * exception, labelled first or retry according to recordCount, and returns null.
     */
    private static String lookupHost(String host, String reqId, int recordCount) {
        try {
            ReportLogger.start(reqId).setRecordCount(recordCount);
            InetAddress address = InetAddress.getByName(host);
            return address.getHostAddress();
        } catch (Exception e) {
            String detail = "";
            if (recordCount == 0) {
                detail = "first exception: " + e.getMessage();
            } else {
                detail = "retry exception: " + e.getMessage();
            }
            ReportLogger.start(reqId).addError(detail);
            return null;
        }
    }

}
