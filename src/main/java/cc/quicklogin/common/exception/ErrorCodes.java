/*
 * Holds the fixed error results as shared WebException constants, each a numeric code with a
 * Chinese message. Code 0 means success and 11 is a host lookup failure; the SDK's own codes run
 * without gaps from 10000 to 10019.
 */
package cc.quicklogin.common.exception;

public class ErrorCodes {
    public static final WebException SUCCESS = new WebException(0, "成功");
    public static final WebException UNKNOWN_HOST = new WebException(11, "UnknownHostException");
    /**
     * 10000 is returned when the user cancels the login, and every code after it is one higher
     * than the one before.
     */
    public static final WebException USER_CANCELLED = new WebException(10000, "用户取消登录");
    /**
     * The message tells the caller to call init first and, if it was called, to check that it
     * succeeded and that the appKey is right.
     */
    public static final WebException NOT_INITIALIZED = new WebException(10001, "先调用init:进行初始化设置，如已调用请检查状态是否成功或appKey是否正确!");
    public static final WebException INIT_FAILED = new WebException(10002, "初始化失败，请检查网络连接");
    public static final WebException APP_KEY_MISSING = new WebException(10003, "未填写appkey");
    public static final WebException SIM_UNAVAILABLE = new WebException(10004, "无sim卡或sim卡未就绪");
    public static final WebException NETWORK_UNAVAILABLE = new WebException(10005, "网络未连接");
    public static final WebException MOBILE_DATA_DISABLED = new WebException(10006, "蜂窝数据未开启");
    /**
     * The message points to a VPN or a foreign IP as the likely cause.
     */
    public static final WebException GATEWAY_IP_ERROR = new WebException(10007, "网关IP错误，检查是否开启了vpn或者境外ip");
    public static final WebException SDK_EXCEPTION = new WebException(10008, "sdk异常");
    public static final WebException EMULATOR_UNSUPPORTED = new WebException(10009, "不支持在模拟器中使用");
    public static final WebException OTHER_ERROR = new WebException(10010, "其他错误");
    public static final WebException REQUEST_TIMEOUT = new WebException(10011, "请求超时");
    /**
     * 10012 to 10016 report that a carrier SDK, or a resource file it needs, is not bundled in the
     * app.
     */
    public static final WebException MOBILE_SDK_MISSING = new WebException(10012, "移动SDK未导入");
    public static final WebException TELECOM_INDUSTRY_SDK_MISSING = new WebException(10013, "电信行业版SDK未导入");
    public static final WebException TELECOM_RESOURCE_MISSING = new WebException(10014, "电信行业版资源文件未导入");
    public static final WebException TELECOM_PRO_SDK_MISSING = new WebException(10015, "电信专业版SDK未导入");
    public static final WebException TELECOM_SDK_MISSING = new WebException(10016, "电信SDK未导入");
    public static final WebException REQUEST_FAILED = new WebException(10017, "网络请求失败");
    public static final WebException PRE_FETCH_FAILED = new WebException(10018, "预取号失败");
    /**
     * 10018 and 10019 cover a failed and a timed-out number prefetch, kept apart from the general
     * timeout 10011.
     */
    public static final WebException PRE_FETCH_TIMEOUT = new WebException(10019, "预取号超时");
}
