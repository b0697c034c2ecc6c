package com.um.qianqian.activity.room;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jaygoo.widget.RangeSeekBar;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.bean.UserChatValidBean;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.popup.RoomAdminPopup2;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import org.jetbrains.annotations.NotNull;

/**
 * Abstract base for room screens. Room id, the TRTC instance, the seat list, the music index and
 * mContext are static, so every room activity shares the same values.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    /**
     * Index into listLocal. startMusic also uses it as the TRTC music id for the observer, the
     * volumes and the play parameters.
     */
    public  static int musicPosition = 0;
    public static String roomId = "";
    public String roomType = "";
    public String userType = "";
    public String showRoomUId;
    public static RoomBaseActivity mContext;
    public EnterRoom enterRoom;
    public static TRTCCloud mTRTCCloud;
    /**
     * Seat list where the list index is the seat position. showQuan maps positions 0 to 8 onto the
     * nine wave views.
     */
    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>();
    TextView textId;
    CircularImage imgMessage;
    @Inject
    CommonModel commonModel;

    String Uuuid = "";
    @BindView(com.um.qianqian.R.id.seekBar)
    RangeSeekBar seekBar;
    SVGAImageView svgImage;
    RelativeLayout zpBox;

    CircularImage imgBimai;

    SVGAImageView mWaveView1;
    SVGAImageView mWaveView2;
    SVGAImageView mWaveView3;
    SVGAImageView mWaveView4;
    SVGAImageView mWaveView5;
    SVGAImageView mWaveView6;
    SVGAImageView mWaveView7;
    SVGAImageView mWaveViewLast;
    SVGAImageView mWaveView9;

    private List<Yinxiao.DataBean> listLocal;

    /**
     * A non-empty roomUid is shown in preference to roomId.
     */
    private void setShowRoomUId() {
        if (null != enterRoom && null != enterRoom.getData() && null != enterRoom.getData().getRoomInfo() && !TextUtils.isEmpty(enterRoom.getData().getRoomInfo().getRoomUid())) {
            this.showRoomUId = enterRoom.getData().getRoomInfo().getRoomUid();
        } else {
            this.showRoomUId = enterRoom.getData().getRoomInfo().getRoomId();
        }
        textId.setText(this.showRoomUId + "");
    }

    /**
     * The SVGA view accepts clicks only while an animation is running. onFinished turns clicks off
     * again.
     */
    private void setSvgImgClickble() {
        this.svgImage.setClickable(true);
        this.svgImage.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            @Override
            public void onFinished() {
                RoomBaseActivity.this.svgImage.setClickable(false);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

    }

    /**
     * upDownVedio lets a user take an empty seat only when this list is non-null and non-empty.
     * Otherwise it shows the full-seats toast.
     */
    public List<Integer> listKong;

    /**
     * 设置麦位点击事件
     */
    private void setVedioDialog(int position, String type) {
        // Does nothing when the seat list is empty. position is not range-checked here;
        // upDownVedio checks it before calling.
        if (mMicrophone != null && mMicrophone.size() > 0) {
            // For another user's seat, type "1" opens the admin popup and any other type opens the
            // profile directly. Your own seat always opens your own profile, whatever the type.
            if (mMicrophone.get(position).getUserId() != LoginSession.getLoginData().getUserId()) {
                RxUtils.loading(commonModel.get_other_user(mMicrophone.get(position).getUserId()+""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) {
                            return;
                        }
                        // The response data is AES-encrypted. It is decrypted and wrapped in an
                        // envelope so it parses as OtherUser. For example, {"id":5} becomes
                        // {"code":1,"data":{"id":5}}.
                        OtherUser otherUser = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", OtherUser.class);
                        // The request can finish after the screen is closed. The popup is shown
                        // only while the static mContext is alive.
                        if (mContext != null && !mContext.isDestroyed()) {

                            if (type.equals("1")) {
                                RoomAdminPopup2 fagnjian = new RoomAdminPopup2(RoomBaseActivity.this, position, roomType);
                                fagnjian.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                                fagnjian.getCloneText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        fagnjian.dismiss();
                                    }
                                });
                                fagnjian.getBaorenText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        editXiamai(otherUser.getData().getId() + "");
                                        fagnjian.dismiss();
                                    }
                                });
                                // A status of 1 shows the disable label and a click sends 0. Any
                                // other value shows the enable label and a click sends 1.
                                fagnjian.getJinmaiText().setText(mMicrophone.get(position).getSeatMicAbleStatus() == 1 ? "禁麦座位" : "开麦座位");
                                fagnjian.getJinmaiText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The status is read again at click time, so the toggle
                                        // follows the list as it is then, not as it was when the
                                        // popup was built.
                                        if (mMicrophone.get(position).getSeatMicAbleStatus() == 1) {
                                            setMicStatus("", position, 0, "seat");
                                        } else {
                                            setMicStatus("", position, 1, "seat");
                                        }
                                        fagnjian.dismiss();
                                    }
                                });
                                // The label and the action both follow isMicEnabled. Closing
                                // passes the occupant's id; opening needs only the position.
                                fagnjian.getSuomaiText().setText(mMicrophone.get(position).isMicEnabled() ? "关闭座位" : "打开座位");
                                fagnjian.getSuomaiText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mMicrophone.get(position).isMicEnabled()) {
                                            closeMicPosition(position, otherUser.getData().getId() + "");
                                        } else {
                                            openMicPosition(position);
                                        }
                                        fagnjian.dismiss();
                                    }
                                });
                                fagnjian.getProfileText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        fagnjian.dismiss();
                                        // "own" or "other" is chosen by comparing the profile uid
                                        // with the logged-in user id.
                                        if (otherUser.getData().getUid() == LoginSession.getLoginData().getUserId()) {
                                            admincenter(otherUser, position, "own");
                                        } else {
                                            admincenter(otherUser, position, "other");
                                        }
                                    }
                                });
                                fagnjian.getCheduiText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        fagnjian.dismiss();
                                        // Keeps this seat's user id in Uuuid, then shows zpBox.
                                        Uuuid = mMicrophone.get(position).getUserId() + "";
                                        zpBox.setVisibility(View.VISIBLE);
                                    }
                                });
                            } else {
                                if (otherUser.getData().getUid() == LoginSession.getLoginData().getUserId()) {
                                    admincenter(otherUser, position, "own");
                                } else {
                                    admincenter(otherUser, position, "other");
                                }
                            }
                        }
                    }
                });
            } else {
                // The user's own seat loads the profile the same way and always opens it as "own".
                RxUtils.loading(commonModel.get_other_user(mMicrophone.get(position).getUserId()+""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) {
                            return;
                        }
                        OtherUser otherUser = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", OtherUser.class);
                        admincenter(otherUser, position, "own");
                    }
                });
            }
        }
    }

    private void showPop() {
        PhotoWindow window = new PhotoWindow(this);
        window.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        window.getTake_photo().setOnClickListener(view -> {
            openCamera(window, view);
        });
        window.getChose_pic().setOnClickListener(view -> {
            openAlbum(window, view);
        });
        window.setOnDismissListener(() -> {
            restoreWindowAlpha();
        });
    }

    private void showPopimg() {
        PhotoWindow window = new PhotoWindow(this);
        window.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        window.getTake_photo().setOnClickListener(view -> {
            requestHeaderCameraPermission(window, view);
        });
        window.getChose_pic().setOnClickListener(view -> {
            requestHeaderPhotoPermission(window, view);
        });
        window.setOnDismissListener(() -> {
            resetWindowAlpha2();
        });
    }

    /**
     * Only positions 0 to 8 show a wave; any other value is ignored. Nothing is shown unless all
     * nine wave views exist.
     */
    private void showQuan(int position) {//position 为有用户麦位下标
        //显示对应的麦位波浪
        if (mWaveView1 != null && mWaveView2 != null && mWaveView3 != null && mWaveView4 != null && mWaveView5 != null && mWaveView6 != null && mWaveView7 != null && mWaveViewLast != null && mWaveView9 != null) {
            String micVoiceFrame = mMicrophone.get(position).getMicVoiceFrame();
            Log.d("麦位音浪", micVoiceFrame);
            switch (position) {
                case 0:
                    showServerMicSVG(micVoiceFrame, mWaveView1, "yinlang");
                    break;
                case 1:
                    showServerMicSVG(micVoiceFrame, mWaveView2, "yinlang");
                    break;
                case 2:
                    showServerMicSVG(micVoiceFrame, mWaveView3, "yinlang");
                    break;
                case 3:
                    showServerMicSVG(micVoiceFrame, mWaveView4, "yinlang");
                    break;
                case 4:
                    showServerMicSVG(micVoiceFrame, mWaveView5, "yinlang");
                    break;
                case 5:
                    showServerMicSVG(micVoiceFrame, mWaveView6, "yinlang");
                    break;
                case 6:
                    showServerMicSVG(micVoiceFrame, mWaveView7, "yinlang");
                    break;
                case 7:
                    showServerMicSVG(micVoiceFrame, mWaveViewLast, "yinlang");
                    break;
                case 8:
                    showServerMicSVG(micVoiceFrame, mWaveView9, "yinlang");
                    break;
            }
        }
    }

    /**
     * The value is a GIF when it contains ".gif" in any case. An empty value plays the bundled
     * yinlang.svga, except for type "gift". Any other value is parsed as an SVGA URL.
     * svgStringName must not be null.
     */
    private void showServerMicSVG(String svgStringName, SVGAImageView imageView, String type) {
        if (svgStringName.toLowerCase().contains(".gif")) {
            RoomHelper.loadGifShow(this, imageView, svgStringName);
        } else if (svgStringName.equals("")) {
            if (!type.equals("gift")) {
                SVGAParser parser = new SVGAParser(this);//解析对象
                parser.decodeFromAssets("yinlang.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (imageView != null) {
                            com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            // Plays once. When playback finishes, the decoded entity is cleared to
                            // release its frames.
                            imageView.setLoops(1);
                            imageView.startAnimation();
                            imageView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                                @Override
                                public void onFinished() {
                                    videoItem.clear();
                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onError() {

                    }
                }, null);
            }
        } else {
            // A malformed URL only prints a stack trace, and the view stays unchanged.
            try {
                SVGAParser parser = new SVGAParser(this);//解析对象
                Log.d("音浪", svgStringName);
                parser.decodeFromURL(new URL(svgStringName), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (imageView != null) {
                            com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            imageView.setLoops(1);
                            imageView.startAnimation();
                            imageView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                                @Override
                                public void onFinished() {
                                    videoItem.clear();
                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onError() {
                        Log.d("音浪", "fenbu");
                    }
                }, null);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

    }

    private void startMusic() {
        // musicPosition must be a valid index into a non-null listLocal, and mTRTCCloud must
        // already exist.
        Yinxiao.DataBean dataBean = listLocal.get(musicPosition);
        TXAudioEffectManager manager = mTRTCCloud.getAudioEffectManager();
        manager.setMusicObserver(musicPosition, new TXAudioEffectManager.TXMusicPlayObserver() {
            @Override
            public void onStart(int id, int errCode) {

            }

            @Override
            public void onPlayProgress(int id, long curPtsMS, long durationMS) {
                if (seekBar != null) {
                    // Progress is a percentage. For example, 30000 ms played of 120000 ms sets the
                    // bar to 25.
                    seekBar.setProgress(((float) curPtsMS / durationMS) * 100);
                }
            }

            @Override
            public void onComplete(int i, int i1) {
                // Calls nextMusic. It restarts playback here only if musicPosition is the last
                // index after that call.
                nextMusic();
                if (musicPosition == listLocal.size() - 1) {
                    startMusic();
                }

            }
        });
        TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(musicPosition, dataBean.getMusic_url());
        // Both volumes are 30. publish = true also sends the music to the other people in the
        // room, not only the local speaker.
        manager.setMusicPublishVolume(musicPosition, 30); //设置本地音乐的上行音量大小
        manager.setMusicPlayoutVolume(musicPosition, 30);//设置本地音乐的本地音量大小
        param.publish = true;
        manager.startPlayMusic(param);
        // imgBimai is deselected once music starts.
        imgBimai.setSelected(false);
    }

    /**
     * Each event carries the current static roomId as chatroom_id.
     */
    private void thinkingData(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("chatroom_id", RoomBaseActivity.roomId);
        ThinkingDataUtils.thinkingDataTrack(type, map);

    }

    private void thinkingDataShare(String channel) {
        HashMap<String, String> map = new HashMap<>();
        map.put("chatroom_id", RoomBaseActivity.roomId);
        map.put("chatroom_channel", channel);
        ThinkingDataUtils.thinkingDataTrack("click_share", map);
    }

    /**
     * 设置麦位点击事件
     */
    private void upDownVedio(int position) {
        // Positions past the end of the seat list are ignored.
        if (position >= mMicrophone.size()) {
            return;
        }
        // On an enabled seat, userId 0 means empty and the user tries to take it. An occupied seat
        // opens the management or profile flow. A disabled seat opens details only for admin, ace
        // or host.
        if (mMicrophone != null && mMicrophone.size() > 0 && mMicrophone.get(position).isMicEnabled()) {
            //代表是空麦位
            if (mMicrophone.get(position).getUserId() == 0) {
                if (listKong != null && listKong.size() > 0) {
                    editShangmai("", -1, userType, position);
                } else {
                    toast("麦位已满");
                }

            } else {
                BuryingPointUtils.buryingPoint("D028");
                // Ace, admin and host can always manage a seat. A captain can manage one only in
                // ROOM_TYPE_16 rooms. Everyone else gets the profile popup.
                if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST) || (userType.equals(RoomType2.ROLE_CAPTAIN) && roomType.equals(RoomType2.ROOM_TYPE_16))) {
                    setEditMaiwei(position);

                } else {
                    setVedioDialog(position, "2");
                }
            }
        } else {
            //管理员有权限查看麦序详情
            if (userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_HOST)) {
                initMsg(position);
            } else {
                toast("该麦序已锁定！");
            }
        }

    }

    /**
     * Only code 1 is acted on. If data is true, the flag is cached in SPUtils and private chat
     * opens. If data is false, the ID auth dialog may be shown. Any other code does nothing.
     */
    private void userChatValid(String targetId, String nickName) {
        RxUtils.loading(commonModel.user_chat_valid(), this).subscribe(new ErrorHandleSubscriber<UserChatValidBean>(mErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(UserChatValidBean baseBean) {
                Log.d("是否可以私聊", new Gson().toJson(baseBean));
                if (baseBean.getCode() == 1) {
                    if (baseBean.isData()) {
                        SPUtils.getInstance().put("user_chat_valid", true);

                        IntentUtils.toTXmessageAcvity(getApplicationContext(), targetId, nickName);
                    } else {
                        if (needShowIdAuthDialog(false)) {
                            return;
                        }
                    }
                }

            }
        });
    }
}
