/*
 * Connects the views of a GiftPopup to its fields, sends taps on six of them to the popup's
 * onClick, and reverses both in unbind. Its bindings match those of the GiftNoUserPopup binder,
 * except that imgSong and liwuName are not bound here. Lookups search below source by id and throw
 * if an id is absent or a view has the wrong type, so the layout must contain every listed id.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.um.qianqian.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class GiftPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as a repeat call
   * and rejects it.
   */
  private GiftPopup target;

  /**
   * Raw clickable views, kept so unbind can remove their listeners; unbind nulls them afterwards.
   */
  private View liwuView;
  private View baoshiView;
  private View beibaoView;
  private View viewMizuanView;
  private View liwushuliangView;
  private View zengsongView;

  @UiThread
  public GiftPopup_ViewBinding(final GiftPopup target, View source) {
    this.target = target;

    View view;
    // The uncast View is held in view so it can receive the listener and be saved, and castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.liwu, "field 'liwu' and method 'onClick'");
    target.liwu = Utils.castView(view, R.id.liwu, "field 'liwu'", TextView.class);
    liwuView = view;
    // Clicks are debounced, and all six listeners call the same onClick, which receives the tapped
    // View so it can tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoshi, "field 'baoshi' and method 'onClick'");
    target.baoshi = Utils.castView(view, R.id.baoshi, "field 'baoshi'", TextView.class);
    baoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.beibao, "field 'beibao' and method 'onClick'");
    target.beibao = Utils.castView(view, R.id.beibao, "field 'beibao'", TextView.class);
    beibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.giftRecyclerview = Utils.findRequiredViewAsType(source, R.id.gift_recyclerview, "field 'giftRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_mizuan, "field 'viewMizuan' and method 'onClick'");
    target.viewMizuan = Utils.castView(view, R.id.view_mizuan, "field 'viewMizuan'", LinearLayout.class);
    viewMizuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mizuan, like giftRecyclerview and imgNext, gets no listener here, so taps on it never reach
    // onClick through this binder.
    target.mizuan = Utils.findRequiredViewAsType(source, R.id.mizuan, "field 'mizuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liwushuliang, "field 'liwushuliang' and method 'onClick'");
    target.liwushuliang = Utils.castView(view, R.id.liwushuliang, "field 'liwushuliang'", TextView.class);
    liwushuliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zengsong, "field 'zengsong' and method 'onClick'");
    target.zengsong = Utils.castView(view, R.id.zengsong, "field 'zengsong'", TextView.class);
    zengsongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.view_txt1 = Utils.findRequiredView(source, R.id.view_txt1, "field 'view_txt1'");
    target.view_txt2 = Utils.findRequiredView(source, R.id.view_txt2, "field 'view_txt2'");
    target.view_txt3 = Utils.findRequiredView(source, R.id.view_txt3, "field 'view_txt3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed; the saved views below still allow the
    // listeners to be detached.
    target.liwu = null;
    target.baoshi = null;
    target.beibao = null;
    target.giftRecyclerview = null;
    target.viewMizuan = null;
    target.mizuan = null;
    target.liwushuliang = null;
    target.zengsong = null;
    target.imgNext = null;
    target.view_txt1 = null;
    target.view_txt2 = null;
    target.view_txt3 = null;

    liwuView.setOnClickListener(null);
    liwuView = null;
    baoshiView.setOnClickListener(null);
    baoshiView = null;
    beibaoView.setOnClickListener(null);
    beibaoView = null;
    viewMizuanView.setOnClickListener(null);
    viewMizuanView = null;
    liwushuliangView.setOnClickListener(null);
    liwushuliangView = null;
    zengsongView.setOnClickListener(null);
    zengsongView = null;
  }
}
