/*
 * Plain mutable holder for the values of a login result, with a getter and setter for each field
 * and a toString that prints them all. There is no constructor beyond the default one. String
 * fields therefore start as null and numeric fields start at zero until a setter is called.
 * Callers fill an instance through the setters and hand it on, for example through
 * LoginInfoCallback.onComplete.
 */
package cc.quicklogin.sdk.open;

public class LoginInfo {
    private int resultCode;
    private String msg;
    private String operatorType;
    private String accessCode;
    private String traceId;
    private String mobile;
    private String authCode;
    /**
     * Stays 0 when it is never set, so getExpiredTime cannot tell an unset value from a real zero.
     */
    private int expiredTime;
    private long timestamp;

    // =============================================================================
    // Getter 方法
    // =============================================================================

    public String getTraceId() {
        return traceId;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getMsg() {
        return msg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, so an unset string field shows up as the
        // word null.
        return "LoginInfo{" +
                "resultCode=" + resultCode +
                ", msg='" + msg + '\'' +
                ", operatorType='" + operatorType + '\'' +
                ", accessCode='" + accessCode + '\'' +
                ", traceId='" + traceId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", authCode='" + authCode + '\'' +
                ", expiredTime=" + expiredTime +
                ", timestamp=" + timestamp +
                '}';
    }

}
