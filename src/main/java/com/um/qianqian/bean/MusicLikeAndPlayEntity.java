package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class MusicLikeAndPlayEntity {
    private int type;
    private int libraryId;

    public MusicLikeAndPlayEntity(int type) {
        this.type = type;
    }

    public MusicLikeAndPlayEntity(int libraryId, int type) {
        this.libraryId = libraryId;
        this.type = type;
    }
}
