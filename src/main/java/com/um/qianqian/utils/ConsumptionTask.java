package com.um.qianqian.utils;

/**
 * A queued gift effect in a room (banner or animation): which queue plan it belongs to and what
 * it shows.
 */
public class ConsumptionTask {
    public String taskNo;
    public String planNo;
    public String headimgurl;
    public String giftImage;
    public String senderName;
    public String receiverName;
    public int goodsLevel;
    public String goodsShowGif;
    public String batterSvga;
    public int sendCount;
}
