package com.um.qianqian.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The slide and spin animations of the room music player and the music library.
 */
public class AnimatorUtils {

    private static AnimatorUtils instance;

    public static AnimatorUtils getInstance() {
        if (instance == null) {
            instance = new AnimatorUtils();
        }
        return instance;
    }

    /**
     * Slides the view vertically from the y position {@code from} to {@code to}; with show the
     * view becomes visible first, without it the view is gone at the end.
     */
    public void showAnimator(final View view, float from, float to, long duration, final boolean show) {
        float top = view.getTop();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from - top, to - top);
        animator.setDuration(duration);
        slide(view, animator, show);
    }

    /** Slides the view out to the right by its width (gone at the end unless show). */
    public void showLeft2RightAnimator(final View view, float x, float width, long duration, final boolean show) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, width);
        animator.setDuration(duration);
        slide(view, animator, show);
    }

    /** Slides the view in from the right by its width back to its place (visible first when show). */
    public void hideRight2LeftAnimator(final View view, float x, float width, long duration, final boolean show) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", width, 0);
        animator.setDuration(duration);
        slide(view, animator, show);
    }

    private void slide(final View view, ObjectAnimator animator, final boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                }
            });
        }
        animator.start();
    }

    /** An endless, even spin from {@code from} to {@code to} degrees per {@code duration} ms (not started). */
    public ObjectAnimator rotateAnimator(View view, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        return animator;
    }
}
