/*
 * Holds one update description: version name, whether it is mandatory, download url, local apk
 * path and changelog, each read and written through plain accessors with no checks.
 */
package com.pgyersdk.model;

/**
 * 应用更新信息的数据模型类
 *
 */
public class UpdateInfo {

    private String versionName;
    /**
     * Stays false until setMandatory is called.
     */
    private boolean mandatory;
    private String url;
    /**
     * Unset until setApkPath is called, so getApkPath returns null before then.
     */
    private String apkPath;

    private String changelog;

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }


    public String getVersionName() {
        return versionName;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getUrl() {
        return url;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
