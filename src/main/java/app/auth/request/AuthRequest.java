/*
 * Builds an authentication request's parameters once. configure reads IPv4/IPv6 switches and the
 * app key from ConfigStore, fills a builder from the AuthContext and submits it. It then copies
 * the context body into the inherited body field that getBody returns.
 */
package app.auth.request;

import app.settings.ConfigStore;
import app.sdk.login.core.net.params.AuthContext;
import app.sdk.login.core.net.params.RequestBuilder2;
import sdk.util.NetworkAddressUtils;

public class AuthRequest extends BaseRequest {
    private final AuthContext context;
    private boolean configured = false;

    AuthRequest(String url, AuthContext context, String method, String traceId) {
        super(url, context, method, traceId);
        this.context = context;
    }

    // Fills in the request parameters only on the first call.
    public void configure(ConfigStore config) {
        if (configured) return;
        RequestBuilder2 builder = context.newRequestBuilder();

        // The address array is kept so that, when both switches are open, one lookup supplies
        // index 0 for IPv4 and index 1 for IPv6.
        String[] ipv4 = null;
        if (!config.getBoolean("isCloseIpv4", false)) {
            ipv4 = NetworkAddressUtils.getAddresses(true);
            builder.setIpv4(ipv4[0]);
        }
        if (!config.getBoolean("isCloseIpv6", false)) {
            builder.setIpv6((ipv4 == null ? NetworkAddressUtils.getAddresses(true) : ipv4)[1]);
        }

        builder.setParams(builder.encrypt(config.getStringOrEmpty("appkey")));
        context.submit(builder);
        context.setSent(true);
        // Replaces the body captured by the BaseRequest constructor, which was taken before
        // configuration.
        body = context.getBody().toString();

        configured = true;
    }
}
