/*
 * Binds the teen-mode screen's views into ChildModelActivity fields and sends clicks on the status
 * button and the back arrow to its setChildModelClick method. The one-argument constructor
 * searches under the window's decor view, while the two-argument one does the lookups against the
 * root it is given. The two clickable views are kept so unbind can drop their listeners. unbind
 * clears every field and throws if it is called a second time.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class ChildModelActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as released.
     */
    private ChildModelActivity target;

    private View view7f09014e;
    private View view7f0905c2;

    @UiThread
    public ChildModelActivity_ViewBinding(ChildModelActivity target) {
        // With the decor view as the root, an id is found anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildModelActivity_ViewBinding(final ChildModelActivity target, View source) {
        this.target = target;

        target.mTvChildModelStatus = Utils.findRequiredViewAsType(source, R.id.tv_child_model_open_status, "field 'mTvChildModelStatus'", TextView.class);
        // Found uncast first because the same view fills mBtnStatus and also takes the listener;
        // the error text names both uses.
        view7f09014e = Utils.findRequiredView(source, R.id.btn_child_model_status, "field 'mBtnStatus' and method 'setChildModelClick'");
        target.mBtnStatus = Utils.castView(view7f09014e, R.id.btn_child_model_status, "field 'mBtnStatus'", Button.class);
        // Both listeners call the same method, which tells the views apart by id.
        view7f09014e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setChildModelClick(p0);
            }
        });
        target.mIvChildModel = Utils.findRequiredViewAsType(source, R.id.iv_child_model, "field 'mIvChildModel'", ImageView.class);
        target.mTips1 = Utils.findRequiredViewAsType(source, R.id.tv_child_model_tips1, "field 'mTips1'", TextView.class);
        target.mTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'mTips2'", TextView.class);
        target.mIvTips = Utils.findRequiredViewAsType(source, R.id.iv_child_model_tips, "field 'mIvTips'", ImageView.class);
        view7f0905c2 = Utils.findRequiredView(source, R.id.iv_child_model_back, "field 'mIvBack' and method 'setChildModelClick'");
        target.mIvBack = Utils.castView(view7f0905c2, R.id.iv_child_model_back, "field 'mIvBack'", ImageView.class);
        view7f0905c2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setChildModelClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildModelActivity target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvChildModelStatus = null;
        target.mBtnStatus = null;
        target.mIvChildModel = null;
        target.mTips1 = null;
        target.mTips2 = null;
        target.mIvTips = null;
        target.mIvBack = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // activity.
        view7f09014e.setOnClickListener(null);
        view7f09014e = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
