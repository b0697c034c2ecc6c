package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class SendReportEntity {
    private String content;
    private String images;
    private String reportTypeId;
    private String roomId;
    private String targetUserId;
    private String type;
    private String video;

    public SendReportEntity(String content, String images, String reportTypeId, String roomId, String targetUserId, String type, String video) {
        this.content = content;
        this.images = images;
        this.reportTypeId = reportTypeId;
        this.roomId = roomId;
        this.targetUserId = targetUserId;
        this.type = type;
        this.video = video;
    }
}
