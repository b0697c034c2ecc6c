/*
 * Binds the views of a GemstoneFragment's layout into its fields and clears them again. The
 * constructor looks up each view by id under the given root view and casts it to the field's type.
 * unbind sets every one of those fields back to null and drops the stored fragment, so a second
 * unbind call fails.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.utils.mytablayout.TabLayout;
import com.um.qianqian.view.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GemstoneFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null marks the bindings as already cleared.
     */
    private GemstoneFragment fragment;

    @UiThread
    public GemstoneFragment_ViewBinding(GemstoneFragment target, View source) {
        this.fragment = target;

        // Each lookup throws an IllegalStateException naming the field if no view with that id
        // exists under source or the view is not of the requested class. All ten views must
        // therefore be present in the layout. Note that tablayout is a MagicIndicator while
        // tab_layout is a TabLayout.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.monomerTips = Utils.findRequiredViewAsType(source, R.id.monomer_tips, "field 'monomerTips'", RelativeLayout.class);
        target.packName = Utils.findRequiredViewAsType(source, R.id.pack_name_text, "field 'packName'", TextView.class);
        target.packTime = Utils.findRequiredViewAsType(source, R.id.pack_time_text, "field 'packTime'", TextView.class);
        target.packNum = Utils.findRequiredViewAsType(source, R.id.pack_num_text, "field 'packNum'", TextView.class);
        target.packMoney = Utils.findRequiredViewAsType(source, R.id.pack_money_text, "field 'packMoney'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", ShapeTextView.class);
        target.okBtnTwo = Utils.findRequiredViewAsType(source, R.id.ok_btn_two, "field 'okBtnTwo'", ShapeTextView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GemstoneFragment target = this.fragment;
        // Guards against a repeated unbind: the field is nulled just below, so a second call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Clearing these references leaves the fragment holding no views from a layout that has
        // been torn down.
        target.tablayout = null;
        target.viewpager = null;
        target.monomerTips = null;
        target.packName = null;
        target.packTime = null;
        target.packNum = null;
        target.packMoney = null;
        target.okBtn = null;
        target.okBtnTwo = null;
        target.tab_layout = null;
    }
}
