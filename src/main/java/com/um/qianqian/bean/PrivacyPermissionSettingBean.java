/*
 * Holds one permission setting entry: display strings for its name, status and explanation, an int
 * colour, and two int status codes. It is filled through the six-argument constructor or through
 * the setters.
 */
package com.um.qianqian.bean;

/**
 * 权限设置实体类
 */
public class PrivacyPermissionSettingBean {

    /**权限名称*/
    private String privacyPermissionName;

    /**权限状态*/
    private String privacyPermissionStatus;

    /**权限解释说明*/
    private String privacyPermissionExplain;

    /**权限状态颜色*/
    private int privacyPermissionStatusColor;

    /**权限name*/
    private String permissionName;

    /**权限状态*/
    private int mPermissionStatus;

    /**权限是否需要申请*/
    private int mRequestPermissionStatus;


    /**
     * Leaves all strings null and all ints 0 until the setters run.
     */
    public PrivacyPermissionSettingBean() {
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getPrivacyPermissionExplain() {
        return privacyPermissionExplain;
    }

    public String getPrivacyPermissionName() {
        return privacyPermissionName;
    }

    public String getPrivacyPermissionStatus() {
        return privacyPermissionStatus;
    }

    /**
     * The colour is stored as a bare int, and nothing here checks it.
     */
    public int getPrivacyPermissionStatusColor() {
        return privacyPermissionStatusColor;
    }

    /**
     * Returns mRequestPermissionStatus; these accessor names drop the m prefix, while
     * getmPermissionStatus keeps it.
     */
    public int getRequestPermissionStatus() {
        return mRequestPermissionStatus;
    }

    /**
     * Reads mPermissionStatus, the int status, which is separate from the String
     * privacyPermissionStatus; the two are not kept in step.
     */
    public int getmPermissionStatus() {
        return mPermissionStatus;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public void setPrivacyPermissionExplain(String privacyPermissionExplain) {
        this.privacyPermissionExplain = privacyPermissionExplain;
    }

    public void setPrivacyPermissionName(String privacyPermissionName) {
        this.privacyPermissionName = privacyPermissionName;
    }

    public void setPrivacyPermissionStatus(String privacyPermissionStatus) {
        this.privacyPermissionStatus = privacyPermissionStatus;
    }

    public void setPrivacyPermissionStatusColor(int privacyPermissionStatusColor) {
        this.privacyPermissionStatusColor = privacyPermissionStatusColor;
    }

    public void setRequestPermissionStatus(int mRequestPermissionStatus) {
        this.mRequestPermissionStatus = mRequestPermissionStatus;
    }

    public void setmPermissionStatus(int mPermissionStatus) {
        this.mPermissionStatus = mPermissionStatus;
    }

    /**
     * Sets six of the seven fields. permissionName is not among the arguments, so it stays null
     * until setPermissionName is called, and the two int status arguments land in the m-prefixed
     * fields.
     */
    public PrivacyPermissionSettingBean(String privacyPermissionName, String privacyPermissionStatus, String privacyPermissionExplain, int privacyPermissionStatusColor, int permissionStatus, int requestPermissionStatus ){
        this.privacyPermissionName = privacyPermissionName;
        this.privacyPermissionStatus = privacyPermissionStatus;
        this.privacyPermissionExplain = privacyPermissionExplain;
        this.privacyPermissionStatusColor = privacyPermissionStatusColor;
        this.mPermissionStatus = permissionStatus;
        this.mRequestPermissionStatus = requestPermissionStatus;
    }
}
