/*
 * Binds the explanation text view and the toolbar of the rank explanation screen to the activity's
 * fields, and clears both on unbind. The one-argument constructor searches from the window's decor
 * view, and the two-argument one accepts any root view.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class RankExplainActivity_ViewBinding implements Unbinder {
    private RankExplainActivity target;

    @UiThread
    public RankExplainActivity_ViewBinding(RankExplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankExplainActivity_ViewBinding(RankExplainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of the wrong type, and names the
        // field in its message.
        target.rankExplainText = Utils.findRequiredViewAsType(source, R.id.rank_explain_text, "field 'rankExplainText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankExplainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are set to null, so a repeated unbind hits the
        // IllegalStateException above.
        this.target = null;

        target.rankExplainText = null;
        target.toolbar = null;
    }
}
