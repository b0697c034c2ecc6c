package cc.quicklogin.sdk.token;

/**
 * A carrier token as one path delivers it to LoginManager, before it becomes a LoginInfo.
 */
public class TokenResult {
    private int code;
    private String msg;
    private int operatorType;
    private int platform;
    private String token;
    private String traceId;
    private String mobile;
    private String authCode;
    private int expiredTime;
    private long timestamp;
    private String operatorAppId;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getOperatorType() { return operatorType; }
    public void setOperatorType(int operatorType) { this.operatorType = operatorType; }
    public int getPlatform() { return platform; }
    public void setPlatform(int platform) { this.platform = platform; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getTraceId() { return traceId; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAuthCode() { return authCode; }
    public void setAuthCode(String authCode) { this.authCode = authCode; }
    public int getExpiredTime() { return expiredTime; }
    public void setExpiredTime(int expiredTime) { this.expiredTime = expiredTime; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getOperatorAppId() { return operatorAppId; }
    public void setOperatorAppId(String operatorAppId) { this.operatorAppId = operatorAppId; }
}
