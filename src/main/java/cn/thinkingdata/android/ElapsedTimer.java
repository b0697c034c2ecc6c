/*
 * Tracks how long has passed since a start point on SystemClock.elapsedRealtime, plus an
 * adjustable base offset, and keeps a separately settable accumulated total. formatElapsed and
 * formatAccumulated both render through formatDuration, which converts milliseconds into the
 * timer's unit with three decimals.
 */
package cn.thinkingdata.android;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

 class ElapsedTimer {
    private long startTime;
    private final TimeUnit unit;
    /**
     * Only stored and formatted here; nothing in this class adds to it.
     */
    private long accumulatedMillis;
    /**
     * Added to the live elapsed time in formatElapsed; starts at 0.
     */
    private long baseOffset;

    ElapsedTimer(TimeUnit unit) {
        startTime = SystemClock.elapsedRealtime();
        this.unit = unit;
        this.baseOffset = 0;
    }

    long getStartTime() {
        return startTime;
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    long getAccumulatedMillis() {
        return accumulatedMillis;
    }

    void setAccumulatedMillis(long accumulatedMillis) {
        this.accumulatedMillis = accumulatedMillis;
    }

    long getBaseOffset() {
        return baseOffset;
    }

    void setBaseOffset(long baseOffset) {
        this.baseOffset = baseOffset;
    }

    /**
     * Negative input gives "0", and anything above 24 hours is clamped to exactly 24 hours. Units
     * other than SECONDS, MINUTES and HOURS are shown as raw milliseconds. Example: 90500 ms with
     * SECONDS gives "90.500".
     */
    String formatDuration(long mills) {
        try {
            if (mills < 0) {
                return String.valueOf(0);
            }
            if (mills > TimeUnit.HOURS.toMillis(24)){
                return formatDuration(TimeUnit.HOURS.toMillis(24));
            }

            float duration;
            if (unit == TimeUnit.MILLISECONDS) {
                duration = mills;
            } else if (unit == TimeUnit.SECONDS) {
                duration = mills / 1000f;
            } else if (unit == TimeUnit.MINUTES) {
                duration = mills / 1000f / 60f;
            } else if (unit == TimeUnit.HOURS) {
                duration = mills / 1000f / 60f / 60f;
            } else {
                duration = mills;
            }

            if (duration < 0) {
                return String.valueOf(0);
            }
            // A fixed locale keeps the output independent of the device's locale settings.
            return String.format(Locale.CHINA, "%.3f", duration);
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(0);
        }
    }

    String formatAccumulated() {
        return formatDuration(accumulatedMillis);
    }

    String formatElapsed() {
        // Example: startTime 1000, now 4000 and baseOffset 500 give 3500 ms, which is "3.500" in
        // SECONDS.
        long elapsedMillis = SystemClock.elapsedRealtime() - startTime;
        return formatDuration(elapsedMillis + baseOffset);
    }
}
