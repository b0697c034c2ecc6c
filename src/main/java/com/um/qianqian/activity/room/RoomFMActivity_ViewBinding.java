/*
 * Binds the views of the FM room screen to fields of a RoomFMActivity and routes clicks on twelve
 * of them to its single onClick(View) method, using the ButterKnife helpers. The constructor lets
 * the base binding attach its own views first. It then looks up each id in the source view, casts
 * it where the field has a specific type, and wraps each clickable view in a debouncing listener.
 * Clickable views are also kept in this object's own fields so that unbind can later strip their
 * listeners. unbind may run only once: it clears the activity's fields, detaches the listeners,
 * then hands off to the base unbind.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

public class RoomFMActivity_ViewBinding extends RoomBaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RoomFMActivity target;

  /**
   * Each View field below holds a view that was given a click listener. It is kept only so unbind
   * can remove that listener and is not read anywhere else in this class.
   */
  private View viewFmroomLianmai;

  private View viewShouhu;

  private View viewRenwu;

  private View viewTingtong;

  private View viewGuaduan;

  private View viewShouqi;

  private View viewYuyinBox;

  private View viewFmStart;

  private View viewFmQiquan;

  private View viewImgRoomHeadZhu;

  private View viewRentou;

  private View viewLianmaiBox;

  /**
   * Convenience form that binds against the whole activity window: the decor view is the root, so
   * an id anywhere in the window's hierarchy can be found.
   */
  @UiThread
  public RoomFMActivity_ViewBinding(RoomFMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding pass. The source must contain every id listed here, because each lookup is
   * required and throws an IllegalStateException naming the field or method when a view is absent
   * or has the wrong type.
   */
  @UiThread
  public RoomFMActivity_ViewBinding(final RoomFMActivity target, View source) {
    // Base bindings run first, so the fields handled by RoomBaseActivity_ViewBinding are set
    // before this subclass adds its own.
    super(target, source);

    this.target = target;

    // Reused scratch variable: each clickable view is first found as a plain View, then assigned
    // to the activity field, the listener-tracking field and the listener, so all three refer to
    // the same object.
    View view;
    target.view_maikefeng = Utils.findRequiredView(source, R.id.view_maikefeng, "field 'view_maikefeng'");
    view = Utils.findRequiredView(source, R.id.view_fmroom_lianmai, "field 'view_fmroom_lianmai' and method 'onClick'");
    target.view_fmroom_lianmai = view;
    viewFmroomLianmai = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the views
    // apart by the id of v. The debouncing base class filters out repeated rapid clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_room_shagnmai = Utils.findRequiredView(source, R.id.view_room_shagnmai, "field 'view_room_shagnmai'");
    view = Utils.findRequiredView(source, R.id.view_shouhu, "field 'view_shouhu' and method 'onClick'");
    target.view_shouhu = view;
    viewShouhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_renwu, "field 'view_renwu' and method 'onClick'");
    target.view_renwu = view;
    viewRenwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fm_shouhu = Utils.findRequiredView(source, R.id.fm_shouhu, "field 'fm_shouhu'");
    target.view_dianhua = Utils.findRequiredView(source, R.id.view_dianhua, "field 'view_dianhua'");
    view = Utils.findRequiredView(source, R.id.view_tingtong, "field 'view_tingtong' and method 'onClick'");
    // castView checks that the view already found is a CircularImage. The listener is set on the
    // uncast reference, but it is the same instance.
    target.view_tingtong = Utils.castView(view, R.id.view_tingtong, "field 'view_tingtong'", CircularImage.class);
    viewTingtong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_guaduan, "field 'view_guaduan' and method 'onClick'");
    target.view_guaduan = Utils.castView(view, R.id.view_guaduan, "field 'view_guaduan'", CircularImage.class);
    viewGuaduan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_shouqi, "field 'view_shouqi' and method 'onClick'");
    target.view_shouqi = Utils.castView(view, R.id.view_shouqi, "field 'view_shouqi'", CircularImage.class);
    viewShouqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The display-only views from here to the next clickable one use findRequiredViewAsType, which
    // does the lookup and the cast in one step and sets no listener.
    target.img_fm_lianmai = Utils.findRequiredViewAsType(source, R.id.img_fm_lianmai, "field 'img_fm_lianmai'", CircularImage.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.viewCollection = Utils.findRequiredView(source, R.id.viewCollection, "field 'viewCollection'");
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", CircularImage.class);
    target.tv_lm_name = Utils.findRequiredViewAsType(source, R.id.tv_lm_name, "field 'tv_lm_name'", TextView.class);
    target.tv_lmzt = Utils.findRequiredViewAsType(source, R.id.tv_lmzt, "field 'tv_lmzt'", TextView.class);
    target.tv_jsq = Utils.findRequiredViewAsType(source, R.id.tv_jsq, "field 'tv_jsq'", Chronometer.class);
    target.tv_fm_lianmai = Utils.findRequiredViewAsType(source, R.id.tv_fm_lianmai, "field 'tv_fm_lianmai'", TextView.class);
    target.textNametome = Utils.findRequiredViewAsType(source, R.id.textNametome, "field 'textNametome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuyin_box, "field 'yuyin_box' and method 'onClick'");
    target.yuyin_box = Utils.castView(view, R.id.yuyin_box, "field 'yuyin_box'", RelativeLayout.class);
    viewYuyinBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pk views are all required as well, so the layout must contain every pk id or binding
    // fails.
    target.pkTime = Utils.findRequiredViewAsType(source, R.id.pk_time, "field 'pkTime'", TextView.class);
    target.pkHead1 = Utils.findRequiredViewAsType(source, R.id.pk_head1, "field 'pkHead1'", CircularImage.class);
    target.pkImg = Utils.findRequiredViewAsType(source, R.id.pk_img, "field 'pkImg'", ImageView.class);
    target.pkHead2 = Utils.findRequiredViewAsType(source, R.id.pk_head2, "field 'pkHead2'", CircularImage.class);
    target.pkPro = Utils.findRequiredViewAsType(source, R.id.pk_pro, "field 'pkPro'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fm_start, "field 'fmStart' and method 'onClick'");
    target.fmStart = Utils.castView(view, R.id.fm_start, "field 'fmStart'", ImageView.class);
    viewFmStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_qiquan, "field 'fmQiquan' and method 'onClick'");
    target.fmQiquan = Utils.castView(view, R.id.fm_qiquan, "field 'fmQiquan'", ImageView.class);
    viewFmQiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pkBox = Utils.findRequiredViewAsType(source, R.id.pk_box, "field 'pkBox'", LinearLayout.class);
    target.pkName1 = Utils.findRequiredViewAsType(source, R.id.pk_name1, "field 'pkName1'", TextView.class);
    target.pkName2 = Utils.findRequiredViewAsType(source, R.id.pk_name2, "field 'pkName2'", TextView.class);
    target.pkNum1 = Utils.findRequiredViewAsType(source, R.id.pk_num1, "field 'pkNum1'", TextView.class);
    target.pkNum2 = Utils.findRequiredViewAsType(source, R.id.pk_num2, "field 'pkNum2'", TextView.class);
    target.pkWinHead2 = Utils.findRequiredViewAsType(source, R.id.pk_win_head2, "field 'pkWinHead2'", CircularImage.class);
    target.pkWinTip1 = Utils.findRequiredViewAsType(source, R.id.pk_win_tip1, "field 'pkWinTip1'", ImageView.class);
    target.pkWinHead1 = Utils.findRequiredViewAsType(source, R.id.pk_win_head1, "field 'pkWinHead1'", CircularImage.class);
    target.pkWinTip2 = Utils.findRequiredViewAsType(source, R.id.pk_win_tip2, "field 'pkWinTip2'", ImageView.class);
    target.pkWinBox = Utils.findRequiredViewAsType(source, R.id.pk_win_box, "field 'pkWinBox'", RelativeLayout.class);
    target.pkLeftWin = Utils.findRequiredViewAsType(source, R.id.pk_left_win, "field 'pkLeftWin'", ImageView.class);
    target.pkRightWin = Utils.findRequiredViewAsType(source, R.id.pk_right_win, "field 'pkRightWin'", ImageView.class);
    target.fmLive = Utils.findRequiredViewAsType(source, R.id.fm_live, "field 'fmLive'", ImageView.class);
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
    // These three views have no activity field, and their description string names only the
    // method. The reference lives only in viewImgRoomHeadZhu and the two fields after it, so
    // unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.img_room_head_zhu, "method 'onClick'");
    viewImgRoomHeadZhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rentou, "method 'onClick'");
    viewRentou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianmai_box, "method 'onClick'");
    viewLianmaiBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases all references to the activity held through its views and listeners. A second call
   * throws because target is already null.
   */
  @Override
  public void unbind() {
    RoomFMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call hits the guard above.
    this.target = null;

    // Every activity field set in the constructor is nulled here, including those whose views also
    // carry listeners. The three method-only views have no activity field to clear.
    target.view_maikefeng = null;
    target.view_fmroom_lianmai = null;
    target.view_room_shagnmai = null;
    target.view_shouhu = null;
    target.view_renwu = null;
    target.fm_shouhu = null;
    target.view_dianhua = null;
    target.view_tingtong = null;
    target.view_guaduan = null;
    target.view_shouqi = null;
    target.img_fm_lianmai = null;
    target.imgBack = null;
    target.viewCollection = null;
    target.img_head = null;
    target.tv_lm_name = null;
    target.tv_lmzt = null;
    target.tv_jsq = null;
    target.tv_fm_lianmai = null;
    target.textNametome = null;
    target.yuyin_box = null;
    target.pkTime = null;
    target.pkHead1 = null;
    target.pkImg = null;
    target.pkHead2 = null;
    target.pkPro = null;
    target.fmStart = null;
    target.fmQiquan = null;
    target.pkBox = null;
    target.pkName1 = null;
    target.pkName2 = null;
    target.pkNum1 = null;
    target.pkNum2 = null;
    target.pkWinHead2 = null;
    target.pkWinTip1 = null;
    target.pkWinHead1 = null;
    target.pkWinTip2 = null;
    target.pkWinBox = null;
    target.pkLeftWin = null;
    target.pkRightWin = null;
    target.fmLive = null;
    target.mChronometer = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view tree.
    viewFmroomLianmai.setOnClickListener(null);
    viewFmroomLianmai = null;
    viewShouhu.setOnClickListener(null);
    viewShouhu = null;
    viewRenwu.setOnClickListener(null);
    viewRenwu = null;
    viewTingtong.setOnClickListener(null);
    viewTingtong = null;
    viewGuaduan.setOnClickListener(null);
    viewGuaduan = null;
    viewShouqi.setOnClickListener(null);
    viewShouqi = null;
    viewYuyinBox.setOnClickListener(null);
    viewYuyinBox = null;
    viewFmStart.setOnClickListener(null);
    viewFmStart = null;
    viewFmQiquan.setOnClickListener(null);
    viewFmQiquan = null;
    viewImgRoomHeadZhu.setOnClickListener(null);
    viewImgRoomHeadZhu = null;
    viewRentou.setOnClickListener(null);
    viewRentou = null;
    viewLianmaiBox.setOnClickListener(null);
    viewLianmaiBox = null;

    // Base unbind runs last, the reverse of the constructor, which ran the base first, so the base
    // binding does its own cleanup after this subclass is done.
    super.unbind();
  }
}
