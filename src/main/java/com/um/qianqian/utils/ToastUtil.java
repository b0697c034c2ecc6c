/*
 * Shows three kinds of toast. sToast is one shared toast for plain text messages. mShowToast is a
 * gift-barrage toast that showToastLong builds and that callers then display or drop with show()
 * and cancel(). The toastCancelTask runnable cancels and clears mToast. showToastLong only builds
 * and configures its toast, so a call to show() must follow it before anything appears.
 */
package com.um.qianqian.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.HomePushTask;

import java.lang.reflect.Field;

public class ToastUtil {
    /**
     * The no-argument Handler binds to the looper of whichever thread first initializes this
     * class.
     */
    private static Handler mHandler = new Handler();
    /**
     * Clears the reference after cancelling so later null checks treat the toast as gone.
     */
    private static Runnable toastCancelTask = new Runnable() {
        @Override
        public void run() {
            if (mToast!=null){
                mToast.cancel();
            }
            mToast=null;
        }
    };
    /**
     * Dropping the reference means a later show() does nothing until showToastLong builds a new
     * toast.
     */
    public static void cancel(){
        if (mShowToast!=null){
            mShowToast.cancel();
            mShowToast=null;
        }
    }
    /**
     * Displays the toast last built by showToastLong, and does nothing if none is pending.
     */
    public static void show(){
        if (mShowToast!=null){
            mShowToast.show();
        }
    }
    private static Toast sToast;
    private static Toast mToast;
    private static Toast mShowToast;
    /**
     * The toast is created once from the application context, and later calls only swap its text.
     * Rapid messages therefore replace each other instead of queueing, and the short duration is
     * fixed at first creation.
     */
    public static void showToast(Context context, String s) {

        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT);
        }
        sToast.setText(s);
        sToast.show();
    }

    /**
     * Each call builds a new toast and overwrites mShowToast without cancelling the previous one.
     * A null pushTask leaves the layout's default texts in place.
     */
    public static void showToastLong(Context context, HomePushTask pushTask) {
        try {
            mShowToast = new Toast(context);

            //加载布局文件
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_barrage_view, null);
            TextView tvSenderName = view.findViewById(R.id.tv_barrage_view_sender_name);
            TextView tvReceiverName = view.findViewById(R.id.tv_barrage_view_receiver_name);
            TextView tvGiftName = view.findViewById(R.id.tv_barrage_view_gift_name);
            ImageView ivGiftIcon = view.findViewById(R.id.iv_barrage_view_gift_icon);
            TextView ivGiftCount = view.findViewById(R.id.iv_barrage_view_gift_count);
            if (pushTask != null) {
                tvSenderName.setText(pushTask.getSenderName());
                tvReceiverName.setText(pushTask.getReceiverName());
                tvGiftName.setText(pushTask.getName());
                // The count is prefixed with "x", so a count of 3 shows "x3".
                ivGiftCount.setText("x" + pushTask.getCount());
                if (ivGiftIcon != null) {
                    // The icon is loaded only when a non-empty URL and a context are present;
                    // otherwise the view keeps its layout default.
                    if (context != null && !TextUtils.isEmpty(pushTask.getIcon()) && ivGiftIcon.getContext() != null) {
                        Glide.with(context)
                                .load(pushTask.getIcon())
                                .into(ivGiftIcon);
                    }
                }
            }

            mShowToast.setView(view);
            mShowToast.setDuration(Toast.LENGTH_SHORT);
            mShowToast.setGravity(Gravity.TOP, 0, 100);

            // 通过反射修改 Toast 内部窗口的类型和动画
            Field mTN = mShowToast.getClass().getDeclaredField("mTN");
            mTN.setAccessible(true);
            Object mTNObj = mTN.get(mShowToast);
            Field mParams = mTNObj.getClass().getDeclaredField("mParams");
            mParams.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams.get(mTNObj);
            // The window type and the PushToast animation style are written into the params object
            // read from the internal field.
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
            params.windowAnimations = R.style.PushToast;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
