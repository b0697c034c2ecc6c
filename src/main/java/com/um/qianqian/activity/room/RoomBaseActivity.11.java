package com.um.qianqian.activity.room;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jess.arms.utils.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.adapter.OnlineUserAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.KHJoinCarBean;
import com.um.qianqian.bean.Kh;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.MessageConversationBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.RedMsgListBean;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.bean.room.FMromglistBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.RoomSortManager;
import com.um.qianqian.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Base class for the room screens. Seat views are numbered 1–9, while seat data is indexed 0–8.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    /**
     * Static, so the audio engine is shared beyond a single screen. Every use in this class checks
     * it for null first.
     */
    public static TRTCCloud mTRTCCloud;

    public static String roomId = "";

    LinearLayout cc1;
    LinearLayout cc2;
    LinearLayout cc3;
    LinearLayout cc4;
    LinearLayout cc5;
    LinearLayout cc6;
    LinearLayout cc7;
    LinearLayout cc8;
    LinearLayout cc9;
    private TextView cc_text1;
    private TextView cc_text2;
    private TextView cc_text3;
    private TextView cc_text4;
    private TextView cc_text5;
    private TextView cc_text6;
    private TextView cc_text7;
    private TextView cc_text8;
    private TextView cc_text9;
    RoundedImageView img1;
    RoundedImageView img2;
    RoundedImageView img3;
    RoundedImageView img4;
    RoundedImageView img5;
    RoundedImageView img6;
    RoundedImageView img7;
    RoundedImageView img9;
    CircularImage imgBimai;
    ImageView imgFei1;
    ImageView imgFei2;
    ImageView imgFei3;
    ImageView imgFei4;
    ImageView imgFei5;
    ImageView imgFei6;
    ImageView imgFei7;
    ImageView imgFei8;
    ImageView imgGif1;
    ImageView imgGif2;
    ImageView imgGif3;
    ImageView imgGif4;
    ImageView imgGif5;
    RoundedImageView imgLast;
    ImageView imgShangmai;
    ImageView imgVedio1;
    ImageView imgVedio2;
    ImageView imgVedio3;
    ImageView imgVedio4;
    ImageView imgVedio5;
    ImageView imgVedio6;
    ImageView imgVedio7;
    ImageView imgVedio9;
    ImageView imgVedioLast;
    ImageView jinmai;
    RelativeLayout layoutRoot;
    LinearLayout love1;
    LinearLayout love2;
    LinearLayout love3;
    LinearLayout love4;
    LinearLayout love5;
    LinearLayout love6;
    LinearLayout love7;
    LinearLayout love8;
    LinearLayout love9;
    ImageView loveImg1;
    ImageView loveImg2;
    ImageView loveImg3;
    ImageView loveImg4;
    ImageView loveImg5;
    ImageView loveImg6;
    ImageView loveImg7;
    ImageView loveImg8;
    ImageView loveImg9;
    TextView loveText1;
    TextView loveText2;
    TextView loveText3;
    TextView loveText4;
    TextView loveText5;
    TextView loveText6;
    TextView loveText7;
    TextView loveText8;
    TextView loveText9;
    SVGAImageView mImgTxk1;
    SVGAImageView mImgTxk2;
    SVGAImageView mImgTxk3;
    SVGAImageView mImgTxk4;
    SVGAImageView mImgTxk5;
    SVGAImageView mImgTxk6;
    SVGAImageView mImgTxk7;
    SVGAImageView mImgTxk9;
    SVGAImageView mImgTxkLast;
    TextView red_msg;
    OnlineUserAdapter renyuanadapter;
    LinearLayout select_box1;
    LinearLayout select_box2;
    LinearLayout select_box3;
    LinearLayout select_box4;
    LinearLayout select_box5;
    LinearLayout select_box6;
    LinearLayout select_box7;
    LinearLayout select_box8;
    LinearLayout select_box9;
    ImageView select_img1;
    ImageView select_img2;
    ImageView select_img3;
    ImageView select_img4;
    ImageView select_img5;
    ImageView select_img6;
    ImageView select_img7;
    ImageView select_img8;
    ImageView select_img9;
    ImageView sf1;
    ImageView sf2;
    ImageView sf3;
    ImageView sf4;
    ImageView sf5;
    ImageView sf6;
    ImageView sf7;
    ImageView sf8;
    ImageView sf9;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text9;
    TextView textLast;
    TextView text_tioname1;
    TextView text_tioname2;
    TextView text_tioname3;
    TextView text_tioname4;
    TextView text_tioname5;
    TextView text_tioname6;
    TextView text_tioname7;
    TextView text_tioname8;
    TextView text_tioname9;
    public TextView tv_name02;

    private int feiTop;
    private int feiLeft;
    @Inject
    CommonModel commonModel;

    public TextView red_item_msg;

    private List<RedMsgListBean.ListBean> redMsgList = new ArrayList<>();
    public String uidRoomId = "";
    public String roomType = "";
    public EnterRoom enterRoom;

    public String userType = "";


    private List<FMromglistBean.getdata> maixurenyuan = new ArrayList<FMromglistBean.getdata>();


    /**
     * Static and shared by every room screen. A list position is the seat index that the gift and
     * emoji lookups use.
     */
    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>();
    public boolean isOnSeat = false;


    String Uuuid = "";
    //人员
    List<V2TIMGroupMemberFullInfo> usersBeans = new ArrayList<>();
    /**
     * Rebuilt by initSort from usersBeans and mMicrophone.
     */
    List<MessageConversationBean> usersSortBeans = new ArrayList<>();


    /**
     * Filled by initSeatList with one entry per open, enabled seat.
     */
    public List<Integer> listKong;

    private void initSeatList(List<Microphone.DataBean> dataBeans) {
        // FM rooms return before anything is stored, so mMicrophone keeps its previous value for
        // them.
        if (roomType.equals(RoomType2.ROOM_TYPE_FM)) {
            return;
        }
        // A null or empty list leaves mMicrophone, listKong and isOnSeat as they were, yet the
        // seats below are still drawn with that list.
        if (dataBeans != null && dataBeans.size() > 0) {
            mMicrophone = dataBeans;
            listKong = new ArrayList<>();
            isOnSeat = false;
            for (int i = 0; i < dataBeans.size(); i++) {
                int userId = dataBeans.get(i).getUserId();
                // userId is always 0 here, so listKong holds one zero per open, enabled seat and
                // only its size carries meaning.
                if (userId == 0 && dataBeans.get(i).isMicEnabled()) {
                    listKong.add(userId);
                }
            }
            // The loop stops at the user's own seat, so every seat scanned before it runs the
            // listener branch. The last role set is 20 when the user holds a seat and 21 when no
            // seat matches.
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getUserId() == LoginSession.getLoginData().getUserId()) {
                    isOnSeat = true;
                    imgShangmai.setSelected(true);
                    if (mTRTCCloud != null) {
                        Log.d("初始化语音", "11111");
                        mTRTCCloud.switchRole(20);
                    }

                    break;
                }
                Log.d("初始化语音", "22222");
                imgShangmai.setSelected(false);

                jinmai.setVisibility(View.VISIBLE);
                imgBimai.setVisibility(View.GONE);
                if (mTRTCCloud != null) {
                    mTRTCCloud.stopLocalAudio();
                    mTRTCCloud.switchRole(21);
                }
            }
        }
        // Written even when the list was empty, in which case the stored value is whatever
        // isOnSeat already held.
        SPUtils.getInstance().put("isOnSeat", isOnSeat);
        // These nested checks set how many seats each room type draws. KAIHEI shows indexes 0–3,
        // ROOM_TYPE_16 adds 4, FEELING adds 4–5, and every other type adds 4–7. Index 7 uses the
        // "Last" views together with the 8-numbered ones.
        if (!roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
            setKazuo(img5, text5, mImgTxk5, sf5, 4, dataBeans, imgVedio5, love5, loveImg5, loveText5, select_box5, select_img5, text_tioname5, cc_text5, cc5);
            if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                setKazuo(img6, text6, mImgTxk6, sf6, 5, dataBeans, imgVedio6, love6, loveImg6, loveText6, select_box6, select_img6, text_tioname6, cc_text6, cc6);
                if (!roomType.equals(RoomType2.ROOM_TYPE_FEELING)) {
                    setKazuo(img7, text7, mImgTxk7, sf7, 6, dataBeans, imgVedio7, love7, loveImg7, loveText7, select_box7, select_img7, text_tioname7, cc_text7, cc7);
                    setKazuo(imgLast, textLast, mImgTxkLast, sf8, 7, dataBeans, imgVedioLast, love8, loveImg8, loveText8, select_box8, select_img8, text_tioname8, cc_text8, cc8);
                }
            }
        }

        // Only PAIR and GODDESS rooms draw a ninth seat, at index 8.
        if (roomType.equals(RoomType2.ROOM_TYPE_PAIR) || roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
            setKazuo(img9, text9, mImgTxk9, sf9, 8, dataBeans, imgVedio9, love9, loveImg9, loveText9, select_box9, select_img9, text_tioname9, cc_text9, cc9);
        }
        // Seats 0–3 are drawn for every room type, after the optional ones.
        setKazuo(img1, text1, mImgTxk1, sf1, 0, dataBeans, imgVedio1, love1, loveImg1, loveText1, select_box1, select_img1, text_tioname1, cc_text1, cc1);

        setKazuo(img2, text2, mImgTxk2, sf2, 1, dataBeans, imgVedio2, love2, loveImg2, loveText2, select_box2, select_img2, text_tioname2, cc_text2, cc2);
        setKazuo(img3, text3, mImgTxk3, sf3, 2, dataBeans, imgVedio3, love3, loveImg3, loveText3, select_box3, select_img3, text_tioname3, cc_text3, cc3);
        setKazuo(img4, text4, mImgTxk4, sf4, 3, dataBeans, imgVedio4, love4, loveImg4, loveText4, select_box4, select_img4, text_tioname4, cc_text4, cc4);
    }

    /**
     * Cleared first so repeated calls do not stack entries. Members are sorted first, and the seat
     * list is then applied on top of that order.
     */
    private void initSort() {
        usersSortBeans.clear();
        List<MessageConversationBean> mLists = RoomSortManager.getInstance().initSort(usersBeans);
        List<MessageConversationBean> mConversationBeans = RoomSortManager.getInstance().sortMicrophone(mLists, mMicrophone);
        usersSortBeans.addAll(mConversationBeans);

    }

    /**
     * callback is passed to joinCar unchanged. On a good response the room is entered by carId.
     */
    private void joinCarNeedPassword(String carId, int type, String callback) {
        RxUtils.loading(commonModel.joinCar(carId, "" + LoginSession.getLoginData().getUserId(), callback), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }


                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A response without data ends the call and shows nothing to the user.
                        if (baseBean.getData() == null) {
                            return;
                        }
                        String json = baseBean.getData().toString();


                        // The server data is an encrypted string. After decryption it is wrapped
                        // as {"code":1,"data":...} so it parses into the same bean shape as a full
                        // response. For example, decrypted {"id":5} becomes
                        // {"code":1,"data":{"id":5}}.
                        KHJoinCarBean body = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(json) + "}", KHJoinCarBean.class);
                        if (body.getCode() == 1) {
                            enterData("" + carId, "", commonModel, 1, "");
                        } else if (body.getMessage().contains("房间密码错误")) {
                            ToastUtil.showToast(RoomBaseActivity.this, body.getMessage());
                        }
                    }
                });
    }


    EditText zpContent;


    RelativeLayout zpBox;


    /**
     * Assigns user Uuuid to car uidRoomId using the text in zpContent. The dialog closes only on
     * success; otherwise the server message is shown as a toast.
     */
    private void khzp() {
        Log.d("uidRoomId", uidRoomId);
        Log.d("uidRoomId", zpContent.getText().toString());
        Log.d("uidRoomId", "" + Uuuid);

        RxUtils.loading(commonModel.assignUserToCar(uidRoomId, zpContent.getText().toString(), "" + Uuuid))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        String json = baseBean.getData().toString();

                        Kh body = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(json) + "}", Kh.class);
                        if (body.getCode() == 1) {
                            toast("指派成功");

                            //关闭弹窗
                            zpBox.setVisibility(View.GONE);
                        } else {
                            toast(body.getMessage());

                        }
                    }
                });
    }


    private void loadAniData(List<MessageBean.Data> data, String url) {
        // With no seat data nothing animates, and a recipient who is not on any seat is skipped.
        if (mMicrophone == null || mMicrophone.size() <= 0) return;
        for (MessageBean.Data mData : data) {
            for (Microphone.DataBean dataBean : mMicrophone) {
                // Seat ids are compared as decimal text because the gift data carries user ids as
                // strings.
                if (TextUtils.equals(mData.userId, dataBean.getUserId() + "")) {
                    LogUtils.debugInfo("====sgm礼物位置：" + mData.userId);
                    // The switch index is the seat position. Seats 7 and 8 share imgFei8 as the
                    // flying image.
                    switch (mMicrophone.indexOf(dataBean)) {
                        case 0:
                            RoomHelper.setImageFei(this, layoutRoot, img1, imgFei1, url, feiLeft, feiTop, false);
                            break;
                        case 1:
                            RoomHelper.setImageFei(this, layoutRoot, img2, imgFei2, url, feiLeft, feiTop, false);
                            break;
                        case 2:
                            RoomHelper.setImageFei(this, layoutRoot, img3, imgFei3, url, feiLeft, feiTop, false);
                            break;
                        case 3:
                            RoomHelper.setImageFei(this, layoutRoot, img4, imgFei4, url, feiLeft, feiTop, false);
                            break;
                        case 4:
                            RoomHelper.setImageFei(this, layoutRoot, img5, imgFei5, url, feiLeft, feiTop, false);
                            break;
                        case 5:
                            RoomHelper.setImageFei(this, layoutRoot, img6, imgFei6, url, feiLeft, feiTop, false);
                            break;
                        case 6:
                            RoomHelper.setImageFei(this, layoutRoot, img7, imgFei7, url, feiLeft, feiTop, false);
                            break;
                        case 7:
                            RoomHelper.setImageFei(this, layoutRoot, imgLast, imgFei8, url, feiLeft, feiTop, false);
                            break;
                        case 8:
                            RoomHelper.setImageFei(this, layoutRoot, img9, imgFei8, url, feiLeft, feiTop, false);
                            break;
                    }
                }
            }

        }
    }

    private void loadData() {


        // Cleared before the request, so the queue stays empty until the response arrives and is
        // not refilled if the call fails.
        maixurenyuan.clear();

        //麦序列表
        RxUtils.loading(commonModel.getRoomwaitList(uidRoomId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        String json = baseBean.getData().toString();


                        FMromglistBean body = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(json) + "}", FMromglistBean.class);
                        maixurenyuan.addAll(body.getData());
                        // For example, 3 queued users shows "麦序（3人）".
                        tv_name02.setText("麦序（" + maixurenyuan.size() + "人）");
                        renyuanadapter.notifyDataSetChanged();

                        // Only ace, admin and host roles get the queue red dot. This block only
                        // ever shows the dot and never hides it.
                        if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST)) {
                            //加载 是否展示红点
                            if (maixurenyuan != null && maixurenyuan.size() > 0) {
                                for (int i = 0; i < maixurenyuan.size(); i++) {
                                    if (redMsgList != null && redMsgList.size() > 0) {
                                        // When red messages exist, the dot shows if any queued
                                        // user differs from the first red message's user.
                                        if (redMsgList.size() > 0 && maixurenyuan.get(i).getUserId() != redMsgList.get(0).getUserId()) {
                                            red_item_msg.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // When there are no red messages, the dot follows the
                                        // red_msg badge.
                                        if (red_msg.getVisibility() == View.VISIBLE) {
                                            red_item_msg.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                            }
                        }


                    }
                });
    }


    private void loadEnterRoom() {
        // Uses the static roomId, so whichever room id was set last is the one loaded.
        RxUtils.loading(commonModel.get_room_info(roomId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        String json = baseBean.getData().toString();


                        // enterRoom must be set before initRoomData runs, because that method
                        // works from it.
                        EnterRoom body = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(json) + "}", EnterRoom.class);
                        enterRoom = body;

                        initRoomData();
                    }
                });
    }

    private void loadGifEmoji(String url) {
        // The emoji is sent out before the seat checks, so others receive it even when it is not
        // shown locally.
        sendOrderOne("img", url);
        if (mMicrophone == null || mMicrophone.size() <= 0) return;
        int mPosition = 0;
        // There is no break, so the last seat holding the user wins. If no seat matches, mPosition
        // stays 0.
        for (Microphone.DataBean dataBean : mMicrophone) {
            if (TextUtils.equals(dataBean.getUserId() + "", String.valueOf(LoginSession.getLoginData().getUserId()))) {
                mPosition = mMicrophone.indexOf(dataBean);
            }
        }

        // Converts to the 1-based case labels. For example, seat index 7 becomes 8 and shows on
        // imgGiftLast.
        mPosition = mPosition + 1;
        Log.d("座位", "" + isOnSeat);
        // Whether anything shows depends only on isOnSeat. When no seat matched above, seat 1's
        // view is used.
        if (isOnSeat) {
            switch (mPosition) {
                case 1:
                    RoomHelper.loadGifShow(this, imgGif1, url);
                    break;
                case 2:
                    RoomHelper.loadGifShow(this, imgGif2, url);
                    break;
                case 3:
                    RoomHelper.loadGifShow(this, imgGif3, url);
                    break;
                case 4:
                    RoomHelper.loadGifShow(this, imgGif4, url);
                    break;
                case 5:
                    RoomHelper.loadGifShow(this, imgGif5, url);
                    break;
                case 6:
                    RoomHelper.loadGifShow(this, imgGif6, url);
                    break;
                case 7:
                    RoomHelper.loadGifShow(this, imgGif7, url);
                    break;
                case 8:
                    RoomHelper.loadGifShow(this, imgGiftLast, url);
                    break;
                case 9:
                    RoomHelper.loadGifShow(this, imgGif9, url);
                    break;
            }
        }

    }


    private void loadMusic() {
        // The stored list is read at musicPosition before the library is fetched again, so
        // musicPosition must be within the old list's bounds.
        if (listLocal != null && listLocal.size() > 0)
            RoomHelper.loadYinXiao(commonModel, listLocal.get(musicPosition).getId(), this, mErrorHandler, recyclerMusic, mRtcEngine, getSupportFragmentManager());
        RxUtils.loading(commonModel.user_musics(), this)
                .subscribe(new ErrorHandleSubscriber<Yinxiao>(mErrorHandler) {
                    @Override
                    public void onNext(Yinxiao yinxiao) {
                        Log.d("音乐库", new Gson().toJson(yinxiao));
                        if (yinxiao.getCode() == 1 && yinxiao.getData() != null && yinxiao.getData().size() > 0) {
                            // The list is replaced only on code 1 with a non-empty list.
                            // musicPosition is not reset, so it must also be valid in the new
                            // list.
                            listLocal = yinxiao.getData();
                            textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                        }
                    }
                });

        imgLiebiao.setOnClickListener(v -> onMusicLibraryClick(v));
        imgXunhuan.setOnClickListener(v -> onLoopModeClick(v));
        imgFront.setOnClickListener(v -> onPreviousMusicClick(v));
        imgStop.setOnClickListener(v -> onPlayPauseClick(v));
        imgNext.setOnClickListener(v -> onNextMusicClick(v));
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Timer ticks and all pending handler messages stop while the thumb is being
                // dragged.
                runOnUiThread(() -> stopTimer());
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                LogUtils.debugInfo("拖动结束======");
                // When the drag ends, the tick restarts and message 2 is sent once.
                runOnUiThread(() -> startTimer());
                handler.sendEmptyMessage(2);
            }

            private void stopTimer() {
                if (timer != null && timerTask != null) {
                    // A cancelled Timer cannot be scheduled again, so startTimer builds a new one
                    // every time.
                    timer.cancel();
                    timerTask.cancel();
                }
                if (handler != null) {
                    // A null token removes every pending callback and message on this handler, not
                    // only the ones the timer posted.
                    handler.removeCallbacksAndMessages(null);
                }
            }

            private void startTimer() {
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        RoomBaseActivity.this.handler.sendEmptyMessage(1);
                    }
                };
                // The first tick comes after 100 ms, then one every 200 ms. The task runs on the
                // Timer's own thread and only posts message 1 to the handler.
                timer.schedule(timerTask, 100, 200);
            }
        });
    }

}
