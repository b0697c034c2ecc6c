/*
 * A Button with 5dp rounded corners that is light grey normally and darker grey while pressed or
 * focused, with 16sp text. The constructor builds both rounded shapes and passes them to
 * buildStateDrawable.
 */
package com.pgyersdk.feedback.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.StateSet;
import android.util.TypedValue;
import android.widget.Button;

public class RoundButton extends Button {

    public static StateListDrawable buildStateDrawable(Context context, Drawable unFocusDrawable,
                                                       Drawable pressDrawable, Drawable focusDrawable,
                                                       Drawable windowFocusDrawable) {

        StateListDrawable drawable = new StateListDrawable();

        // Pressed comes before focused, so a pressed and focused button shows the pressed
        // drawable. The wildcard must stay last because it matches everything.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        drawable.addState(new int[]{android.R.attr.state_focused}, focusDrawable);
        drawable.addState(StateSet.WILD_CARD, unFocusDrawable);
        return drawable;
    }

    @SuppressWarnings("deprecation")
    public RoundButton(Context context) {
        super(context);

        //圆角半径
        int corner = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5,
                context.getResources().getDisplayMetrics());

        // Eight values are x/y radius pairs for the four corners, starting top-left and going
        // clockwise.
        float[] inR = {corner, corner, corner, corner, corner, corner, corner, corner};
        float[] outR = new float[]{corner, corner, corner, corner, corner, corner, corner, corner};

        // With no inset or inner radii, the shape is a solid rounded rectangle.
        RoundRectShape rr = new RoundRectShape(inR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(Color.parseColor("#f2f2f2"));
        drawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);


        RoundRectShape rr2 = new RoundRectShape(outR, null, null);
        ShapeDrawable drawable2 = new ShapeDrawable(rr2);
        drawable2.getPaint().setColor(Color.parseColor("#e0e0e0"));
        drawable2.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);

        this.setBackgroundDrawable(buildStateDrawable(context, drawable, drawable2, drawable2, drawable));

        // The single-argument setTextSize uses sp units.
        this.setTextSize(16);

    }
}
