/*
 * Runs the screen inside a team ("car") room. It shows two elapsed-time counters and shows or
 * hides the create button and the game panels according to the user's role. It reacts both to its
 * own server calls and to custom messages addressed to the same carId. onCreate reads carId from
 * the intent and prepares the counters, and preMsgHandler handles the pushed start and end
 * commands. onClick calls startNewCar or terminateCarGame, whose successful replies change the
 * same views and counters that the end command resets. A static field exposes the newest instance
 * to other classes.
 */
package com.um.qianqian.activity.room;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.RestCustomDataBean;
import com.um.qianqian.view.dialog.MyAlertDialog;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 车队房间内的开黑业务
 */
public class RoomKaiHeiRoomActivity extends RoomBaseActivity implements Chronometer.OnChronometerTickListener {

    /**
     * Static reference to the newest instance, so other classes can reach it. It is overwritten on
     * every onCreate and cleared when that instance is destroyed.
     */
    public static RoomKaiHeiRoomActivity mRoomContext;

    /**
     * Set to true each time an instance is created, and also stored through SPUtils under the key
     * "isRoomStart".
     */
    public static boolean isRoomStart;

    @BindView(R.id.vip_game)
    LinearLayout vipGame;

    @BindView(R.id.iv_create_car)
    ImageView ivCreateCar;

    @BindView(R.id.other_game)
    LinearLayout otherGame;

    @BindView(R.id.time1)
    Chronometer time1;

    @BindView(R.id.time2)
    Chronometer time2;

    /**
     * Count of ticks seen by the listeners of time1 and time2, one per tick. Both are set back to
     * 0 when a game ends, so the next start counts from zero.
     */
    int current1 = 0;
    int current2 = 0;


    //车组房间id
    private String carId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_kaihei_room;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRoomStart = true;
        SPUtils.getInstance().put("isRoomStart", true);

        mRoomContext = this;
        // carId is null when the intent has no "carId" extra. No message then matches, because
        // targetId.equals(null) is false.
        carId = getIntent().getStringExtra("carId");
        // initTime replaces these listeners just below, since a Chronometer holds a single tick
        // listener. The "%s" format leaves the text exactly as set.
        time1.setOnChronometerTickListener(this);
        time1.setFormat("%s");
        time2.setOnChronometerTickListener(this);
        time2.setFormat("%s");
        // Both counters are 0 here, so each chronometer shows "00:00:00" before its first tick.
        time1.setText(FormatMiss(current1));
        time2.setText(FormatMiss(current2));
        initTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the captain role sees the create button; the check runs again on every resume.
        if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
            ivCreateCar.setVisibility(View.VISIBLE);
        } else {
            ivCreateCar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points to this instance, so destroying
        // an older instance doesn't wipe a newer one.
        if (mRoomContext == this) {
            mRoomContext = null;
        }
        super.onDestroy();
    }

    /**
     * Formats a count of seconds as zero-padded HH:MM:SS. For example, 3725 gives hour 1 ("01"),
     * remainder 125 gives min 2 ("02") and sec 5 ("05"), so the result is "01:02:05". Hours above
     * 99 keep all their digits, so 360000 gives "100:00:00".
     */
    public static String FormatMiss(int sec) {
        int hour = sec / 3600;
        String hourStr;
        if (hour > 9) {
            hourStr = hour + "";
        } else {
            hourStr = "0" + hour;
        }
        int minSec = sec % 3600;
        int min = minSec / 60;
        String minStr;
        if (min > 9) {
            minStr = min + "";
        } else {
            minStr = "0" + min;
        }
        sec = minSec % 60;//秒
        String secStr;
        if (sec > 9) {
            secStr = sec + "";
        } else {
            secStr = "0" + sec;
        }
        return hourStr + ":" + minStr + ":" + secStr;
    }

    private void initTime() {
        // Each tick adds one to the counter and shows it. The text therefore shows the ticks
        // counted while running, not the time since the chronometer's base, and stopping then
        // restarting resumes from the current count.
        time1.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                ++current1;
                chronometer.setText(FormatMiss(current1));
            }
        });
        time2.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                ++current2;
                chronometer.setText(FormatMiss(current2));
            }
        });
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
    }

    @Override
    public void preMsgHandler(String targetId, byte[] msg) {
        // Base handling runs first for every message, before any filtering here.
        super.preMsgHandler(targetId, msg);
        Log.d("后台群主消息", "车队房间接收的id" + targetId + "接收的消息： = " + new String(msg));
        String msgString = new String(msg);
        // The bytes are decoded with the platform default charset and parsed as JSON. A null
        // result or a missing cmdId ends handling.
        RestCustomDataBean restCustomDataBean = JSON.parseObject(msgString, RestCustomDataBean.class);
        if (restCustomDataBean == null) {
            return;
        }
        if (restCustomDataBean.getCmdId() == null) {
            return;
        }
        // Only messages addressed to this room's carId change the game state; any other target is
        // ignored here.
        if (targetId.equals(carId)) {//说明是车队房间的业务
            switch (restCustomDataBean.getCmdId()) {
                case "2005":
                    //开始新游戏
                    if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                        vipGame.setVisibility(View.VISIBLE);
                    } else {
                        otherGame.setVisibility(View.VISIBLE);
                    }
                    // The push starts time2, while time1 is started only by a successful
                    // startNewCar.
                    time2.start();
                    break;
                case "2006":
                    //中止或结束游戏
                    time1.stop();
                    time2.stop();
                    current1 = 0;
                    current2 = 0;
                    if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                        ivCreateCar.setVisibility(View.VISIBLE);
                    } else {
                        ivCreateCar.setVisibility(View.GONE);
                    }
                    vipGame.setVisibility(View.GONE);
                    otherGame.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_create_car, R.id.vip_game, R.id.other_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_create_car://开启新车队游戏
                startNewCar();
                break;
            case R.id.vip_game://终止车队房间游戏
                terminateCarGame();
                break;
        }
    }

    /**
     * 终止车队房间游戏
     */
    public void terminateCarGame() {
        // Request errors go to mErrorHandler, and only a reply with code 1 counts as success.
        RxUtils.loading(commonModel.terminateCarGame(carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success the screen gets the same reset as the 2006 branch of
                        // preMsgHandler: both counters stop and return to 0, the create button
                        // follows the role, and both panels hide.
                        if (baseBean.getCode() == 1) {
                            time1.stop();
                            time2.stop();
                            current1 = 0;
                            current2 = 0;
                            if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                                ivCreateCar.setVisibility(View.VISIBLE);
                            } else {
                                ivCreateCar.setVisibility(View.GONE);
                            }
                            vipGame.setVisibility(View.GONE);
                            otherGame.setVisibility(View.GONE);
                        } else {
                            // Any other code shows the server's message in a dialog.
                            initMsg(baseBean.getMessage(), 1);
                        }
                    }
                });
    }

    /**
     * 开启新车队游戏
     */
    public void startNewCar() {
        RxUtils.loading(commonModel.startNewCar(carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            // On success only time1 starts and the create button hides; any other
                            // code leaves the screen unchanged.
                            time1.start();
                            ivCreateCar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 退出车队和房间
     */
    public void exitCarAndRoom() {
        RxUtils.loading(commonModel.exitCarAndRoom(carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A failure code shows the server's message in a dialog; success changes
                        // nothing on this screen.
                        if (baseBean.getCode() != 1) {
                            initMsg(baseBean.getMessage(), 1);
                        }
                    }
                });
    }


    public void initMsg(String msg, int flg) {
        // Shows msg in a MyAlertDialog whose right-button listener has an empty body.
        MyAlertDialog myAlertDialog = new MyAlertDialog(this);
        myAlertDialog.getmTvContent().setText(msg);
        myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        myAlertDialog.show();
    }


}
