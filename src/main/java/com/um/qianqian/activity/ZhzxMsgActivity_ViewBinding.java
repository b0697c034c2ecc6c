/*
 * Connects ZhzxMsgActivity's fields and click handler to its layout and disconnects them in
 * unbind. The constructor writes ten view fields: submit and msgBtn are also clickable, while
 * phone, the six digit boxes and the input field are only looked up and cast in one step, and the
 * back image gets a click binding with no field. Each clickable view is kept here with a debounced
 * listener forwarding to target.onClick, so unbind can detach exactly those three listeners after
 * clearing every field.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

/**
 * 短信验证码
 */

public class ZhzxMsgActivity_ViewBinding implements Unbinder {
    private ZhzxMsgActivity target;

    private View submitView;
    private View msgBtnView;
    private View backView;

    @UiThread
    public ZhzxMsgActivity_ViewBinding(ZhzxMsgActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity layout
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhzxMsgActivity_ViewBinding(final ZhzxMsgActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType finds and casts in one call, for views that need a field but no
        // click handler.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.msg_btn, "field 'msgBtn' and method 'onClick'");
        target.msgBtn = Utils.castView(view, R.id.msg_btn, "field 'msgBtn'", TextView.class);
        msgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each box is required; a layout missing one fails here with an IllegalStateException
        // naming that field, rather than later in the activity.
        target.itemCodeIv1 = Utils.findRequiredViewAsType(source, R.id.item_code_iv1, "field 'itemCodeIv1'", TextView.class);
        target.itemCodeIv2 = Utils.findRequiredViewAsType(source, R.id.item_code_iv2, "field 'itemCodeIv2'", TextView.class);
        target.itemCodeIv3 = Utils.findRequiredViewAsType(source, R.id.item_code_iv3, "field 'itemCodeIv3'", TextView.class);
        target.itemCodeIv4 = Utils.findRequiredViewAsType(source, R.id.item_code_iv4, "field 'itemCodeIv4'", TextView.class);
        target.itemCodeIv5 = Utils.findRequiredViewAsType(source, R.id.item_code_iv5, "field 'itemCodeIv5'", TextView.class);
        target.itemCodeIv6 = Utils.findRequiredViewAsType(source, R.id.item_code_iv6, "field 'itemCodeIv6'", TextView.class);
        // itemEdittext is bound by field only; the activity adds its text and key listeners
        // itself.
        target.itemEdittext = Utils.findRequiredViewAsType(source, R.id.item_edittext, "field 'itemEdittext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_phone_unlogin_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhzxMsgActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.submit = null;
        target.phone = null;
        target.msgBtn = null;
        target.itemCodeIv1 = null;
        target.itemCodeIv2 = null;
        target.itemCodeIv3 = null;
        target.itemCodeIv4 = null;
        target.itemCodeIv5 = null;
        target.itemCodeIv6 = null;
        target.itemEdittext = null;

        // Only the three views given listeners in the constructor are detached; views that were
        // only looked up keep no reference here.
        submitView.setOnClickListener(null);
        submitView = null;
        msgBtnView.setOnClickListener(null);
        msgBtnView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
