/*
 * Bottom sheet that shows the current user's 折纸 card from a RoomIsBean response and lets the user
 * release it or take it back. onCreate sizes the window, looks up the views, wires the clicks and
 * then fills the views. Where the response leaves the avatar or nickname empty, it falls back to
 * the logged-in user's values from LoginSession. The send button's text holds the state: "收回折纸"
 * means the card is out, so a click calls origami_back; otherwise a click calls origami_add with
 * the card's fields and the tag type set in bindRoomType. Results arrive asynchronously and are
 * reported by toast, by the optional DiscountCallback and, for take-back, by an analytics event.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.dynamic.SocialReleaseActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.RoomIsBean;
import com.um.qianqian.bean.UserBean;
import com.um.qianqian.bean.fabu;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;

import java.util.regex.Pattern;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DiscountDialog extends Dialog implements View.OnClickListener {

    private RxErrorHandler errorHandler;
    private CommonModel commonModel;
    private BaseEnterRoomFragment lifecycleProvider;
    private final Context context;
    private ImageView avatarImage;
    private RelativeLayout contentLayout;

    /**
     * response supplies every field shown and the body of the release request. data is used only
     * for the avatar url passed to the editor screen.
     */
    public DiscountDialog(@NonNull Context context, RoomIsBean response,
                          UserBean.DataBean data, BaseEnterRoomFragment lifecycleProvider, CommonModel commonModel, RxErrorHandler errorHandler) {

        super(context, R.style.FindDialogTheme);
        this.context = context;
        this.lifecycleProvider = lifecycleProvider;
        this.commonModel = commonModel;
        this.errorHandler = errorHandler;
        this.response = response;
        this.userBean = data;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_find);
        // Order matters: bindClickListeners and bindData use the view fields, which stay null
        // until initViews runs after the layout is set.
        setupWindow();
        initViews();
        bindClickListeners();
        bindData();
    }

    private TextView nicknameText;
    private ImageView genderImage;
    private TextView ageText;
    private TextView contentText;
    private ImageView roomTypeIcon;
    private TextView roomTypeText;
    private TextView sendButton;
    private TextView editorText;

    private View parentView;

    private RoomIsBean response;

    //Data
    private UserBean.DataBean userBean;

    /**
     * The callback is optional; it is null-checked, and onDone fires only when the server answers
     * with code 1.
     */
    public void setCallback(DiscountCallback callback) {
        this.callback = callback;
    }

    public interface DiscountCallback {
        void onDone();
    }

    private DiscountCallback callback;
    private ImageView closeButton;


    private void bindData() {
        try {
            // All of the binding sits in one try block, so any exception, such as missing login
            // data, is printed and the views not yet filled keep their layout defaults.
            RoomIsBean.DataBean response = this.response.getData();
            if (response != null) {
                //根据data的status 去改变发送text变化
                int origami_status = response.getStatus();

                // Status 1 means the card is currently out, so the button offers to take it back;
                // onClick reads this text to decide which request to send.
                if (origami_status == 1) {
                    sendButton.setText("收回折纸");
                } else {
                    sendButton.setText("放出折纸");
                }

                // Prefers the card's own avatar and falls back to the logged-in user's; the
                // placeholder shows while loading and on failure.
                if (!TextUtils.isEmpty(response.getHeadimgurl())) {
                    GlideArms.with(context).load(response.getHeadimgurl())
                            .placeholder(R.mipmap.no_tou)
                            .error(R.mipmap.no_tou)
                            .circleCrop()
                            .into(avatarImage);
                } else {
                    GlideArms.with(context).load(LoginSession.getLoginData().getHeadimgurl())
                            .placeholder(R.mipmap.no_tou)
                            .error(R.mipmap.no_tou)
                            .circleCrop().into(avatarImage);
                }

                if (!TextUtils.isEmpty(response.getNickname())) {
                    nicknameText.setText(response.getNickname());
                } else {
                    nicknameText.setText(LoginSession.getLoginData().getNickname());
                }

                // The gender icon always comes from the logged-in user, not from the card: sex 1
                // shows the boy icon and any other value shows the girl icon.
                if (LoginSession.getLoginData().getSex() == 1) {
                    Glide.with(context).load(R.mipmap.gender_boy).into(genderImage);
                } else {
                    Glide.with(context).load(R.mipmap.gender_girl).into(genderImage);
                }

                Log.d("折纸信息", "setDialogData:age---> " + response.getAge() + ";星座--->" + response.getConstellation());
                // Appending "" gives both isEmpty checks a non-empty string, so the choice rests
                // on age != 0 and a non-null constellation. With age 20 and a constellation set,
                // the text becomes "20|" followed by the constellation.
                if (!TextUtils.isEmpty(response.getAge() + "") && !TextUtils.isEmpty(response.getConstellation() + "") &&
                        response.getAge() != 0 && response.getConstellation() != null) {
                    ageText.setText(response.getAge() + "|" + response.getConstellation());
                } else {
                    Log.d("折纸信息", "setDialogData: ");
                    // The constellation alone is written first, and a non-zero age then replaces
                    // it. If both are missing, the layout text stays.
                    if (!TextUtils.isEmpty(response.getConstellation()) && response.getConstellation() != null) {
                        ageText.setText(response.getConstellation() + "");
                    }
                    if (response.getAge() != 0) {
                        ageText.setText(response.getAge() + "");
                    }
                }

                bindRoomType(this.response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 放出折纸
     */
    private void publishDiscount() {
        try {
            RoomIsBean.DataBean response = this.response.getData();
            if (response != null) {
                String content = "";
                // A card with empty content is sent with a default self-introduction prompt
                // instead of empty text.
                if (!TextUtils.isEmpty(response.getContent()) && !response.getContent().equals("")) {
                    content = response.getContent();
                } else {
                    content = "随便说点什么，介绍下自己，让更多的人认识你~";
                }
                // roomTagType is the value set by bindRoomType, or the default 2 if that never
                // ran.
                RxUtils.loading(commonModel.origami_add
                        (
                                response.getId(),
                                response.getUserId(),
                                roomTagType,
                                content,
                                response.getImage(),
                                response.getIsRoom(),
                                response.getRoomId(),
                                response.getRoomName(),
                                response.getRoomType(),
                                response.getRoomSlogan(),
                                response.getAudio(),
                                response.getAudioTime(),
                                response.getOpenUserInfo(),
                                0, 1,
                                response.getAddtime(),
                                response.getUpdateTime())
                        , lifecycleProvider).subscribe(new ErrorHandleSubscriber<fabu>(errorHandler) {
                    @Override
                    public void onNext(fabu response) {
                        // Code 1 is success; any other code shows the server's message as the
                        // toast.
                        if (response.getCode() == 1) {
                            if (callback != null)
                                callback.onDone();
                            ToastUtil.showToast(context, "折纸放出成功!");
                        } else {
                            ToastUtil.showToast(context, response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Leaves the failure to ErrorHandleSubscriber, which reports it through
                        // errorHandler.
                        super.onError(e);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * parentView and contentLayout get this listener too, but only ids matched in onClick act on a
     * click.
     */
    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        contentText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        editorText.setOnClickListener(this);
        parentView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);

    }



    /**
     * 点击 放出折纸 或者收回折纸
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_zz_close:
                dismiss();
                break;
            case R.id.tv_zz_send:
                //放出折纸
                if (sendButton.getText().toString().equals("收回折纸")) {
                    recycleDiscount();//收回折纸
                    sendButton.setText("放出折纸");

                } else {
                    sendButton.setText("收回折纸");
                    publishDiscount();
                }
                // The dialog closes right after the request is sent, whichever branch ran; the
                // outcome appears later as a toast and callback.
                dismiss();
                break;
            case R.id.tv_zz_content:
            case R.id.tv_zz_editor:
            case R.id.rl_find_content:
                //去编辑内容
                Intent startFacss = new Intent(context, SocialReleaseActivity.class);
                // Opens the editor with the avatar url from data under the "changedHeader" extra;
                // the dialog stays open.
                startFacss.putExtra("changedHeader", userBean.getHeadimgurl());//编辑界面的头像为当前用户头像
                ArmsUtils.startActivity(startFacss);
                break;
        }
    }

    /**
     * 收回折纸
     */
    private void recycleDiscount() {
        RxUtils.loading(commonModel.origami_back(), lifecycleProvider)
                .subscribe(new ErrorHandleSubscriber<fabu>(errorHandler) {
                    @Override
                    public void onNext(fabu response) {
                        // Read when the answer arrives, for the analytics event; this is the text
                        // bindRoomType set.
                        String type = roomTypeText.getText().toString();
                        String roomId = "";
                        if (DiscountDialog.this.response != null) {
                            // roomId here takes the card's room type value.
                            roomId = DiscountDialog.this.response.getData().getRoomType();
                        }

                        if (response.getCode() == 1) {
                            ToastUtil.showToast(context, "折纸回收成功!");
                            if (callback != null)
                                callback.onDone();
                            // Records the take-back outcome with a success flag, the room type
                            // text, the room type value and the server message.
                            ThinkingDataUtils.thinkingDataTrackByFolder("take_back_folder", true, type, roomId, response.getMessage());
                        } else {
                            ThinkingDataUtils.thinkingDataTrackByFolder("take_back_folder", false, type, roomId, response.getMessage());

                            ToastUtil.showToast(context, "折纸回收失败!");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only records the failure; super is not called, so errorHandler is not
                        // notified. Here response is the dialog's field, since onError has no
                        // parameter by that name.
                        ThinkingDataUtils.thinkingDataTrackByFolder("take_back_folder", false, roomTypeText.getText().toString(), response != null ? response.getData().getRoomType() : "", t.getMessage());

                    }
                });
    }


    /**
     * Tag type used when the response gives none, and the one that 0 is mapped to.
     */
    private int roomTagType = 2;

    private void bindRoomType(RoomIsBean response) {
        if (response.getData() != null) {
            roomTagType = response.getData().getTagType();

            Log.d("我的折纸信息", "setRoomType:tagType---- " + roomTagType);
            // A tag type of 0 becomes 2, so the card shows "扩列聊天". Values outside 1 to 4 leave the
            // type text and icon as the layout has them.
            if (roomTagType == 0) {
                roomTagType = 2;
            }
            if (roomTagType == 1) {
                roomTypeText.setText("组队开黑");
                Glide.with(getContext()).load(R.mipmap.icon_kh).into(roomTypeIcon);
            } else if (roomTagType == 2) {
                roomTypeText.setText("扩列聊天");
                Glide.with(getContext()).load(R.mipmap.icon_kl).into(roomTypeIcon);
            } else if (roomTagType == 3) {
                roomTypeText.setText("cpdd");
                Glide.with(getContext()).load(R.mipmap.icon_cpdd).into(roomTypeIcon);
            } else if (roomTagType == 4) {
                roomTypeText.setText("心情纸飞机");
                Glide.with(getContext()).load(R.mipmap.icon_fj).into(roomTypeIcon);
            }

            // Content is shown only if it has a non-whitespace character; for example, "   "
            // matches ^\s*$, so the layout's text is kept.
            if (!TextUtils.isEmpty(response.getData().getContent()) && response.getData().getContent() != null && !Pattern.matches("^\\s*$", response.getData().getContent())) {
                contentText.setText(response.getData().getContent());
            }
        }
    }

    private void initViews() {
        avatarImage = findViewById(R.id.iv_zz_head);
        parentView = findViewById(R.id.find_dialog_parent);
        nicknameText = findViewById(R.id.tv_zz_nick_name);
        genderImage = findViewById(R.id.iv_zz_sex);
        ageText = findViewById(R.id.tv_zz_age);
        contentText = findViewById(R.id.tv_zz_content);
        roomTypeIcon = findViewById(R.id.iv_zz_room_type);
        roomTypeText = findViewById(R.id.tv_zz_room_type);
        sendButton = findViewById(R.id.tv_zz_send);
        editorText = findViewById(R.id.tv_zz_editor);
        closeButton = findViewById(R.id.iv_zz_close);
        contentLayout = findViewById(R.id.rl_find_content);
    }

    private void setupWindow() {
        // Touching outside dismisses the dialog. The window is pinned to the bottom, full width
        // and as tall as its content, with the decor padding removed so it reaches the screen
        // edges.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }
}
