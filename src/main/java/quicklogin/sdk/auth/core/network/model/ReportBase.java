package quicklogin.sdk.auth.core.network.model;

import org.json.JSONObject;

/**
 * What a request carries: its JSON body and the app id it is sent for.
 */
public abstract class ReportBase {

    public abstract JSONObject getBody();

    public abstract String getAppId();
}
