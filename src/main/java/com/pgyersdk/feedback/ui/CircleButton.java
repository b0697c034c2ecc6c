/*
 * An ImageButton with a circular light grey background that turns a darker grey while pressed or
 * focused, with a black X drawn over its content. The constructor builds both oval drawables and
 * combines them through buildStateDrawable; onDraw adds the cross after the normal image drawing.
 * mContext is kept so onDraw can convert dp offsets.
 */
package com.pgyersdk.feedback.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.StateSet;
import android.util.TypedValue;
import android.widget.ImageButton;

import com.pgyersdk.utils.StringResources;

@SuppressLint("AppCompatCustomView")
public class CircleButton extends ImageButton {

    private Context mContext;

    /**
     * Entry order matters: an enabled view always resolves to one of the first three entries, and
     * the wildcard catches whatever is left.
     */
    public static StateListDrawable buildStateDrawable(Context context, Drawable unFocusDrawable,
                                                       Drawable pressDrawable, Drawable focusDrawable, Drawable windowFocusDrawable) {

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focusDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, unFocusDrawable);
        drawable.addState(new int[]{android.R.attr.state_focused}, focusDrawable);
        drawable.addState(new int[]{android.R.attr.state_window_focused}, windowFocusDrawable);
        drawable.addState(StateSet.WILD_CARD, unFocusDrawable);
        return drawable;
    }

    @SuppressWarnings("deprecation")
    public CircleButton(Context context) {
        super(context);
        mContext = context;

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                context.getResources().getDisplayMetrics());


        // The normal state uses the lighter oval; the darker one below is used for pressed and
        // focused.
        OvalShape rr = new OvalShape();
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(Color.parseColor("#f2f2f2"));
        drawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        drawable.setBounds(0, 0,
                StringResources.dpToPx(context, 30),
                StringResources.dpToPx(context, 30));

        OvalShape rr2 = new OvalShape();
        ShapeDrawable drawable2 = new ShapeDrawable(rr2);
        drawable2.getPaint().setColor(Color.parseColor("#e0e0e0"));
        drawable2.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        drawable2.setBounds(0, 0,
                StringResources.dpToPx(context, 30),
                StringResources.dpToPx(context, 30));

        // The argument order maps light grey to the unfocused and window-focused slots and dark
        // grey to the pressed and focused slots.
        this.setBackgroundDrawable(buildStateDrawable(context, drawable, drawable2, drawable2, drawable));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cross is drawn after super.onDraw, so it sits on top of any image set on the button.
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);//去除锯齿，防止画线斜了之后，看到石膏角。
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);

        paint.getStyle();
        paint.setStyle(Paint.Style.STROKE);//实线

        // Both diagonals use getHeight for x and y, so the X is square and inset 10dp from the
        // corners. For example, with a height of 90px and an offset of 30, it runs (30,30)-(60,60)
        // and (60,30)-(30,60).
        int offset = StringResources.dpToPx(mContext, 10);
        canvas.drawLine(offset, offset,
                this.getHeight() - offset, this.getHeight() - offset, paint);
        canvas.drawLine(this.getHeight() - offset, offset, offset,
                this.getHeight() - offset, paint);

    }
}
