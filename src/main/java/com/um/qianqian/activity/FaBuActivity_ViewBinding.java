package com.um.qianqian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds FaBuActivity's view fields from its view tree and routes the clicks to its handlers.
 * unbind() reverses this and may run only once.
 */
public class FaBuActivity_ViewBinding implements Unbinder {
  private FaBuActivity target;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btnDwView;

  private View btnLookView;

  private View imgBoxView;

  private View htBoxView;

  private View closeView;

  private View fabuView;

  private View cancelBtnView;

  private View photoBtnView;

  private View backView;

  private View close2View;

  private View close22View;

  private View close3View;

  private View quedingView;

  private View quxiaoView;

  private View videoBtnView;

  private View preViewButtonView;

  private View videoCloseView;

  @UiThread
  public FaBuActivity_ViewBinding(FaBuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuActivity_ViewBinding(final FaBuActivity target, View source) {
    this.target = target;

    View view;
    target.name1Box = Utils.findRequiredViewAsType(source, R.id.name1_box, "field 'name1Box'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", ImageView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", ImageView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", ImageView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dw, "field 'btnDw' and method 'onClick'");
    target.btnDw = Utils.castView(view, R.id.btn_dw, "field 'btnDw'", LinearLayout.class);
    btnDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onClick'");
    target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", LinearLayout.class);
    btnLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_box, "field 'imgBox' and method 'onClick'");
    target.imgBox = Utils.castView(view, R.id.img_box, "field 'imgBox'", RelativeLayout.class);
    imgBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ht_box, "field 'htBox' and method 'onClick'");
    target.htBox = Utils.castView(view, R.id.ht_box, "field 'htBox'", RelativeLayout.class);
    htBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2Box = Utils.findRequiredViewAsType(source, R.id.name2_box, "field 'name2Box'", LinearLayout.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.name3Box = Utils.findRequiredViewAsType(source, R.id.name3_box, "field 'name3Box'", LinearLayout.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu, "field 'fabu' and method 'onClick'");
    target.fabu = Utils.castView(view, R.id.fabu, "field 'fabu'", LinearLayout.class);
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRecycylerview = Utils.findRequiredViewAsType(source, R.id.img_recycylerview1, "field 'imgRecycylerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_btn, "field 'photoBtn' and method 'onClick'");
    target.photoBtn = Utils.castView(view, R.id.photo_btn, "field 'photoBtn'", TextView.class);
    photoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close2, "field 'close2' and method 'onClick'");
    target.close2 = Utils.castView(view, R.id.close2, "field 'close2'", ImageView.class);
    close2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close22, "field 'close22' and method 'onClick'");
    target.close22 = Utils.castView(view, R.id.close22, "field 'close22'", ImageView.class);
    close22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close3, "field 'close3' and method 'onClick'");
    target.close3 = Utils.castView(view, R.id.close3, "field 'close3'", ImageView.class);
    close3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.name22 = Utils.findRequiredViewAsType(source, R.id.name22, "field 'name22'", TextView.class);
    target.name22Box = Utils.findRequiredViewAsType(source, R.id.name22_box, "field 'name22Box'", LinearLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onClick'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onClick'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    quxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'videoBtn' and method 'onClick'");
    target.videoBtn = Utils.castView(view, R.id.video_btn, "field 'videoBtn'", TextView.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    target.preView = Utils.findRequiredViewAsType(source, R.id.pre_view, "field 'preView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pre_view_button, "field 'preViewButton' and method 'onClick'");
    target.preViewButton = Utils.castView(view, R.id.pre_view_button, "field 'preViewButton'", ImageView.class);
    preViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_close, "field 'videoClose' and method 'onClick'");
    target.videoClose = Utils.castView(view, R.id.video_close, "field 'videoClose'", ImageView.class);
    videoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoBox = Utils.findRequiredViewAsType(source, R.id.video_box, "field 'videoBox'", CardView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fabulayout = Utils.findRequiredViewAsType(source, R.id.fabulayout, "field 'fabulayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name1Box = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btnDw = null;
    target.btnLook = null;
    target.imgBox = null;
    target.htBox = null;
    target.close = null;
    target.name1 = null;
    target.name2Box = null;
    target.name2 = null;
    target.name3Box = null;
    target.name3 = null;
    target.etContent = null;
    target.fabu = null;
    target.imgRecycylerview = null;
    target.cancelBtn = null;
    target.photoBtn = null;
    target.back = null;
    target.list1 = null;
    target.list2 = null;
    target.close2 = null;
    target.close22 = null;
    target.close3 = null;
    target.position = null;
    target.name22 = null;
    target.name22Box = null;
    target.searchText = null;
    target.queding = null;
    target.quxiao = null;
    target.videoBtn = null;
    target.videoView = null;
    target.preView = null;
    target.preViewButton = null;
    target.videoClose = null;
    target.videoBox = null;
    target.name = null;
    target.fabulayout = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btnDwView.setOnClickListener(null);
    btnDwView = null;
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    imgBoxView.setOnClickListener(null);
    imgBoxView = null;
    htBoxView.setOnClickListener(null);
    htBoxView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    photoBtnView.setOnClickListener(null);
    photoBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    close2View.setOnClickListener(null);
    close2View = null;
    close22View.setOnClickListener(null);
    close22View = null;
    close3View.setOnClickListener(null);
    close3View = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    preViewButtonView.setOnClickListener(null);
    preViewButtonView = null;
    videoCloseView.setOnClickListener(null);
    videoCloseView = null;
  }
}
