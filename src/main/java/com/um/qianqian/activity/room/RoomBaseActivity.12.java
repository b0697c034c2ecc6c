package com.um.qianqian.activity.room;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jaygoo.widget.RangeSeekBar;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.bean.room.FMroomJsomBean;
import com.um.qianqian.popup.GiftNoUserPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.LineUpTaskHelp;
import com.um.qianqian.utils.LineUpTaskHelp2;
import com.um.qianqian.utils.LineUpTaskHelp3;
import com.um.qianqian.utils.RoomHelper;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Desc: 房间基类
 */

public abstract class RoomBaseActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;
    @BindView(R.id.imgStop)
    ImageView imgStop;
    @BindView(R.id.textMusicName)
    TextView textMusicName;
    @BindView(R.id.seekBar)
    RangeSeekBar seekBar;
    public static String roomId = "";

    TextView tv_vip;

    ImageView img_vip;

    RelativeLayout mLayoutVipEnter;

    TextView mTvVipEnter;
    public static RoomBaseActivity mContext;
    public static TRTCCloud mTRTCCloud;

    private boolean isSlide = true;
    public RoomMessageAdapter roomMessageAdapter;
    RecyclerView recyclerView;

    ImageView imgPopup;

    CircularImage imgMessage;
    public String uidRoomId = "";
    private int uidSex = 0;
    public String roomType = "";
    public String hasMedal = "0";
    private String medalName;
    private String medalLevel;
    private String guardEnterRoomEffect;
    private int randomMusic = 0;
    private List<Yinxiao.DataBean> listLocal;
    public static boolean isMin, isTop;
    String nick_color = "", badge = "", Nickname = "", EntryEffect = "";

    //cp房间内 进入特效

    ImageView mImgCpTongFang;
    ImageView mImgCpLeft;
    ImageView mImgCpRight;
    TextView mTvCpLeft;
    TextView mTvCpRight;
    RelativeLayout mLayoutCpTongFang;

    ImageView mImgCpALlIn;
    CircularImage mImgCpLeftAllIn;
    CircularImage mImgCpRightAllIn;
    TextView mTvCpAllIn;

    RelativeLayout mLayoutCpAllIn;

    LineUpTaskHelp lineUpTaskHelp;
    LineUpTaskHelp2 lineUpTaskHelp2;
    LineUpTaskHelp3 lineUpTaskHelp3;


    public static String medalImg;
    public static int musicPosition = 0;

    private void loadSongLi(int fromUserId, String nickName, String headView) {
        //获取礼物列表
        RxUtils.loading(commonModel.gift_list())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean value) {
                        if (null == value.getData()) {
                            return;
                        }
                        String jsonString = AESHelper.decryptString(value.getData().toString());
                        // The decrypted payload is only the data part, so it is wrapped as
                        // {"code":1,"data":...} to fit the bean's shape; the parsed code is
                        // therefore always 1.
                        GiftListBean listBean = JsonUtil.parseJSON("{\"code\":1," +
                                "\"data\":" +
                                "" + jsonString + "" +
                                "}", GiftListBean.class);

                        // The response can arrive after the room has closed; the popup needs a
                        // live window, so nothing is shown once the static mContext is null or
                        // destroyed.
                        if (mContext == null || mContext.isDestroyed()) {
                            return;
                        }

                        // Builds the gift receiver from the caller's arguments; the sex always
                        // comes from uidSex, not from the sender.
                        Microphone.DataBean dataBean = new Microphone.DataBean();
                        dataBean.setUserId(fromUserId);
                        dataBean.setHeadImgUrl(headView);
                        dataBean.setSex(uidSex);
                        dataBean.setNickname(nickName);
                        // The popup is anchored to the bottom of imgMessage, and imgPopup is
                        // handed over for the popup to use.
                        new GiftNoUserPopup(RoomBaseActivity.this,
                                fromUserId + "", nickName, commonModel, listBean, dataBean,
                                imgPopup, headView, roomId, roomType)
                                .showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }
                });
    }

    /**
     * 请求麦序列表接口
     */
    private void loadVedioList() {
        RxUtils.loading(commonModel.microphone_status(uidRoomId), RoomBaseActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean value) {
                        if (null == value.getData()) {
                            return;
                        }
                        String jsonString = AESHelper.decryptString(value.getData().toString());
                        Microphone microphone = JsonUtil.parseJSON("{\"code\":1," +
                                "\"data\":" +
                                "" + jsonString + "" +
                                "}", Microphone.class);
                        // Seats are only refreshed for a non-empty list; an empty or missing list
                        // leaves the current seats as they are.
                        if (microphone.getCode() == 1) {
                            List<Microphone.DataBean> list = microphone.getData();
                            if (null != list && list.size() > 0) {
                                initSeatList(list);
                            }
                        }
                    }
                });
    }

    /**
     * 自己排麦
     */
    private void mePaiMai() {
        FMroomJsomBean roomJsomBean = new FMroomJsomBean();
        roomJsomBean.setRoomId(uidRoomId);
        // The two trailing arguments are sent as empty strings; roomJsomBean is built but not
        // passed on.
        RxUtils.loading(commonModel.up_microphone(uidRoomId, "", ""), RoomBaseActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    // The loading dialog is dismissed on both error and success, so it never stays
                    // open.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        disDialogLoding();
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // The own queue position is fetched again only after the request succeeds.
                        getMePaiMaiPosition();
                        disDialogLoding();
                    }
                });
    }

    //关闭房间
    private void newCloseRoom(String roomId) {
        Log.d("关闭房间", "fdfdfdf");
        RxUtils.loading(commonModel.room_change_status(roomId), RoomBaseActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean value) {
                        Log.d("关闭房间", "fdfdf11111");
                        // Only code 1 broadcasts message 104 to the channel and leaves the room;
                        // any other code just shows the server message.
                        if (value.getCode() == 1) {
                            sendChannelMessage(104, BaseUtils.getJson("104", roomId, "", ""));
                            exitRoom();
                        } else {
                            toast(value.getMessage());
                        }
                    }
                });
    }

    //播放下一首音乐
    private void nextMusic() {
        // listLocal must be non-null here; an empty list only shows a hint to add music.
        if (listLocal.size() > 0) {
            // randomMusic 0 plays in order and stops at the end instead of wrapping; with 5 tracks
            // and musicPosition 4 it only shows a toast.
            if (randomMusic == 0) {
                if (musicPosition == listLocal.size() - 1) {
                    toast("已经是最后一个了！");
                } else {
                    imgStop.setSelected(true);
                    // The list index doubles as the audio effect id, so the current track is
                    // stopped before musicPosition changes.
                    if (mTRTCCloud != null)
                        mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                    musicPosition++;
                    seekBar.setProgress(0);
                    // Keeps the index inside the list; any out-of-range value falls back to the
                    // first track.
                    if (musicPosition < 0 || musicPosition > listLocal.size() - 1) {
                        musicPosition = 0;
                    }
                    textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                    startMusic();
                }
            } else {
                imgStop.setSelected(true);
                seekBar.setProgress(0);
                if (mTRTCCloud != null)
                    mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                // Any other randomMusic value picks the next track at random from the list size.
                musicPosition = BaseUtils.getRandom(listLocal.size());
                textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                startMusic();
            }
        } else {
            toast("请去音乐库添加至我的音乐！");
        }
    }

    /**
     * Saves the current chat list as JSON under "historyMsg" before finishing, so the messages can
     * be restored when the room is reopened.
     */
    private void out() {
        Gson gson = new Gson();
        Log.d("新展示数据", gson.toJson(roomMessageAdapter.getData()));
        String srclist = gson.toJson(roomMessageAdapter.getData());
        String historyList = new String(srclist);
        //清除缓存
        if (SPUtils.getInstance().contains("historyMsg")) {
            SPUtils.getInstance().remove("historyMsg");
        }
        SPUtils.getInstance().put("historyMsg", historyList);
        finish();
        // Marks the room as minimised and not in front; these static flags outlive this instance.
        isMin = true;
        isTop = false;
        // Drops the queued tasks with these plan numbers so no queued effect runs against the
        // finished activity.
        if (null != lineUpTaskHelp) {
            lineUpTaskHelp.deletePlanNoAll("No9527");
        }
        if (null != lineUpTaskHelp2) {
            lineUpTaskHelp2.deletePlanNoAll("No9528");
        }
        if (null != lineUpTaskHelp3) {
            lineUpTaskHelp3.deletePlanNoAll("No9529");
        }
        // This must come right after finish() so the slide transition replaces the default exit
        // animation.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }


    /**
     * 展示进入
     * 播放VIP特效
     */
    private void playVIPTX() {
        // Sends the type 3 entry message to the channel and also adds it locally, because the
        // sender's own message is shown through initHistory and the adapter here.
        Log.d("EntryEffect", EntryEffect);
        LoginData loginData = LoginSession.getLoginData();
        MessageBean messageBean = new MessageBean();
        messageBean.setMessageType("3");
        messageBean.setMessage("进入房间");
        messageBean.setType("0");
        messageBean.setHasMedal(hasMedal);
        messageBean.setMedalImg(medalImg);
        messageBean.setMedalName(medalName);
        messageBean.setMedalLevel(medalLevel);
        messageBean.setGuardEnterRoomEffect(guardEnterRoomEffect);
        messageBean.setNick_color(nick_color);
        messageBean.setBadge(badge);
        messageBean.setNickName(loginData.getNickname());
        messageBean.setEntryEffect(EntryEffect);
        messageBean.setUser_id(String.valueOf(loginData.getUserId()));
        sendChannelMessage(3, JSON.toJSONString(messageBean));
        initHistory(messageBean);
        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);

        // A medal takes precedence over EntryEffect; with neither, only the chat message is shown
        // and no banner plays.
        if (hasMedal.equals("1")) {
            String nickNamePre = Nickname;
            // Names longer than 4 characters keep the first 4 plus "...", so "ABCDEFG" becomes
            // "ABCD...".
            if (nickNamePre.length() > 4) {//昵称名字太长 处理
                nickNamePre = nickNamePre.substring(0, 4) + "...";
            }
            // The truncated name is written back to the field; medalName and medalLevel must be
            // non-null whenever hasMedal is "1".
            if (medalName.length() > 4) {
                medalName = medalName.substring(0, 4) + "...";
            }
            tv_vip.setVisibility(View.VISIBLE);
            img_vip.setVisibility(View.VISIBLE);
            tv_vip.setText(medalName);
            // Levels "1" to "9" pick an icon; any other value leaves img_vip showing whatever it
            // had before.
            if (medalLevel.equals("1")) {
                Glide.with(mContext).load(R.mipmap.tp1).into(img_vip);
            } else if (medalLevel.equals("2")) {
                Glide.with(mContext).load(R.mipmap.tp2).into(img_vip);
            } else if (medalLevel.equals("3")) {
                Glide.with(mContext).load(R.mipmap.tp3).into(img_vip);
            } else if (medalLevel.equals("4")) {
                Glide.with(mContext).load(R.mipmap.tp4).into(img_vip);
            } else if (medalLevel.equals("5")) {
                Glide.with(mContext).load(R.mipmap.tp5).into(img_vip);
            } else if (medalLevel.equals("6")) {
                Glide.with(mContext).load(R.mipmap.tp6).into(img_vip);
            } else if (medalLevel.equals("7")) {
                Glide.with(mContext).load(R.mipmap.tp7).into(img_vip);
            } else if (medalLevel.equals("8")) {
                Glide.with(mContext).load(R.mipmap.tp8).into(img_vip);
            } else if (medalLevel.equals("9")) {
                Glide.with(mContext).load(R.mipmap.tp9).into(img_vip);
            }
            mTvVipEnter.setText(nickNamePre);
            mLayoutVipEnter.setVisibility(View.VISIBLE);
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than this activity's; DiskCacheStrategy.NONE keeps the image out of
            // the disk cache.
            Glide.with(getApplicationContext())
                    .load(R.mipmap.fm_jinrutexiao)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(new CustomTarget<Drawable>() {//注意自定义泛型
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mLayoutVipEnter.setBackground(resource);
                        }

                    });

            Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
            mLayoutVipEnter.startAnimation(mAnimation);

            // The banner hides itself 3000 ms after it starts, whether or not the background has
            // loaded.
            mLayoutVipEnter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                    mLayoutVipEnter.startAnimation(mAnimation);
                    mLayoutVipEnter.setVisibility(View.GONE);
                }
            }, 3000);
        } else if (!(EntryEffect.equals(""))) {
            String nickNamePre = Nickname;
            if (nickNamePre.length() > 4) {//昵称名字太长 处理
                nickNamePre = nickNamePre.substring(0, 4) + "...";
            }

            tv_vip.setVisibility(View.GONE);
            img_vip.setVisibility(View.GONE);
            // Without a medal, the badge views are hidden and "来了" is appended to the shortened
            // name.
            mTvVipEnter.setText(nickNamePre + "来了");
            mLayoutVipEnter.setVisibility(View.VISIBLE);

            Glide.with(getApplicationContext())
                    .load(EntryEffect)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(new CustomTarget<Drawable>() {//注意自定义泛型
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            mLayoutVipEnter.setBackground(resource);
                        }
                    });

            Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
            mLayoutVipEnter.startAnimation(mAnimation);

            mLayoutVipEnter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                    mLayoutVipEnter.startAnimation(mAnimation);
                    mLayoutVipEnter.setVisibility(View.GONE);
                }
            }, 3000);
        }

    }

    /**
     * 展示进入 cp房间内专享
     * 播放守护同房
     */
    private void playCpTongFangTX(String cpImg, String cpNickNameLeft, String cpImgSrcLeft,
                                  String cpNickNameRight, String cpImgRight) {
        // Hides a banner that is still showing, so it is shown again only once the new image has
        // loaded.
        if (mLayoutCpAllIn.getVisibility() == View.VISIBLE)
            mLayoutCpAllIn.setVisibility(View.GONE);
        // Builds a text such as "守护A与守护B同在房间" from the two nicknames.
        String cpTone = "守护" + cpNickNameLeft + "与" + "守护" + cpNickNameRight + "同在房间";
        mTvCpAllIn.setText(cpTone);
        loadImage(mImgCpLeftAllIn, cpImgSrcLeft, R.mipmap.no_tou);
        loadImage(mImgCpRightAllIn, cpImgRight, R.mipmap.no_tou);
        // The layout appears only in onResourceReady; if the image fails to load, nothing is
        // shown.
        Glide.with(mContext)
                .asBitmap()
                .load(cpImg)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(resource);
                        mImgCpALlIn.setImageDrawable(bd);
                        mLayoutCpAllIn.setVisibility(View.VISIBLE);
                        Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.slide_right_in);
                        // The banner slides in over 1000 ms with deceleration, then after 2000 ms
                        // slides out over 2000 ms with acceleration.
                        mAnimation.setDuration(1000);
                        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                        mAnimation.setInterpolator(decelerateInterpolator);
                        mLayoutCpAllIn.startAnimation(mAnimation);

                        mLayoutCpAllIn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.slide_left_out);
                                mAnimation.setDuration(2000);
                                AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
                                mAnimation.setInterpolator(accelerateInterpolator);
                                if (mLayoutCpAllIn != null) {
                                    mLayoutCpAllIn.startAnimation(mAnimation);
                                    mLayoutCpAllIn.setVisibility(View.GONE);
                                }
                            }
                        }, 2000);
                    }
                });
    }


    private void playCpTX(String imgUrl, String cpNickNameLeft, String cpImgSrcLeft, String cpNickNameRight, String cpImgRight) {
        // Hides a banner that is still showing before the new pair's names and avatars are set.
        if (mLayoutCpTongFang.getVisibility() == View.VISIBLE)
            mLayoutCpTongFang.setVisibility(View.GONE);
        mTvCpLeft.setText(cpNickNameLeft);
        mTvCpRight.setText(cpNickNameRight);
        loadImage(mImgCpLeft, cpImgSrcLeft, R.mipmap.no_tou);
        loadImage(mImgCpRight, cpImgRight, R.mipmap.no_tou);
        Glide.with(mContext)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(resource);
                        mImgCpTongFang.setImageDrawable(bd);
                        mLayoutCpTongFang.setVisibility(View.VISIBLE);
                        Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_in);
                        mLayoutCpTongFang.startAnimation(mAnimation);
                        // The banner fades in, then fades out 2000 ms after the image has loaded.
                        mLayoutCpTongFang.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                                if (mLayoutCpTongFang != null) {
                                    mLayoutCpTongFang.startAnimation(mAnimation);
                                    mLayoutCpTongFang.setVisibility(View.GONE);
                                }
                            }
                        }, 2000);
                    }
                });
    }

    //恢复窗口透明度
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0 makes the window fully opaque again.
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    private void openMicPosition(int position) {
        // The response body is ignored; errors go only to mErrorHandler.
        RxUtils.loading(commonModel.openMicPosition(uidRoomId, "" + position), RoomBaseActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean value) {
                    }
                });
    }
}
