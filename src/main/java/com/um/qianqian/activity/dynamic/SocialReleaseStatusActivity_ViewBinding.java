/*
 * ButterKnife binder for the release-status screen. It looks up the head image, back text, fail
 * and success boxes and sex icon under the source view, and writes them into the activity's
 * fields. It attaches a debounced click handler on the back view that calls the activity's
 * no-argument onClick. unbind nulls those fields and detaches the listener, and may run only once
 * per binder.
 */
package com.um.qianqian.activity.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class SocialReleaseStatusActivity_ViewBinding implements Unbinder {
  private SocialReleaseStatusActivity target;

  private View viewBack;

  @UiThread
  public SocialReleaseStatusActivity_ViewBinding(SocialReleaseStatusActivity target) {
    // With no explicit source, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialReleaseStatusActivity_ViewBinding(final SocialReleaseStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    // The back view is both stored as a field and wired to a click method, so it is fetched once
    // and then cast, which keeps the same View for the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.failBox = Utils.findRequiredViewAsType(source, R.id.fail_box, "field 'failBox'", LinearLayout.class);
    target.successBox = Utils.findRequiredViewAsType(source, R.id.success_box, "field 'successBox'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialReleaseStatusActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.back = null;
    target.failBox = null;
    target.successBox = null;
    target.ivSex = null;

    // The listener is removed before the reference is dropped so the view no longer holds the
    // anonymous class that captured the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
