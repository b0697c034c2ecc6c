/*
 * Connects the views of a GiftNoUserPopup to its fields, routes taps on six of them to the popup's
 * single onClick method, and undoes both on unbind. The constructor finds every view under source
 * by id and casts it to the field's type. It throws an exception if an id is missing or the type
 * differs. For each clickable view, the raw View is also kept in a private field here, because
 * unbind needs it to remove the listener after the popup's own field has been cleared. unbind may
 * run only once.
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

public class GiftNoUserPopup_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a second unbind call is detected.
   */
  private GiftNoUserPopup target;

  /**
   * Kept only so unbind can detach the click listener, since the popup's own fields are cleared
   * first.
   */
  private View liwuView;
  private View baoshiView;
  private View beibaoView;
  private View viewMizuanView;
  private View liwushuliangView;
  private View zengsongView;

  @UiThread
  public GiftNoUserPopup_ViewBinding(final GiftNoUserPopup target, View source) {
    this.target = target;

    View view;
    target.imgSong = Utils.findRequiredViewAsType(source, R.id.imgSong, "field 'imgSong'", ImageView.class);
    target.liwuName = Utils.findRequiredViewAsType(source, R.id.liwu_name, "field 'liwuName'", TextView.class);
    // Calling findRequiredView and then castView, rather than findRequiredViewAsType, keeps the
    // uncast View for the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.liwu, "field 'liwu' and method 'onClick'");
    target.liwu = Utils.castView(view, R.id.liwu, "field 'liwu'", TextView.class);
    liwuView = view;
    // The listener is debounced, so it ignores further clicks until the main thread has handled
    // the current one. Every clickable view calls the same target.onClick, so that method must
    // tell them apart by view id.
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
    // These three are bound as plain View with no cast, so a view of any type under these ids is
    // accepted.
    target.view_txt1 = Utils.findRequiredView(source, R.id.view_txt1, "field 'view_txt1'");
    target.view_txt2 = Utils.findRequiredView(source, R.id.view_txt2, "field 'view_txt2'");
    target.view_txt3 = Utils.findRequiredView(source, R.id.view_txt3, "field 'view_txt3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftNoUserPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSong = null;
    target.liwuName = null;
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

    // Each saved view loses its listener here, so the anonymous listener no longer keeps a
    // reference to the popup through that view.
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
