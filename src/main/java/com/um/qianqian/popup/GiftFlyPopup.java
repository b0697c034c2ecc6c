package com.um.qianqian.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

/**
 * 房间送礼飞行动画：礼物图从送礼位置（origin）出现，飞到中间（房间里 imgFei 的屏幕位置），
 * 再飞向收礼麦位并消失。坐标都是屏幕坐标。
 */
public class GiftFlyPopup extends PopupWindow {

    private static final int GIFT_SIZE = 150;

    private final Activity activity;
    private final FrameLayout root;
    private final int centerX;
    private final int centerY;
    private int[] origin;

    public GiftFlyPopup(Activity activity, int layoutId, int feiLeft, int feiTop, int[] location) {
        super(activity);
        this.activity = activity;
        this.centerX = feiLeft;
        this.centerY = feiTop;
        this.origin = location;
        root = new FrameLayout(activity);
        root.addView(LayoutInflater.from(activity).inflate(layoutId, root, false));
        root.setBackgroundColor(0x00000000);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOrigin(int[] location) {
        this.origin = location;
    }

    public void showGiftFlyUp(View target, String imgUrl) {
        int[] rootPos = new int[2];
        root.getLocationOnScreen(rootPos);
        int[] targetPos = new int[2];
        target.getLocationOnScreen(targetPos);

        float startX = (origin != null ? origin[0] : centerX) - rootPos[0];
        float startY = (origin != null ? origin[1] : centerY) - rootPos[1];
        float midX = centerX - rootPos[0];
        float midY = centerY - rootPos[1];
        float endX = targetPos[0] + (target.getWidth() - GIFT_SIZE) / 2f - rootPos[0];
        float endY = targetPos[1] + (target.getHeight() - GIFT_SIZE) / 2f - rootPos[1];

        ImageView gift = new ImageView(activity);
        root.addView(gift, new FrameLayout.LayoutParams(GIFT_SIZE, GIFT_SIZE));
        Glide.with(activity).load(imgUrl).into(gift);
        gift.setTranslationX(startX);
        gift.setTranslationY(startY);

        ObjectAnimator toCenter = ObjectAnimator.ofPropertyValuesHolder(gift,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, midX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, midY),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1.5f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.5f));
        toCenter.setDuration(600);
        ObjectAnimator toTarget = ObjectAnimator.ofPropertyValuesHolder(gift,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, midX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, midY, endY),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f, 0.5f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f, 0.5f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
        toTarget.setDuration(800);
        toTarget.setStartDelay(500);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(toCenter, toTarget);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(gift);
            }
        });
        set.start();
    }
}
