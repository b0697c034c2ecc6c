/*
 * Binds the personal homepage activity's layout views to its fields and sends clicks on selected
 * views to its onClick handlers, using ButterKnife helpers. The constructor looks up each view by
 * resource id, checks it against the expected class and stores it on the activity. For each
 * clickable view it also installs a debouncing listener and keeps the view in a private field of
 * this binding. unbind later clears the activity's fields and detaches those listeners, which
 * releases the views' references back to the activity. It must run at most once per binding.
 */
package com.um.qianqian.activity.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lzy.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.view.MyGridView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should be released.
 */
public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, and unbind uses null here
   * to detect a repeated call.
   */
  private PersonalHomepageActivity target;

  /**
   * This field and the View fields below hold only the views that got a click listener, so unbind
   * can detach each listener; none of them is read anywhere else.
   */
  private View editButtonView;
  private View shareView;

  private View moreView;

  private View fensiTextView;

  private View guanzhuView;

  private View liaotianView;

  private View backView;

  private View ctBoxView;

  private View tvDongtaiBoxView;

  private View tvGuanyuwoBoxView;

  private View luyinView;

  /**
   * Holds the view with id iv_head_frame, bound on the activity as mSvgImageView; the field name
   * differs from the id, so search by id when tracing it.
   */
  private View svgaView;

  /**
   * Holds a view for rl_more_box; like rl_back and ID_box below, it has no matching activity
   * field, so this private reference is the only handle unbind has to clear its listener.
   */
  private View rlMoreBoxView;

  private View rlBackView;

  private View idBoxView;

  /**
   * Binds against the whole window, which only works once the activity's content view is set;
   * before that the required lookups fail.
   */
  @UiThread
  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every lookup below searches only inside source, so all
   * ids must be in that view's hierarchy.
   */
  @UiThread
  public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
    // Storing the target first lets unbind detect a repeated call even if it runs right after
    // construction.
    this.target = target;

    // Reused for each clickable view: first found untyped, then cast, so the same View object can
    // get a listener and be saved for unbind.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a Toolbar; the quoted
    // text names the field in that error message.
    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    // The description mentions both the field and the onClick method so a failed lookup says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.xiugai, "field 'xiugai' and method 'onClick'");
    // castView checks the already-found view against ImageView and fails with the given
    // description if the class does not match.
    target.editButton = Utils.castView(view, R.id.xiugai, "field 'xiugai'", ImageView.class);
    // Saved so unbind can later remove the listener set on the next line.
    editButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before it re-enables
    // itself, so rapid taps run doClick once; each doClick here forwards the clicked view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so one shared onClick on the activity can tell the sources
        // apart, typically by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onClick'");
    target.fenxiang = Utils.castView(view, R.id.fenxiang, "field 'fenxiang'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id aaaaaa is bound to the activity field visitCard; a rename of either side must
    // keep this pairing.
    target.visitCard = Utils.findRequiredViewAsType(source, R.id.aaaaaa, "field 'aaaaaa'", CardView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A run of display-only views: none gets a listener, so none needs a private field here, and
    // unbind only nulls them on the activity.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewyouxikapian = Utils.findRequiredViewAsType(source, R.id.viewyouxikapian, "field 'viewyouxikapian'", RecyclerView.class);
    target.view_fangjianlist = Utils.findRequiredViewAsType(source, R.id.view_fangjianlist, "field 'view_fangjianlist'", RecyclerView.class);
    target.gzText = Utils.findRequiredViewAsType(source, R.id.gz_text, "field 'gzText'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'img_sex'", ImageView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    target.lable_recyc1 = Utils.findRequiredViewAsType(source, R.id.lable_recyc1, "field 'lable_recyc1'", TagFlowLayout.class);
    target.lable_recyc2 = Utils.findRequiredViewAsType(source, R.id.lable_recyc2, "field 'lable_recyc2'", TagFlowLayout.class);
    target.tv_nianlin = Utils.findRequiredViewAsType(source, R.id.tv_nianlin, "field 'tv_nianlin'", TextView.class);
    target.tv_xingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_shengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tv_shengao'", TextView.class);
    target.imag_shimingrenzheng = Utils.findRequiredViewAsType(source, R.id.imag_shimingrenzheng, "field 'imag_shimingrenzheng'", ImageView.class);
    target.gift_recyc = Utils.findRequiredViewAsType(source, R.id.gift_recyc, "field 'gift_recyc'", MyGridView.class);
    target.view_liwu = Utils.findRequiredViewAsType(source, R.id.view_liwu, "field 'view_liwu'", TextView.class);
    // Same clickable pattern as above: find, cast to TextView, keep for unbind, then attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.fensi_text, "field 'fensi_text' and method 'onClick'");
    target.fensi_text = Utils.castView(view, R.id.fensi_text, "field 'fensi_text'", TextView.class);
    fensiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", LinearLayout.class);
    target.bannerRela = Utils.findRequiredViewAsType(source, R.id.banner_rela, "field 'bannerRela'", RelativeLayout.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.AppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'AppBarLayout'", AppBarLayout.class);
    target.layGuanzhufensi = Utils.findRequiredViewAsType(source, R.id.lay_guanzhufensi, "field 'layGuanzhufensi'", RelativeLayout.class);
    target.tvMiuse = Utils.findRequiredViewAsType(source, R.id.tv_miuse, "field 'tvMiuse'", TextView.class);
    target.tv_gexing = Utils.findRequiredViewAsType(source, R.id.tv_gexing, "field 'tvGexing'", TextView.class);
    target.imgYujian = Utils.findRequiredViewAsType(source, R.id.img_yujian, "field 'imgYujian'", ImageView.class);
    target.tvQiwang = Utils.findRequiredViewAsType(source, R.id.tv_qiwang, "field 'tvQiwang'", TextView.class);
    target.imgFangjian = Utils.findRequiredViewAsType(source, R.id.img_fangjian, "field 'imgFangjian'", ImageView.class);
    target.tvFangjian = Utils.findRequiredViewAsType(source, R.id.tv_fangjian, "field 'tvFangjian'", TextView.class);
    target.imgLiwu = Utils.findRequiredViewAsType(source, R.id.img_liwu, "field 'imgLiwu'", ImageView.class);
    target.tvLiwu = Utils.findRequiredViewAsType(source, R.id.tv_liwu, "field 'tvLiwu'", TextView.class);
    target.imgShoudao = Utils.findRequiredViewAsType(source, R.id.img_shoudao, "field 'imgShoudao'", ImageView.class);
    target.tvShoudao = Utils.findRequiredViewAsType(source, R.id.tv_shoudao, "field 'tvShoudao'", TextView.class);
    // guanzhu and liaotian are LinearLayouts, so the whole row area receives the click, not just a
    // child icon or label.
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onClick'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", LinearLayout.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liaotian, "field 'liaotian' and method 'onClick'");
    target.liaotian = Utils.castView(view, R.id.liaotian, "field 'liaotian'", LinearLayout.class);
    liaotianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", LinearLayout.class);
    // The back view is bound and kept for unbind like the others, but its listener is the one that
    // differs below.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument onClick overload, so this handler receives no view and
        // does not go through the shared onClick(View) path.
        target.onClick();
      }
    });
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", LinearLayout.class);
    target.tvFensishu = Utils.findRequiredViewAsType(source, R.id.tv_fensishu, "field 'tvFensishu'", TextView.class);
    target.tvFangke = Utils.findRequiredViewAsType(source, R.id.tv_fangke, "field 'tvFangke'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.tvYujian = Utils.findRequiredViewAsType(source, R.id.tv_yujian, "field 'tvYujian'", TextView.class);
    target.roomList = Utils.findRequiredViewAsType(source, R.id.room_list, "field 'roomList'", RecyclerView.class);
    target.liwusdList = Utils.findRequiredViewAsType(source, R.id.liwusd_list, "field 'liwusdList'", RecyclerView.class);
    // Clickable container views such as this one and the two tab-like TextViews below share the
    // onClick(View) handler.
    view = Utils.findRequiredView(source, R.id.ct_box, "field 'ctBox' and method 'onClick'");
    target.ctBox = Utils.castView(view, R.id.ct_box, "field 'ctBox'", LinearLayout.class);
    ctBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moreBox = Utils.findRequiredViewAsType(source, R.id.more_box, "field 'moreBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_dongtai_box, "field 'tvDongtaiBox' and method 'onClick'");
    target.tvDongtaiBox = Utils.castView(view, R.id.tv_dongtai_box, "field 'tvDongtaiBox'", TextView.class);
    tvDongtaiBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanyuwo_box, "field 'tvGuanyuwoBox' and method 'onClick'");
    target.tvGuanyuwoBox = Utils.castView(view, R.id.tv_guanyuwo_box, "field 'tvGuanyuwoBox'", TextView.class);
    tvGuanyuwoBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", FrameLayout.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.box2, "field 'box2'", LinearLayout.class);
    target.voicePlay = Utils.findRequiredViewAsType(source, R.id.voice_play, "field 'voicePlay'", ImageView.class);
    target.imgBoLang = Utils.findRequiredViewAsType(source, R.id.img_bolang, "field 'imgBoLang'", ImageView.class);
    target.txtVoiceTime = Utils.findRequiredViewAsType(source, R.id.txt_voice_time, "field 'txtVoiceTime'", TextView.class);
    target.text_tioname = Utils.findRequiredViewAsType(source, R.id.text_tioname, "field 'text_tioname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.luyin, "field 'luyin' and method 'onClick'");
    target.luyin = Utils.castView(view, R.id.luyin, "field 'luyin'", LinearLayout.class);
    luyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SVGAImageView under iv_head_frame is both stored on the activity and made clickable
    // through the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_head_frame, "field 'mSvgImageView' and method 'onClick'");
    target.mSvgImageView = Utils.castView(view, R.id.iv_head_frame, "field 'mSvgImageView'", SVGAImageView.class);
    svgaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGiftTotal = Utils.findRequiredViewAsType(source, R.id.tv_personal_gift_total, "field 'mTvGiftTotal'", TextView.class);
    target.mIvAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention_personal_page, "field 'mIvAttention'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mIvAudioGif = Utils.findRequiredViewAsType(source, R.id.iv_personal_page_gif, "field 'mIvAudioGif'", ImageView.class);
    // Only the method is bound for rl_more_box, so the activity gets no field for it; the listener
    // is the sole link kept here.
    view = Utils.findRequiredView(source, R.id.rl_more_box, "method 'onClick'");
    rlMoreBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back routes to onClick(View), unlike back above, which uses the no-argument overload.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ID_box is, like rl_more_box and rl_back, bound for clicks only.
    view = Utils.findRequiredView(source, R.id.ID_box, "method 'onClick'");
    idBoxView = view;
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
    // Reads into a local so the field can be cleared before the activity's fields are reset.
    PersonalHomepageActivity target = this.target;
    // A second unbind finds the field already null and fails here instead of calling
    // setOnClickListener on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call that fails partway still counts as unbound.
    this.target = null;

    // Nulling each activity field lets the views be released while the activity object itself
    // lives on; code in the activity that reads these fields after unbind sees null.
    target.topToolbar = null;
    target.editButton = null;
    target.fenxiang = null;
    target.visitCard = null;
    target.more = null;
    target.banner = null;
    target.viewyouxikapian = null;
    target.view_fangjianlist = null;
    target.gzText = null;
    target.iv_head = null;
    target.tv_name = null;
    target.img_sex = null;
    target.tv_qianming = null;
    target.lable_recyc1 = null;
    target.lable_recyc2 = null;
    target.tv_nianlin = null;
    target.tv_xingzuo = null;
    target.tv_city = null;
    target.tv_shengao = null;
    target.imag_shimingrenzheng = null;
    target.gift_recyc = null;
    target.view_liwu = null;
    target.fensi_text = null;
    target.ivHead1 = null;
    target.bianji = null;
    target.bannerRela = null;
    target.toolbarBackImg = null;
    target.toolbarBack = null;
    target.toolbarRight = null;
    target.toolbarLayout = null;
    target.AppBarLayout = null;
    target.layGuanzhufensi = null;
    target.tvMiuse = null;
    target.tv_gexing = null;
    target.imgYujian = null;
    target.tvQiwang = null;
    target.imgFangjian = null;
    target.tvFangjian = null;
    target.imgLiwu = null;
    target.tvLiwu = null;
    target.imgShoudao = null;
    target.tvShoudao = null;
    target.guanzhu = null;
    target.liaotian = null;
    target.bottomBtn = null;
    target.back = null;
    target.level = null;
    target.realname = null;
    target.tvFensishu = null;
    target.tvFangke = null;
    target.tvID = null;
    target.tvYujian = null;
    target.roomList = null;
    target.liwusdList = null;
    target.ctBox = null;
    target.moreBox = null;
    target.tvDongtaiBox = null;
    target.tvGuanyuwoBox = null;
    target.box1 = null;
    target.box2 = null;
    target.voicePlay = null;
    target.imgBoLang = null;
    target.txtVoiceTime = null;
    target.text_tioname = null;
    target.luyin = null;
    target.mSvgImageView = null;
    target.mTvGiftTotal = null;
    target.mIvAttention = null;
    target.refreshLayout = null;
    target.mIvAudioGif = null;

    // Each listener's inner class captures the activity, so removing it from the view drops that
    // reference; the view field is then nulled so this binding holds no views either.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    fensiTextView.setOnClickListener(null);
    fensiTextView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    liaotianView.setOnClickListener(null);
    liaotianView = null;
    backView.setOnClickListener(null);
    backView = null;
    ctBoxView.setOnClickListener(null);
    ctBoxView = null;
    tvDongtaiBoxView.setOnClickListener(null);
    tvDongtaiBoxView = null;
    tvGuanyuwoBoxView.setOnClickListener(null);
    tvGuanyuwoBoxView = null;
    luyinView.setOnClickListener(null);
    luyinView = null;
    svgaView.setOnClickListener(null);
    svgaView = null;
    rlMoreBoxView.setOnClickListener(null);
    rlMoreBoxView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    // The last click-only view; after this, neither the activity fields nor this binding refer to
    // any bound view.
    idBoxView.setOnClickListener(null);
    idBoxView = null;
  }
}
