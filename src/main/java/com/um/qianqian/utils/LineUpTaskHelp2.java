package com.um.qianqian.utils;

/**
 * A second gift-effect queue that runs beside LineUpTaskHelp (its own tasks and listener).
 */
public class LineUpTaskHelp2 extends LineUpTaskHelp {

    private static LineUpTaskHelp2 instance;

    public static LineUpTaskHelp2 getInstance() {
        if (instance == null) {
            instance = new LineUpTaskHelp2();
        }
        return instance;
    }
}
