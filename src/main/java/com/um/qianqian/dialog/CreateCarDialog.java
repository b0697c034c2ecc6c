/*
 * Runs a two-step bottom sheet for creating a car team and entering its room. The first panel
 * loads game types and takes a team name. After validation it swaps to a second panel that fetches
 * server, position, level and pattern lists for the chosen type, and each tap stores the picked
 * name in a field. Submitting sends those fields to createCar, then joins the new car through
 * JoinCarSubscriber, which may ask for a password via JoinCarPwdInputListener and joinCarRoom;
 * enterRoom finally starts NewRoomKaiHeiRoomActivity. Apart from the game-type list, each reply's
 * data is decrypted with AESHelper and wrapped in a code-1 JSON envelope before parsing.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.um.qianqian.R;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.adapter.GameParamsAdapter;
import com.um.qianqian.adapter.GamePatternAdapter;
import com.um.qianqian.adapter.GameTypeAdapter;
import com.um.qianqian.adapter.LevelAdapter2;
import com.um.qianqian.adapter.ServerParamsAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.KHCarGetGameType;
import com.um.qianqian.bean.KHCreateCarBean;
import com.um.qianqian.bean.KHGameParamsBean;
import com.um.qianqian.bean.KHJoinCarBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.StringUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.view.dialog.MyAlertDialog;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

//创建车队
public class CreateCarDialog extends Dialog implements View.OnClickListener {

    private static final int DEFAULT_LIMIT = 40;
    /**
     * Static, so it is shared by all instances and outlives the dialog. It is set when creation
     * succeeds and read by startRoomActivity as the carId extra, so it must be set before
     * tryJoinCar leads on to enterRoom.
     */
    public static String currentCarId = "";
    private RelativeLayout createCarBox;
    private ImageView createCarBoxClose;
    private EditText createCarBoxName;
    private TextView createCarBoxNum;
    private RecyclerView createCarBoxList;
    private TextView createCarBoxNext;

    private ImageView gameTypeBoxClose;
    private ImageView gameTypeBoxBack;

    private RelativeLayout gameTypeBox;
    private LinearLayout gameTypeBoxSubmit;

    /**
     * These hold the current picks from the second panel. loadGameParams preselects each one to
     * the first item of its list, the adapters' click callbacks overwrite them, and
     * submitCarCreate sends them as they stand.
     */
    private String serverName = "";
    private String positionName = "";
    private String levelName = "";
    private String password;

    private String gameName = "";
    private String remark = "";
    private String tag = "";

    private String patternName = "";
    /**
     * Id of the picked game type. It stays empty until loadGameTypes preselects the first type or
     * the user taps one, and validateAndNext refuses to move on while it is empty.
     */
    private String gameTypeId = "";
    Context context;
    /**
     * The numbered lists pair with the numbered labels: list and text hold servers, list2 and
     * text2 positions, list3 and text3 levels, list4 and text4 patterns. loadGameParams shows or
     * hides each pair together.
     */
    private RecyclerView gameTypeBoxList2;
    private RecyclerView gameTypeBoxList;
    private RecyclerView gameTypeBoxList3;
    private RecyclerView gameTypeBoxList4;
    private TextView gameTypeBoxText;
    private TextView gameTypeBoxText4;
    private TextView gameTypeBoxText3;
    private TextView gameTypeBoxText2;
    private TextView gameTypeBoxNext;

    private CommonModel commonModel;

    private GameTypeAdapter carTypeAdapter;
    private GameParamsAdapter positionAdapter;
    private GamePatternAdapter patternAdapter;
    private ServerParamsAdapter serverAdapter;
    private LevelAdapter2 levelAdapter;

    private RxErrorHandler rxErrorHandler;
    private String uid;

    public CreateCarDialog(Context context, String uid, String password, CommonModel commonModel, RxErrorHandler rxErrorHandler) {
        super(context, R.style.FindDialogTheme);
        this.context = context;
        this.password = password;
        this.uid = uid;
        this.commonModel = commonModel;
        this.rxErrorHandler = rxErrorHandler;
    }

    /**
     * Sends the team name from the edit box, the stored selections and the password given to the
     * constructor, tagged with the logged-in user's id.
     */
    private void submitCarCreate() {
        RxUtils.loading(commonModel.createCar(serverName, positionName, levelName, 5, "1", gameTypeId, createCarBoxName.getText().toString(), patternName, password, LoginSession.getLoginData().getUserId()))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(rxErrorHandler) {
                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // With no data the reply is dropped and the dialog stays open. Otherwise
                        // the dialog is dismissed after either branch below.
                        if (bean.getData() == null) {
                            return;
                        }
                        KHCreateCarBean createCarBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(bean.getData().toString()) + "}", KHCreateCarBean.class);
                        // The listener hears about every parsed result, failed ones included,
                        // before the code is checked.
                        if (carCreateListener != null) {
                            carCreateListener.onCarCreated(createCarBean);
                        }
                        if (createCarBean.getCode() != 1) {
                            showMessageDialog(createCarBean.getMessage(), 1);
                        } else {
                            // Stored before joining so that startRoomActivity, reached later
                            // through JoinCarSubscriber and enterRoom, can put this id in the
                            // intent.
                            currentCarId = createCarBean.getData();
                            tryJoinCar(createCarBean.getData());
                        }
                        dismiss();
                    }
                });
    }

    /**
     * Gate between the two panels. An empty name toasts first, then a missing game type. Only with
     * both filled does it hide the first panel, show the second and fetch that type's parameters.
     * The name check compares the raw text, so a name of only spaces passes.
     */
    private void validateAndNext() {
        if (createCarBoxName.getText().toString().equals("")) {
            ToastUtil.showToast(context, "请输入车队名称");
        } else if (gameTypeId.equals("")) {
            ToastUtil.showToast(context, "请选择游戏类型");
        } else {
            createCarBox.setVisibility(View.GONE);
            gameTypeBox.setVisibility(View.VISIBLE);
            loadGameParams();
        }
    }


    /**
     * Logs the room status joined with the user type, then passes all arguments on unchanged to
     * startRoomActivity.
     */
    private void logEnterRoom(EnterRoom bean, String uid, int flag, String pwd) {
        Log.d("车队房间", bean.getData().getRoomInfo().getRoomStatus() + bean.getData().getUserType());
        startRoomActivity(bean, uid, flag, pwd);
    }


    private void loadInitialData() {
        loadGameTypes();
    }

    /**
     * Joins the car with a password typed by the user; it is called from JoinCarPwdInputListener,
     * hence package visibility. On success it enters the room with flag 1 and an empty password.
     * On failure it shows a toast only when the message contains the wrong-password text; other
     * failures show nothing.
     */
    final void joinCarRoom(final String carId, final int flag, final String pwd) {
        RxUtils.loading(commonModel.joinCar(carId, "" + LoginSession.getLoginData().getUserId(),  pwd))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getData() == null) {
                            return;
                        }
                        KHJoinCarBean kjbean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(bean.getData().toString()) + "}", KHJoinCarBean.class);
                        if (kjbean.getCode() == 1) {
                            enterRoom(carId + "", "", 1, "");
                        } else {
                            if (kjbean.getMessage().contains("房间密码错误")) {
                                ToastUtil.showToast(context, kjbean.getMessage());
                            }

                        }
                    }
                });

    }

    /**
     * Four-column grid; tapping an item stores its name as the position to submit. The server,
     * level and pattern lists below follow the same pattern.
     */
    private void initPositionList() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        gameTypeBoxList2.setLayoutManager(layoutManager);
        positionAdapter = new GameParamsAdapter(context, new GameParamsAdapter.ParamsClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.PositionListBean ory, String gameId, boolean isFeature) {
                positionName = ory.getName();
            }

        });
        gameTypeBoxList2.setAdapter(positionAdapter);
    }

    private void initLevelList() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        gameTypeBoxList3.setLayoutManager(layoutManager);
        levelAdapter = new LevelAdapter2(context, new LevelAdapter2.OnLevelClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.LevelListBean ory, String gameId, boolean isFeature) {
                levelName = ory.getName();
            }

        });
        gameTypeBoxList3.setAdapter(levelAdapter);
    }

    private void initPatternList() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        gameTypeBoxList4.setLayoutManager(layoutManager);
        patternAdapter = new GamePatternAdapter(context, new GamePatternAdapter.PatternClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.PatternListBean ory, String gameId, boolean isFeature) {
                patternName = ory.getName();
            }

        });
        gameTypeBoxList4.setAdapter(patternAdapter);
    }

    private void initServerList() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        gameTypeBoxList.setLayoutManager(layoutManager);
        serverAdapter = new ServerParamsAdapter(context, new ServerParamsAdapter.ServerItemClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.ServerListBean ory, String gameId, boolean isFeature) {
                serverName = ory.getName();
            }

        });
        gameTypeBoxList.setAdapter(serverAdapter);
    }

    /**
     * Three-column grid of game types. A tap only records the id; the parameters for that type are
     * fetched later, when the user moves to the second panel.
     */
    private void initCarTypeList() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        createCarBoxList.setLayoutManager(layoutManager);
        carTypeAdapter = new GameTypeAdapter(context, new GameTypeAdapter.OnGameTypeClickListener() {
            @Override
            public void OnBpItemClickListener(KHCarGetGameType.DataBean ory, String gameId, boolean isFeature) {
                gameTypeId = ory.getId();
            }

        });
        createCarBoxList.setAdapter(carTypeAdapter);
    }

    /**
     * Both close buttons, the back and next buttons of each panel and the submit row all route to
     * onClick. The text watcher drives the character counter.
     */
    private void bindListeners() {
        createCarBoxClose.setOnClickListener(this);
        gameTypeBoxClose.setOnClickListener(this);
        createCarBoxNext.setOnClickListener(this);
        gameTypeBoxSubmit.setOnClickListener(this);
        gameTypeBoxBack.setOnClickListener(this);
        gameTypeBoxNext.setOnClickListener(this);
        createCarBoxName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lengths up to 20 are shown in the highlight color, and from 21 on the counter
                // keeps its last value. Clearing the box resets it to 0 in the dim color. For
                // example, typing 5 characters shows 5, and deleting them all shows 0.
                if (editable.length() < 21) {
                    createCarBoxNum.setText("" + editable.length());
                    createCarBoxNum.setTextColor(Color.parseColor("#44FADB"));
                }
                if (editable.length() == 0) {
                    createCarBoxNum.setText("0");
                    createCarBoxNum.setTextColor(Color.parseColor("#30ffffff"));
                }
            }
        });
    }

    private void bindViews() {
        createCarBox = (RelativeLayout) findViewById(R.id.create_car_box);
        createCarBoxClose = (ImageView) findViewById(R.id.create_car_box_close);
        createCarBoxName = (EditText) findViewById(R.id.create_car_box_name);
        createCarBoxNum = (TextView) findViewById(R.id.create_car_box_num);
        createCarBoxList = (RecyclerView) findViewById(R.id.create_car_box_list);
        createCarBoxNext = (TextView) findViewById(R.id.create_car_box_next);

        gameTypeBox = (RelativeLayout) findViewById(R.id.game_type_box);
        gameTypeBoxBack = (ImageView) findViewById(R.id.game_type_box_back);
        gameTypeBoxClose = (ImageView) findViewById(R.id.game_type_box_close);
        gameTypeBoxText = (TextView) findViewById(R.id.game_type_box_text);
        gameTypeBoxList = (RecyclerView) findViewById(R.id.game_type_box_list);
        gameTypeBoxText2 = (TextView) findViewById(R.id.game_type_box_text2);
        gameTypeBoxList2 = (RecyclerView) findViewById(R.id.game_type_box_list2);

        gameTypeBoxList3 = (RecyclerView) findViewById(R.id.game_type_box_list3);
        gameTypeBoxText4 = (TextView) findViewById(R.id.game_type_box_text4);
        gameTypeBoxText3 = (TextView) findViewById(R.id.game_type_box_text3);
        gameTypeBoxList4 = (RecyclerView) findViewById(R.id.game_type_box_list4);
        gameTypeBoxNext = (TextView) findViewById(R.id.game_type_box_next);
        gameTypeBoxSubmit = (LinearLayout) findViewById(R.id.game_type_box_submit);

        // The first panel starts visible. All five adapters are created here so that they exist
        // before loadInitialData's reply calls setData.
        createCarBox.setVisibility(View.VISIBLE);
        initCarTypeList();
        initServerList();
        initPatternList();
        initPositionList();
        initLevelList();

    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Touching outside or pressing back dismisses the dialog. The window spans the screen
        // width and sits at the bottom.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        lp.width = dm.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    //进入房间
    public void enterRoom(String gameId, String carId, final int flag, final String pwd) {
        // Fetches room entry data. If data is present, it passes the parsed EnterRoom bean, the
        // stored uid and the given flag to logEnterRoom, with an empty password, and that call
        // opens the room screen.
        RxUtils.loading(commonModel.enter_room(gameId, carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getData() == null) {
                            return;
                        }
                        EnterRoom enterRoomBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(bean.getData().toString()) + "}", EnterRoom.class);
                        logEnterRoom(enterRoomBean, uid, flag, "");
                    }
                });

    }

    //获取游戏参数信息
    public void loadGameParams() {
        // Fetches parameters for the currently stored gameTypeId, so it must run after a type has
        // been chosen.
        RxUtils.loading(commonModel.getGameInfoByType(gameTypeId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) {
                            return;
                        }
                        KHGameParamsBean params = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", KHGameParamsBean.class);
                        List<KHGameParamsBean.DataBean.ServerListBean> items = params.getData().getServerList();
                        // Each of the four blocks below follows the same rule. A non-empty list
                        // fills its adapter, preselects its first name and shows both list and
                        // label. A null or empty list hides both and leaves the stored name at its
                        // earlier value, which is still sent on submit.
                        if (items != null && items.size() > 0) {
                            serverAdapter.setData(items);
                            serverName = items.get(0).getName();
                            gameTypeBoxList.setVisibility(View.VISIBLE);
                            gameTypeBoxText.setVisibility(View.VISIBLE);
                        } else {
                            gameTypeBoxList.setVisibility(View.GONE);
                            gameTypeBoxText.setVisibility(View.GONE);
                        }
                        List<KHGameParamsBean.DataBean.PositionListBean> items2 = params.getData().getPositionList();
                        if (items2 != null && items2.size() > 0) {
                            positionAdapter.setData(items2);
                            positionName = items2.get(0).getName();
                            gameTypeBoxList2.setVisibility(View.VISIBLE);
                            gameTypeBoxText2.setVisibility(View.VISIBLE);
                        } else {
                            gameTypeBoxList2.setVisibility(View.GONE);
                            gameTypeBoxText2.setVisibility(View.GONE);
                        }
                        List<KHGameParamsBean.DataBean.LevelListBean> items3 = params.getData().getLevelList();
                        if (items3 != null && items3.size() > 0) {
                            levelAdapter.setData(items3);
                            levelName = items3.get(0).getName();
                            gameTypeBoxList3.setVisibility(View.VISIBLE);
                            gameTypeBoxText3.setVisibility(View.VISIBLE);
                        } else {
                            gameTypeBoxList3.setVisibility(View.GONE);
                            gameTypeBoxText3.setVisibility(View.GONE);
                        }
                        List<KHGameParamsBean.DataBean.PatternListBean> items4 = params.getData().getPatternList();
                        if (items4 != null && items4.size() > 0) {
                            patternAdapter.setData(items4);
                            patternName = items4.get(0).getName();
                            gameTypeBoxList4.setVisibility(View.VISIBLE);
                            gameTypeBoxText4.setVisibility(View.VISIBLE);
                        } else {
                            gameTypeBoxList4.setVisibility(View.GONE);
                            gameTypeBoxText4.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //获取游戏类型
    public void loadGameTypes() {
        // Parses the game types directly, without the decrypt step. A non-empty list preselects
        // its first id. An empty or null list leaves gameTypeId empty, so validateAndNext will
        // block.
        RxUtils.loading(commonModel.getGameType())
                .subscribe(new ErrorHandleSubscriber<KHCarGetGameType>(rxErrorHandler) {

                    @Override
                    public void onNext(KHCarGetGameType data) {
                        Log.d("游戏类型", new Gson().toJson(data));
                        if (data.getData() != null && data.getData().size() > 0) {
                            gameTypeId = data.getData().get(0).getId();
                            carTypeAdapter.setData(data.getData());
                        }
                    }
                });
    }

    /**
     * Every caller in this document passes flag 1, which makes the right button dismiss the popup.
     * Any other flag leaves that button doing nothing.
     */
    public void showMessageDialog(String msg, final int flag) {
        final MyAlertDialog messageDialog = new MyAlertDialog(context);
        messageDialog.getmTvContent().setText(msg);
        messageDialog.setmRlRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1) {
                    messageDialog.dismiss();
                }
            }
        });
        messageDialog.show();
    }

    /**
     * First join attempt right after creation, made with an empty password. JoinCarSubscriber
     * decides from the reply whether to ask for a password or enter the room directly.
     */
    public void tryJoinCar(final String carId) {
        Log.d("fdfdf", carId);
        RxUtils.loading(commonModel.joinCar(carId, "" + LoginSession.getLoginData().getUserId(), ""))
                .subscribe(new JoinCarSubscriber(this, rxErrorHandler, carId));
    }

    public void setCarCreateListener(CarCreateListener carCreateListener) {
        this.carCreateListener = carCreateListener;
    }

    /**
     * Of the three callbacks, only onCarCreated is invoked in this class.
     */
    public interface CarCreateListener {
        void onCarCreated(KHCreateCarBean kcBean);
        void onPolicyCancel();
        void onCarCreating();
    }

    private CarCreateListener carCreateListener;

    /**
     * Packs the room bean, uid, flag and password into the extras, along with the static
     * currentCarId rather than an argument. It then launches the room activity from the dialog's
     * context.
     */
    public void startRoomActivity(EnterRoom bean, String uid, int flag, String hhh) {
        Intent intent = new Intent(context, NewRoomKaiHeiRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("enterRoom", bean);
        bundle.putString("uid", uid);
        bundle.putInt("flag", flag);
        bundle.putString("carId", currentCarId);
        bundle.putString("pwd", hhh);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onClick(final View view) {
        int viewId = view.getId();
        // Clicks are acted on only when StringUtil.Utils.isFastClick() returns true; otherwise the
        // tap is ignored.
        if (StringUtil.Utils.isFastClick()) {
            switch (viewId) {
                case R.id.create_car_box_close:
                case R.id.game_type_box_close:
                    dismiss();
                    break;
                case R.id.create_car_box_next:
                    validateAndNext();
                    break;
                case R.id.game_type_box_back:
                // Both the back button and the second panel's next button return to the first
                // panel without clearing any selection.
                case R.id.game_type_box_next:
                    createCarBox.setVisibility(View.VISIBLE);
                    gameTypeBox.setVisibility(View.GONE);
                    break;
                case R.id.game_type_box_submit:
                    submitCarCreate();
                    break;
                default:
                    break;

            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_create_car_team);

        // Window setup needs no views. bindViews must run before bindListeners and
        // loadInitialData, since both use views and adapters created there.
        setupWindow();
        bindViews();
        bindListeners();
        loadInitialData();
    }


}
