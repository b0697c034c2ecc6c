/*
 * Builds a login request whose body is completed once by prepare. prepare writes the device's IPv4
 * and IPv6 addresses into the session's network status unless configuration switches them off,
 * signs it with the configured appkey and marks the session signed. It then refreshes the
 * inherited result string from the session body. The snapshot the base constructor took predates
 * signing, so getResult reflects the signature only after prepare has run.
 */
package net.almetro.request;

import app.auth.config.ConfigStore;
import quicklogin.sdk.auth.core.network.model.LoginSession;
import quicklogin.sdk.auth.core.network.model.NetworkStatus;
import quicklogin.sdk.auth.core.utils.IpUtils;

public class AuthRequest extends BaseRequest {

    private final LoginSession loginSession;
    private boolean configured = false;

    AuthRequest(String path, LoginSession loginSession, String token, String traceId) {
        super(path, loginSession, token, traceId);
        this.loginSession = loginSession;
    }

    /**
     * 填充IP与签名，只执行一次
     */
    public void prepare(ConfigStore storage) {
        NetworkStatus quLoginNetworkStatus;
        String[] ips;

        // The configured flag makes later calls no-ops, so configuration changes made after the
        // first call are not applied.
        if (configured) return;

        quLoginNetworkStatus = loginSession.getNetworkStatus();
        ips = null;
        if (!storage.getBoolean("isCloseIpv4", false)) {
            // Index 0 of the returned array is used as the IPv4 address and index 1 as the IPv6
            // address.
            ips = IpUtils.getIpAddresses(true);
            quLoginNetworkStatus.setIpv4(ips[0]);
        }

        if (!storage.getBoolean("isCloseIpv6", false)) {
            // Reuses the array fetched for IPv4 when that branch ran, so the addresses are looked
            // up at most once.
            ips = ips == null ? IpUtils.getIpAddresses(true) : ips;
            quLoginNetworkStatus.setIpv6(ips[1]);
        }

        quLoginNetworkStatus.setSign(quLoginNetworkStatus.computeSign(storage.getStringOrEmpty("appkey")));
        loginSession.setNetworkStatus(quLoginNetworkStatus);
        loginSession.setSigned(true);

        // Re-reads the body because the copy taken in the BaseRequest constructor was made before
        // the IPs and signature were set.
        result = loginSession.getBody().toString();
        configured = true;
    }


}
