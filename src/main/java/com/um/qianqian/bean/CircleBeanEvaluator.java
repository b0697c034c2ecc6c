/*
 * Interpolates circles for an Android animator, returning a new CircleBean at each step that keeps
 * the start value's id and maximum width.
 */
package com.um.qianqian.bean;

import android.animation.TypeEvaluator;

public class CircleBeanEvaluator implements TypeEvaluator {

    float startAlpha = 200;
    float distance;
    float startW;

    public CircleBeanEvaluator(float distance, float startW) {
        this.distance = distance;
        this.startW = startW;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        CircleBean bean = (CircleBean) startValue;
        // Width and alpha come only from the constructor values and fraction, and endValue is
        // ignored. With startW 10, distance 40 and fraction 0.5, this gives width 30 and alpha
        // 100.
        float w = startW + distance * fraction;
        double alpha = startAlpha - fraction * 200;
        return new CircleBean(bean.id, w, alpha, bean.getMaxWidth());
    }
}
