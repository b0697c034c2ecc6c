// Stand-in for RangeSeekBar (com.jaygoo.widget.SeekBar): one thumb of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {

    float progress;

    /** The thumb's value in the bar's range. */
    public float getProgress() {
        return progress;
    }
}
