/*
 * Maps an integer to one of seven tag styles, either a hex color string or a matching background
 * drawable, chosen by the number modulo the palette size. Callers share one lazily created
 * instance, and the same number always picks the same slot.
 */
package com.um.qianqian.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.um.qianqian.R;

public class RandomColorUtils {

    private static RandomColorUtils mInstance;
    /**
     * The order here defines the slot numbers, and getRandomDrawable hard-codes drawables for
     * slots 0–6, so changing the length changes which slots reach a drawable branch.
     */
    private String[] RANDOM_COLOR = {"#FF74D1","#986CF0","#8772FB","#FF8864","#64E3FF","#C6BFD2","#FF6464"};

    private RandomColorUtils(){
    }

    public static RandomColorUtils getInstance(){
        // Checked once outside the lock and again inside it, so two racing threads still create
        // only one instance.
        if (mInstance == null){
            synchronized (RandomColorUtils.class){
                if (mInstance == null){
                    mInstance = new RandomColorUtils();
                }
            }
        }

        return mInstance;
    }

    public String getRandomColorId(int randomNum){
        // Expects a non-negative number: 9 % 7 = 2 returns "#8772FB", while a negative remainder
        // would be an invalid array index.
        randomNum = randomNum%RANDOM_COLOR.length;
        Log.d("随机颜色", "getRandomColorId:randomNum-- "+randomNum);
        return RANDOM_COLOR[randomNum];
    }

    public Drawable getRandomDrawable(Context mContext,int randomNum){
        // Same reduction as the color lookup, so 10 % 7 = 3 picks tag_bg_four; a negative
        // remainder matches no branch and falls through to tag_bg_one.
        randomNum = randomNum%RANDOM_COLOR.length;
        if (randomNum == 0){
            return mContext.getResources().getDrawable(R.drawable.tag_bg_one);
        }else if (randomNum == 1){
            return mContext.getResources().getDrawable(R.drawable.tag_bg_two);
        }else if (randomNum == 2){
            return mContext.getResources().getDrawable(R.drawable.tag_bg_three);
        }else if (randomNum == 3){
            return mContext.getResources().getDrawable(R.drawable.tag_bg_four);
        }else if (randomNum == 4){
            return mContext.getResources().getDrawable(R.drawable.tag_bg_five);
        }else if (randomNum == 5){
            return mContext.getResources().getDrawable(R.drawable.tag_bg_six);
        }else if (randomNum == 6){
            return mContext.getResources().getDrawable(R.drawable.tag_bg_seven);
        }

        return mContext.getResources().getDrawable(R.drawable.tag_bg_one);
    }

}
