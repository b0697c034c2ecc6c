/*
 * Shows the chat-settings screen for one one-to-one partner, whose user ID arrives as the intent
 * extra targetId. From this screen the user can toggle do-not-disturb, add or remove the partner
 * from the black list, delete the chat history, and file a report. initData loads the partner
 * profile from the app server, and the receive option and black-list state from the Tencent IM
 * SDK. Where both exist, the server call runs before the IM SDK call. Reporting uses a bottom
 * popup in which chosen images and any picked video are uploaded first. The shared counter
 * pendingUploads decides when the report itself is sent; success, like blacklisting, deletes the
 * local conversation and posts EventBus events.
 */
package com.um.qianqian.activity.message;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.um.qianqian.R;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.MainFragmentChangeEvent;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.bean.message.FriendInfoBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.TextNumUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.UploadUtil;
import com.um.qianqian.view.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the state that the SDK and network callbacks read and write: the black-list flag, the
 * receive option, the report form data and the upload counter.
 */
public class MessageSetActivity extends MyBaseArmActivity {
    /**
     * Partner user ID, replaced in initData by the intent extra (null if that extra is absent);
     * every action uses it as both the IM user ID and the server-side target.
     */
    private String targetId = "";
    /**
     * Set in initData from the intent extra of the same name.
     */
    private String conversationID;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ci_head_notice)
    CircularImage ciHeadNotice;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_title_notice)
    TextView tvTitleNotice;
    @BindView(R.id.tv_userid_notice)
    TextView tvUseridNotice;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    /**
     * Root layout used as the anchor for both the report popup and the photo chooser popup.
     */
    @BindView(R.id.ll_message_set_parent)
    LinearLayout mContainer;
    @BindView(R.id.rl_black)
    LinearLayout rlBlack;
    @BindView(R.id.iv_no_message)
    ImageView ivNoMessage;
    @BindView(R.id.rl_no_message)
    LinearLayout rlNoMessage;
    @BindView(R.id.ll_sys_notice)
    LinearLayout llSysNotice;
    @BindView(R.id.rl_remove)
    RelativeLayout rlRemove;
    @BindView(R.id.rl_report)
    LinearLayout rlReport;
    @BindView(R.id.rl_delete_history)
    LinearLayout rlDeleteHistory;
    /**
     * Dagger-injected network model, set by setupActivityComponent, used for friend info,
     * black-list changes, report reasons and report submission.
     */
    @Inject
    CommonModel commonModel;

    /**
     * Mirrors whether targetId is on the IM black list; decides whether the black-list row offers
     * removal or addition.
     */
    private boolean isBlack = false;
    /**
     * Last receive option read from the IM SDK for the partner; 0 is treated as receiving, any
     * other value is shown as do-not-disturb.
     */
    private int boolNoMessage = 0;
    private ImageView img_adminhead;
    private String headString1;
    /**
     * Request code shared by the camera and album picker paths; those results are appended to the
     * report image list.
     */
    public static final int REQUEST_CODE_SELECT = 0X111;
    /**
     * Request code whose results replace headImageList and load the first path into img_adminhead.
     */
    public static final int REQUEST_CODE_SELECT1 = 0X112;
    /**
     * Request code for the system video picker opened by selecvideo; its result becomes
     * adavideopath.
     */
    public static final int REQUEST_CODE_SELECT2 = 0X113;

    /**
     * Returns the layout resource inflated for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_set;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        ButterKnife.bind(this);
    }


    /**
     * Uploads the picked report video with UploadUtil type 2 and keeps the returned link in
     * upvideopath. The video counts as one unit of pendingUploads, so if it is the last upload to
     * succeed, this callback sends the report.
     */
    public void uploadVideo(String lnggirliurnlnlioujg) {
        UploadUtil.upload(getLifecycle(), 2, lnggirliurnlnlioujg, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                showDialogLoading(R.string.uploading);
                // Clears the link from any earlier report before this upload, so a failed upload
                // leaves upvideopath empty.
                upvideopath = "";

            }

            @Override
            public void onProgress(long current, long total) {

            }

            @Override
            public void onFail(@NotNull Exception e) {
                // The counter is not decremented on failure, so onReport is not reached for this
                // submission; the user only sees the warning tip.
                disDialogLoding();
                TipDialog.show(MessageSetActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }

            @Override
            public void onSuccess(@NotNull String links, @NotNull List<String> urls, boolean isSuccess) {
                upvideopath = links;
                dialog.dismiss();
                // Decrements before comparing. With a video and two images the counter starts at
                // 3, and whichever of the three success callbacks brings it to 0 sends the report.
                if (--pendingUploads == 0) {
                    onReport(targetId, tvjvms, lablerecyc1, upvideopath);
                }
            }
        });
    }

    /**
     * 处理多张图片
     *
     * @param filepath
     */
    public void uploadImage(String filepath, String targetId, boolean isFinish) {
        // Uploads one report image with UploadUtil type 0. The caller has already added one to
        // pendingUploads for this call, and the success callback takes it back off.
        UploadUtil.upload(getLifecycle(), 0, filepath, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                showDialogLoading(R.string.uploading);
            }

            @Override
            public void onProgress(long current, long total) {

            }

            @Override
            public void onFail(@NotNull Exception e) {
                // A failed image upload leaves pendingUploads above zero, so the report is not
                // sent for this submission.
                disDialogLoding();
                TipDialog.show(MessageSetActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }

            @Override
            public void onSuccess(@NotNull String links, @NotNull List<String> urls, boolean isSuccess) {
                // Links are joined with commas in completion order: a first link a gives a, and a
                // second link b then gives a,b.
                if (lablerecyc1.equals("")) {
                    lablerecyc1 = links;
                } else {
                    lablerecyc1 = lablerecyc1 + "," + links;
                }
                // Only the callback that brings the count to zero sends the report, passing the
                // links gathered so far and the current video link.
                pendingUploads--;
                if (pendingUploads == 0) {
                    onReport(targetId, tvjvms, lablerecyc1, upvideopath);
                }
            }

        });
    }

    /**
     * Builds the Dagger component from the app-wide component and injects commonModel, which
     * initData and the click handlers call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    /**
     * Shows the base-class loading dialog with the given text; it expects the dialog layout to
     * hold tipTextView and does nothing when no dialog exists.
     */
    @Override
    public void showDialogLoading(@StringRes int resId) {
        if (dialog != null) {
            dialog.show();
            TextView textView = (TextView) dialog.findViewById(R.id.tipTextView);
            textView.setText(resId);
        }
    }

    @Override
    public void disDialogLoding() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showDialogLoding() {
        if (dialog != null) {
            dialog.show();
        }
    }


    /**
     * Reads both IDs from the intent, then starts three independent loads: the receive option from
     * the IM SDK, the black-list state, and the partner profile from the server.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        targetId = getIntent().getStringExtra("targetId");
        conversationID = getIntent().getStringExtra("conversationID");

        List<String> stringList = new ArrayList<>();
        stringList.add(targetId);
        // Queries the option for this one user only; the result sets the do-not-disturb icon and
        // is cached in boolNoMessage.
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(stringList, new V2TIMSendCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                for (int i = 0; i < v2TIMReceiveMessageOptInfos.size(); i++) {
                    // Each returned entry overwrites boolNoMessage, so the last entry's option is
                    // the one kept.
                    boolNoMessage = v2TIMReceiveMessageOptInfos.get(i).getC2CReceiveMessageOpt();
                    if (v2TIMReceiveMessageOptInfos.get(i).getC2CReceiveMessageOpt() == 0) {
                        //接收
                        if (ivNoMessage != null) {
                            ivNoMessage.setSelected(false);
                        }
                    } else {
                        //拒绝---消息免打扰
                        if (ivNoMessage != null) {
                            ivNoMessage.setSelected(true);
                        }
                    }

                }

            }

            // On error the icon keeps its layout default and boolNoMessage stays 0.
            @Override
            public void onError(int code, String desc) {

            }
        });

        getBlackData();

        // Loads the partner profile through RxUtils.loading; request errors go to the shared
        // mErrorHandler.
        RxUtils.loading(commonModel.getFriendsInfo(targetId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean o) {
                        try {
                            // A null payload leaves the header views untouched.
                            if (o.getData() == null) {
                                return;
                            }
                            // The payload is an encrypted string. After decryption it is wrapped
                            // as an object with code 1 and the decrypted text as data, so it
                            // parses into FriendInfoBean, whose getData then yields the profile.
                            String s = AESHelper.decryptString(o.getData().toString());
                            FriendInfoBean otherUser = JsonUtil.parseJSON("{\"code\":1,\"data\":" + s + "}", FriendInfoBean.class);


                            GlideArms.with(MessageSetActivity.this).load(otherUser.getData().getFriend_user_info().getHeadimgurl()).placeholder(R.mipmap.default_home).error(R.mipmap.default_home).circleCrop().into(ciHeadNotice);

                            // Sex value 1 selects the sex icon; every other value, including 0,
                            // unselects it.
                            if (otherUser.getData().getFriend_user_info().getSex() == 1) {
                                if (ivSex != null) {
                                    ivSex.setSelected(true);
                                }
                            } else {
                                if (ivSex != null) {
                                    ivSex.setSelected(false);
                                }
                            }
                            tvTitleNotice.setText(otherUser.getData().getFriend_user_info().getNickname());
                            tvUseridNotice.setText("用户ID:" + otherUser.getData().getFriend_user_info().getUid());

                            // The listener captures otherUser, so the homepage opens with the
                            // friend record's id as from_uid rather than with targetId.
                            llSysNotice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //个人主页
                                    Intent intent = new Intent(MessageSetActivity.this, PersonalHomepageActivity.class);
                                    intent.putExtra("from_uid", otherUser.getData().getFriend_user_info().getId());
                                    ArmsUtils.startActivity(intent);
                                }
                            });
                        } catch (Exception e) {

                        }


                    }
                });
    }

    /**
     * Dispatches the five clickable rows bound to this method; every branch acts on targetId.
     */
    @OnClick({R.id.iv_no_message, R.id.rl_back, R.id.rl_black, R.id.rl_delete_history, R.id.rl_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Reads the option from the SDK again before changing it, so the toggle works from the
            // SDK's current value rather than from the cached field.
            case R.id.iv_no_message:
                List<String> usersIDlist = new ArrayList<>();
                usersIDlist.add(targetId);
                V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(usersIDlist, new V2TIMSendCallback<List<V2TIMReceiveMessageOptInfo>>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                        for (int i = 0; i < v2TIMReceiveMessageOptInfos.size(); i++) {
                            boolNoMessage = v2TIMReceiveMessageOptInfos.get(i).getC2CReceiveMessageOpt();
                            // A current option of 0 switches to option 2 and selects the icon; any
                            // other value switches back to 0 and unselects it. The icon changes
                            // only after setC2CReceiveMessageOpt succeeds.
                            if (boolNoMessage == 0) {
                                //拒绝
                                V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(usersIDlist, 2, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        if (ivNoMessage != null) {
                                            ivNoMessage.setSelected(true);
                                        }
                                    }

                                    // A failed change leaves the icon as it was.
                                    @Override
                                    public void onError(int code, String desc) {

                                    }
                                });
                            } else {
                                //接收
                                V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(usersIDlist, 0, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        if (ivNoMessage != null) {
                                            ivNoMessage.setSelected(false);
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String desc) {

                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });

                break;
            case R.id.rl_black:
                // isBlack picks the direction: true offers removal, false offers addition. Both
                // directions ask for confirmation first.
                if (isBlack) {
                    MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                    myAlertDialog.getmTvContent().setText("确定取消黑名单吗？");
                    myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The server-side removal runs first; the IM SDK black list changes
                            // only after that call emits a result.
                            RxUtils.loading(commonModel.cancel_black(targetId), MessageSetActivity.this)
                                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                                        @Override
                                        public void onNext(BaseBean s) {
                                            List<String> userIDList = new ArrayList<>();
                                            userIDList.add(targetId);
                                            V2TIMManager.getFriendshipManager().deleteFromBlackList(userIDList, new V2TIMSendCallback<List<V2TIMFriendOperationResult>>() {
                                                @Override
                                                public void onProgress(int progress) {

                                                }

                                                @Override
                                                public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendInfoResults) {
                                                    // The icon and isBlack flip only after both the
                                                    // server and the IM SDK succeed; on an IM error the
                                                    // confirm dialog stays open.
                                                    ToastUtil.showToast(MessageSetActivity.this, "移除拉黑成功");
                                                    if (ivBlack != null) {
                                                        ivBlack.setSelected(false);
                                                    }
                                                    isBlack = false;
                                                    myAlertDialog.dismiss();
                                                }

                                                @Override
                                                public void onError(int i, String s) {

                                                }
                                            });
                                        }
                                    });


                        }
                    });
                    myAlertDialog.show();

                } else {
                    MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                    myAlertDialog.getmTvContent().setText("确定加入黑名单吗？");
                    myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Adding mirrors removal: the server call first, then the IM black
                            // list, then deletion of the local conversation.
                            RxUtils.loading(commonModel.pull_black(targetId), MessageSetActivity.this)
                                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                                        @Override
                                        public void onNext(BaseBean s) {
                                            List<String> userIDList = new ArrayList<>();
                                            userIDList.add(targetId);
                                            V2TIMManager.getFriendshipManager().addToBlackList(userIDList, new V2TIMSendCallback<List<V2TIMFriendOperationResult>>() {

                                                @Override
                                                public void onProgress(int i) {

                                                }

                                                @Override

                                                public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                                    if (ivBlack != null) {
                                                        ivBlack.setSelected(true);
                                                    }
                                                    isBlack = true;
                                                    // One-to-one conversation IDs are built as c2c_
                                                    // followed by the user ID, so targetId 1001 gives
                                                    // c2c_1001.
                                                    V2TIMManager.getConversationManager().deleteConversation(String.format("c2c_%s", targetId), new V2TIMCallback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            //删除聊天页数据
                                                            EventBus.getDefault().post(new MainFragmentChangeEvent(3));
                                                            // Posts the same two events that clearMessage posts
                                                            // after a successful report.
                                                            EventBus.getDefault().post(new FirstEvent("指定发送", "125", targetId));
                                                            ToastUtil.showToast(MessageSetActivity.this, "拉黑成功");
                                                        }

                                                        @Override
                                                        public void onError(int code, String desc) {

                                                        }
                                                    });

                                                    // The dialog closes once the IM black list call
                                                    // succeeds, without waiting for the conversation
                                                    // deletion.
                                                    myAlertDialog.dismiss();

                                                }

                                                @Override
                                                public void onError(int i, String s) {
                                                }
                                            });
                                        }
                                    });
                        }
                    });
                    myAlertDialog.show();
                }

                break;
            case R.id.rl_report:
                initReportWindow(targetId);
                break;
            case R.id.rl_delete_history:
                // Without a partner ID there is nothing to clear, so the click is ignored.
                if (TextUtils.isEmpty(targetId)) {
                    return;
                }
                MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                myAlertDialog.getmTvContent().setText("确定删除聊天记录吗？");
                myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //C2C单聊
                        V2TIMManager.getMessageManager().clearC2CHistoryMessage(targetId, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                Log.d("删除历史", "onSuccess:---> ");
                                myAlertDialog.dismiss();
                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });
                        V2TIMManager.getConversationManager().deleteConversation(String.format("c2c_%s", targetId), new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                toast("删除失败i:" + code + "s:" + desc);
                            }

                            @Override
                            public void onSuccess() {
                                toast("删除成功");
                                myAlertDialog.dismiss();
                                //清空指定的数据
                                EventBus.getDefault().post(new FirstEvent("指定发送", "125", targetId));
                            }
                        });
                    }
                });
                myAlertDialog.show();

                break;
        }
    }

    /**
     * Closes the chooser and opens the picker in camera mode once camera and storage permissions
     * are held.
     */
    private void takePhoto(PhotoWindow finalPhotoPopue, View v) {
        finalPhotoPopue.dismiss();

        // Without usable external storage, only a toast is shown.
        if (SdcardTools.sdcard()) {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            AppPermissionBean appPermissionBean = new AppPermissionBean("相机权限和存储使用说明", "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", permissions);
            AppPermissionDialogManager manager = new AppPermissionDialogManager(this, appPermissionBean);
            // If any requested permission was already refused, the method returns without
            // prompting.
            if (manager.isAnyPermissionRefused(appPermissionBean)) {
                return;
            }
            if (manager.isGranted()) {
                //lzypicker相机
                Intent intent = new Intent(MessageSetActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            } else {
                // The preference flag is set after the first grant through the dialog. Once it is
                // set, a later call without permission returns silently instead of asking again.
                if ((boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderCamera", false)) {
                    return;
                }
                manager.showSystemPermissionsDialog();
                manager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                    @Override
                    public void OnAllowPermission() {
                        Intent intent = new Intent(MessageSetActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        SharedPreferencesUtils.setParam(MessageSetActivity.this, "ModifyDataActivityHeaderCamera", true);
                    }
                });
            }
        } else {
            Toast.makeText(this, "sd卡不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 图库
     */
    private void pickPhotoFromAlbum(PhotoWindow finalPhotoPopue, View v) {
        // Album path: the same permission flow as takePhoto, but with storage only and its own
        // preference flag.
        finalPhotoPopue.dismiss();
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AppPermissionBean appPermissionBean = new AppPermissionBean("相机权限和存储使用说明", "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", permissions);
        AppPermissionDialogManager manager = new AppPermissionDialogManager(this, appPermissionBean);
        if (manager.isAnyPermissionRefused(appPermissionBean)) {
            return;
        }
        if (manager.isGranted()) {
            // Single selection with cropping is set on the shared ImagePicker instance before each
            // launch, both here and in the post-grant callback.
            com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(1);
            com.lzy.imagepicker.ImagePicker.getInstance().setMultiMode(false);
            com.lzy.imagepicker.ImagePicker.getInstance().setCrop(true);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            if ((boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderPhoto", false)) {
                return;
            }
            manager.showSystemPermissionsDialog();
            manager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                @Override
                public void OnAllowPermission() {
                    com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(1);
                    com.lzy.imagepicker.ImagePicker.getInstance().setMultiMode(false);
                    com.lzy.imagepicker.ImagePicker.getInstance().setCrop(true);
                    Intent intent = new Intent(MessageSetActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    SharedPreferencesUtils.setParam(MessageSetActivity.this, "ModifyDataActivityHeaderPhoto", true);
                }
            });
        }
    }

    /**
     * Resets the window alpha to fully opaque; showPop calls this when the photo chooser is
     * dismissed.
     */
    private void restoreWindowAlpha() {
        //设置背景阴影渐淡的透明变换
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    /**
     * Routes picker results by request code; a result with no data intent returns before any
     * branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only results with code 1004 reach the image branches; the video branch below needs
        // RESULT_OK instead.
        if (resultCode == 1004) {
            if (requestCode == REQUEST_CODE_SELECT) {
                //添加图片返回
                tempList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (tempList == null) {
                    return;
                }
                for (int i = 0; i < tempList.size(); i++) {
                    // Each new bean's index is the list size just before it is added. With two
                    // images already chosen, one new pick gets index 2.
                    int index1 = selImageList.size();
                    TopThreeImageBean tempFanMoImageBean = new TopThreeImageBean();
                    tempFanMoImageBean.setIndex(index1);
                    // Marked as local, so the confirm button uploads it rather than reusing a
                    // link.
                    tempFanMoImageBean.setNetwork(false);
                    tempFanMoImageBean.setUrl(tempList.get(i).path);
                    selImageList.add(tempFanMoImageBean);
                }

                // The adapter is handed the whole list again and fully redrawn.
                mImgAdapter.setImages(selImageList);
                mImgAdapter.notifyDataSetChanged();

            } else if (requestCode == REQUEST_CODE_SELECT1) {
                tempList1 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (tempList1 == null) {
                    return;
                }
                // The header list is replaced rather than appended to, so it always holds only the
                // last result's paths.
                headImageList.clear();
                for (int i = 0; i < tempList1.size(); i++) {
                    headImageList.add(tempList1.get(i).path);
                }
                headString1 = tempList1.get(0).path;
                if (tempList1.size() > 0) {
                    GlideArms.with(this).load(headString1)
                            .placeholder(R.drawable.ic_default_image)
                            .error(R.drawable.ic_default_image)
                            .circleCrop()
                            .into(img_adminhead);
                }
            }
        }


        // Video results: the content URI is resolved through the content resolver to a file path.
        // The confirm button later passes that path to uploadVideo.
        if (requestCode == REQUEST_CODE_SELECT2 && resultCode == RESULT_OK) {
            if (data.getData() == null) {
                Log.i("视频路径", "==视频路径null");
                return;
            }
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            cursor.moveToFirst();
            //读取选中视频的文件路径
            adavideopath = cursor.getString(cursor.getColumnIndex(proj[0]));
            cursor.close();
            Log.i("视频路径", "==" + adavideopath);
        }
    }

    /**
     * Adapter for the report image strip; it is recreated each time the report popup opens.
     */
    private TopImageAdapter mImgAdapter;//图片适配器
    /**
     * Images chosen for the report; cleared when the popup opens and after a successful report.
     */
    private ArrayList<TopThreeImageBean> selImageList = new ArrayList<>();
    /**
     * Report description text, captured when the report is confirmed.
     */
    private String tvjvms;
    /**
     * Report reasons loaded from the server; label positions index into this list.
     */
    private List<ReportBean.DataBean> jvlist = new ArrayList<>();
    /**
     * Code of the chosen reason; empty means no reason has been picked, which blocks submission.
     */
    private String jvbaoid = "";
    /**
     * Local path of a video picked for the report. A non-empty value makes the report wait for a
     * video upload.
     */
    private String adavideopath = "";
    /**
     * Maximum number of images the report adapter accepts.
     */
    private int maxSelectNum = 5;
    private DimmedPopupWindow reportDialog;
    /**
     * Link returned by the video upload and sent with the report.
     */
    private String upvideopath = "";
    /**
     * Paths from the last REQUEST_CODE_SELECT1 result.
     */
    private ArrayList<String> headImageList = new ArrayList<>();

    /**
     * Shows the report popup and resets the chosen images, reasons and selected reason code. It
     * then loads the reason labels and wires the close and confirm buttons, so each opening starts
     * from an empty form.
     */
    private void initReportWindow(String targetId) {
        selImageList.clear();
        reportDialog = new DimmedPopupWindow(this, R.layout.popup_newreportwindow);
        reportDialog.showAtLocation(mContainer, Gravity.BOTTOM, 0, 0);
        View contentView = reportDialog.getContentView();
        CheckBox viewbox = contentView.findViewById(R.id.viewbox);
        RecyclerView recyclerView = contentView.findViewById(R.id.view_jbtp);
        EditText tvRoomName = contentView.findViewById(R.id.et_room_name);
        TextView tvRoomNameLen = contentView.findViewById(R.id.tv_room_name_length);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        RecyclerView recyclerView1 = contentView.findViewById(R.id.view_listyuanyin);
        LabelsView labelsView = contentView.findViewById(R.id.labels);
        TextView tvTrueOk = contentView.findViewById(R.id.tv_trueok);
        TextNumUtil.initTextNum(this, tvRoomName, tvRoomNameLen);
        jvlist.clear();
        jvbaoid = "";
        // Labels load asynchronously; until they arrive there is nothing to click, and jvbaoid
        // stays empty.
        RxUtils.loading(commonModel.get_report_types(), this)
                .subscribe(new ErrorHandleSubscriber<ReportBean>(mErrorHandler) {

                    @Override
                    public void onNext(ReportBean s) {
                        jvlist.addAll(s.getData());
                        labelsView.setLabels(jvlist, new LabelsView.LabelTextProvider<ReportBean.DataBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, ReportBean.DataBean data) {
                                data.getCode();
                                return data.getValue();
                            }
                        });
                    }
                });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Stores the clicked reason's code; the position matches jvlist because the labels
                // were built from that list.
                jvbaoid = jvlist.get(position).getCode();
            }
        });
        // The adapter's add button calls onAddPicClickListener, which opens the camera/album
        // chooser.
        mImgAdapter = new TopImageAdapter(this, onAddPicClickListener);
        mImgAdapter.setMaxCount(maxSelectNum);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mImgAdapter);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });
        tvTrueOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a reason first, then the rules checkbox. If either fails, a
                // toast is shown and the popup stays open.
                if (jvbaoid.equals("")) {
                    toast("请选择举报原因");
                    return;
                }
                if (!viewbox.isChecked()) {
                    toast("请同意平台规则");
                    return;
                }
                tvjvms = tvRoomName.getText().toString();
                // The video counts as one pending upload, so onReport waits for upvideopath.
                pendingUploads = TextUtils.isEmpty(adavideopath) ? 0 : 1;
                if (!TextUtils.isEmpty(adavideopath)) {
                    uploadVideo(adavideopath);
                }
                // With images selected or a video, the report is sent from the success callback of
                // the last upload to finish. Without either, it is sent at once with whatever
                // lablerecyc1 currently holds.
                if (selImageList.size() > 0) {
                    lablerecyc1 = "";
                    for (int i = 0; i < selImageList.size(); i++) {
                        if (mImgAdapter.getImages() == null) {
                            continue;
                        }
                        if (!mImgAdapter.getImages().get(0).isNetwork()) {
                            // isFinish is true only for the last index of the adapter's image
                            // list. onReport runs once every started upload has succeeded.
                            boolean isFinish = (i == (mImgAdapter.getImages().size() - 1));
                            pendingUploads++;
                            uploadImage(selImageList.get(i).getUrl(), targetId, isFinish);
                        }
                    }
                } else if (pendingUploads == 0) {
                    onReport(targetId, tvjvms, lablerecyc1, upvideopath);
                }
            }
        });

    }


    /**
     * Comma-separated links of uploaded report images; reset before image uploads start and on
     * every server reply to a report.
     */
    String lablerecyc1 = "";

    /**
     * Number of report uploads (images and the video) started and not yet succeeded.
     */
    private int pendingUploads = 0;

    /**
     * Sends the report built from the description, joined image links, reason code, target ID
     * (passed twice) and video link. A reply with code 1 clears the images and deletes the
     * conversation, and every reply or error closes the popup.
     */
    private void onReport(String targetId1, String tvsent, String lablerecyc, String tvpath) {
        SendReportEntity sendReportEntity = new SendReportEntity(tvsent, lablerecyc, jvbaoid, targetId1, targetId1, "1", tvpath);
        RxUtils.loading(commonModel.send_report(sendReportEntity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (reportDialog != null) {
                            reportDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(BaseBean s) {
                        // Closes the loading dialog that the upload callbacks opened.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        lablerecyc1 = "";
                        // Only code 1 counts as success; any other code shows the failure toast
                        // but still closes the popup.
                        if (s.getCode() == 1) {
                            selImageList.clear();
                            ToastUtil.showToast(MessageSetActivity.this, "举报成功");
                            clearMessage();
                        } else {
                            ToastUtil.showToast(MessageSetActivity.this, "举报失败");
                        }
                        if (reportDialog != null) {
                            reportDialog.dismiss();
                        }

                    }
                });
    }

    /**
     * Deletes the local conversation with the reported user and, on success, posts the same events
     * as the blacklisting path. Exceptions thrown while starting the call are only printed.
     */
    private void clearMessage() {
        try {
            V2TIMManager.getConversationManager().deleteConversation(String.format("c2c_%s", targetId), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Log.d("举报", "举报成功: " );
                    EventBus.getDefault().post(new MainFragmentChangeEvent(3));
                    EventBus.getDefault().post(new FirstEvent("指定发送", "125", targetId));
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system picker for external-storage videos; the result arrives under
     * REQUEST_CODE_SELECT2.
     */
    private void selecvideo() { // 选取视频
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_SELECT2);
    }

    /**
     * Hides the keyboard first so the chooser is not covered, then shows it at the bottom and
     * hooks its two choices to takePhoto and pickPhotoFromAlbum.
     */
    private void showPop() {
        PhotoWindow photoPopue = new PhotoWindow(this);
        final PhotoWindow finalPhotoPopue = photoPopue;
        DeviceUtils.hideSoftKeyboard(this, mContainer);
        photoPopue.showAtLocation(mContainer, Gravity.BOTTOM, 0, 0);
        photoPopue.getTake_photo().setOnClickListener(v1 -> {
            takePhoto(finalPhotoPopue, v1);
        });
        photoPopue.getChose_pic().setOnClickListener(v1 -> {
            pickPhotoFromAlbum(finalPhotoPopue, v1);
        });
        // 设置popupwindow隐藏时恢复背景
        photoPopue.setOnDismissListener(() -> {
            restoreWindowAlpha();
        });

    }

    /**
     * Listener given to each new report image adapter; its add button opens the chooser.
     */
    private TopImageAdapter.OnAddPicClickListener onAddPicClickListener = new TopImageAdapter.OnAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            showPop();
        }
    };

    /**
     * Reacts only to a FirstEvent tagged personal_delete_black by re-reading the black list. An
     * empty or null tag is skipped before equals is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBlackStatus(FirstEvent event) {
        if (!TextUtils.isEmpty(event.getTag())) {
            if (event.getTag().equals("personal_delete_black")) {
                Log.d("收到订阅事件，", "changeBlackStatus: ");
                getBlackData();
            }
        }
    }

    /**
     * Fetches the whole IM black list and sets isBlack and the icon according to whether targetId
     * is on it.
     */
    private void getBlackData() {
        V2TIMSendCallback callback = new V2TIMSendCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // Stops at the first entry matching targetId, with the flag set true. Each
                // non-matching entry sets it false, so a list without targetId ends false, and an
                // empty list changes nothing.
                for (V2TIMFriendInfo friend : v2TIMFriendInfos) {
                    Log.d("收到订阅事件", "onSuccess: targetId--->" + targetId);
                    Log.d("收到订阅事件", "onSuccess: UserID--->" + friend.getUserID());
                    if (friend.getUserID().equals(targetId)) {
                        Log.d("是否拉黑", "当前用户被拉黑-onSuccess:targetId---" + targetId + ";userId---" + friend.getUserID());
                        if (ivBlack != null) {
                            ivBlack.setSelected(true);
                        }
                        isBlack = true;
                        return;
                    } else {
                        if (ivBlack != null) {
                            ivBlack.setSelected(false);
                        }
                        isBlack = false;
                    }
                }

            }

            @Override
            public void onError(int i, String s) {
                // On error the flag and icon keep their previous state; only the message is
                // logged.
                Log.d("收到订阅事件", "onError: s--->" + s);
            }

            @Override
            public void onProgress(int i) {

            }
        };

        V2TIMManager.getFriendshipManager().getBlackList(callback);

    }

    /**
     * Last result lists returned for REQUEST_CODE_SELECT and REQUEST_CODE_SELECT1 respectively.
     */
    private ArrayList<ImageItem> tempList;
    ArrayList<ImageItem> tempList1;


}
