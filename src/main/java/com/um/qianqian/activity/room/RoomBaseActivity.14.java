package com.um.qianqian.activity.room;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.popup.RoomSeatPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.SvgaUtils;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class RoomBaseActivity extends MyBaseArmActivity {
    /**
     * Static and may be null; calls on it are guarded.
     */
    public static TRTCCloud mTRTCCloud;

    /**
     * Shared by all room screens because it is static; the list index is the seat order used by
     * every method here.
     */
    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>();    //mic list

    LinearLayout chatStart;
    ImageView clear_cc_btn;

    @Inject
    CommonModel commonModel;

    CircularImage imgBimai;
    CircularImage imgMessage;
    /**
     * Set true when the logged-in user's seat or user mic is banned, false otherwise.
     */
    public boolean isEditBimai; //是否是编辑状态
    LinearLayout ivMainEnd;
    ImageView ivMainStart;
    LinearLayout ivMainYhEnd;
    ImageView ivStart;
    ImageView ivWaitStart;
    ImageView jinmai;
    LinearLayout mainChatStart;
    LinearLayout mainSelectStart;
    SVGAImageView new_img_txk_1;
    LinearLayout selectStart;

    public String uidRoomId = "";         //語音房的id
    public String roomType = "";         //語音房的類型
    public String userType = "";         //身份類型

    /**
     * Drives which pair-room buttons are shown.
     */
    public boolean isOnSeat = false;     //是否在麥上

    /**
     * 显示底部麦位
     * @param roundedImageView 头像view
     * @param textView 用户名view
     * @param svgaImageViewGlide 用户头像框
     * @param imageView 身份图标view
     * @param i 麦序
     * @param mMicrophone 麦的内容
     * @param lock_icon 麦状态图片
     * @param layoutLoveBg 心愿view
     * @param img_love 心愿图标
     * @param tv_loveCount 心愿个数
     * @param layoutSelectBg 选中view
     * @param icon_selected 选中图标
     * @param tv_slogan 宣言
     * @param tv_magnet 吸住峰值
     * @param relayout_cc 吸住峰值布局
     */
    private void setKazuo(RoundedImageView roundedImageView, TextView textView, SVGAImageView svgaImageViewGlide,
                          ImageView imageView, int i, List<Microphone.DataBean> mMicrophone, ImageView lock_icon, LinearLayout layoutLoveBg,
                          ImageView img_love, TextView tv_loveCount, LinearLayout layoutSelectBg, ImageView icon_selected, TextView tv_slogan,
                          TextView tv_magnet, LinearLayout relayout_cc) {
        // Any exception thrown while filling this seat is caught here and not rethrown, so views
        // set before the failure keep their new state and the rest of the update is skipped.
        try {
            // Reset before anything else because only some room types and seats set a border
            // colour below; without it a colour from an earlier call on the same view would stay.
            roundedImageView.setBorderColor(getResources().getColor(R.color.translant));
            // An empty list leaves the seat with only the border reset.
            if (mMicrophone.size() == 0) {
                return;
            }

            // Read once here; only used for occupied seats further down.
            String usertype = mMicrophone.get(i).getUserType();

            //麦位名称
            if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) || roomType.equals(RoomType2.ROOM_TYPE_FEELING) || roomType.equals(RoomType2.ROOM_TYPE_PAIR)) {
                if (i == 0) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setText("主持位");
                    // Parsing completes asynchronously. The result goes into the field
                    // new_img_txk_1, not the svgaImageViewGlide parameter. On a parse error the
                    // frame is left unchanged.
                    SVGAParser parser = new SVGAParser(this);
                    parser.decodeFromAssets("testmw.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            new_img_txk_1.setImageDrawable(drawable);
                            new_img_txk_1.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    }, null);

                    if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)){
                        roundedImageView.setBorderColor(getResources().getColor(R.color.color_FD59ED));
                    }
                } else if (i == 1) {
                    if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)) {
                        // Pair and KAIHEI rooms number from the index itself because index 0 is
                        // the host seat: index 1 shows "1号麦".
                        textView.setText(i + "号麦");
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
                        textView.setText(i + "号嘉宾位");
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)) {
                        textView.setText("嘉宾位");
                        textView.setTextColor(getResources().getColor(R.color.color_FED24A));
                        roundedImageView.setBorderColor(getResources().getColor(R.color.color_FED24A));

                        loadImage(roundedImageView, "", R.drawable.icon_guess_bg);
                    }
                } else {
                    if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)) {
                        textView.setText(i + "号麦");
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
                        textView.setText(i + "号嘉宾位");
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)) {
                        // Concatenation runs left to right with a number first, so i - 1 is
                        // computed before joining: i = 2 gives "1号麦". Index 1 is the guest seat,
                        // so numbered seats start at index 2.
                        textView.setText(i - 1 + "号麦");
                    }
                }
            } else if (roomType.equals(RoomType2.ROOM_TYPE_16)) {
                if (i == 0) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setText("队长");
                } else {
                    // Index 0 is the captain, so index 3 shows "3号麦".
                    textView.setText(i + "号麦");
                }
            } else if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                if (i == 0) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setText("主持位");
                    roundedImageView.setBorderColor(getResources().getColor(R.color.color_FD59ED));
                } else if (i == 1) {
                    textView.setText("嘉宾位");
                    textView.setTextColor(Color.parseColor("#FED24A"));
                } else {
                    // Index 0 is host and 1 guest, so index 2 shows "1号麦".
                    textView.setText((i - 1) + "号麦");
                }
            } else {
                imageView.setVisibility(View.GONE);
                // Default numbering is one-based: index 0 shows "1号麦".
                textView.setText((i + 1) + "号麦");
            }

            // A seat has three states: disabled (lock image), enabled and empty (userId 0),
            // enabled and occupied. Each branch sets every overlay view so stale state from a
            // previous user does not remain.
            if (mMicrophone.get(i).isMicEnabled()) {

                if (mMicrophone.get(i).getUserId() == 0) {
                    //空麦位
                    if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                        // In GODDESS rooms the magnet row is kept INVISIBLE so it still takes its
                        // space; other room types drop it with GONE.
                        relayout_cc.setVisibility(View.INVISIBLE);
                    } else {
                        relayout_cc.setVisibility(View.GONE);
                    }

                    svgaImageViewGlide.setVisibility(View.GONE);
                    tv_slogan.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    // 1 means the seat mic is open; any other value shows the seat-ban icon.
                    if (mMicrophone.get(i).getSeatMicAbleStatus() == 1){
                        lock_icon.setVisibility(View.GONE);     //开麦状态
                    }else{
                        lock_icon.setVisibility(View.VISIBLE);  //禁麦
                        Glide.with(getApplicationContext()).load(R.mipmap.img_jinmaiseat).into(lock_icon);
                    }

                    layoutLoveBg.setVisibility(View.INVISIBLE);
                    layoutSelectBg.setVisibility(View.INVISIBLE);

                    if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)) {
                        if (i == 1) {
                            loadImage(roundedImageView, "", R.drawable.icon_guess_bg);
                        } else {
                            loadImage(roundedImageView, "", (R.mipmap.new_seat));
                        }
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                        if (i == 0) {
                            loadImage(roundedImageView, "", R.mipmap.new_seat);
                        } else if (i == 1) {
                            loadImage(roundedImageView, "", (R.mipmap.jiabin));
                        } else {
                            loadImage(roundedImageView, "", R.mipmap.new_seat);
                        }
                    } else {
                        loadImage(roundedImageView, "", (R.mipmap.new_seat));
                    }
                } else {
                    // Lock icon priority: a banned seat wins, then a user-level ban
                    // (userMicAbleStatus 0), then the user's own mic being off (userMicStatus 0);
                    // only when all are open is the icon hidden.
                    if (mMicrophone.get(i).getSeatMicAbleStatus() == 1) {
                        if (mMicrophone.get(i).getUserMicAbleStatus() == 0) {
                            lock_icon.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(R.mipmap.img_ren_jinmai).into(lock_icon);
                        } else {
                            if (mMicrophone.get(i).getUserMicStatus() == 0) {
                                lock_icon.setVisibility(View.VISIBLE);
                                Glide.with(getApplicationContext()).load(R.mipmap.img_bimaiziji).into(lock_icon);
                            } else {
                                lock_icon.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        lock_icon.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.mipmap.img_jinmaiseat).into(lock_icon);
                    }

                    //如果是女神节房间有小喇叭
                    if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                        // The button is looked up on every call and its listener replaced each
                        // time an occupied seat in this room type is drawn.
                        clear_cc_btn = findViewById(R.id.clear_cc_btn);
                        relayout_cc.setVisibility(View.VISIBLE);
                        tv_magnet.setText(""+ JsonUtil.formatPlayCount(mMicrophone.get(i).getGiftMagnetValue()));   //吸住峰值
                        // Index 0 is always present here because an empty list returned earlier.
                        // The clear button is shown only when the logged-in user sits in seat 0.
                        if(LoginSession.getLoginData().getUserId() == mMicrophone.get(0).getUserId()){
                            clear_cc_btn.setVisibility(View.VISIBLE);
                            clear_cc_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cleatCC();
                                }
                            });
                        }else{
                            clear_cc_btn.setVisibility(View.GONE);
                        }
                    } else {
                        relayout_cc.setVisibility(View.GONE);
                    }


                    // The nickname replaces the seat label set above once the seat is occupied.
                    loadImage(roundedImageView, mMicrophone.get(i).getHeadImgUrl(), R.mipmap.no_tou);
                    textView.setText(mMicrophone.get(i).getNickname());

                    //显示心愿
                    if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)) {
                        if (i != 0) {
                            // pairChooseStatus 0 shows the wish count, 1 the about-to-match mark,
                            // 2 the matched mark; any other value leaves both layouts as they
                            // were. Sex 1 picks the male icon, any other value the female one.
                            if (mMicrophone.get(i).getPairChooseStatus() == 0) { //心愿
                                layoutLoveBg.setVisibility(View.VISIBLE);
                                layoutSelectBg.setVisibility(View.INVISIBLE);
                                if (mMicrophone.get(i).getSex() == 1) {
                                    Glide.with(getApplicationContext()).load(R.mipmap.love_nan).into(img_love);
                                } else {
                                    Glide.with(getApplicationContext()).load(R.mipmap.love_nv).into(img_love);
                                }
                                tv_loveCount.setText(JsonUtil.formatPlayCount(mMicrophone.get(i).getGiftMagnetValue()));
                            } else if (mMicrophone.get(i).getPairChooseStatus() == 1) { //即将匹配
                                layoutLoveBg.setVisibility(View.INVISIBLE);
                                layoutSelectBg.setVisibility(View.VISIBLE);
                                if (mMicrophone.get(i).getSex() == 1) {
                                    Glide.with(getApplicationContext()).load(R.mipmap.select_nan).into(icon_selected);
                                } else {
                                    Glide.with(getApplicationContext()).load(R.mipmap.select_nv).into(icon_selected);
                                }
                            } else if (mMicrophone.get(i).getPairChooseStatus() == 2) { //已匹配
                                layoutLoveBg.setVisibility(View.INVISIBLE);
                                layoutSelectBg.setVisibility(View.VISIBLE);
                                Glide.with(getApplicationContext()).load(R.mipmap.selected).into(icon_selected);
                            }
                        } else {
                            // Seat 0 in a pair room is the host seat and shows no wish count.
                            layoutLoveBg.setVisibility(View.INVISIBLE);
                            layoutSelectBg.setVisibility(View.VISIBLE);
                        }

                    } else {
                        layoutLoveBg.setVisibility(View.INVISIBLE);
                        layoutSelectBg.setVisibility(View.VISIBLE);

                    }

                    //身份图标
                    if (usertype.equals(RoomType2.ROLE_ACE)) {
                        Glide.with(getApplicationContext()).load(R.mipmap.my_fang).into(imageView);
                        imageView.setVisibility(View.VISIBLE);
                    } else if (usertype.equals(RoomType2.ROLE_ADMIN)) {
                        Glide.with(getApplicationContext()).load(R.mipmap.my_guan).into(imageView);
                        imageView.setVisibility(View.VISIBLE);
                    } else if (usertype.equals(RoomType2.ROLE_HOST)) {    //主持
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.drawable.icon_host).into(imageView);
                    } else if (usertype.equals(RoomType2.ROLE_CAPTAIN)) {   //队
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.mipmap.dui1).into(imageView);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }


                    // The frame animation and slogan are only shown when a frame is set; the
                    // slogan also needs a non-null text.
                    if (!TextUtils.isEmpty(mMicrophone.get(i).getMicFrame())) {
                        svgaImageViewGlide.setVisibility(View.VISIBLE);
                        SvgaUtils.initAnimator(RoomBaseActivity.this,
                                svgaImageViewGlide, mMicrophone.get(i).getMicFrame());
                        if(mMicrophone.get(i).getMicFrameSlogans() != null){        //宣言
                            tv_slogan.setText(mMicrophone.get(i).getMicFrameSlogans());
                            tv_slogan.setVisibility(View.VISIBLE);
                        }
                    }

                    //自己在麦上时按禁麦状态更新麦克风
                    if (mMicrophone.get(i).getUserId() == LoginSession.getLoginData().getUserId()) {
                        if (mMicrophone.get(i).getUserMicAbleStatus() == 0 || mMicrophone.get(i).getSeatMicAbleStatus() == 0) {
                            jinmai.setVisibility(View.VISIBLE);
                            imgBimai.setVisibility(View.GONE);
                            if (mTRTCCloud != null) {
                                mTRTCCloud.stopLocalAudio();
                            }
                            isEditBimai = true;
                        } else {
                            isEditBimai = false;
                            jinmai.setVisibility(View.GONE);
                            imgBimai.setVisibility(View.VISIBLE);
                            // userMicStatus 0 passes true, anything else false.
                            if (mMicrophone.get(i).getUserMicStatus() == 0) {
                                micStatus(true);
                            } else {
                                micStatus(false);
                            }
                        }
                    }



                }
            } else {
                imageView.setVisibility(View.GONE);
                svgaImageViewGlide.setVisibility(View.GONE);
                if (mMicrophone.get(i).getSeatMicAbleStatus() == 1){
                    lock_icon.setVisibility(View.GONE);     //开麦状态
                }else{
                    lock_icon.setVisibility(View.VISIBLE);  //禁麦
                    Glide.with(getApplicationContext()).load(R.mipmap.img_jinmaiseat).into(lock_icon);
                }
                if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                    relayout_cc.setVisibility(View.INVISIBLE);
                } else {
                    relayout_cc.setVisibility(View.GONE);
                }
                layoutLoveBg.setVisibility(View.INVISIBLE);
                layoutSelectBg.setVisibility(View.INVISIBLE);
                tv_slogan.setVisibility(View.GONE);

                loadImage(roundedImageView, "", R.mipmap.new_lock);
            }
            //配對環節
            if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)){
                Log.d("配对环节", "" + RoomPairActivity.stage);
                if (isOnSeat) {   //如果在麦上
                    //房主、管理或主持坐在主持位时显示主持操作
                    if ((userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST))
                            && mMicrophone.get(0).getUserId() == LoginSession.getLoginData().getUserId()) {
                        // Stages 1 to 5 each set all nine pair buttons so exactly one is visible;
                        // any other stage value leaves them as they were. Stages 4 and 5 give the
                        // same host layout.
                        switch (RoomPairActivity.stage) {
                            case 1:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.VISIBLE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                            case 2:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.VISIBLE);
                                mainSelectStart.setVisibility(View.GONE);
                                break;
                            case 3:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.VISIBLE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                        }
                    }else{
                        // Stages 1 and 5 share the waiting button for seated guests.
                        switch (RoomPairActivity.stage) {
                            case 1:
                            case 5:
                                ivStart.setVisibility(View.GONE);
                                ivWaitStart.setVisibility(View.VISIBLE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                            case 2:
                                ivStart.setVisibility(View.GONE);
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.VISIBLE);
                                selectStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                            case 3:
                                chatStart.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivWaitStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.VISIBLE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                            case 4:
                                selectStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivWaitStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.VISIBLE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                        }
                    }
                } else {  //未在麦上
                    ivStart.setVisibility(View.VISIBLE);
                    ivWaitStart.setVisibility(View.GONE);
                    ivMainStart.setVisibility(View.GONE);
                    mainChatStart.setVisibility(View.GONE);
                    chatStart.setVisibility(View.GONE);
                    mainSelectStart.setVisibility(View.GONE);
                    selectStart.setVisibility(View.GONE);
                    ivMainEnd.setVisibility(View.GONE);
                    ivMainYhEnd.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {}
    }

    /**
     * 设置麦位状态
     * @param position 麦序
     * @param status 麦位的状态0-禁麦 1-正常
     */
    private void setMicStatus(String seatId, int position, int status, String type){
        // The call runs under a loading indicator; errors go to mErrorHandler and the response
        // body is not used here.
        RxUtils.loading(commonModel.setMicStatus(uidRoomId, seatId, position, status, type), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {

                    }
                });
    }

    //查看底部麦位用户
    private void setNull(int allPos) {
        // allPos must be a valid index into mMicrophone; an empty or null list opens nothing.
        if (mMicrophone != null && mMicrophone.size() > 0) {
            String huounserType = mMicrophone.get(allPos).getUserType();
            // && binds tighter than ||, so the popup opens for any seat not held by the logged-in
            // user (empty seats included, since their userId is 0), and for the user's own seat
            // only when a host looks at an ace or admin, or an admin at an ace.
            if (mMicrophone.get(allPos).getUserId() != LoginSession.getLoginData().getUserId()
                    || userType.equals(RoomType2.ROLE_HOST) && (huounserType.equals(RoomType2.ROLE_ACE) || huounserType.equals(RoomType2.ROLE_ADMIN))
                    || userType.equals(RoomType2.ROLE_ADMIN) && huounserType.equals(RoomType2.ROLE_ACE)) {

                //创建视图
                RoomSeatPopup popup = new RoomSeatPopup(this, allPos, roomType);
                //显示视图
                popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                popup.getClone1Text().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                popup.getBaorenText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fagnjianrenshu(allPos);

                        popup.dismiss();
                    }
                });

                // The label names the action, the opposite of the current state: an open seat
                // offers "禁麦座位".
                popup.getJinmaiText().setText(mMicrophone.get(allPos).getSeatMicAbleStatus() == 1 ? "禁麦座位" : "开麦座位");  //禁麦/开麦
                popup.getJinmaiText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The status is read again at click time, so the action follows the seat
                        // state when tapped, not when the popup was opened.
                        if (mMicrophone.get(allPos).getSeatMicAbleStatus() == 1){
                            // Seat-level change: seatId is left empty and type is "seat"; status 0
                            // bans, 1 opens.
                            setMicStatus("", allPos, 0, "seat"); //禁麦
                        }else{
                            setMicStatus("", allPos, 1, "seat"); //开麦
                        }

                        popup.dismiss();
                    }
                });

                //锁麦
                popup.getSuomaiText().setText(mMicrophone.get(allPos).isMicEnabled() ? "关闭座位" : "打开座位");
                popup.getSuomaiText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Read at click time like the ban toggle above; an enabled seat is closed,
                        // a disabled one opened.
                        if (mMicrophone.get(allPos).isMicEnabled()){
                            closeMicPosition(allPos, "");
                        }else{
                            openMicPosition(allPos);
                        }

                        popup.dismiss();
                    }
                });
            }
        }

    }

    private void setOtherVedioDialog(String id, int index) {

        RxUtils.loading(commonModel.get_other_user(id), this)
               .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                   @Override
                   public void onNext(BaseBean baseBean) {

                       if (baseBean.getData() == null) {
                           return;
                       }
                       // The payload is decrypted, then wrapped as {"code":1,"data":<decrypted>}
                       // so it matches the envelope shape OtherUser is parsed from. A null data
                       // field ends here with no dialog.
                       String dataRoom = AESHelper.decryptString(baseBean.getData().toString());
                       OtherUser id2 = JsonUtil.parseJSON("{\"code\":1," + "\"data\":" + dataRoom + "}", OtherUser.class);
                       // The id is compared as text with the logged-in userId converted to String,
                       // e.g. 1024 becomes "1024"; a match opens the "own" view, anything else
                       // "other".
                       if (id.equals(LoginSession.getLoginData().getUserId() + "")) {
                           admincenter(id2, index, "own");
                       } else {
                           admincenter(id2, index, "other");
                       }
                   }
               });

    }
}
