/*
 * Connects CreateGuildActivity's annotated fields to views in its layout and routes taps on the
 * avatar image and the submit button to the activity's single onClick method. The constructor must
 * run on the UI thread after the content view exists. unbind then clears every field and both
 * listeners, and may run only once.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.EditText;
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

public class CreateGuildActivity_ViewBinding implements Unbinder {
  private CreateGuildActivity target;

  private View createGuildImgView;

  private View cGuildSubmitView;

  @UiThread
  public CreateGuildActivity_ViewBinding(CreateGuildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGuildActivity_ViewBinding(final CreateGuildActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, cast to ImageView for the field and also kept in
    // createGuildImgView, so unbind can later remove its listener without another lookup.
    view = Utils.findRequiredView(source, R.id.create_guild_img, "field 'createGuildImg' and method 'onClick'");
    target.createGuildImg = Utils.castView(view, R.id.create_guild_img, "field 'createGuildImg'", ImageView.class);
    createGuildImgView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Both click listeners forward to
    // the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cGuildName = Utils.findRequiredViewAsType(source, R.id.c_guild_name, "field 'cGuildName'", EditText.class);
    target.cGuildIntroduce = Utils.findRequiredViewAsType(source, R.id.c_guild_introduce, "field 'cGuildIntroduce'", EditText.class);
    target.cGuildNotice = Utils.findRequiredViewAsType(source, R.id.c_guild_notice, "field 'cGuildNotice'", EditText.class);
    target.cGuildPhone = Utils.findRequiredViewAsType(source, R.id.c_guild_phone, "field 'cGuildPhone'", EditText.class);
    target.cGuildRel = Utils.findRequiredViewAsType(source, R.id.c_guild_rel, "field 'cGuildRel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.c_guild_submit, "field 'cGuildSubmit' and method 'onClick'");
    target.cGuildSubmit = Utils.castView(view, R.id.c_guild_submit, "field 'cGuildSubmit'", TextView.class);
    cGuildSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.guildLin = Utils.findRequiredViewAsType(source, R.id.guild_lin, "field 'guildLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGuildActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createGuildImg = null;
    target.cGuildName = null;
    target.cGuildIntroduce = null;
    target.cGuildNotice = null;
    target.cGuildPhone = null;
    target.cGuildRel = null;
    target.cGuildSubmit = null;
    target.guildLin = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it after unbinding.
    createGuildImgView.setOnClickListener(null);
    createGuildImgView = null;
    cGuildSubmitView.setOnClickListener(null);
    cGuildSubmitView = null;
  }
}
