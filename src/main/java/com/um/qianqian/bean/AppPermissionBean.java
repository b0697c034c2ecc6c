/*
 * Groups a permission's title, descriptive content and an array of state strings, filled by the
 * constructor and changed by the setters.
 */
package com.um.qianqian.bean;

public class AppPermissionBean {

    private String permissionTitle;
    private String permissionContent;
    /**
     * The array is kept by reference, not copied: the getter returns the same array the
     * constructor or setter received, so an edit by any holder is seen by all of them.
     */
    private String[] permissionStateArray;

    public AppPermissionBean(String permissionTitle, String permissionContent, String[] permissionStateArray) {
        this.permissionTitle = permissionTitle;
        this.permissionContent = permissionContent;
        this.permissionStateArray = permissionStateArray;
    }

    public String getPermissionContent() {
        return permissionContent;
    }

    public String[] getPermissionStateArray() {
        return permissionStateArray;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public void setPermissionContent(String permissionContent) {
        this.permissionContent = permissionContent;
    }

    public void setPermissionStateArray(String[] permissionStateArray) {
        this.permissionStateArray = permissionStateArray;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }
}
