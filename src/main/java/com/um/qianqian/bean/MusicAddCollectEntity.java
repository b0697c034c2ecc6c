package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class MusicAddCollectEntity {
    private int musicId;
    private int type;

    public MusicAddCollectEntity(int musicId, int type) {
        this.musicId = musicId;
        this.type = type;
    }
}
