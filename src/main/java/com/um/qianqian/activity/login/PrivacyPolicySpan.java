/*
 * A ClickableSpan bound to a LoginActivity. A tap opens BaseWebActivity with a fixed
 * privacy-policy address and title in the "url" and "title" extras, and the span is drawn in a
 * fixed colour without underline.
 */
package com.um.qianqian.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.um.qianqian.base.BaseWebActivity;

class PrivacyPolicySpan extends ClickableSpan {

    private LoginActivity activity;

    PrivacyPolicySpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //点击事件
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra("url", "https://app.example/#/pages/protection/index");
        intent.putExtra("title", "隐私协议");
        activity.startActivity(intent);
    }

    /**
     * super.updateDrawState runs first, so the colour and underline set here override its link
     * styling.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#ff3e6d"));
        ds.setUnderlineText(false);
    }
}
