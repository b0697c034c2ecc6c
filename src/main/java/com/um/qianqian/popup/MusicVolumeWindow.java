/*
 * Shows a vertical range seek bar in a popup window and passes its changes to a listener supplied
 * by the caller. The constructor inflates the layout, binds mSeekBar, sets a starting progress of
 * 10 and then configures the window. Callers read the volume through the listener and push values
 * in with setProgress.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

/**
 * 音乐控制窗口
 * */
public class MusicVolumeWindow extends PopupWindow {

    @BindView(R.id.seek_bar)
    VerticalRangeSeekBar mSeekBar;

    private Context context;
    private  View contentView;

    OnRangeChangedListener rangeListener;

    public MusicVolumeWindow(Activity context) {
        super(context);
        this.context = context;

        // Inflated with no parent, so the root's layout params are not applied; the window size is
        // set to wrap content in initWindow instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_music_volume, null);
        //绑定视图
        ButterKnife.bind(this, contentView);
        mSeekBar.setProgress(10);

        initWindow();

    }

    public View getVolumeView() {
        return contentView;
    }

    public void setRangeChangedListener(OnRangeChangedListener listener){
        rangeListener = listener;
        if (mSeekBar != null){
            LogUtils.debugInfo("设置音量改变监听====");
            mSeekBar.setOnRangeChangedListener(rangeListener);
        }
    }

    public void setProgress(float volume){
        if (mSeekBar != null)
            mSeekBar.setProgress(volume);
    }

    private void initWindow(){
        //设置窗口内容
        this.setContentView(contentView);

        //设置窗口宽高
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it, and
        // the transparent background leaves the layout's own background visible.
        this.setOutsideTouchable(true);   //使外部的点击生效

        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        Activity activity = (Activity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        //当弹出窗口时给窗口背景设置不透明度
        layoutParams.alpha=1.0f;
        // Both this method and dismiss set alpha to 1.0, so the activity window stays fully opaque
        // whether the popup is open or closed.
        activity.getWindow().setAttributes(layoutParams);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // context must be a MyBaseArmActivity here, or this cast throws ClassCastException after
        // the popup has already been dismissed.
        Activity activity = (MyBaseArmActivity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        //关闭窗口时恢复窗口背景不透明度
        layoutParams.alpha=1.0f;
        activity.getWindow().setAttributes(layoutParams);
    }
}
