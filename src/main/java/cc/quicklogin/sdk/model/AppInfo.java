package cc.quicklogin.sdk.model;

/**
 * A carrier app registration from the server config (see OperatorInfoUtil.parseAppInfo).
 */
public class AppInfo {
    private String packageName;
    private String appName;
    private String appVersion;
    private String appSign;
    private String appKey;
    private String channel;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getAppSign() { return appSign; }
    public void setAppSign(String appSign) { this.appSign = appSign; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
}
