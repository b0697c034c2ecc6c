package com.um.qianqian.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.um.qianqian.R;

/**
 * 礼物数量输入框（礼物面板里“其他数量”）：调用方读 getInput() 的文字、设置 getOkButton() 的点击。
 */
public class MoneyInputPopup extends PopupWindow {

    private final EditText input;
    private final TextView okButton;

    public MoneyInputPopup(Activity activity) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_money_input, null);
        input = contentView.findViewById(R.id.et_money_input);
        okButton = contentView.findViewById(R.id.tv_money_ok);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public EditText getInput() {
        return input;
    }

    public TextView getOkButton() {
        return okButton;
    }
}
