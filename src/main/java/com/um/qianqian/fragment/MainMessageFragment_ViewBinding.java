/*
 * Generated ButterKnife binding for MainMessageFragment. The constructor looks up each view by id
 * in the inflated layout, checks its type, and stores it in the matching fragment field. The two
 * header containers rl_mail_list and rl_search also get click listeners that call onViewClicked.
 * unbind undoes this once by clearing the fields and both listeners; a second call throws.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.view.MyViewPager;

public class MainMessageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MainMessageFragment target;

  /**
   * Kept only so unbind can detach the click listener from the mail-list container.
   */
  private View rlMailListView;

  private View rlSearchView;

  @UiThread
  public MainMessageFragment_ViewBinding(final MainMessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name is only used in that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    // viewMainBar is declared as a plain View, so it is looked up without a type cast.
    target.viewMainBar = Utils.findRequiredView(source, R.id.view_main_bar, "field 'viewMainBar'");
    target.messageNews = Utils.findRequiredViewAsType(source, R.id.message_news, "field 'messageNews'", ImageView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", CircularImage.class);
    target.tishiRela = Utils.findRequiredViewAsType(source, R.id.tishi_rela, "field 'tishiRela'", RelativeLayout.class);
    target.ivMailList = Utils.findRequiredViewAsType(source, R.id.iv_mail_list, "field 'ivMailList'", ImageView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_mail_list, "field 'rlMailList' and method 'onViewClicked'");
    target.rlMailList = Utils.castView(view, R.id.rl_mail_list, "field 'rlMailList'", RelativeLayout.class);
    rlMailListView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // Same pattern as the mail-list container: both clicks go to the one onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMessageTopDefault = Utils.findRequiredViewAsType(source, R.id.rl_message_top_default, "field 'rlMessageTopDefault'", RelativeLayout.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.ivRing = Utils.findRequiredViewAsType(source, R.id.iv_ring, "field 'ivRing'", ImageView.class);
    target.rlGoSetting = Utils.findRequiredViewAsType(source, R.id.rl_go_setting, "field 'rlGoSetting'", LinearLayout.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMessageFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.viewMainBar = null;
    target.messageNews = null;
    target.tishi = null;
    target.tishiRela = null;
    target.ivMailList = null;
    target.rlMailList = null;
    target.ivSearch = null;
    target.rlSearch = null;
    target.rlMessageTopDefault = null;
    target.rlMessage = null;
    target.ivRing = null;
    target.rlGoSetting = null;
    target.rlNotice = null;

    // The listeners are removed so the retained views no longer call into the released fragment.
    rlMailListView.setOnClickListener(null);
    rlMailListView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
