// Stand-in for RangeSeekBar (com.jaygoo.widget.RangeSeekBar), single-thumb use: a track from 0 to
// 100 with a thumb the user drags; the listener hears where it moved.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private static final float MIN = 0;
    private static final float MAX = 100;

    private final SeekBar leftSeekBar = new SeekBar();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    boolean vertical;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xffd7d7d7);
        progressPaint.setColor(0xff4bd962);
        thumbPaint.setColor(0xffffffff);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        leftSeekBar.progress = Math.max(MIN, Math.min(MAX, value));
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, MAX, false);
        }
        invalidate();
    }

    private float thumbRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** Length of the track, and the distance of a point along it from the MIN end. */
    private float trackLength() {
        return (vertical ? getHeight() : getWidth()) - 2 * thumbRadius();
    }

    private float along(MotionEvent event) {
        return vertical ? getHeight() - thumbRadius() - event.getY() : event.getX() - thumbRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbRadius();
        float length = trackLength();
        float at = length <= 0 ? 0 : (leftSeekBar.progress - MIN) / (MAX - MIN) * length;
        float half = radius / 4;
        if (vertical) {
            float cx = getWidth() / 2f;
            float bottom = getHeight() - radius;
            canvas.drawRect(cx - half, radius, cx + half, bottom, trackPaint);
            canvas.drawRect(cx - half, bottom - at, cx + half, bottom, progressPaint);
            canvas.drawCircle(cx, bottom - at, radius, thumbPaint);
        } else {
            float cy = getHeight() / 2f;
            canvas.drawRect(radius, cy - half, radius + length, cy + half, trackPaint);
            canvas.drawRect(radius, cy - half, radius + at, cy + half, progressPaint);
            canvas.drawCircle(radius + at, cy, radius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(MotionEvent event) {
        float length = trackLength();
        if (length <= 0) {
            return;
        }
        float value = MIN + Math.max(0, Math.min(1, along(event) / length)) * (MAX - MIN);
        leftSeekBar.progress = value;
        if (listener != null) {
            listener.onRangeChanged(this, value, MAX, true);
        }
        invalidate();
    }
}
