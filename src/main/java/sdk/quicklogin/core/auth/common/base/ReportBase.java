package sdk.quicklogin.core.auth.common.base;

import org.json.JSONObject;

/**
 * A login report: its fields as JSON, the app key it is signed for and the signature.
 */
public abstract class ReportBase {

    public abstract String getAppKey();

    protected abstract String buildSignature(String token);

    public abstract JSONObject toJson();
}
