/*
 * Connects a RankFragment to its inflated layout. The constructor finds each required view by id,
 * casts it into the matching fragment field, and routes clicks on the three tab views to
 * onViewClicked; unbind reverses both steps. The tab views are also kept in this class, so their
 * click listeners can be detached after the fragment's fields are cleared.
 */
package com.um.qianqian.fragment;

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
import com.um.qianqian.app.view.CircularImage;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  /**
   * Kept only so unbind can remove the click listeners once the fragment's own references are
   * nulled.
   */
  private View textRiView;
  private View textZhouView;
  private View textYueView;

  @UiThread
  public RankFragment_ViewBinding(final RankFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, since a missing id breaks both;
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.textRi, "field 'textRi' and method 'onViewClicked'");
    target.textRi = Utils.castView(view, R.id.textRi, "field 'textRi'", TextView.class);
    textRiView = view;
    // A DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textZhou, "field 'textZhou' and method 'onViewClicked'");
    target.textZhou = Utils.castView(view, R.id.textZhou, "field 'textZhou'", TextView.class);
    textZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textYue, "field 'textYue' and method 'onViewClicked'");
    target.textYue = Utils.castView(view, R.id.textYue, "field 'textYue'", TextView.class);
    textYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining fields are bound without listeners; the podium views are not bound here
    // because initData finds them in the separately inflated rank_head layout.
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", RecyclerView.class);
    target.ohuo = Utils.findRequiredViewAsType(source, R.id.ohuo, "field 'ohuo'", LinearLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.ciHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'ciHead'", CircularImage.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.myOne = Utils.findRequiredViewAsType(source, R.id.my_one, "field 'myOne'", ImageView.class);
    target.myTwo = Utils.findRequiredViewAsType(source, R.id.my_two, "field 'myTwo'", ImageView.class);
    target.meCfTit = Utils.findRequiredViewAsType(source, R.id.me_cf_tit, "field 'meCfTit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textRi = null;
    target.textZhou = null;
    target.textYue = null;
    target.myList = null;
    target.ohuo = null;
    target.num = null;
    target.ciHead = null;
    target.tvTitle = null;
    target.textNum = null;
    target.bottom = null;
    target.myOne = null;
    target.myTwo = null;
    target.meCfTit = null;

    // Clearing the listeners removes the anonymous listeners, which capture the fragment, from
    // views that may outlive this binding.
    textRiView.setOnClickListener(null);
    textRiView = null;
    textZhouView.setOnClickListener(null);
    textZhouView = null;
    textYueView.setOnClickListener(null);
    textYueView = null;
  }
}
