package quicklogin.sdk.auth.core.network.model;

import org.json.JSONObject;

/**
 * A login request's session: its app id and network status; the body is the network status, and
 * the session is marked once the status is signed.
 */
public class LoginSession extends ReportBase {
    private final String appId;
    private NetworkStatus networkStatus;
    private boolean signed;

    public LoginSession(String appId) {
        this.appId = appId;
        this.networkStatus = new NetworkStatus(appId);
    }

    public NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    @Override
    public JSONObject getBody() {
        return networkStatus.toJson();
    }

    @Override
    public String getAppId() {
        return appId;
    }
}
