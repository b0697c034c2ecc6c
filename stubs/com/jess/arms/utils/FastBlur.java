// Stand-in for MVPArms (com.jess.arms, as forked for the app): shows a text blurred in a TextView.
package com.jess.arms.utils;

import android.graphics.BlurMaskFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.TextView;

public final class FastBlur {

    private FastBlur() {
    }

    public static void doBlur(TextView textView, String text) {
        // Mask filters are drawn only in software; the blur lives in the text's span, so a later setText clears it.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        SpannableString blurred = new SpannableString(text);
        float radius = Math.max(1f, textView.getTextSize() / 3);
        blurred.setSpan(new MaskFilterSpan(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(blurred);
    }
}
