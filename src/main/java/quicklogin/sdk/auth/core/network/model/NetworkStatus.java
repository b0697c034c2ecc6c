package quicklogin.sdk.auth.core.network.model;

import app.crypto.util.Md5Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The network part of a login request: app id, message id and time, the device's IPv4 and IPv6
 * addresses, and the sign over them.
 */
public class NetworkStatus {
    private final String appId;
    private final String msgId = UUID.randomUUID().toString().replace("-", "");
    private final long timestamp = System.currentTimeMillis();
    private String ipv4 = "";
    private String ipv6 = "";
    private String sign = "";

    public NetworkStatus(String appId) {
        this.appId = appId;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4 == null ? "" : ipv4;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6 == null ? "" : ipv6;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * MD5 (hex) of the fields in a fixed order, followed by the app key.
     */
    public String computeSign(String appKey) {
        return Md5Util.md5(appId + msgId + timestamp + ipv4 + ipv6 + appKey);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appid", appId);
            json.put("msgid", msgId);
            json.put("timestamp", timestamp);
            json.put("ipv4", ipv4);
            json.put("ipv6", ipv6);
            json.put("sign", sign);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
