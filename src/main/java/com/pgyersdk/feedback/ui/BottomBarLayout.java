/*
 * Gives a horizontal layout a solid-colored bar background with a small downward triangle under
 * its bottom edge. The constructor creates barPaint and then calls setBottomBarColor. That method
 * colors barPaint, wraps a custom Shape whose draw callback runs drawNotch, and installs the
 * ShapeDrawable for every state through buildStateDrawable. drawNotch fills both the bar and the
 * triangle with the shared barPaint.
 */
package com.pgyersdk.feedback.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.StateSet;
import android.widget.LinearLayout;

import com.pgyersdk.utils.StringResources;

/**
 * ClassName：BottomBarLayout
 * Description：底部菜单自定义布局
 */
public class BottomBarLayout extends LinearLayout {

    private Context context;
    private Paint barPaint;

    public BottomBarLayout(Context context, int bottomBarColor) {
        super(context);
        this.context = context;
        // Must exist before setBottomBarColor runs, because that method sets its color and the
        // shape paints with it.
        barPaint = new Paint();
        setBottomBarColor(bottomBarColor);
    }

    /**
     * StateListDrawable picks the first entry whose states all match, so order matters. Any
     * enabled view stops at one of the first three entries, which leaves the focused-only and
     * window-focused entries to disabled views and the wildcard as the final fallback.
     */
    public static StateListDrawable buildStateDrawable(Drawable unFocusDrawable, Drawable pressDrawable, Drawable focusDrawable, Drawable windowFocusDrawable) {

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focusDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, unFocusDrawable);
        drawable.addState(new int[]{android.R.attr.state_focused}, focusDrawable);
        drawable.addState(new int[]{android.R.attr.state_window_focused}, windowFocusDrawable);
        drawable.addState(StateSet.WILD_CARD, unFocusDrawable);
        return drawable;
    }

    /**
     * 重新渲染底部菜单的画板
     */
    private void drawNotch(Context context, Canvas canvas) {

        //画布
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        // The bar stops 5dp above the view's bottom, leaving a strip where only the triangle is
        // drawn.
        path.lineTo(getWidth(), getHeight() - StringResources.dpToPx(this.context, 5));
        path.lineTo(0, getHeight() - StringResources.dpToPx(this.context, 5));
        canvas.drawPath(path, barPaint);

        //三角
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int count = 6;
        // The triangle's left corner is one sixth of the screen width, not the view width, minus
        // 10dp: on a 1080px screen where dpToPx(10) gives 30, that is 180 - 30 = 150px.
        int poX = (width / count) - StringResources.dpToPx(context, 10);

        Path path2 = new Path();
        // Runs from the bar's bottom edge down to an apex at the view's bottom, 5dp right of poX,
        // then back up 10dp from the start, forming a downward point.
        path2.moveTo(poX, getHeight() - StringResources.dpToPx(this.context, 5));
        path2.lineTo(poX + StringResources.dpToPx(this.context, 5), getHeight());
        path2.lineTo(poX + StringResources.dpToPx(this.context, 10), getHeight() - StringResources.dpToPx(this.context, 5));
        path2.lineTo(poX, getHeight() - StringResources.dpToPx(this.context, 5));
        canvas.drawPath(path2, barPaint);

    }

    public void setBottomBarColor(int bottomBarColor) {

        barPaint.setColor(bottomBarColor);
        barPaint.setStyle(Paint.Style.FILL);

        Shape shape = new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                drawNotch(context, canvas);
            }

        };
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setColor(bottomBarColor);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);

        // Passing one drawable for all four states keeps the bar unchanged when pressed or
        // focused.
        this.setBackgroundDrawable(buildStateDrawable(shapeDrawable, shapeDrawable, shapeDrawable, shapeDrawable));
    }
}
