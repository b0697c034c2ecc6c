/*
 * Butter Knife binding that finds views in a root view, stores them in the activity's fields, and
 * wires click listeners to the activity. Three child views call onClick(View). The root view calls
 * the no-argument onClick(). unbind later clears the fields and detaches every listener, so the
 * binding must be constructed on the UI thread before unbind is called.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;

public class WodezuangbanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, so a second unbind call fails.
   */
  private WodezuangbanActivity target;

  /**
   * The views that get listeners are kept in fields so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View imgBackView;

  private View payView;

  private View txtGetView;

  private View viewSource;

  @UiThread
  public WodezuangbanActivity_ViewBinding(WodezuangbanActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WodezuangbanActivity_ViewBinding(final WodezuangbanActivity target, View source) {
    this.target = target;

    View view;
    // The raw View is kept separately from the typed field because the listener is attached to the
    // View. The description string only feeds the error message if the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Butter Knife's debouncing listener drops further clicks until the previous one has been
    // dispatched, so rapid double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without listeners use the combined find-and-cast call and are not kept in this
    // binding.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.textList = Utils.findRequiredViewAsType(source, R.id.text_list, "field 'textList'", RecyclerView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.text_guanming = Utils.findRequiredViewAsType(source, R.id.text_guanming, "field 'text_guanming'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_get, "field 'txtGet' and method 'onClick'");
    target.txtGet = Utils.castView(view, R.id.txt_get, "field 'txtGet'", TextView.class);
    txtGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rltNotData = Utils.findRequiredViewAsType(source, R.id.rlt_not_data, "field 'rltNotData'", RelativeLayout.class);
    target.mSvgIv = Utils.findRequiredViewAsType(source, R.id.svg_logo, "field 'mSvgIv'", SVGAImageView.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.ll_wdzb_parent, "field 'mContentParent'", LinearLayout.class);
    // The root itself is made clickable. It goes to the no-argument onClick overload, so a tap
    // outside the three child buttons triggers different handling than the buttons do.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WodezuangbanActivity target = this.target;
    // Guards against double unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.name = null;
    target.time = null;
    target.textList = null;
    target.list = null;
    target.logo = null;
    target.text_guanming = null;
    target.time1 = null;
    target.pay = null;
    target.txtGet = null;
    target.rltNotData = null;
    target.mSvgIv = null;
    target.mContentParent = null;

    // Detaching the anonymous listeners drops their captured reference to the activity, letting it
    // be collected after destruction.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    payView.setOnClickListener(null);
    payView = null;
    txtGetView.setOnClickListener(null);
    txtGetView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
