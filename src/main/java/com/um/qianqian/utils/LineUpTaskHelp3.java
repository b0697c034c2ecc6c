package com.um.qianqian.utils;

/**
 * A third gift-effect queue that runs beside LineUpTaskHelp (its own tasks and listener).
 */
public class LineUpTaskHelp3 extends LineUpTaskHelp {

    private static LineUpTaskHelp3 instance;

    public static LineUpTaskHelp3 getInstance() {
        if (instance == null) {
            instance = new LineUpTaskHelp3();
        }
        return instance;
    }
}
