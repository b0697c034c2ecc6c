/*
 * Looks up the views of a SocialReleaseActivity layout by id, stores them in the activity's
 * fields, and routes taps on 27 of them to the activity's single onClick(View) method. The
 * constructor resolves each id under a root view and casts it to the declared widget type before
 * assigning it to the target. For clickable ids it also keeps the raw view in a private field and
 * attaches a DebouncingOnClickListener that forwards the tapped view. unbind() may run once, after
 * construction has succeeded: it nulls every target field, then detaches every listener through
 * the private fields.
 */
package com.um.qianqian.activity.dynamic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.view.CircularProgressView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SocialReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind(). unbind() sets it to null, so a
   * second unbind() call throws IllegalStateException instead of clearing everything twice.
   */
  private SocialReleaseActivity target;

  /**
   * Each ...ClickView field keeps the view that received a listener, so unbind() can detach it
   * after the activity's own fields are already nulled. For release_paper this is the only stored
   * reference, because the activity has no field for it.
   */
  private View socialReleaseVoiceClickView;
  private View socialReleaseImageClickView;
  private View dyVoiceBackClickView;
  private View dyCloseClickView;
  private View boxTrueClickView;
  private View balkClickView;
  private View rightConfirmClickView;
  private View img11ClickView;
  private View img22ClickView;
  private View openQxClickView;
  private View tpImg1ClickView;
  private View tpImg2ClickView;
  private View tpImg3ClickView;
  private View lyBtnClickView;
  private View scBtnClickView;
  private View bfBtnClickView;
  private View subBtnClickView;
  private View yyBtnClickView;
  private View subBoxClickView;
  private View scBtn1ClickView;
  private View scCloseClickView;
  private View successBoxClickView;
  private View uClose1ClickView;
  private View uClose2ClickView;
  private View uClose3ClickView;
  private View uClose4ClickView;
  private View releasePaperClickView;

  @UiThread
  public SocialReleaseActivity_ViewBinding(SocialReleaseActivity target) {
    // Uses the window's decor view as the search root, so each id is searched across the whole
    // window. The activity's content view must already be set, or the first required lookup
    // (sor_et) throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialReleaseActivity_ViewBinding(final SocialReleaseActivity target, View source) {
    // Lookups below run strictly in source order. If any id is missing or holds the wrong widget
    // class, ButterKnife throws IllegalStateException. Fields set before that point stay assigned,
    // but no binding object is returned, so unbind() can never be called for that attempt.
    this.target = target;

    // Reused for every clickable id. It holds the uncast View so one instance can be cast into the
    // target field, kept for unbind(), and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text is used
    // only to build the error message that names the failing field.
    target.sorEt = Utils.findRequiredViewAsType(source, R.id.sor_et, "field 'sorEt'", EditText.class);
    target.sorReleaseRv = Utils.findRequiredViewAsType(source, R.id.sor_release_rv, "field 'sorReleaseRv'", RecyclerView.class);
    target.lableRecyc = Utils.findRequiredViewAsType(source, R.id.lable_recyc, "field 'lableRecyc'", TagFlowLayout.class);
    // Clickable ids take two calls, findRequiredView then castView, because the uncast View is
    // still needed for the stored reference and the listener. The description names both the field
    // and onClick so a failure points at both.
    view = Utils.findRequiredView(source, R.id.social_release_voice, "field 'socialReleaseVoice' and method 'onClick'");
    target.socialReleaseVoice = Utils.castView(view, R.id.social_release_voice, "field 'socialReleaseVoice'", ImageView.class);
    socialReleaseVoiceClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. So two taps in the same frame, even on different bound views
    // such as the voice and image buttons, produce only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view itself, so onClick must tell sources apart by
        // p0.getId(). For example, a tap here arrives with p0.getId() equal to
        // R.id.social_release_voice.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_release_image, "field 'socialReleaseImage' and method 'onClick'");
    target.socialReleaseImage = Utils.castView(view, R.id.social_release_image, "field 'socialReleaseImage'", ImageView.class);
    socialReleaseImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use the single-call form and get no stored reference; unbind()
    // only has to null their field.
    target.socialReleaseType = Utils.findRequiredViewAsType(source, R.id.social_release_type, "field 'socialReleaseType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dy_voice_back, "field 'dyVoiceBack' and method 'onClick'");
    target.dyVoiceBack = Utils.castView(view, R.id.dy_voice_back, "field 'dyVoiceBack'", ImageView.class);
    dyVoiceBackClickView = view;
    // Same wiring as the two image buttons above: the stored reference goes to
    // dyVoiceBackClickView, and the tap goes to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dy_voice_play, dy_voice_time and the dy_voice container are bound as fields only. Taps on
    // them are not routed to onClick by this class.
    target.dyVoicePlay = Utils.findRequiredViewAsType(source, R.id.dy_voice_play, "field 'dyVoicePlay'", ImageView.class);
    target.dyVoiceTime = Utils.findRequiredViewAsType(source, R.id.dy_voice_time, "field 'dyVoiceTime'", TextView.class);
    target.dyVoice = Utils.findRequiredViewAsType(source, R.id.dy_voice, "field 'dyVoice'", RelativeLayout.class);
    // The id and the activity field both use the capitalised spelling LineScale. Renaming the
    // field in the activity breaks this assignment and the matching line in unbind().
    target.LineScale = Utils.findRequiredViewAsType(source, R.id.LineScale, "field 'LineScale'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dy_close, "field 'dyClose' and method 'onClick'");
    // dy_close is cast to ImageButton, not ImageView. A layout that declares a plain ImageView
    // under this id makes castView throw.
    target.dyClose = Utils.castView(view, R.id.dy_close, "field 'dyClose'", ImageButton.class);
    dyCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second TagFlowLayout, separate from lable_recyc. Both ids must exist in the layout for
    // binding to succeed.
    target.myLabelListview = Utils.findRequiredViewAsType(source, R.id.my_label_listview, "field 'myLabelListview'", TagFlowLayout.class);
    target.srTextNum = Utils.findRequiredViewAsType(source, R.id.sr_text_num, "field 'srTextNum'", TextView.class);
    target.jubu = Utils.findRequiredViewAsType(source, R.id.jubu, "field 'jubu'", RelativeLayout.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.box_true, "field 'box_true' and method 'onClick'");
    // box_true is a CheckBox. Its click handling flips the checked state before listeners run, so
    // onClick reads the new state. The field keeps its underscore spelling to match the activity.
    target.box_true = Utils.castView(view, R.id.box_true, "field 'box_true'", CheckBox.class);
    boxTrueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balk, "field 'balk' and method 'onClick'");
    target.balk = Utils.castView(view, R.id.balk, "field 'balk'", ImageView.class);
    balkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightConfirm, "field 'rightConfirm' and method 'onClick'");
    target.rightConfirm = Utils.castView(view, R.id.rightConfirm, "field 'rightConfirm'", ImageView.class);
    rightConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout ids img1 and img2 bind to fields named img11 and img22. When tracing a tap in
    // onClick, compare against R.id.img1 or R.id.img2, not the field names.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img11' and method 'onClick'");
    target.img11 = Utils.castView(view, R.id.img1, "field 'img11'", ImageView.class);
    img11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img1s and img2s are bound as fields only and take no clicks.
    target.img11s = Utils.findRequiredViewAsType(source, R.id.img1s, "field 'img11s'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img2, "field 'img22' and method 'onClick'");
    target.img22 = Utils.castView(view, R.id.img2, "field 'img22'", ImageView.class);
    img22ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img22s = Utils.findRequiredViewAsType(source, R.id.img2s, "field 'img22s'", ImageView.class);
    target.gkBox = Utils.findRequiredViewAsType(source, R.id.gk_box, "field 'gkBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_qx, "field 'openQx' and method 'onClick'");
    // A clickable TextView. castView only checks the class; the forwarded click is the same as for
    // the image buttons.
    target.openQx = Utils.castView(view, R.id.open_qx, "field 'openQx'", TextView.class);
    openQxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qxBox = Utils.findRequiredViewAsType(source, R.id.qx_box, "field 'qxBox'", LinearLayout.class);
    // tp_img1, tp_img2 and tp_img3 are wired identically, one after another. onClick can
    // distinguish them only by id.
    view = Utils.findRequiredView(source, R.id.tp_img1, "field 'tpImg1' and method 'onClick'");
    target.tpImg1 = Utils.castView(view, R.id.tp_img1, "field 'tpImg1'", ImageView.class);
    tpImg1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tp_img2, "field 'tpImg2' and method 'onClick'");
    target.tpImg2 = Utils.castView(view, R.id.tp_img2, "field 'tpImg2'", ImageView.class);
    tpImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tp_img3, "field 'tpImg3' and method 'onClick'");
    target.tpImg3 = Utils.castView(view, R.id.tp_img3, "field 'tpImg3'", ImageView.class);
    tpImg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three containers bound before the controls inside the same group. Binding order has no
    // effect on the view tree, only on which lookup fails first.
    target.yyBox = Utils.findRequiredViewAsType(source, R.id.yy_box, "field 'yyBox'", LinearLayout.class);
    target.lyBox = Utils.findRequiredViewAsType(source, R.id.ly_box, "field 'lyBox'", LinearLayout.class);
    target.bfBox = Utils.findRequiredViewAsType(source, R.id.bf_box, "field 'bfBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_btn, "field 'lyBtn' and method 'onClick'");
    // Layout containers can be click targets too: ly_btn here, and bf_btn, yy_btn, sub_box and
    // success_box below. castView only requires the declared layout class.
    target.lyBtn = Utils.castView(view, R.id.ly_btn, "field 'lyBtn'", RelativeLayout.class);
    lyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_btn, "field 'scBtn' and method 'onClick'");
    target.scBtn = Utils.castView(view, R.id.sc_btn, "field 'scBtn'", ImageView.class);
    scBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bf_btn, "field 'bfBtn' and method 'onClick'");
    target.bfBtn = Utils.castView(view, R.id.bf_btn, "field 'bfBtn'", LinearLayout.class);
    bfBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onClick'");
    target.subBtn = Utils.castView(view, R.id.sub_btn, "field 'subBtn'", ImageView.class);
    subBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // list, imgList and sorReleaseRv are three separate RecyclerViews. Each is a required lookup.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.lyTime = Utils.findRequiredViewAsType(source, R.id.ly_time, "field 'lyTime'", TextView.class);
    // CircularProgressView is the app's own view class. The cast fails if the layout declares any
    // other class under R.id.pro.
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", CircularProgressView.class);
    view = Utils.findRequiredView(source, R.id.yy_btn, "field 'yyBtn' and method 'onClick'");
    target.yyBtn = Utils.castView(view, R.id.yy_btn, "field 'yyBtn'", LinearLayout.class);
    yyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bfTime = Utils.findRequiredViewAsType(source, R.id.bf_time, "field 'bfTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sub_box, "field 'subBox' and method 'onClick'");
    target.subBox = Utils.castView(view, R.id.sub_box, "field 'subBox'", LinearLayout.class);
    subBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bfTime1 = Utils.findRequiredViewAsType(source, R.id.bf_time1, "field 'bfTime1'", TextView.class);
    // sc_btn1 is a view separate from sc_btn, with its own listener and stored reference. A tap on
    // it reaches onClick with id R.id.sc_btn1.
    view = Utils.findRequiredView(source, R.id.sc_btn1, "field 'scBtn1' and method 'onClick'");
    target.scBtn1 = Utils.castView(view, R.id.sc_btn1, "field 'scBtn1'", ImageView.class);
    scBtn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_close, "field 'scClose' and method 'onClick'");
    target.scClose = Utils.castView(view, R.id.sc_close, "field 'scClose'", ImageView.class);
    scCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_box, "field 'successBox' and method 'onClick'");
    target.successBox = Utils.castView(view, R.id.success_box, "field 'successBox'", LinearLayout.class);
    successBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sTime = Utils.findRequiredViewAsType(source, R.id.s_time, "field 'sTime'", TextView.class);
    target.imgList = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", RecyclerView.class);
    target.imgBox = Utils.findRequiredViewAsType(source, R.id.img_box, "field 'imgBox'", LinearLayout.class);
    // The GridView is bound as a field only; no item or click listener is attached here.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    // The four u_ slots each bind an image, a clickable close view and a container box, in that
    // order. Every close view forwards to the same onClick; for example, tapping the third slot's
    // close view yields p0.getId() equal to R.id.u_close3.
    target.uImg1 = Utils.findRequiredViewAsType(source, R.id.u_img1, "field 'uImg1'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.u_close1, "field 'uClose1' and method 'onClick'");
    target.uClose1 = Utils.castView(view, R.id.u_close1, "field 'uClose1'", ImageView.class);
    uClose1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uBox1 = Utils.findRequiredViewAsType(source, R.id.u_box1, "field 'uBox1'", RelativeLayout.class);
    target.uImg2 = Utils.findRequiredViewAsType(source, R.id.u_img2, "field 'uImg2'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.u_close2, "field 'uClose2' and method 'onClick'");
    target.uClose2 = Utils.castView(view, R.id.u_close2, "field 'uClose2'", ImageView.class);
    uClose2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uBox2 = Utils.findRequiredViewAsType(source, R.id.u_box2, "field 'uBox2'", RelativeLayout.class);
    target.uImg3 = Utils.findRequiredViewAsType(source, R.id.u_img3, "field 'uImg3'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.u_close3, "field 'uClose3' and method 'onClick'");
    target.uClose3 = Utils.castView(view, R.id.u_close3, "field 'uClose3'", ImageView.class);
    uClose3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uBox3 = Utils.findRequiredViewAsType(source, R.id.u_box3, "field 'uBox3'", RelativeLayout.class);
    target.uImg4 = Utils.findRequiredViewAsType(source, R.id.u_img4, "field 'uImg4'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.u_close4, "field 'uClose4' and method 'onClick'");
    target.uClose4 = Utils.castView(view, R.id.u_close4, "field 'uClose4'", ImageView.class);
    uClose4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uBox4 = Utils.findRequiredViewAsType(source, R.id.u_box4, "field 'uBox4'", RelativeLayout.class);
    // u_box is bound separately from the four per-slot boxes u_box1 to u_box4, and takes no
    // clicks.
    target.uBox = Utils.findRequiredViewAsType(source, R.id.u_box, "field 'uBox'", LinearLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // release_paper has a click handler but no target field, so only findRequiredView runs and its
    // description mentions just the method. releasePaperClickView becomes the sole reference that
    // unbind() uses to remove this listener.
    view = Utils.findRequiredView(source, R.id.release_paper, "method 'onClick'");
    releasePaperClickView = view;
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
    // Reads the target into a local before clearing the field. The rest of the method can still
    // null the activity's fields, while any later call sees null and throws.
    SocialReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field. Activity code that touches a view after unbind() then fails with a
    // NullPointerException instead of using a detached view.
    target.sorEt = null;
    target.sorReleaseRv = null;
    target.lableRecyc = null;
    target.socialReleaseVoice = null;
    target.socialReleaseImage = null;
    target.socialReleaseType = null;
    target.dyVoiceBack = null;
    target.dyVoicePlay = null;
    target.dyVoiceTime = null;
    target.dyVoice = null;
    target.LineScale = null;
    target.dyClose = null;
    target.myLabelListview = null;
    target.srTextNum = null;
    target.jubu = null;
    target.fabu = null;
    target.box_true = null;
    target.balk = null;
    target.rightConfirm = null;
    target.img11 = null;
    target.img11s = null;
    target.img22 = null;
    target.img22s = null;
    target.gkBox = null;
    target.openQx = null;
    target.qxBox = null;
    target.tpImg1 = null;
    target.tpImg2 = null;
    target.tpImg3 = null;
    target.yyBox = null;
    target.lyBox = null;
    target.bfBox = null;
    target.lyBtn = null;
    target.scBtn = null;
    target.bfBtn = null;
    target.subBtn = null;
    target.list = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvNum = null;
    target.etContent = null;
    target.lyTime = null;
    target.pro = null;
    target.yyBtn = null;
    target.bfTime = null;
    target.subBox = null;
    target.bfTime1 = null;
    target.scBtn1 = null;
    target.scClose = null;
    target.successBox = null;
    target.sTime = null;
    target.imgList = null;
    target.imgBox = null;
    target.gridview = null;
    target.uImg1 = null;
    target.uClose1 = null;
    target.uBox1 = null;
    target.uImg2 = null;
    target.uClose2 = null;
    target.uBox2 = null;
    target.uImg3 = null;
    target.uClose3 = null;
    target.uBox3 = null;
    target.uImg4 = null;
    target.uClose4 = null;
    target.uBox4 = null;
    target.uBox = null;
    target.headImage = null;
    target.ivSex = null;

    // Listeners are removed through the stored references, because the target fields were cleared
    // just above. Removal matters because each anonymous listener captures the target, so a view
    // that outlives the activity would otherwise keep it reachable.
    socialReleaseVoiceClickView.setOnClickListener(null);
    socialReleaseVoiceClickView = null;
    socialReleaseImageClickView.setOnClickListener(null);
    socialReleaseImageClickView = null;
    dyVoiceBackClickView.setOnClickListener(null);
    dyVoiceBackClickView = null;
    dyCloseClickView.setOnClickListener(null);
    dyCloseClickView = null;
    boxTrueClickView.setOnClickListener(null);
    boxTrueClickView = null;
    balkClickView.setOnClickListener(null);
    balkClickView = null;
    rightConfirmClickView.setOnClickListener(null);
    rightConfirmClickView = null;
    img11ClickView.setOnClickListener(null);
    img11ClickView = null;
    img22ClickView.setOnClickListener(null);
    img22ClickView = null;
    openQxClickView.setOnClickListener(null);
    openQxClickView = null;
    tpImg1ClickView.setOnClickListener(null);
    tpImg1ClickView = null;
    tpImg2ClickView.setOnClickListener(null);
    tpImg2ClickView = null;
    tpImg3ClickView.setOnClickListener(null);
    tpImg3ClickView = null;
    lyBtnClickView.setOnClickListener(null);
    lyBtnClickView = null;
    scBtnClickView.setOnClickListener(null);
    scBtnClickView = null;
    bfBtnClickView.setOnClickListener(null);
    bfBtnClickView = null;
    subBtnClickView.setOnClickListener(null);
    subBtnClickView = null;
    yyBtnClickView.setOnClickListener(null);
    yyBtnClickView = null;
    subBoxClickView.setOnClickListener(null);
    subBoxClickView = null;
    scBtn1ClickView.setOnClickListener(null);
    scBtn1ClickView = null;
    scCloseClickView.setOnClickListener(null);
    scCloseClickView = null;
    successBoxClickView.setOnClickListener(null);
    successBoxClickView = null;
    // The four close-view listeners are removed in slot order. Each one is also nulled, so this
    // binding no longer holds the view.
    uClose1ClickView.setOnClickListener(null);
    uClose1ClickView = null;
    uClose2ClickView.setOnClickListener(null);
    uClose2ClickView = null;
    uClose3ClickView.setOnClickListener(null);
    uClose3ClickView = null;
    uClose4ClickView.setOnClickListener(null);
    uClose4ClickView = null;
    // release_paper is detached last. It has no activity field, so this stored reference is the
    // only way its listener is ever removed.
    releasePaperClickView.setOnClickListener(null);
    releasePaperClickView = null;
  }
}
