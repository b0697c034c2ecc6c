package com.um.qianqian.utils;

import android.text.InputFilter;
import android.text.Spanned;

//禁止输入空格
public class SpaceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dSatrt, int dEnd) {
        // Spaces are removed from typed or pasted input. Returning null keeps input without
        // spaces.
        String text = source.subSequence(start, end).toString();
        if (text.contains(" ")) {
            return text.replace(" ", "");
        }
        return null;
    }
}
