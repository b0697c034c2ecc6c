/*
 * Connects QiPaoActivity's annotated fields and click handler to the views under a given root. The
 * constructor looks up each required view by id, casts it and stores it on the activity. For each
 * of the five clickable views it also keeps a reference and installs a DebouncingOnClickListener
 * that forwards to the activity's onClick. unbind reverses this by nulling the activity's fields,
 * removing the listeners and dropping its own references, and it may be called only once.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

public class QiPaoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private QiPaoActivity target;
    /**
     * These view references are kept so unbind can remove the click listeners.
     */
    private View imgBackView;
    private View wideView;
    private View tvAllView;
    private View tvNoView;
    private View payView;

    @UiThread
    public QiPaoActivity_ViewBinding(QiPaoActivity target) {
        // Uses the activity window's decor view as the search root, so any id in the inflated
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QiPaoActivity_ViewBinding(final QiPaoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Every clickable view forwards to the same onClick, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wide, "field 'wide' and method 'onClick'");
        target.wide = Utils.castView(view, R.id.wide, "field 'wide'", TextView.class);
        wideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImage.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.textList = Utils.findRequiredViewAsType(source, R.id.text_list, "field 'textList'", RecyclerView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
        target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
        tvNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_header, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QiPaoActivity target = this.target;
        // A second call fails at once instead of working on bindings that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.imgBack = null;
        target.wide = null;
        target.list = null;
        target.ivHead = null;
        target.logo = null;
        target.textList = null;
        target.num = null;
        target.tvAll = null;
        target.tvNo = null;
        target.name = null;
        target.mRefreshLayout = null;
        target.pay = null;

        // Detaching each listener also drops that listener's reference to the target activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        wideView.setOnClickListener(null);
        wideView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvNoView.setOnClickListener(null);
        tvNoView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
