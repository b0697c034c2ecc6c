/*
 * Binds the profile-editing activity's view fields to views in its layout with ButterKnife, and
 * sends taps on eighteen of those views to the activity's single onClick(View). The constructor
 * looks up each view by resource id, casts it to the field's declared type and stores it on the
 * activity. For each clickable view it also keeps its own reference, so that unbind can remove the
 * listener later. unbind undoes all of this and may run only once per binding, after the
 * constructor and on the UI thread.
 */
package com.um.qianqian.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ModifyDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyDataActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields because unbind clears
   * the activity's fields first and still needs these views to detach listeners; the ll_play_voice
   * view has no activity field at all, so this is its only reference.
   */
  private View birthdayBtnClickView;

  private View regionBtnClickView;

  private View reoutViewimgClickView;

  private View socialReleaseVoiceClickView;

  private View rightTitleClickView;

  private View nameBoxClickView;

  private View nickNameBoxClickView;

  private View nameCancelClickView;

  private View nameOkClickView;

  private View qmBoxClickView;

  private View nickNameCloseClickView;

  private View qianmingCancelClickView;

  private View qianmingOkClickView;

  private View qianmingCloseClickView;

  private View qianmingBoxClickView;

  private View qwBoxClickView;

  private View bqBoxClickView;

  private View llPlayVoiceClickView;

  /**
   * Searches the activity's whole window, so it only works after the activity's content view has
   * been set; otherwise the required lookups below find nothing and fail.
   */
  @UiThread
  public ModifyDataActivity_ViewBinding(ModifyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source, so any layout passed here must contain every id below; the
   * quoted strings name the field or method and appear in the error raised when a view is missing
   * or has the wrong type.
   */
  @UiThread
  public ModifyDataActivity_ViewBinding(final ModifyDataActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view so that the uncast View can be stored for
    // unbinding.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // only need a field and no click handler.
    target.textSend = Utils.findRequiredViewAsType(source, R.id.textSend, "field 'textSend'", EditText.class);
    target.nickNum = Utils.findRequiredViewAsType(source, R.id.nick_num, "field 'nickNum'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    // Clickable views are looked up and cast in two steps so the same View object can be both
    // assigned to the typed field and kept in birthdayBtnClickView.
    view = Utils.findRequiredView(source, R.id.birthday_btn, "field 'birthdayBtn' and method 'onClick'");
    target.birthdayBtn = Utils.castView(view, R.id.birthday_btn, "field 'birthdayBtn'", RelativeLayout.class);
    birthdayBtnClickView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs, so a double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler in this constructor forwards to the same onClick, so the activity must
        // tell the views apart, for example by v.getId(); adding a clickable view means handling
        // its id there.
        target.onClick(v);
      }
    });
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    // consteationBtn gets a field but no listener here, unlike birthdayBtn and regionBtn, so taps
    // on it do not reach onClick through this binding.
    target.consteationBtn = Utils.findRequiredViewAsType(source, R.id.consteation_btn, "field 'consteationBtn'", RelativeLayout.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    view = Utils.findRequiredView(source, R.id.region_btn, "field 'regionBtn' and method 'onClick'");
    target.regionBtn = Utils.castView(view, R.id.region_btn, "field 'regionBtn'", RelativeLayout.class);
    regionBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id img_recycylerview1 differs from the field name imgRecycylerview; renaming
    // either side must keep this mapping.
    target.imgRecycylerview = Utils.findRequiredViewAsType(source, R.id.img_recycylerview1, "field 'imgRecycylerview'", RecyclerView.class);
    target.headRecycylerview = Utils.findRequiredViewAsType(source, R.id.head_recycylerview, "field 'headRecycylerview'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // reout_viewimg is both a field and a click source, so it also gets a stored reference for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.reout_viewimg, "field 'reout_viewimg' and method 'onClick'");
    target.reout_viewimg = Utils.castView(view, R.id.reout_viewimg, "field 'reout_viewimg'", RelativeLayout.class);
    reoutViewimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lable_recyc = Utils.findRequiredViewAsType(source, R.id.lable_recyc, "field 'lable_recyc'", TagFlowLayout.class);
    target.lable_recyc1 = Utils.findRequiredViewAsType(source, R.id.lable_recyc1, "field 'lable_recyc1'", TagFlowLayout.class);
    // The layout id tv_release_voice is stored in the field socialReleaseVoice; the error text
    // names the field, not the id.
    view = Utils.findRequiredView(source, R.id.tv_release_voice, "field 'socialReleaseVoice' and method 'onClick'");
    target.socialReleaseVoice = Utils.castView(view, R.id.tv_release_voice, "field 'socialReleaseVoice'", TextView.class);
    socialReleaseVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textqianming = Utils.findRequiredViewAsType(source, R.id.textqianming, "field 'textqianming'", EditText.class);
    target.textshengao = Utils.findRequiredViewAsType(source, R.id.textshengao, "field 'textshengao'", EditText.class);
    // rightTitle must be a TextView in the layout; castView fails if the id points at another kind
    // of view.
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    rightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_box, "field 'nameBox' and method 'onClick'");
    target.nameBox = Utils.castView(view, R.id.name_box, "field 'nameBox'", RelativeLayout.class);
    nameBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name_box, "field 'nickNameBox' and method 'onClick'");
    target.nickNameBox = Utils.castView(view, R.id.nick_name_box, "field 'nickNameBox'", RelativeLayout.class);
    nickNameBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_cancel, "field 'nameCancel' and method 'onClick'");
    target.nameCancel = Utils.castView(view, R.id.name_cancel, "field 'nameCancel'", TextView.class);
    nameCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_ok, "field 'nameOk' and method 'onClick'");
    target.nameOk = Utils.castView(view, R.id.name_ok, "field 'nameOk'", TextView.class);
    nameOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qm_box, "field 'qmBox' and method 'onClick'");
    target.qmBox = Utils.castView(view, R.id.qm_box, "field 'qmBox'", RelativeLayout.class);
    qmBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name_close, "field 'nickNameClose' and method 'onClick'");
    target.nickNameClose = Utils.castView(view, R.id.nick_name_close, "field 'nickNameClose'", ImageView.class);
    nickNameCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianming_cancel, "field 'qianmingCancel' and method 'onClick'");
    target.qianmingCancel = Utils.castView(view, R.id.qianming_cancel, "field 'qianmingCancel'", TextView.class);
    qianmingCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianming_ok, "field 'qianmingOk' and method 'onClick'");
    target.qianmingOk = Utils.castView(view, R.id.qianming_ok, "field 'qianmingOk'", TextView.class);
    qianmingOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianming_close, "field 'qianmingClose' and method 'onClick'");
    target.qianmingClose = Utils.castView(view, R.id.qianming_close, "field 'qianmingClose'", ImageView.class);
    qianmingCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianming_box, "field 'qianmingBox' and method 'onClick'");
    target.qianmingBox = Utils.castView(view, R.id.qianming_box, "field 'qianmingBox'", RelativeLayout.class);
    qianmingBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id qianming maps to the field qianming1, while qianmingBox and the other qianming
    // views keep their own ids.
    target.qianming1 = Utils.findRequiredViewAsType(source, R.id.qianming, "field 'qianming1'", TextView.class);
    target.scoorl = Utils.findRequiredViewAsType(source, R.id.scoorl, "field 'scoorl'", NestedScrollView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // sexBox gets a field but no listener here, so taps on it do not reach onClick through this
    // binding.
    target.sexBox = Utils.findRequiredViewAsType(source, R.id.sex_box, "field 'sexBox'", RelativeLayout.class);
    target.labelTip = Utils.findRequiredViewAsType(source, R.id.label_tip, "field 'labelTip'", TextView.class);
    target.qwTip = Utils.findRequiredViewAsType(source, R.id.qw_tip, "field 'qwTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qw_box, "field 'qwBox' and method 'onClick'");
    // qwBox and bqBox are cast to LinearLayout, unlike the other boxes, which are RelativeLayout;
    // the layout must match or the cast fails.
    target.qwBox = Utils.castView(view, R.id.qw_box, "field 'qwBox'", LinearLayout.class);
    qwBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bq_box, "field 'bqBox' and method 'onClick'");
    target.bqBox = Utils.castView(view, R.id.bq_box, "field 'bqBox'", LinearLayout.class);
    bqBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVoiceParent = Utils.findRequiredViewAsType(source, R.id.dy_voice, "field 'mVoiceParent'", LinearLayout.class);
    // socialReleaseType is bound as a plain View with no cast, so any view type under that id
    // satisfies it.
    target.socialReleaseType = Utils.findRequiredView(source, R.id.social_release_type, "field 'socialReleaseType'");
    target.dyVoiceTime = Utils.findRequiredViewAsType(source, R.id.dy_voice_time, "field 'dyVoiceTime'", TextView.class);
    target.tv_luzhi = Utils.findRequiredViewAsType(source, R.id.tv_luzhi, "field 'tv_luzhi'", TextView.class);
    target.dyVoicePlay = Utils.findRequiredViewAsType(source, R.id.dy_voice_play, "field 'dyVoicePlay'", ImageView.class);
    // ll_play_voice gets only a click handler and no activity field; its sole reference is
    // llPlayVoiceClickView.
    view = Utils.findRequiredView(source, R.id.ll_play_voice, "method 'onClick'");
    llPlayVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyDataActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields, so any later call fails at the check above.
    this.target = null;

    // Drops the activity's references to every bound view so it does not keep views from this
    // binding after unbinding.
    target.textSend = null;
    target.nickNum = null;
    target.birthday = null;
    target.birthdayBtn = null;
    target.constellation = null;
    target.consteationBtn = null;
    target.region = null;
    target.regionBtn = null;
    target.imgRecycylerview = null;
    target.headRecycylerview = null;
    target.iv_head = null;
    target.reout_viewimg = null;
    target.lable_recyc = null;
    target.lable_recyc1 = null;
    target.socialReleaseVoice = null;
    target.textqianming = null;
    target.textshengao = null;
    target.rightTitle = null;
    target.name = null;
    target.nameBox = null;
    target.nickNameBox = null;
    target.nameCancel = null;
    target.nameOk = null;
    target.qmBox = null;
    target.nickNameClose = null;
    target.qianmingCancel = null;
    target.qianmingOk = null;
    target.qianmingClose = null;
    target.qianmingBox = null;
    target.qianming1 = null;
    target.scoorl = null;
    target.sex = null;
    target.sexBox = null;
    target.labelTip = null;
    target.qwTip = null;
    target.qwBox = null;
    target.bqBox = null;
    target.mVoiceParent = null;
    target.socialReleaseType = null;
    target.dyVoiceTime = null;
    target.tv_luzhi = null;
    target.dyVoicePlay = null;

    // Each stored view has its listener removed because the anonymous listener holds the activity;
    // then the reference is cleared. These fields are non-null only because the constructor bound
    // every one, so unbind assumes a fully completed constructor.
    birthdayBtnClickView.setOnClickListener(null);
    birthdayBtnClickView = null;
    regionBtnClickView.setOnClickListener(null);
    regionBtnClickView = null;
    reoutViewimgClickView.setOnClickListener(null);
    reoutViewimgClickView = null;
    socialReleaseVoiceClickView.setOnClickListener(null);
    socialReleaseVoiceClickView = null;
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
    nameBoxClickView.setOnClickListener(null);
    nameBoxClickView = null;
    nickNameBoxClickView.setOnClickListener(null);
    nickNameBoxClickView = null;
    nameCancelClickView.setOnClickListener(null);
    nameCancelClickView = null;
    nameOkClickView.setOnClickListener(null);
    nameOkClickView = null;
    qmBoxClickView.setOnClickListener(null);
    qmBoxClickView = null;
    nickNameCloseClickView.setOnClickListener(null);
    nickNameCloseClickView = null;
    qianmingCancelClickView.setOnClickListener(null);
    qianmingCancelClickView = null;
    qianmingOkClickView.setOnClickListener(null);
    qianmingOkClickView = null;
    qianmingCloseClickView.setOnClickListener(null);
    qianmingCloseClickView = null;
    qianmingBoxClickView.setOnClickListener(null);
    qianmingBoxClickView = null;
    qwBoxClickView.setOnClickListener(null);
    qwBoxClickView = null;
    bqBoxClickView.setOnClickListener(null);
    bqBoxClickView = null;
    llPlayVoiceClickView.setOnClickListener(null);
    llPlayVoiceClickView = null;
  }
}
