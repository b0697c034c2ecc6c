package com.um.qianqian.Interface;

/**
 * Play progress of the room music.
 */
public interface MusicProgressListener {

    void onUpdateProgress(float time);
}
