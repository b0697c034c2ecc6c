/*
 * Binds the main screen's views into MainActivity's fields and routes clicks on ten views to the
 * activity's single onClick(View) handler. The constructor looks up every view by its resource id
 * under a root view, casts it and stores it on the activity. Views that also take clicks are kept
 * in this object's own fields so that unbind can later detach their listeners. unbind() must run
 * at most once: it clears the activity's view fields and removes every listener that the
 * constructor installed.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orient.tea.barragephoto.ui.BarrageView;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.view.MiniBarrageViewLayout;

/**
 * Holds the activity only between construction and unbind; every click listener below captures the
 * constructor's final target parameter, not this field.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads this as the sign that the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * Each of these ten fields keeps a clickable view only so that unbind can reset its listener;
   * for btn1, tipBox1, btn2 and tipBox2 this is the only reference, because the activity gets no
   * field for them.
   */
  private View radioFinderView;

  private View rlExpansionView;

  private View rlSquareView;

  private View rlChatView;

  private View rlMessageView;

  private View rlMineView;

  private View btn1View;

  private View tipBox1View;

  private View btn2View;

  private View tipBox2View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Stored before any lookup so that unbind can later reach the activity through this field.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted description only names the field in that error message.
    target.frameLayoutMain = Utils.findRequiredViewAsType(source, R.id.frameLayout_main, "field 'frameLayoutMain'", FrameLayout.class);
    target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", RadioButton.class);
    // This view is fetched and cast in two steps, because besides being stored on the activity it
    // is also kept locally and given a listener.
    view = Utils.findRequiredView(source, R.id.radio_finder, "field 'radioFinder' and method 'onClick'");
    target.radioFinder = Utils.castView(view, R.id.radio_finder, "field 'radioFinder'", RadioButton.class);
    radioFinderView = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous one is still
    // being handled; doClick then forwards the view, so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioShequ = Utils.findRequiredViewAsType(source, R.id.radio_shequ, "field 'radioShequ'", RadioButton.class);
    target.radioMessage = Utils.findRequiredViewAsType(source, R.id.radio_message, "field 'radioMessage'", RadioButton.class);
    target.radioCenter = Utils.findRequiredViewAsType(source, R.id.radio_center, "field 'radioCenter'", RadioButton.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'barrageView'", BarrageView.class);
    target.radioMessageOne = Utils.findRequiredViewAsType(source, R.id.radio_message_one, "field 'radioMessageOne'", ConstraintLayout.class);
    target.unreadHomeTips = Utils.findRequiredViewAsType(source, R.id.unread_home_tips, "field 'unreadHomeTips'", CircularImage.class);
    target.mMiniBarrageViewLayout = Utils.findRequiredViewAsType(source, R.id.mini_bv_layout, "field 'mMiniBarrageViewLayout'", MiniBarrageViewLayout.class);
    target.radioHomePage = Utils.findRequiredViewAsType(source, R.id.radio_home_page, "field 'radioHomePage'", RadioButton.class);
    target.unreadMyTips = Utils.findRequiredViewAsType(source, R.id.unread_my_tips, "field 'unreadMyTips'", CircularImage.class);
    target.radioMessageTwo = Utils.findRequiredViewAsType(source, R.id.radio_message_two, "field 'radioMessageTwo'", ConstraintLayout.class);
    target.ivExpansion = Utils.findRequiredViewAsType(source, R.id.iv_expansion, "field 'ivExpansion'", ImageView.class);
    target.ivExpansionGif = Utils.findRequiredViewAsType(source, R.id.iv_expansion_gif, "field 'ivExpansionGif'", ImageView.class);
    target.ivSquare = Utils.findRequiredViewAsType(source, R.id.iv_square, "field 'ivSquare'", ImageView.class);
    target.ivSquareGif = Utils.findRequiredViewAsType(source, R.id.iv_square_gif, "field 'ivSquareGif'", ImageView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.ivChatGif = Utils.findRequiredViewAsType(source, R.id.iv_chat_gif, "field 'ivChatGif'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivMessageGif = Utils.findRequiredViewAsType(source, R.id.iv_message_gif, "field 'ivMessageGif'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.ivMineGif = Utils.findRequiredViewAsType(source, R.id.iv_mine_gif, "field 'ivMineGif'", ImageView.class);
    target.ivExpansionSelect = Utils.findRequiredViewAsType(source, R.id.iv_expansion_select, "field 'ivExpansionSelect'", ImageView.class);
    // The five tab containers (expansion, square, chat, message, mine) follow the same pattern as
    // radioFinder: stored on the activity, kept here, and wired to onClick.
    view = Utils.findRequiredView(source, R.id.rl_expansion, "field 'rlExpansion' and method 'onClick'");
    target.rlExpansion = Utils.castView(view, R.id.rl_expansion, "field 'rlExpansion'", RelativeLayout.class);
    rlExpansionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSquareSelect = Utils.findRequiredViewAsType(source, R.id.iv_square_select, "field 'ivSquareSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_square, "field 'rlSquare' and method 'onClick'");
    target.rlSquare = Utils.castView(view, R.id.rl_square, "field 'rlSquare'", RelativeLayout.class);
    rlSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivChatSelect = Utils.findRequiredViewAsType(source, R.id.iv_chat_select, "field 'ivChatSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onClick'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    rlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMessageSelect = Utils.findRequiredViewAsType(source, R.id.iv_message_select, "field 'ivMessageSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMineSelect = Utils.findRequiredViewAsType(source, R.id.iv_mine_select, "field 'ivMineSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onClick'");
    target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMessageCount = Utils.findRequiredViewAsType(source, R.id.rl_message_count, "field 'rlMessageCount'", RelativeLayout.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    // Bound for its click only: the activity has no field for this view, and the same is true for
    // tip_box1, btn2 and tip_box2 below.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_box1, "method 'onClick'");
    tipBox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_box2, "method 'onClick'");
    tipBox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first, because the field is nulled before the activity's views
    // are cleared.
    MainActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's 35 view fields lets the activity drop its references to the view
    // tree; code that touches these fields after unbind will see null.
    target.frameLayoutMain = null;
    target.radioHome = null;
    target.radioFinder = null;
    target.radioShequ = null;
    target.radioMessage = null;
    target.radioCenter = null;
    target.barrageView = null;
    target.radioMessageOne = null;
    target.unreadHomeTips = null;
    target.mMiniBarrageViewLayout = null;
    target.radioHomePage = null;
    target.unreadMyTips = null;
    target.radioMessageTwo = null;
    target.ivExpansion = null;
    target.ivExpansionGif = null;
    target.ivSquare = null;
    target.ivSquareGif = null;
    target.ivChat = null;
    target.ivChatGif = null;
    target.ivMessage = null;
    target.ivMessageGif = null;
    target.ivMine = null;
    target.ivMineGif = null;
    target.ivExpansionSelect = null;
    target.rlExpansion = null;
    target.ivSquareSelect = null;
    target.rlSquare = null;
    target.ivChatSelect = null;
    target.rlChat = null;
    target.ivMessageSelect = null;
    target.rlMessage = null;
    target.ivMineSelect = null;
    target.rlMine = null;
    target.rlMessageCount = null;
    target.tvMessageCount = null;

    // Each listener captures the activity, so resetting it to null breaks that reference from the
    // view; the local field is then cleared as well.
    radioFinderView.setOnClickListener(null);
    radioFinderView = null;
    rlExpansionView.setOnClickListener(null);
    rlExpansionView = null;
    rlSquareView.setOnClickListener(null);
    rlSquareView = null;
    rlChatView.setOnClickListener(null);
    rlChatView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    tipBox1View.setOnClickListener(null);
    tipBox1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    tipBox2View.setOnClickListener(null);
    tipBox2View = null;
  }
}
