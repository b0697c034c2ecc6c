/*
 * Mutable state for one animated circle: id, current width, alpha and maximum width, plus a start
 * flag. The fields are public, so they can be changed directly as well as through the setters.
 */
package com.um.qianqian.bean;

public class CircleBean {
    public String id;
    public float width;
    public double alpha;
    public float maxWidth;

    public CircleBean(String id, float width, double alpha, float maxWidth) {
        this.id = id;
        this.width = width;
        this.alpha = alpha;
        this.maxWidth = maxWidth;
    }

    /**
     * Not set by the constructor, so every new instance starts false, including the copies
     * CircleBeanEvaluator creates.
     */
    public boolean isStartAnimate = false;

    public double getAlpha() {
        return alpha;
    }

    public String getId() {
        return id;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public float getWidth() {
        return width;
    }

    public boolean isStartAnimate() {
        return isStartAnimate;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setStartAnimate(boolean startAnimate) {
        isStartAnimate = startAnimate;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
