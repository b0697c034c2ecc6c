package com.um.qianqian.Interface;

/**
 * The room music player's controls and play modes.
 */
public interface MusicPlayListener {

    void onPlay(int musicIndex);

    void onPaused();

    void onStop(int position);

    void onNext();

    void onPrevious();

    /** Play mode: the whole list over and over. */
    void onCirclePlay();

    /** Play mode: one song over and over. */
    void onSinglePlay();

    /** Play mode: shuffle. */
    void onRandomPlay();
}
