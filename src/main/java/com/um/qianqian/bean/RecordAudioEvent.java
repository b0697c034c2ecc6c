/*
 * Carries an audioPath and a second value, both Strings. The no-argument constructor leaves both
 * null, the two-argument one sets both, and the setters can replace either afterwards.
 */
package com.um.qianqian.bean;

public class RecordAudioEvent {

    private String audioPath;
    private String second;

    public String getAudioPath() {
        return audioPath;
    }

    public String getSecond() {
        return second;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public RecordAudioEvent(String audioPath, String second) {
        this.audioPath = audioPath;
        this.second = second;
    }

    public RecordAudioEvent(){

    }
}
