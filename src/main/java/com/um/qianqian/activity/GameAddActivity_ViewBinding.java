/*
 * Binds the views of GameAddActivity's layout to the activity's fields, and sends taps on the
 * clickable ones to the activity's single onClick method. The constructor looks up each view by id
 * under a root view, checks its type and assigns it straight into the activity. For each clickable
 * view it also keeps its own reference and attaches a debouncing listener. unbind undoes this: it
 * clears the activity's fields, removes every listener it attached and drops its own references.
 * Create one binding per inflated layout on the main thread, and call unbind at most once
 * afterwards.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.view.RoundImageViewUtil;

/**
 * Holds the activity, plus its own reference to each view that was given a click listener. unbind
 * needs those references because it clears the activity's fields before it removes the listeners.
 */
public class GameAddActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind treats a null here as the sign that the bindings
   * were already cleared.
   */
  private GameAddActivity target;

  /**
   * Each of these fields mirrors a view that gets a click listener in the constructor. They exist
   * so that unbind can call setOnClickListener(null) on that view and then drop the reference.
   */
  private View qufuBoxView;
  private View changwanmoshiBoxView;
  private View shanchangjueseBoxView;
  private View duanweiBoxView;
  private View youxifenggeBoxView;
  private View fenluBoxView;
  private View youxinichengBoxView;
  private View qufuPopBoxCancelView;
  private View qufuPopBoxView;
  private View youxifenggePopBoxCancelView;
  private View youxifenggePopBoxView;
  private View duanweiPopBoxCancelView;
  private View duanweiPopBoxView;
  private View fenluPopBoxCancelView;
  private View fenluPopBoxView;
  private View youxifenggePopBoxSaveView;
  private View shanchangjuesePopBoxCancelView;
  private View shanchangjuesePopBoxSaveView;
  private View shanchangjuesePopBoxView;
  private View fenluPopBoxSaveView;
  private View youxinichengPopBoxCancelView;
  private View youxinichengPopBoxSaveView;
  private View youxinichengCloseView;
  private View youxinichengPopBoxView;
  private View jietuBox1View;
  private View jietuBox2View;
  private View jietu3BoxView;
  private View submitView;
  private View changwanmoshiPopBoxCancelView;
  private View changwanmoshiPopBoxView;
  private View gameDelView;
  private View mIvDeleteOneView;
  private View mIvDeleteTwoView;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found. Call
   * it only after the activity's content view is set, or the required lookups throw.
   */
  @UiThread
  public GameAddActivity_ViewBinding(GameAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameAddActivity_ViewBinding(final GameAddActivity target, View source) {
    // Stored first so that unbind can later clear the activity, since every lookup below writes
    // into target directly.
    this.target = target;

    // Reused for each clickable view. It holds the found View just long enough to cast it,
    // remember it and attach the listener.
    View view;
    // Plain lookups like this give the activity a typed reference and nothing more. If
    // R.id.game_bg is missing, or the view there is not an ImageView, the library throws
    // IllegalStateException. The message includes the quoted description "field 'gameBg'", so the
    // failure names the field.
    target.gameBg = Utils.findRequiredViewAsType(source, R.id.game_bg, "field 'gameBg'", ImageView.class);
    target.tvQufu = Utils.findRequiredViewAsType(source, R.id.tv_qufu, "field 'tvQufu'", TextView.class);
    // Clickable views take two steps. findRequiredView checks that the view exists, with a
    // description that names both the field and the onClick method. castView then checks the type,
    // so a missing view and a wrong-typed view produce different messages.
    view = Utils.findRequiredView(source, R.id.qufu_box, "field 'qufuBox' and method 'onClick'");
    target.qufuBox = Utils.castView(view, R.id.qufu_box, "field 'qufuBox'", RelativeLayout.class);
    // Kept here because unbind sets target.qufuBox to null before it removes listeners, and it
    // still has to reach this view.
    qufuBoxView = view;
    // The debouncing base class calls doClick only for a click it lets through. After one click it
    // ignores further clicks until the main thread runs the re-enable it posts. That flag is
    // shared by all such listeners, so a quick double tap, or two boxes tapped almost together,
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method and passes the tapped view.
        // target.onClick therefore has to tell the sources apart, for example by v.getId(); a tap
        // on this box arrives with v.getId() equal to R.id.qufu_box.
        target.onClick(v);
      }
    });
    target.tvChangwanmoshi = Utils.findRequiredViewAsType(source, R.id.tv_changwanmoshi, "field 'tvChangwanmoshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changwanmoshi_box, "field 'changwanmoshiBox' and method 'onClick'");
    target.changwanmoshiBox = Utils.castView(view, R.id.changwanmoshi_box, "field 'changwanmoshiBox'", RelativeLayout.class);
    changwanmoshiBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShanchangjuese = Utils.findRequiredViewAsType(source, R.id.tv_shanchangjuese, "field 'tvShanchangjuese'", TextView.class);
    // Each selection row follows the same pattern: a TextView that shows the value and a
    // RelativeLayout box that takes the tap. Only the box is clickable, so the TextView shows the
    // value but sends no events of its own.
    view = Utils.findRequiredView(source, R.id.shanchangjuese_box, "field 'shanchangjueseBox' and method 'onClick'");
    target.shanchangjueseBox = Utils.castView(view, R.id.shanchangjuese_box, "field 'shanchangjueseBox'", RelativeLayout.class);
    shanchangjueseBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDuanwei = Utils.findRequiredViewAsType(source, R.id.tv_duanwei, "field 'tvDuanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duanwei_box, "field 'duanweiBox' and method 'onClick'");
    target.duanweiBox = Utils.castView(view, R.id.duanwei_box, "field 'duanweiBox'", RelativeLayout.class);
    duanweiBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYouxifengge = Utils.findRequiredViewAsType(source, R.id.tv_youxifengge, "field 'tvYouxifengge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.youxifengge_box, "field 'youxifenggeBox' and method 'onClick'");
    target.youxifenggeBox = Utils.castView(view, R.id.youxifengge_box, "field 'youxifenggeBox'", RelativeLayout.class);
    youxifenggeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFenlu = Utils.findRequiredViewAsType(source, R.id.tv_fenlu, "field 'tvFenlu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fenlu_box, "field 'fenluBox' and method 'onClick'");
    target.fenluBox = Utils.castView(view, R.id.fenlu_box, "field 'fenluBox'", RelativeLayout.class);
    fenluBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYouxinicheng = Utils.findRequiredViewAsType(source, R.id.tv_youxinicheng, "field 'tvYouxinicheng'", TextView.class);
    // The nickname row is set up like the other rows. Its input happens in the nickname pop box
    // with the edit field below, not in this row.
    view = Utils.findRequiredView(source, R.id.youxinicheng_box, "field 'youxinichengBox' and method 'onClick'");
    target.youxinichengBox = Utils.castView(view, R.id.youxinicheng_box, "field 'youxinichengBox'", RelativeLayout.class);
    youxinichengBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pop box cancel controls are TextViews, not layouts. castView rejects any other type with
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.qufu_pop_box_cancel, "field 'qufuPopBoxCancel' and method 'onClick'");
    target.qufuPopBoxCancel = Utils.castView(view, R.id.qufu_pop_box_cancel, "field 'qufuPopBoxCancel'", TextView.class);
    qufuPopBoxCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pop box lists are only looked up here and get no listener. Taps on list items never
    // reach onClick through this binding.
    target.qufuPopBoxList = Utils.findRequiredViewAsType(source, R.id.qufu_pop_box_list, "field 'qufuPopBoxList'", RecyclerView.class);
    // The pop box container is clickable too. A tap on it that no clickable child handles also
    // reaches onClick, with v.getId() equal to R.id.qufu_pop_box, so onClick must tell it apart
    // from the cancel control.
    view = Utils.findRequiredView(source, R.id.qufu_pop_box, "field 'qufuPopBox' and method 'onClick'");
    target.qufuPopBox = Utils.castView(view, R.id.qufu_pop_box, "field 'qufuPopBox'", RelativeLayout.class);
    qufuPopBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youxifengge_pop_box_cancel, "field 'youxifenggePopBoxCancel' and method 'onClick'");
    target.youxifenggePopBoxCancel = Utils.castView(view, R.id.youxifengge_pop_box_cancel, "field 'youxifenggePopBoxCancel'", TextView.class);
    youxifenggePopBoxCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.youxifenggePopBoxList = Utils.findRequiredViewAsType(source, R.id.youxifengge_pop_box_list, "field 'youxifenggePopBoxList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.youxifengge_pop_box, "field 'youxifenggePopBox' and method 'onClick'");
    target.youxifenggePopBox = Utils.castView(view, R.id.youxifengge_pop_box, "field 'youxifenggePopBox'", RelativeLayout.class);
    youxifenggePopBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The duanwei pop box, like qufu, is bound with only a cancel control, a list and the
    // clickable container.
    view = Utils.findRequiredView(source, R.id.duanwei_pop_box_cancel, "field 'duanweiPopBoxCancel' and method 'onClick'");
    target.duanweiPopBoxCancel = Utils.castView(view, R.id.duanwei_pop_box_cancel, "field 'duanweiPopBoxCancel'", TextView.class);
    duanweiPopBoxCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.duanweiPopBoxList = Utils.findRequiredViewAsType(source, R.id.duanwei_pop_box_list, "field 'duanweiPopBoxList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.duanwei_pop_box, "field 'duanweiPopBox' and method 'onClick'");
    target.duanweiPopBox = Utils.castView(view, R.id.duanwei_pop_box, "field 'duanweiPopBox'", RelativeLayout.class);
    duanweiPopBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenlu_pop_box_cancel, "field 'fenluPopBoxCancel' and method 'onClick'");
    target.fenluPopBoxCancel = Utils.castView(view, R.id.fenlu_pop_box_cancel, "field 'fenluPopBoxCancel'", TextView.class);
    fenluPopBoxCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fenluPopBoxList = Utils.findRequiredViewAsType(source, R.id.fenlu_pop_box_list, "field 'fenluPopBoxList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fenlu_pop_box, "field 'fenluPopBox' and method 'onClick'");
    target.fenluPopBox = Utils.castView(view, R.id.fenlu_pop_box, "field 'fenluPopBox'", RelativeLayout.class);
    fenluPopBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Some pop boxes get a save control here and others do not. youxifengge, shanchangjuese, fenlu
    // and youxinicheng each have one, while qufu, duanwei and changwanmoshi have only cancel.
    view = Utils.findRequiredView(source, R.id.youxifengge_pop_box_save, "field 'youxifenggePopBoxSave' and method 'onClick'");
    target.youxifenggePopBoxSave = Utils.castView(view, R.id.youxifengge_pop_box_save, "field 'youxifenggePopBoxSave'", TextView.class);
    youxifenggePopBoxSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanchangjuese_pop_box_cancel, "field 'shanchangjuesePopBoxCancel' and method 'onClick'");
    target.shanchangjuesePopBoxCancel = Utils.castView(view, R.id.shanchangjuese_pop_box_cancel, "field 'shanchangjuesePopBoxCancel'", TextView.class);
    shanchangjuesePopBoxCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanchangjuese_pop_box_save, "field 'shanchangjuesePopBoxSave' and method 'onClick'");
    target.shanchangjuesePopBoxSave = Utils.castView(view, R.id.shanchangjuese_pop_box_save, "field 'shanchangjuesePopBoxSave'", TextView.class);
    shanchangjuesePopBoxSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shanchangjuesePopBoxList = Utils.findRequiredViewAsType(source, R.id.shanchangjuese_pop_box_list, "field 'shanchangjuesePopBoxList'", RecyclerView.class);
    // As with the other pop boxes, the shanchangjuese container, its cancel and its save all send
    // their taps to the same onClick. That makes three separate ids for that method to tell apart
    // for this one pop box.
    view = Utils.findRequiredView(source, R.id.shanchangjuese_pop_box, "field 'shanchangjuesePopBox' and method 'onClick'");
    target.shanchangjuesePopBox = Utils.castView(view, R.id.shanchangjuese_pop_box, "field 'shanchangjuesePopBox'", RelativeLayout.class);
    shanchangjuesePopBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenlu_pop_box_save, "field 'fenluPopBoxSave' and method 'onClick'");
    target.fenluPopBoxSave = Utils.castView(view, R.id.fenlu_pop_box_save, "field 'fenluPopBoxSave'", TextView.class);
    fenluPopBoxSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The youxinicheng pop box is the only one with an input field and a separate close image, on
    // top of its cancel and save controls.
    view = Utils.findRequiredView(source, R.id.youxinicheng_pop_box_cancel, "field 'youxinichengPopBoxCancel' and method 'onClick'");
    target.youxinichengPopBoxCancel = Utils.castView(view, R.id.youxinicheng_pop_box_cancel, "field 'youxinichengPopBoxCancel'", TextView.class);
    youxinichengPopBoxCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youxinicheng_pop_box_save, "field 'youxinichengPopBoxSave' and method 'onClick'");
    target.youxinichengPopBoxSave = Utils.castView(view, R.id.youxinicheng_pop_box_save, "field 'youxinichengPopBoxSave'", TextView.class);
    youxinichengPopBoxSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text field is bound without any listener, so typing in it never reaches onClick; only
    // the save, cancel and close controls around it do.
    target.etYouxinicheng = Utils.findRequiredViewAsType(source, R.id.et_youxinicheng, "field 'etYouxinicheng'", EditText.class);
    // The close control is an ImageView. Like every other view here it must exist in the layout,
    // or binding fails with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.youxinicheng_close, "field 'youxinichengClose' and method 'onClick'");
    target.youxinichengClose = Utils.castView(view, R.id.youxinicheng_close, "field 'youxinichengClose'", ImageView.class);
    youxinichengCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youxinicheng_pop_box, "field 'youxinichengPopBox' and method 'onClick'");
    target.youxinichengPopBox = Utils.castView(view, R.id.youxinicheng_pop_box, "field 'youxinichengPopBox'", RelativeLayout.class);
    youxinichengPopBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // jietu1 must be the project's RoundImageViewUtil type, or a subclass of it, at this id. The
    // surrounding box carries the click listener, not the image.
    target.jietu1 = Utils.findRequiredViewAsType(source, R.id.jietu1, "field 'jietu1'", RoundImageViewUtil.class);
    view = Utils.findRequiredView(source, R.id.jietu_box1, "field 'jietuBox1' and method 'onClick'");
    target.jietuBox1 = Utils.castView(view, R.id.jietu_box1, "field 'jietuBox1'", RelativeLayout.class);
    jietuBox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jietu2 = Utils.findRequiredViewAsType(source, R.id.jietu2, "field 'jietu2'", RoundImageViewUtil.class);
    view = Utils.findRequiredView(source, R.id.jietu_box2, "field 'jietuBox2' and method 'onClick'");
    target.jietuBox2 = Utils.castView(view, R.id.jietu_box2, "field 'jietuBox2'", RelativeLayout.class);
    jietuBox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jietu3 = Utils.findRequiredViewAsType(source, R.id.jietu3, "field 'jietu3'", RoundImageViewUtil.class);
    // The third box is looked up as jietu3_box, while the first two use jietu_box1 and jietu_box2.
    // Lookup is by exact id, so renaming any of them in the layout makes this line throw.
    view = Utils.findRequiredView(source, R.id.jietu3_box, "field 'jietu3Box' and method 'onClick'");
    target.jietu3Box = Utils.castView(view, R.id.jietu3_box, "field 'jietu3Box'", RelativeLayout.class);
    jietu3BoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit control is a TextView whose tap arrives at onClick with v.getId() equal to
    // R.id.submit.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The changwanmoshi pop box is set up after submit rather than next to the other pop boxes.
    // The lookups don't depend on one another, so the order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.changwanmoshi_pop_box_cancel, "field 'changwanmoshiPopBoxCancel' and method 'onClick'");
    target.changwanmoshiPopBoxCancel = Utils.castView(view, R.id.changwanmoshi_pop_box_cancel, "field 'changwanmoshiPopBoxCancel'", TextView.class);
    changwanmoshiPopBoxCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.changwanmoshiPopBoxList = Utils.findRequiredViewAsType(source, R.id.changwanmoshi_pop_box_list, "field 'changwanmoshiPopBoxList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.changwanmoshi_pop_box, "field 'changwanmoshiPopBox' and method 'onClick'");
    target.changwanmoshiPopBox = Utils.castView(view, R.id.changwanmoshi_pop_box, "field 'changwanmoshiPopBox'", RelativeLayout.class);
    changwanmoshiPopBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The delete image is bound like any other clickable view. What a tap on it does is decided
    // entirely in onClick.
    view = Utils.findRequiredView(source, R.id.game_del, "field 'gameDel' and method 'onClick'");
    target.gameDel = Utils.castView(view, R.id.game_del, "field 'gameDel'", ImageView.class);
    gameDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field names mIvDeleteOne and mIvDeleteTwo do not follow their ids iv_delete_card_one_bg
    // and iv_delete_card_two_bg. The id is what gets searched; the description string only feeds
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_delete_card_one_bg, "field 'mIvDeleteOne' and method 'onClick'");
    target.mIvDeleteOne = Utils.castView(view, R.id.iv_delete_card_one_bg, "field 'mIvDeleteOne'", ImageView.class);
    mIvDeleteOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_card_two_bg, "field 'mIvDeleteTwo' and method 'onClick'");
    target.mIvDeleteTwo = Utils.castView(view, R.id.iv_delete_card_two_bg, "field 'mIvDeleteTwo'", ImageView.class);
    mIvDeleteTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup gets no listener. It runs after all the others, so a missing tv_play_type
    // throws only after every earlier listener is attached, which leaves those listeners in place
    // with no binding object to remove them.
    target.mTvPlayType = Utils.findRequiredViewAsType(source, R.id.tv_play_type, "field 'mTvPlayType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the field can be set to null at once, before any other work,
    // while the rest of the method can still reach the activity.
    GameAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the activity sees null instead of views from a layout being
    // torn down. Activity code that runs after unbind has to check them for null.
    target.gameBg = null;
    target.tvQufu = null;
    target.qufuBox = null;
    target.tvChangwanmoshi = null;
    target.changwanmoshiBox = null;
    target.tvShanchangjuese = null;
    target.shanchangjueseBox = null;
    target.tvDuanwei = null;
    target.duanweiBox = null;
    target.tvYouxifengge = null;
    target.youxifenggeBox = null;
    target.tvFenlu = null;
    target.fenluBox = null;
    target.tvYouxinicheng = null;
    target.youxinichengBox = null;
    target.qufuPopBoxCancel = null;
    target.qufuPopBoxList = null;
    target.qufuPopBox = null;
    target.youxifenggePopBoxCancel = null;
    target.youxifenggePopBoxList = null;
    target.youxifenggePopBox = null;
    target.duanweiPopBoxCancel = null;
    target.duanweiPopBoxList = null;
    target.duanweiPopBox = null;
    target.fenluPopBoxCancel = null;
    target.fenluPopBoxList = null;
    target.fenluPopBox = null;
    target.youxifenggePopBoxSave = null;
    target.shanchangjuesePopBoxCancel = null;
    target.shanchangjuesePopBoxSave = null;
    target.shanchangjuesePopBoxList = null;
    target.shanchangjuesePopBox = null;
    target.fenluPopBoxSave = null;
    target.youxinichengPopBoxCancel = null;
    target.youxinichengPopBoxSave = null;
    target.etYouxinicheng = null;
    target.youxinichengClose = null;
    target.youxinichengPopBox = null;
    target.jietu1 = null;
    target.jietuBox1 = null;
    target.jietu2 = null;
    target.jietuBox2 = null;
    target.jietu3 = null;
    target.jietu3Box = null;
    target.submit = null;
    target.changwanmoshiPopBoxCancel = null;
    target.changwanmoshiPopBoxList = null;
    target.changwanmoshiPopBox = null;
    target.gameDel = null;
    target.mIvDeleteOne = null;
    target.mIvDeleteTwo = null;
    target.mTvPlayType = null;

    // Listeners are removed through this class's own references because the activity's fields are
    // already null. Each anonymous listener holds the final target, so removing it means the view
    // no longer keeps the activity reachable.
    qufuBoxView.setOnClickListener(null);
    // Setting the reference to null after removing the listener lets the view be garbage-collected
    // even while this binding object is still held.
    qufuBoxView = null;
    changwanmoshiBoxView.setOnClickListener(null);
    changwanmoshiBoxView = null;
    shanchangjueseBoxView.setOnClickListener(null);
    shanchangjueseBoxView = null;
    duanweiBoxView.setOnClickListener(null);
    duanweiBoxView = null;
    youxifenggeBoxView.setOnClickListener(null);
    youxifenggeBoxView = null;
    fenluBoxView.setOnClickListener(null);
    fenluBoxView = null;
    youxinichengBoxView.setOnClickListener(null);
    youxinichengBoxView = null;
    qufuPopBoxCancelView.setOnClickListener(null);
    qufuPopBoxCancelView = null;
    qufuPopBoxView.setOnClickListener(null);
    qufuPopBoxView = null;
    youxifenggePopBoxCancelView.setOnClickListener(null);
    youxifenggePopBoxCancelView = null;
    youxifenggePopBoxView.setOnClickListener(null);
    youxifenggePopBoxView = null;
    duanweiPopBoxCancelView.setOnClickListener(null);
    duanweiPopBoxCancelView = null;
    duanweiPopBoxView.setOnClickListener(null);
    duanweiPopBoxView = null;
    fenluPopBoxCancelView.setOnClickListener(null);
    fenluPopBoxCancelView = null;
    fenluPopBoxView.setOnClickListener(null);
    fenluPopBoxView = null;
    youxifenggePopBoxSaveView.setOnClickListener(null);
    youxifenggePopBoxSaveView = null;
    shanchangjuesePopBoxCancelView.setOnClickListener(null);
    shanchangjuesePopBoxCancelView = null;
    shanchangjuesePopBoxSaveView.setOnClickListener(null);
    shanchangjuesePopBoxSaveView = null;
    shanchangjuesePopBoxView.setOnClickListener(null);
    shanchangjuesePopBoxView = null;
    fenluPopBoxSaveView.setOnClickListener(null);
    fenluPopBoxSaveView = null;
    youxinichengPopBoxCancelView.setOnClickListener(null);
    youxinichengPopBoxCancelView = null;
    youxinichengPopBoxSaveView.setOnClickListener(null);
    youxinichengPopBoxSaveView = null;
    youxinichengCloseView.setOnClickListener(null);
    youxinichengCloseView = null;
    youxinichengPopBoxView.setOnClickListener(null);
    youxinichengPopBoxView = null;
    // The screenshot boxes are released the same way as the rows above, through their stored
    // references rather than the cleared activity fields.
    jietuBox1View.setOnClickListener(null);
    jietuBox1View = null;
    jietuBox2View.setOnClickListener(null);
    jietuBox2View = null;
    jietu3BoxView.setOnClickListener(null);
    jietu3BoxView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    changwanmoshiPopBoxCancelView.setOnClickListener(null);
    changwanmoshiPopBoxCancelView = null;
    changwanmoshiPopBoxView.setOnClickListener(null);
    changwanmoshiPopBoxView = null;
    gameDelView.setOnClickListener(null);
    gameDelView = null;
    mIvDeleteOneView.setOnClickListener(null);
    mIvDeleteOneView = null;
    // Each view that got a listener in the constructor is released here exactly once. A new
    // clickable view needs a matching field and a matching pair of lines here, or its listener
    // keeps pointing at the activity after unbind.
    mIvDeleteTwoView.setOnClickListener(null);
    mIvDeleteTwoView = null;
  }
}
