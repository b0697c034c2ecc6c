package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class MusicLibraryEntity {
    private int musicId;
    private int type;

    public MusicLibraryEntity(int musicId, int type) {
        this.musicId = musicId;
        this.type = type;
    }
}
