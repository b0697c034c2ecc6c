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

/**
 * Binds NewRoomGiftPop's view fields from its view tree and routes the clicks to its handlers.
 * unbind() reverses this and may run only once.
 */
public class NewRoomGiftPop_ViewBinding implements Unbinder {
  private NewRoomGiftPop target;

  private View imgNextView;

  private View liwushuliangView;

  private View zengsongView;

  private View quanmaiView;

  private View baoshiView;

  private View liwuView;

  private View beibaoView;

  private View viewMizuanView;

  @UiThread
  public NewRoomGiftPop_ViewBinding(final NewRoomGiftPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onClick'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liwushuliang, "field 'liwushuliang' and method 'onClick'");
    target.liwushuliang = Utils.castView(view, R.id.liwushuliang, "field 'liwushuliang'", TextView.class);
    liwushuliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.giftRecyclerview = Utils.findRequiredViewAsType(source, R.id.gift_recyclerview, "field 'giftRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zengsong, "field 'zengsong' and method 'onClick'");
    target.zengsong = Utils.castView(view, R.id.zengsong, "field 'zengsong'", TextView.class);
    zengsongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_recyclerview, "field 'userRecyclerView'", RecyclerView.class);
    target.mizuan = Utils.findRequiredViewAsType(source, R.id.mizuan, "field 'mizuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quanmai, "field 'quanmai' and method 'onClick'");
    target.quanmai = Utils.castView(view, R.id.quanmai, "field 'quanmai'", ImageView.class);
    quanmaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoshi, "field 'baoshi' and method 'onClick'");
    target.baoshi = Utils.castView(view, R.id.baoshi, "field 'baoshi'", TextView.class);
    baoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liwu, "field 'liwu' and method 'onClick'");
    target.liwu = Utils.castView(view, R.id.liwu, "field 'liwu'", TextView.class);
    liwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beibao, "field 'beibao' and method 'onClick'");
    target.beibao = Utils.castView(view, R.id.beibao, "field 'beibao'", TextView.class);
    beibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toubuOne = Utils.findRequiredViewAsType(source, R.id.toubu_one, "field 'toubuOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_mizuan, "field 'view_mizuan' and method 'onClick'");
    target.view_mizuan = view;
    viewMizuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_bbmx = Utils.findRequiredView(source, R.id.view_bbmx, "field 'view_bbmx'");
    target.view_txt1 = Utils.findRequiredView(source, R.id.view_txt1, "field 'view_txt1'");
    target.view_txt2 = Utils.findRequiredView(source, R.id.view_txt2, "field 'view_txt2'");
    target.view_txt3 = Utils.findRequiredView(source, R.id.view_txt3, "field 'view_txt3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRoomGiftPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNext = null;
    target.liwushuliang = null;
    target.giftRecyclerview = null;
    target.zengsong = null;
    target.userRecyclerView = null;
    target.mizuan = null;
    target.quanmai = null;
    target.baoshi = null;
    target.liwu = null;
    target.beibao = null;
    target.toubuOne = null;
    target.view_mizuan = null;
    target.view_bbmx = null;
    target.view_txt1 = null;
    target.view_txt2 = null;
    target.view_txt3 = null;

    imgNextView.setOnClickListener(null);
    imgNextView = null;
    liwushuliangView.setOnClickListener(null);
    liwushuliangView = null;
    zengsongView.setOnClickListener(null);
    zengsongView = null;
    quanmaiView.setOnClickListener(null);
    quanmaiView = null;
    baoshiView.setOnClickListener(null);
    baoshiView = null;
    liwuView.setOnClickListener(null);
    liwuView = null;
    beibaoView.setOnClickListener(null);
    beibaoView = null;
    viewMizuanView.setOnClickListener(null);
    viewMizuanView = null;
  }
}
