/*
 * Butter Knife binding that copies the three counter text views and the search box from the
 * inflated layout into MailListFragment's fields, failing if any of them is missing or of another
 * type. It sets no listeners, and unbind nulls the four fields, throwing if it is called a second
 * time. viewPager and tabLayout are not bound here, since createView finds them by id.
 */
package com.um.qianqian.fragment.messsage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class MailListFragment_ViewBinding implements Unbinder {
  private MailListFragment target;

  @UiThread
  public MailListFragment_ViewBinding(MailListFragment mailListFragment, View view) {
    target = mailListFragment;
    mailListFragment.tvFriendNumber = Utils.findRequiredViewAsType(view, R.id.tv_friend_number, "field 'tvFriendNumber'", TextView.class);
    mailListFragment.tvFollowNumber = Utils.findRequiredViewAsType(view, R.id.tv_follow_number, "field 'tvFollowNumber'", TextView.class);
    mailListFragment.tvFollowMeNumber = Utils.findRequiredViewAsType(view, R.id.tv_follow_me_number, "field 'tvFollowMeNumber'", TextView.class);
    mailListFragment.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailListFragment mailListFragment = target;
    if (mailListFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    mailListFragment.tvFriendNumber = null;
    mailListFragment.tvFollowNumber = null;
    mailListFragment.tvFollowMeNumber = null;
    mailListFragment.etSearch = null;
  }
}
