/*
 * Runs a room's matching round through five stages that the server numbers: ready, communication,
 * selection, result and end. Stage data comes from a "4001" push in preMsgHandler or from a fetch
 * in getNewRoomCurProcess. Either path stores the stage, the deadline and the server time,
 * repaints the step labels through setCurProcess, and starts a one-second Handler tick. When the
 * tick reaches zero, it moves the static stage forward and reports the new stage to the server. A
 * successful report fetches the process again, which restarts the tick. In the selection stage a
 * seated user picks one candidate and submits it with setFavorite. In the result stage
 * updateRoomPairResult fills one of four pair layouts, and a five-second timer then hides that
 * layout and leaves the summary on screen.
 */
package com.um.qianqian.activity.room;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.um.qianqian.R;
import com.um.qianqian.adapter.SelectListAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.PairResuteBean;
import com.um.qianqian.bean.RestDataBean;
import com.um.qianqian.bean.SelectBean;
import com.um.qianqian.bean.room.RoomCurProcessBean;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ViewUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

// 匹配房间
public class RoomPairActivity extends RoomBaseActivity {

    /**
     * Stage numbers shared with the server: updateRoomCurProcess sends them, and the stage in
     * pushed or fetched process data is compared against them. The tick handler moves to the next
     * stage by adding one, so the values must stay consecutive in flow order.
     */
    public static final int PROCESS_READY = 1;
    public static final int PROCESS_CONMUNICATION = 2;
    public static final int PROCESS_SELECT = 3;
    public static final int PROCESS_RESULT = 4;
    public static final int PROCESS_END = 5;
    /**
     * Current stage. It is static, so every instance shares it and it outlives a recreated
     * activity. preMsgHandler, getNewRoomCurProcess and the tick handler write it. The iv_start
     * tap reads it and allows taking a seat only while it equals PROCESS_READY.
     */
    public static int stage = 1;

    /**
     * Shows the seconds left on the five-second timer that countDownTime starts, as "5s", "4s" and
     * so on.
     */
    @BindView(R.id.time)
    TextView time;
    /**
     * Outer container for the pair result. In each branch for one to four pairs,
     * updateRoomPairResult shows it together with one of loveBox1 to loveBox4 and hides the other
     * three. The share tap also renders it into an image file.
     */
    @BindView(R.id.love_box)
    RelativeLayout loveBox;
    /**
     * Layout for a single pair. setCurProcess hides it at ready and end, and countDownTime and the
     * time_box tap hide it as well.
     */
    @BindView(R.id.love_box1)
    RelativeLayout loveBox1;
    @BindView(R.id.love_box2)
    RelativeLayout loveBox2;
    @BindView(R.id.love_box3)
    RelativeLayout loveBox3;
    @BindView(R.id.love_box4)
    RelativeLayout loveBox4;

    /**
     * Head and name views are numbered by box, then slot. The first digit matches the loveBox
     * number and the pair count. Each odd slot holds a list entry's user and the next even slot
     * holds that entry's paired user, so 11 and 12 show entry 0 in the one-pair layout.
     */
    @BindView(R.id.love_head11)
    CircularImage loveHead11;
    @BindView(R.id.love_name11)
    TextView loveName11;
    @BindView(R.id.love_head12)
    CircularImage loveHead12;
    @BindView(R.id.love_name12)
    TextView loveName12;



    /**
     * Two-pair layout: 21 and 22 show entry 0 of the result list, and 23 and 24 show entry 1.
     */
    @BindView(R.id.love_head21)
    CircularImage loveHead21;
    @BindView(R.id.love_name21)
    TextView loveName21;
    @BindView(R.id.love_head22)
    CircularImage loveHead22;
    @BindView(R.id.love_name22)
    TextView loveName22;
    @BindView(R.id.love_head23)
    CircularImage loveHead23;
    @BindView(R.id.love_name23)
    TextView loveName23;
    @BindView(R.id.love_head24)
    CircularImage loveHead24;
    @BindView(R.id.love_name24)
    TextView loveName24;



    /**
     * Three-pair layout: 31 to 36 show entries 0 to 2, two slots per entry.
     */
    @BindView(R.id.love_head31)
    CircularImage loveHead31;
    @BindView(R.id.love_name31)
    TextView loveName31;
    @BindView(R.id.love_head32)
    CircularImage loveHead32;
    @BindView(R.id.love_name32)
    TextView loveName32;
    @BindView(R.id.love_head33)
    CircularImage loveHead33;
    @BindView(R.id.love_name33)
    TextView loveName33;
    @BindView(R.id.love_head34)
    CircularImage loveHead34;
    @BindView(R.id.love_name34)
    TextView loveName34;
    @BindView(R.id.love_head35)
    CircularImage loveHead35;
    @BindView(R.id.love_name35)
    TextView loveName35;
    @BindView(R.id.love_head36)
    CircularImage loveHead36;
    @BindView(R.id.love_name36)
    TextView loveName36;



    /**
     * Four-pair layout: 41 to 48 show entries 0 to 3, two slots per entry.
     */
    @BindView(R.id.love_head41)
    CircularImage loveHead41;
    @BindView(R.id.love_name41)
    TextView loveName41;
    @BindView(R.id.love_head42)
    CircularImage loveHead42;
    @BindView(R.id.love_name42)
    TextView loveName42;
    @BindView(R.id.love_head43)
    CircularImage loveHead43;
    @BindView(R.id.love_name43)
    TextView loveName43;
    @BindView(R.id.love_head44)
    CircularImage loveHead44;
    @BindView(R.id.love_name44)
    TextView loveName44;
    @BindView(R.id.love_head45)
    CircularImage loveHead45;
    @BindView(R.id.love_name45)
    TextView loveName45;
    @BindView(R.id.love_head46)
    CircularImage loveHead46;
    @BindView(R.id.love_name46)
    TextView loveName46;
    @BindView(R.id.love_head47)
    CircularImage loveHead47;
    @BindView(R.id.love_name47)
    TextView loveName47;
    @BindView(R.id.love_head48)
    CircularImage loveHead48;
    @BindView(R.id.love_name48)
    TextView loveName48;


    /**
     * Receives the local date as year.MM.dd when a result with pairs arrives.
     */
    @BindView(R.id.love_time)
    TextView loveTime;
    /**
     * Receives the success sentence, which includes the room id from the result data.
     */
    @BindView(R.id.love_text)
    TextView loveText;
    /**
     * Summary container. It is shown with a result that has pairs, and the five-second timer shows
     * it again after hiding the pair boxes.
     */
    @BindView(R.id.love_boxsss)
    LinearLayout loveBoxsss;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.share_box)
    LinearLayout shareBox;



    /**
     * Candidate picker overlay. It opens in the selection stage or on the select_start tap. It
     * closes on select_close, after a submit that has a pick, and when the result stage begins.
     */
    @BindView(R.id.select_box)
    RelativeLayout selectBox;


    @BindView(R.id.select_close)
    ImageView selectClose;
    @BindView(R.id.select_box_text)
    TextView select_box_text;

    /**
     * Candidate grid with four columns; it gets its adapter in onResume.
     */
    @BindView(R.id.select_box_list)
    RecyclerView selectBoxList;
    @BindView(R.id.select_box_btn)
    TextView selectBoxBtn;
    @BindView(R.id.iv_love_wall)
    ImageView ivLoveWall;
    @BindView(R.id.jieshu)
    ImageView jieshu;
    /**
     * time11 and time12 show the countdown during communication, time21 and time22 during
     * selection, and timeYonghuEnd and timeEnd during result. Each tick writes only the pair for
     * the current stage.
     */
    @BindView(R.id.time11)
    TextView time11;
    @BindView(R.id.time12)
    TextView time12;
    @BindView(R.id.time21)
    TextView time21;
    @BindView(R.id.time22)
    TextView time22;
    @BindView(R.id.time_yonghu_end)
    TextView timeYonghuEnd;
    @BindView(R.id.time_end)
    TextView timeEnd;
    /**
     * Step labels for stages 1 to 4. setCurProcess lights every label up to and including the
     * current stage and dims the rest.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    /**
     * Date row. The five-second timer hides it, and tapping it hides loveBox and loveBox1.
     */
    @BindView(R.id.time_box)
            LinearLayout timeBox;
    /**
     * Rebuilt on every onResume. getCandidates fills whichever instance is current at the time its
     * answer arrives.
     */
    SelectListAdapter adpater;
    //倒计时计时器对象
    CountDownTimer mTimer;
    /**
     * An empty string means no candidate has been picked. It is set by the adapter's click
     * listener and cleared again when a new selection stage opens the box.
     */
    String pairUserId = "";
    /**
     * endStamp is the stage deadline from process data, in epoch milliseconds, and currentStamp is
     * the server time in epoch seconds. The tick divides endStamp by 1000 before comparing them,
     * and it advances currentStamp by one per tick instead of reading the device clock.
     */
    Long endStamp;//目标时间戳   毫秒
    Long currentStamp;//目前时间戳 秒
    /**
     * Server time text as received; getStringTimestamp turns it into currentStamp.
     */
    String sysTimeStr;//系统时间

    /**
     * Counts down the stage, one second per handled message. Each message posts at most one
     * follow-up, so one chain runs as long as every starter removes pending message 0 before
     * posting. At zero the chain stops and the next stage is requested; the server's answer
     * restarts the chain through getNewRoomCurProcess.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("好奇怪的stage", "" + System.currentTimeMillis());

            // Puts the deadline in seconds so both values share a unit. Example: an endStamp of
            // 1000090000 ms gives 1000090 s; with a currentStamp of 1000000 the difference is 90,
            // and the label shows "01:30".
            Long endLong = endStamp / 1000;

            Long diffLong = endLong - currentStamp;
            // A difference of zero or less ends the stage. The pending message is removed and
            // nothing is posted again, so the chain stops here.
            if (diffLong <= 0) {
                handler.removeMessages(0);
                // The local stage moves forward before the server confirms. The chain is started
                // only for stages 2 to 4, so the new value is 3, 4 or 5, and each is sent through
                // updateRoomCurProcess.
                stage = stage + 1;
                Log.d("好奇怪的stage", stage + "");
                switch (stage) {
                    case PROCESS_SELECT:
                        updateRoomCurProcess(PROCESS_SELECT);
                        break;
                    case PROCESS_RESULT:
                        updateRoomCurProcess(PROCESS_RESULT);
                        break;
                    case PROCESS_END:
                        updateRoomCurProcess(PROCESS_END);
                        break;
                }
                // Returning here leaves currentStamp unchanged and schedules no further tick.
                return;
            }

            // The whole seconds left become "mm:ss" through timeConversion.
            String timStr = timeConversion(diffLong);
            SpannableStringBuilder spannableStr = new SpannableStringBuilder();
            spannableStr.append(timStr);
            Log.d("goutogn", "" + stage);
            // Only the two labels of the current stage are updated; labels of earlier stages keep
            // their last text.
            switch (stage) {
                case PROCESS_CONMUNICATION:           //：2沟通阶段
                    if (time11 != null) {
                        time11.setText(spannableStr);
                        time11.setVisibility(View.VISIBLE);
                    }
                    if (time12 != null) {
                        time12.setText(spannableStr);
                        time12.setVisibility(View.VISIBLE);
                    }
                    break;
                case PROCESS_SELECT:           // 3：匹配阶段
                    if (time21 != null) {
                        time21.setText(spannableStr);
                        time21.setVisibility(View.VISIBLE);
                    }
                    if (time22 != null) {
                        time22.setText(spannableStr);
                        time22.setVisibility(View.VISIBLE);
                    }
                    break;
                case PROCESS_RESULT:           //：4结果阶段

                    if (timeYonghuEnd != null) {
                        timeYonghuEnd.setText(spannableStr);
                        timeYonghuEnd.setVisibility(View.VISIBLE);
                    }
                    if (timeEnd != null) {
                        timeEnd.setText(spannableStr);
                        timeEnd.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // The server time moves forward locally by one second per tick. Any lateness in the
            // delayed messages adds up until preMsgHandler or getNewRoomCurProcess supplies a new
            // server time.
            currentStamp = currentStamp + 1;
            // Schedules the next second. Message 0 is the one that every starter and stopper
            // removes.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Runs for five seconds after a result and writes the remaining seconds to `time` about once a
     * second. When it finishes, it hides the pair boxes and the date and share rows and shows the
     * summary. Each call starts a new timer and stores it in mTimer, which setCurProcess cancels
     * at ready and end.
     */
    private void countDownTime() {
        mTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                Log.i("语音房内LOG", "millisUntilFinished: " + millisUntilFinished);

                // The milliseconds left are divided down to whole seconds, so 4999 shows "4s".
                if (time != null)
                    time.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (loveBox != null)
                    loveBox.setVisibility(View.GONE);
                if (loveBox1 != null)
                    loveBox1.setVisibility(View.GONE);
                if (timeBox != null)
                    timeBox.setVisibility(View.GONE);
                if (shareBox != null)
                    shareBox.setVisibility(View.GONE);
                // After this step only the summary container is left visible among these views.
                if (loveBoxsss != null)
                    loveBoxsss.setVisibility(View.VISIBLE);
                cancel();
            }
        }.start();
    }

    /**
     * Left empty: the adapter is set up in onResume, and stage data arrives through
     * getRoomCurProcess and preMsgHandler.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_room_pair;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Reports a new stage number for roomId to the server. The parameter hides the static stage
     * field, so this method does not change that field. On code 1 the process is fetched again,
     * which resets the stage, deadline and server time and restarts the tick. Other codes and
     * errors leave local state as it is, including any stage the tick handler has already moved
     * forward.
     */
    private void updateRoomCurProcess(int stage) {
        RxUtils.loading(commonModel.updateRoomCurProcess(roomId, stage)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }

            @Override
            public void onNext(BaseBean data) {
                if (data.getCode() == 1) {
                    getNewRoomCurProcess(roomId);
                }

            }
        });
    }

    /**
     * Loads candidates for the picker. At both call sites sex is 2 when the logged-in user's sex
     * is 1, and 1 otherwise.
     */
    private void getCandidates(int sex) {
        RxUtils.loading(commonModel.getCandidates(roomId, sex)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseBean data) {

                // With no data there is nothing to show, and the adapter keeps its current list.
                if (data.getData() == null) {
                    return;
                }
                // The data field is encrypted text. After decryption it is wrapped as
                // {"code":1,"data":...} so JsonUtil can parse it into SelectBean like a full
                // response.
                String str = AESHelper.decryptString(data.getData().toString());
                String tempStr = "{\"code\":1,\"data\":" + str + "}";
                SelectBean selectBean = JsonUtil.parseJSON(tempStr, SelectBean.class);

                if (selectBean.getCode() == 1) {

                    // A null or empty list is ignored, so candidates from an earlier load stay on
                    // screen.
                    if (selectBean.getData() != null && selectBean.getData().size() > 0) {//设置候选人数据
                        adpater.setData(selectBean.getData());
                    }

                }

            }
        });
    }


    /**
     * Submits the pick: the room, the logged-in user id as text, and pairUserId. The
     * select_box_btn tap calls it only when pairUserId is not empty. Errors go to the base
     * subscriber's handler.
     */
    private void setFavorite() {
        RxUtils.loading(commonModel.setFavorite(roomId, "" + LoginSession.getLoginData().getUserId(), pairUserId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }

            @Override
            public void onNext(BaseBean data) {
                data.getCode();
            }
        });
    }

    /**
     * 时间（秒）转换成 分:秒 格式的字符串，分钟只取不足一小时的部分
     */
    public static String timeConversion(long time) {
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        // surplus is the remainder within a day, and second starts as the remainder within an
        // hour. The branches below split what is left into minutes and seconds.
        long surplus = time % (24 * 60 * 60);
        long second = time % (60 * 60);

        // For a day or more, hour first counts days and is then replaced. For example, 86465
        // leaves a remSecond of 65 and returns "01:05". 90000 leaves a remainder of 3600, whose
        // hour remainder is 0, so it returns "00:00".
        if (time >= (24 * 60 * 60)) {
            hour = time / (24 * 60 * 60);
            if (surplus == 0) {
                second = 0;
            } else {
                long remSecond = time - (hour * 24 * 60 * 60);
                if (remSecond >= (60 * 60) && remSecond < (24 * 60 * 60)) {
                    hour = remSecond / (60 * 60);
                    if (second >= 60) {
                        minute = second / 60;
                        second = second % 60;
                    }
                } else if (remSecond >= (60 * 60)) {
                    second = 0;
                } else {
                    minute = remSecond / 60;
                    second = remSecond % 60;
                }
            }

        } else if (time >= (60 * 60) && time < (24 * 60 * 60)) {
            // From one hour up to one day, minutes and seconds come from the remainder within the
            // hour: 3725 leaves 125, which becomes "02:05".
            hour = time / (60 * 60);
            if (second >= 60) {
                minute = second / 60;
                second = second % 60;
            }
        } else if (time >= (60 * 60)) {
            second = 0;
        } else {
            // Under an hour: 90 gives minute 1 and second 30, which becomes "01:30".
            minute = time / 60;
            second = time % 60;
        }

        String min = "";
        String sec = "";
        // Values under 10 get a leading zero. For the positive counts the tick passes in, minutes
        // stay below 60 in every branch, so two digits are enough.
        min = minute < 10 ? "0" + minute : minute + "";
        sec = second < 10 ? "0" + second : second + "";

        timeStr = min + ":" + sec;
        return timeStr;
    }

    /**
     * Each resume builds a new four-column grid and a new adapter. This class puts no candidates
     * into the new adapter until getCandidates runs again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("我的等级", (userType));

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        selectBoxList.setLayoutManager(mGridLayoutManager);
        adpater = new SelectListAdapter(getApplicationContext(), new SelectListAdapter.SelectItemClickListener() {
            @Override
            public void OnBpItemClickListener(SelectBean.DataBean bean, String type, boolean isChoose) {
                // The tapped candidate's id, as text, becomes the pick that select_box_btn
                // submits; a later tap replaces it.
                pairUserId = "" + bean.getUserId();
            }

        });

        selectBoxList.setAdapter(adpater);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending tick messages so the countdown stops once the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Handles raw room pushes. The bytes are decoded with the platform default charset and parsed
     * by fastjson. A null result, a missing cmdId or a push for another room is ignored, and only
     * cmdId "4001" is acted on.
     */
    @Override
    public void preMsgHandler(String roomId, byte[] rev) {
        super.preMsgHandler(roomId, rev);

        Log.d("后台群主消息", "交友房间接收的id" + roomId + "接收的消息： = " + new String(rev));
        String strings = "";
        strings = new String(rev);

        final RestDataBean restDataBean = JSON.parseObject(strings, RestDataBean.class);
        if (restDataBean == null) {
            return;
        }
        if (restDataBean.getCmdId() == null) {
            return;
        }
        String cmdId = restDataBean.getCmdId();
        if (roomId.equals(this.roomId)) {//当前房间推送的消息
            switch (cmdId) {
                // A stage push has the same effect as getNewRoomCurProcess, except that server
                // time is read only when the raw text contains "currentTime". Otherwise
                // currentStamp keeps its earlier value, which may already have been moved forward
                // by ticks.
                case "4001"://房间流程信息
                    stage = restDataBean.getData().getStage();
                    endStamp = restDataBean.getData().getCountdownTime();
                    if (strings.contains("currentTime")) {
                        sysTimeStr = restDataBean.getData().getCurrentTime();
                        currentStamp = getStringTimestamp(sysTimeStr);
                    }

                    // A non-null tv1 is taken as the sign that the views are bound before
                    // setCurProcess uses them.
                    if (tv1 != null) {
                        setCurProcess(restDataBean.getData().getStage());
                    }
                    // For the timed stages 2 to 4, any pending tick is removed before a new one is
                    // posted, so repeated pushes do not start parallel countdowns. Ready and end
                    // start no tick.
                    switch (stage) {
                        case PROCESS_CONMUNICATION:           //：2沟通阶段
                        case PROCESS_SELECT:           // 3：匹配阶段
                        case PROCESS_RESULT:           //：4结果阶段
                            if (handler != null)
                                handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, 1000);
                            break;
                        default:
                            break;

                    }

                    break;
            }
        }
    }

    /**
     * Fetches the pairing outcome when the result stage begins. Data is decrypted and wrapped with
     * code 1 like the other fetches. memberNum picks the layout, and the list must hold at least
     * memberNum entries, because entries 0 to memberNum-1 are read directly.
     */
    private void updateRoomPairResult() {
        RxUtils.loading(commonModel.updateRoomPairResult(roomId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }

            @Override
            public void onNext(BaseBean data) {


                if (data.getData() == null) {
                    return;
                }
                String str = AESHelper.decryptString(data.getData().toString());
                String tempStr = "{\"code\":1,\"data\":" + str + "}";
                PairResuteBean pairResuteBean = JsonUtil.parseJSON(tempStr, PairResuteBean.class);

                if (pairResuteBean.getCode() == 1) {
                    // Counts 1 to 4 select loveBox1 to loveBox4, 0 shows a failure toast, and any
                    // other count changes nothing.
                    switch (pairResuteBean.getData().getMemberNum()) {
                        case 1://配对1对
                            loveBox.setVisibility(View.VISIBLE);
                            loveBox1.setVisibility(View.VISIBLE);
                            loveBox2.setVisibility(View.GONE);
                            loveBox3.setVisibility(View.GONE);
                            loveBox4.setVisibility(View.GONE);
                            // Entry 0 fills both slots of the one-pair box: the user in 11 and the
                            // paired user in 12.
                            loveName11.setText(pairResuteBean.getData().getList().get(0).getUserInfo().getNickname());
                            loveName12.setText(pairResuteBean.getData().getList().get(0).getPairUserInfo().getNickname());
                            loadImage(loveHead11, pairResuteBean.getData().getList().get(0).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead12, pairResuteBean.getData().getList().get(0).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            // Shows the summary, date and share rows, writes the local date and
                            // the room-id sentence, then starts the five-second timer that hides
                            // the pair box again.
                            if (pairResuteBean.getData().getMemberNum() != 0) {
                                loveBoxsss.setVisibility(View.VISIBLE);
                                timeBox.setVisibility(View.VISIBLE);
                                shareBox.setVisibility(View.VISIBLE);
                                share.setVisibility(View.VISIBLE);

                                // The date parts are padded to two digits: month 3 and day 7
                                // become "03" and "07", giving year.03.07.
                                Calendar calendar1 = Calendar.getInstance();
                                int year = calendar1.get(Calendar.YEAR);
                                int month = calendar1.get(Calendar.MONTH) + 1;
                                String monthStr;
                                if (month > 9) {
                                    monthStr = month + "";
                                } else {
                                    monthStr = "0" + month;
                                }
                                int day = calendar1.get(Calendar.DATE);
                                String dayStr;
                                if (day > 9) {
                                    dayStr = "" + day;
                                } else {
                                    dayStr = "0" + day;
                                }

                                loveTime.setText(year + "." + monthStr + "." + dayStr);
                                loveText.setText("我们在ID：" + pairResuteBean.getData().getRoomId() + "牵手成功");
                                countDownTime();
                            } else {
                                loveBoxsss.setVisibility(View.GONE);
                            }


                            break;


                        // Two pairs: entries 0 and 1 fill slots 21 to 24, and the rest follows the
                        // one-pair case.
                        case 2://配对2对
                            loveBox.setVisibility(View.VISIBLE);
                            loveBox2.setVisibility(View.VISIBLE);
                            loveBox1.setVisibility(View.GONE);
                            loveBox3.setVisibility(View.GONE);
                            loveBox4.setVisibility(View.GONE);
                            loveName21.setText(pairResuteBean.getData().getList().get(0).getUserInfo().getNickname());
                            loveName22.setText(pairResuteBean.getData().getList().get(0).getPairUserInfo().getNickname());
                            loadImage(loveHead21, pairResuteBean.getData().getList().get(0).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead22, pairResuteBean.getData().getList().get(0).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loveName23.setText(pairResuteBean.getData().getList().get(1).getUserInfo().getNickname());
                            loveName24.setText(pairResuteBean.getData().getList().get(1).getPairUserInfo().getNickname());
                            loadImage(loveHead23, pairResuteBean.getData().getList().get(1).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead24, pairResuteBean.getData().getList().get(1).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);

                            if (pairResuteBean.getData().getMemberNum() != 0) {
                                loveBoxsss.setVisibility(View.VISIBLE);
                                timeBox.setVisibility(View.VISIBLE);
                                shareBox.setVisibility(View.VISIBLE);
                                share.setVisibility(View.VISIBLE);

                                Calendar calendar1 = Calendar.getInstance();
                                int year = calendar1.get(Calendar.YEAR);
                                int month = calendar1.get(Calendar.MONTH) + 1;
                                String monthStr;
                                if (month > 9) {
                                    monthStr = month + "";
                                } else {
                                    monthStr = "0" + month;
                                }
                                int day = calendar1.get(Calendar.DATE);
                                String dayStr;
                                if (day > 9) {
                                    dayStr = "" + day;
                                } else {
                                    dayStr = "0" + day;
                                }

                                loveTime.setText(year + "." + monthStr + "." + dayStr);
                                loveText.setText("我们在ID：" + pairResuteBean.getData().getRoomId() + "牵手成功");
                                countDownTime();
                            } else {
                                loveBoxsss.setVisibility(View.GONE);
                            }


                            break;
                        // Three pairs: entries 0 to 2 fill slots 31 to 36, and the rest follows
                        // the one-pair case.
                        case 3://配对3对
                            loveBox.setVisibility(View.VISIBLE);
                            loveBox3.setVisibility(View.VISIBLE);
                            loveBox1.setVisibility(View.GONE);
                            loveBox2.setVisibility(View.GONE);
                            loveBox4.setVisibility(View.GONE);
                            loveName31.setText(pairResuteBean.getData().getList().get(0).getUserInfo().getNickname());
                            loveName32.setText(pairResuteBean.getData().getList().get(0).getPairUserInfo().getNickname());
                            loadImage(loveHead31, pairResuteBean.getData().getList().get(0).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead32, pairResuteBean.getData().getList().get(0).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loveName33.setText(pairResuteBean.getData().getList().get(1).getUserInfo().getNickname());
                            loveName34.setText(pairResuteBean.getData().getList().get(1).getPairUserInfo().getNickname());
                            loadImage(loveHead33, pairResuteBean.getData().getList().get(1).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead34, pairResuteBean.getData().getList().get(1).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);

                            loveName35.setText(pairResuteBean.getData().getList().get(2).getUserInfo().getNickname());
                            loveName36.setText(pairResuteBean.getData().getList().get(2).getPairUserInfo().getNickname());
                            loadImage(loveHead35, pairResuteBean.getData().getList().get(2).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead36, pairResuteBean.getData().getList().get(2).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);


                            if (pairResuteBean.getData().getMemberNum() != 0) {
                                loveBoxsss.setVisibility(View.VISIBLE);
                                timeBox.setVisibility(View.VISIBLE);
                                shareBox.setVisibility(View.VISIBLE);
                                share.setVisibility(View.VISIBLE);

                                Calendar calendar1 = Calendar.getInstance();
                                int year = calendar1.get(Calendar.YEAR);
                                int month = calendar1.get(Calendar.MONTH) + 1;
                                String monthStr;
                                if (month > 9) {
                                    monthStr = month + "";
                                } else {
                                    monthStr = "0" + month;
                                }
                                int day = calendar1.get(Calendar.DATE);
                                String dayStr;
                                if (day > 9) {
                                    dayStr = "" + day;
                                } else {
                                    dayStr = "0" + day;
                                }

                                loveTime.setText(year + "." + monthStr + "." + dayStr);
                                loveText.setText("我们在ID：" + pairResuteBean.getData().getRoomId() + "牵手成功");
                                countDownTime();
                            } else {
                                loveBoxsss.setVisibility(View.GONE);
                            }


                            break;
                        // Four pairs: entries 0 to 3 fill slots 41 to 48, and the rest follows the
                        // one-pair case.
                        case 4://配对4对
                            loveBox.setVisibility(View.VISIBLE);
                            loveBox4.setVisibility(View.VISIBLE);
                            loveBox1.setVisibility(View.GONE);
                            loveBox3.setVisibility(View.GONE);
                            loveBox2.setVisibility(View.GONE);

                            loveName41.setText(pairResuteBean.getData().getList().get(0).getUserInfo().getNickname());
                            loveName42.setText(pairResuteBean.getData().getList().get(0).getPairUserInfo().getNickname());
                            loadImage(loveHead41, pairResuteBean.getData().getList().get(0).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead42, pairResuteBean.getData().getList().get(0).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loveName43.setText(pairResuteBean.getData().getList().get(1).getUserInfo().getNickname());
                            loveName44.setText(pairResuteBean.getData().getList().get(1).getPairUserInfo().getNickname());
                            loadImage(loveHead43, pairResuteBean.getData().getList().get(1).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead44, pairResuteBean.getData().getList().get(1).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);

                            loveName45.setText(pairResuteBean.getData().getList().get(2).getUserInfo().getNickname());
                            loveName46.setText(pairResuteBean.getData().getList().get(2).getPairUserInfo().getNickname());
                            loadImage(loveHead45, pairResuteBean.getData().getList().get(2).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead46, pairResuteBean.getData().getList().get(2).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);

                            loveName47.setText(pairResuteBean.getData().getList().get(3).getUserInfo().getNickname());
                            loveName48.setText(pairResuteBean.getData().getList().get(3).getPairUserInfo().getNickname());
                            loadImage(loveHead47, pairResuteBean.getData().getList().get(3).getUserInfo().getHeadImgUrl(), R.mipmap.no_tou);
                            loadImage(loveHead48, pairResuteBean.getData().getList().get(3).getPairUserInfo().getHeadImgUrl(), R.mipmap.no_tou);


                            if (pairResuteBean.getData().getMemberNum() != 0) {
                                loveBoxsss.setVisibility(View.VISIBLE);
                                timeBox.setVisibility(View.VISIBLE);
                                shareBox.setVisibility(View.VISIBLE);
                                share.setVisibility(View.VISIBLE);

                                Calendar calendar1 = Calendar.getInstance();
                                int year = calendar1.get(Calendar.YEAR);
                                int month = calendar1.get(Calendar.MONTH) + 1;
                                String monthStr;
                                if (month > 9) {
                                    monthStr = month + "";
                                } else {
                                    monthStr = "0" + month;
                                }
                                int day = calendar1.get(Calendar.DATE);
                                String dayStr;
                                if (day > 9) {
                                    dayStr = "" + day;
                                } else {
                                    dayStr = "0" + day;
                                }

                                loveTime.setText(year + "." + monthStr + "." + dayStr);
                                loveText.setText("我们在ID：" + pairResuteBean.getData().getRoomId() + "牵手成功");
                                countDownTime();
                            } else {
                                loveBoxsss.setVisibility(View.GONE);
                            }


                            break;
                        // Zero pairs only shows a toast, and the boxes keep their earlier
                        // visibility.
                        case 0://失败
                            toast("匹配失败！！！");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Repaints the step labels for value. Labels up to and including the current stage are white
     * on bg100, and later ones are dimmed on bg101. Callers check tv1 first, because every branch
     * uses bound views. Each stage then has its own side effects.
     */
    public void setCurProcess(int value) {
        switch (value) {
            // Ready and end share one state: only tv1 is lit, the tick and the five-second timer
            // are stopped, and the pair box and the date and share rows are hidden.
            case PROCESS_READY:           //：1准备阶段
            case PROCESS_END:           // 5：结束阶段
                if (handler != null)
                    handler.removeMessages(0);
                tv1.setTextColor(getResources().getColor(R.color.white));
                tv1.setBackground(getResources().getDrawable(R.drawable.bg100));
                tv2.setTextColor(getResources().getColor(R.color.white_19fff));
                tv2.setBackground(getResources().getDrawable(R.drawable.bg101));
                tv3.setTextColor(getResources().getColor(R.color.white_19fff));
                tv3.setBackground(getResources().getDrawable(R.drawable.bg101));
                tv4.setTextColor(getResources().getColor(R.color.white_19fff));
                tv4.setBackground(getResources().getDrawable(R.drawable.bg101));


                loveBox1.setVisibility(View.GONE);
                timeBox.setVisibility(View.GONE);
                shareBox.setVisibility(View.GONE);
                if (mTimer != null)
                    mTimer.cancel();

                break;
            case PROCESS_CONMUNICATION:           //：2沟通阶段
                tv2.setTextColor(getResources().getColor(R.color.white));
                tv2.setBackground(getResources().getDrawable(R.drawable.bg100));
                tv1.setTextColor(getResources().getColor(R.color.white));
                tv1.setBackground(getResources().getDrawable(R.drawable.bg100));
                tv3.setTextColor(getResources().getColor(R.color.white_19fff));
                tv3.setBackground(getResources().getDrawable(R.drawable.bg101));
                tv4.setTextColor(getResources().getColor(R.color.white_19fff));
                tv4.setBackground(getResources().getDrawable(R.drawable.bg101));
                break;
            case PROCESS_SELECT:           // 3：匹配阶段
                tv3.setTextColor(getResources().getColor(R.color.white));
                tv3.setBackground(getResources().getDrawable(R.drawable.bg100));
                tv2.setTextColor(getResources().getColor(R.color.white));
                tv2.setBackground(getResources().getDrawable(R.drawable.bg100));
                tv1.setTextColor(getResources().getColor(R.color.white));
                tv1.setBackground(getResources().getDrawable(R.drawable.bg100));

                tv4.setTextColor(getResources().getColor(R.color.white_19fff));
                tv4.setBackground(getResources().getDrawable(R.drawable.bg101));

                // The picker opens only when mMicrophone has entries, the logged-in user is not
                // its first entry, and isOnSeat is set.
                if (mMicrophone.size() > 0) {
                    if (mMicrophone.get(0).getUserId() != LoginSession.getLoginData().getUserId() && isOnSeat) {
                        // Clearing the adapter's static selection and pairUserId makes the user
                        // pick again each round, so a pick from an earlier round is not
                        // resubmitted.
                        SelectListAdapter.selectedPosition = -1;
                        pairUserId = "";
                        selectBox.setVisibility(View.VISIBLE);
                        // A sex of 1 requests candidates with sex 2; any other value requests 1.
                        if (LoginSession.getLoginData().getSex() == 1) {
                            getCandidates(2);
                            select_box_text.setText("（选择1位你心动的女神）");
                        } else {
                            getCandidates(1);
                            select_box_text.setText("（选择1位你心动的男神）");
                        }
                    }
                }

                break;
            // All four labels are lit, the picker is closed and the pairing result is fetched, so
            // a pick not yet submitted is not sent.
            case PROCESS_RESULT:           //：4结果阶段
                tv4.setTextColor(getResources().getColor(R.color.white));
                tv4.setBackground(getResources().getDrawable(R.drawable.bg100));
                tv2.setTextColor(getResources().getColor(R.color.white));
                tv2.setBackground(getResources().getDrawable(R.drawable.bg100));
                tv3.setTextColor(getResources().getColor(R.color.white));
                tv3.setBackground(getResources().getDrawable(R.drawable.bg100));
                tv1.setTextColor(getResources().getColor(R.color.white));
                tv1.setBackground(getResources().getDrawable(R.drawable.bg100));
                selectBox.setVisibility(View.GONE);
                updateRoomPairResult();
                break;
        }
    }

    /**
     * Runs the base handling, then fetches the process for the room named in msg.
     */
    @Override
    public void getRoomCurProcess(String msg) {
        super.getRoomCurProcess(msg);
        getNewRoomCurProcess(msg);
    }

    /**
     * Fetches the current process for room msg and decrypts and wraps the data like the other
     * fetches. It then stores the stage, deadline and server time, repaints the labels, and
     * restarts the tick for stages 2 to 4. Unlike the 4001 push, it always reads the server time.
     */
    public void getNewRoomCurProcess(String msg) {//房间流程信息
        RxUtils.loading(commonModel.getRoomCurProcess(msg)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean data) {
                if (data.getData() == null) {
                    return;
                }
                String str = AESHelper.decryptString(data.getData().toString());
                String tempStr = "{\"code\":1,\"data\":" + str + "}";
                RoomCurProcessBean beanBean = JsonUtil.parseJSON(tempStr, RoomCurProcessBean.class);

                if (beanBean.getCode() == 1) {

                    stage = beanBean.getData().getStage();
                    endStamp = beanBean.getData().getCountdownTime();
                    sysTimeStr = beanBean.getData().getCurrentTime();
                    // The server time text becomes epoch seconds. For example, with a countdown of
                    // 1000090000 and a server time that parses to 1000000, the tick starts with 90
                    // seconds left.
                    currentStamp = getStringTimestamp(sysTimeStr);

                    if (tv1 != null) {
                        setCurProcess(beanBean.getData().getStage());
                    }
                    // Same restart rule as in preMsgHandler: at most one tick is pending.
                    switch (stage) {
                        case PROCESS_CONMUNICATION:           //：2沟通阶段
                        case PROCESS_SELECT:           // 3：匹配阶段
                        case PROCESS_RESULT:           //：4结果阶段
                            if (handler != null)
                                handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, 1000);
                            break;
                        default:
                            break;

                    }
                }
            }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns whole epoch
     * seconds, dropping milliseconds. On a ParseException it prints the trace and returns null.
     * The countdown is accurate only when the server's time text is meant in the device's zone.
     */
    public static Long getStringTimestamp(String strTime) {//秒
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = null;
        Long timeStamp = null;
        try {
            date = formatter.parse(strTime);
            timeStamp = date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }


    /**
     * The annotation lists raw view ids while the switch matches R.id constants. A tap is handled
     * only when its id is listed here and also matched below.
     */
    @OnClick({2131299750, 2131299406, 2131297873, 2131299366, 2131299354, 2131299350, 2131299340, 2131297793,
            2131297841, 2131297796, 2131298246, 2131298249, 2131297795})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_love_wall://打开恋爱墙
                // Opens a page titled "本周恋爱墙" in the in-app web view and passes roomId.
                IntentUtils.toWebView(this, "本周恋爱墙", "https://hd.hnsyxxkj.cn/#/pages/pairing/index", roomId);
                break;
            // Both jieshu and iv_main_end request the end stage. iv_main_end also stops the tick
            // at once instead of waiting for the server's answer.
            case R.id.jieshu://推送到结束阶段
                updateRoomCurProcess(PROCESS_END);
                break;
            case R.id.iv_main_end://推送到结束阶段
                updateRoomCurProcess(PROCESS_END);
                if (handler != null)
                    handler.removeMessages(0);
                break;
            // Hides the share button, renders loveBox into a file with ViewUtils.view2File, logs
            // the file's path and shows a saved toast. The file is not passed on from here.
            case R.id.share:
                if (share != null)
                    share.setVisibility(View.GONE);
                File file = ViewUtils.view2File(loveBox);
                Log.e("保存并分享", "file: " + file.getAbsolutePath());

                toast("保存成功！！！");

                break;
            // iv_main_start requests communication, main_chat_start requests selection, and
            // main_select_start requests result. Each waits for the server's answer to repaint.
            case R.id.iv_main_start://推送到沟通阶段
                updateRoomCurProcess(PROCESS_CONMUNICATION);
                break;
            case R.id.main_select_start://推送到结果阶段
                updateRoomCurProcess(PROCESS_RESULT);
                break;
            // This opens the selection box without the seat check used in setCurProcess; the
            // candidates it loads clear selectedPosition, so the earlier pick is cleared with it.
            case R.id.select_start://打开选择框
                pairUserId = "";
                selectBox.setVisibility(View.VISIBLE);

                if (LoginSession.getLoginData().getSex() == 1) {
                    getCandidates(2);
                } else {
                    getCandidates(1);
                }

                break;
            case R.id.select_close://关闭选择框
                if (selectBox != null)
                    selectBox.setVisibility(View.GONE);
                break;
            case R.id.select_box_btn://提交选择
                // An empty pairUserId means no candidate was tapped. A new selection stage
                // clears it, so a later round needs a new pick.
                if (pairUserId.equals("")) {
                    toast("请选择");
                } else {
                    // The box closes at once, and setFavorite's answer does not reopen it.
                    setFavorite();
                    if (selectBox != null)
                        selectBox.setVisibility(View.GONE);
                }
                break;
            case R.id.main_chat_start://推送到匹配阶段
                updateRoomCurProcess(PROCESS_SELECT);
                break;
            case R.id.iv_start://上麦
                // Taking a seat is allowed only while stage is PROCESS_READY, which calls
                // shangmai. In any other stage a toast says the round has started.
                if (stage != PROCESS_READY) {
                    toast("本轮游戏已开始");
                } else {
                    shangmai();
                }
                break;
            // Tapping the date row hides loveBox and loveBox1 only; the summary and the row itself
            // stay visible.
            case R.id.time_box:
                if (loveBox != null)
                    loveBox.setVisibility(View.GONE);
                if (loveBox1 != null)
                    loveBox1.setVisibility(View.GONE);

                break;

        }
    }
}
