package com.um.qianqian.bean;

public class MusicUpdatePlayStatusBean {

    private String musicName;
    private String singer;
    private int playStatus;
    private int currentPosition;
    private int playMode;

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }
}
