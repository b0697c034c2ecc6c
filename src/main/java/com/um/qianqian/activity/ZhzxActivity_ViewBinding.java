/*
 * Binds ZhzxActivity's views and clicks and later undoes that binding. The constructor looks up
 * each view in the source view, casts the three that have fields and stores them on the activity,
 * and attaches a debounced listener to all four that forwards to target.onClick, keeping its own
 * reference to each clicked view. unbind uses those references to detach the listeners and clears
 * the activity fields, so afterwards the activity no longer holds the views.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

/**
 * 注销账号
 */

public class ZhzxActivity_ViewBinding implements Unbinder {
    private ZhzxActivity target;

    private View backView;
    private View selectView;
    private View submitView;
    private View unSelectView;

    @UiThread
    public ZhzxActivity_ViewBinding(ZhzxActivity target) {
        // With only an activity given, the window's decor view is the lookup root, so every id in
        // the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhzxActivity_ViewBinding(final ZhzxActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this description when the id is
        // missing, so the layout must contain all four views.
        view = Utils.findRequiredView(source, R.id.un_select, "field 'unSelect' and method 'onClick'");
        target.unSelect = Utils.castView(view, R.id.un_select, "field 'unSelect'", ImageView.class);
        unSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
        target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back image has a click binding but no field, so it is never cast.
        view = Utils.findRequiredView(source, R.id.iv_zhzx_back, "method 'onClick'");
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
        ZhzxActivity target = this.target;
        // A second unbind call throws, because target is set to null on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.unSelect = null;
        target.select = null;
        target.submit = null;

        unSelectView.setOnClickListener(null);
        unSelectView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
