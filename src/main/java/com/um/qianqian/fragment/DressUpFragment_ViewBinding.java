/*
 * Binds a DressUpFragment's view fields to the views found by resource id under a given root, and
 * clears them again on unbind. The constructor fills every field at once; unbind nulls the same
 * fields and forgets the fragment, so each binding unbinds only once.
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
import com.um.qianqian.view.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DressUpFragment_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind, which is how a repeated unbind is detected.
   */
  private DressUpFragment target;

  @UiThread
  public DressUpFragment_ViewBinding(DressUpFragment target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view has another type; the quoted text names
    // the field in that error.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.monomerTips = Utils.findRequiredViewAsType(source, R.id.monomer_tips, "field 'monomerTips'", RelativeLayout.class);
    target.packName = Utils.findRequiredViewAsType(source, R.id.pack_name_text, "field 'packName'", TextView.class);
    target.packTime = Utils.findRequiredViewAsType(source, R.id.pack_time_text, "field 'packTime'", TextView.class);
    target.packNum = Utils.findRequiredViewAsType(source, R.id.pack_num_text, "field 'packNum'", TextView.class);
    target.packMoney = Utils.findRequiredViewAsType(source, R.id.pack_money_text, "field 'packMoney'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree.
    target.tablayout = null;
    target.viewpager = null;
    target.monomerTips = null;
    target.packName = null;
    target.packTime = null;
    target.packNum = null;
    target.packMoney = null;
    target.okBtn = null;
  }
}
