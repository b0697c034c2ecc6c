package cc.quicklogin.sdk.model;

/**
 * Which path each carrier takes: "cm" is the CM prefetch type, "ct" the CT login type.
 */
public class CarrierConfig {
    private String cm;
    private String ct;

    public void setCm(String cm) { this.cm = cm; }
    public void setCt(String ct) { this.ct = ct; }

    public String getPreType() { return cm; }

    public String getLoginType() { return ct; }
}
