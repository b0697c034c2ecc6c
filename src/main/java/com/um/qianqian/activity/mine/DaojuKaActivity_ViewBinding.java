/*
 * Binds DaojuKaActivity's layout views to its fields and routes clicks on six views (img_back,
 * wide, jian, jia, pay, gz) to its single onClick method. The constructor looks up each id in the
 * source view and throws if a required view is missing. It keeps a reference to every clickable
 * view so that unbind can detach the listeners. unbind clears all bound fields and may be called
 * only once.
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

import com.um.qianqian.R;
import com.um.qianqian.view.RoundImageViewUtil;

public class DaojuKaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call detectable.
   */
  private DaojuKaActivity target;

  /**
   * The six click views are kept only so that unbind can remove their listeners.
   */
  private View imgBackClickView;

  private View wideClickView;

  private View jianClickView;

  private View jiaClickView;

  private View payClickView;

  private View gzClickView;

  @UiThread
  public DaojuKaActivity_ViewBinding(DaojuKaActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaojuKaActivity_ViewBinding(final DaojuKaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a double tap on pay, for example, sends one purchase.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wide, "field 'wide' and method 'onClick'");
    target.wide = Utils.castView(view, R.id.wide, "field 'wide'", TextView.class);
    wideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step, and get no stored click
    // reference.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", RoundImageViewUtil.class);
    view = Utils.findRequiredView(source, R.id.jian, "field 'jian' and method 'onClick'");
    target.jian = Utils.castView(view, R.id.jian, "field 'jian'", TextView.class);
    jianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onClick'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", TextView.class);
    jiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtDescContent = Utils.findRequiredViewAsType(source, R.id.txt_desc_content, "field 'txtDescContent'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtZs = Utils.findRequiredViewAsType(source, R.id.txt_zs, "field 'txtZs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gz, "field 'gz' and method 'onClick'");
    target.gz = Utils.castView(view, R.id.gz, "field 'gz'", TextView.class);
    gzClickView = view;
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
    DaojuKaActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above is already set while the fields are being
    // nulled.
    this.target = null;

    target.imgBack = null;
    target.wide = null;
    target.list = null;
    target.imgBg = null;
    target.jian = null;
    target.num = null;
    target.jia = null;
    target.pay = null;
    target.txtDescContent = null;
    target.txtDay = null;
    target.txtName = null;
    target.txtZs = null;
    target.gz = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    wideClickView.setOnClickListener(null);
    wideClickView = null;
    jianClickView.setOnClickListener(null);
    jianClickView = null;
    jiaClickView.setOnClickListener(null);
    jiaClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    gzClickView.setOnClickListener(null);
    gzClickView = null;
  }
}
