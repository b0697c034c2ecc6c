package com.um.qianqian.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user drag a floating view around its parent with a finger; a touch without a drag
 * stays a click.
 */
public class DragViewUtil {

    @SuppressLint("ClickableViewAccessibility")
    public static void registerDragAction(View view) {
        final int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX, downRawY, startX, startY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startX = v.getX();
                        startY = v.getY();
                        dragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            dragging = true;
                            View parent = (View) v.getParent();
                            float x = startX + dx;
                            float y = startY + dy;
                            if (parent != null) {
                                x = Math.max(0, Math.min(x, parent.getWidth() - v.getWidth()));
                                y = Math.max(0, Math.min(y, parent.getHeight() - v.getHeight()));
                            }
                            v.setX(x);
                            v.setY(y);
                            return true;
                        }
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        return dragging;
                    default:
                        return false;
                }
            }
        });
    }
}
