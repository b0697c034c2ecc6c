/*
 * Plain holder for five share values (businessID, title, content, cover and jumpUrl), all Strings,
 * each with one getter and one setter.
 */
package com.um.qianqian.bean;

public class ShareBean {

    private String businessID;
    private String title;
    private String content;
    private String cover;
    /**
     * jumpUrl is stored as given, with no parsing or validation, and reads as null until
     * setJumpUrl is called.
     */
    private String jumpUrl;

    public String getBusinessID() {
        return businessID;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
