/*
 * Connects a RoomBaseActivity to the views of its window. The constructor finds eight views by id
 * and stores them, cast to their types, in the activity's fields. It then finds 35 more views and
 * gives each a debouncing click listener that passes the tapped view to the activity's
 * onViewClicked. Those 35 views are kept in this object's own fields, because the activity has no
 * field for them, so that unbind can detach their listeners. unbind clears the activity's fields,
 * removes every listener and drops the stored views. The target field doubles as the flag that
 * makes a second unbind fail.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.um.qianqian.R;

/**
 * One instance serves one activity for a single bind and unbind cycle; it cannot be reused after
 * unbind, because target then stays null.
 */
public class RoomBaseActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; unbind checks it to detect a repeated call.
   */
  private RoomBaseActivity target;

  /**
   * This and each following view field hold a view that got a click listener in the constructor,
   * so unbind can reach it again without a second lookup.
   */
  private View viewImg1;

  private View viewImg6;

  private View viewImg7;

  private View viewImg9;

  private View viewImg2;

  private View viewImg5;

  private View viewImg3;

  private View viewImg4;

  private View viewImgLast;

  private View viewImgBack;

  private View viewViewGonggao;

  private View viewViewRenshu;

  private View viewViewRentou;

  private View viewImgShangmai;

  private View viewImgTing;

  private View viewImgBimai;

  private View viewImgAdd;

  private View viewImgGift;

  private View viewImgMessage;

  private View viewLayoutLiatian;

  private View viewJpKey;

  private View viewBiaoqing;

  private View viewTextNum;

  private View viewViewCollection;

  private View viewTextRight;

  private View viewImgFenxiang;

  private View viewCannel;

  private View viewClose;

  private View viewOk;

  private View viewViewTop;

  private View viewViewEnmojiTop;

  private View viewViewYinyueku;

  private View viewZpCannel;

  private View viewZpOk;

  private View viewZpBox;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the activity's layout must already be in the window, or the first required lookup fails.
   */
  @UiThread
  public RoomBaseActivity_ViewBinding(RoomBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and each required lookup throws if its id is missing under
   * source; a failure partway leaves the earlier fields and listeners already set on target.
   */
  @UiThread
  public RoomBaseActivity_ViewBinding(final RoomBaseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is stored in the matching field and then given its
    // listener.
    View view;
    // Fails if the view with this id is not a RangeSeekBar; the quoted text only names the field
    // in the error message.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", RangeSeekBar.class);
    target.textMusicName = Utils.findRequiredViewAsType(source, R.id.textMusicName, "field 'textMusicName'", TextView.class);
    // Bound as a ViewPager, so the layout's view with this id must be one, whatever the field name
    // suggests.
    target.recyclerMusic = Utils.findRequiredViewAsType(source, R.id.recyclerMusic, "field 'recyclerMusic'", ViewPager.class);
    target.imgLiebiao = Utils.findRequiredViewAsType(source, R.id.imgLiebiao, "field 'imgLiebiao'", ImageView.class);
    target.imgXunhuan = Utils.findRequiredViewAsType(source, R.id.imgXunhuan, "field 'imgXunhuan'", ImageView.class);
    target.imgFront = Utils.findRequiredViewAsType(source, R.id.imgFront, "field 'imgFront'", ImageView.class);
    target.imgStop = Utils.findRequiredViewAsType(source, R.id.imgStop, "field 'imgStop'", ImageView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.imgNext, "field 'imgNext'", ImageView.class);
    // Typed only as View because nothing but setOnClickListener is called on it; the quoted text
    // names the handler in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onViewClicked'");
    viewImg1 = view;
    // ButterKnife's debouncing listener ignores clicks until a reset posted to the main thread has
    // run, and that flag is shared by all such listeners, so two fast taps, even on two different
    // views here, reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method and passes itself, so the activity must tell
        // the views apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "method 'onViewClicked'");
    viewImg6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img7, "method 'onViewClicked'");
    viewImg7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img9, "method 'onViewClicked'");
    viewImg9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onViewClicked'");
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "method 'onViewClicked'");
    viewImg5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'onViewClicked'");
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'onViewClicked'");
    viewImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last, "method 'onViewClicked'");
    viewImgLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // setOnClickListener also marks the view as clickable, so even a plain container with this id
    // starts taking touches.
    view = Utils.findRequiredView(source, R.id.view_gonggao, "method 'onViewClicked'");
    viewViewGonggao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_renshu, "method 'onViewClicked'");
    viewViewRenshu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rentou, "method 'onViewClicked'");
    viewViewRentou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShangmai, "method 'onViewClicked'");
    viewImgShangmai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTing, "method 'onViewClicked'");
    viewImgTing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBimai, "method 'onViewClicked'");
    viewImgBimai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdd, "method 'onViewClicked'");
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGift, "method 'onViewClicked'");
    viewImgGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMessage, "method 'onViewClicked'");
    viewImgMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_liatian, "method 'onViewClicked'");
    viewLayoutLiatian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jp_key, "method 'onViewClicked'");
    viewJpKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.biaoqing, "method 'onViewClicked'");
    viewBiaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // text_num is bound like the images; nothing here limits which kinds of view send clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_num, "method 'onViewClicked'");
    viewTextNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCollection, "method 'onViewClicked'");
    viewViewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRight, "method 'onViewClicked'");
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fenxiang, "method 'onViewClicked'");
    viewImgFenxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cannel, "method 'onViewClicked'");
    viewCannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTop, "method 'onViewClicked'");
    viewViewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEnmojiTop, "method 'onViewClicked'");
    viewViewEnmojiTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_yinyueku, "method 'onViewClicked'");
    viewViewYinyueku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Adding a clickable view means adding a field, a block like this one and the matching two
    // lines in unbind; otherwise its listener stays attached after unbind.
    view = Utils.findRequiredView(source, R.id.zp_cannel, "method 'onViewClicked'");
    viewZpCannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zp_ok, "method 'onViewClicked'");
    viewZpOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener set up; unbind releases the views in this same order.
    view = Utils.findRequiredView(source, R.id.zp_box, "method 'onViewClicked'");
    viewZpBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before any other step, so a second unbind hits the check and
    // throws instead of clearing everything twice.
    RoomBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so code that runs after unbind and touches
    // them gets a NullPointerException.
    target.seekBar = null;
    target.textMusicName = null;
    target.recyclerMusic = null;
    target.imgLiebiao = null;
    target.imgXunhuan = null;
    target.imgFront = null;
    target.imgStop = null;
    target.imgNext = null;

    // Removing each listener drops the anonymous listener that captured target, so the view no
    // longer reaches the activity through it; nulling the field then releases the view from this
    // binding.
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg6.setOnClickListener(null);
    viewImg6 = null;
    viewImg7.setOnClickListener(null);
    viewImg7 = null;
    viewImg9.setOnClickListener(null);
    viewImg9 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg5.setOnClickListener(null);
    viewImg5 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewImg4.setOnClickListener(null);
    viewImg4 = null;
    viewImgLast.setOnClickListener(null);
    viewImgLast = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewViewGonggao.setOnClickListener(null);
    viewViewGonggao = null;
    viewViewRenshu.setOnClickListener(null);
    viewViewRenshu = null;
    viewViewRentou.setOnClickListener(null);
    viewViewRentou = null;
    viewImgShangmai.setOnClickListener(null);
    viewImgShangmai = null;
    viewImgTing.setOnClickListener(null);
    viewImgTing = null;
    viewImgBimai.setOnClickListener(null);
    viewImgBimai = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewImgGift.setOnClickListener(null);
    viewImgGift = null;
    viewImgMessage.setOnClickListener(null);
    viewImgMessage = null;
    viewLayoutLiatian.setOnClickListener(null);
    viewLayoutLiatian = null;
    viewJpKey.setOnClickListener(null);
    viewJpKey = null;
    viewBiaoqing.setOnClickListener(null);
    viewBiaoqing = null;
    viewTextNum.setOnClickListener(null);
    viewTextNum = null;
    viewViewCollection.setOnClickListener(null);
    viewViewCollection = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewImgFenxiang.setOnClickListener(null);
    viewImgFenxiang = null;
    viewCannel.setOnClickListener(null);
    viewCannel = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewViewTop.setOnClickListener(null);
    viewViewTop = null;
    viewViewEnmojiTop.setOnClickListener(null);
    viewViewEnmojiTop = null;
    viewViewYinyueku.setOnClickListener(null);
    viewViewYinyueku = null;
    viewZpCannel.setOnClickListener(null);
    viewZpCannel = null;
    viewZpOk.setOnClickListener(null);
    viewZpOk = null;
    // Every view stored in the constructor is released by this point; one that was skipped would
    // keep its listener, and through it the activity.
    viewZpBox.setOnClickListener(null);
    viewZpBox = null;
  }
}
