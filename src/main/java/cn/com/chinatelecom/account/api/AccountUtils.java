/*
 * Static helpers for device, network and SDK metadata. Several methods forward to NetworkUtils or
 * DeviceIds. Each DeviceIds wrapper catches every Throwable, logs it through
 * AccountManager.logWarn and falls back to false or an empty string. The class also holds a
 * process-wide sdkMode that getSdkVersion reads to choose its label, plus an RSA helper and a
 * request-id generator.
 */
package cn.com.chinatelecom.account.api;

import android.content.Context;

import cn.com.chinatelecom.account.api.bridge.DeviceIds;
import cn.com.chinatelecom.account.api.bridge.NetworkUtils;
import cn.com.chinatelecom.account.api.codec.RsaCipher;

import java.security.interfaces.RSAPublicKey;

/**
 * 获取设备、网络等相关信息的工具类
 */
public final class AccountUtils {

    private static final String TAG = "OooO00o";

    /**
     * API接口调用模式
     */
    public static final int MODE_API = 0;
    public static final int MODE_HY = 1;
    public static final int MODE_BIOM = 2;
    /**
     * Defaults to 0, which is MODE_API, until setSdkMode is called; it is shared by every caller
     * in the process.
     */
    private static int sdkMode;


    /**
     * 获取设备信息
     * @param context 调用者的Context
     */
    public static String getDeviceId(final Context context) {
        return NetworkUtils.getDeviceId(context);
    }

    /**
     * RSA加密
     * @param content 待加密的字符串
     * @param modulusAndPublicExponentStr RSA公钥
     * @return 加密结果, 失败时返回空字符串
     */
    public static String rsaEncrypt(final String content, final String modulusAndPublicExponentStr) {
        try {
            // Any failure is printed and turned into an empty string, including a key that parses
            // to something other than an RSAPublicKey and fails the cast, so callers must check
            // for "" instead of catching.
            return RsaCipher.encrypt(
                    content, (RSAPublicKey) RsaCipher.parsePublicKey(modulusAndPublicExponentStr));
        } catch (final Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * 获取版本号
     */
    public static String getVersion() {
        // A fixed value that is independent of sdkMode and of the label from getSdkVersion.
        return "3.0";
    }

    /**
     * 获取SIM卡运营商
     * @param context 调用者的Context
     */
    public static String getSimOperator(final Context context) {
        return NetworkUtils.getSimOperator(context);
    }

    /**
     * 获取设备是否健康
     * @param context 调用者的Context
     * @return true 是, false 否
     */
    public static boolean isHealthy(final Context context) {
        try {
            // A DeviceIds failure becomes false, so false means either not healthy or that the
            // check failed; the warning is logged only when AccountManager has a logger.
            return DeviceIds.isHealthy(context);
        } catch (final Throwable ex) {
            AccountManager.logWarn(TAG, "getHealthy error ：" + ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * 返回客户端设备的品牌和型号
     * @return XIAOMI-MI 5-A:8.0.0 格式（品牌 - 型号 - 安卓系统 版本）
     */
    public static String getDeviceDescription() {
        return getBrand() + "-" + getModel() + "-A:" + android.os.Build.VERSION.RELEASE;
    }


    /**
     * 获取客户端设备手机的品牌
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取客户端设备手机的型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static boolean isMacDataEnabled() {
        try {
            return DeviceIds.isMacDataEnabled();
        } catch (final Throwable ex) {
            AccountManager.logWarn(TAG, "getMacData error ：" + ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * 生成请求id: 线程id与进程id拼接后取前6位, 不超过6位时返回固定值
     */
    public static String generateRequestId() {
        String requestId = "";
        try {
            // Example: thread id 123 and pid 4567 give "1234567", which is cut to "123456"; thread
            // id 2 and pid 12345 give "212345", exactly six characters, so "ctacco" is returned.
            // The same thread in the same process always gets the same id.
            requestId = Thread.currentThread().getId() + "" + android.os.Process.myPid();
            if (requestId.length() > 6) {
                requestId = requestId.substring(0, 6);
            } else {
                requestId = "ctacco";
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return requestId;
    }

    public static String getSdkVersion() {
        // Any mode other than MODE_HY or MODE_BIOM, including unknown values, gets the API label.
        if (sdkMode == MODE_HY) {
            return "SDK-HY-v3.8.10";
        } else if (sdkMode == MODE_BIOM) {
            return "SDK-BIOM-v3.8.10";
        } else {
            return "SDK-API-v3.8.10";
        }
    }

    /**
     * 获取接口调用模式
     */
    public static int getSdkMode() {
        return sdkMode;
    }

    /**
     * 设置接口调用模式
     */
    public static void setSdkMode(final int mode) {
        // There is no range check: any int is stored, and values other than 1 and 2 act as
        // MODE_API in getSdkVersion.
        sdkMode = mode;
    }

    public static boolean isNetSafe(final Context context){
        try {
            return DeviceIds.isNetSafe(context);
        } catch (final Throwable ex) {
            AccountManager.logWarn(TAG, "getNetSafe error ：" + ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * 获取当前网络运营商
     *
     * @param context 调用者的Context
     */
    public static String getNetworkOperator(final Context context) {
        return NetworkUtils.getNetworkOperator(context);
    }

    public static boolean isTimeValid(final Context context){
        try {
            // True if either check passes; || short-circuits, so isSystemTimePassed is not
            // consulted once isTimePassed returns true, and an exception in either gives false.
            return DeviceIds.isTimePassed(context) || DeviceIds.isSystemTimePassed();
        } catch (final Throwable ex) {
            AccountManager.logWarn(TAG, "getTimePass error ：" + ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * 获取系统当前时间
     * @return 当前时间, 单位毫秒
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 判断当前sdk能否使用, 始终返回true
     */
    public static boolean isSupported() {
        return true;
    }

    public static String getBufferString() {
        try {
            // Falls through to the empty string below when getBuffer or its toString throws.
            return DeviceIds.getBuffer().toString();
        } catch (final Throwable ex) {
            AccountManager.logWarn(TAG, "strBuf error ：" + ex.getMessage(), ex);
        }
        return "";
    }

    public static boolean checkObjectChange(final Object object, final String clazzName) {
        try {
            // A thrown error is logged and reported as false, the same result as no change.
            return DeviceIds.isObjectChanged(object, clazzName);
        } catch (final Throwable ex) {
            AccountManager.logWarn(TAG, "objChange error ：" + ex.getMessage(), ex);
        }
        return false;
    }

}
