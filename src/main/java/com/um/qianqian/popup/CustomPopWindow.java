/*
 * Builds and shows a configurable PopupWindow through the nested PopupBuilder. The builder writes
 * option fields on a private instance, and build() runs createPopupWindow once. That call inflates
 * or takes the content view, optionally dims the host activity window, creates the PopupWindow and
 * applies the options, and the show methods then display it. The instance registers itself as the
 * popup's dismiss listener, so closing by any route goes through dismiss(), which forwards to the
 * caller's listener and restores the window alpha.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;

/**
 * Description: 自定义PopWindow
 * <p>
 * 支持自定义view,显示位置,显示动画,PopWindow背景对话框模式等
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {
    /**
     * Used whenever dimAlpha is not strictly between 0 and 1, so the field's own default of 0 dims
     * to 0.7.
     */
    private static final float DEFAULT_DIM_ALPHA = 0.7f;
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Zero means size to the content; createPopupWindow then overwrites these with the measured
     * size, which the touch interceptor also uses as the popup's bounds.
     */
    private int width;
    private int height;
    private boolean focusable = true;//是否获取焦点，默认为ture
    private boolean outsideTouchable = true;//是否PopupWindow 以外触摸dissmiss
    private View contentView;//PopupWindow 的 contentView
    /**
     * -1 here and in animationStyle, inputMethodMode and softInputMode means not set, so the
     * matching PopupWindow call is skipped.
     */
    private int layoutRes = -1;// contentView 的布局ID
    private int animationStyle = -1;
    private boolean clippingEnabled = true;
    private PopupWindow.OnDismissListener dismissListener;
    private boolean ignoreCheekPress = false;
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    private View.OnTouchListener touchInterceptor;
    private boolean touchable = true;

    private boolean dimBackground = false;//PopWindow 背景色
    private float dimAlpha = 0.0f;
    private boolean handleKeyAndTouch = true;//是否在PopWindow 中处理 按键 和 外部点击事件

    /**
     * Set only when dimming was applied; dismiss uses it to know which window's alpha to restore.
     */
    private Window window;
    private static final String TAG = "CustomPopWindow";

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }


    /**
     * Called from createPopupWindow before this class installs its own dismiss listener and, in
     * the no-handling mode, its own touch interceptor, so those later calls replace the
     * dismissListener and touchInterceptor set here.
     */
    private void applyOptions(PopupWindow pop) {
        //允许超出屏幕范围
        pop.setClippingEnabled(clippingEnabled);

        //不拦截点击事件
        if (ignoreCheekPress) {
            pop.setIgnoreCheekPress();
        }

        if (inputMethodMode != -1) {
            pop.setInputMethodMode(inputMethodMode);
        }

        if (softInputMode != -1) {
            pop.setSoftInputMode(softInputMode);
        }

        if (dismissListener != null) {
            pop.setOnDismissListener(dismissListener);
        }

        if (touchInterceptor != null) {
            pop.setTouchInterceptor(touchInterceptor);
        }

        //设置触摸反馈
        pop.setTouchable(touchable);
    }

    private PopupWindow createPopupWindow() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        }
        // The activity comes from the content view's context, not from the builder's context, so a
        // supplied view must have been created with an Activity context or the cast fails.
        Activity activity = (Activity) contentView.getContext();
        if (activity != null && dimBackground) {
            // 透明度只能在 0~1 之间,否则使用默认值
            float alpha = !(dimAlpha > 0) || !(dimAlpha < 1) ? DEFAULT_DIM_ALPHA : dimAlpha;
            window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
        //创建popupWindow
        if (width != 0 && height != 0) {
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        //设置动画
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        //设置各种属性
        applyOptions(popupWindow);

        //如果宽高设置为0
        if (width == 0 || height == 0) {
            // UNSPECIFIED lets the content report its natural size. With width 0 and height 200,
            // both fields become the measured values, so the given 200 is replaced.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //如果外面没有设置宽高的情况下,计算宽高并赋值
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }

        // Set after applyOptions so this object, not the caller's listener, is the popup's
        // listener; the caller's listener is still called from dismiss().
        popupWindow.setOnDismissListener(this);

        //handleKeyAndTouch 默认为true,在外部处理按键和触摸,
        if (!handleKeyAndTouch) {
            //设置popwindow的焦点
            popupWindow.setFocusable(true);
            //设置popwindow 的touch
            popupWindow.setOutsideTouchable(false);

            popupWindow.setBackgroundDrawable(null);
            //保证contentView可以获取焦点
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            // Focus on the content view is needed for this key listener to receive keys. The back
            // key closes the popup and is consumed, while other keys pass on.
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            // Consumes an ACTION_DOWN that lands outside the box from 0 to width-1 and 0 to
            // height-1, and every ACTION_OUTSIDE, so outside taps do not dismiss the popup in this
            // mode. With a 300 by 200 popup, a press at x=310 is consumed.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();

                    if ((event.getAction() == MotionEvent.ACTION_DOWN)
                            && ((x < 0) || (x >= width) || (y < 0) || (y >= height))) {
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });

        } else {
            // 设置popwindow的焦点
            popupWindow.setFocusable(focusable);
            //设置popwindow的背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            //设置 popwindow外面是否可以触摸
            popupWindow.setOutsideTouchable(outsideTouchable);
        }
        popupWindow.update();//更新popupWindow
        return popupWindow;
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    public void dismiss() {
        // While showing, hiding the popup calls onDismiss(), which comes back here once hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        // Reached on the second pass, or directly when the popup is not showing; in either case
        // the caller's listener runs and the alpha is restored.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        // Undoes the alpha set in createPopupWindow; window is null when dimming was off, so
        // nothing is touched then.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1f;
            window.setAttributes(lp);
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获取PopupWindow 实例
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 相对控件的偏移显示popwindow
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // Returns this so a show call can be chained straight after build().
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    /**
     * 相对控件显示popwindow,需要在外面设置位置
     */
    public CustomPopWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    /**
     * API 必须大于等于19
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopWindow showAsDropDownWithGravity(View anchor, int xOff, int yOff, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
        return this;
    }

    /**
     * 相对父控件的位置显示popwindow,可以设置具体位置
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }


    /**
     * Each builder owns one CustomPopWindow and writes its private fields directly. Nothing is
     * applied until build(), which creates the PopupWindow and returns that same instance.
     */
    public static class PopupBuilder {
        private CustomPopWindow popWindow;

        public PopupBuilder(Context context) {
            popWindow = new CustomPopWindow(context);
        }

        public PopupBuilder setInputMethodMode(int inputMethodModeNew) {
            popWindow.inputMethodMode = inputMethodModeNew;
            return this;
        }

        /**
         * Dimming, if enabled, takes effect here rather than when the popup is shown.
         */
        public CustomPopWindow build() {
            popWindow.createPopupWindow();
            return popWindow;
        }


        public PopupBuilder setDimBackground(boolean dimBackground) {
            popWindow.dimBackground = dimBackground;
            return this;
        }


        /**
         * Passing false switches createPopupWindow to a mode where the popup keeps focus, ignores
         * outside taps and closes on the back key or an explicit dismiss. In that mode the
         * focusable and outsideTouchable options are ignored.
         */
        public PopupBuilder setHandleKeyAndTouch(boolean handleKeyAndTouch) {
            popWindow.handleKeyAndTouch = handleKeyAndTouch;
            return this;
        }


        public PopupBuilder setAnimationStyle(int animationStyle) {
            popWindow.animationStyle = animationStyle;
            return this;
        }


        public PopupBuilder setClippingEnabled(boolean enabled) {
            popWindow.clippingEnabled = enabled;
            return this;
        }


        /**
         * 设置背景蒙层透明度
         *
         * @param alpha 只能0~1,否则使用默认 {@link CustomPopWindow#DEFAULT_DIM_ALPHA}
         */
        public PopupBuilder setDimAlpha(float alpha) {
            popWindow.dimAlpha = alpha;
            return this;
        }

        /**
         * 设置焦点 ,默认为true
         */
        public PopupBuilder setFocusable2(boolean focusable) {
            popWindow.focusable = focusable;
            return this;
        }

        /**
         * 设置不拦截触摸事件
         */
        public PopupBuilder setIgnoreCheekPress(boolean ignoreCheekPress) {
            popWindow.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        /**
         * 消失时候的监听
         */
        public PopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            popWindow.dismissListener = listener;
            return this;
        }

        /**
         * 设置PopupWindow 外部是否可以点击
         */
        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            popWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupBuilder setSoftInputMode(int softInputMode) {
            popWindow.softInputMode = softInputMode;
            return this;
        }

        /**
         * 设置是否允许touch
         */
        public PopupBuilder setTouchable(boolean touchable) {
            popWindow.touchable = touchable;
            return this;
        }

        /**
         * 设置Touch intercept
         */
        public PopupBuilder setTouchInterceptor(View.OnTouchListener touchInterceptor) {
            popWindow.touchInterceptor = touchInterceptor;
            return this;
        }

        /**
         * 设置PopupWindow 的布局ID
         */
        public PopupBuilder setLayoutRes(@LayoutRes int layoutRes) {
            // Clears any content view given earlier, and setContentView resets the layout id, so
            // whichever of the two is called last decides the content.
            popWindow.layoutRes = layoutRes;
            popWindow.contentView = null;
            return this;
        }

        /**
         * 设置PopupWindow 的contentView
         */
        public PopupBuilder setContentView(View contentView) {
            popWindow.contentView = contentView;
            popWindow.layoutRes = -1;
            return this;
        }

        /**
         * 设置宽高
         */
        public PopupBuilder setSize(int width, int height) {
            // Pass 0 for either value to size the popup to its content; see createPopupWindow.
            popWindow.width = width;
            popWindow.height = height;
            return this;
        }
    }
}
