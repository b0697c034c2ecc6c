package cc.quicklogin.sdk.request2;

import android.content.Context;

import org.json.JSONObject;

import app.login.request.ApiRequest;
import app.login.request.HttpClientResponse;
import app.login.request.RequestCallback2;
import app.login.util.Logger;
import cc.quicklogin.common.exception.WebException;

/**
 * @Description: 运营商接口调用日志上报request
 * Reports which carrier interface a prefetch used; the answer is only logged.
 */
public class LogReportRequest extends ApiRequest {

    public LogReportRequest(Context context, JSONObject params, RequestCallback2 callback) {
        super(context, "log/sdk/operator/report", params, callback);
    }

    @Override
    public void onSuccess(HttpClientResponse response) {
        Logger.debug("LogReportRequest, response:" + response);
    }

    @Override
    public void onError(WebException e) {
    }

    @Override
    public boolean isGet() {
        return false;
    }
}
