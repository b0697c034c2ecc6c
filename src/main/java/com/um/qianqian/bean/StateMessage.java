package com.um.qianqian.bean;

/**
 * What a MessageEvent is about; receivers compare getState().
 */
public enum StateMessage {
    SEND_GEMSTONE(1), MUSIC_CHANGE(2), CLOSE_GIFT_WINDOW(3);

    private final int state;

    StateMessage(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
