package com.um.qianqian.view.barrageView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A danmu (bullet comment) layer: items cross the view from right to left, on one of a few lines,
 * one every interval while items are waiting.
 */
public class BarrageView extends RelativeLayout {

    /** Builds the view of one item. */
    public interface ViewHolder {
        View getItemView(Context context, Object entity, int position);
    }

    private final List<Object> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private ViewHolder viewHolder;
    private int displayLines = 1;
    private long minIntervalTime = 2000;
    private long maxIntervalTime = 2000;
    private long animationTime = 2000;
    private int position;
    private int line;
    private boolean started;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (!items.isEmpty() && viewHolder != null) {
                Object entity = items.remove(0);
                showItem(viewHolder.getItemView(getContext(), entity, position++));
            }
            long gap = minIntervalTime;
            if (maxIntervalTime > minIntervalTime) {
                gap += (long) (random.nextDouble() * (maxIntervalTime - minIntervalTime));
            }
            handler.postDelayed(this, gap);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisplayLines(int displayLines) {
        this.displayLines = Math.max(1, displayLines);
    }

    public void setMinIntervalTime(long minIntervalTime) {
        this.minIntervalTime = minIntervalTime;
    }

    public void setMaxIntervalTime(long maxIntervalTime) {
        this.maxIntervalTime = maxIntervalTime;
    }

    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    /** Items to show, after those still waiting. */
    public void setReadyData(List<?> data, ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        items.addAll(data);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(showNext);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        started = false;
        handler.removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }

    private void showItem(final View item) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        item.setLayoutParams(params);
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int lineHeight = getHeight() / displayLines;
        item.setTranslationY(lineHeight * line);
        line = (line + 1) % displayLines;
        addView(item);
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", getWidth(), -item.getMeasuredWidth());
        animator.setDuration(animationTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(item);
            }
        });
        animator.start();
    }
}
