/*
 * Hosts a one-to-one chat screen with the user whose id and nickname arrive as the intent extras
 * "targetId" and "title". initData reads these extras and asks the server whether the current user
 * follows the target, which shows or hides the follow prompt. It also checks the logged-in
 * account's status and logs out to the login screen when that status is 2. onResume rebuilds the
 * chat fragment from the current targetId, title and session token. Button clicks start follow,
 * blacklist and gift-popup requests through the injected commonModel, and the static mContext
 * records the last resumed instance for the gift popup check.
 */
package com.um.qianqian.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.um.qianqian.R;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.FollowBean;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.bean.UserBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.popup.GiftPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.txim.utils.TUIUtils;
import com.um.qianqian.view.dialog.MyAlertDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class TXMessageActivity extends MyBaseArmActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.img_bar_right)
    ImageView imgBarRight;
    @BindView(R.id.conversation_view)
    FrameLayout mConversationView;
    private C2CChatPresenter presenter;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.rl_close_follow)
    RelativeLayout rlCloseFollow;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.rl_is_follow)
    RelativeLayout rlIsFollow;
    @BindView(R.id.liwu_btn)
    ImageView liwu_btn;
    @BindView(R.id.imgPopup)
    ImageView imgPopup;
    private static String TAG = TXMessageActivity.class.getSimpleName();
    CircularImage imgMessage;
    /**
     * Defaults to "0" when the intent has no extra. follow() parses it with Integer.parseInt, so a
     * non-numeric id throws NumberFormatException there.
     */
    private String targetId = "0";//对方id
    private String title = "";//对方昵称
    /**
     * Records the last follow state returned by isFollow(); it starts true before the server
     * answers.
     */
    private boolean isFollow = true;
    //是否是群聊
    boolean mIsGroupChat = false;
    @Inject
    public CommonModel commonModel;
    /**
     * Static reference to the most recently resumed instance, set in onResume. loadSongLi checks
     * that it is non-null and not destroyed before showing the gift popup.
     */
    public static  TXMessageActivity mContext;
    private Object configCache;

    /**
     * Opens MessageSetActivity with the "targetId" extra, but only for one-to-one chats.
     */
    private void openMessageSettings(View v) {
        if (!mIsGroupChat) {
            Intent intent = new Intent(this, MessageSetActivity.class);
            intent.putExtra("targetId", targetId);
            ArmsUtils.startActivity(intent);
        }
    }

    /**
     * Returns the chat partner's id, or "0" when none was passed in the intent.
     */
    public String getTargetId() {
        return targetId;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgMessage = findViewById(R.id.imgMessage);

        //得到对方的id和昵称
        if (getIntent().getStringExtra("targetId") != null) {
            targetId = getIntent().getStringExtra("targetId");
        } else {
            targetId = "0";
        }
        // Runs after targetId is set because the request sends targetId to the server.
        isFollow();
        // Passes the logged-in user's own id, not targetId; the response is only used to check
        // that account's status.
        getOtherUser(LoginSession.getLoginData().getUserId());
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        } else {
            title = "";
        }
        toolbarTitle.setText(title);
        // The right toolbar button is always shown; only its icon changes for group chats.
        toolbarRight.setVisibility(View.VISIBLE);
        if (mIsGroupChat) {
            imgBarRight.setImageResource(R.mipmap.gd);
        }
        toolbarRight.setOnClickListener(v -> {
            openMessageSettings(v);
        });

    }


    /**
     * 取消拉黑的提示框
     *
     * @param msg
     */
    private void createDialog(String msg) {
        // Confirming the dialog calls follow(1). This is the only place followType 1 is used; the
        // rl_follow button uses 0.
        CancelBlackDialogManager dialogManager = new CancelBlackDialogManager();
        dialogManager.createCancelBlackDialog(this, msg);
        dialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                follow(1);
            }
        });
    }

    /**
     * Sends a follow request for targetId with the given followType. On success it hides both
     * follow prompts and removes the partner from the local blacklist through
     * DeleteFromBlackManager. On an error whose message equals the fixed blacklist prompt text,
     * that message is offered in the cancel-blacklist dialog so the user can retry with followType
     * 1.
     */
    private void follow(int followType) {
        RxUtils.loading(commonModel.newfollow(Integer.parseInt(targetId), followType), TXMessageActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the shared error handler still handles every
                        // failure; the dialog is an extra step for one exact message.
                        super.onError(e);
                        if ("对⽅在你的⿊名单中，是否将对⽅移除⿊名单并关注对⽅？".equals(e.getMessage())) {
                            createDialog(e.getMessage());

                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        toast("关注成功");

                        rlIsFollow.setVisibility(View.GONE);
                        tvFollow.setVisibility(View.GONE);
                        //关注成功后将对方从黑名单中删除
                        DeleteFromBlackManager.getInstance(TXMessageActivity.this).deleteFromBlack(targetId);
                    }
                });

    }

    /**
     * Fetches user info for userId. When the returned status is 2, it logs out of the RongIM and
     * Tencent IM clients, clears RongIM conversations, posts FirstEvent "102", clears
     * LoginSession, opens LoginActivity and finishes this screen. Any other status leaves the
     * screen unchanged, and failures are only logged.
     */
    private void getOtherUser(int userId) {
        RxUtils.loading(commonModel.get_user_info(userId), this)
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        Log.e("获取用户信息出错了======", "0000");
                    }

                    @Override
                    public void onNext(UserBean userBean) {

                        if (userBean.getData().getStatus() == 2) {

                            // The clear and logout callbacks only log, so the login screen opens
                            // without waiting for either IM client to finish.
                            RongIM.getInstance().logout();
                            //清除会话缓存
                            RongIM.getInstance().clearConversations(new RongIMClient.UploadMediaCallback() {
                                @Override
                                public void onSuccess(Message message) {

                                }

                                @Override
                                public void onProgress(Message message, int i) {

                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                }
                            });
                            TUIUtils.logout(new V2TIMCallback() {
                                @Override
                                public void onError(int code, String desc) {
                                    Log.d(TAG, "onSuccess: 退出IM失败");

                                }

                                @Override
                                public void onSuccess() {

                                    Log.d(TAG, "onSuccess: 退出IM成功");

                                }
                            });
                            EventBus.getDefault().post(new FirstEvent("指定发送", "102"));
                            LoginSession.clearLoginData();
                            ArmsUtils.startActivity(LoginActivity.class);
                            finish();


                        }
                    }
                });
    }

    /**
     * Asks the server whether the current user follows targetId. It is skipped only when targetId
     * is empty; initData uses "0" rather than empty when the extra is missing. The encrypted
     * response is decrypted with AESHelper and parsed into FollowBean. A data value of 1 hides the
     * follow prompts and any other value shows them, while null data leaves the views as they are.
     */
    private void isFollow() {
        if (!targetId.equals("")) {
            RxUtils.loading(commonModel.is_follow(targetId), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean r) {
                            if (r.getData() == null) return;
                            // The decrypted text is wrapped so JsonUtil can parse it. For example,
                            // a decrypted value of 1 becomes {"code":1,"data":1}, so
                            // followBean.getData() returns 1.
                            String json = "{\"code\":1,\"data\":" + AESHelper.decryptString(r.getData().toString()) + "}";
                            FollowBean followBean = JsonUtil.parseJSON(json, FollowBean.class);
                            if (followBean.getData() == 1) {
                                isFollow = true;
                                tvFollow.setVisibility(View.GONE);
                                rlIsFollow.setVisibility(View.GONE);
                                //已关注时上报加好友事件
                                ThinkingDataUtils.thinkingAddFriend(targetId);
                            } else {
                                isFollow = false;
                                tvFollow.setVisibility(View.VISIBLE);
                                rlIsFollow.setVisibility(View.VISIBLE);

                            }
                        }
                    });

        }
    }

    @OnClick({R.id.rl_black, R.id.rl_close_follow, R.id.rl_follow, R.id.liwu_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_black:
                MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                myAlertDialog.getmTvContent().setText("确定加入黑名单吗？");
                myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //把对方加入黑名单
                        RxUtils.loading(commonModel.pull_black(targetId), TXMessageActivity.this)
                                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                                    @Override
                                    public void onNext(BaseBean r) {


                                        List<String> wanted = new ArrayList<>();
                                        wanted.add(targetId);
                                        V2TIMManager.getFriendshipManager().addToBlackList(wanted, new V2TIMSendCallback<List<V2TIMFriendOperationResult>>() {
                                            @Override
                                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                                toast("拉黑成功");

                                                //在会话列表中移除
                                                V2TIMManager.getConversationManager().deleteConversation(String.format("c2c_%s", targetId), new V2TIMCallback() {
                                                    @Override
                                                    public void onSuccess() {

                                                        Log.d("拉黑成功", "onSuccess:用户已拉黑----从会话列表中移除");

                                                        //通知已拉黑该用户
                                                        EventBus.getDefault().post(new FirstEvent("指定发送", "125", targetId));
                                                        finish();

                                                    }

                                                    @Override
                                                    public void onError(int code, String desc) {

                                                    }
                                                });

                                                // Runs right after the delete request is issued, not
                                                // in its callback, so the dialog closes whatever the
                                                // deletion result.
                                                myAlertDialog.dismiss();
                                            }

                                            @Override
                                            public void onError(int code, String desc) {

                                            }

                                            @Override
                                            public void onProgress(int progress) {

                                            }
                                        });


                                    }

                                });
                    }
                });
                myAlertDialog.show();
                break;
            case R.id.rl_close_follow:
                // Only hides the prompt on this screen; no request is sent.
                rlIsFollow.setVisibility(View.GONE);
                break;
            case R.id.rl_follow:
                follow(0);
                break;

            case R.id.liwu_btn:
                // When MyUtil.isFastClick(1000L) returns false, the click is logged and dropped,
                // so no second gift-list request starts.
                if (!MyUtil.isFastClick(1000L)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                loadSongLi();
                break;

            default:
                break;
        }
    }

    /**
     * Fetches the gift list, then decrypts and wraps it the same way as isFollow() into a
     * GiftListBean. A GiftPopup is created only if mContext is non-null and not destroyed. It is
     * shown at the bottom of imgMessage's window only if imgMessage has a root view. Unlike the
     * other requests here, RxUtils.loading gets no activity argument.
     */
    private void loadSongLi() {

        RxUtils.loading(commonModel.gift_list())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean r) {
                        if (r.getData() == null) return;
                        String json = "{\"code\":1,\"data\":" + AESHelper.decryptString(r.getData().toString()) + "}";
                        GiftListBean giftListBean = JsonUtil.parseJSON(json, GiftListBean.class);
                        //弹出礼物列表
                        if (mContext != null && !mContext.isDestroyed()) {
                            PopupWindow window = new GiftPopup(TXMessageActivity.this, "" + targetId, title, commonModel, giftListBean, imgPopup);
                            if (imgMessage.getRootView() != null) {
                                window.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                            }
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
        String TXToken = LoginSession.getLoginData().getToken();

        Bundle bundle = new Bundle();
        TUIC2CChatFragment chatFragment = new TUIC2CChatFragment(TXToken, false, false);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(targetId);
        chatInfo.setChatName(title);
        chatInfo.setToken(TXToken);
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        presenter = new C2CChatPresenter();
        // The presenter's listeners are set up before the presenter is handed to the fragment.
        presenter.initListener();
        chatFragment.setPresenter(presenter);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.conversation_view, chatFragment);
        // commitAllowingStateLoss avoids the IllegalStateException that commit() throws once the
        // activity state has been saved, at the cost that this transaction can be lost on state
        // restore.
        transaction.commitAllowingStateLoss();
        Log.d("消息页面", "TXMessageActivity---onResume:----- ");


    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this screen. It must contain every id the view binding looks up,
        // because those lookups are required.
        return R.layout.activity_tx_message;
    }


}
