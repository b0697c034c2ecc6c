/*
 * Holds the fields of a login report as strings, set through setters, and flattens them into one
 * JSON object in toJson. The device, network, operator, trace-id and stack-trace setters are
 * package-private, so only code in this package can set those. Both signing hooks from ReportBase
 * return null here. Subclasses extend toJson by calling it first and then adding keys.
 */
package sdk.quicklogin.report;

import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.quicklogin.core.auth.common.base.ReportBase;

public class LoginReport extends ReportBase {

    /**
     * Stays null until set. With Android's org.json, put removes a key whose value is null, so
     * unset fields are left out of the JSON rather than written as null.
     */
    private String appId = null;
    private String traceId = null;
    private String appName = null;
    private String appVersion = null; //app 版本
    private String timeOut = null;    //超时时间
    private String requestTime = null;//请求开始时间
    private String responseTime = null;   //响应开始时间
    private String elapsedTime = null;  //耗时
    private String requestType = null; //请求类型
    /**
     * Starts as an empty string rather than null, so the key is still written, as
     * "interfaceType":"", when the setter is never called.
     */
    private String interfaceType = "";  //接口类型
    private String interfaceCode = null; //接口的ErrorCode
    private String interfaceElasped = null; //接口耗时
    private String loginType = null;//登录方式
    private JSONArray exceptionStackTrace;//异常堆栈
    private String operatorType = null;//运营商类型
    private String networkType = null;//网络类型
    private String networkClass = null;//网络类别
    private String brand = null;  //设备品牌
    private String reqDevice = null; //设备型号
    private String reqSystem = null; //设备系统
    private String simCardNum = null; //sim卡数量
    private String phoneStatePermission;//是否获取READ_PHONE_STATE权限
    private String imsiState = null;//IMSI状态
    private String resultCode = null;
    private String aid;
    private String sysOperType;
    private String scripType;

    /**
     * Copy-on-write list: adds and iteration can happen on different threads without locking, and
     * each iterator sees a snapshot taken when it started.
     */
    public CopyOnWriteArrayList<Throwable> pendingExceptions = new CopyOnWriteArrayList<>();

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns null, so this report gives the base class no app key.
     */
    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    protected String buildSignature(String token) {
        return null;
    }


    @Override
    public JSONObject toJson() {
        // Builds a new object on each call, so it reflects the setters' current values, and later
        // edits to it don't change this report.
        JSONObject json = new JSONObject();
        try {
            json.put("appid", appId);
            json.put("traceId", traceId);
            json.put("appName", appName);
            json.put("appVersion", appVersion);
            // The SDK version and client type are constants rather than fields, so every report
            // carries the same values under these keys.
            json.put("sdkVersion", "quick_login_android_5.9.3");
            json.put("clientType", "android");
            json.put("timeOut", timeOut);
            json.put("requestTime", requestTime);
            json.put("responseTime", responseTime);
            json.put("elapsedTime", elapsedTime);
            json.put("requestType", requestType);
            json.put("interfaceType", interfaceType);
            json.put("interfaceCode", interfaceCode);
            json.put("interfaceElasped", interfaceElasped);
            json.put("loginType", loginType);
            // Set only through the package-private setter. A subclass that overrides that setter
            // leaves this null and writes its own value under the same key.
            json.put("exceptionStackTrace", exceptionStackTrace);
            json.put("operatorType", operatorType);
            json.put("networkType", networkType);
            json.put("networkClass", networkClass);
            json.put("brand", brand);
            json.put("reqDevice", reqDevice);
            json.put("reqSystem", reqSystem);
            json.put("simCardNum", simCardNum);
            json.put("imsiState", imsiState);
            json.put("resultCode", resultCode);
            json.put("is_phoneStatePermission", phoneStatePermission);
            json.put("AID", aid);
            json.put("sysOperType", sysOperType);
            json.put("scripType", scripType);
            // Added only when non-empty: for null or "" the key is skipped, unlike interfaceType.
            if (!TextUtils.isEmpty(networkTypeByApi)) {
                json.put("networkTypeByAPI", networkTypeByApi);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }


    public void setScripType(String scripType) {
        this.scripType = scripType;
    }

    public void setSysOperType(String sysOperType) {
        this.sysOperType = sysOperType;
    }

    private String networkTypeByApi;

    public void setNetworkTypeByApi(String networkTypeByApi) {
        this.networkTypeByApi = networkTypeByApi;
    }

    void setExceptionStackTrace(JSONArray traces) {
        this.exceptionStackTrace = traces;
    }

    public void setPhoneStatePermission(String permission) {
        this.phoneStatePermission = permission;
    }

    public void setImsiState(String imsiState) {
        this.imsiState = imsiState;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setInterfaceElasped(String interfaceElasped) {
        this.interfaceElasped = interfaceElasped;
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

    void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * Times are stored as strings and written unchanged, so the caller picks the format. Nothing
     * here derives elapsedTime from them.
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

    /**
     * Written under the key "AID", not "aid".
     */
    public void setAid(String aid) {
        this.aid = aid;
    }


}
