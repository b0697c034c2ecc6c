/*
 * Wires the three views of a PeopleRecAdatper.MainViewHolder to their layout ids and later
 * releases them. The constructor looks up img_left, tv_left_name and tv_right_more in source and
 * assigns them to the holder's fields, failing if any is missing or of the wrong type. unbind
 * nulls those fields and drops the target.
 */
package com.um.qianqian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class PeopleRecAdatper$MainViewHolder_ViewBinding implements Unbinder {
    private PeopleRecAdatper.MainViewHolder target;

    @UiThread
    public PeopleRecAdatper$MainViewHolder_ViewBinding(PeopleRecAdatper.MainViewHolder target, View source) {
        this.target = target;

        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
        target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleRecAdatper.MainViewHolder target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.tvLeftName = null;
        target.tvRightMore = null;
    }
}
