/*
 * A ClickableSpan bound to a LoginActivity. A tap logs a debug line and opens BaseWebActivity with
 * the fixed user-agreement address and title in the "url" and "title" extras. The span is drawn in
 * a fixed colour without underline.
 */
package com.um.qianqian.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jess.arms.utils.LogUtils;
import com.um.qianqian.base.BaseWebActivity;

class UserAgreementSpan extends ClickableSpan {

    private LoginActivity activity;

    UserAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //点击事件
        LogUtils.debugInfo("点击了=======");
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra("url", "https://app.example/#/pages/serviceAgreement/index");
        intent.putExtra("title", "用户协议");
        activity.startActivity(intent);
    }

    /**
     * Calling super first lets the colour and underline set after it replace the default link
     * styling.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#ff3e6d"));
        ds.setUnderlineText(false);
    }
}
