/*
 * Drives an FM audio room screen: host-versus-host PK battles, voice mic-link calls between the
 * host and listeners, the top-three guard avatars, the task list and speakerphone routing. Server
 * pushes arrive in preMsgHandler and are routed by their cmdId. REST calls go through commonModel
 * wrapped by RxUtils.loading, and most replies are AES-decrypted and then wrapped as
 * {"code":1,"data":...} before parsing. The PK and call handlers share statusAction, tHstatus,
 * micLinkId, beginTime and static RoomBaseActivity flags. initData loads enterRoom from the
 * intent. onResume then looks up several views, creates the request adapter and restores any open
 * call.
 */
package com.um.qianqian.activity.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.trtc.TRTCCloudDef;
import com.um.qianqian.R;
import com.um.qianqian.adapter.CallRequestAdapter;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.FMRedBean;
import com.um.qianqian.bean.FangJianInfoBean;
import com.um.qianqian.bean.FmLinkReq;
import com.um.qianqian.bean.FmRequest;
import com.um.qianqian.bean.FmZbBean;
import com.um.qianqian.bean.FmlianmaiBean;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.bean.PkBean;
import com.um.qianqian.bean.RestCustomDataBean;
import com.um.qianqian.popup.TaskPopup;
import com.um.qianqian.popup.GuardPopup;
import com.um.qianqian.popup.GuardRankPopup2;
import com.um.qianqian.popup.LayoutPopup;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.StringUtil;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.view.dialog.MyAlertDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

/**
 * 房间页面
 *
 */

public class RoomFMActivity extends RoomBaseActivity implements Chronometer.OnChronometerTickListener {

    public static int kuserid;

    LayoutPopup Poplianmai;

    @BindView(R.id.view_renwu)
    View view_renwu;
    @BindView(R.id.view_fmroom_lianmai)
    View view_fmroom_lianmai;
    @BindView(R.id.view_shouqi)
    CircularImage view_shouqi;
    @BindView(R.id.view_guaduan)
    CircularImage view_guaduan;
    @BindView(R.id.view_tingtong)
    CircularImage view_tingtong;
    @BindView(R.id.viewCollection)
    View viewCollection;
    @BindView(R.id.fm_qiquan)
    ImageView fmQiquan;
    @BindView(R.id.textNametome)
    TextView textNametome;
    @BindView(R.id.view_shouhu)
    View view_shouhu;

    /**
     * Single click entry for the PK, profile, guard, task, mic-link, speaker and hang-up controls.
     * Each branch either calls a server action or toggles which call panel is visible.
     */
    @OnClick({R.id.view_fmroom_lianmai, R.id.img_room_head_zhu, R.id.view_rentou, R.id.fm_start, R.id.fm_qiquan,
            R.id.view_renwu, R.id.view_shouhu, R.id.view_tingtong, R.id.view_guaduan, R.id.view_shouqi,
            R.id.yuyin_box, R.id.lianmai_box})
    public void onClick(View view) {
        // The whole switch runs only when StringUtil.Utils.isFastClick() returns true, so any
        // click it rejects does nothing.
        if (StringUtil.Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.fm_start: //发起PK
                    changePkAction(1);
                    break;
                case R.id.fm_qiquan: //弃权
                    // The same button means different things by PK phase. With statusAction 1 (a
                    // request is pending) it sends action 2 at once. With 2 (PK running) it sends
                    // action 3 only after the user confirms the dialog. In phases 0 and -1 it does
                    // nothing.
                    switch (statusAction){
                        case 1:
                            changePkAction(2);
                            break;
                        case 2:
                            // The confirm button sends action 3 and closes the dialog; any other
                            // way of closing the dialog leaves the PK untouched.
                            MyAlertDialog alertDialog = new MyAlertDialog(this);
                            alertDialog.getmTvContent().setText("是否弃权？\n弃权后5分钟内不得再次开始PK");
                            alertDialog.setmRlRightOnclick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changePkAction(3);
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                            break;
                    }
                    break;
                case R.id.img_room_head_zhu:
                    // Opens the profile of the room owner (uidRoomUid) through the same path used
                    // for any user card.
                    setOtherVedioDialog(uidRoomUid, 0);
                    break;
                case R.id.view_rentou: //任头
                    if (mContext != null && !mContext.isDestroyed()) {
                        // The popup is only built while the activity is alive, because showing a
                        // popup on a destroyed window would fail.
                        new GuardRankPopup2(this, roomId, xzName, commonModel, mErrorHandler, roomOwnerId).showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }
                    break;
                    case R.id.view_shouhu: //守护
                        if (mContext != null && !mContext.isDestroyed()) {
                            new GuardPopup(this, roomId, xzName, commonModel, mErrorHandler, imgMessage, roomOwnerId).showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                case R.id.view_renwu: //任务
                    getTaskList();
                    break;
                case R.id.view_fmroom_lianmai: //连麦
                    // For the host, this hides the request badge, shows the request panel and
                    // loads the list. For a listener, it sends a link request only if the last
                    // known micLinkSwitchInd is 1; otherwise it shows a toast.
                    if (userType.equals(RoomType2.ROLE_ACE)) {
                        view_fm_lianmai.setVisibility(View.GONE);
                        lianmai_box.setVisibility(View.VISIBLE);
                        poplianmai();
                    }else {
                        //检测主播是否开启连麦
                        if (RoomBaseActivity.micLinkSwitchInd == 1) {
                            micLinkRequest();
                        } else {
                            toast("主播未开启连麦功能");
                        }
                    }
                    break;
                case R.id.view_shouqi:  //展示连麦状态
                    showFlow(true);
                    break;
                case R.id.view_tingtong: //听筒
                    // The selected state of the button mirrors the speaker: selected means
                    // openSpeaker was called, and unselected routes audio back through
                    // closeSpeaker.
                    if (view_tingtong.isSelected()){
                        view_tingtong.setSelected(false);
                        closeSpeaker();
                    }else {
                        view_tingtong.setSelected(true);
                        openSpeaker();
                    }

                    break;
                case R.id.view_guaduan: //挂断
                    // tHstatus 3 or 4 sends code "3"; any other status (1 calling, 2 connected)
                    // sends code "2". tHstatus starts at 4, so hanging up before any link push
                    // arrives sends "3".
                    if (tHstatus == 4 || tHstatus == 3) {
                        micLinkHand(micLinkId, "3",0);
                    } else {
                        micLinkHand(micLinkId, "2",0);
                    }

                    // Both call panels are hidden right away, without waiting for the server
                    // reply; micLinkHand clears beginTime and stops the timers later.
                    view_dianhua.setVisibility(View.GONE);
                    yuyin_box.setVisibility(View.INVISIBLE);
                    break;
                // Tapping the request panel itself closes it.
                case R.id.lianmai_box:
                    lianmai_box.setVisibility(View.GONE);
                    break;
                // Tapping the collapsed bubble expands it back into the full call bar.
                case R.id.yuyin_box:
                    showFlow(false);
                    break;
            }
        }
    }

    /**
     * 展示连麦状态
     */

    public void showFlow(boolean istrue) {
        // true collapses the call into the small bubble (yuyin_box with yuyin_box_text); false
        // expands it into the call bar (view_dianhua with tv_jsq). A running timer appears only
        // when tHstatus is 2 (connected).
        if (istrue) {
            view_dianhua.setVisibility(View.GONE);
            yuyin_box.setVisibility(View.VISIBLE);
            yuyin_box_text.setVisibility(View.VISIBLE);
            // Each call installs a fresh tick listener, which replaces the previous one. The
            // listener writes its own text on every tick, so the chronometer's base time is never
            // shown.
            if (tHstatus == 2) {
                yuyin_box_text.setFormat("%s");
                yuyin_box_text.start();
                yuyin_box_text.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {

                        try {
                            if (beginTime == null && JsonUtil.dealDateFormat(beginTime) == null) {
                               return;
                            }
                            // Elapsed time is rebuilt from beginTime on every tick rather than
                            // counted, so the bubble stays correct after the activity is paused.
                            long time = Long.parseLong(JsonUtil.dateToStamp(JsonUtil.dealDateFormat(beginTime)));
                            Date date = new Date();//转换当前时间
                            long timeset = date.getTime();
                            // Formatting now to whole seconds and parsing it back through
                            // dateToStamp puts both stamps on the same conversion path. Sub-second
                            // parts are dropped, so the difference lands on whole seconds.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//设置时间格式
                            String format = simpleDateFormat.format(timeset);
                            long timeget = Long.parseLong(JsonUtil.dateToStamp(format));
                            // The cast applies to the millisecond difference before dividing by
                            // 1000. For example, 125000 ms gives 125, which FormatMiss shows as
                            // 00:02:05.
                            jtCurrent = (int) (timeget - time) / 1000;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // If parsing threw, jtCurrent keeps its last value, so the timer shows the
                        // previous elapsed time instead of going blank.
                        chronometer.setText(FormatMiss(jtCurrent));
                    }
                });
            } else {
                // Any status other than 2 means the call has not been answered yet, so the bubble
                // shows a waiting label instead of a timer.
                yuyin_box_text.setText("请求中");
            }
        } else {
            // The expanded bar shows either the running timer, or the caller name with the status
            // text, depending on tHstatus.
            yuyin_box_text.setVisibility(View.INVISIBLE);
            view_dianhua.setVisibility(View.VISIBLE);
            yuyin_box.setVisibility(View.INVISIBLE);
            if (tHstatus == 2) {
                tv_lmzt.setVisibility(View.GONE);
                tv_lm_name.setVisibility(View.GONE);
                tv_jsq.setFormat("%s");
                tv_jsq.setVisibility(View.VISIBLE);
                tv_jsq.start();
                // Same per-tick elapsed-time calculation as the collapsed bubble, written into
                // tv_jsq.
                tv_jsq.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        try {
                            if (beginTime == null && JsonUtil.dealDateFormat(beginTime) == null) {
                                return;
                            }
                            long time = Long.parseLong(JsonUtil.dateToStamp(JsonUtil.dealDateFormat(beginTime)));
                            Date date = new Date();//转换当前时间
                            long timeset = date.getTime();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//设置时间格式
                            String format = simpleDateFormat.format(timeset);
                            long timeget = Long.parseLong(JsonUtil.dateToStamp(format));
                            jtCurrent = (int) (timeget - time) / 1000;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        chronometer.setText(FormatMiss(jtCurrent));
                    }
                });
            } else {
                // When the call is not connected, the timer is hidden and the name and status
                // labels take its place.
                tv_jsq.setVisibility(View.GONE);
                tv_lmzt.setVisibility(View.VISIBLE);
                tv_lm_name.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Splits a second count into two-digit hours, minutes and seconds. For example, 3725 gives 1
     * hour, 125 % 60 = 2 minutes and 5 seconds, shown as "01:02:05". Hours above 99 print all
     * their digits. A negative count such as -5 comes out as "00:00:0-5", because the padding only
     * checks for values above 9.
     */
    public static String FormatMiss(int number) {
        String hour, minute, second;
        if (number / 3600 > 9) {
            hour = number / 3600 + "";
        } else {
            hour = "0" + number / 3600;
        }
        if (number % 3600 / 60 > 9) {
            minute = number % 3600 / 60 + "";
        } else {
            minute = "0" + number % 3600 / 60;
        }
        if (number % 3600 % 60 > 9) {
            second = number % 3600 % 60 + "";
        } else {
            second = "0" + number % 3600 % 60;
        }

        return hour + ":" + minute + ":" + second;
    }

    /**
     * 处理别的页面传过来的enterRoom数据
     */
    private void getRoomInfoThree() {
        // Reads the EnterRoom object passed by the launching screen; onResume later uses enterRoom
        // for the mic frame, the sound-wave animation and the guard avatars.
        enterRoom = (EnterRoom) getIntent().getSerializableExtra("enterRoom");
        if (enterRoom != null) {
            isMicrophone = enterRoom.getData().getRoomInfo().getMicrophone();
            // Saves the inverse of the room's microphone flag under the "fmpk" preference key: 1
            // when getMicrophone() is 0, and 0 for any other value.
            if (isMicrophone == 0) {
                SPUtils.getInstance().put("fmpk", 1);
            } else {
                SPUtils.getInstance().put("fmpk", 0);
            }
        }
    }

    /**
     * Turns a second count into a "mm:ss" string of the part left within the current hour; the
     * hours and days are not shown. The variable h ends up holding seconds, not hours. Examples: t
     * = 125 gives m = 2 and h = 5, so "02:05". t = 3725 gives h = 3725 % 3600 = 125, then m = 2
     * and h = 5, so also "02:05". The PK countdown handler calls this once a second.
     */
    public static String timeConversion(long t) {  //t为秒数
        long s, d, h, m;
        // d is the remainder within a day and h the remainder within an hour. Both are narrowed
        // further by the branches below.
        d = t % 86400; //一天86400秒
        h = t % 3600; //一小时3600秒
        m = 0;
            // For counts of a day or more, an exact multiple of 86400 (d == 0) yields "00:00".
            // Otherwise the minutes and seconds come from the remainder within the hour, or from
            // the whole remainder within the day when that is under an hour.
            if (t >= 86400) {
                long days = t / 86400;
                if (d == 0) {
                    h = 0;
                } else {
                    s = t - days * 24 * 60 * 60;
                    if (s >= 3600 && s < 86400) {
                        long hours = s / 3600;
                        if (h == 0) {
                            h = 0;
                        } else if (h < 60) {
                            if (h >= 60)
                                h = 0;
                        } else {
                            m = h / 60;
                            h = h % 60;
                            if (h == 0)
                                h = 0;
                        }
                    } else if (s >= 3600) {
                        h = 0;
                    } else {
                        m = s / 60;
                        h = s % 60;
                        if (h == 0)
                            h = 0;
                    }
                }
            } else if (t >= 3600 && t < 86400) {
                // Between one hour and one day, only t % 3600 is used. A remainder of 60 or more
                // splits into minutes and seconds; a remainder under 60 stays as seconds with
                // minutes at 0.
                long hours = t / 3600;
                if (h != 0) {
                    if (h >= 60) {
                        m = h / 60;
                        h = h % 60;
                        if (h == 0)
                            h = 0;
                    } else if (h >= 60) {
                        h = 0;
                    }
                } else {
                    h = 0;
                }
            } else if (t >= 3600) {
                h = 0;
            } else {
                // Under an hour, the split is direct. For example, t = 59 gives "00:59" and t =
                // 600 gives "10:00".
                m = t / 60;
                h = t % 60;
                if (h == 0)
                    h = 0;
            }
        // Each part is padded to two digits. Minutes can reach 59 at most, so the result is always
        // five characters.
        return
                (m < 10? "0" + m : m ) + ":" + (h < 10? "0" + h : h );
    }


    private void getTaskList() {
        // Loads the host's task list and shows it in a TaskPopup under the task button. If the
        // reply data is null, nothing is shown.
        RxUtils.loading(commonModel.fmTaskList(roomId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) return;
                        Object object = AESHelper.decryptString(baseBean.getData().toString());
                        // The decrypted payload is bare data, so it is wrapped in a synthetic
                        // envelope with code 1 before parsing. The code check below therefore
                        // passes whenever parsing succeeds.
                        FmZbBean homeuser = JsonUtil.parseJSON("{\"code\":" + 1 + "," + "\"data\":" + object + "}", FmZbBean.class);
                        if (homeuser.getCode() == 1) {
                            dataBeans = homeuser.getData();
                            if (dataBeans != null) {
                                TaskPopup popup = new TaskPopup(RoomFMActivity.this, commonModel, mErrorHandler, dataBeans);
                                // The popup drops down from the task button with a 10 px vertical
                                // gap.
                                popup.showAsDropDown(findViewById(R.id.view_renwu), 0, 10);
                            }
                        }
                    }
                });
    }

    /**
     * 处理后台推送的数据
     */
    @Override
    public void preMsgHandler(String cmdId, byte[] msg) {
        // The base class handles the message first; this override only adds the FM-specific
        // commands.
        super.preMsgHandler(cmdId, msg);
        String msgResult = new String(msg);
        String msgss = "游戏房间接收的id" + cmdId + "---" + enterRoom.getData().getRoomInfo().getRoomId() + "接收的消息：" + " = " + msgResult;
        Log.d("后台群主消息", msgss);
        String s = new String(msg);
        // The raw bytes are parsed once to read cmdId. Each case below parses the same string
        // again into its own bean.
        RestCustomDataBean result = JSON.parseObject(s, RestCustomDataBean.class);
        if (result == null) return;
        if (result.getCmdId() == null) return;
        // Pushes for other rooms are ignored: the channel id must equal this room's id before any
        // command is handled.
        if (cmdId.equals(enterRoom.getData().getRoomInfo().getRoomId())) {
            switch (result.getCmdId()) {
                /**
                 * 1020	房间信息更新
                 */
                case "1020":
                    // This local variable shadows the enterRoom field inside the 1020 case only.
                    FangJianInfoBean enterRoom = JsonUtil.parseJSON(s, FangJianInfoBean.class);
                    FangJianInfoBean.DataBean.RoomInfoBean data = enterRoom.getData().getRoomInfo();
                    // Room updates may be partial, so each field is applied only when its key
                    // appears somewhere in the raw JSON text. Keys that are missing leave the
                    // current UI as it is. Only the host's PK start button depends on pkInd.
                    if (s.contains("pkInd") && userType.equals(RoomType2.ROLE_ACE)) {
                        //判断主播是否pk
                        RoomBaseActivity.pkInd = data.isPkInd();
                        if (RoomBaseActivity.pkInd)
                            fmStart.setVisibility(View.VISIBLE);
                        else
                            fmStart.setVisibility(View.GONE);
                    }

                    //更新勋章名称
                    if(s.contains("medalName"))
                          RoomBaseActivity.xzName = data.getMedalName();

                    //检测主播是否开启连麦
                    if (s.contains("micLinkSwitchInd")) {

                        // The boolean is stored as 1 or 0 in the shared static flag, which the
                        // listener request and the host's switch both read later.
                        RoomBaseActivity.micLinkSwitchInd = data.isMicLinkSwitchInd() ? 1 : 0;
                        if (RoomBaseActivity.micLinkSwitchInd == 1) {
                            img_fm_lianmai.setSelected(true);
                        } else {
                            img_fm_lianmai.setSelected(false);
                        }

                    }

                    // Shows up to three guard avatars, with the crown, in order. A list of size 0
                    // or above 3 leaves the current avatars as they were. img_admin3 is hidden in
                    // every handled case.
                    if (s.contains("fmFansGuardRankUsers")) {
                        List<FangJianInfoBean.DataBean.RoomInfoBean.FmFansGuardRankUsersBean> users = data.getFmFansGuardRankUsers();
                        if (users != null) {
                            if (users.size() > 0) {
                                if (users.size() == 1) {
                                    Glide.with(getApplicationContext())
                                            .load(users.get(0).getHeadImgUrl())
                                            .circleCrop()
                                            .into(img_admin);
                                    img_admin.setVisibility(View.VISIBLE);
                                    huanggaun.setVisibility(View.VISIBLE);
                                    img_admin1.setVisibility(View.GONE);
                                    img_admin2.setVisibility(View.GONE);
                                    img_admin3.setVisibility(View.GONE);
                                } else if (users.size() == 2) {
                                    Glide.with(getApplicationContext())
                                            .load(users.get(0).getHeadImgUrl())
                                            .circleCrop()
                                            .into(img_admin);
                                    Glide.with(getApplicationContext())
                                            .load(users.get(1).getHeadImgUrl())
                                            .circleCrop()
                                            .into(img_admin1);
                                    img_admin.setVisibility(View.VISIBLE);
                                    img_admin1.setVisibility(View.VISIBLE);
                                    huanggaun.setVisibility(View.VISIBLE);
                                    img_admin2.setVisibility(View.GONE);
                                    img_admin3.setVisibility(View.GONE);
                                } else if (users.size() == 3) {
                                    Glide.with(getApplicationContext())
                                            .load(users.get(0).getHeadImgUrl())
                                            .circleCrop()
                                            .into(img_admin);
                                    Glide.with(getApplicationContext())
                                            .load(users.get(1).getHeadImgUrl())
                                            .circleCrop()
                                            .into(img_admin1);
                                    Glide.with(getApplicationContext())
                                            .load(users.get(2).getHeadImgUrl())
                                            .circleCrop()
                                            .into(img_admin2);
                                    img_admin.setVisibility(View.VISIBLE);
                                    huanggaun.setVisibility(View.VISIBLE);
                                    img_admin1.setVisibility(View.VISIBLE);
                                    img_admin2.setVisibility(View.VISIBLE);
                                    img_admin3.setVisibility(View.GONE);
                                }
                            }

                        }
                    }


                    break;
                case "3001":
                    // PK state pushes share one handler with the status codes listed in getPkInfo.
                    initStep(result);
                    break;
                case "3002":
                    // A push with the full pending request list. It is rebuilt into an FmRequest
                    // so the panel uses the same row type as micLinkRequestList.
                    FMRedBean fmring = JsonUtil.parseJSON(s, FMRedBean.class);
                    List<FMRedBean.DataBean.CallListBean.DataBean1.RequestListBean> requestList = fmring.getData().getCallList().getData().getRequestList();
                    if (requestList != null) {

                        // Only the host shows the badge and list. A push with an empty list
                        // changes nothing, so the old badge count stays.
                        if (requestList.size() > 0 && userType.equals(RoomType2.ROLE_ACE)) {
                            view_fm_lianmai.setVisibility(View.VISIBLE);
                            // The badge caps at "99+"; the panel header shows the exact count, for
                            // example 120.
                            if (requestList.size() > 99) {
                                tv_fm_lianmai.setText("99+");
                            } else {
                                tv_fm_lianmai.setText(requestList.size() + "");
                            }
                            tv_lmrs.setText("请求连麦（" + requestList.size() + ")");
                            // Each row is copied field by field into a fastjson object. beginTime
                            // is added only when present, so rows for calls not yet answered leave
                            // it unset.
                            JSONArray callList = new JSONArray();
                            for (int i = 0; i < requestList.size(); i++) {
                                JSONObject jsobj = new JSONObject();
                                jsobj.put("callTime", requestList.get(i).getCallTime());
                                jsobj.put("callerId", requestList.get(i).getCallerId());
                                jsobj.put("callerInfo", requestList.get(i).getCallerInfo());
                                jsobj.put("createTime", requestList.get(i).getCreateTime());
                                jsobj.put("linkDuration", requestList.get(i).getLinkDuration());
                                jsobj.put("micLinkId", requestList.get(i).getMicLinkId());
                                jsobj.put("roomId", requestList.get(i).getRoomId());
                                jsobj.put("status", requestList.get(i).getStatus());
                                jsobj.put("updateTime", requestList.get(i).getUpdateTime());
                                jsobj.put("userId", requestList.get(i).getUserId());
                                if (requestList.get(i).getBeginTime() != null)
                                    jsobj.put("beginTime", requestList.get(i).getBeginTime());
                                callList.add(jsobj);
                            }
                            // Synthetic envelope in the shape of a normal list reply. Its total is
                            // fixed at 1 whatever the list size, and the text after the array is
                            // not read here.
                            String jsonString = "{\"code\":1,\"data\":{\"requestList\":" + callList.toJSONString() + ",\"total\":1},\"message\":\"接口调用成功\",\n" +
                                    "    \"success\":true}";
                            Log.d("json", jsonString);
                            FmRequest fmresult = JsonUtil.parseJSON(jsonString, FmRequest.class);
                            // The list is cleared and refilled in place because the adapter holds
                            // this same list object; notifyDataSetChanged then redraws it.
                            RoomConReqlist.clear();
                            RoomConReqlist.addAll(fmresult.getData().getRequestList());
                            fmlianmaiadapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case "3003":
                    // A change in a single link's status. The current user may appear as callerId
                    // or as userId, and each side updates its own UI.
                    FmlianmaiBean fmlianmaiBean = JsonUtil.parseJSON(s, FmlianmaiBean.class);
                    // When the current user placed the call, the link id, start time and status
                    // are stored first so the timer and hang-up code read fresh values.
                    if (fmlianmaiBean.getData().getCallerId().equals(LoginSession.getLoginData().getUserId() + "")) {
                        micLinkId = fmlianmaiBean.getData().getMicLinkId();
                        beginTime = fmlianmaiBean.getData().getBeginTime() + "";
                        tHstatus = fmlianmaiBean.getData().getStatus();
                        // Status 1 has an empty statement: the caller side does nothing while the
                        // call is ringing.
                        if (fmlianmaiBean.getData().getStatus() == 1) ;//被呼叫(暂时不做处理)
                        else if (fmlianmaiBean.getData().getStatus() == 2) {
                            //将角色切换成主播
                            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                            // After connecting, the role switches to TRTC anchor so the local
                            // microphone can publish, and then local audio capture starts. The
                            // call bar opens with its timer running from beginTime.
                            mTRTCCloud.startLocalAudio();
                            view_dianhua.setVisibility(View.VISIBLE);
                            yuyin_box.setVisibility(View.INVISIBLE);
                            tv_lmzt.setVisibility(View.GONE);
                            tv_jsq.setVisibility(View.VISIBLE);
                            tv_jsq.setFormat("%s");
                            tv_jsq.start();
                            tv_jsq.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                                @Override
                                public void onChronometerTick(Chronometer chronometer) {
                                    try {
                                        if (beginTime == null && JsonUtil.dealDateFormat(beginTime) == null) {
                                           return;
                                        }
                                        long time = Long.parseLong(JsonUtil.dateToStamp(JsonUtil.dealDateFormat(beginTime)));

                                        Date date = new Date();//转换当前时间
                                        long timeset = date.getTime();
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//设置时间格式
                                        String format = simpleDateFormat.format(timeset);
                                        long timeget = Long.parseLong(JsonUtil.dateToStamp(format));
                                        jtCurrent = (int) (timeget - time) / 1000;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    chronometer.setText(FormatMiss(jtCurrent));
                                }
                            });
                        } else if (fmlianmaiBean.getData().getStatus() == 3) {
                            //将角色切换成观众
                            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
                            // Status 3 switches back to the audience role, hides both call panels
                            // and stops both timers.
                            view_dianhua.setVisibility(View.GONE);
                            yuyin_box.setVisibility(View.INVISIBLE);
                            tv_jsq.stop();
                            yuyin_box_text.stop();
                        } else if (fmlianmaiBean.getData().getStatus() == 4) {
                            // Status 4 only hides the panels on the caller side; the TRTC role is
                            // left as it is.
                            view_dianhua.setVisibility(View.GONE);
                            yuyin_box.setVisibility(View.INVISIBLE);
                        }
                    }
                    // The other party of the link runs its own handling: it refreshes the request
                    // list when a call ends and expands the call bar when connected.
                    if (fmlianmaiBean.getData().getUserId().equals(LoginSession.getLoginData().getUserId() + "")) {
                        micLinkId = fmlianmaiBean.getData().getMicLinkId();
                        beginTime = fmlianmaiBean.getData().getBeginTime() + "";
                        tHstatus = fmlianmaiBean.getData().getStatus();
                        // Ringing needs no UI change, so the switch is exited at once.
                        if (fmlianmaiBean.getData().getStatus() == 1) {
                            break;
                        } else if (fmlianmaiBean.getData().getStatus() == 2)//已接听
                        {
                            showFlow(false);
                        } else if (fmlianmaiBean.getData().getStatus() == 3) {

                            // A finished call is removed from the server list, so the pending
                            // requests are reloaded before the call UI is torn down.
                            micLinkRequestList();
                            view_dianhua.setVisibility(View.GONE);
                            yuyin_box.setVisibility(View.INVISIBLE);
                            tv_jsq.stop();
                            yuyin_box_text.stop();
                        }
                        // Status 4 only reloads the request list, and returns because nothing else
                        // needs to run.
                        if (fmlianmaiBean.getData().getStatus() == 4) {
                            micLinkRequestList();
                            return;
                        }

                    }


            }
        }
    }

    /**
     * A listener asks the host for a mic link. On success, the expanded call bar shows the owner's
     * avatar and name with the waiting label, and the timer stays hidden until a 3003 push reports
     * status 2.
     */
    public void micLinkRequest () {
        RxUtils.loading(commonModel.micLinkRequest( uidRoomId, uidRoomUid ), this )
                .subscribe(new ErrorHandleSubscriber<BaseBean>( mErrorHandler ) {
                    @Override
                    public void onError ( Throwable t ) {
                        super.onError( t );
                        // If the server rejects the request as a duplicate, the existing call bar
                        // is shown again instead of a new request being made.
                        if ("请勿重复发起连麦哦".equals( t.getMessage() )) {
                            showFlow( false );
                        }
                    }

                    @Override
                    public void onNext ( BaseBean baseBean ) {
                        if (baseBean.getData() == null) return;
                        Object object = AESHelper.decryptString( baseBean.getData().toString() );
                        FmLinkReq fmlianmai = JsonUtil.parseJSON( "{\"code\":" + 1 + "," + "\"data\":" + object + "}", FmLinkReq.class );
                        if (fmlianmai.getCode() == 1) {
                            // The new link id is kept so the hang-up button can cancel this
                            // request.
                            micLinkId = fmlianmai.getData().getMicLinkId() + "";
                            tv_jsq.setVisibility( View.GONE );
                            view_dianhua.setVisibility( View.VISIBLE );
                            ArmsUtils.obtainAppComponentFromContext( mContext ).imageLoader()
                                    .loadImage( mContext, ImageConfigImpl
                                            .builder()
                                            .url( enterRoom.getData().getOwner().getHeadimgurl() )
                                            .placeholder( R.mipmap.default_home )
                                            .imageView( img_head )
                                            .errorPic( R.mipmap.default_home )
                                            .build() );
                            tv_lm_name.setText( enterRoom.getData().getOwner().getNickname() );
                            tv_lmzt.setVisibility( View.VISIBLE );
                        }
                    }
                } );
    }

    /**
     * Sends the host's or caller's decision on a link. Code "1" accepts, "2" hangs up or rejects,
     * and "3" ends the link. position is read only for code "1", to take the caller's avatar and
     * name from that adapter row when the reply arrives.
     */
    public void micLinkHand ( String linkId, String code,int position )
    {
        RxUtils.loading( commonModel.micLinkHand( RoomBaseActivity.roomId, linkId, code ), this )
                .subscribe( new ErrorHandleSubscriber<BaseBean>( mErrorHandler ) {

                    @Override
                    public void onNext ( BaseBean baseBean ) {

                        Log.d( "接听", new Gson().toJson( baseBean ) );
                        // On accept, the call bar shows the caller from the list row. The timer
                        // starts later, when the 3003 push reports status 2.
                        if (code.equals( "1" )) {
                            ArmsUtils.obtainAppComponentFromContext( mContext ).imageLoader()
                                    .loadImage( mContext, ImageConfigImpl
                                            .builder()
                                            .url( fmlianmaiadapter.getData().get( position ).getCallerInfo().getHeadImgUrl() )
                                            .placeholder( R.mipmap.default_home )
                                            .imageView( img_head )
                                            .errorPic( R.mipmap.default_home )
                                            .build() );
                            tv_lm_name.setText( fmlianmaiadapter.getData().get( position ).getCallerInfo().getNickname() );
                        } else if (code.equals( "2" )) {
                            // On code "2", the request list is reloaded, both panels are hidden
                            // and stopped, and beginTime is cleared so a stale start time is not
                            // reused.
                            micLinkRequestList();
                            view_dianhua.setVisibility( View.GONE );
                            yuyin_box.setVisibility( View.INVISIBLE );
                            tv_jsq.stop();
                            yuyin_box_text.stop();
                            tv_jsq.setVisibility( View.GONE );
                            // An empty beginTime makes the next tick's date parsing go down the
                            // ParseException path instead of timing from the old call.
                            beginTime = "";
                        } else if (code.equals( "3" )) {
                            view_dianhua.setVisibility( View.GONE );
                            yuyin_box.setVisibility( View.INVISIBLE );
                            tv_jsq.stop();
                            yuyin_box_text.stop();
                            tv_jsq.setVisibility( View.GONE );
                            beginTime = "";
                        }
                    }
                } );
    }

    /**
     * 连麦请求连麦列表
     */
    public void micLinkRequestList() {
        // Reloads pending requests into RoomConReqlist. The header count changes only for a
        // non-empty list, so after the last request goes, the old number stays while the rows
        // clear.
        RxUtils.loading( commonModel.micLinkRequestList( roomId ), this )
                .subscribe( new ErrorHandleSubscriber<BaseBean>( mErrorHandler ) {
                    @Override
                    public void onNext ( BaseBean baseBean ) {
                        if (baseBean.getData() == null) return;
                        Object object = AESHelper.decryptString( baseBean.getData().toString() );
                        FmRequest fmresult = JsonUtil.parseJSON( "{\"code\":" + 1 + "," + "\"data\":" + object + "}", FmRequest.class );
                        if (fmresult.getData().getRequestList() != null && fmresult.getData().getRequestList().size() > 0) {
                            tv_lmrs.setText( "请求连麦（" + fmresult.getData().getRequestList().size() + ")" );
                        }
                        // The list is cleared even when the reply has no rows, so the panel
                        // empties after the last request is handled.
                        RoomConReqlist.clear();
                        if (fmresult.getData().getRequestList() != null)
                            RoomConReqlist.addAll( fmresult.getData().getRequestList() );
                        fmlianmaiadapter.notifyDataSetChanged();
                    }
                } );
    }

    /**
     * Restores a listener's call state on resume. An active link (linkingItem) or a pending
     * request placed by the current user reopens the collapsed bubble. tHstatus is not updated
     * here, so the bubble shows the waiting label unless a status 2 was already stored.
     */
    public void micLinkRequestList1() {
        RxUtils.loading(commonModel.micLinkRequestList(roomId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) return;
                        Object object = AESHelper.decryptString( baseBean.getData().toString() );
                        FmRequest fmresult = JsonUtil.parseJSON( "{\"code\":" + 1 + "," + "\"data\":" + object + "}", FmRequest.class );
                        // An active link supplies both the start time and the id, so the bubble
                        // timer can compute elapsed time.
                        if (fmresult.getData().getLinkingItem() != null) {
                             beginTime = fmresult.getData().getLinkingItem().getBeginTime() + "";
                             micLinkId = fmresult.getData().getLinkingItem().getMicLinkId() + "";
                            showFlow(true);
                        }
                        if (fmresult.getData().getRequestList() != null ) {
                            for (int i=0;i<fmresult.getData().getRequestList().size();i++){
                                // When several pending requests match the current user, the last
                                // match's id wins.
                                if(fmresult.getData().getRequestList().get(i).getCallerId() ==LoginSession.getLoginData().getUserId()){
                                    micLinkId = fmresult.getData().getRequestList().get(i).getMicLinkId() + "";
                                    showFlow(true);
                                }
                            }
                        }
                    }
                });
    }
    /*
    *  切换连麦开关
    * */
    public void micLinkSwitchCtl(int code) {
        // Sends the host's on or off switch for mic links and only logs the reply. The local flag
        // micLinkSwitchInd changes only when a 1020 push arrives.
        RxUtils.loading(commonModel.micLinkSwitchCtl(uidRoomId, code), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        Log.d("开始连麦", new Gson().toJson(baseBean));
                    }
                }); }

    /**
     * 连麦pop弹窗
     */
    public void poplianmai() {
        // A one-column GridLayoutManager acts as a vertical list; it is held as
        // LinearLayoutManager because GridLayoutManager extends it.
        LinearLayoutManager manager = new GridLayoutManager(getApplicationContext(), 1);
        manager.setSmoothScrollbarEnabled(false);
        manager.setOrientation(RecyclerView.VERTICAL);
        listview_fm_lianmai.setLayoutManager(manager);
        listview_fm_lianmai.setAdapter(fmlianmaiadapter);
        // The switch icon is set from the last pushed flag, and the list is loaded fresh every
        // time the panel opens.
        if (RoomBaseActivity.micLinkSwitchInd == 1) {
            imgview1.setSelected(true);
        } else {
            imgview1.setSelected(false);
        }
        micLinkRequestList();
        imgview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from micLinkSwitchInd, which only a 1020 push updates.
                // Tapping twice before that push arrives takes the same branch twice. Turning the
                // switch off also empties the local list and resets the count text to 0.
                if (RoomBaseActivity.micLinkSwitchInd == 1) {
                    imgview1.setSelected(false);
                    RoomFMActivity.this.img_fm_lianmai.setSelected(true);
                    micLinkSwitchCtl(0);
                    tv_lmrs.setText("请求连麦（0)");
                    RoomConReqlist.clear();
                    fmlianmaiadapter.notifyDataSetChanged();
                } else {
                    imgview1.setSelected(true);
                    micLinkSwitchCtl(1);
                    RoomFMActivity.this.img_fm_lianmai.setSelected(false);
                }
            }
        });
        // Row buttons accept or reject a request. The listener is set again on each panel opening
        // and replaces the previous one.
        fmlianmaiadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_jieting:
                        // A row whose userId is 0 cannot be accepted; the user is asked to refresh
                        // instead of a request being sent.
                        if (fmlianmaiadapter.getData().get(position).getUserId() == 0){
                            toast("接听失败，请刷新列表重试");
                            return;
                        }
                        micLinkHand(fmlianmaiadapter.getData().get(position).getMicLinkId() + "", "1",position);

                        lianmai_box.setVisibility(View.GONE);
                        break;
                    case R.id.tv_guaduan:
                        // Rejecting passes position 0 because micLinkHand reads the row only for
                        // code "1".
                        micLinkHand(fmlianmaiadapter.getData().get(position).getMicLinkId() + "",  "2",0);
                        break;
                }
            }
        });
    }

    public static final int MICROPHONE_TRUE = 0;
    public static final int MICROPHONE_FALSE = -1;

    /**
     * These SVGA views are looked up in onResume, not bound by ButterKnife, so they are null until
     * the first onResume.
     */
    private SVGAImageView img_xiangkuang;
    private SVGAImageView wave_111;

    /**
     * Container for the request count badge, shown by 3002 pushes and hidden when the host opens
     * the panel.
     */
    RelativeLayout view_fm_lianmai;

    Chronometer yuyin_box_text;

    /**
     * The zoom animation from R.anim.fangda, loaded in onResume and reused for the VS image and
     * the result box.
     */
    private Animation animation;
    public int pag1 = 0;

    /**
     * Gift totals of the host (1) and the guest (2). They fill the score labels and split the
     * progress bar.
     */
    private int gifVal1 = 0, gifVal2 = 0;

    /**
     * PK end time and current time in seconds, taken from server milliseconds divided by 1000.
     * Only the countdown handler moves currentStamp forward.
     */
    Long currentStamp;
    Long endStamp;

    //pk倒计时
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // PK countdown: each message shows the time left and posts the next one a second later,
        // until no time remains.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, endStamp 1000300 and currentStamp 1000000 give 300, shown as "05:00";
            // the next tick gives 299, shown as "04:59".
            Long timeRange = endStamp - currentStamp;
            // The loop stops without updating the text, so the label stays on the last value it
            // showed, for example "00:01".
            if (timeRange <= 0) {
                handler.removeMessages(0);
                return;
            }
            String substring = timeConversion(timeRange);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(substring);
            pkTime.setText(spannableStringBuilder);

            // The local clock is moved forward one second per tick instead of being read again
            // from the server, so delays in message delivery are not corrected until a new PK push
            // resets both stamps.
            currentStamp = currentStamp + 1L;
            handler.sendEmptyMessageDelayed(0, 1000L);
        }
    };

    /**
     * These call panel views are assigned through findViewById in each onResume.
     */
    RelativeLayout lianmai_box;
    RecyclerView listview_fm_lianmai;
    TextView tv_lmrs;
    ImageView imgview1;

    @BindView(R.id.img_fm_lianmai)
    CircularImage img_fm_lianmai;
    @BindView(R.id.img_head)
    CircularImage img_head; //打电话

    @BindView(R.id.tv_lm_name)
    TextView tv_lm_name;

    @BindView(R.id.tv_lmzt)
    TextView tv_lmzt;

    @BindView(R.id.view_dianhua)
    View view_dianhua;

    @BindView(R.id.view_maikefeng)
    View view_maikefeng;

    @BindView(R.id.view_room_shagnmai)
    View view_room_shagnmai;//上麦

    @BindView(R.id.yuyin_box)
    RelativeLayout yuyin_box;

    @BindView(R.id.tv_fm_lianmai)
    TextView tv_fm_lianmai;

    @BindView(R.id.tv_jsq)
    Chronometer tv_jsq; //计时器

    //连麦列表适配器
    public CallRequestAdapter fmlianmaiadapter;

    /**
     * The task list from the last getTaskList reply, handed to TaskPopup.
     */
    private List<FmZbBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Backing list for fmlianmaiadapter. It is always changed in place, because every adapter
     * built in onResume wraps this same object.
     */
    private List<FmRequest.DataBean.RequestListBean> RoomConReqlist = new ArrayList<>();

    /**
     * Set from PK status by getPkInfo and initStep, and read by the forfeit button. -1 is set only
     * when the server reports a non-zero abandon penalty timeout.
     */
    private int statusAction = 0;  //0 无pk，1 请求中，2 PK中，-1 弃权惩罚期
    /**
     * Last link status for the current user, taken from 3003 pushes (1 calling, 2 connected, 3 and
     * 4 ended). It picks the hang-up code and decides whether the timers run.
     */
    private int tHstatus = 4;

    @BindView(R.id.pk_box)
    LinearLayout pkBox; //pk box

    @BindView(R.id.pk_head1)
    CircularImage pkHead1; //pk head1

    @BindView(R.id.pk_head2)
    CircularImage pkHead2; //pk head2

    @BindView(R.id.pk_name1)
    TextView pkName1; //pk name1

    @BindView(R.id.pk_name2)
    TextView pkName2; //pk name2

    @BindView(R.id.pk_img)
    ImageView pkImg; //pk vs图

    @BindView(R.id.chronometer)
    Chronometer mChronometer;   //计时器

    @BindView(R.id.pk_pro)
    ProgressBar pkPro; //pk进度

    @BindView(R.id.fm_start)
    ImageView fmStart; //pk

    @BindView(R.id.fm_shouhu)
    View fm_shouhu;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.fm_live)
    ImageView fmLive; //直播中动画

    @BindView(R.id.pk_time)
    TextView pkTime; //pk倒计时

    @BindView(R.id.pk_num1)
    TextView pkNum1; //pk num

    @BindView(R.id.pk_num2)
    TextView pkNum2; //pk num

    @BindView(R.id.pk_win_box)
    RelativeLayout pkWinBox; //pk 胜利box

    @BindView(R.id.pk_left_win)
    ImageView pkLeftWin; //pk 胜利

    @BindView(R.id.pk_right_win)
    ImageView pkRightWin; //pk 胜利

    @BindView(R.id.pk_win_head1)
    CircularImage pkWinHead1; //pk 胜利头像

    @BindView(R.id.pk_win_head2)
    CircularImage pkWinHead2; //pk 胜利头像

    @BindView(R.id.pk_win_tip1)
    ImageView pkWinTip1; //pk 胜利

    @BindView(R.id.pk_win_tip2)
    ImageView pkWinTip2; //pk 胜利

    /**
     * 开始后，弃权，或者超时，结束pk
     */
    private void changePkAction(int action) {
        // Only the host can send PK actions; for other roles the call is silently skipped. Actions
        // used here: 1 start, 2 cancel a pending request, 3 forfeit, 4 acknowledge a result.
        if (userType.equals(RoomType2.ROLE_ACE)) {
            RxUtils.loading(commonModel.changePkAction(roomId, action), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            // Starting shows the PK box at once, before any 3001 push fills it; a
                            // forfeit only shows a toast. Actions 2 and 4 have no local effect.
                            if (baseBean.getCode() == 1) {
                                if (action == 1) {
                                    pkBox.setVisibility(View.VISIBLE);
                                } else if (action == 3) {
                                    toast("弃权成功");
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 获取pk详细信息
     */
    private void getPkInfo() {
        // Pulls the current PK state on resume and draws the same views that initStep draws for
        // pushes. Status 3 also restarts the countdown from the server clock.
        RxUtils.loading(commonModel.getPkInfo(roomId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if(result.getData() == null ) return;
                        Object object = AESHelper.decryptString(result.getData().toString());
                        PkBean pkBean = JsonUtil.parseJSON("{\"code\":" + 1 + "," + "\"data\":" + object + "}", PkBean.class);
                        if (pkBean.getCode() == 1) {
                            int pkType = pkBean.getData().getPkStatus();
                            int pkTeam = 0;
                            switch (pkType) {
//                                0	未PK（空闲）
//                                1	请求中
//                                2	被拒绝
//                                3	PK中
//                                4	待结算
//                                5	已结算

                                case 0:
                                    // While idle, a non-zero abandon penalty timeout puts the
                                    // forfeit logic into the penalty phase; otherwise statusAction
                                    // keeps its value.
                                    if (pkBean.getData().getAbandonPunishmentTimeout() != 0)
                                        statusAction = -1;
                                    break;
                                // Pending request: the guest side shows a placeholder head and
                                // "???", and the bar sits at 50/100 until a guest joins.
                                case 1:
                                    pkBox.setVisibility(View.VISIBLE);
                                    pkLeftWin.setVisibility(View.GONE);
                                    pkRightWin.setVisibility(View.GONE);
                                    Glide.with(getApplicationContext())
                                            .load(pkBean.getData().getHostInfo().getHeadImgUrl())
                                            .into(pkHead1);
                                    pkName1.setText(pkBean.getData().getHostInfo().getNickname());

                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.fm_head)
                                            .into(pkHead2);

                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.fm_vs)
                                            .into(pkImg);
                                    pkImg.startAnimation(animation);

                                    pkName2.setText("???");

                                    if (userType.equals(RoomType2.ROLE_ACE)) {
                                        fmStart.setVisibility(View.GONE);
                                        fmQiquan.setVisibility(View.VISIBLE);
                                    }
                                    statusAction = 1;
                                    pkPro.setMax(100);
                                    pkPro.setProgress(50);
                                    pkNum1.setText(gifVal1 + "");
                                    pkNum2.setText(gifVal2 + "");

                                    pkWinBox.setVisibility(View.GONE);
                                    break;
                                // A rejected request hides the whole PK UI and, for the host,
                                // brings back the start button.
                                case 2:
                                    pkBox.setVisibility(View.GONE);
                                    pkLeftWin.setVisibility(View.GONE);
                                    pkRightWin.setVisibility(View.GONE);
                                    if (userType.equals(RoomType2.ROLE_ACE)) {
                                        fmStart.setVisibility(View.VISIBLE);
                                        fmQiquan.setVisibility(View.GONE);
                                    }
                                    pkWinBox.setVisibility(View.GONE);
                                    statusAction = 0;
                                    break;
                                // PK in progress: both players, the live score and the countdown
                                // are shown, and the host gets the forfeit button.
                                case 3:
                                    pkBox.setVisibility(View.VISIBLE);
                                    pkLeftWin.setVisibility(View.GONE);
                                    pkRightWin.setVisibility(View.GONE);
                                    Glide.with(getApplicationContext())
                                            .load(pkBean.getData().getHostInfo().getHeadImgUrl())
                                            .into(pkHead1);
                                    pkName1.setText(pkBean.getData().getHostInfo().getNickname());

                                    Glide.with(getApplicationContext())
                                            .load(pkBean.getData().getGuestInfo().getHeadImgUrl())
                                            .into(pkHead2);
                                    pkName2.setText(pkBean.getData().getGuestInfo().getNickname());

                                    // When getIsGiftValChange() returns 0, the fm_pps image
                                    // flashes with the zoom animation for 500 ms and then returns
                                    // to the VS image.
                                    if (pkBean.getData().getIsGiftValChange() == 0) {
                                        Glide.with(getApplicationContext())
                                                .load(R.mipmap.fm_pps)
                                                .into(pkImg);
                                        pkImg.startAnimation(animation);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Glide.with(getApplicationContext())
                                                        .load(R.mipmap.fm_vs)
                                                        .into(pkImg);
                                            }
                                        }, 500);
                                    } else {
                                        Glide.with(getApplicationContext())
                                                .load(R.mipmap.fm_vs)
                                                .into(pkImg);
                                    }

                                    // Old countdown messages are removed before a new one is
                                    // posted, so only one loop ticks at a time.
                                    endStamp = pkBean.getData().getPkTimeout() / 1000L;
                                    currentStamp = pkBean.getData().getCurrentTime() / 1000L;
                                    handler.removeMessages(0);
                                    handler.sendEmptyMessageDelayed(0, 1000L);

                                    if (userType.equals(RoomType2.ROLE_ACE)) {
                                        fmStart.setVisibility(View.GONE);
                                        fmQiquan.setVisibility(View.VISIBLE);
                                    }
                                    statusAction = 2;

                                    pkWinBox.setVisibility(View.GONE);

                                    gifVal1 = pkBean.getData().getHostInfo().getGiftVal();
                                    gifVal2 = pkBean.getData().getGuestInfo().getGiftVal();

                                    // The bar splits by gift totals. For example, 30 and 10 give
                                    // max 40 and progress 30, so 75% toward the host. A total of 0
                                    // falls back to 50/100, which avoids a zero maximum.
                                    if (gifVal1 + gifVal2 == 0) {
                                        pkPro.setMax(100);
                                        pkPro.setProgress(50);
                                    } else {
                                        pkPro.setMax(gifVal1 + gifVal2);
                                        pkPro.setProgress(gifVal1);
                                    }
                                    pkNum1.setText(gifVal1 + "");
                                    pkNum2.setText(gifVal2 + "");

                                    break;
                                case 4:

                                case 5:
                                    // Statuses 4 (awaiting settlement) and 5 (settled) show the
                                    // same result screen. pkTeam holds the winner's user id, or 0
                                    // for a draw.
                                    pkTeam = pkBean.getData().getVictoryUser();
                                    pkBox.setVisibility(View.VISIBLE);

                                    Glide.with(getApplicationContext())
                                            .load(pkBean.getData().getHostInfo().getHeadImgUrl())
                                            .into(pkHead1);
                                    pkName1.setText(pkBean.getData().getHostInfo().getNickname());

                                    Glide.with(getApplicationContext())
                                            .load(pkBean.getData().getGuestInfo().getHeadImgUrl())
                                            .into(pkHead2);
                                    pkName2.setText(pkBean.getData().getGuestInfo().getNickname());

                                    pkLeftWin.setVisibility(View.VISIBLE);
                                    pkRightWin.setVisibility(View.VISIBLE);

                                    Glide.with(getApplicationContext())
                                            .load(pkBean.getData().getHostInfo().getHeadImgUrl())
                                            .into(pkWinHead1);
                                    Glide.with(getApplicationContext())
                                            .load(pkBean.getData().getGuestInfo().getHeadImgUrl())
                                            .into(pkWinHead2);

                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.fm_vs)
                                            .into(pkImg);

                                    if (userType.equals(RoomType2.ROLE_ACE)) {
                                        fmStart.setVisibility(View.GONE);
                                        fmQiquan.setVisibility(View.GONE);
                                    }
                                    statusAction = 0;

                                    pkWinBox.setVisibility(View.VISIBLE);
                                    pkWinBox.startAnimation(animation);

                                    gifVal1 = pkBean.getData().getHostInfo().getGiftVal();
                                    gifVal2 = pkBean.getData().getGuestInfo().getGiftVal();

                                    if (gifVal1 + gifVal2 == 0) {
                                        pkPro.setMax(100);
                                        pkPro.setProgress(50);
                                    } else {
                                        pkPro.setMax(gifVal1 + gifVal2);
                                        pkPro.setProgress(gifVal1);
                                    }
                                    pkNum1.setText(gifVal1 + "");
                                    pkNum2.setText(gifVal2 + "");

                                    // 0 shows the draw art on both sides. A host id shows the win
                                    // art on the left and the loss art on the right. A guest id
                                    // shows the opposite. Any other id leaves the side images as
                                    // they were.
                                    if (pkTeam == 0) {
                                        Glide.with(getApplicationContext())
                                                .load(R.mipmap.pk_left_ping)
                                                .into(pkLeftWin);
                                        Glide.with(getApplicationContext())
                                                .load(R.mipmap.pk_right_ping)
                                                .into(pkRightWin);

                                        pkWinTip1.setVisibility(View.GONE);
                                        pkWinTip2.setVisibility(View.GONE);
                                    } else if (pkTeam == pkBean.getData().getHostInfo().getUserId()) {

                                        Glide.with(getApplicationContext())
                                                .load(R.mipmap.pk_left_sl)
                                                .into(pkLeftWin);

                                        Glide.with(getApplicationContext())
                                                .load(R.mipmap.pk_right_sb)
                                                .into(pkRightWin);

                                        pkWinTip1.setVisibility(View.GONE);
                                        pkWinTip2.setVisibility(View.VISIBLE);

                                    } else if (pkTeam == pkBean.getData().getGuestInfo().getUserId()) {

                                        Glide.with(getApplicationContext())
                                                .load(R.mipmap.pk_left_sb)
                                                .into(pkLeftWin);
                                        Glide.with(getApplicationContext())
                                                .load(R.mipmap.pk_right_sl)
                                                .into(pkRightWin);

                                        pkWinTip1.setVisibility(View.VISIBLE);
                                        pkWinTip2.setVisibility(View.GONE);

                                    }

                                    // The host confirms to the server that the result was shown;
                                    // for other roles changePkAction does nothing.
                                    changePkAction(4);

                                    // After 4 seconds, the PK UI is hidden and the phase is reset.
                                    // Status 4 with an abandon penalty enters phase -1, so the
                                    // forfeit button stays inert.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            pkBox.setVisibility(View.GONE);
                                            if (userType.equals(RoomType2.ROLE_ACE)) {
                                                fmStart.setVisibility(View.VISIBLE);
                                                fmQiquan.setVisibility(View.GONE);
                                            }
                                            pkWinBox.setVisibility(View.GONE);
                                            pkLeftWin.setVisibility(View.GONE);
                                            pkRightWin.setVisibility(View.GONE);

                                            if (pkBean.getData().getPkStatus() == 4 && pkBean.getData().getAbandonPunishmentTimeout() != 0)
                                                statusAction = -1;
                                            else statusAction = 0;

                                        }
                                    }, 4000);
                                    break;
                            }
                        }
                    }
                });

    }

    /**
     * 处理推送的pk状态
     */
    private void initStep(RestCustomDataBean bean) {
        // Applies a pushed PK state (command 3001) with the same status codes as getPkInfo. For a
        // settled PK, it also sets the result box background and, after the 4 s reset, clears the
        // countdown and scores.
        int pkType = bean.getData().getPkStatus();
        switch (pkType) {
            // A pending request has no guest yet; the scores shown are whatever gifVal1 and
            // gifVal2 held from the last PK.
            case 1:
                pkBox.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(bean.getData().getHostInfo().getHeadImgUrl())
                        .into(pkHead1);
                pkName1.setText(bean.getData().getHostInfo().getNickname());
                Glide.with(getApplicationContext())
                        .load(R.mipmap.fm_head)
                        .into(pkHead2);
                Glide.with(getApplicationContext())
                        .load(R.mipmap.fm_vs)
                        .into(pkImg);
                pkImg.startAnimation(animation);
                pkLeftWin.setVisibility(View.GONE);
                pkRightWin.setVisibility(View.GONE);
                pkName2.setText("???");
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    fmStart.setVisibility(View.GONE);
                    fmQiquan.setVisibility(View.VISIBLE);
                }
                statusAction = 1;
                pkPro.setMax(100);
                pkPro.setProgress(50);
                pkNum1.setText(gifVal1 + "");
                pkNum2.setText(gifVal2 + "");
                pkWinBox.setVisibility(View.GONE);
                break;
            case 2:
                pkBox.setVisibility(View.GONE);
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    fmStart.setVisibility(View.VISIBLE);
                    fmQiquan.setVisibility(View.GONE);
                }
                pkWinBox.setVisibility(View.GONE);
                pkLeftWin.setVisibility(View.GONE);
                pkRightWin.setVisibility(View.GONE);
                statusAction = 0;
                break;
            case 3:
                pkBox.setVisibility(View.VISIBLE);
                pkLeftWin.setVisibility(View.GONE);
                pkRightWin.setVisibility(View.GONE);
                Glide.with(getApplicationContext())
                        .load(bean.getData().getHostInfo().getHeadImgUrl())
                        .into(pkHead1);
                pkName1.setText(bean.getData().getHostInfo().getNickname());
                Glide.with(getApplicationContext())
                        .load(bean.getData().getGuestInfo().getHeadImgUrl())
                        .into(pkHead2);
                pkName2.setText(bean.getData().getGuestInfo().getNickname());
                if (bean.getData().getIsGiftValChange() == 0) {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.fm_pps)
                            .into(pkImg);
                    pkImg.startAnimation(animation);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(getApplicationContext())
                                    .load(R.mipmap.fm_vs)
                                    .into(pkImg);
                        }
                    }, 500);
                } else {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.fm_vs)
                            .into(pkImg);
                }
                // The push carries the server's current time, so every pushed update re-syncs the
                // countdown.
                endStamp = bean.getData().getPkTimeout() / 1000L;
                currentStamp = bean.getData().getCurrentTime() / 1000L;
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 1000L);
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    fmStart.setVisibility(View.GONE);
                    fmQiquan.setVisibility(View.VISIBLE);
                }
                statusAction = 2;
                gifVal1 = bean.getData().getHostInfo().getGiftVal();
                gifVal2 = bean.getData().getGuestInfo().getGiftVal();
                if (gifVal1 + gifVal2 == 0) {
                    pkPro.setMax(100);
                    pkPro.setProgress(50);
                } else {
                    pkPro.setMax(gifVal1 + gifVal2);
                    pkPro.setProgress(gifVal1);
                }
                pkNum1.setText(gifVal1 + "");
                pkNum2.setText(gifVal2 + "");
                pkWinBox.setVisibility(View.GONE);
                break;
            case 4:

            case 5:
                // The winner's id picks the result art: 0 for a draw, the host's id or the guest's
                // id.
                int pkTeam = bean.getData().getVictoryUser();
                pkBox.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(bean.getData().getHostInfo().getHeadImgUrl())
                        .into(pkHead1);
                pkName1.setText(bean.getData().getHostInfo().getNickname());
                Glide.with(getApplicationContext())
                        .load(bean.getData().getGuestInfo().getHeadImgUrl())
                        .into(pkHead2);
                pkName2.setText(bean.getData().getGuestInfo().getNickname());
                pkLeftWin.setVisibility(View.VISIBLE);
                pkRightWin.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(bean.getData().getHostInfo().getHeadImgUrl())
                        .into(pkWinHead1);
                Glide.with(getApplicationContext())
                        .load(bean.getData().getGuestInfo().getHeadImgUrl())
                        .into(pkWinHead2);
                Glide.with(getApplicationContext())
                        .load(R.mipmap.fm_vs)
                        .into(pkImg);
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    fmStart.setVisibility(View.GONE);
                    fmQiquan.setVisibility(View.GONE);
                }
                statusAction = 0;
                pkWinBox.setVisibility(View.VISIBLE);
                pkWinBox.startAnimation(animation);
                gifVal1 = bean.getData().getHostInfo().getGiftVal();
                gifVal2 = bean.getData().getGuestInfo().getGiftVal();
                if (gifVal1 + gifVal2 == 0) {
                    pkPro.setMax(100);
                    pkPro.setProgress(50);
                } else {
                    pkPro.setMax(gifVal1 + gifVal2);
                    pkPro.setProgress(gifVal1);
                }
                pkNum1.setText(gifVal1 + "");
                pkNum2.setText(gifVal2 + "");
                // The result box background is chosen by outcome here too: a draw, a host win or a
                // guest win.
                if (pkTeam == 0) {
                    pkWinBox.setBackgroundResource(R.mipmap.pk_p);
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.pk_left_ping)
                            .into(pkLeftWin);
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.pk_right_ping)
                            .into(pkRightWin);
                    pkWinTip1.setVisibility(View.GONE);
                    pkWinTip2.setVisibility(View.GONE);
                } else if (pkTeam == bean.getData().getHostInfo().getUserId()) {
                    pkWinBox.setBackgroundResource(R.mipmap.pk_sl);
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.pk_left_sl)
                            .into(pkLeftWin);
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.pk_right_sb)
                            .into(pkRightWin);
                    pkWinTip2.setVisibility(View.VISIBLE);
                    pkWinTip1.setVisibility(View.GONE);
                } else if (pkTeam == bean.getData().getGuestInfo().getUserId()) {
                    pkWinBox.setBackgroundResource(R.mipmap.pk_sb);
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.pk_left_sb)
                            .into(pkLeftWin);
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.pk_right_sl)
                            .into(pkRightWin);
                    pkWinTip1.setVisibility(View.VISIBLE);
                    pkWinTip2.setVisibility(View.GONE);
                }
                changePkAction(4);
                // Unlike the reset in getPkInfo, this one checks each view for null before using
                // it and resets the countdown and score labels to zero.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pkBox != null) {
                            pkBox.setVisibility(View.GONE);
                        }
                        if (userType.equals(RoomType2.ROLE_ACE)) {
                            fmStart.setVisibility(View.VISIBLE);
                            fmQiquan.setVisibility(View.GONE);
                        }
                        if (pkWinBox != null) {
                            pkWinBox.setVisibility(View.GONE);
                        }
                        if (pkLeftWin != null) {
                            pkLeftWin.setVisibility(View.GONE);
                        }
                        if (pkRightWin != null) {
                            pkRightWin.setVisibility(View.GONE);
                        }
                        if (pkTime != null) {
                            pkTime.setText("00:00");
                        }
                        if (pkNum1 != null) {
                            pkNum1.setText("0");
                        }
                        if (pkNum2 != null) {
                            pkNum2.setText("0");
                        }
                        if (bean.getData().getPkStatus() == 4 && bean.getData().getAbandonPunishmentTimeout() != 0)
                            statusAction = -1;
                        else statusAction = 0;
                    }
                }, 4000);
                break;
        }
    }

    /**
     * 查看用户资料
     */
    private void setOtherVedioDialog(String userId, int position) {
        // Loads a user's profile and opens the user card. "own" marks the logged-in user's own
        // card and "other" everyone else.
        RxUtils.loading(commonModel.get_other_user(userId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) return;
                        Object object = AESHelper.decryptString(baseBean.getData().toString());
                        OtherUser otherUser = JsonUtil.parseJSON("{\"code\":" + 1 + "," + "\"data\":" + object + "}", OtherUser.class);
                        // The match compares the requested id with the logged-in user id as
                        // strings.
                        if (userId.equals(LoginSession.getLoginData().getUserId() + "")) {
                            admincenter(otherUser, position, "own");
                        } else {
                            admincenter(otherUser, position, "other");
                        }
                    }
                });
    }

    /**
     * 播放麦位音浪动画，gif 用 Glide，空地址播放本地默认动画
     */
    private void showServerMicSVG11(String url, SVGAImageView imageView, String type) {
        // Plays a mic sound-wave effect. url must be non-null, because it is lower-cased first. A
        // URL containing ".gif" (in any case) goes to Glide. An empty URL plays the bundled
        // yinlang.svga unless type is "gift". Anything else is fetched as SVGA from the network.
        if (url.toLowerCase().contains(".gif")) {
            Glide.with(mContext).asGif().load(url).into(imageView);
        } else if (url.equals("")) {
            // With type "gift" and an empty URL, nothing is played and the view keeps its previous
            // content.
            if (!type.equals("gift")) {
                new SVGAParser(mContext).decodeFromAssets("yinlang.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (imageView != null) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            imageView.startAnimation();
                            imageView.setCallback(new SVGACallback() {
                                @Override
                                public void onFinished() {
                                    // When playback finishes, the decoded entity's resources are
                                    // released.
                                    videoItem.clear();
                                }

                                @Override
                                public void onPause() {
                                }

                                @Override
                                public void onRepeat() {
                                }

                                @Override
                                public void onStep(int frame, double percentage) {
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
            // A URL that cannot be parsed is logged and the view is left unchanged.
            try {
                SVGAParser parser = new SVGAParser(mContext);
                Log.d("音浪", url);
                parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (imageView != null) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            imageView.startAnimation();
                            imageView.setCallback(new SVGACallback() {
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
                                public void onStep(int frame, double percentage) {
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

    /**
     * Microphone flag from the room info, read once in getRoomInfoThree.
     */
    private int isMicrophone = 0;


    /**
     * Id and start time of the current or last mic link. Hang-up sends micLinkId, and the call
     * timers compute elapsed time from beginTime. Both are replaced by every 3003 push that
     * concerns the current user.
     */
    private String micLinkId = "";
    private String beginTime = "";
    /**
     * Tick counter for the host's live timer. It is not reset in onResume, so the count continues
     * after the activity comes back.
     */
    int current = 0;
    /**
     * Elapsed call seconds from the last successful timer tick, shared by all three call timers.
     */
    int jtCurrent = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts timing the leave_chatroom event; the track call in onDestroy under the same name
        // closes it.
        AppLifecyclesImpl.instance.timeEvent("leave_chatroom");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the PK countdown while paused; onResume re-arms it only through getPkInfo, and
        // only when pkInd is set.
        handler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The call panel views are found here, not in a bind step, so the click handlers and
        // showFlow can use them only after the first onResume.
        lianmai_box = (RelativeLayout) findViewById(R.id.lianmai_box);
        listview_fm_lianmai = (RecyclerView) findViewById(R.id.listview_fm_lianmai);
        tv_lmrs = (TextView) findViewById(R.id.tv_lmrs);
        imgview1 = (ImageView) findViewById(R.id.imgview1);
        view_fm_lianmai = (RelativeLayout) findViewById(R.id.view_fm_lianmai);
        img_xiangkuang = (SVGAImageView) findViewById(R.id.img_xiangkuang);
        wave_111 = (SVGAImageView) findViewById(R.id.wave_111);
        yuyin_box_text = (Chronometer) findViewById(R.id.yuyin_box_text);
        animation = AnimationUtils.loadAnimation(this, R.anim.fangda);
        // The FM layout hides the seat and microphone controls and shows the mic-link and guard
        // entry points.
        view_maikefeng.setVisibility(View.GONE);
        view_fmroom_lianmai.setVisibility(View.VISIBLE);
        view_room_shagnmai.setVisibility(View.GONE);
        fm_shouhu.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.GONE);
        // The avatar frame and the sound-wave animation come from the items the user has equipped
        // in enterRoom.
        if (enterRoom != null) {
            SvgaUtils.initAnimator(this, img_xiangkuang, enterRoom.getData().getUsingWare().getMicFrame());
            showServerMicSVG11(enterRoom.getData().getUsingWare().getMicVoiceFrame(), wave_111, "yinlang");
        }
        // With PK enabled, the current PK state is fetched so a PK in progress or a result is
        // redrawn after resume.
        if (RoomBaseActivity.pkInd) {
            if (userType.equals(RoomType2.ROLE_ACE)) {
                fmStart.setVisibility(View.VISIBLE);
            }
            getPkInfo();
        } else {
            fmStart.setVisibility(View.GONE);
        }
        // The host sees the task entry. Listeners see the follow button and the guard entry.
        if (userType.equals(RoomType2.ROLE_ACE)) {
            viewCollection.setVisibility(View.GONE);
            view_renwu.setVisibility(View.VISIBLE);
            view_shouhu.setVisibility(View.GONE);
        } else {
            viewCollection.setVisibility(View.VISIBLE);
            view_shouhu.setVisibility(View.VISIBLE);
            view_renwu.setVisibility(View.GONE);
        }
        if (RoomBaseActivity.micLinkSwitchInd == 1) {
            img_fm_lianmai.setSelected(true);
        } else {
            img_fm_lianmai.setSelected(false);
        }
        // Same guard avatar layout as the 1020 push: one to three users are shown, and other sizes
        // leave the avatars as they were.
        List<EnterRoom.DataBean.FmFansGuardRankUsersBean> users = enterRoom.getData().getFmFansGuardRankUsers();
        Log.d("守护人数", new Gson().toJson(users));
        if (users != null && users.size() > 0) {
            if (users.size() == 1) {
                Glide.with(getApplicationContext())
                        .load(users.get(0).getHeadImgUrl())
                        .circleCrop()
                        .into(img_admin);
                img_admin.setVisibility(View.VISIBLE);
                huanggaun.setVisibility(View.VISIBLE);
                img_admin1.setVisibility(View.GONE);
                img_admin2.setVisibility(View.GONE);
                img_admin3.setVisibility(View.GONE);
            } else if (users.size() == 2) {
                Glide.with(getApplicationContext())
                        .load(users.get(0).getHeadImgUrl())
                        .circleCrop()
                        .into(img_admin);
                Glide.with(getApplicationContext())
                        .load(users.get(1).getHeadImgUrl())
                        .circleCrop()
                        .into(img_admin1);
                img_admin.setVisibility(View.VISIBLE);
                img_admin1.setVisibility(View.VISIBLE);
                huanggaun.setVisibility(View.VISIBLE);
                img_admin2.setVisibility(View.GONE);
                img_admin3.setVisibility(View.GONE);
            } else if (users.size() == 3) {
                Glide.with(getApplicationContext())
                        .load(users.get(0).getHeadImgUrl())
                        .circleCrop()
                        .into(img_admin);
                Glide.with(getApplicationContext())
                        .load(users.get(1).getHeadImgUrl())
                        .circleCrop()
                        .into(img_admin1);
                Glide.with(getApplicationContext())
                        .load(users.get(2).getHeadImgUrl())
                        .circleCrop()
                        .into(img_admin2);
                img_admin.setVisibility(View.VISIBLE);
                huanggaun.setVisibility(View.VISIBLE);
                img_admin1.setVisibility(View.VISIBLE);
                img_admin2.setVisibility(View.VISIBLE);
                img_admin3.setVisibility(View.GONE);
            }
        }
        // A new adapter over the shared RoomConReqlist is created on every resume, and poplianmai
        // attaches whichever adapter is current.
        fmlianmaiadapter = new CallRequestAdapter(R.layout.item_popfmroom_lmrs, RoomConReqlist);
        // Only the host sees the live badge and the running live timer.
        if (userType.equals(RoomType2.ROLE_ACE)) {
            textName.setVisibility(View.GONE);
            textNametome.setVisibility(View.VISIBLE);
            fmLive.setVisibility(View.VISIBLE);
            mChronometer.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).asGif().load(R.mipmap.fm_live).into(fmLive);
            // This listener is replaced at once by initTimeData, so only the counting listener
            // stays.
            mChronometer.setOnChronometerTickListener(this);
            mChronometer.setFormat("%s");
            mChronometer.setText(" 直播中 " + FormatMiss(current));
            // Installs the counter listener before start(), so the first tick already increments
            // current.
            initTimeData();
            mChronometer.start();
        } else {
            textName.setVisibility(View.VISIBLE);
            textNametome.setVisibility(View.GONE);
        }
        // Restores any open or pending link for the current user once the views above exist.
        micLinkRequestList1();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending countdown message so the handler does not keep posting after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        AppLifecyclesImpl.instance.track("leave_chatroom");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // Layout inflated for this room type.
        return R.layout.activity_fm_room;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the intent's room data is loaded here; everything visible is built in onResume.
        getRoomInfoThree();
    }

    /**
     * Left empty; the live timer uses the listener from initTimeData instead.
     */
    @Override
    public void onChronometerTick(Chronometer chronometer) {

    }

    /**
     * Counts one second per tick and shows it after the live label. For example, the 65th tick
     * shows " 直播中 00:01:05".
     */
    private void initTimeData() {
        mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                current++;
                chronometer.setText(" 直播中 " + FormatMiss(current));
            }
        });
    }


    /**
     * Voice-call volume saved by openSpeaker, which closeSpeaker restores. It starts at 0, so
     * closing with the speaker already on and no prior open sets the volume to 0.
     */
    private int currVolume = 0;

    /**
     * Switches audio to in-call mode and turns on the loudspeaker at maximum voice-call volume,
     * saving the old volume first. Flag 0 changes the volume without showing the system volume UI.
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The current volume is saved on every call, even if the speaker is already on, so a
            // second open overwrites the saved level with the raised one.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            // Speaker and volume are changed only when the speaker is off, so a repeated open does
            // not raise the volume again.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the loudspeaker off and restores the saved voice-call volume. It does nothing when the
     * speaker is already off.
     */
    public void closeSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    // Restores the level saved by the last openSpeaker call; the audio mode set
                    // there is left in place.
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            currVolume,
                            0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
