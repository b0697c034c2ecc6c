/*
 * Holds a union invitation note for chat: title, content, invite note, leader and union details,
 * links, cover, window size and a message type. It shares every field and the same display text
 * with CustomCarBean. Like that class, it leaves onProcessMessage empty, so nothing is read from
 * the V2TIMMessage and all data arrives through setters.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class CustomInviteNoteBean extends TUIMessageBean implements Serializable {
    private String content;
    private String title;
    private String inviteNote;
    private String jumpUrl;
    private String leaderImage;
    private String leaderName;
    private String cover;
    private String leaderId;
    private String h5Link;
    private String unionId;
    /**
     * A boxed Long, so null means never set, which is distinct from a zero ID.
     */
    private Long unionUserId;
    private String unionName;
    private String unionImage;
    private String businessID;
    private String windowSize;
    /**
     * Read and written through getCustomMsgType and setCustomMsgType. Bean-style tooling sees the
     * property under that name, while field-based JSON parsers use msgType.
     */
    private String msgType;

    public String getH5Link() {
        return h5Link;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public String getCustomMsgType() {
        return msgType;
    }

    public void setCustomMsgType(String customMsgType) {
        this.msgType = customMsgType;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInviteNote() {
        return inviteNote;
    }

    public void setInviteNote(String inviteNote) {
        this.inviteNote = inviteNote;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getLeaderImage() {
        return leaderImage;
    }

    public void setLeaderImage(String leaderImage) {
        this.leaderImage = leaderImage;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public Long getUnionUserId() {
        return unionUserId;
    }

    public void setUnionUserId(Long unionUserId) {
        this.unionUserId = unionUserId;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public String getUnionImage() {
        return unionImage;
    }

    public void setUnionImage(String unionImage) {
        this.unionImage = unionImage;
    }

    /**
     * Does nothing with the message, so a bean built only from a V2TIMMessage keeps every field
     * null.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }

    /**
     * Puts unionName in front of the fixed Chinese invitation phrase. If unionName is unset, the
     * result starts with the text null.
     */
    @Override
    public String onGetDisplayString() {

        return unionName + "公会 邀请您加入";
    }

    /**
     * The window size is kept as a string and is never parsed in this class.
     */
    public String getWindowSize() {
        return windowSize;
    }

    public void setWindowSize(String windowSize) {
        this.windowSize = windowSize;
    }
}
