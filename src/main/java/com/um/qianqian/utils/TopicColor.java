/*
 * Colors each pair of '#' marks, with the text between them, in a fixed color and returns the
 * spannable.
 */
package com.um.qianqian.utils;

import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class TopicColor {
    public static SpannableString colorful(String str){
        SpannableString spannableString = new SpannableString(str);
        //找到字符串里面#号的位置
        int start=-2;
        int end=-1;
        for (int i = 0; i < spannableString.length(); i++) {
            if ("#".equals(String.valueOf(spannableString.charAt(i)))){
                // start < end means no pair is open. For example, in "a#b#c#", the mark at 1 opens
                // a pair, the mark at 3 colors 1..3 and sets end=3, and the mark at 5 opens a pair
                // that never closes and stays uncolored.
                if (start<end){
                    start=i;
                }else {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9F8AFF")), start, i+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    end=i;
                }
            }
        }
        return spannableString;

    }
}
