/*
 * Shows a centred custom toast with a text and an optional spinning image, replacing any toast
 * already on screen. The public showText overloads turn their arguments into a duration code and
 * an image type for showToast. showToast calls initToast to inflate a fresh layout into the static
 * toast and toast_img fields, then configures the toast and shows it. Those fields are overwritten
 * on each call, so only the latest toast can be cancelled.
 */
package com.um.qianqian.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.um.qianqian.R;

public class AToast extends Toast {

    /**
     * The most recent toast, kept so the next call can cancel it before building a new one.
     */
    private static AToast toast;
    /**
     * The image view from the most recent layout; showToast styles it after initToast assigns it.
     */
    private static ImageView toast_img;
    /**
     * Image modes for showToast: -1 hides the image, 0 selects the first background and any other
     * value selects the second.
     */
    private static final int TYPE_HIDE = -1;
    private static final int TYPE_TRUE = 0;
    private static final int TYPE_FALSE = 1;

    public AToast(Context context) {
        super(context);
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    private static void initToast(Context context, CharSequence text) {
        try {
            cancelToast();
            toast = new AToast(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast2_layout, null);
            toast_img = (ImageView) layout.findViewById(R.id.toast_img);
            TextView text_tv = (TextView) layout.findViewById(R.id.toast_text);
            text_tv.setText(text);
            toast.setView(layout);
            // Centred both ways and shifted 70 pixels down from the centre.
            toast.setGravity(Gravity.CENTER, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showText(Context context, CharSequence text) {
        // TYPE_TRUE (0) is passed as the duration code, so the toast is short, and -1 hides the
        // image.
        showToast(context, text, TYPE_TRUE, -1);
    }

    public static void showText(Context context, CharSequence text, boolean top) {
        // A short toast with the image shown: top true picks type 0, false picks type 1.
        showToast(context, text, 0, top ? 0 : 1);
    }

    /**
     * time 1 gives a long toast and any other value a short one; the image is hidden.
     */
    public static void showText(Context context, CharSequence text, int time) {
        showToast(context, text, time, -1);
    }

    public static void showText(Context context, CharSequence text, int time, boolean top) {
        showToast(context, text, time, top ? 0 : 1);
    }

    private static void showToast(Context context, CharSequence text, int time, int type) {

        initToast(context, text);

        // Only the exact value 1 selects LENGTH_LONG; for example 2 or 3500 still give
        // LENGTH_SHORT.
        if (time == 1) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        if (type == TYPE_HIDE) {
            toast_img.setVisibility(View.GONE);
        } else {
            if (type == 0) {
                toast_img.setBackgroundResource(R.drawable.my_package_shape);
            } else {
                toast_img.setBackgroundResource(R.drawable.hui_label_item_shape);
            }
            toast_img.setVisibility(View.VISIBLE);
            // Turns the image one full turn around its vertical axis over 1.7 seconds, once per
            // toast.
            ObjectAnimator animator = ObjectAnimator.ofFloat(toast_img, "rotationY", 0.0F, 360.0F);
            animator.setDuration(1700);
            animator.start();
        }
        toast.show();
    }

    @Override
    public void show() {
        // Exceptions from the framework show are swallowed so that a failed toast never reaches
        // the caller.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void cancel() {
        // Swallowed for the same reason as in show, so cancelToast can run at any time.
        try {
            super.cancel();
        } catch (Exception e) {

        }
    }
}
