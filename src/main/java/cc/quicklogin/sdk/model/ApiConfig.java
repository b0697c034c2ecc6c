package cc.quicklogin.sdk.model;

/**
 * A carrier's API settings from the server config. The getters take the carrier index their
 * callers use (0 CM, 1 CT, 2 CU, 3 the server path); an unset field reads as an empty string.
 */
public class ApiConfig {
    private String appId;
    private String secret;
    private String type;
    private String version;
    private String protocolVersion;
    private String format;
    private String scrip;
    private String appKey;
    private String token;

    private static String value(String s) {
        return s == null ? "" : s;
    }

    public String getAppId(int index) { return value(appId); }
    public void setAppId(String appId) { this.appId = appId; }
    public String getSecret(int index) { return value(secret); }
    public void setSecret(String secret) { this.secret = secret; }
    public String getType(int index) { return value(type); }
    public void setType(String type) { this.type = type; }
    public String getVersion(int index) { return value(version); }
    public void setVersion(String version) { this.version = version; }
    public String getProtocolVersion(int index) { return value(protocolVersion); }
    public void setProtocolVersion(String protocolVersion) { this.protocolVersion = protocolVersion; }
    public String getFormat(int index) { return value(format); }
    public void setFormat(String format) { this.format = format; }
    public String getScrip(int index) { return value(scrip); }
    public void setScrip(String scrip) { this.scrip = scrip; }
    public String getAppKey(int index) { return value(appKey); }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getToken(int index) { return value(token); }
    public void setToken(String token) { this.token = token; }
}
