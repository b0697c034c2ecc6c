/*
 * Shows the privacy policy text and waits for the user to agree or cancel; the back key and
 * outside taps cannot close it. onCreate sets the layout, then configures the window, then looks
 * up the views and builds the text, then attaches the button clicks. The text gets two tappable
 * colored ranges, starting at the first and the last 《 mark, which pass 1 or 2 to
 * onPrivacyPolicyDetail. Every callback goes to the listener set by setPolicyListener and is
 * skipped while none is set.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.um.qianqian.R;

/**
 * 隐私政策弹框
 */
public class PrivacyPolicyDialog extends Dialog {

    private Context context;
    private TextView contentText;
    private PolicyListener listener; // 监听
    private TextView cancelButton;
    private TextView agreeButton;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //代码设置布局
        setContentView(R.layout.dialog_privacy_policy_model);

        configureWindow(); // 设置窗口
        initViews(); // 初始化控件
        bindClicks(); // 绑定监听
    }

    private void bindClicks() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPolicyCancel();
                }
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPolicyAgree();
                }
            }
        });
    }

    private void initViews() {

        contentText = (TextView) findViewById(R.id.tv_policy_content);
        cancelButton = (TextView) findViewById(R.id.tv_policy_cancel);
        agreeButton = (TextView) findViewById(R.id.tv_policy_query);

        // This movement method is replaced further down by LinkMovementMethod, which also scrolls
        // and in addition sends taps to the clickable spans.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        // 内容
        SpannableStringBuilder contentSpannable  = new SpannableStringBuilder();


        String content = context.getString(R.string.home_privacy_policy_content);
        contentSpannable.append(content);

        // 第一个《处的链接
        int start = content.indexOf("《");
        // Covers the 8 characters starting at the first 《, with the end index exclusive, so the
        // mark itself is part of the tappable, colored text.
        contentSpannable.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onPrivacyPolicyDetail(1);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The super call applies the default link color and underline first; the
                        // lines below then override both, so the link shows in the app color with
                        // no underline.
                        super.updateDrawState(ds);

                        ds.setColor(context.getResources().getColor(R.color.color_9F8AFF)); //设置文字颜色
                        ds.setUnderlineText(false); // 去掉下划线
                    }
                },
                start,
                start + 8,
                0);


        // 最后一个《处的链接
        int end = content.lastIndexOf("《");
        // Covers the 10 characters starting at the last 《; the value 2 lets the listener tell this
        // link apart from the first one.
        contentSpannable.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onPrivacyPolicyDetail(2);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);

                        ds.setColor(context.getResources().getColor(R.color.color_9F8AFF));
                        ds.setUnderlineText(false);
                    }
                },
                end,
                end + 10,
                0);


        // ClickableSpan.onClick only fires with a link movement method; without it, taps on the
        // two spans do nothing.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(contentSpannable, TextView.BufferType.SPANNABLE);
        // A transparent highlight stops a pressed link from showing a colored background.
        contentText.setHighlightColor(contentText.getResources().getColor(android.R.color.transparent));
    }

    /**
     * 设置窗口
     */
    private void configureWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // Together these block outside taps and the back key. Neither button dismisses the dialog
        // here, so only code behind the listener can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);


        attributes.width = dm.widthPixels;
        attributes.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(attributes);
    }

    public void setPolicyListener(PolicyListener listener) {
        this.listener = listener;
    }

    public interface PolicyListener {
        void onPrivacyPolicyDetail(int type);
        void onPolicyCancel();
        void onPolicyAgree();
    }
}
