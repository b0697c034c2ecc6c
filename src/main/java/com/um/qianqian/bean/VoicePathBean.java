/*
 * Mutable holder pairing an audio path with an int duration and a completion flag, settable
 * through the all-fields constructor or through setters after the no-argument one.
 */
package com.um.qianqian.bean;

public class VoicePathBean {
    private String audioPath;
    private int duration;
    private boolean isComplete;

    public String getAudioPath() {
        return audioPath;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public VoicePathBean(String audioPath, int duration, boolean isComplete) {
        this.audioPath = audioPath;
        this.duration = duration;
        this.isComplete = isComplete;
    }

    /**
     * Leaves audioPath null, duration 0 and isComplete false until setters run.
     */
    public VoicePathBean() {
    }
}
