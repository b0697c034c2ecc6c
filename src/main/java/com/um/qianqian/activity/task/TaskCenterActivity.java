/*
 * Shows a task screen with three lists: sign-in days in a four-column grid, newbie tasks and daily
 * tasks, each filled from a server request made through CommonModel. initData sets up the adapters
 * and click handlers and starts a first load, and onResume reloads the sign-in state, both task
 * lists and a random room. Daily rows 0 to 2 are tracked through shared preferences keyed to the
 * user id: tapping an unfinished row starts a three-minute timer and stores per-row flags, and
 * initIMStatus later reports a finished timer to the server. Claiming a finished task shows a
 * reward dialog, and closing it marks the row as status 2 locally.
 */
package com.um.qianqian.activity.task;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.my.ModifyDataActivity;
import com.um.qianqian.adapter.task.NewbieTaskAdapter;
import com.um.qianqian.adapter.task.SignInAdapter;
import com.um.qianqian.adapter.task.TaskItemAdapter;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CommentBean;
import com.um.qianqian.bean.RandomRoomInfoBean;
import com.um.qianqian.bean.task.NewbieTaskBean;
import com.um.qianqian.bean.task.SignInDisplayBean;
import com.um.qianqian.bean.task.SigningBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.popup.SignInDialog;
import com.um.qianqian.popup.SignSuccessDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Implements SignInDialog.SignListener so the sign-in dialog can call submitSign back on this
 * activity after the user confirms.
 */
public class TaskCenterActivity extends MyBaseArmActivity implements SignInDialog.SignListener {
    @BindView(R.id.sign_in_recyc)
    RecyclerView signInRecyc;
    @BindView(R.id.signin_btn)
    TextView signinBtn;
    @BindView(R.id.new_recyc)
    RecyclerView newRecyc;
    @BindView(R.id.day_recyc)
    RecyclerView dayRecyc;
    @BindView(R.id.new_card)
    CardView newCard;
    /**
     * The three adapters are created in initData before the first loads are started there, and
     * every request callback below writes its results into them.
     */
    private SignInAdapter mSignAdapter;
    private NewbieTaskAdapter mNewAdapter;
    private TaskItemAdapter mDailyAdapter;
    /**
     * Set through setupActivityComponent; every request on this screen goes through this model.
     */
    @Inject
    CommonModel commonModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.black_font_color).init();
        ButterKnife.bind(this);
    }

    /**
     * Order matters here: the adapters must exist before getSignDis and getNewData deliver
     * results, and initIMStatus either reports the finished timer or loads the daily list itself.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("每日任务");
        mSignAdapter = new SignInAdapter(this);
        // Four sign-in days per row, so seven entries, for example, wrap as 4 + 3.
        signInRecyc.setLayoutManager(new GridLayoutManager(this, 4));
        signInRecyc.setAdapter(mSignAdapter);
        //新手任务
        mNewAdapter = new NewbieTaskAdapter(this);
        newRecyc.setLayoutManager(new LinearLayoutManager(this));
        newRecyc.setAdapter(mNewAdapter);
        //每日任务
        mDailyAdapter = new TaskItemAdapter(this);
        dayRecyc.setLayoutManager(new LinearLayoutManager(this));
        dayRecyc.setAdapter(mDailyAdapter);
        getSignDis();
        getNewData();
        setAdapterClick();
        initIMStatus();
    }

    /**
     * Returns the layout used for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_task_center;
    }

    /**
     * Reloads everything on each return to the screen so task states changed elsewhere show up.
     * getRandomRoomInfo is called only here, so randomRoomBean stays null until the first resume's
     * request succeeds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSignDis();
        getNewData();
        getDailyData();
        getRandomRoomInfo();
    }

    /**
     * Builds the common component and injects commonModel into this activity.
     */
    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    //签到状态
    private void getSignDis() {
        // Puts the day list into the grid adapter, then styles the button from signInFlag: 1 means
        // already signed, and any other value makes it tappable again.
        RxUtils.loading(commonModel.show_sign(), this)
                .subscribe(new ErrorHandleSubscriber<SignInDisplayBean>(mErrorHandler) {
                    @Override
                    public void onNext(SignInDisplayBean signInDisplayBean) {
                        mSignAdapter.setNewData(signInDisplayBean.getData().getUserSignInVoList());
                        // Both branches set clickable, enabled, text and background, so a refresh
                        // after signing can switch the button either way.
                        if (signInDisplayBean.getData().getSignInFlag() == 1) {
                            //已签到
                            signinBtn.setClickable(false);
                            signinBtn.setEnabled(false);
                            signinBtn.setText("已签到");
                            signinBtn.setBackgroundResource(R.drawable.bg35);
                        } else {
                            signinBtn.setClickable(true);
                            signinBtn.setEnabled(true);
                            signinBtn.setText("立即签到");
                            signinBtn.setBackgroundResource(R.drawable.jb_btn);
                        }
                    }
                });
    }

    //新手任务
    private void getNewData() {
        // Requests newbie tasks with argument 2. The data field holds an encrypted string, which
        // is decrypted and wrapped in a {"code":1,"data":...} envelope so it parses as
        // NewbieTaskBean.
        RxUtils.loading(commonModel.new_task(2), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        NewbieTaskBean taskBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", NewbieTaskBean.class);
                        // An empty list hides the whole newbie card. Nothing in this class makes
                        // the card visible again, so it stays hidden for this activity instance.
                        if (taskBean.getData().size() != 0) {
                            mNewAdapter.setNewData(taskBean.getData());
                        } else {
                            newCard.setVisibility(View.GONE);
                        }

                    }
                });
    }

//3分钟每日任务
    private int taskType=0;

    /**
     * Reads the flag and user id written by the countdown's onFinish. Only flag 1 stored for the
     * logged-in user sends type 3 to the server. For example, flag 1 stored for user 42 while user
     * 57 is logged in takes the else branch and only reloads the list.
     */
    private void initIMStatus(){
        int isTaskTimerFinished = (int) SharedPreferencesUtils.getParam(this, "taskTimer", 0);
        int isTaskUser  = (int) SharedPreferencesUtils.getParam(this, "taskTimerUser", 0);
        Integer userSet  = LoginSession.getLoginData().getUserId();
        // 用户已完成任务，发送新的请求--在此处改变标志位状态
        if (isTaskTimerFinished == 1&& isTaskUser ==userSet) {
            Log.d("3分钟任务", "setAdapterClick:任务已完成，改变状态");
            taskType = 3;
            // 发送改变活动状态的HTTP请求
            extracted(taskType);
        } else {
            // 用户未完成任务，重新获取每日任务数据
            Log.d("3分钟任务", "setAdapterClick:任务未完成，点击进入聊天室，再次开启数据");
            getDailyData();
        }
    }

    /**
     * Routes child-view clicks on both lists and taps on the sign button to the handlers below.
     */
    private void setAdapterClick() {
        mDailyAdapter.setOnItemChildClickListener((adapter, v, pos) -> onDailyTaskItemClick(adapter, v, pos));
        mNewAdapter.setOnItemChildClickListener((adapter, view, position) -> onNewTaskItemClick(adapter, view, position));
        signinBtn.setOnClickListener(v -> onSigninClick(v));
    }

    /**
     * Signing does not start here: setSign first fetches the sign-in state again and then opens
     * the dialog.
     */
    private void onSigninClick(View v) {
        setSign();
    }

    /**
     * Set when a claim starts: the list type (1 newbie, 2 daily) and the row index.
     */
    private int currentType;
    private int currentPosition;

    /**
     * Status 0 opens ModifyDataActivity. Status 1 claims the reward as type 1 and sends an
     * analytics event. Any other status, including the 2 set after a claim, does nothing.
     */
    private void onNewTaskItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewbieTaskBean.DataDTO dataDTO = mNewAdapter.getData().get(position);
        switch (dataDTO.getTaskStatus()) {
            case 0:
                ArmsUtils.startActivity(ModifyDataActivity.class);
                break;
            case 1:
                currentType = 1;
                currentPosition = position;
                getReceviceTask(dataDTO.getTaskId(), dataDTO.getAwardCount(), 1, position);
                thinkingData("" + dataDTO.getTaskId(), dataDTO.getTaskName(), dataDTO.getAwardType(), dataDTO.getAwardCount());
                break;
        }
    }
    /**
     * Filled by getRandomRoomInfo and read by enterRandomRoom; it keeps its previous value when a
     * later response has no data.
     */
    private RandomRoomInfoBean.DataBean randomRoomBean;
    /**
     * Uses the same decrypt-and-wrap parsing as the task lists and stores the room only when code
     * is 1 and data is present.
     */
    private void getRandomRoomInfo(){
        RxUtils.loading(commonModel.getRandomRoomInfo(2), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseBean commonNoticeBean) {
                        if (commonNoticeBean.getData() ==null){return;}
                        RandomRoomInfoBean randomRoomInfoBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(commonNoticeBean.getData().toString()) + "}", RandomRoomInfoBean.class);
                        if (randomRoomInfoBean.getCode() ==1&&randomRoomInfoBean.getData()!=null){
                            Log.d("随机房间", "onNext: "+JsonUtil.toJson(randomRoomInfoBean));
                            randomRoomBean = randomRoomInfoBean.getData();
                        }
                    }
                });
    }
    /**
     * Rows are identified by fixed position, so the order in which the server sends daily tasks
     * decides what each row does. Status 0 starts the timer for every row, stores flags for rows 1
     * and 2, and enters a random room for rows 0 to 2. Status 1 claims the reward as type 2.
     */
    private void onDailyTaskItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewbieTaskBean.DataDTO dataDTO = mDailyAdapter.getData().get(position);
        if (dataDTO.getTaskStatus() == 0) {
            Log.d("3分钟任务", "setAdapterClick:111 ");
            // 3*60*1000L = 180000 ms. Each tap on a status-0 row creates and starts a new timer.
            onCountDownTimer(3*60*1000L);
            // Positions 0, 4, 5 and 6 only log here; no screen is opened for them.
            if (position == 5) {
                Log.d("3分钟任务", "setAdapterClick:111-MoneyActivity");
            } else if (position == 4 || position == 6) {
                Log.d("3分钟任务", "setAdapterClick:111-跳社区");
            } else if (position == 0) {
                Log.d("3分钟任务", "setAdapterClick:111-1跳热聊");
            }
            if (position == 1){
                Integer uid = LoginSession.getLoginData().getUserId();
                // Preference keys must match exactly, including the leading space in "
                // clickTaskSendGift" and " clickTaskShare". The user id has its own key.
                SharedPreferencesUtils.setParam(this, "taskSendGiftUser", uid);
                Math.toIntExact(dataDTO.getTaskId());
                SharedPreferencesUtils.setParam(this, " clickTaskSendGift", 1);
            }
            // This if/else is separate from the one above, so its else branch logs for every
            // position except 2, including 1.
            if (position == 2){
                Log.d("分享功能", "setAdapterClick:111-分享功能");
                Integer uid = LoginSession.getLoginData().getUserId();
                SharedPreferencesUtils.setParam(this, "taskShareUser", uid);
                // Row 2 stores the task id itself rather than 1, narrowed from Long;
                // Math.toIntExact throws ArithmeticException if the id is outside the int range.
                SharedPreferencesUtils.setParam(this, " clickTaskShare", Math.toIntExact(dataDTO.getTaskId()));
            }
            else {
                Log.d("====sgm", "setAdapterClick: ");
            }
            if (position == 0||position == 1 || position == 2){
                // When isFastClick(5000L) returns false, the tap only shows a toast. The timer and
                // the preference writes above have already run by then.
                if (MyUtil.isFastClick(5000L)==false){
                    Log.d("快速点击", "onViewClicked: ");
                    ToastUtil.showToast(this,"正在进入房间，请稍等");
                    return;
                }
                enterRandomRoom();
            }
        } else if (dataDTO.getTaskStatus() == 1) {
            // Claims the reward for a finished daily row; the type 2 passed along selects
            // mDailyAdapter in getReceviceTask and sendGiftFinish.
            currentType = 2;
            currentPosition = position;
            getReceviceTask(dataDTO.getTaskId(), dataDTO.getAwardCount(), 2, position);
            thinkingData("" + dataDTO.getTaskId(), dataDTO.getTaskName(), dataDTO.getAwardType(), dataDTO.getAwardCount());
        }

    }

    /**
     * Needs a room with a non-empty id from getRandomRoomInfo; otherwise it shows a toast. It
     * removes the stored historyMsg entry, then passes the room id and the room's uid as a string
     * to enterData.
     */
    private void enterRandomRoom() {
        if (randomRoomBean ==null|| TextUtils.isEmpty(randomRoomBean.getRoomId())){
            ToastUtil.showToast(this,"暂时没有相关的房间");
            return;
        }
        if (SPUtils.getInstance().contains("historyMsg")){
            SPUtils.getInstance().remove("historyMsg");
        }
        String roomId =  randomRoomBean.getRoomId();
        Log.d("进入随机房间", "enterRandomRoom:roomId--- "+roomId);
        enterData(roomId, randomRoomBean.getUid().intValue() + "", "",commonModel,1,"");

    }

    /**
     * Holds only the most recent timer. Replacing the reference does not cancel an earlier timer,
     * which keeps running.
     */
    private CountDownTimer countDownTimer;

    /**
     * The argument is the total length in milliseconds, with one-second ticks that do nothing.
     * Only onFinish matters: it writes flag 1 and the current user id, which initIMStatus checks.
     */
    public void onCountDownTimer(long initialSeconds) {
        Log.d("3分钟任务", "setAdapterClick:开启定时器 ");
        countDownTimer = new CountDownTimer(initialSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 倒计时结束时执行的操作--处理存储标志位
                SharedPreferencesUtils.setParam(TaskCenterActivity.this, "taskTimer", 1);
                Integer userSet  = LoginSession.getLoginData().getUserId();
                SharedPreferencesUtils.setParam(TaskCenterActivity.this,"taskTimerUser",userSet);
                Log.d("3分钟任务", "setAdapterClick:任务已完成，存储标志位");
                // 关闭倒计时
                countDownTimer.cancel();
            }
        };

        // 启动倒计时
        countDownTimer.start();
    }


    //每日任务自动接收
    private void extracted(int type) {
        // Sends the task type (3 from initIMStatus) and, on success, reloads the daily list so the
        // row's new status appears. It leaves the taskTimer flag set; that flag is cleared only
        // after a successful claim of daily row 0.
        RxUtils.loading(commonModel.taskCallback(type), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean commentBean) {
                        getDailyData();
                    }
                });
    }

    //任务领取
    private void getReceviceTask(Long id, int award, int type, int pos) {
        // Claims a reward by task id. pos must still point to the same row of the list chosen by
        // type when the response arrives, because that list may have been reloaded in the
        // meantime.
        RxUtils.loading(commonModel.recevice_task(id), this)
                .subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommentBean commentBean) {
                        // Responses with any code other than 1 change nothing on screen.
                        if (commentBean.getCode() == 1) {
                            NewbieTaskBean.DataDTO dataDTO = type == 1 ? mNewAdapter.getData().get(pos) : mDailyAdapter.getData().get(pos);
                            Log.d("3分钟任务", "状态值:taskStatus---- "+dataDTO.getTaskStatus());
                            // For daily rows 0, 1 and 2 this clears that row's flag and user-id
                            // pair so the row's tap handling starts fresh, then reloads the daily
                            // list.
                            if (type == 2) {
                                if (pos == 0) {
                                    SharedPreferencesUtils.setParam(TaskCenterActivity.this, "taskTimer", 0);
                                    SharedPreferencesUtils.setParam(TaskCenterActivity.this,"taskTimerUser",0);
                                } else if (pos == 1){
                                    SharedPreferencesUtils.setParam(TaskCenterActivity.this, "taskSendGiftUser", 0);
                                    SharedPreferencesUtils.setParam(TaskCenterActivity.this, " clickTaskSendGift",0);
                                }else if (pos == 2){
                                    SharedPreferencesUtils.setParam(TaskCenterActivity.this, "taskShareUser", 0);
                                    SharedPreferencesUtils.setParam(TaskCenterActivity.this, " clickTaskShare",0);
                                }
                                getDailyData();
                            }
                            sendGiftFinish(type, award, pos);
                        }
                    }
                });
    }

    //每日任务列表
    private void getDailyData() {
        // Requests daily tasks with argument 1 and replaces the adapter data; if the data field is
        // null, the list stays as it was.
        RxUtils.loading(commonModel.daily_task(1), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean s) {
                        if (s.getData() == null) {
                            return;
                        }
                        NewbieTaskBean taskBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(s.getData().toString()) + "}", NewbieTaskBean.class);
                        mDailyAdapter.setNewData(taskBean.getData());
                    }
                });
    }

    /**
     * Builds a SigningBean for SignSuccessDialog, using the list type (1 or 2) both as award type
     * and as task type. On close, the row at position in that list is set to status 2 and redrawn;
     * for example, a newbie claim at row 3 sets row 3 of mNewAdapter to 2.
     */
    private void sendGiftFinish(int type, int award, final int position) {
        SigningBean bean = new SigningBean();
        SigningBean.DataBeanX dataBean = new SigningBean.DataBeanX();
        dataBean.setAwardType(type);
        dataBean.setAwardCount(award);
        dataBean.setTaskType(type);
        bean.setData(dataBean);
        SignSuccessDialog dialog = new SignSuccessDialog(this, bean);
        dialog.show();
        dialog.setCloseListener(new SignSuccessDialog.CloseListener() {
            @Override
            public void onCloseDialog() {
                if (type == 1) {
                    NewbieTaskBean.DataDTO dataDTO = mNewAdapter.getData().get(position);
                    dataDTO.setTaskStatus(2);
                    mNewAdapter.notifyDataSetChanged();
                } else if (type == 2) {
                    NewbieTaskBean.DataDTO dataDTO = mDailyAdapter.getData().get(position);
                    dataDTO.setTaskStatus(2);
                    mDailyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //签到弹窗
    private void setSign() {
        // Fetches sign-in state again rather than reusing the grid's data, opens SignInDialog with
        // it, and registers this activity to receive submitSign.
        RxUtils.loading(commonModel.show_sign(), this)
                .subscribe(new ErrorHandleSubscriber<SignInDisplayBean>(mErrorHandler) {
                    @Override
                    public void onNext(SignInDisplayBean commonNoticeBean) {
                        SignInDialog dialog = new SignInDialog(TaskCenterActivity.this, commonModel, mErrorHandler, commonNoticeBean);
                        dialog.show();
                        dialog.setSignListener(TaskCenterActivity.this);
                    }
                });
    }

    /**
     * Only type 1 signs in. On code 1 it shows the reward dialog and reloads the sign-in state so
     * the button switches to the signed style. It also records the award count and the number of
     * sign-in days for analytics.
     */
    @Override
    public void submitSign(int type) {
        if (type == 1) {
            RxUtils.loading(commonModel.signTask(), this)
                    .subscribe(new ErrorHandleSubscriber<SigningBean>(mErrorHandler) {
                        @Override
                        public void onNext(SigningBean commentBean) {
                            if (commentBean.getCode() == 1) {
                                new SignSuccessDialog(TaskCenterActivity.this, commentBean).show();
                                getSignDis();
                                ThinkingDataUtils.thinkingDataTrackBySign("星愿", commentBean.getData().getAwardCount(), "" + commentBean.getData().getSignDays());
                                AppLifecyclesImpl.setThinkingSuperProperties("current_experience_values", "" + commentBean.getData().getSignDays());
                                ThinkingDataUtils.setUserProperties("current_experience_values", commentBean.getData().getAwardCount());
                            }
                        }
                    });
        }
    }

    /**
     * Award type 1 gets the first label; every other type keeps the default label.
     */
    private void thinkingData(String taskId, String taskName, int type, int award) {
        String awardName = "经验值";
        if (type == 1) {
            awardName = "星愿";
        }
        ThinkingDataUtils.thinkingDataTrackByTaskComplete(taskId, taskName, awardName, award);
    }
}
