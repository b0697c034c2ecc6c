package com.um.qianqian.utils;

import android.view.View;
import android.widget.ImageView;

/**
 * The VIP badge beside a name: hidden at level 0, otherwise the badge drawable's level.
 */
public class JudgeImageUtil {

    public static void noZeroVIP(String vipLevel, ImageView imageView) {
        int level = Arith.strToInt(vipLevel);
        if (level == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageLevel(level);
        }
    }
}
