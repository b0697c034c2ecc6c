/*
 * Lets the user create or edit a game card. Intent extras choose the game, whether an existing
 * card is loaded, and which option rows are hidden. Tapping a row opens a popup grid whose options
 * are fetched through commonModel. Adapter callbacks and getGame write the chosen ids into shared
 * string fields (listqufu, listfengge, listfenlu, listyingxiong, listfenduan, gmModeId) and the
 * screenshot URLs into headString1 and headString2. The submit branch of onClick reads those
 * fields and sends them in one request. A screenshot travels from showPop through the image picker
 * and onActivityResult to uploadHeadImage, which replaces the local path with the uploaded URL.
 */
package com.um.qianqian.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GameBoxAdapter;
import com.um.qianqian.adapter.GameBoxLimitAdapter;
import com.um.qianqian.adapter.GameBoxToggleAdapter;
import com.um.qianqian.adapter.GameBoxDoubleSelectAdapter;
import com.um.qianqian.adapter.GameBoxAdapter2;
import com.um.qianqian.adapter.GameAreaAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.BaseEntity;
import com.um.qianqian.bean.GameQuFuBean;
import com.um.qianqian.bean.GameUpdateBEan;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.UploadUtils;
import com.um.qianqian.view.RoundImageViewUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

/**
 * @desc: 游戏卡片 新增游戏
 */
public class GameAddActivity extends MyBaseArmActivity {
    @BindView(R.id.game_bg)
    ImageView gameBg;
    @BindView(R.id.game_del)
    ImageView gameDel;
    /**
     * Each adapter is created in initData and filled by its matching get method through setData,
     * so a list response that arrived before initData built the adapters would hit a null field.
     */
    GameAreaAdapter gameQuFuAdpater;
    GameBoxAdapter2 gameChangWanMoShiAdpater;
    GameBoxDoubleSelectAdapter gameYouXiFengGeAdpater;
    GameBoxAdapter gameDuanWeiAdpater;
    GameBoxLimitAdapter gameFenLuAdpater;
    GameBoxToggleAdapter gameShanChangJueSeAdpater;


    @BindView(R.id.qufu_box)
    RelativeLayout qufuBox;
    @BindView(R.id.tv_qufu)
    TextView tvQufu;
    @BindView(R.id.qufu_pop_box)
    RelativeLayout qufuPopBox;
    @BindView(R.id.qufu_pop_box_cancel)
    TextView qufuPopBoxCancel;
    @BindView(R.id.qufu_pop_box_list)
    RecyclerView qufuPopBoxList;

    @BindView(R.id.changwanmoshi_box)
    RelativeLayout changwanmoshiBox;
    @BindView(R.id.tv_changwanmoshi)
    TextView tvChangwanmoshi;
    @BindView(R.id.changwanmoshi_pop_box)
    RelativeLayout changwanmoshiPopBox;
    @BindView(R.id.changwanmoshi_pop_box_cancel)
    TextView changwanmoshiPopBoxCancel;
    @BindView(R.id.changwanmoshi_pop_box_list)
    RecyclerView changwanmoshiPopBoxList;

    @BindView(R.id.youxifengge_box)
    RelativeLayout youxifenggeBox;
    @BindView(R.id.tv_youxifengge)
    TextView tvYouxifengge;
    @BindView(R.id.youxifengge_pop_box)
    RelativeLayout youxifenggePopBox;
    @BindView(R.id.youxifengge_pop_box_cancel)
    TextView youxifenggePopBoxCancel;
    @BindView(R.id.youxifengge_pop_box_list)
    RecyclerView youxifenggePopBoxList;
    @BindView(R.id.youxifengge_pop_box_save)
    TextView youxifenggePopBoxSave;

    @BindView(R.id.duanwei_box)
    RelativeLayout duanweiBox;
    @BindView(R.id.tv_duanwei)
    TextView tvDuanwei;
    @BindView(R.id.duanwei_pop_box)
    RelativeLayout duanweiPopBox;
    @BindView(R.id.duanwei_pop_box_cancel)
    TextView duanweiPopBoxCancel;
    @BindView(R.id.duanwei_pop_box_list)
    RecyclerView duanweiPopBoxList;

    @BindView(R.id.fenlu_box)
    RelativeLayout fenluBox;
    @BindView(R.id.tv_fenlu)
    TextView tvFenlu;
    @BindView(R.id.fenlu_pop_box)
    RelativeLayout fenluPopBox;
    @BindView(R.id.fenlu_pop_box_cancel)
    TextView fenluPopBoxCancel;
    @BindView(R.id.fenlu_pop_box_list)
    RecyclerView fenluPopBoxList;
    @BindView(R.id.fenlu_pop_box_save)
    TextView fenluPopBoxSave;

    @BindView(R.id.shanchangjuese_box)
    RelativeLayout shanchangjueseBox;
    @BindView(R.id.tv_shanchangjuese)
    TextView tvShanchangjuese;
    @BindView(R.id.shanchangjuese_pop_box)
    RelativeLayout shanchangjuesePopBox;
    @BindView(R.id.shanchangjuese_pop_box_cancel)
    TextView shanchangjuesePopBoxCancel;
    @BindView(R.id.shanchangjuese_pop_box_list)
    RecyclerView shanchangjuesePopBoxList;
    @BindView(R.id.shanchangjuese_pop_box_save)
    TextView shanchangjuesePopBoxSave;

    @BindView(R.id.jietu1)
    RoundImageViewUtil jietu1;
    @BindView(R.id.tv_youxinicheng)
    TextView tvYouxinicheng;
    @BindView(R.id.youxinicheng_box)
    RelativeLayout youxinichengBox;

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.jietu2)
    RoundImageViewUtil jietu2;
    @BindView(R.id.jietu3)
    RoundImageViewUtil jietu3;
    @BindView(R.id.jietu3_box)
    RelativeLayout jietu3Box;

    @BindView(R.id.youxinicheng_pop_box)
    RelativeLayout youxinichengPopBox;
    @BindView(R.id.youxinicheng_pop_box_cancel)
    TextView youxinichengPopBoxCancel;
    @BindView(R.id.et_youxinicheng)
    EditText etYouxinicheng;
    @BindView(R.id.youxinicheng_pop_box_save)
    TextView youxinichengPopBoxSave;
    @BindView(R.id.youxinicheng_close)
    ImageView youxinichengClose;

    @BindView(R.id.jietu_box1)
    RelativeLayout jietuBox1;
    @BindView(R.id.jietu_box2)
    RelativeLayout jietuBox2;

    @BindView(R.id.tv_play_type)
    TextView mTvPlayType;
    @BindView(R.id.iv_delete_card_one_bg)
    ImageView mIvDeleteOne;
    @BindView(R.id.iv_delete_card_two_bg)
    ImageView mIvDeleteTwo;

    /**
     * Game type name from the "type" extra, or "" when absent. initData compares it to fixed names
     * to hide rows, and submit uses it to decide whether a style is required and passes it to
     * analytics.
     */
    private String type;
    @Inject
    CommonModel commonModel;
    /**
     * Game id from the "id" extra, 0 when absent; every option-list request and the submit request
     * send it.
     */
    int gameid;
    private String imgBg;
    /**
     * Card id from the "AddCardId" extra, or "" when absent. A non-empty value shows the delete
     * button, and submit sends it as the card id unless addGameCard is 1.
     */
    private String cardId;
    /**
     * A value of 1 makes submit send an empty card id; any other value, including the default 0,
     * sends cardId instead.
     */
    private int addGameCard;
    /**
     * Server id of the loaded card, set only by getGame's response. The delete request sends it,
     * so it is still 0 if that response has not arrived.
     */
    int mId;


    private String jietu11 = "no";
    private String jietu12 = "no";
    private String jietu13 = "no";

    public String listqufu = "";// 区服集合
    public String listfengge = "";// 游戏风格集合
    /**
     * Kept in step with tvDuanwei: the rank popup and getGame set both together, and submit checks
     * the label for emptiness before sending this id as text.
     */
    public int listfenduan;// 段位
    public String listfenlu = "";// 分路集合
    public String listyingxiong = "";// 英雄集合

    /**
     * Written by the mode popup's callback alongside gmModeId. Submit declares a local of the same
     * name from tvChangwanmoshi's text, which is only logged; the request sends gmModeId.
     */
    public String gm_mode_ids = "";

    /**
     * Style choices are kept as two parallel lists: names in yxfgList for the row label and ids in
     * yxfgList1 for the request. The click callback caps each list at three entries, and
     * flList/flList1 and scjsList/scjsList1 follow the same scheme.
     */
    List yxfgList = new ArrayList<>();
    List yxfgList1 = new ArrayList<>();
    List flList1 = new ArrayList<>();
    List flList = new ArrayList<>();
    List scjsList = new ArrayList<>();
    List scjsList1 = new ArrayList<>();
    /**
     * Cleared by the delete icons, set from the server by getGame and from the upload result by
     * uploadHeadImage. Submit sends whatever value is current, so a screenshot whose upload has
     * not finished goes out with the previous value.
     */
    public String headString1 = "";//截图1
    public String headString2 = "";//截图2

    String gameType = "";

    /**
     * Local file paths from the picker for screenshot 1 (headImageList2 serves screenshot 2). Each
     * pick clears the list first, and only the first path is shown and uploaded.
     */
    private ArrayList<String> headImageList1 = new ArrayList<>();
    private ArrayList<String> headImageList2 = new ArrayList<>();


    /**
     * Hides the soft keyboard when a press begins outside the focused EditText. Every case then
     * passes the event to the normal dispatch unchanged, so views still receive the touch that
     * closed the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    hideKeyboard(ev,v,this);
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            default:
                return super.dispatchTouchEvent(ev);

        }
    }

    /**
     * Hides the soft keyboard when a touch lands outside the focused EditText. Bounds come from
     * getLocationOnScreen: a field at (40, 300) sized 200 by 50 spans x 40 to 240 and y 300 to
     * 350. Any exception is printed and swallowed, so touch dispatch carries on.
     */
    public static void hideKeyboard(MotionEvent event, View view, Activity activity) {
        try {
            if ((view instanceof EditText)) {
               int[] location = new int[]{0, 0};
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();
                //判断点击的点是否落在区域内
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getRawY() < top || event.getRawY() > bottom) {
                    //隐藏键盘
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
                    inputMethodManager.hideSoftInputFromWindow(token,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dagger builds the component from the app component plus a fresh CommonModule and injects
     * this activity, which is how commonModel gets its value for every request below.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_game_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Fetches the server areas for gameid each time the area row is tapped, with RxUtils showing
     * loading. Only a response with code 1 replaces the adapter data; any other code leaves the
     * previous grid content in place.
     */
    public void getQuFu() {
        RxUtils.loading(commonModel.getNewSkillAreaList(gameid, 1), this)
                .subscribe(new ErrorHandleSubscriber<GameQuFuBean>(mErrorHandler) {
                    @Override
                    public void onNext(GameQuFuBean gameQuFuBean) {
                        if (gameQuFuBean.getCode() == 1) {
                            gameQuFuAdpater.setData(gameQuFuBean.getData());
                        }
                    }
                });

    }

    /**
     * Loads play modes into the mode adapter. initData calls it once at its end, and the mode row
     * opens its popup without reloading. A code other than 1 sets no data.
     */
    public void getChangWanMoShi() {
        RxUtils.loading(commonModel.getSkillModeList(gameid), this)
                .subscribe(new ErrorHandleSubscriber<GameQuFuBean>(mErrorHandler) {
                    @Override
                    public void onNext(GameQuFuBean gameQuFuBean) {
                        if (gameQuFuBean.getCode() == 1) {
                            gameChangWanMoShiAdpater.setData(gameQuFuBean.getData());
                            if (gameQuFuBean.getData() != null) {
                                if (gameQuFuBean.getData().size() > 0) {
                                    if (addGameCard != 1) {
                                    }
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Sends the login token along with gameid and logs the whole response as JSON before checking
     * for code 1. It runs on every tap of the style row.
     */
    public void getYouXiFengGe() {
        RxUtils.loading(commonModel.getNewSkillStyleList(LoginSession.getToken2(), gameid), this)
                .subscribe(new ErrorHandleSubscriber<GameQuFuBean>(mErrorHandler) {
                    @Override
                    public void onNext(GameQuFuBean gameQuFuBean) {
                        Log.d("游戏风格", new Gson().toJson(gameQuFuBean));
                        if (gameQuFuBean.getCode() == 1) {
                            gameYouXiFengGeAdpater.setData(gameQuFuBean.getData());
                        }
                    }
                });

    }

    /**
     * Same pattern for rank levels: refetched on each tap of the rank row and applied only when
     * the code is 1.
     */
    public void getDuanWei() {
        RxUtils.loading(commonModel.getNewSkillLevelList(gameid), this)
                .subscribe(new ErrorHandleSubscriber<GameQuFuBean>(mErrorHandler) {
                    @Override
                    public void onNext(GameQuFuBean gameQuFuBean) {
                        if (gameQuFuBean.getCode() == 1) {
                            gameDuanWeiAdpater.setData(gameQuFuBean.getData());
                        }
                    }
                });

    }

    /**
     * Position options are refetched on each tap of the position row, and only a code of 1 updates
     * the grid.
     */
    public void getFenLu() {
        RxUtils.loading(commonModel.getNewSkillPositionList(gameid, 1), this)
                .subscribe(new ErrorHandleSubscriber<GameQuFuBean>(mErrorHandler) {
                    @Override
                    public void onNext(GameQuFuBean gameQuFuBean) {
                        if (gameQuFuBean.getCode() == 1) {
                            gameFenLuAdpater.setData(gameQuFuBean.getData());
                        }
                    }
                });

    }

    /**
     * Character options need the login token as well as gameid. The raw response is logged, and
     * only code 1 fills the grid.
     */
    public void getShanChangJueSe() {
        RxUtils.loading(commonModel.getNewSkillHeroList(LoginSession.getToken2(), gameid), this)
                .subscribe(new ErrorHandleSubscriber<GameQuFuBean>(mErrorHandler) {
                    @Override
                    public void onNext(GameQuFuBean gameQuFuBean) {
                        Log.d("擅长角色", new Gson().toJson(gameQuFuBean));
                        if (gameQuFuBean.getCode() == 1) {
                            gameShanChangJueSeAdpater.setData(gameQuFuBean.getData());
                        }
                    }
                });

    }

    /**
     * Loads an existing card for editing. It fills each row's label and the matching id field from
     * the response, so a row the user never touches is resubmitted with its saved value. onNext
     * dismisses the loading dialog at its end whatever the code.
     */
    public void getGame(String id) {
        showDialogLoading(R.string.uploading);
        RxUtils.loading(commonModel.getSkillInfoNew(LoginSession.getToken2(), id), this)
                .subscribe(new ErrorHandleSubscriber<GameUpdateBEan>(mErrorHandler) {
                    @Override
                    public void onNext(GameUpdateBEan bean) {
                        Log.d("游戏详情", new Gson().toJson(bean));
                        if (bean.getCode() == 1) {
                            if (bean.getData() != null) {
                                mId = bean.getData().getId();
                                String id1 = "";

                                if (bean.getData().getGm_area_text() != null) {
                                    if (bean.getData().getGm_area_text().size() > 0) {
                                        // Area names are joined with "/" in server order:
                                        // ["A","B","C"] gives "A/B/C". A null or empty list leaves
                                        // the label as it was.
                                        StringBuffer buffer = new StringBuffer();
                                        for (int i = 0; i < bean.getData().getGm_area_text().size(); i++) {
                                            if (i == bean.getData().getGm_area_text().size() - 1) {
                                                buffer.append(bean.getData().getGm_area_text().get(i));
                                            } else {
                                                buffer.append(bean.getData().getGm_area_text().get(i) + "/");
                                            }
                                        }
                                        tvQufu.setText(buffer.toString());
                                    }
                                }
                                // Assigned even when the name list is empty, so the saved area ids
                                // survive an untouched area row.
                                listqufu = bean.getData().getGm_area_ids();

                                //段位
                                tvDuanwei.setText(bean.getData().getSkill_level_name());
                                listfenduan = bean.getData().getSkill_level_id();

                                //玩法模式
                                if (bean.getData().getGmModeText() != null) {
                                    if (bean.getData().getGmModeText().size() > 0) {
                                        StringBuffer buffer = new StringBuffer();
                                        for (int i = 0; i < bean.getData().getGmModeText().size(); i++) {
                                            Log.d("游戏卡", "Gm_mode_text--- " + bean.getData().getGmModeText().get(i));
                                            if (i == bean.getData().getGmModeText().size() - 1) {
                                                buffer.append(bean.getData().getGmModeText().get(i));
                                            } else {
                                                buffer.append(bean.getData().getGmModeText().get(i) + "/");
                                            }
                                        }
                                        tvChangwanmoshi.setText(buffer.toString());
                                    }
                                }

                                Log.d("游戏卡", "Gm_mode_ids--- " + tvChangwanmoshi.getText().toString());

                                // The loaded mode ids go into gmModeId because that field, not
                                // gm_mode_ids, is what submit sends.
                                gmModeId = bean.getData().getGm_mode_ids();

                                //擅长角色
                                if (bean.getData().getGmHeroText() != null) {
                                    if (bean.getData().getGmHeroText().size() > 0) {
                                        StringBuffer buffer = new StringBuffer();
                                        for (int i = 0; i < bean.getData().getGmHeroText().size(); i++) {
                                            if (i == bean.getData().getGmHeroText().size() - 1) {
                                                buffer.append(bean.getData().getGmHeroText().get(i));
                                            } else {
                                                buffer.append(bean.getData().getGmHeroText().get(i) + "/");
                                            }
                                        }
                                        tvShanchangjuese.setText(buffer.toString());
                                    }
                                }
                                listyingxiong = bean.getData().getGm_hero_ids();

                                //游戏风格
                                List<String> gm_style_text = bean.getData().getGm_style_text();
                                if (gm_style_text != null && gm_style_text.size() > 0) {
                                    id1 = "";
                                    // Style names are joined with ",", but each non-last name is
                                    // put in front of the text built so far. For ["A","B","C"] the
                                    // text goes "A," then "B,A," then "B,A,C". The popup callbacks
                                    // and save buttons build their strings the same way.
                                    for (int i = 0; i < gm_style_text.size(); i++) {
                                        if (i == gm_style_text.size() - 1) {
                                            id1 = id1 + gm_style_text.get(i);
                                        } else {
                                            id1 = gm_style_text.get(i) + "," + id1;
                                        }
                                    }
                                    tvYouxifengge.setText(id1);
                                }
                                listfengge = bean.getData().getGm_style_ids();

                                //分路
                                List<String> gm_position_text = bean.getData().getGm_position_text();
                                // Positions use the same prepend join as styles: ["X","Y"] shows
                                // "X,Y", while three names X, Y, Z show "Y,X,Z".
                                if (gm_position_text != null && gm_position_text.size() > 0) {
                                    id1 = "";
                                    for (int i = 0; i < gm_position_text.size(); i++) {
                                        if (i == gm_position_text.size() - 1) {
                                            id1 = id1 + gm_position_text.get(i);
                                        } else {
                                            id1 = gm_position_text.get(i) + "," + id1;
                                        }
                                    }
                                    tvFenlu.setText(id1);
                                }
                                listfenlu = bean.getData().getGm_position_ids();

                                //游戏昵称
                                tvYouxinicheng.setText(bean.getData().getGame_nickname());

                                //截图1
                                if (!TextUtils.isEmpty(bean.getData().getImage())) {
                                    // Server screenshot URLs load as ARGB_8888 bitmaps with the
                                    // empty placeholder; an empty URL leaves the view untouched.
                                    GlideArms.with(GameAddActivity.this)
                                            .asBitmap()
                                            .format(DecodeFormat.PREFER_ARGB_8888)
                                            .load(bean.getData().getImage())
                                            .placeholder(R.mipmap.empty)
                                            .into(jietu1);
                                }


                                //截图2
                                if (!TextUtils.isEmpty(bean.getData().getImage_2())) {
                                    GlideArms.with(GameAddActivity.this)
                                            .asBitmap()
                                            .format(DecodeFormat.PREFER_ARGB_8888)
                                            .load(bean.getData().getImage_2())
                                            .placeholder(R.mipmap.empty)
                                            .into(jietu2);
                                }


                                // A delete icon appears only for a screenshot the server returned.
                                // While it shows, tapping the screenshot box does nothing, so the
                                // user must delete before picking another.
                                if (!TextUtils.isEmpty(bean.getData().getImage())) {
                                    mIvDeleteOne.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(bean.getData().getImage_2())) {
                                    mIvDeleteTwo.setVisibility(View.VISIBLE);
                                }

                                // The server values are kept as returned, null included, and sent
                                // back on submit unless deleted or replaced.
                                headString1 = bean.getData().getImage();
                                headString2 = bean.getData().getImage_2();
                            }
                        }
                        disDialogLoding();
                    }
                });

    }

    /**
     * Reads every intent extra, starts the optional card load, hides rows by game type, builds the
     * six popup adapters and loads the mode list.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Only the way "update" loads a card, using the "ids" extra (0 when absent) as its id. The
        // request runs in the background while the rest of this method sets up views and adapters.
        if (getIntent().getStringExtra("way") != null) {
            if (getIntent().getStringExtra("way").equals("update")) {
                Log.d("游戏详情", "" + getIntent().getIntExtra("ids", 0));
                getGame("" + getIntent().getIntExtra("ids", 0));
            }
        }
        // gameType is the "gameType" extra of an edited card, else the "ids" extra as text ("0"
        // when absent), and only gates the area check on submit.
        gameType = getIntent().getStringExtra("gameType") != null ? getIntent().getStringExtra("gameType") : "" + getIntent().getIntExtra("ids", 0);

        if (getIntent().getStringExtra("AddCardId") != null) {
            cardId = getIntent().getStringExtra("AddCardId");
        } else {
            cardId = "";
        }
        if (getIntent().getStringExtra("imgBg") != null) {
            imgBg = getIntent().getStringExtra("imgBg");
        } else {
            imgBg = "";
        }
        Glide.with(this).load(imgBg).into(gameBg);
        gameid = getIntent().getIntExtra("id", 0);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        } else {
            type = "";
        }

        addGameCard = getIntent().getIntExtra("addGameCard", 0);
        // The delete button shows only when the intent carried a card id; the delete request
        // itself sends mId from getGame.
        if (cardId != null && !TextUtils.isEmpty(cardId)) {
            gameDel.setVisibility(View.VISIBLE);
        } else {
            gameDel.setVisibility(View.GONE);
        }

        // Each recognised type name hides a fixed set of rows before any data loads; a type
        // matching none of the six names keeps every row visible. Hidden rows still send their id
        // fields, which keep their defaults unless getGame filled them.
        if (type.equals("王者荣耀")) {
            shanchangjueseBox.setVisibility(View.GONE);
            changwanmoshiBox.setVisibility(View.GONE);
        } else if (type.equals("和平精英")) {
            shanchangjueseBox.setVisibility(View.GONE);
            changwanmoshiBox.setVisibility(View.GONE);
        } else if (type.equals("英雄联盟手游")) {
            shanchangjueseBox.setVisibility(View.GONE);
            changwanmoshiBox.setVisibility(View.GONE);
            youxifenggeBox.setVisibility(View.GONE);
        } else if (type.equals("永劫无间")) {
            shanchangjueseBox.setVisibility(View.GONE);
            changwanmoshiBox.setVisibility(View.GONE);
            youxifenggeBox.setVisibility(View.GONE);
            qufuBox.setVisibility(View.GONE);
            fenluBox.setVisibility(View.GONE);
        } else if (type.equals("英雄联盟")) {
            qufuBox.setVisibility(View.GONE);
            youxifenggeBox.setVisibility(View.GONE);
            shanchangjueseBox.setVisibility(View.GONE);
            mTvPlayType.setVisibility(View.GONE);
        } else if (type.equals("绝地求生")) {
            shanchangjueseBox.setVisibility(View.GONE);
            changwanmoshiBox.setVisibility(View.GONE);
        }

        // Every popup grid uses two columns. Each adapter gets the application context and a
        // callback that writes the selection into this activity's fields.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        qufuPopBoxList.setLayoutManager(gridLayoutManager);
        // Area is a single choice: a tap stores that option's id as listqufu, shows its name and
        // closes the popup at once, with no save step.
        gameQuFuAdpater = new GameAreaAdapter(getApplicationContext(), new GameAreaAdapter.GameAreaClickListener() {
            @Override
            public void OnBpItemClickListener(GameQuFuBean.DataBean dataBean, String id, boolean isCheck) {
                qufuPopBox.setVisibility(View.GONE);
                listqufu = dataBean.getId() + "";
                tvQufu.setText(dataBean.getName());
            }
        });
        qufuPopBoxList.setAdapter(gameQuFuAdpater);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getApplicationContext(), 2);
        changwanmoshiPopBoxList.setLayoutManager(gridLayoutManager1);
        // Mode is also a single choice: the tap stores the id in both gm_mode_ids and gmModeId,
        // shows the name and closes the popup.
        gameChangWanMoShiAdpater = new GameBoxAdapter2(getApplicationContext(), new GameBoxAdapter2.OnBoxClickListener() {
            @Override
            public void OnBpItemClickListener(GameQuFuBean.DataBean dataBean, String id, boolean isCheck) {
                changwanmoshiPopBox.setVisibility(View.GONE);
                gm_mode_ids = dataBean.getId() + "";
                tvChangwanmoshi.setText(dataBean.getName());
                gmModeId = dataBean.getId() + "";

            }
        });
        changwanmoshiPopBoxList.setAdapter(gameChangWanMoShiAdpater);


        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getApplicationContext(), 2);
        youxifenggePopBoxList.setLayoutManager(gridLayoutManager3);
        gameYouXiFengGeAdpater = new GameBoxDoubleSelectAdapter(getApplicationContext(), new GameBoxDoubleSelectAdapter.OnBoxDoubleClickListener() {
            @Override
            public void OnBpItemClickListener(GameQuFuBean.DataBean dataBean, String id, boolean isCheck) {

                // Toggles the tapped name: a name already present is removed and a new one is
                // appended. When three are already held, the oldest (index 0) is dropped first.
                // With [A,B,C], picking D gives [B,C,D]; picking B instead gives [A,C].
                if (yxfgList.size() < 3) {
                    if (yxfgList.contains(dataBean.getName())) {
                        yxfgList.remove(yxfgList.indexOf(dataBean.getName()));
                    } else {
                        yxfgList.add(dataBean.getName());
                    }
                } else {
                    if (yxfgList.contains(dataBean.getName())) {
                        yxfgList.remove(yxfgList.indexOf(dataBean.getName()));
                    } else {
                        yxfgList.remove(0);
                        yxfgList.add(dataBean.getName());
                    }
                }


                // The id list applies the same rule on its own, so it stays aligned with the name
                // list only while each name maps to exactly one id.
                if (yxfgList1.size() < 3) {
                    if (yxfgList1.contains(dataBean.getId())) {
                        yxfgList1.remove(yxfgList1.indexOf(dataBean.getId()));
                    } else {
                        yxfgList1.add(dataBean.getId());
                    }
                } else {
                    if (yxfgList1.contains(dataBean.getId())) {
                        yxfgList1.remove(yxfgList1.indexOf(dataBean.getId()));
                    } else {
                        yxfgList1.remove(0);
                        yxfgList1.add(dataBean.getId());
                    }
                }

                // listfengge is rebuilt after every tap with the prepend join: ids [4,7,9] give
                // "7,4,9". When the last id is deselected the size check fails, and listfengge
                // keeps its earlier value.
                if (yxfgList1.size() > 0) {
                    String id1 = "";
                    for (int i = 0; i < yxfgList1.size(); i++) {
                        if (i == yxfgList1.size() - 1) {
                            id1 = id1 + yxfgList1.get(i);
                        } else {
                            id1 = yxfgList1.get(i) + "," + id1;
                        }
                    }
                    listfengge = id1;
                }
            }
        });
        youxifenggePopBoxList.setAdapter(gameYouXiFengGeAdpater);


        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getApplicationContext(), 2);
        duanweiPopBoxList.setLayoutManager(gridLayoutManager2);
        // Rank is a single choice: the tap stores the id in listfenduan as an int, shows the name
        // and closes the popup.
        gameDuanWeiAdpater = new GameBoxAdapter(getApplicationContext(), new GameBoxAdapter.OnBoxClickListener() {
            @Override
            public void OnBpItemClickListener(GameQuFuBean.DataBean dataBean, String id, boolean isCheck) {
                tvDuanwei.setText(dataBean.getName());
                listfenduan = dataBean.getId();
                duanweiPopBox.setVisibility(View.GONE);

            }
        });
        duanweiPopBoxList.setAdapter(gameDuanWeiAdpater);


        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(getApplicationContext(), 2);
        fenluPopBoxList.setLayoutManager(gridLayoutManager4);
        // Positions follow the same three-item toggle and prepend join as styles and write
        // listfenlu. For example, ids [2,5] give "2,5", and deselecting all of them leaves
        // listfenlu unchanged.
        gameFenLuAdpater = new GameBoxLimitAdapter(getApplicationContext(), new GameBoxLimitAdapter.OnBoxLimitClickListener() {
            @Override
            public void OnBpItemClickListener(GameQuFuBean.DataBean dataBean, String id, boolean isCheck) {
                String id1 = "";
                if (flList.size() < 3) {
                    if (flList.contains(dataBean.getName())) {
                        flList.remove(flList.indexOf(dataBean.getName()));
                    } else {
                        flList.add(dataBean.getName());
                    }
                } else {
                    if (flList.contains(dataBean.getName())) {
                        flList.remove(flList.indexOf(dataBean.getName()));
                    } else {
                        flList.remove(0);
                        flList.add(dataBean.getName());
                    }
                }

                if (flList1.size() < 3) {
                    if (flList1.contains(dataBean.getId())) {
                        flList1.remove(flList1.indexOf(dataBean.getId()));
                    } else {
                        flList1.add(dataBean.getId());
                    }
                } else {
                    if (flList1.contains(dataBean.getId())) {
                        flList1.remove(flList1.indexOf(dataBean.getId()));
                    } else {
                        flList1.remove(0);
                        flList1.add(dataBean.getId());
                    }
                }

                if (flList1.size() > 0) {
                    id1 = "";
                    for (int i = 0; i < flList1.size(); i++) {
                        if (i == flList1.size() - 1) {
                            id1 = id1 + flList1.get(i);
                        } else {
                            id1 = flList1.get(i) + "," + id1;
                        }
                    }
                    listfenlu = id1;
                }
            }
        });
        fenluPopBoxList.setAdapter(gameFenLuAdpater);


        GridLayoutManager gridLayoutManager5 = new GridLayoutManager(getApplicationContext(), 2);
        shanchangjuesePopBoxList.setLayoutManager(gridLayoutManager5);
        // Characters use the same scheme again, rewriting listyingxiong from scjsList1 after each
        // tap.
        gameShanChangJueSeAdpater = new GameBoxToggleAdapter(getApplicationContext(), new GameBoxToggleAdapter.OnBoxToggleClickListener() {
            @Override
            public void OnBpItemClickListener(GameQuFuBean.DataBean dataBean, String id, boolean isCheck) {
                String id1 = "";
                if (scjsList.size() < 3) {
                    if (scjsList.contains(dataBean.getName())) {
                        scjsList.remove(scjsList.indexOf(dataBean.getName()));
                    } else {
                        scjsList.add(dataBean.getName());
                    }
                } else {
                    if (scjsList.contains(dataBean.getName())) {
                        scjsList.remove(scjsList.indexOf(dataBean.getName()));
                    } else {
                        scjsList.remove(0);
                        scjsList.add(dataBean.getName());
                    }
                }

                if (scjsList1.size() < 3) {
                    if (scjsList1.contains(dataBean.getId())) {
                        scjsList1.remove(scjsList1.indexOf(dataBean.getId()));
                    } else {
                        scjsList1.add(dataBean.getId());
                    }
                } else {
                    if (scjsList1.contains(dataBean.getId())) {
                        scjsList1.remove(scjsList1.indexOf(dataBean.getId()));
                    } else {
                        scjsList1.remove(0);
                        scjsList1.add(dataBean.getId());
                    }
                }

                if (scjsList1.size() > 0) {
                    id1 = "";
                    for (int i = 0; i < scjsList1.size(); i++) {
                        if (i == scjsList1.size() - 1) {
                            id1 = id1 + scjsList1.get(i);
                        } else {
                            id1 = scjsList1.get(i) + "," + id1;
                        }
                    }
                    listyingxiong = id1;
                }
            }
        });
        shanchangjuesePopBoxList.setAdapter(gameShanChangJueSeAdpater);


        // Only the mode list is loaded during setup; the other lists are fetched when their rows
        // are tapped.
        getChangWanMoShi();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker can return without data; this early return keeps the extra lookups below from
        // running on a null intent.
        if (data == null) {
            return;
        }
        //图片选择器返回的结果码
        if (resultCode == 1004) {
            //添加图片返回
            if (requestCode == REQUEST_CODE_SELECT) {
                // The picker returns its selection as a serializable list under
                // "extra_result_items". showPop limits it to one image, and only the first path is
                // displayed and uploaded.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) {
                    return;
                } else {
                    headImageList1.clear();
                    for (int i = 0; i <images.size(); i++) {
                        headImageList1.add(images.get(i).path);
                    }
                    if (headImageList1.size()>0){
                        Log.d("onActivityResult", "截图1显示的图片url----" +headImageList1.get(0));
                        GlideArms.with(this).load(headImageList1.get(0))
                                .placeholder(R.mipmap.empty)
                                .into(jietu1);
                        jietu1.setVisibility(View.VISIBLE);
                        mIvDeleteOne.setVisibility(View.VISIBLE);
                        Log.d("onActivityResult", "截图1上传的图片url----" +headImageList1.get(0));
                        // The upload starts as soon as the file is picked; headString1 keeps its
                        // old value until the upload succeeds.
                        uploadHeadImage(headImageList1.get(0),1);
                    }

                }
            } else if (requestCode == REQUEST_CODE_SELECT1) {
                // Same flow for screenshot 2: a null list is logged and the method returns.
                // Otherwise the path is shown as an ARGB_8888 bitmap, the delete icon is revealed
                // and upload type 2 starts.
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) {
                    Log.d("onActivityResult", "截图2: requestCode----" +requestCode +";图片为空");
                    return;
                } else {
                    headImageList2.clear();
                    for (int i = 0; i <images.size(); i++) {
                        headImageList2.add(images.get(i).path);
                    }
                    if (headImageList2.size()>0){
                        Log.d("onActivityResult", "截图2显示的图片url----" +headImageList2.get(0));
                        GlideArms.with(this)
                                .asBitmap()
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .load(headImageList2.get(0))
                                .placeholder(R.mipmap.empty)
                                .into(jietu2);
                        Log.d("onActivityResult", "截图2上传的图片url----" +headImageList2.get(0));
                        mIvDeleteTwo.setVisibility(View.VISIBLE);
                        jietu2.setVisibility(View.VISIBLE);
                        uploadHeadImage(headImageList2.get(0),2);
                    }
                }
            }  else {
                // Any other request code that comes back with result 1004 is only logged.
                Log.d("onActivityResult", "其他: requestCode----" +requestCode);
            }
        }
    }

    @OnClick({
            R.id.qufu_box,
            R.id.youxifengge_pop_box_cancel,
            R.id.youxifengge_pop_box,
            R.id.qufu_pop_box_cancel,
            R.id.qufu_pop_box,
            R.id.changwanmoshi_box,
            R.id.shanchangjuese_box,
            R.id.duanwei_box,
            R.id.youxifengge_box,
            R.id.duanwei_pop_box_cancel,
            R.id.duanwei_pop_box,
            R.id.fenlu_pop_box_cancel,
            R.id.fenlu_pop_box,
            R.id.youxifengge_pop_box_save,
            R.id.fenlu_pop_box_save,
            R.id.shanchangjuese_pop_box_cancel,
            R.id.shanchangjuese_pop_box_save,
            R.id.shanchangjuese_pop_box,
            R.id.fenlu_box,
            R.id.youxinicheng_box,
            R.id.youxinicheng_pop_box_cancel,
            R.id.youxinicheng_pop_box_save,
            R.id.youxinicheng_close,
            R.id.youxinicheng_pop_box,
            R.id.jietu_box1,
            R.id.jietu_box2,
            R.id.jietu3_box,
            R.id.submit,
            R.id.changwanmoshi_pop_box_cancel,
            R.id.changwanmoshi_pop_box,
            R.id.game_del,
            R.id.iv_delete_card_one_bg,
            R.id.iv_delete_card_two_bg})

    public void onClick(View view) {
        // One handler serves every view listed above. Popup rows toggle visibility, some rows also
        // start a fresh list request, and the submit, delete and screenshot cases start network or
        // picker work.
        switch (view.getId()) {
            case R.id.changwanmoshi_box:
                changwanmoshiPopBox.setVisibility(View.VISIBLE);
                break;
            case R.id.changwanmoshi_pop_box_cancel:
                changwanmoshiPopBox.setVisibility(View.GONE);
                break;

            // The area request starts and the popup shows at once, so the previous grid content
            // stays visible until the response arrives.
            case R.id.qufu_box:
                getQuFu();
                qufuPopBox.setVisibility(View.VISIBLE);
                break;
            case R.id.qufu_pop_box_cancel:
                qufuPopBox.setVisibility(View.GONE);
                break;

            // Clears the nickname input and hides the keyboard but leaves the popup open.
            case R.id.youxinicheng_close:
                etYouxinicheng.setText("");
                DeviceUtils.hideSoftKeyboard(this,youxinichengPopBox);
                break;
            case R.id.youxifengge_box:
                getYouXiFengGe();
                youxifenggePopBox.setVisibility(View.VISIBLE);
                break;
            case R.id.youxinicheng_box:
                youxinichengPopBox.setVisibility(View.VISIBLE);
                break;
            case R.id.youxinicheng_pop_box_cancel:
                youxinichengPopBox.setVisibility(View.GONE);
                DeviceUtils.hideSoftKeyboard(this,youxinichengPopBox);
                break;
            // Copies the typed nickname to the row label. Submit reads the label, so cancelling
            // keeps the earlier nickname.
            case R.id.youxinicheng_pop_box_save:
                tvYouxinicheng.setText(etYouxinicheng.getText().toString());
                youxinichengPopBox.setVisibility(View.GONE);
                DeviceUtils.hideSoftKeyboard(this,youxinichengPopBox);
                break;
            case R.id.youxifengge_pop_box_cancel:
                youxifenggePopBox.setVisibility(View.GONE);
                break;
            // Builds the style label from yxfgList with "/" in the same prepend order: [A,B,C]
            // shows "B/A/C". An empty list keeps the old label; listfengge was already updated by
            // the taps themselves.
            case R.id.youxifengge_pop_box_save:
                if (yxfgList.size() > 0) {
                    String id = "";
                    for (int i = 0; i < yxfgList.size(); i++) {
                        if (i == yxfgList.size() - 1) {
                            id = id + yxfgList.get(i);
                        } else {
                            id = yxfgList.get(i) + "/" + id;
                        }
                    }

                    tvYouxifengge.setText(id);
                }
                youxifenggePopBox.setVisibility(View.GONE);
                break;

            case R.id.duanwei_box:
                getDuanWei();
                duanweiPopBox.setVisibility(View.VISIBLE);
                break;

            case R.id.jietu3_box:

                // Opens the system image chooser with request code 3. onActivityResult acts only
                // on result code 1004 combined with request code 100 or 101.
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 3);

                break;

            case R.id.duanwei_pop_box_cancel:
                duanweiPopBox.setVisibility(View.GONE);
                break;

            case R.id.fenlu_box:
                getFenLu();
                fenluPopBox.setVisibility(View.VISIBLE);
                break;
            case R.id.fenlu_pop_box_cancel:
                fenluPopBox.setVisibility(View.GONE);
                break;
            case R.id.fenlu_pop_box_save:
                if (flList.size() > 0) {
                    String id = "";
                    for (int i = 0; i < flList.size(); i++) {
                        if (i == flList.size() - 1) {
                            id = id + flList.get(i);
                        } else {
                            id = flList.get(i) + "/" + id;
                        }
                    }

                    tvFenlu.setText(id);
                }
                fenluPopBox.setVisibility(View.GONE);
                break;
            case R.id.shanchangjuese_box:
                getShanChangJueSe();
                shanchangjuesePopBox.setVisibility(View.VISIBLE);
                break;
            case R.id.shanchangjuese_pop_box_cancel:
                shanchangjuesePopBox.setVisibility(View.GONE);
                break;
            case R.id.shanchangjuese_pop_box_save:

                if (scjsList.size() > 0) {
                    String id = "";
                    for (int i = 0; i < scjsList.size(); i++) {
                        if (i == scjsList.size() - 1) {
                            id = id + scjsList.get(i);
                        } else {
                            id = scjsList.get(i) + "/" + id;
                        }
                    }

                    tvShanchangjuese.setText(id);
                }

                shanchangjuesePopBox.setVisibility(View.GONE);
                break;
            case R.id.game_del:
                // Deletes the card by mId and closes the screen on any response, without checking
                // the response code and without setting a result.
                RxUtils.loading(commonModel.skillApplyDel(LoginSession.getToken2(), mId), this)
                        .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                Log.d("添加游戏卡", new Gson().toJson(baseBean));
                                GameAddActivity.this.finish();
                            }
                        });
                break;
            // Hiding the view and icon and clearing headString1 drops screenshot 1: submit then
            // sends an empty string, and the box becomes tappable again because the icon no longer
            // shows.
            case R.id.iv_delete_card_one_bg:
                jietu1.setVisibility(View.GONE);
                mIvDeleteOne.setVisibility(View.GONE);
                headString1="";
                //删除截图1
                break;
            case R.id.iv_delete_card_two_bg:
                jietu2.setVisibility(View.GONE);
                mIvDeleteTwo.setVisibility(View.GONE);
                headString2="";
                //删除截图2
                break;

            case R.id.submit:
                Log.d("区分", "请选择区服----: " + gameType);
                // Area is required only when gameType (the game's type as text) is "1", "2", "3"
                // or "6"; other games pass with an empty area. The checks run in this order and
                // stop at the first missing field.
                if (TextUtils.isEmpty(tvQufu.getText())&&(gameType.equals("2") || gameType.equals("3")||gameType.equals("1")||gameType.equals("6"))) {
                    ArmsUtils.snackbarText("请选择区服");
                } else if (TextUtils.isEmpty(tvDuanwei.getText())) {
                    ArmsUtils.snackbarText("请选择段位");
                } else if ((type.equals("王者荣耀") || type.equals("和平精英") || type.equals("绝地求生"))
                        && TextUtils.isEmpty(tvYouxifengge.getText())) {
                    ArmsUtils.snackbarText("请选择游戏风格");
                } else {
                    // This local holds the mode label text and hides the field of the same name.
                    // It only appears in the log; the request sends gmModeId.
                    String gm_mode_ids = tvChangwanmoshi.getText().toString();
                    String submitId;
                    // With addGameCard equal to 1 the card id sent is empty; otherwise it is
                    // cardId, which initData sets to "" when the extra is absent.
                    if (addGameCard == 1) {
                        submitId = "";
                    } else {
                        submitId = cardId;
                    }
                    // The loading dialog shown here is dismissed in onNext or onError of the
                    // request below.
                    showDialogLoading(R.string.uploading);
                    Log.d("游戏卡片", "onClick:img--- " + headString1+";img2---"+headString2+";gm_mode_ids----"+gm_mode_ids+";submitId---->"+submitId);
                    Log.d("游戏卡片", "onClick:区服集合--- " + listqufu+";gmModeId---"+gmModeId+";listfenduan----"+listfenduan+";listfengge----"+listfengge);
                    Log.d("游戏卡片", "onClick:skill_id--- " + gameid+";listyingxiong---"+listyingxiong+";昵称----"+tvYouxinicheng.getText().toString());

                    // The analytics call takes the rank label text and the nickname from the input
                    // field, while the request below takes the nickname from the row label.
                    ThinkingDataUtils.thinkingDataTrackByAddNewGame(type,listqufu,tvDuanwei.getText().toString(),etYouxinicheng.getText().toString(),listfengge);
                    // Every id field goes out as currently held, so a list the user never touched
                    // and getGame did not fill is sent as an empty string.
                    RxUtils.loading(commonModel.actionApplySkillNew("" + gameid,
                            tvYouxinicheng.getText().toString(),listqufu,
                            "" + listfenduan, listfengge,
                            listfenlu, listyingxiong, headString1, headString2,gmModeId,submitId), GameAddActivity.this)
                            .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                                // After the base handler processes the error, the dialog is
                                // dismissed and the screen still sets RESULT_OK and finishes, so
                                // the caller sees the same result code as on success.
                                @Override
                                public void onError(@NotNull Throwable t) {
                                    super.onError(t);
                                    Log.i("Throwable", "" + t.getMessage());
                                    disDialogLoding();
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    GameAddActivity.this.finish();
                                }

                                @Override
                                public void onNext(@NotNull BaseBean baseBean) {
                                    // A response without data dismisses the dialog and returns.
                                    // Only a response carrying data closes the screen.
                                    if (baseBean.getData() == null) {
                                        disDialogLoding();
                                        return;
                                    }
                                    // The encrypted payload is decrypted with AESHelper and
                                    // wrapped as {"code":1,"data":...} so JsonUtil can parse it as
                                    // a BaseEntity. The entity is only logged before RESULT_OK is
                                    // set and the screen closes.
                                    BaseEntity entity = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", BaseEntity.class);
                                    disDialogLoding();
                                    Log.d("添加游戏卡", new Gson().toJson(entity));
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    GameAddActivity.this.finish();
                                }
                            });
                }


                break;
            case R.id.jietu_box1:
                // A visible delete icon means a screenshot is already set, so the tap is ignored
                // until it is deleted.
                if (mIvDeleteOne.isShown()){
                    return;
                }
                showPop(REQUEST_CODE_SELECT);
                break;
            case R.id.jietu_box2:
                if (mIvDeleteTwo.isShown()){
                    return;
                }
                showPop(REQUEST_CODE_SELECT1);
                break;
            default:
                break;

        }
    }

    /**
     * Request codes for screenshots 1 and 2; onActivityResult matches on them to choose the view,
     * path list and upload type for a picked image.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_SELECT1 = 101;


    /**
     * Opens the single-image picker for the given request code after the storage and permission
     * checks. Unusable storage shows a toast and a refused permission returns silently. Granted
     * permissions launch the picker at once; otherwise the permission dialog launches it once the
     * user allows.
     */
    private void showPop(int requestCode) {
        if (SdcardTools.sdcard()) {
            String[] premission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            AppPermissionBean bean = new AppPermissionBean("相机权限和存储使用说明","用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", premission);
            AppPermissionDialogManager manager = new AppPermissionDialogManager(this, bean);
            // This runs before isGranted, so a refused permission ends here and no dialog is
            // shown.
            if (manager.isAnyPermissionRefused(bean)) {
                return;
            }
            if (manager.isGranted()) {
                //配置图片选择器
                com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(1);
                // The picker is configured through its shared instance right before each launch:
                // one image, single mode, no crop, rectangle style.
                com.lzy.imagepicker.ImagePicker.getInstance().setMultiMode(false);
                com.lzy.imagepicker.ImagePicker.getInstance().setCrop(false);
                com.lzy.imagepicker.ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                Intent intent = new Intent(GameAddActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, requestCode);
            } else {
                // When the "ModifyDataActivityHeaderPhoto" preference reads true, the method
                // returns without showing a dialog or opening the picker; the default is false.
                boolean isShowHeaderAlert = (boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderPhoto", false);
                if (isShowHeaderAlert) {
                    return;
                }
                manager.showSystemPermissionsDialog();
                // The callback configures and launches the picker exactly as the granted branch
                // does, using the request code captured from showPop.
                manager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                    @Override
                    public void OnAllowPermission() {
                        //配置图片选择器
                        com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(1);
                        com.lzy.imagepicker.ImagePicker.getInstance().setMultiMode(false);
                        com.lzy.imagepicker.ImagePicker.getInstance().setCrop(false);
                        com.lzy.imagepicker.ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                        Intent intent = new Intent(GameAddActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, requestCode);
                        SharedPreferencesUtils.getParam(GameAddActivity.this, "ModifyDataActivityHeaderPhoto", true);
                    }
                });
            }
        } else {
            Toast.makeText(this, "sd卡不可用", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Mode ids sent on submit. getGame and the mode popup set them; the field has no initializer,
     * so it is null until one of them runs.
     */
    private String gmModeId;
    /**
     * Holds the chooser intent built by the jietu3_box case.
     */
    private Intent intent;

    /**
     * Uploads one local file through UploadUtils. On success the first returned URL goes to
     * headString1 for type 1 or headString2 for type 2; any other type stores nothing. The
     * callback reads url.get(0), so it expects at least one URL.
     */
    public void uploadHeadImage(String result, int type) {
        UploadUtils uploadUtils = new UploadUtils(new UploadUtils.UploadSuccess() {
            @Override
            public void success(ArrayList<String> url) {
                if (type == 1) {
                    Log.d("onActivityResult ", "onSuccess截图1上传--url---->" + url.get(0));
                    headString1=url.get(0);
                    Log.d("onActivityResult", "onSuccess截图1上传成功的--headString1---->" + url.get(0));
                } else if (type == 2) {
                    Log.d("onActivityResult", "onSuccess截图2上传--url---->" + url.get(0));
                    headString2=url.get(0);
                    Log.d("onActivityResult", "onSuccess截图2上传成功的--headString1---->" + url.get(0));
                }
                disDialogLoding();
                dialog.dismiss();
            }

            @Override
            public void error() {
                disDialogLoding();
                Log.d("onActivityResult", "onFail截图1上传失败---->");

            }

            @Override
            public void voiceSuccess(String voiceUrl) {

            }
        }, this);
        // The path is wrapped in a single ImageItem because uploadImage takes a list of items.
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.path =result;
        imageItems.add(item);
        uploadUtils.uploadImage(imageItems);
    }

}
