package com.um.qianqian.activity.room;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.SkillCardAdapter;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FollowBean;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.dialog.ViewDialog;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.TextNumUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Base for room screens; holds the report popup and the user-profile dialog. Subclasses are
 * expected to bind imgShangmai, imgBimai and imgMessage before either is opened.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {

    public boolean isEditBimai = false;
    TextView textName;

    public String roomType = "";
    public String userType = "";//用户身份
    private String type = "2";
    @Inject
    CommonModel commonModel;
    public static Intent intent;
    ImageView imgShangmai;
    CircularImage imgBimai;
    CircularImage imgMessage;
    private String tvjvms;
    DimmedPopupWindow roomadminDialog1;
    RoundedImageView img1;
    public EditText et_room_name; //房间名称
    private TopImageAdapter mImgAdapter;
    private ArrayList<TopThreeImageBean> selImageList = new ArrayList<>(); //当前选择的所有图片
    String adavideopath = "";
    private List<ReportBean.DataBean> jvlist = new ArrayList<>();
    private String jvbaoid = "";//举报id

    private int maxSelectNum = 5;// 最大张数


    private String targetUserId;
    //举报弹窗
    public void ReportWindownew() {
        // Image selection starts empty each time the popup opens.
        selImageList.clear();
        roomadminDialog1 = new DimmedPopupWindow(RoomBaseActivity.this, R.layout.popup_newreportwindow);
        // Anchored to imgMessage, so that view must already be bound.
        roomadminDialog1.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View view = roomadminDialog1.getContentView();
        CheckBox viewbox = view.findViewById(R.id.viewbox);
        RecyclerView viewJbtp = view.findViewById(R.id.view_jbtp);
        EditText et_roo_name = view.findViewById(R.id.et_room_name);
        TextView tv_roo_namelength = view.findViewById(R.id.tv_room_name_length);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView viewListyylx = view.findViewById(R.id.view_listyuanyin);
        LabelsView labelView = view.findViewById(R.id.labels);
        TextView tvTrueok = view.findViewById(R.id.tv_trueok);
        TextNumUtil.initTextNum(RoomBaseActivity.this, et_roo_name, tv_roo_namelength);
        // Cleared on every open so the reasons fetched again are not appended to the previous
        // list.
        jvlist.clear();
        RxUtils.loading(commonModel.get_report_types(), this)
                .subscribe(new ErrorHandleSubscriber<ReportBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReportBean bean) {

                        jvlist.addAll(bean.getData());
                        labelView.setLabels(jvlist, new LabelsView.LabelTextProvider<ReportBean.DataBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, ReportBean.DataBean data) {
                                data.getCode();
                                return data.getValue();
                            }
                        });
                    }
                });

        labelView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Position indexes jvlist, so labels must stay built from jvlist in the same
                // order.
                jvbaoid = jvlist.get(position).getCode();
            }
        });

        mImgAdapter = new TopImageAdapter(this, onAddPicClickListener);
        // The add-picture tile is offered until five images are chosen.
        mImgAdapter.setMaxCount(maxSelectNum);
        viewJbtp.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false));
        viewJbtp.setAdapter(mImgAdapter);

        // 关闭浮窗
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomadminDialog1.dismiss();
            }
        });
        //举报提交
        tvTrueok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code means no reason label has been picked yet.
                if (jvbaoid.equals("")) {
                    toast("请选择举报原因");
                    return;
                }
                if (!viewbox.isChecked()) {
                    toast("请同意平台规则");
                    return;
                }
                tvjvms = et_roo_name.getText().toString();  //举报描述

                // The video upload runs on its own, whether or not images are present.
                if (!TextUtils.isEmpty(adavideopath)) {
                    uploadVideo(adavideopath);
                }
                if (mImgAdapter.getImages().size() != 0) {
                    for (int a = 0; a < mImgAdapter.getImages().size(); a++) {
                        if (!mImgAdapter.getImages().get(a).isNetwork()) {
                            // Only local images are uploaded; network images are skipped. The
                            // last-item flag is true only for the final index of the whole list.
                            uploadImage(mImgAdapter.getImages().get(a).getUrl(), jvbaoid, mImgAdapter.getImages().size() - 1 == a ? true : false);
                        }
                    }
                } else {
                    // The report is sent directly only when there are no images at all.
                    sendReport(jvbaoid, tvjvms, lablerecyc1, upvideopath);
                }
            }
        });

    }


    //用户资料弹窗
    public void admincenter(OtherUser otherUser, int position, String seat) {
        // Sets type to "5" each time the dialog opens.
        type = "5";
        ViewDialog dialog = new ViewDialog(RoomBaseActivity.this, R.layout.dialog_room_center);
        dialog.show();
        View view = dialog.getContentView();

        ImageView img1 = view.findViewById(R.id.img1);
        TextView textName = view.findViewById(R.id.textName);
        TextView yonghuId = view.findViewById(R.id.yonghuId);
        TextView yonghuId2 = view.findViewById(R.id.yonghuId2);
        TextView yonghuId3 = view.findViewById(R.id.yonghuId3);
        ImageView copy_box = view.findViewById(R.id.copy_box);
        TextView tv_xignqu = view.findViewById(R.id.tv_xignqu);
        RecyclerView list = view.findViewById(R.id.list);
        LinearLayout view_admin_dashang = view.findViewById(R.id.view_admin_dashang);
        LinearLayout view_admin_Home = view.findViewById(R.id.view_admin_Home);
        LinearLayout view_admin_liaotian = view.findViewById(R.id.view_admin_liaotian);
        LinearLayout view_admin_guanzhu = view.findViewById(R.id.view_admin_guanzhu);
        TextView tv_admin_guanzhu = view.findViewById(R.id.tv_admin_guanzhu);
        TextView tv_adamin_jvbao = view.findViewById(R.id.tv_adamin_jvbao);
        View own_box = view.findViewById(R.id.own_box);
        View other_box = view.findViewById(R.id.other_box);
        TextView view_shangmai = view.findViewById(R.id.xiamai);
        TextView view_bimai = view.findViewById(R.id.kaimai);
        TextView tv_roomadmin_guanli = view.findViewById(R.id.tv_roomadmin_guanli);
        ImageView bg = view.findViewById(R.id.bg);
        View viewPoint = view.findViewById(R.id.view_point);

        // The chat card background is loaded only when its URL is non-empty.
        if (!otherUser.getData().getChatCard().equals("")) {
            Glide.with(getApplicationContext()).load(otherUser.getData().getChatCard()).into(bg);
        }

        if (seat.equals("own")) {
            viewPoint.setVisibility(View.VISIBLE);
            own_box.setVisibility(View.VISIBLE);
            other_box.setVisibility(View.GONE);

            // Button texts mirror the current seat icons: a selected imgShangmai offers 下麦, and a
            // selected imgBimai offers 开麦.
            if (imgShangmai.isSelected()) {
                view_shangmai.setText("下麦");

            } else {
                view_shangmai.setText("上麦");
            }
            if (imgBimai.isSelected()) {
                view_bimai.setText("开麦");
            } else {
                view_bimai.setText("闭麦");
            }
        } else {
            viewPoint.setVisibility(View.GONE);
            own_box.setVisibility(View.GONE);
            other_box.setVisibility(View.VISIBLE);
        }

        //上麦
        view_shangmai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                BuryingPointUtils.buryingPoint("D033");
                shangmai();
            }
        });
        //闭麦
        view_bimai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // While isEditBimai is set, the mic cannot be toggled here.
                if (!isEditBimai) {
                    // A selected imgBimai leads to micStatus(false), an unselected one to
                    // micStatus(true).
                    if (imgBimai.isSelected()) {
                        Log.e("麦开启====", "开启");
                        micStatus(false);
                    } else {
                        micStatus(true);
                        Log.e("麦关闭====", "关闭");
                    }
                } else {
                    toast("已经被管理员闭麦！");
                }
            }
        });


        //举报
        if (seat.equals("own")) {
            // Reporting is offered only for other users, never for your own seat.
            tv_adamin_jvbao.setVisibility(View.GONE);

        } else {
            tv_adamin_jvbao.setVisibility(View.VISIBLE);
        }
        // Manage is hidden for visitors, guests, captains outside room type 16, your own seat,
        // hosts or admins looking at an ace, and hosts looking at an admin; it is shown in every
        // other case.
        if (userType.equals(RoomType2.ROLE_VISITOR)||(userType.equals(RoomType2.ROLE_CAPTAIN)
                &&!roomType.equals(RoomType2.ROOM_TYPE_16))||userType.equals(RoomType2.ROLE_GUEST)||(otherUser.getData().getUserType().equals(RoomType2.ROLE_ACE)&&(userType.equals(RoomType2.ROLE_HOST)|| userType.equals(RoomType2.ROLE_ADMIN)))||(otherUser.getData().getUserType().equals(RoomType2.ROLE_ADMIN)&&userType.equals(RoomType2.ROLE_HOST))||seat.equals("own")){
            tv_roomadmin_guanli.setVisibility(View.GONE);
        }else {
            tv_roomadmin_guanli.setVisibility(View.VISIBLE);
        }
        loadImage(img1, otherUser.getData().getHeadimgurl(), R.mipmap.no_tou);
        textName.setText(otherUser.getData().getNickname());
        yonghuId.setText("" + otherUser.getData().getUid());
        yonghuId2.setText(otherUser.getData().getFollows_num() + "关注");
        yonghuId3.setText(otherUser.getData().getFans_num() + "粉丝");

        //点击头像跳转到个人主页
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), PersonalHomepageActivity.class);
                intent1.putExtra("from_uid", otherUser.getData().getId());
                intent1.putExtra("id", otherUser.getData().getId());
                Log.d("个人房间", "onClick:from_uid--- " + otherUser.getData().getId());
                // CLEAR_TOP with SINGLE_TOP reuses an existing homepage instance already on the
                // stack instead of stacking a new one.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ArmsUtils.startActivity(intent1);
            }
        });

        copy_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("HSFAppDemoClip", otherUser.getData().getUid() + ""));
                toast("ID已复制");
            }
        });
        //判断是否是关注
        RxUtils.loading(commonModel.is_follow(otherUser.getData().getId() + ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean noDataBean) {
                        // With no data the label keeps its layout text, and the follow button then
                        // acts on that text.
                        if (noDataBean.getData() == null) {
                            return;
                        }
                        String text = AESHelper.decryptString(noDataBean.getData().toString());
                        // The decrypted payload is wrapped as {"code":1,"data":<payload>} so it
                        // parses as a FollowBean; a data value of 1 means already followed, any
                        // other value shows the follow label.
                        text = "{\"code\":1,\"data\":" + text + "}";
                        FollowBean FollowBean = JsonUtil.parseJSON(text, FollowBean.class);
                        if (FollowBean.getData() == 1) {
                            tv_admin_guanzhu.setText("已关注");
                        } else {
                            tv_admin_guanzhu.setText("关注");
                        }
                    }
                });
        tv_xignqu.setText(otherUser.getData().getSignature());
        list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is disabled, so the skill cards scroll only horizontally.
                return false;//禁止滑动
            }
        });
        SkillCardAdapter adapter1 = new SkillCardAdapter(getApplicationContext());
        list.setAdapter(adapter1);
        // The skill list is hidden when it is null or empty. setData still receives the value
        // unchanged.
        if (otherUser.getData().getSkillList() != null) {
            if (otherUser.getData().getSkillList().size() > 0) {
                list.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.GONE);
            }
        } else {
            list.setVisibility(View.GONE);
        }

        adapter1.setData(otherUser.getData().getSkillList());

        view_admin_dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //礼物赠送
                loadSongLi(otherUser.getData().getId(), otherUser.getData().getNickname(), otherUser.getData().getHeadimgurl());
            }
        });
        view_admin_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuryingPointUtils.buryingPoint("D018");
                dialog.dismiss();

                // Home sends an @mention of the nickname instead of opening a page.
                sendUserData("@" + otherUser.getData().getNickname(), "");

            }
        });
        view_admin_liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                thinkingData("begin_chatting");
                // When the stored flag is false or absent, chat goes through userChatValid instead
                // of opening the conversation directly.
                boolean user_chat_valid = SPUtils.getInstance().getBoolean("user_chat_valid");
                if (user_chat_valid) {
                    IntentUtils.toTXmessageAcvity(getApplicationContext(), otherUser.getData().getId() + "", otherUser.getData().getNickname());
                } else {
                    userChatValid(otherUser.getData().getId() + "", otherUser.getData().getNickname());
                }
            }
        });
        view_admin_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Follow state is read back from the label text, so this string must match exactly
                // the one set in the is_follow callback. The success toast is shown right after
                // the call is made, not after the server answers.
                if (TextUtils.equals("关注", tv_admin_guanzhu.getText().toString())) {
                    fllow(otherUser.getData().getId(), tv_admin_guanzhu, 0);
                    dialog.dismiss();
                    toast("关注成功");
                } else {
                    cancelFllow(otherUser.getData().getId() + "", tv_admin_guanzhu);
                    dialog.dismiss();
                    toast("取消关注成功");
                }
            }
        });

        tv_adamin_jvbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stored before the popup opens, so the report keeps the target user after this
                // dialog is dismissed.
                targetUserId = otherUser.getData().getId() + "";

                ReportWindownew();

            }
        });


        tv_roomadmin_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                roomadminset2(otherUser, position);
            }
        });

    }

    private String upvideopath = "";
    String lablerecyc1 = "";
    /**
     * Tapping the add-picture tile opens the picker popup.
     */
    private TopImageAdapter.OnAddPicClickListener onAddPicClickListener = new TopImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };

}
