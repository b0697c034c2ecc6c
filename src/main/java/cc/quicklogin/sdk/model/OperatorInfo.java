package cc.quicklogin.sdk.model;

/**
 * The per-carrier requests of one pre-auth round, with each carrier's status (1 failed) and message.
 */
public class OperatorInfo {
    private HttpInfo cm;
    private HttpInfo cu;
    private HttpInfo ct;
    private int cmStatus;
    private int cuStatus;
    private int ctStatus;
    private String cmMsg;
    private String cuMsg;
    private String ctMsg;

    public HttpInfo getCm() { return cm; }
    public void setCm(HttpInfo cm) { this.cm = cm; }
    public HttpInfo getCu() { return cu; }
    public void setCu(HttpInfo cu) { this.cu = cu; }
    public HttpInfo getCt() { return ct; }
    public void setCt(HttpInfo ct) { this.ct = ct; }
    public void setCmStatus(int cmStatus) { this.cmStatus = cmStatus; }
    public void setCuStatus(int cuStatus) { this.cuStatus = cuStatus; }
    public void setCtStatus(int ctStatus) { this.ctStatus = ctStatus; }
    public void setCmMsg(String cmMsg) { this.cmMsg = cmMsg; }
    public void setCuMsg(String cuMsg) { this.cuMsg = cuMsg; }
    public void setCtMsg(String ctMsg) { this.ctMsg = ctMsg; }

    @Override
    public String toString() {
        return "OperatorInfo{cm=" + (cm != null) + ", cu=" + (cu != null) + ", ct=" + (ct != null)
                + ", cmStatus=" + cmStatus + ", cuStatus=" + cuStatus + ", ctStatus=" + ctStatus + "}";
    }
}
