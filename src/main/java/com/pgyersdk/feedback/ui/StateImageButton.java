/*
 * An ImageButton whose background is transparent normally and fills with the dark grey
 * defaultColor while pressed or focused. The image is scaled down to fit but never up. The
 * constructor sets the scale type and then builds the state background in initBackground.
 */
package com.pgyersdk.feedback.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.widget.ImageButton;

public class StateImageButton extends ImageButton {
    /**
     * This is public and static, and it is read when each button is built, so changing it affects
     * only buttons created later.
     */
    public static String defaultColor = "#383737";
    private Context mContext;
    private String mStringColor = "#ffffff";
    private ColorDrawable mColordrawableCover;
    private ColorDrawable mColordrawableTran;

    /**
     * The first matching entry wins, so enabled buttons resolve among the first three entries and
     * the wildcard is the final fallback.
     */
    public static StateListDrawable buildStateDrawable(Context context, Drawable unFocusDrawable, Drawable pressDrawable, Drawable focusDrawable, Drawable windowFocusDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focusDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, unFocusDrawable);
        drawable.addState(new int[]{android.R.attr.state_focused}, focusDrawable);
        drawable.addState(new int[]{android.R.attr.state_window_focused}, windowFocusDrawable);
        drawable.addState(StateSet.WILD_CARD, unFocusDrawable);
        return drawable;
    }

    public StateImageButton(Context context) {
        super(context);
        this.setScaleType(ScaleType.CENTER_INSIDE);
        initBackground();
    }

    private void initBackground() {
        mColordrawableTran = new ColorDrawable(Color.TRANSPARENT);
        mColordrawableCover = new ColorDrawable(Color.parseColor(defaultColor));
        // The transparent drawable fills the unfocused and window-focused slots, and the grey
        // cover fills the pressed and focused slots.
        this.setBackgroundDrawable(buildStateDrawable(mContext, mColordrawableTran, mColordrawableCover, mColordrawableCover, mColordrawableTran));
    }
}
