package com.um.qianqian.utils;

import android.text.InputFilter;
import android.text.Spanned;

//禁止输入空格
public class SpaceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dSatrt, int dEnd) {
        // Only a single typed space is dropped. Returning null keeps other input, including pasted
        // text with spaces.
        if (source.equals(" ")) {
            return "";
        }
        return null;
    }
}
