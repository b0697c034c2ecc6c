/*
 * Collects the fields of one request's report and serialises them as a JSON string with short
 * keys. Device, app and clock values are captured when the object is built, callers fill the rest
 * through chained setters, and updateTotalTime fixes the elapsed time; toString reads every field
 * at the moment it runs, so it must come after those calls to include them.
 */
package cn.com.chinatelecom.account.api.bridge;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.AccountManager;
import cn.com.chinatelecom.account.api.AccountUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ReportBuilder {
    private String tag = "";
    private String deviceId = "";
    private String networkType = "";
    private String phone = "";
    private long startTime;
    private int recordCount;
    private int resultCode;
    private String apiName = "";
    private String message = "";
    private String version = "1.2";
    /**
     * Uptime clock rather than wall time, so totalTime is unaffected by changes to the system
     * clock.
     */
    private long createUptime = SystemClock.uptimeMillis();
    private long lastMarkTime;
    private String timestamp = formatTime(System.currentTimeMillis());
    /**
     * Read once at construction; a later change to AccountManager.appId does not reach this
     * report.
     */
    private String appId = AccountManager.appId;
    private String brand = android.os.Build.BRAND;
    private String model = android.os.Build.MODEL;
    private String osName = "Android";
    private String osVersion = android.os.Build.VERSION.RELEASE;
    private String sdkVersion = AccountUtils.getSdkVersion();
    private String requestId;
    private String operatorType;
    /**
     * -1 marks the total as not yet measured and is what toString emits if updateTotalTime is
     * never called.
     */
    private long totalTime = -1;
    private StringBuffer errors = new StringBuffer();

    /**
     * Field initialisers run before this body, so timestamp and createUptime already hold the
     * construction moment; operatorType stays "0" until setOperatorType gets a non-empty value.
     */
    public ReportBuilder(String requestId) {
        this.requestId = requestId;
        operatorType = "0";
    }

    public static String formatTime(long millis) {
        try {
            // Formats in the device's default time zone; any failure yields an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            return sdf.format(new Date(millis));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }

    public ReportBuilder setApiName(String apiName) {
        this.apiName = apiName;
        return this;
    }

    public ReportBuilder setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public ReportBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getRequestId() {
        return requestId;
    }

    public ReportBuilder setStartTime(long startTime) {
        // Zero or negative values are ignored, so the field keeps its previous value, 0 at first.
        if (startTime > 0) {
            this.startTime = startTime;
        }
        return this;
    }

    public ReportBuilder setRecordCount(int recordCount) {
        this.recordCount = recordCount;
        return this;
    }

    public ReportBuilder setNetworkType(String networkType) {
        this.networkType = networkType;
        return this;
    }

    // Only the first call records the elapsed time since creation.
    public void updateTotalTime() {
        long _now = SystemClock.uptimeMillis();
        lastMarkTime = _now;
        // With creation at uptime 5000 and a first call at 5120, totalTime becomes 120, and a
        // second call at 5300 leaves it at 120.
        if (totalTime == -1) {
            totalTime = _now - createUptime;
        }
    }

    public ReportBuilder setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public ReportBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ReportBuilder setOperatorType(String operatorType) {
        if (!TextUtils.isEmpty(operatorType)) {
            this.operatorType = operatorType;
        }
        return this;
    }

    public ReportBuilder addError(String error) {
        // Null or empty strings are skipped; each kept error ends with a semicolon, so "a", "",
        // "b" give "a;b;".
        if (!TextUtils.isEmpty(error)) {
            errors.append(error).append(";");
        }
        return this;
    }

    @Override
    public String toString() {
        try {
            // JSONObject.put drops a key whose value is null, so a setter given null removes that
            // field from the output; any exception yields an empty string.
            JSONObject jo = new JSONObject();
            jo.put("v", version);
            jo.put("t", timestamp);
            jo.put("tag", tag);
            jo.put("ai", appId);
            jo.put("di", deviceId);
            jo.put("ns", networkType);
            jo.put("br", brand);
            jo.put("ml", model);
            jo.put("os", osName);
            jo.put("ov", osVersion);
            jo.put("sv", sdkVersion);
            jo.put("ri", requestId);
            jo.put("api", apiName);
            jo.put("p", phone);
            jo.put("rt", resultCode);
            jo.put("msg", message);
            jo.put("st", startTime);
            jo.put("tt", totalTime);
            jo.put("ot", operatorType);
            jo.put("rec", recordCount);
            jo.put("ep", errors.toString());
            return jo.toString();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }
}
