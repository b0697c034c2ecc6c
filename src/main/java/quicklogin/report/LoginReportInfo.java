/*
 * Collects the string fields of one login request report through setters and serializes them in
 * toJson into a JSONObject with fixed key names. Callers set what they know before calling toJson;
 * fields left null are dropped by JSONObject.put, so the output holds the set values plus the
 * constant SDK and client type entries. Several setters are package-private, so those fields can
 * only be filled from classes in quicklogin.report.
 */
package quicklogin.report;

import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quicklogin.common.base.LoginRecordBase;

/**
 * 日志上报对象类。
 */
public class LoginReportInfo extends LoginRecordBase {
    private String appId = null;
    private String traceId = null;
    private String appName = null;
    private String appVersion = null;
    private String timeOut = null;
    private String requestTime = null; // 请求时间
    private String responseTime = null; // 响应时间
    private String elapsedTime = null;
    private String requestType = null;
    /**
     * Starts as an empty string rather than null, so the interfaceType key is present in every
     * report unless a caller sets it to null.
     */
    private String interfaceType = "";
    private String interfaceCode = null;
    private String interfaceElapsed = null;
    private String loginType = null;
    private String operatorType = null;
    private String networkType = null;
    private String networkClass = null;
    private String brand = null;
    private String reqDevice = null;
    private String reqSystem = null;
    private String simCardNum = null;
    private String imsiState = null;
    private String resultCode = null;
    private String phoneStatePermission;
    /**
     * Written only by setExceptionStackTrace, which LoginEventReport overrides to keep its own
     * array.
     */
    private JSONArray exceptionStackTrace;
    public CopyOnWriteArrayList<Throwable> exceptions = new CopyOnWriteArrayList<>();
    private String aid;
    private String sysOperType;
    private String scripType;
    /**
     * 网络类型，仅在非空时上报
     */
    private String networkTypeByApi;

    @Override
    public String getAppId() {
        return null;
    }

    @Override
    protected String encrypt(String string) {
        return null;
    }

    /**
     * Builds a fresh object on each call, so later setter changes show up in the next call but not
     * in an object already returned. A JSONException stops filling at the failing key; it is
     * printed and the partly filled object is still returned.
     */
    @Override
    public JSONObject toJson() {
        JSONObject report = new JSONObject();
        try {
            report.put("appid", appId);
            report.put("traceId", traceId);
            report.put("appName", appName);
            report.put("appVersion", appVersion);
            // The SDK version and client type are constants, written regardless of any setter
            // call.
            report.put("sdkVersion", "quick_login_android_5.9.3");
            report.put("clientType", "android");
            report.put("timeOut", timeOut);
            report.put("requestTime", requestTime);
            report.put("responseTime", responseTime);
            report.put("elapsedTime", elapsedTime);
            report.put("requestType", requestType);
            report.put("interfaceType", interfaceType);
            report.put("interfaceCode", interfaceCode);
            report.put("interfaceElasped", interfaceElapsed);
            report.put("loginType", loginType);
            report.put("exceptionStackTrace", exceptionStackTrace);
            report.put("operatorType", operatorType);
            report.put("networkType", networkType);
            report.put("networkClass", networkClass);
            report.put("brand", brand);
            report.put("reqDevice", reqDevice);
            report.put("reqSystem", reqSystem);
            report.put("simCardNum", simCardNum);
            report.put("imsiState", imsiState);
            report.put("resultCode", resultCode);
            // 添加是否开启了读取手机信息的权限
            report.put("is_phoneStatePermission", phoneStatePermission);
            report.put("AID",aid);
            report.put("sysOperType",sysOperType);
            report.put("scripType",scripType);
            // Checks for both null and the empty string; an empty value would otherwise be
            // written, because put drops only null.
            if(!TextUtils.isEmpty(networkTypeByApi)){
                report.put("networkTypeByAPI",networkTypeByApi);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return report;
    }

    public void setScripType(String scripType) {
        this.scripType = scripType;
    }

    public void setSysOperType(String sysOperType) {
        this.sysOperType = sysOperType;
    }

    public void setNetworkTypeByApi(String networkTypeByApi) {
        this.networkTypeByApi = networkTypeByApi;
    }

    /**
     * Package-private and overridden in LoginEventReport, so calls on that subclass store into its
     * own field and this one stays null.
     */
    void setExceptionStackTrace(JSONArray json) {
        this.exceptionStackTrace = json;
    }

    public void setPhoneStatePermission(String phoneStatePermission) {
        this.phoneStatePermission = phoneStatePermission;
    }

    public void setImsiState(String imsiState) {
        this.imsiState = imsiState;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setInterfaceElapsed(String interfaceElapsed) {
        this.interfaceElapsed = interfaceElapsed;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    void setReqSystem(String reqSystem) {
        this.reqSystem = reqSystem;
    }

    void setSimCardNum(String simCardNum) {
        this.simCardNum = simCardNum;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    void setReqDevice(String reqDevice) {
        this.reqDevice = reqDevice;
    }

    /**
     * The trace ID is never generated here, so a report built without this call carries no traceId
     * key.
     */
    void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * Times are kept as strings exactly as the caller formats them; no parsing or elapsed-time
     * calculation happens in this class, so elapsedTime must be set on its own.
     */
    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    void setNetworkClass(String networkClass) {
        this.networkClass = networkClass;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Stored separately from appId and written under the uppercase key AID.
     */
    public void setAid(String aid) {
        this.aid = aid;
    }
}
