package com.um.qianqian.activity.room;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GameParamsAdapter;
import com.um.qianqian.adapter.GamePatternAdapter;
import com.um.qianqian.adapter.GameTypeAdapter;
import com.um.qianqian.adapter.LevelAdapter2;
import com.um.qianqian.adapter.ServerParamsAdapter;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.KHCarGetGameType;
import com.um.qianqian.bean.KHGameParamsBean;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.utils.ConsumptionTask;
import com.um.qianqian.utils.LineUpTaskHelp;
import com.um.qianqian.utils.LineUpTaskHelp2;
import com.um.qianqian.utils.LineUpTaskHelp3;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base for room screens. It owns a two-step dialog for creating a car (name and game type first,
 * then game parameters), three task queues gated on NewRoomKaiHeiRoomActivity.isRoomStart1, and
 * the shared RtcEngine used for audio mixing.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity{

    private RelativeLayout create_car_box;
    private ImageView create_car_box_close;
    private EditText create_car_box_name;
    private TextView create_car_box_num;
    private RecyclerView create_car_box_list;
    private TextView create_car_box_next;

    private RelativeLayout game_type_box;
    private ImageView game_type_box_back;
    private ImageView game_type_box_close;
    private TextView game_type_box_text;
    private RecyclerView game_type_box_list;
    private TextView game_type_box_text2;
    private RecyclerView game_type_box_list2;
    private RecyclerView game_type_box_list3;
    private TextView game_type_box_text4;
    private RecyclerView game_type_box_list4;
    private TextView game_type_box_next;
    private LinearLayout game_type_box_submit;

    GameTypeAdapter khGameTypeAdapter;
    ServerParamsAdapter khGameTypeParamsAdapter;
    LevelAdapter2 khGameTypeParamsItem1Adapter;
    GamePatternAdapter khGameTypeParamsItem2Adapter;
    GameParamsAdapter khGameTypeParamsItemAdapter;
    private Timer timer;
    private TimerTask timerTask;
    private List<Yinxiao.DataBean> listLocal;

    /**
     * Static, so every instance shares one engine. Each initMusic call replaces the reference.
     */
    public static RtcEngine mRtcEngine;
    public String uid = "";

    /**
     * These five stay "" until an item is clicked in the matching list. None are reset when a
     * dialog is closed, so choices carry over to the next time it opens.
     */
    private String gameId = "";
    private String server = "";
    private String position = "";
    private String level = "";
    private String gamePattern = "";

    LineUpTaskHelp lineUpTaskHelp;
    LineUpTaskHelp2 lineUpTaskHelp2;
    LineUpTaskHelp3 lineUpTaskHelp3;

    /**
     * Binds both dialogs, opens the first one at once, and wires their lists. Each list click only
     * stores the clicked item's name or id in a field.
     */
    private void initKh(){
        create_car_box = findViewById(R.id.create_car_box);
        create_car_box_close = findViewById(R.id.create_car_box_close);
        create_car_box_name = findViewById(R.id.create_car_box_name);
        create_car_box_num = findViewById(R.id.create_car_box_num);
        create_car_box_list = findViewById(R.id.create_car_box_list);
        create_car_box_next = findViewById(R.id.create_car_box_next);

        game_type_box = findViewById(R.id.game_type_box);
        game_type_box_back = findViewById(R.id.game_type_box_back);
        game_type_box_close = findViewById(R.id.game_type_box_close);
        game_type_box_text = findViewById(R.id.game_type_box_text);
        game_type_box_list = findViewById(R.id.game_type_box_list);
        game_type_box_text2 = findViewById(R.id.game_type_box_text2);
        game_type_box_list2 = findViewById(R.id.game_type_box_list2);
        game_type_box_list3 = findViewById(R.id.game_type_box_list3);
        game_type_box_text4 = findViewById(R.id.game_type_box_text4);
        game_type_box_list4 = findViewById(R.id.game_type_box_list4);
        game_type_box_next = findViewById(R.id.game_type_box_next);
        game_type_box_submit = findViewById(R.id.game_type_box_submit);

        create_car_box.setVisibility(View.VISIBLE);
        getOne();
        getGameType();

        // Swallow clicks so they don't reach the views beneath the dialogs
        create_car_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        game_type_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        create_car_box_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create_car_box.setVisibility(View.GONE);
                create_car_box_name.setText("");
            }
        });
        create_car_box_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, name first and game type second, so only the first problem
                // is shown. The name is not trimmed, so a name of only spaces passes.
                if (create_car_box_name.getText().toString().equals("")){
                    toast("请输入车队名称");
                }else if(gameId.equals("")){
                    toast("请选择游戏类型");
                }else {
                    create_car_box.setVisibility(View.GONE);
                    game_type_box.setVisibility(View.VISIBLE);

                    // gameId is compared with literal ids. Forever shows server and pattern, Peace
                    // shows server only, LOL shows position and pattern, and any other id shows
                    // server and position. The level list (list3) is never toggled here.
                    if (gameId.equals("Forever")){
                        game_type_box_list.setVisibility(View.VISIBLE);
                        game_type_box_text.setVisibility(View.VISIBLE);
                        game_type_box_list2.setVisibility(View.GONE);
                        game_type_box_text2.setVisibility(View.GONE);
                        game_type_box_list4.setVisibility(View.VISIBLE);
                        game_type_box_text4.setVisibility(View.VISIBLE);
                    }else if(gameId.equals("Peace")){
                        game_type_box_list.setVisibility(View.VISIBLE);
                        game_type_box_text.setVisibility(View.VISIBLE);
                        game_type_box_list2.setVisibility(View.GONE);
                        game_type_box_text2.setVisibility(View.GONE);
                        game_type_box_list4.setVisibility(View.GONE);
                        game_type_box_text4.setVisibility(View.GONE);
                    }else if(gameId.equals("LOL")){
                        game_type_box_list.setVisibility(View.GONE);
                        game_type_box_text.setVisibility(View.GONE);
                        game_type_box_list2.setVisibility(View.VISIBLE);
                        game_type_box_text2.setVisibility(View.VISIBLE);
                        game_type_box_list4.setVisibility(View.VISIBLE);
                        game_type_box_text4.setVisibility(View.VISIBLE);
                    }else {
                        game_type_box_list.setVisibility(View.VISIBLE);
                        game_type_box_text.setVisibility(View.VISIBLE);
                        game_type_box_list4.setVisibility(View.GONE);
                        game_type_box_text4.setVisibility(View.GONE);

                        game_type_box_list2.setVisibility(View.VISIBLE);
                        game_type_box_text2.setVisibility(View.VISIBLE);
                    }

                    // Runs after the visibility is set, so the second dialog is already showing
                    // when its data is requested.
                    getGameInfoByType();
                }
            }
        });
        game_type_box_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create_car_box.setVisibility(View.VISIBLE);
                game_type_box.setVisibility(View.GONE);
            }
        });
        // Does the same as the back button and returns to the first dialog.
        game_type_box_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create_car_box.setVisibility(View.VISIBLE);
                game_type_box.setVisibility(View.GONE);
            }
        });
        game_type_box_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the name. gameId and the parameter fields keep their values.
                game_type_box.setVisibility(View.GONE);
                create_car_box_name.setText("");
            }
        });
        game_type_box_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog hides once createCar returns, whatever the outcome. The fields are
                // not cleared here.
                createCar(create_car_box_name.getText().toString());
                game_type_box.setVisibility(View.GONE);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),4);
        game_type_box_list.setLayoutManager(gridLayoutManager);
        khGameTypeParamsAdapter = new ServerParamsAdapter(getApplicationContext(), new ServerParamsAdapter.ServerItemClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.ServerListBean item, String itemImgUrl, boolean isSelected) {
                // isSelected is not read, so the field keeps this item's name even when the click
                // deselects it. The same applies to the other list listeners below.
                server = item.getName();
            }
        });
        game_type_box_list.setAdapter(khGameTypeParamsAdapter);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getApplicationContext(),4);
        game_type_box_list4.setLayoutManager(gridLayoutManager3);
        khGameTypeParamsItem2Adapter = new GamePatternAdapter(getApplicationContext(), new GamePatternAdapter.PatternClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.PatternListBean item, String itemImgUrl, boolean isSelected) {
                gamePattern = item.getName();
            }
        });
        game_type_box_list4.setAdapter(khGameTypeParamsItem2Adapter);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getApplicationContext(),4);
        game_type_box_list2.setLayoutManager(gridLayoutManager1);
        khGameTypeParamsItemAdapter = new GameParamsAdapter(getApplicationContext(), new GameParamsAdapter.ParamsClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.PositionListBean item, String itemImgUrl, boolean isSelected) {
                position = item.getName();
            }
        });
        game_type_box_list2.setAdapter(khGameTypeParamsItemAdapter);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getApplicationContext(),4);
        game_type_box_list3.setLayoutManager(gridLayoutManager2);
        khGameTypeParamsItem1Adapter = new LevelAdapter2(getApplicationContext(), new LevelAdapter2.OnLevelClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.LevelListBean item, String itemImgUrl, boolean isSelected) {
                level = item.getName();
            }
        });
        game_type_box_list3.setAdapter(khGameTypeParamsItem1Adapter);

        // Game types use 3 columns, while the parameter lists use 4.
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(getApplicationContext(),3);
        create_car_box_list.setLayoutManager(gridLayoutManager4);
        khGameTypeAdapter = new GameTypeAdapter(getApplicationContext(), new GameTypeAdapter.OnGameTypeClickListener() {
            @Override
            public void OnBpItemClickListener(KHCarGetGameType.DataBean item, String itemImgUrl, boolean isSelected) {
                gameId = item.getId();
            }
        });
        create_car_box_list.setAdapter(khGameTypeAdapter);

        create_car_box_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths from 0 to 8 update the counter in cyan. From 9 up nothing changes, so
                // the counter stays at its last value, for example 8.
                if (s.length() < 9){
                    create_car_box_num.setText(""+s.length());
                    create_car_box_num.setTextColor(Color.parseColor("#44FADB"));
                }
                // An empty field matches both checks, so this one runs last and turns the cyan "0"
                // into "0" drawn in white at alpha 0x30, about 19% opacity.
                if (s.length() == 0){
                    create_car_box_num.setText("0");
                    create_car_box_num.setTextColor(Color.parseColor("#30ffffff"));
                }
            }
        });
    }

    /**
     * The three queue fields must already be assigned, because they are dereferenced without a
     * null check.
     */
    private void initListener(){

        lineUpTaskHelp.setOnTaskListener(new LineUpTaskHelp.OnTaskListener() {
            @Override
            public void exNextTask(ConsumptionTask task) {
                // While isRoomStart1 is true, the task handed over by the queue is not run here.
                if(!NewRoomKaiHeiRoomActivity.isRoomStart1){
                    exTask(task);
                }
            }

            @Override
            public void noTask() {
                Log.e("Post", "所有任务执行完成");
            }
        });
        lineUpTaskHelp2.setOnTaskListener(new LineUpTaskHelp2.OnTaskListener() {
            @Override
            public void exNextTask(ConsumptionTask task) {
                if(!NewRoomKaiHeiRoomActivity.isRoomStart1) {
                    exTask2(task);
                }
            }

            @Override
            public void noTask() {
                Log.e("Post", "所有任务执行完成");
            }
        });
        lineUpTaskHelp3.setOnTaskListener(new LineUpTaskHelp3.OnTaskListener() {
            @Override
            public void exNextTask(ConsumptionTask task) {
                if(!NewRoomKaiHeiRoomActivity.isRoomStart1) {
                    exTask3(task);
                }
            }

            @Override
            public void noTask() {
                Log.e("Post", "所有任务执行完成");
            }
        });
    }

    /**
     * Creates the shared engine, then configures it and joins at once.
     */
    private void initMusic(){
        try {
            mRtcEngine = RtcEngine.create(this,"YOUR_AGORA_APP_ID",new IRtcEngineEventHandler() {

                // An earlier timer is cancelled only when both timer and timerTask are set.
                // Pending handler messages are cleared so old ticks are not delivered after the
                // restart.
                private void startTimer() {
                    if (timer != null) {
                        if (timerTask != null) {
                            timer.cancel();
                            timerTask.cancel();
                        }
                    }
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread, and message 1 is delivered through
                            // handler.
                            handler.sendEmptyMessage(1);
                        }
                    };
                    // First tick comes after 100 ms, then one every 200 ms, which is about five
                    // per second.
                    timer.schedule(timerTask, 100, 200);
                }

                // The fields keep their references after cancelling. A later startTimer cancels
                // them again, and a repeated Timer.cancel has no effect.
                private void stopTimer() {
                    if (timer != null) {
                        if (timerTask != null) {
                            timer.cancel();
                            timerTask.cancel();
                        }
                    }
                }

                private void checkLocalList() {
                    try {
                        if (listLocal != null) {
                            listLocal.size();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAudioMixingStateChanged(int state, int reason) {
                    super.onAudioMixingStateChanged(state, reason);
                    // Only 710, 711 and 713 are handled: 710 starts the tick timer, 711 stops it
                    // and 713 runs checkLocalList. Any other state is ignored. Each action is
                    // posted to the UI thread, so timer state changes on one thread.
                    if (state != 710) {
                        if (state != 711) {
                            if (state == 713) {
                                runOnUiThread(() -> checkLocalList());
                            }
                        } else {
                            runOnUiThread(() -> stopTimer());
                        }
                    } else {
                        runOnUiThread(() -> startTimer());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when create threw. The engine reference is then whatever it held before.
        mRtcEngine.setChannelProfile(1);
        mRtcEngine.setAudioProfile(2, 4);
        // The token is empty, the uid field is passed as the channel name, and the logged-in
        // user's id is the fourth argument.
        mRtcEngine.joinChannel("", uid, "OpenVCall", LoginSession.getLoginData().getUserId());
    }

}
