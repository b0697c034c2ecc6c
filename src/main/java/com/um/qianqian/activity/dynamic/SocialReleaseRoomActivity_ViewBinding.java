/*
 * Connects the layout of SocialReleaseRoomActivity to its annotated fields by resource id, and
 * routes taps on the back, publish and edit views to the activity's onClick. The constructor looks
 * each view up and attaches its listeners. unbind then clears the fields, detaches the listeners,
 * and can run only once.
 */
package com.um.qianqian.activity.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class SocialReleaseRoomActivity_ViewBinding implements Unbinder {
  private SocialReleaseRoomActivity target;

  /**
   * These hold the three clickable views so unbind can detach their listeners.
   */
  private View view7f0905b1;

  private View view7f09033c;

  private View view7f0902dd;

  @UiThread
  public SocialReleaseRoomActivity_ViewBinding(SocialReleaseRoomActivity target) {
    // Searches the window's decor view, so the layout must be set before this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialReleaseRoomActivity_ViewBinding(final SocialReleaseRoomActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout throws instead of leaving the field null.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0905b1 = view;
    // The debouncing listener ignores rapid repeat taps before passing the view to onClick, which
    // picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fabu_btn, "field 'fabuBtn' and method 'onClick'");
    target.fabuBtn = Utils.castView(view, R.id.fabu_btn, "field 'fabuBtn'", TextView.class);
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    view7f0902dd = view;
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
    SocialReleaseRoomActivity target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.ivBack = null;
    target.ivSex = null;
    target.fabuBtn = null;
    target.etName = null;
    target.list = null;
    target.etContent = null;
    target.edit = null;

    // Listeners are detached so the views stop holding a reference to the activity.
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
  }
}
