/*
 * Connects the layout of MainCenterFragment2 to its view fields and click handling through
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id in
 * the given root view, casts it to its declared type and stores it on the fragment. For clickable
 * views it also attaches a debouncing listener that forwards the click to the fragment's single
 * onViewClicked(View), and keeps the view in a private field here. unbind() must run at most once,
 * after the constructor, and reverses both steps: it nulls the fragment's fields and detaches
 * every listener this class installed.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the fragment plus one reference per view that received a click listener, so that unbind()
 * can later detach exactly those listeners without looking anything up again.
 */
public class MainCenterFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings are already
   * gone, and that is how a second unbind() call is detected.
   */
  private MainCenterFragment2 target;

  /**
   * Each of these fields refers to a view that got a DebouncingOnClickListener, whether or not the
   * fragment also has a field for it. unbind() relies on every one of them being non-null, which
   * holds because the constructor assigns all of them or throws first.
   */
  private View ivHeadView;
  private View xiugaiView;
  private View fenxiangView;
  private View moreView;
  private View bianjiView;
  private View gexBoxView;
  private View nlBoxView;
  private View xyBoxView;
  private View myShopView;
  private View guanzhuBoxView;
  private View fensiBoxView;
  private View fangkeBoxView;
  private View zujiBoxView;
  private View tvDongtaiBoxView;
  private View tvGuanyuwoBoxView;
  private View addBiaoqianView;
  private View tianxieView;
  private View shoudaoBoxView;
  private View songchuBoxView;
  private View liwuBoxView;
  private View yujianBoxView;
  /**
   * From here on, the views are bound only for clicks: the fragment has no field for them, so
   * these private references are the only handle used to remove their listeners in unbind().
   */
  private View layGuanzhufensiView;
  private View rlMoneyView;
  private View tvShoucangView;
  private View gameBoxCancelView;
  private View gameBoxView;
  private View tvWdfangjianView;
  private View luyinView;
  private View rltInviteFriendsView;
  private View rlSettingView;
  private View rlTaskView;
  private View rlLevelView;
  private View rlMyPackageView;

  /**
   * Must be called on the UI thread with the fragment's inflated root as source. If any listed id
   * is absent or has the wrong class, ButterKnife's Utils throws and the binding is left half
   * done, with some fragment fields set and no listeners on the later views.
   */
  @UiThread
  public MainCenterFragment2_ViewBinding(final MainCenterFragment2 target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup: it is found as a plain View, then cast for
    // the fragment field, stored for unbinding and given its listener.
    View view;
    // findRequiredView throws when the id is not under source; the quoted text names the field and
    // method so the exception message says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares a
    // different widget type for this id.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // Kept so unbind() can call setOnClickListener(null) on this exact view even after the
    // fragment's iv_head field has been cleared.
    ivHeadView = view;
    // DebouncingOnClickListener drops clicks that arrive before a reset it posts to the main
    // thread runs, so a double tap calls doClick once. Its enabled flag is shared by all
    // instances, so a click on one view briefly blocks the others as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler closes over the final constructor parameter rather than this.target, so it
        // still reaches the fragment after unbind() clears the field; removing the listener in
        // unbind() is what breaks that link.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no reference in this class.
    target.topImageBj = Utils.findRequiredViewAsType(source, R.id.top_image_bj, "field 'topImageBj'", ImageView.class);
    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.xiugai, "field 'xiugai' and method 'onViewClicked'");
    target.xiugai = Utils.castView(view, R.id.xiugai, "field 'xiugai'", ImageView.class);
    xiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onViewClicked'");
    target.fenxiang = Utils.castView(view, R.id.fenxiang, "field 'fenxiang'", TextView.class);
    fenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text_tioname = Utils.findRequiredViewAsType(source, R.id.text_tioname, "field 'text_tioname'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // Same pattern as the views above: lookup, cast, store, then listener. All clickable views in
    // this constructor send their clicks to the one onViewClicked, so the fragment tells them
    // apart by the View argument it receives.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Third-party widgets such as Banner, TagFlowLayout, SVGAImageView and SmartRefreshLayout are
    // type-checked the same way; a layout that uses another class for these ids fails here at bind
    // time rather than later at use.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewyouxikapian = Utils.findRequiredViewAsType(source, R.id.viewyouxikapian, "field 'viewyouxikapian'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tv_ID'", TextView.class);
    target.img_shiming = Utils.findRequiredViewAsType(source, R.id.img_shiming, "field 'img_shiming'", ImageView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'img_sex'", ImageView.class);
    target.tv_xingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_shengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tv_shengao'", TextView.class);
    target.tv_nianlin = Utils.findRequiredViewAsType(source, R.id.tv_nianlin, "field 'tv_nianlin'", TextView.class);
    target.lable_recyc1 = Utils.findRequiredViewAsType(source, R.id.lable_recyc1, "field 'lable_recyc1'", TagFlowLayout.class);
    target.view_liwu = Utils.findRequiredViewAsType(source, R.id.view_liwu, "field 'view_liwu'", TextView.class);
    target.dy_voice = Utils.findRequiredViewAsType(source, R.id.dy_voice, "field 'dy_voice'", LinearLayout.class);
    // bianji is a LinearLayout; a container can be cast and get a listener just like a single
    // widget.
    view = Utils.findRequiredView(source, R.id.bianji, "field 'bianji' and method 'onViewClicked'");
    target.bianji = Utils.castView(view, R.id.bianji, "field 'bianji'", LinearLayout.class);
    bianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gex_box, "field 'gexBox' and method 'onViewClicked'");
    target.gexBox = Utils.castView(view, R.id.gex_box, "field 'gexBox'", RelativeLayout.class);
    gexBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", LinearLayout.class);
    target.tvNl = Utils.findRequiredViewAsType(source, R.id.tv_nl, "field 'tvNl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nl_box, "field 'nlBox' and method 'onViewClicked'");
    target.nlBox = Utils.castView(view, R.id.nl_box, "field 'nlBox'", RelativeLayout.class);
    nlBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xy_box, "field 'xyBox' and method 'onViewClicked'");
    target.xyBox = Utils.castView(view, R.id.xy_box, "field 'xyBox'", RelativeLayout.class);
    xyBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shop, "field 'myShop' and method 'onViewClicked'");
    target.myShop = Utils.castView(view, R.id.my_shop, "field 'myShop'", ImageView.class);
    myShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu_box, "field 'guanzhuBox' and method 'onViewClicked'");
    target.guanzhuBox = Utils.castView(view, R.id.guanzhu_box, "field 'guanzhuBox'", LinearLayout.class);
    guanzhuBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFensishu = Utils.findRequiredViewAsType(source, R.id.tv_fensishu, "field 'tvFensishu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fensi_box, "field 'fensiBox' and method 'onViewClicked'");
    target.fensiBox = Utils.castView(view, R.id.fensi_box, "field 'fensiBox'", LinearLayout.class);
    fensiBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFangke = Utils.findRequiredViewAsType(source, R.id.tv_fangke, "field 'tvFangke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fangke_box, "field 'fangkeBox' and method 'onViewClicked'");
    target.fangkeBox = Utils.castView(view, R.id.fangke_box, "field 'fangkeBox'", LinearLayout.class);
    fangkeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZuji = Utils.findRequiredViewAsType(source, R.id.tv_zuji, "field 'tvZuji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zuji_box, "field 'zujiBox' and method 'onViewClicked'");
    target.zujiBox = Utils.castView(view, R.id.zuji_box, "field 'zujiBox'", LinearLayout.class);
    zujiBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id is bound as a TextView and made clickable; the fragment field and the stored view
    // refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_dongtai_box, "field 'tvDongtaiBox' and method 'onViewClicked'");
    target.tvDongtaiBox = Utils.castView(view, R.id.tv_dongtai_box, "field 'tvDongtaiBox'", TextView.class);
    tvDongtaiBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanyuwo_box, "field 'tvGuanyuwoBox' and method 'onViewClicked'");
    target.tvGuanyuwoBox = Utils.castView(view, R.id.tv_guanyuwo_box, "field 'tvGuanyuwoBox'", TextView.class);
    tvGuanyuwoBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", RecyclerView.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.box2, "field 'box2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_biaoqian, "field 'addBiaoqian' and method 'onViewClicked'");
    target.addBiaoqian = Utils.castView(view, R.id.add_biaoqian, "field 'addBiaoqian'", TextView.class);
    addBiaoqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYujian = Utils.findRequiredViewAsType(source, R.id.tv_yujian, "field 'tvYujian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tianxie, "field 'tianxie' and method 'onViewClicked'");
    target.tianxie = Utils.castView(view, R.id.tianxie, "field 'tianxie'", TextView.class);
    tianxieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.roomList = Utils.findRequiredViewAsType(source, R.id.room_list, "field 'roomList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shoudao_box, "field 'shoudaoBox' and method 'onViewClicked'");
    target.shoudaoBox = Utils.castView(view, R.id.shoudao_box, "field 'shoudaoBox'", TextView.class);
    shoudaoBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.songchu_box, "field 'songchuBox' and method 'onViewClicked'");
    target.songchuBox = Utils.castView(view, R.id.songchu_box, "field 'songchuBox'", TextView.class);
    songchuBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liwu_box, "field 'liwuBox' and method 'onViewClicked'");
    target.liwuBox = Utils.castView(view, R.id.liwu_box, "field 'liwuBox'", LinearLayout.class);
    liwuBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.liwusdList = Utils.findRequiredViewAsType(source, R.id.liwusd_list, "field 'liwusdList'", RecyclerView.class);
    target.liwuscList = Utils.findRequiredViewAsType(source, R.id.liwusc_list, "field 'liwuscList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.yujian_box, "field 'yujianBox' and method 'onViewClicked'");
    target.yujianBox = Utils.castView(view, R.id.yujian_box, "field 'yujianBox'", RelativeLayout.class);
    yujianBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two layouts have no listener and are only assigned to fields; the fragment decides
    // when to show them.
    target.rltNotData = Utils.findRequiredViewAsType(source, R.id.rlt_not_data, "field 'rltNotData'", RelativeLayout.class);
    target.rltNotLwData = Utils.findRequiredViewAsType(source, R.id.rlt_not_lw_data, "field 'rltNotLwData'", RelativeLayout.class);
    target.mImgHeart = Utils.findRequiredViewAsType(source, R.id.img_heart, "field 'mImgHeart'", ImageView.class);
    target.dyVoicePlay = Utils.findRequiredViewAsType(source, R.id.dy_voice_play, "field 'dyVoicePlay'", ImageView.class);
    target.txtVoiceStatus = Utils.findRequiredViewAsType(source, R.id.txt_voice_status, "field 'txtVoiceStatus'", TextView.class);
    target.voicePlay = Utils.findRequiredViewAsType(source, R.id.voice_play, "field 'voicePlay'", ImageView.class);
    target.imgBoLang = Utils.findRequiredViewAsType(source, R.id.img_bolang, "field 'imgBoLang'", ImageView.class);
    target.txtVoiceTime = Utils.findRequiredViewAsType(source, R.id.txt_voice_time, "field 'txtVoiceTime'", TextView.class);
    // The head frame is an SVGA animation view; binding it only stores the reference and starts no
    // playback.
    target.mIvHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeadFrame'", SVGAImageView.class);
    // The refresh container is the last field-only binding; after it come views that exist here
    // only to receive clicks.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description mentions only the method, because no fragment field is assigned; an
    // exception for a missing id names just onViewClicked.
    view = Utils.findRequiredView(source, R.id.lay_guanzhufensi, "method 'onViewClicked'");
    layGuanzhufensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only binding: the view is required and gets a listener, but its type is never
    // checked, since no cast is needed to call setOnClickListener.
    view = Utils.findRequiredView(source, R.id.rl_money, "method 'onViewClicked'");
    rlMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "method 'onViewClicked'");
    tvShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // game_box_cancel and game_box (below) are separate ids with separate listeners; both go to
    // onViewClicked and the fragment has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.game_box_cancel, "method 'onViewClicked'");
    gameBoxCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_box, "method 'onViewClicked'");
    gameBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdfangjian, "method 'onViewClicked'");
    tvWdfangjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.luyin, "method 'onViewClicked'");
    luyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_invite_friends, "method 'onViewClicked'");
    rltInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task, "method 'onViewClicked'");
    rlTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level, "method 'onViewClicked'");
    rlLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last click-only binding; once this line returns without a throw, all stored view fields are
    // non-null, and unbind() depends on that.
    view = Utils.findRequiredView(source, R.id.rl_my_package, "method 'onViewClicked'");
    rlMyPackageView = view;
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
    // Copied into a local so this.target can be cleared before the fragment's fields are nulled.
    MainCenterFragment2 target = this.target;
    // A second call finds this.target already null and throws instead of detaching listeners from
    // views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so if anything below throws, a repeated unbind() still fails with the clear
    // message instead of running partly again.
    this.target = null;

    // Nulls every view field the constructor set on the fragment, in the same order, so the
    // fragment no longer holds views from a layout that may be destroyed; using any of these
    // fields after unbind() raises NullPointerException.
    target.iv_head = null;
    target.topImageBj = null;
    target.topToolbar = null;
    target.xiugai = null;
    target.fenxiang = null;
    target.text_tioname = null;
    target.drawerLayout = null;
    target.more = null;
    target.banner = null;
    target.viewyouxikapian = null;
    target.tv_name = null;
    target.tv_ID = null;
    target.img_shiming = null;
    target.tv_qianming = null;
    target.img_sex = null;
    target.tv_xingzuo = null;
    target.tv_city = null;
    target.tv_shengao = null;
    target.tv_nianlin = null;
    target.lable_recyc1 = null;
    target.view_liwu = null;
    target.dy_voice = null;
    target.bianji = null;
    target.gexBox = null;
    target.level = null;
    target.realname = null;
    target.tvNl = null;
    target.nlBox = null;
    target.tvXy = null;
    target.xyBox = null;
    target.myShop = null;
    target.tvGuanzhu = null;
    target.guanzhuBox = null;
    target.tvFensishu = null;
    target.fensiBox = null;
    target.tvFangke = null;
    target.fangkeBox = null;
    target.tvZuji = null;
    target.zujiBox = null;
    target.tvDongtaiBox = null;
    target.tvGuanyuwoBox = null;
    target.box1 = null;
    target.box2 = null;
    target.addBiaoqian = null;
    target.tvYujian = null;
    target.tianxie = null;
    target.roomList = null;
    target.shoudaoBox = null;
    target.songchuBox = null;
    target.liwuBox = null;
    target.liwusdList = null;
    target.liwuscList = null;
    target.yujianBox = null;
    target.rltNotData = null;
    target.rltNotLwData = null;
    target.mImgHeart = null;
    target.dyVoicePlay = null;
    target.txtVoiceStatus = null;
    target.voicePlay = null;
    target.imgBoLang = null;
    target.txtVoiceTime = null;
    target.mIvHeadFrame = null;
    target.refreshLayout = null;

    // Each stored view loses its listener before the reference is dropped; otherwise the listener
    // would keep a reference to the fragment through the captured parameter for as long as the
    // view lives.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    xiugaiView.setOnClickListener(null);
    xiugaiView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    bianjiView.setOnClickListener(null);
    bianjiView = null;
    gexBoxView.setOnClickListener(null);
    gexBoxView = null;
    nlBoxView.setOnClickListener(null);
    nlBoxView = null;
    xyBoxView.setOnClickListener(null);
    xyBoxView = null;
    myShopView.setOnClickListener(null);
    myShopView = null;
    guanzhuBoxView.setOnClickListener(null);
    guanzhuBoxView = null;
    fensiBoxView.setOnClickListener(null);
    fensiBoxView = null;
    fangkeBoxView.setOnClickListener(null);
    fangkeBoxView = null;
    zujiBoxView.setOnClickListener(null);
    zujiBoxView = null;
    tvDongtaiBoxView.setOnClickListener(null);
    tvDongtaiBoxView = null;
    tvGuanyuwoBoxView.setOnClickListener(null);
    tvGuanyuwoBoxView = null;
    addBiaoqianView.setOnClickListener(null);
    addBiaoqianView = null;
    tianxieView.setOnClickListener(null);
    tianxieView = null;
    shoudaoBoxView.setOnClickListener(null);
    shoudaoBoxView = null;
    songchuBoxView.setOnClickListener(null);
    songchuBoxView = null;
    liwuBoxView.setOnClickListener(null);
    liwuBoxView = null;
    yujianBoxView.setOnClickListener(null);
    yujianBoxView = null;
    // The click-only views are cleaned up the same way, since this class holds their only
    // reference for that purpose.
    layGuanzhufensiView.setOnClickListener(null);
    layGuanzhufensiView = null;
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    tvShoucangView.setOnClickListener(null);
    tvShoucangView = null;
    gameBoxCancelView.setOnClickListener(null);
    gameBoxCancelView = null;
    gameBoxView.setOnClickListener(null);
    gameBoxView = null;
    tvWdfangjianView.setOnClickListener(null);
    tvWdfangjianView = null;
    luyinView.setOnClickListener(null);
    luyinView = null;
    rltInviteFriendsView.setOnClickListener(null);
    rltInviteFriendsView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlTaskView.setOnClickListener(null);
    rlTaskView = null;
    rlLevelView.setOnClickListener(null);
    rlLevelView = null;
    // After this, the binding holds no views and no fragment, so any further unbind() throws at
    // the null check above.
    rlMyPackageView.setOnClickListener(null);
    rlMyPackageView = null;
  }
}
