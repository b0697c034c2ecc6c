/*
 * Lets the signed-in user edit their profile: nickname, signature, birthday, region, height, head
 * image, up to eight cover images, two sets of labels and a recorded voice clip. On start it
 * fetches the label catalogue and the current profile from the server, and parses a province JSON
 * asset on a worker thread for the region picker. Edits are staged in views and fields until the
 * "保存" title button runs the save chain. That chain validates, uploads a changed head image, then
 * any local cover images, then fills the eight-slot imgList and calls setUserInfo. Upload
 * callbacks hand back to the main thread through handler message 5, which calls update(). The
 * voice clip's path comes from RecordAudioActivity through an EventBus FirstEvent.
 */
package com.um.qianqian.activity.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.um.qianqian.R;
import com.um.qianqian.activity.mine.RecordAudioActivity;
import com.um.qianqian.adapter.PicturePickerAdapter;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.JsonBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.bean.UserBean;
import com.um.qianqian.bean.UserlabelsBean;
import com.um.qianqian.bean.XuanzeLabelBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.PermissionDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.GetJsonDataUtil;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.LoginCommonUtils;
import com.um.qianqian.utils.MediaManager;
import com.um.qianqian.utils.ModifyPhotoWindow;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.RandomColorUtils;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.SpaceFilter;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.UploadUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.um.qianqian.view.SearchView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Save progress lives in instance fields, not parameters. headString, imgList, the two label id
 * strings and audioStr are written by earlier steps and callbacks and read later by update(), so
 * each must hold its final value before message 5 is handled.
 */
public class ModifyDataActivity extends MyBaseArmActivity {

    /**
     * Filled by the Dagger component built in setupActivityComponent; the label, profile and save
     * requests in this class all go through it.
     */
    @Inject
    CommonModel commonModel;

    public static ModifyDataActivity modifydataactivity;
    @BindView(R.id.label_tip)
    TextView labelTip;
    /**
     * Shows ta_labels, the labels edited by the qw_box dialog (type 2); its ids end up in
     * lablerecyc.
     */
    @BindView(R.id.lable_recyc)
    TagFlowLayout lable_recyc;
    /**
     * Shows my_labels, the labels edited by the bq_box dialog (type 1); its ids end up in
     * lablerecyc1.
     */
    @BindView(R.id.lable_recyc1)
    TagFlowLayout lable_recyc1;
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.social_release_type)
    View socialReleaseType;
    @BindView(R.id.tv_release_voice)
    TextView socialReleaseVoice;

    @BindView(R.id.nick_num)
    TextView nickNum;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.qianming)
    TextView qianming1;
    @BindView(R.id.qw_tip)
    TextView qwTip;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_luzhi)
    TextView tv_luzhi;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.name_box)
    RelativeLayout nameBox;
    @BindView(R.id.sex_box)
    RelativeLayout sexBox;
    @BindView(R.id.qw_box)
    LinearLayout qwBox;
    @BindView(R.id.bq_box)
    LinearLayout bqBox;
    @BindView(R.id.qm_box)
    RelativeLayout qmBox;
    @BindView(R.id.nick_name_box)
    RelativeLayout nickNameBox;
    @BindView(R.id.name_cancel)
    TextView nameCancel;
    @BindView(R.id.name_ok)
    TextView nameOk;
    /**
     * The nickname editor. Its text, not the `name` TextView, is what the save button validates
     * and sends; initEdit limits it to 7 characters with a space filter.
     */
    @BindView(R.id.textSend)
    EditText textSend;
    @BindView(R.id.nick_name_close)
    ImageView nickNameClose;
    @BindView(R.id.qianming_box)
    RelativeLayout qianmingBox;
    @BindView(R.id.qianming_cancel)
    TextView qianmingCancel;
    @BindView(R.id.qianming_ok)
    TextView qianmingOk;
    @BindView(R.id.textqianming)
    EditText textqianming;
    @BindView(R.id.qianming_close)
    ImageView qianmingClose;
    /**
     * Trimmed text of textqianming, copied only when save is pressed and reported as the
     * "signature" user property after a successful save.
     */
    private String qianming = "";
    @BindView(R.id.head_recycylerview)
    RecyclerView headRecycylerview;
    @BindView(R.id.img_recycylerview1)
    RecyclerView imgRecycylerview;
    @BindView(R.id.textshengao)
    EditText textshengao;
    /**
     * Trimmed height text such as "170cm"; on save "cm" is stripped and the rest parsed into
     * `height`, while this string itself is sent to the server.
     */
    private String shengao = "";
    @BindView(R.id.birthday_btn)
    RelativeLayout birthdayBtn;
    @BindView(R.id.consteation_btn)
    RelativeLayout consteationBtn;
    @BindView(R.id.region_btn)
    RelativeLayout regionBtn;
    @BindView(R.id.scoorl)
    NestedScrollView scoorl;
    @BindView(R.id.dy_voice_play)
    ImageView dyVoicePlay;
    @BindView(R.id.dy_voice)
    LinearLayout mVoiceParent;
    @BindView(R.id.dy_voice_time)
    TextView dyVoiceTime;
    @BindView(R.id.reout_viewimg)
    RelativeLayout reout_viewimg;
    /**
     * The head image URL the server returned. On save, if the first entry of headImageList still
     * equals it, headString is cleared so no head upload happens.
     */
    private String headStringFan;
    /**
     * On save this holds either an empty string (keep the current head) or a local file path;
     * uploadHeadImage then replaces the path with the uploaded URL before setUserInfo receives it.
     */
    private String headString;
    private String youxiang = "";
    /**
     * Index 0 is read as the chosen head image when saving. getPerInfo adds the server URL, a
     * result for request 101 clears the list and adds the picked path, and a result for request
     * 200 appends.
     */
    private ArrayList<String> headImageList = new ArrayList<>();
    /**
     * One slot per img_1..img_8 parameter of setUserInfo. Unused slots must be empty strings,
     * because update() passes all eight positions.
     */
    private String[] imgList = new String[8];
    private boolean isPlay;
    /**
     * Created on the main thread during construction, so handleMessage runs there and update() can
     * touch views. It starts province parsing, records when parsing is done, and handles message
     * 5, the last step of the save chain.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // initData posts MSG_LOAD_DATA twice. The second message finds thread already
                    // set and does nothing, so the province file is parsed once per activity
                    // instance.
                    if (thread == null) { //如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // parseData sends this when the JSON cannot be read. initJsonData still finishes
                // and sends MSG_LOAD_SUCCESS afterwards, so the picker opens with whatever was
                // parsed, possibly nothing.
                case MSG_LOAD_FAILED:
                    break;
                // Sent by uploadImage(List) after slots are filled, and by uploadHeadImage when
                // there are no covers. It is handled after any messages already queued on the main
                // looper, then calls update().
                case 5:
                    update();
                    break;

            }
        }
    };
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set once this instance has finished parsing, so the picker never sees partly filled lists.
     */
    private boolean isLoaded = false;
    private static boolean isPlaying = false;
    /**
     * Cover image pick from showPop, or from permission result 2001; a result adds to
     * selImageList.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Head image pick from onTakePhotoClick and onChoosePhotoClick; onRequestPermissionsResult
     * uses the literal 101 for the same request. A result replaces the head shown in iv_head.
     */
    public static final int REQUEST_CODE_SELECT1 = 101;
    /**
     * Head pick started from the PhotoWindow of onAddPicClickListener2; a result appends to
     * headImageList and refreshes mHeadAdapter.
     */
    public static final int REQUEST_CODE_SELECT_TWO = 200;
    private ArrayList<ImageItem> tempList;
    private TopImageAdapter mImgAdapter;
    private PicturePickerAdapter mHeadAdapter;
    private ArrayList<String> mBannerList;
    /**
     * Cover beans carrying a url, an isNetwork flag and an index. Server or intent URLs are
     * network beans; onActivityResult appends picked local files with index equal to the list size
     * at that moment, so uploadImage(List) can restore their order by index.
     */
    private ArrayList<TopThreeImageBean> selImageList = new ArrayList<>();

    private String sexStr;
    /**
     * Passed to mImgAdapter.setMaxCount; matches the eight slots of imgList.
     */
    private int maxSelectNum = 8;
    private int headMaxSelectNum = 1;

    /**
     * The three picker levels are parallel. options2Items.get(p) holds the city names of province
     * p, and options3Items.get(p).get(c) holds the area names of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private TagFlowLayout gridViewOne;
    private TagFlowLayout gridViewTwo;
    private SearchView mSearchView;
    private String nowDate;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar seleteDate;
    private CountDownTimer countDownTimer;
    private int duration;
    private ArrayList<ImageItem> selImageList1 = new ArrayList<>();
    private int screenHeight;
    /**
     * 标签集
     */
    private List<UserlabelsBean.getall> namelist = new ArrayList<>();
    /**
     * Starts as the server's tall value and is overwritten on save only when the height field is
     * non-empty. It is used only for the "height" user property after a successful save.
     */
    private int height = 0;
    ArrayList<ImageItem> tempList1;
    /**
     * Tapping the add cell of the cover list goes straight to showPop, which checks permissions
     * and opens the single-image picker with request code 100.
     */
    private TopImageAdapter.OnAddPicClickListener onAddPicClickListener = new TopImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开相册
            showPop();
        }
    };
    /**
     * Add-picture handler for the head image adapter. It shows a PhotoWindow with camera and
     * gallery choices; both lead to request REQUEST_CODE_SELECT_TWO.
     */
    private PicturePickerAdapter.OnAddPicClickListener onAddPicClickListener2 = new PicturePickerAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开相册
            final PhotoWindow window = new PhotoWindow(ModifyDataActivity.this);
            window.showAtLocation(sexBox, Gravity.BOTTOM, 0, 0);
            window.getTake_photo().setOnClickListener(v -> showCameraPermissionAndPick(window, v));
            window.getChose_pic().setOnClickListener(v -> showGalleryPermissionAndPick(window, v));
            window.setOnDismissListener(() -> restoreWindowAlpha());
        }

        // The popup is dismissed first. Without an SD card only a toast is shown. If the
        // permission manager reports an earlier refusal, nothing more happens here. Otherwise the
        // camera picker opens at once, or after the system dialog's allow callback. ImagePicker
        // settings are not set on this path, so the shared ImagePicker instance keeps whatever
        // limit and crop settings were last set.
        private void showCameraPermissionAndPick(PhotoWindow window, View v) {
            window.dismiss();
            boolean sdcard = SdcardTools.sdcard();
            if (sdcard) {
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                AppPermissionBean bean = new AppPermissionBean("相机权限和存储使用说明", "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", permissions);
                AppPermissionDialogManager permissionCheck = new AppPermissionDialogManager(ModifyDataActivity.this, bean);
                boolean permissionDialogIsShow = permissionCheck.isAnyPermissionRefused(bean);//权限弹窗是否弹窗了
                if (permissionDialogIsShow) {
                    return;
                }
                if (permissionCheck.isGranted()) {//已经同意权限了
                    Intent intent = new Intent(ModifyDataActivity.this, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT_TWO);
                } else {
                    permissionCheck.showSystemPermissionsDialog();
                    permissionCheck.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                        @Override
                        public void OnAllowPermission() {
                            Intent intent = new Intent(ModifyDataActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT_TWO);
                        }
                    });
                }
            } else {
                Toast.makeText(ModifyDataActivity.this, "sd卡不可用", Toast.LENGTH_SHORT).show();
            }
        }

        // Same permission flow as the camera path, but storage permission only and no SD card
        // check. It configures the shared ImagePicker for one cropped image before each launch.
        private void showGalleryPermissionAndPick(PhotoWindow window, View v) {
            window.dismiss();
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            AppPermissionBean bean = new AppPermissionBean("相机权限和存储使用说明", "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", permissions);
            AppPermissionDialogManager permissionCheck = new AppPermissionDialogManager(ModifyDataActivity.this, bean);
            boolean permissionDialogIsShow = permissionCheck.isAnyPermissionRefused(bean);//权限弹窗是否弹窗了
            if (permissionDialogIsShow) {
                return;
            }
            if (permissionCheck.isGranted()) {//已经同意权限了
                ImagePicker.getInstance().setSelectLimit(1);
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setCrop(true);
                Intent intent = new Intent(ModifyDataActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT_TWO);//跳转到选择图片界面，多选后的图片回传在
            } else {
                permissionCheck.showSystemPermissionsDialog();
                permissionCheck.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                    @Override
                    public void OnAllowPermission() {
                        ImagePicker.getInstance().setSelectLimit(1);
                        ImagePicker.getInstance().setMultiMode(false);
                        ImagePicker.getInstance().setCrop(true);
                        Intent intent = new Intent(ModifyDataActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT_TWO);//跳转到选择图片界面，多选后的图片回传在

                    }
                });
            }

        }

        // Runs when the PhotoWindow closes and sets the activity window's alpha back to 1.0, fully
        // opaque.
        private void restoreWindowAlpha() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        }
    };


    /**
     * The base class inflates the layout id returned here.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_data;//返回当前界面要显示的布局id
    }


    PermissionDialog customPermissionsDialog;//自定义的系统授权弹窗


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler; the view fields stay null until this
        // call.
        ButterKnife.bind(this);
    }

    /**
     * EventBus is registered first so a recording result from RecordAudioActivity is delivered
     * here. The cover adapter must exist before the intent's image list is given to it. The two
     * server requests start last, once initEdit has set up the nickname filters; their results
     * arrive later and fill the views.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BuryingPointUtils.buryingPoint("F014");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (rightTitle != null) {
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setText("保存");
        }
        //录音
        RecordManager.getInstance().init(getApplication(), false);
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        // Stored screen height in pixels; this class does not read it back.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        mImgAdapter = new TopImageAdapter(this, onAddPicClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        mImgAdapter.setMaxCount(maxSelectNum);
        imgRecycylerview.setLayoutManager(manager);
        imgRecycylerview.setAdapter(mImgAdapter);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Voice length in seconds from the "editVoice" extra, 0 when absent. It drives the "N“"
        // label and the playback countdown until a new recording replaces it.
        voiceTime = getIntent().getIntExtra("editVoice", 0);
        // Cover URLs passed by the caller become network beans with indices 0, 1, 2 and so on, so
        // they keep their slot order when saving.
        mBannerList = getIntent().getStringArrayListExtra("editImgList");
        if (mBannerList != null && mBannerList.size() > 0) {
            List<TopThreeImageBean> list = new ArrayList<>();
            for (int i = 0; i < mBannerList.size(); i++) {
                TopThreeImageBean bean = new TopThreeImageBean();
                bean.setIndex(i);
                bean.setUrl(mBannerList.get(i));
                bean.setNetwork(true);
                Log.d("编辑资料", "initData:url---> " + mBannerList.get(i));
                list.add(bean);
            }
            selImageList.addAll(list);
            mImgAdapter.setImages(selImageList);
        } else {
            Log.d("编辑资料", "initData:url--->为空 ");
        }
        initEdit();
        getPerInfo();
        getuserlabels();
    }

    /**
     * Save refuses to continue while this is false. It becomes true when the server returns a
     * non-empty head URL or a head image is picked with request 101; both paths also add to
     * headImageList, so index 0 exists once it is true.
     */
    private boolean isHasHeadImg;


    //添加标签
    private boolean isComplete = false;
    /**
     * Label names for the bq_box side. The server's array comes in through Arrays.asList and a
     * confirmed selection replaces it, so the list is fixed-size and is only ever swapped, never
     * added to.
     */
    private List<String> my_labels = new ArrayList<>();//我的标签
    /**
     * Label names for the qw_box side, kept the same way as my_labels.
     */
    private List<String> ta_labels = new ArrayList<>();//期望遇见的人

    /**
     * Orders labels by descending id. It then refills namelist in place rather than replacing it,
     * so any TagAdapter already built on namelist sees the new order.
     */
    private void sortLabel(List<UserlabelsBean.getall> list) {

        Collections.sort(list, new Comparator<UserlabelsBean.getall>() {
            @Override
            public int compare(UserlabelsBean.getall a, UserlabelsBean.getall b) {
                if (a.getId() > b.getId()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });
        namelist.clear();
        namelist.addAll(list);
    }

    /**
     * One working selection shared by both label dialogs. initLabelPop clears and rebuilds it from
     * my_labels or ta_labels, and the confirm step hands this same instance to the page's
     * TagAdapter. Being copy-on-write, the for-each in addSelectedLabel walks a snapshot.
     */
    private CopyOnWriteArrayList<XuanzeLabelBean> myLabelList = new CopyOnWriteArrayList<>();


    /**
     * Closes the explanation dialog that showPop, onTakePhotoClick or onChoosePhotoClick opened,
     * then launches the picker matching the request code that was sent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (customPermissionsDialog != null) {
            customPermissionsDialog.dismiss();
        }
        // 2001 comes from showPop: one uncropped cover image, result handled as
        // REQUEST_CODE_SELECT.
        if (requestCode == 2001) {
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(false);
            Intent intent = new Intent(ModifyDataActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);//跳转到选择图片界面，多选后的图片回传在
        }


        // 2002 comes from onTakePhotoClick: camera capture with crop, result handled as the head
        // image request 101.
        if (requestCode == 2002) {
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(true);
            Intent intent = new Intent(ModifyDataActivity.this, ImageGridActivity.class);
            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
            startActivityForResult(intent, 101);
        }


        // 2003 comes from onChoosePhotoClick: gallery pick with crop, result handled as the head
        // image request 101.
        if (requestCode == 2003) {
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(true);
            Intent intent = new Intent(ModifyDataActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, 101);//跳转到选择图片界面，多选后的图片回传在
        }

    }

    private boolean isAllowPermission;


    /**
     * 个性网络数据源
     */


    private String lablerecyc1 = "";
    /**
     * Comma-joined ids of the qw_box labels, sent as ta_labels_str1; it is kept the same way as
     * lablerecyc1.
     */
    private String lablerecyc = "";

    /**
     * Only a response with code 1 and a non-empty list changes namelist. Colors are given by
     * position in the server's order before sortLabel reorders the list, so each label keeps its
     * colorId and drawable after sorting.
     */
    private void getuserlabels() {
        RxUtils.loading(commonModel.getuserlabels(LoginSession.getToken2()), this)
                .subscribe(new ErrorHandleSubscriber<UserlabelsBean>(mErrorHandler) {

                    @Override
                    public void onNext(UserlabelsBean userlabelsBean) {
                        if (userlabelsBean.code == 1) {
                            if (userlabelsBean.getData().getAll() != null) {
                                if (userlabelsBean.getData().getAll().size() > 0) {
                                    List<UserlabelsBean.getall> data = userlabelsBean.getData().getAll();
                                    //将随机颜色设置在对应标签数据中
                                    for (int i = 0; i < data.size(); i++) {
                                        String colorId = RandomColorUtils.getInstance().getRandomColorId(i);
                                        Log.d("随机颜色", "getuserlabels:colorId-- " + colorId);
                                        Drawable backgroundDrawable = RandomColorUtils.getInstance().getRandomDrawable(ModifyDataActivity.this, i);
                                        data.get(i).setColorId(colorId);
                                        data.get(i).setBgDrawable(backgroundDrawable);
                                    }
                                    sortLabel(data);//按id降序排列
                                }
                            }


                        }

                    }
                });
    }

    /**
     * Rebuilds the working selection from my_labels. Each name is turned back into an id through
     * the catalogue, and colors are chosen by position, so the first label always gets the color
     * for index 0.
     */
    private void initTable() {
        myLabelList.clear();
        for (int i = 0; i < my_labels.size(); i++) {
            XuanzeLabelBean bean = new XuanzeLabelBean();
            bean.setName(my_labels.get(i));
            bean.setId(getIdByName(my_labels.get(i)));

            String colorId = RandomColorUtils.getInstance().getRandomColorId(i);
            Drawable backgroundDrawable = RandomColorUtils.getInstance().getRandomDrawable(this, i);
            bean.setColorStr(colorId);
            bean.setDrawableBg(backgroundDrawable);
            myLabelList.add(bean);

        }

    }

    /**
     * Same as initTable, but fed from ta_labels. Any exception is caught and printed, leaving
     * myLabelList cleared or partly filled.
     */
    private void initYuJianTable() {
        try {
            //期望遇见的人
            if (myLabelList != null) {
                myLabelList.clear();
            }
            if (ta_labels != null && ta_labels.size() > 0) {
                Log.d("选择标签", "设置期望遇见:size--->" + ta_labels.size());
                for (int i = 0; i < ta_labels.size(); i++) {
                    XuanzeLabelBean bean = new XuanzeLabelBean();
                    bean.setName(ta_labels.get(i));
                    bean.setId(getIdByName(ta_labels.get(i)));
                    String colorId = RandomColorUtils.getInstance().getRandomColorId(i);
                    Drawable backgroundDrawable = RandomColorUtils.getInstance().getRandomDrawable(this, i);
                    bean.setColorStr(colorId);
                    bean.setDrawableBg(backgroundDrawable);
                    myLabelList.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan of the catalogue; if two labels share a name, the last one wins. A name that is
     * missing, for example while getuserlabels has not answered yet, yields 0.
     */
    private int getIdByName(String name) {
        int labelId = 0;

        for (UserlabelsBean.getall getall : namelist) {
            if (name.equals(getall.getName())) {
                labelId = getall.id;
            }
        }
        return labelId;
    }

    /**
     * Type 1 edits the bq_box labels and type 2 the qw_box labels. The top grid shows the working
     * selection (tap removes), the bottom grid shows the catalogue (tap adds, up to three). Cancel
     * only closes the dialog, and the selection is rebuilt the next time it opens.
     */
    public void initLabelPop(int Type) {
        //type=1是我的标签 type=2是期望遇见的人的标签
        if (Type == 1) {
            Log.d("选择标签", "onClick:关于我-size---> " + myLabelList.size());
            initTable();
        } else if (Type == 2) {
            initYuJianTable();
            Log.d("选择标签", "onClick:期望遇见-size---> " + myLabelList.size());
        }

        //添加标签弹窗
        final Dialog dialog = new Dialog(this, R.style.AboutBirthdayTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The dialog is shown before its window content and size are set; the layout is applied to
        // the window that show() created.
        dialog.show();
        Window windows = dialog.getWindow();
        windows.setGravity(Gravity.BOTTOM);//设置dialog的显示位置
        windows.setWindowAnimations(R.style.pop_anim);
        View view1 = View.inflate(this, R.layout.more_label_popu, null);
        windows.setContentView(view1);
        windows.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p); // 设置生效

        gridViewOne = (TagFlowLayout) dialog.findViewById(R.id.more_label_recycler_one);
        gridViewTwo = (TagFlowLayout) dialog.findViewById(R.id.more_label_recycler_two);
        mSearchView = (SearchView) dialog.findViewById(R.id.more_label_SearchView);
        TextView sure = (TextView) dialog.findViewById(R.id.more_label_sure);
        TextView cannel = (TextView) dialog.findViewById(R.id.more_label_cannel);

        mSearchView.setVisibility(View.GONE);//遮挡搜索功能，先去掉


        TextView tvSelectedTitle = (TextView) dialog.findViewById(R.id.tv_selected_label_title);
        TextView tvSearchTitle = (TextView) dialog.findViewById(R.id.tv_more_label_title);

        setTitleByType(Type, tvSelectedTitle, tvSearchTitle);


        // Wraps myLabelList directly, so addSelectedLabel and the remove handler change the list
        // and only need notifyDataChanged to redraw.
        TagAdapter adapter1 = new TagAdapter<XuanzeLabelBean>(myLabelList) {
            @Override
            public View getView(FlowLayout parent, int position, XuanzeLabelBean xuanzeLabelBean) {
                View view = LayoutInflater.from(ModifyDataActivity.this).inflate(R.layout.lable_delete_item, gridViewOne, false);
                TextView tv = (TextView) view.findViewById(R.id.label_text_item);
                tv.setText(xuanzeLabelBean.getName());
                tv.setTextColor(Color.parseColor(xuanzeLabelBean.getColorStr()));
                ImageView delete = (ImageView) view.findViewById(R.id.iv_flow_layout_delete);
                delete.setVisibility(View.VISIBLE);

                tv.setBackground(xuanzeLabelBean.getDrawableBg());

                return view;
            }
        };
        gridViewOne.setAdapter(adapter1);
        // Removes the tapped label by position and consumes the tap. The else branch runs only
        // when the list is already empty.
        gridViewOne.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (myLabelList != null && myLabelList.size() > 0) {
                    myLabelList.remove(position);
                    gridViewOne.getAdapter().notifyDataChanged();
                } else {
                    myLabelList.clear();
                }

                return true;
            }
        });
        // Text color comes from the label's stored colorId, which was set before sorting, while
        // the background is picked by the current position; after sortLabel these can come from
        // different indices.
        TagAdapter adapter2 = new TagAdapter<UserlabelsBean.getall>(namelist) {
            @Override
            public View getView(FlowLayout parent, int position, UserlabelsBean.getall o) {
                View view = LayoutInflater.from(ModifyDataActivity.this).inflate(R.layout.lable_delete_item, gridViewTwo, false);
                TextView tv = (TextView) view.findViewById(R.id.label_text_item);

                tv.setText(o.getName());

                tv.setTextColor(Color.parseColor(o.getColorId()));

                tv.setBackground(RandomColorUtils.getInstance().getRandomDrawable(ModifyDataActivity.this, position));
                return view;
            }
        };
        gridViewTwo.setAdapter(adapter2);
        gridViewTwo.setOnTagClickListener((view, position, parent) -> addSelectedLabel(adapter1, view, position, parent));
        cannel.setOnClickListener(v -> dialog.dismiss());
        sure.setOnClickListener(v -> confirmLabelSelection(Type, dialog, v));
    }

    /**
     * 添加新增选中标签
     *
     * @param adapter1
     * @param view
     * @param position
     * @param parent
     */
    private boolean addSelectedLabel(TagAdapter adapter1, View view, int position, FlowLayout parent) {
        if (adapter1.getCount() == 0) {
            XuanzeLabelBean bean = new XuanzeLabelBean();
            bean.setName(namelist.get(position).getName());
            bean.setId(namelist.get(position).getId());
            bean.setColorStr(namelist.get(position).getColorId());
            bean.setDrawableBg(namelist.get(position).getBgDrawable());
            myLabelList.add(bean);
            adapter1.notifyDataChanged();
        } else if (adapter1.getCount() > 0 && adapter1.getCount() < 3) {
            boolean isName = false;
            String s = namelist.get(position).name;

            for (XuanzeLabelBean bean : myLabelList) {
                if (s.equals(bean.getName())) {
                    isName = true;
                }
            }
            if (!isName) {
                XuanzeLabelBean bean = new XuanzeLabelBean();
                bean.setName(namelist.get(position).getName());
                bean.setId(namelist.get(position).getId());
                bean.setColorStr(namelist.get(position).getColorId());
                bean.setDrawableBg(namelist.get(position).getBgDrawable());
                myLabelList.add(bean);
                adapter1.notifyDataChanged();
            }
        }
        return true;
    }

    /**
     * 根据弹窗类型设置标题文字
     */
    private void setTitleByType(int Type, TextView tvSelectedTitle, TextView tvSearchTitle) {
        switch (Type) {
            case 1: //我的标签
                tvSelectedTitle.setText(R.string.about_me_selected_label_title);
                tvSearchTitle.setText(R.string.about_me_more_label_title);
                break;

            case 2: //期望遇见的人
                tvSelectedTitle.setText(R.string.hope_selected_label_title);
                tvSearchTitle.setText(R.string.hope_more_label_title);
                break;

            default:
                break;
        }
    }

    /**
     * 确认选择标签
     */
    private void confirmLabelSelection(int Type, Dialog dialog, View v) {
        if (Type == 2) {
            lablerecyc = "";
            if (myLabelList.size() > 0) {//点击确定--选择完标签数量大于0--显示内容
                lable_recyc.setVisibility(View.VISIBLE);
                qwTip.setVisibility(View.GONE);
                lable_recyc.setAdapter(new TagAdapter<XuanzeLabelBean>(myLabelList) {
                    @Override
                    public View getView(FlowLayout parent, int position, XuanzeLabelBean bean) {
                        View view = LayoutInflater.from(ModifyDataActivity.this).inflate(R.layout.lable_delete_item, lable_recyc, false);
                        TextView tv = (TextView) view.findViewById(R.id.label_text_item);
                        tv.setText(bean.getName());
                        tv.setTextColor(Color.parseColor(bean.getColorStr()));
                        tv.setBackground(bean.getDrawableBg());
                        if (lablerecyc.equals("")) {
                            lablerecyc = String.valueOf(bean.getId());
                        } else {
                            StringBuilder append = new StringBuilder(lablerecyc).append("," + bean.getId());
                            lablerecyc = append.toString();
                        }
                        Log.d("个性标签", lablerecyc);
                        return view;
                    }
                });
                String[] tmp = new String[myLabelList.size()];
                for (int i = 0; i < myLabelList.size(); i++) {
                    tmp[i] = myLabelList.get(i).getName();
                }
                ta_labels = Arrays.asList(tmp);
            } else {//点击确定--选择完标签数量为0--隐藏内容
                // With nothing selected, lablerecyc stays "" and the label grid is swapped for the
                // hint text.
                ta_labels = new ArrayList<>();
                lable_recyc.setVisibility(View.GONE);
                qwTip.setVisibility(View.VISIBLE);
            }

        } else {
            lablerecyc1 = "";
            if (myLabelList.size() > 0) {//点击确定--选择完标签数量大于0--显示内容
                lable_recyc1.setVisibility(View.VISIBLE);
                labelTip.setVisibility(View.GONE);
                lable_recyc1.setAdapter(new TagAdapter<XuanzeLabelBean>(myLabelList) {
                    @Override
                    public View getView(FlowLayout parent, int position, XuanzeLabelBean bean) {
                        View view = LayoutInflater.from(ModifyDataActivity.this).inflate(R.layout.lable_delete_item, lable_recyc1, false);
                        TextView tv = (TextView) view.findViewById(R.id.label_text_item);
                        tv.setText(bean.getName());
                        tv.setTextColor(Color.parseColor(bean.getColorStr()));
                        tv.setBackground(bean.getDrawableBg());
                        if (lablerecyc1.equals("")) {
                            lablerecyc1 = String.valueOf(bean.getId());
                        } else {
                            StringBuilder append = new StringBuilder(lablerecyc1).append("," + bean.getId());
                            lablerecyc1 = append.toString();
                        }
                        Log.d("个性标签", lablerecyc1);
                        return view;
                    }
                });
                String[] tmp = new String[myLabelList.size()];
                for (int i = 0; i < myLabelList.size(); i++) {
                    tmp[i] = myLabelList.get(i).getName();
                }
                my_labels = Arrays.asList(tmp);
            } else {//点击确定--选择完标签数量为0--隐藏内容
                my_labels = new ArrayList<>();
                lable_recyc1.setVisibility(View.GONE);
                labelTip.setVisibility(View.VISIBLE);
            }
        }
        dialog.dismiss();
    }


    //检查存储权限后从相册选择头像
    private void onChoosePhotoClick(ModifyPhotoWindow window, View v) {
        window.dismiss();
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Boolean isHave = (Boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderPhoto", false);
        if (EasyPermissions.hasPermissions(this, permissions)) {
            for (int i = 0; i < permissions.length; i++) {
                Log.d("权限测试", "testPermission:拥有的权限---> " + permissions[i]);
            }
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(true);
            Intent intent = new Intent(ModifyDataActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT1);//跳转到选择图片界面，多选后的图片回传在
        } else {
            if (!isHave) {
                customPermissionsDialog = new PermissionDialog(this, "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", "相机权限和存储使用说明");
                customPermissionsDialog.show();//继承权限的类需要加注解 //申请权限没有授权会接受权限回调
                for (int i = 0; i < permissions.length; i++) {
                    Log.d("权限测试", "testPermission:申请权限---> " + permissions[i]);
                }
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 2003, permissions).build());
                SharedPreferencesUtils.setParam(this, "ModifyDataActivityHeaderPhoto", true);
            }
        }
    }

    //检查相机和存储权限后拍照设置头像
    private void onTakePhotoClick(ModifyPhotoWindow window, View v) {
        window.dismiss();
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Boolean isHave = (Boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderCamera", false);
        if (EasyPermissions.hasPermissions(this, permissions)) {
            for (int i = 0; i < permissions.length; i++) {
                Log.d("权限测试", "testPermission:拥有的权限---> " + permissions[i]);
            }
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(true);
            Intent intent = new Intent(ModifyDataActivity.this, ImageGridActivity.class);
            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
            startActivityForResult(intent, REQUEST_CODE_SELECT1);
        } else {
            if (!isHave) {
                customPermissionsDialog = new PermissionDialog(this, "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", "相机权限和存储使用说明");
                customPermissionsDialog.show();//继承权限的类需要加注解 //申请权限没有授权会接受权限回调
                for (int i = 0; i < permissions.length; i++) {
                    Log.d("权限测试", "testPermission:申请权限---> " + permissions[i]);
                }
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 2002, permissions).build());
                SharedPreferencesUtils.setParam(this, "ModifyDataActivityHeaderCamera", true);
            }

        }
    }

    /**
     * Restores full window opacity when the ModifyPhotoWindow from showPopimg is dismissed.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }


    @OnClick({R.id.name_box, R.id.sex_box, R.id.qw_box, R.id.bq_box, R.id.qm_box, R.id.name_cancel, R.id.nick_name_close, R.id.name_ok, R.id.qianming_cancel, R.id.qianming_close, R.id.qianming_ok, R.id.birthday_btn, R.id.consteation_btn, R.id.region_btn, R.id.rightTitle, R.id.ll_play_voice, R.id.tv_release_voice, R.id.reout_viewimg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.name_box:
                // The nickname overlay opens and initStop makes the scroll view swallow touches
                // until a cancel or ok button calls initStart.
                nickNameBox.setVisibility(View.VISIBLE);
                initStop();
                break;
            case R.id.reout_viewimg:
                showPopimg();
                MyBaseArmActivity.hideKeyboard(iv_head);
                break;

            case R.id.sex_box:
                break;

            case R.id.qw_box:
                initLabelPop(2);
                break;

            case R.id.bq_box:
                initLabelPop(1);
                break;
            case R.id.qm_box:
                qianmingBox.setVisibility(View.VISIBLE);
                initStop();
                // The placeholder text in qianming1 is not copied into the editor, so the user
                // starts from an empty field.
                if (qianming1.getText().equals("编辑个性签名，展示独特的你")) {
                    textqianming.setText("");
                } else {
                    textqianming.setText(qianming1.getText());
                }
                break;
            case R.id.nick_name_close:
                textSend.setText("");
                break;
            case R.id.name_cancel://编辑昵称取消键
                nickNameBox.setVisibility(View.GONE);
                // Cancel puts the last accepted nickname back into the editor; the editor text is
                // what save sends.
                if (!name.getText().toString().equals("")) {
                    textSend.setText(name.getText());
                }
                DeviceUtils.hideSoftKeyboard(this, nickNameBox);
                initStart();
                break;
            case R.id.name_ok://编辑昵称确认键
                nickNameBox.setVisibility(View.GONE);
                DeviceUtils.hideSoftKeyboard(this, nickNameBox);
                initStart();
                // An empty entry leaves the displayed nickname unchanged, but the editor keeps the
                // empty text, which save then rejects as an empty nickname.
                if (!textSend.getText().toString().equals("")) {
                    name.setText(textSend.getText().toString());
                }
                break;

            case R.id.qianming_cancel:
                if (qianming1.getText().toString().equals("编辑个性签名，展示独特的你")) {
                    textqianming.setText("");
                } else {
                    textqianming.setText(qianming1.getText());
                }
                DeviceUtils.hideSoftKeyboard(this, qianmingBox);
                qianmingBox.setVisibility(View.GONE);
                initStart();
                break;
            case R.id.qianming_close:
                textqianming.setText("");
                break;
            // Empty text leaves the displayed signature as it was, but save reads textqianming, so
            // an empty signature is still what gets sent.
            case R.id.qianming_ok://编辑个性签名确认键
                DeviceUtils.hideSoftKeyboard(this, qianmingBox);
                qianmingBox.setVisibility(View.GONE);
                initStart();
                if (!textqianming.getText().toString().equals("")) {
                    qianming1.setText(textqianming.getText().toString());
                }

                break;
            case R.id.birthday_btn:
                onSelectDate();
                break;

            case R.id.region_btn:
                if (isLoaded) {
                    showPickerView();
                }
                break;

            // The checks run in this order: empty nickname, empty birthday, trimmed nickname
            // shorter than 2, no head image; each shows a message and stops. Then one of three
            // paths runs: upload a new head first, send directly with eight empty cover slots, or
            // upload covers. Any exception, such as a height that does not parse, is caught and
            // shows "保存失败".
            case R.id.rightTitle:
                try {
                    if (TextUtils.isEmpty(textSend.getText())) {
                        ArmsUtils.snackbarText("昵称为空");
                        return;
                    } else if (TextUtils.isEmpty(birthday.getText())) {
                        ArmsUtils.snackbarText("生日为空");
                        return;
                    } else if (textSend.getText().toString().trim().length() < 2) {
                        ArmsUtils.snackbarText("昵称最少为2位");
                        return;
                    } else if (!isHasHeadImg) {//没有头像信息
                        headString = "";
                        toast("请上传头像");
                        return;
                    } else if (headImageList.get(0).equals(headStringFan)) {
                        headString = "";
                    } else {
                        headString = headImageList.get(0);
                    }
                    qianming = textqianming.getText().toString().trim();
                    shengao = textshengao.getText().toString().trim();
                    if (!shengao.isEmpty()) {
                        // "170cm" becomes 170 and "170.5cm" becomes 170 through the int cast; text
                        // that is not a number after removing "cm" throws and lands in the catch
                        // below.
                        height = (int) Double.parseDouble(shengao.replace("cm", ""));
                    }
                    // The head upload runs first; its callback goes on to the covers or to message
                    // 5, so this path returns here.
                    if (!headString.isEmpty()) {//判断时候上传头像，有之上传没有则不上传
                        showDialogLoding();
                        uploadHeadImage(headString);
                        return;
                    }
                    // With no cover beans, all eight slots are set to "" and the request goes out
                    // directly, with no upload step.
                    if (mImgAdapter.getImages().size() == 0) {
                        showDialogLoding();
                        for (int i = 0; i < 8; i++) {
                            imgList[i] = "";
                        }
                        String nickName = textSend.getText().toString().replace(" ", "");
                        String birthday1 = birthday.getText().toString().replace(" ", "");
                        String region1 = region.getText().toString().replace(" ", "");
                        setUserInfo(headString, nickName, sexStr, birthday1, region1, shengao, youxiang, lablerecyc1, lablerecyc, audioStr, qianming, imgList[0], imgList[1], imgList[2], imgList[3], imgList[4], imgList[5], imgList[6], imgList[7]);
                        return;
                    } else {
                        showDialogLoding();
                        uploadImage();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    toast("保存失败");
                }
                break;
            case R.id.ll_play_voice:
                playVoice();
                break;
            case R.id.tv_release_voice:
                BuryingPointUtils.buryingPoint("F015");
                Log.d("修改资料", "onClick: 111");
                ArmsUtils.startActivity(RecordAudioActivity.class);
                break;
        }

    }

    /**
     * Sends the whole profile in one request while RxUtils.loading shows progress. On code 1 it
     * reports user properties, updates the cached login data with the nickname and headString
     * (which may be "" when the head did not change), posts the "122" FirstEvent and finishes. Any
     * other code only shows a toast, and the activity stays open.
     */
    private void setUserInfo(String headString, String nickName, String sexStr1, String birthday1, String region, String shengao1, String youxiang1, String my_labels_str1, String ta_labels_str1, String audioStr, String qianming, String img_1, String img_2, String img_3, String img_4, String img_5, String img_6, String img_7, String img_8) {
        RxUtils.loading(commonModel.setUserInfo(headString, nickName, sexStr1, birthday1, region, shengao1, youxiang1, my_labels_str1, ta_labels_str1, audioStr, qianming, img_1, img_2, img_3, img_4, img_5, img_6, img_7, img_8), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        disDialogLoding();
                        LogUtils.debugInfo("====修改个人信息错误", t.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean model) {
                        disDialogLoding();
                        if (model.getCode() == 1) {//发送成功
                            toast("修改成功");
                            //修改头像名称，签名，期望遇见的人标签、我的标签
                            ThinkingDataUtils.setUserProperties("role_name", nickName);
                            AppLifecyclesImpl.setThinkingSuperProperties("role_name", nickName);
                            ThinkingDataUtils.setUserProperties("height", height);
                            ThinkingDataUtils.setUserProperties("area", region);
                            if (!TextUtils.isEmpty(my_labels_str1)) {
                                // The comma-joined id strings are split back into arrays, e.g.
                                // "12,7" becomes ["12", "7"].
                                ThinkingDataUtils.setUserProperties("mytaglist", my_labels_str1.split(","));
                            }
                            if (!TextUtils.isEmpty(ta_labels_str1)) {
                                ThinkingDataUtils.setUserProperties("dreamtaglist", ta_labels_str1.split(","));
                            }
                            if (!TextUtils.isEmpty(qianming)) {
                                ThinkingDataUtils.setUserProperties("signature", qianming);
                            }
                            LoginCommonUtils.editLoginData(nickName, headString);
                            // recordAudio also receives this event, but its tag is not
                            // "record_audio_EVENT", so it is ignored there.
                            EventBus.getDefault().post(new FirstEvent("修改成功", "122"));
                            finish();
                        } else {
                            Log.d("修改成功", "修改失败");
                            toast("修改失败");
                        }

                    }

                });
    }


    /**
     * Returning false lets the scroll view handle touches again after an edit overlay closes.
     */
    private void initStart() {
        scoorl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }


    /**
     * Returning true consumes every touch, so the page behind an open edit overlay cannot scroll.
     */
    private void initStop() {
        scoorl.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {
                return true;

            }

        });
    }

    /**
     * 生日
     */
    public void onSelectDate() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so (1900, 0, 1) is 1 January 1900.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);
        new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                nowDate = BaseUtils.getNowDate(date);
                String ymd = TimeUtil.getTimeYmd();
                if (TimeUtil.isDate2Bigger(nowDate, ymd)) {
                } else {
                    nowDate = ymd;
                }
                birthday.setText(nowDate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(16)
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText("选择你的生日")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleBgColor(-1)
                .setSubmitColor(getResources().getColor(R.color.text_F758FF))
                .setCancelColor(getResources().getColor(R.color.text_8F8A99))
                .setTitleColor(getResources().getColor(R.color.text_222037))
                .setTextColorCenter(getResources().getColor(R.color.text_222037))
                .setTextColorOut(getResources().getColor(R.color.text_8F8A99))
                .setBgColor(-1)
                .setItemVisibleCount(5)
                .setDate(selectedDate)
                .setDividerColor(getResources().getColor(R.color.text_222037))
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }


    /**
     * Opened only once isLoaded is set. Of the three levels only the city name is kept. For
     * example, options1 = 0 and options2 = 2 store options2Items.get(0).get(2). If the lists are
     * empty or the chosen province has no cities, region is set to "".
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ModifyDataActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    tx = options2Items.get(options1).get(options2);
                }
                region.setText(tx);
            }
        })

                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(17)
                .setTitleSize(19)
                .setOutSideCancelable(false)
                .setTitleBgColor(-1)
                .setSubmitColor(getResources().getColor(R.color.text_F758FF))
                .setCancelColor(getResources().getColor(R.color.text_8F8A99))
                .setTitleColor(getResources().getColor(R.color.text_222037))
                .setTextColorCenter(getResources().getColor(R.color.text_222037))
                .setTextColorOut(getResources().getColor(R.color.text_8F8A99))
                .setBgColor(-1)
                .setDividerColor(getResources().getColor(R.color.text_222037))
                .setTitleText("城市选择")//标题
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * Each array element is parsed by Gson into a JsonBean. If an exception occurs,
     * MSG_LOAD_FAILED is sent and the entries parsed so far are returned, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * Runs on the worker thread started by MSG_LOAD_DATA and fills the three option lists there.
     * The region button is gated by isLoaded, which is set only when MSG_LOAD_SUCCESS reaches the
     * main thread after all lists are filled.
     */
    private void initJsonData() {
        GetJsonDataUtil getJsonData = new GetJsonDataUtil();
        String JsonData = getJsonData.getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Builds the component that injects commonModel into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }


    //   上传图片
    private void uploadImage() {
        //把图片转换为路径上传
        List<TopThreeImageBean> images = mImgAdapter.getImages();
        ArrayList<String> localMedias = new ArrayList<>();
        for (TopThreeImageBean media : images) {
            localMedias.add(media.getUrl());
        }
        List<String> localPathList = getLocalPathList(localMedias);

        for (int i = 0; i < imgList.length; i++) {
            if (i < images.size() && images.get(i).isNetwork()) {
                imgList[i] = images.get(i).getUrl();
            } else {
                imgList[i] = "";
            }
        }

        if (localPathList.isEmpty()) {
            update();
            return;
        }

        uploadImage(localPathList);
    }


    //获取本地图片
    private List<String> getLocalPathList(ArrayList<String> localMedias) {
        List<String> result = new ArrayList<>();
        for (String media : localMedias) {
            if (!media.startsWith("http")) {
                result.add(media);
            }
        }
        return result;
    }

    /**
     * Only a successful batch (bool true) goes on; it ends by posting message 5 so update() runs
     * on the main thread. Slots follow the beans sorted by index (on API 24 and later; earlier
     * versions keep adapter order). A network bean keeps its URL, and any other slot takes the
     * next uploaded URL. Example: [A (net, 0), local (1), B (net, 2)] with urls [U] gives A, U, B,
     * then five "".
     */
    public void uploadImage(List<String> localPathList) {
        Log.d("编辑资料", "uploadImage: ");
        UploadUtil.uploadBatch(getLifecycle(), 0, localPathList, new UploadUtil.UploadListener() {
            @Override
            public void onSuccess(@NotNull String errMsg, @NotNull List<String> urlList, boolean bool) {
                if (!bool) {
                    return;
                }

                // 复制当前图片列表并按index排序
                ArrayList<TopThreeImageBean> sortedImageBeans = new ArrayList<>();
                sortedImageBeans.addAll(mImgAdapter.getImages());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sortedImageBeans.sort(Comparator.comparingInt(TopThreeImageBean::getIndex));
                }

                for (int i = 0; i < imgList.length; i++) {
                    if (i < sortedImageBeans.size() && sortedImageBeans.get(i).isNetwork()) {
                        // 如果当前索引对应的图片原本是网络图片，那么直接使用它的URL
                        imgList[i] = sortedImageBeans.get(i).getUrl();
                    } else if (!urlList.isEmpty()) {
                        // 否则按顺序取新上传图片的URL
                        imgList[i] = urlList.remove(0);
                    } else {
                        // 如果都不是，则清空该位置
                        imgList[i] = "";
                    }
                }
                mHandler.sendEmptyMessage(5);

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFail(@NotNull Exception e) {
                // Failure ends the save with the loading dialog closed and a warning tip; imgList
                // keeps whatever the first pass wrote.
                disDialogLoding();
                TipDialog.show(
                        ModifyDataActivity.this,
                        "上传失败",
                        TipDialog.TYPE.WARNING
                );
            }


        });
    }


    /**
     * The first string of onSuccess is the uploaded head URL and replaces the local path in
     * headString. Covers are handled next: with none, all eight slots are cleared and message 5 is
     * posted; otherwise uploadImage() continues the chain.
     */
    public void uploadHeadImage(String headerPath) {
        UploadUtil.upload(getLifecycle(),0,headerPath, new UploadUtil.UploadListener() {
            @Override
            public void onSuccess(@NotNull String url, @NotNull List<String> urlList, boolean bool) {
                headString = url;
                if (mImgAdapter.getImages().size() == 0) {
                    for (int i = 0; i < 8; i++) {
                        imgList[i] = "";
                    }
                    mHandler.sendEmptyMessage(5);
                    return;
                } else {
                    uploadImage();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFail(@NotNull Exception e) {
                disDialogLoding();
                TipDialog.show(
                        ModifyDataActivity.this,
                        "上传失败",
                        TipDialog.TYPE.WARNING
                );
            }
        });
    }


    /**
     * The last step of the save chain. It reads the field values left by earlier steps and removes
     * all spaces from nickname, birthday and region text before sending.
     */
    public void update() {
        Log.d("修改资料", "update:音频路径----" + audioStr);
        Log.i("path==1111111", audioStr);
        String nickName = textSend.getText().toString().replace(" ", "");
        String birthday1 = birthday.getText().toString().replace(" ", "");
        String region1 = region.getText().toString().replace(" ", "");
        setUserInfo(headString, nickName, sexStr, birthday1, region1, shengao, youxiang, lablerecyc1, lablerecyc, audioStr, qianming, imgList[0], imgList[1], imgList[2], imgList[3], imgList[4], imgList[5], imgList[6], imgList[7]);
    }


    /**
     * Each returned image is compressed by Luban, which leaves files under 100 KB as they are, and
     * handling happens in the compression callback. tempList collects the compressed items, so
     * each callback works on the items finished so far. The request code then decides whether they
     * become covers, entries for the head adapter, or the head image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;

        ArrayList<ImageItem> tempList = new ArrayList<>();
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

        if (images != null && images.size() > 0) {

            for (int i = 0; i < images.size(); i++) {
                ImageItem item = images.get(i);
                // Items without a path are skipped, so they never reach compression or any list.
                if (item.path == null) {
                    continue;
                }
                Luban.with(this)
                        .load(item.path)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                item.path = file.getPath();
                                tempList.add(item);

                                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                                    if (requestCode == REQUEST_CODE_SELECT) {
                                        ModifyDataActivity.this.tempList = tempList;
                                        if (tempList == null) {
                                            // Covers are limited to six here, even though the
                                            // adapter allows eight. With five covers a pick is
                                            // added, making six; with six or more the toast is
                                            // shown and nothing is added.
                                            return;
                                        } else if (selImageList != null && selImageList.size() < 6) {
                                            // 显示已经选择的图片列表
                                            for (int x = 0; x < tempList.size(); x++) {
                                                // 在对象创建后为其设置index
                                                int index = selImageList.size();

                                                TopThreeImageBean bean = new TopThreeImageBean();

                                                bean.setIndex(index);
                                                bean.setNetwork(false);
                                                bean.setUrl(tempList.get(x).path);
                                                selImageList.add(bean);
                                                Log.d("编辑资料", "onSuccess:---获取新的图片--path-- " + tempList.get(x).path);
                                            }
                                            Log.d("编辑资料", "onSuccess:---获取新的图片--size-- " + selImageList.size());
                                            // 设置数据源
                                            mImgAdapter.setImages(selImageList);
                                            // 通知Adapter
                                            mImgAdapter.notifyDataSetChanged();
                                            if (imgRecycylerview != null) {
                                                imgRecycylerview.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            ToastUtil.showToast(ModifyDataActivity.this, "最多上传6张封面");
                                        }
                                    } else if (requestCode == REQUEST_CODE_SELECT_TWO) {
                                        if (tempList == null) {
                                            return;
                                        }//跳转到图库选择的照片
                                        for (int i = 0; i < tempList.size(); i++) {
                                            String path = tempList.get(i).path;
                                            headImageList.add(path);
                                        }
                                        mHeadAdapter.setPictures(headImageList);
                                        //通知Adapter
                                        mHeadAdapter.notifyDataSetChanged();
                                        if (headRecycylerview != null) {
                                            headRecycylerview.setVisibility(View.GONE);
                                        }
                                    } else if (requestCode == REQUEST_CODE_SELECT1) {
                                        ModifyDataActivity.this.tempList1 = tempList;
                                        if (tempList1 == null) {
                                            return;
                                        }//跳转到图库选择的照片
                                        headImageList.clear();
                                        for (int i = 0; i < tempList1.size(); i++) {
                                            headImageList.add(tempList1.get(i).path);
                                        }
                                        selImageList1.clear();
                                        selImageList1.addAll(tempList1);
                                        if (selImageList1.size() > 0) {
                                            GlideArms.with(ModifyDataActivity.this)
                                                    .load(selImageList1.get(0).path)
                                                    .placeholder(R.drawable.ic_default_image)
                                                    .error(R.drawable.ic_default_image)
                                                    .circleCrop()
                                                    .into(iv_head);
                                            isHasHeadImg = true;
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is back after returning from the picker or the
        // recorder.
        setToolbarTitle("修改资料", true);
    }

    /**
     * Removing all handler messages drops a pending message 5 or MSG_LOAD_SUCCESS if the activity
     * stops first. It also cancels the countdown and stops playback and recording.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //录音
        MediaManager.release();
        RecordManager.getInstance().stop();
    }

    /**
     * Stops playback and resets the play icon and the seconds label to voiceTime, so returning to
     * the page never shows a playing state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
        MediaManager.release();
        if (dyVoicePlay != null) {
            dyVoicePlay.setImageResource(R.mipmap.my_play);
        }
        if (dyVoiceTime != null) {
            dyVoiceTime.setText(voiceTime + "“");
        }
        isMyVoicePlay = false;
    }

    /**
     * Counts down in one-second ticks, showing the whole seconds left. onFinish resets the icon
     * and shows the full length again; for example, 7000 ms ends by showing 7.
     */
    public void onCountDownTimer(long time) {
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                dyVoiceTime.setText(seconds + "“");
            }

            @Override
            public void onFinish() {
                isMyVoicePlay = false;
                if (dyVoicePlay != null) {
                    dyVoicePlay.setImageResource(R.mipmap.my_play);
                }
                if (dyVoiceTime != null) {
                    int timeLong = (int) time / 1000;
                    dyVoiceTime.setText(timeLong + "“");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 初始化昵称输入框
     */
    private void initEdit() {
        // 过滤昵称中的空格并限制长度
        SpaceFilter filter = new SpaceFilter();
        InputFilter.LengthFilter filterMax = new InputFilter.LengthFilter(7);
        textSend.setFilters(new InputFilter[]{filter, filterMax});

        textSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不需要处理，InputFilter 会自动截断超过长度的输入
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要处理
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不需要处理，InputFilter 会自动截断超过长度的输入
            }
        });
    }

    /**
     * audioPath is what playVoice plays and audioStr is what setUserInfo sends. Both are set
     * together, to the server's voice value or to a new recording's path.
     */
    public String audioPath = "";
    public String audioStr = "";
    private int voiceTotalTime;
    private boolean isMyVoicePlay;
    /**
     * Seconds shown next to the voice clip and used as the countdown length. It comes from the
     * intent extra or a recording event, not from the media duration.
     */
    private int voiceTime;

    /**
     * Acts as a toggle. While playing, it stops playback, resets the label and cancels the
     * countdown. Otherwise, with a non-empty audioPath, it shows loading and plays asynchronously.
     * onPrepared hides loading, starts a countdown of voiceTime seconds and starts the player;
     * completion releases it.
     */
    private void playVoice() {
        if (isMyVoicePlay) {
            isMyVoicePlay = false;
            dyVoicePlay.setImageResource(R.mipmap.my_play);
            dyVoiceTime.setText(voiceTime + "“");
            MediaManager.pause();
            MediaManager.release();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            if (!TextUtils.isEmpty(audioPath)) {
                showDialogLoding();
                String palyPath = audioPath;
                MediaManager.playSoundAsync(palyPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        MediaManager.release();
                    }
                }, new MediaPlayer.OnPreparedListener() {


                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.P)
                    public void onPrepared(MediaPlayer mp) {
                        try {
                            disDialogLoding();
                            isMyVoicePlay = true;
                            dyVoicePlay.setImageResource(R.mipmap.my_no_play);
                            voiceTotalTime = mp.getDuration() / 1000;
                            onCountDownTimer(voiceTime * 1000);
                            mp.start();
                        } catch (Exception e) {
                            if (dyVoicePlay != null) {
                                dyVoicePlay.setImageResource(R.mipmap.my_play);
                                isMyVoicePlay = false;
                                dyVoiceTime.setText(voiceTime + "“");
                            }
                            MediaManager.release();
                        }
                    }
                });
            }
        }
    }

    /**
     * Delivered on the main thread. Only the "record_audio_EVENT" tag with a non-empty message is
     * used: the message is the recorded file path, and the roomId field carries the length in
     * seconds as text. A non-numeric roomId makes Integer.parseInt throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordAudio(FirstEvent event) {
        Log.d("修改资料", "getMessage:url----- " + event.getMsg() + ";time---" + event.getRoomId() + ";tag---" + event.getTag());
        if (event.getTag().equals("record_audio_EVENT") && !TextUtils.isEmpty(event.getMsg())) {
            audioStr = event.getMsg();
            audioPath = event.getMsg();
            dyVoiceTime.setText(event.getRoomId() + "“");
            mVoiceParent.setVisibility(View.VISIBLE);
            tv_luzhi.setVisibility(View.GONE);
            socialReleaseVoice.setText("重新录制");
            if (!TextUtils.isEmpty(event.getRoomId())) {
                Log.d("修改资料", "getMessage:url----- " + event.getMsg() + ";time---" + event.getRoomId());
                voiceTime = Integer.parseInt(event.getRoomId());
            }
        }

    }

    /**
     * EventBus is unregistered so this finished activity gets no more recording events; handler
     * messages, timer, recorder and player are also cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        //解开绑定
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //录音
        RecordManager.getInstance().stop();
        MediaManager.release();
    }

    /**
     * 网络获取个人资料
     */
    private void getPerInfo() {
        RxUtils.loading(commonModel.get_user_info(LoginSession.getLoginData().getUserId()), this)
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserBean model) {
                        UserBean.DataBean data;
                        if (model.getCode() == 1 && model != null && model.getData() != null) {
                            data = model.getData();
                            GlideArms.with(ModifyDataActivity.this)
                                    .load(data.getHeadimgurl())
                                    .circleCrop()
                                    .into(iv_head);
                            headStringFan = data.getHeadimgurl();
                            if (!TextUtils.isEmpty(data.getHeadimgurl())) {//头像编辑加入原本头像
                                isHasHeadImg = true;
                                headImageList.add(data.getHeadimgurl());
                            }
                            lablerecyc = data.getTa_labels();
                            lablerecyc1 = data.getMy_labels();
                            textSend.setText(JsonUtil.initStr(data.getNickname()));
                            name.setText(JsonUtil.initStr(data.getNickname()));
                            // sexStr is sent back unchanged on save; the sex box has no edit
                            // action. 1 is shown as "男" and any other value as "女".
                            sexStr = String.valueOf(data.getSex());

                            if (data.getSex() == 1) {
                                sex.setText("男");
                            } else {
                                sex.setText("女");
                            }
                            birthday.setText(data.getBirthday());
                            region.setText(data.getCity());
                            if (data != null && !TextUtils.isEmpty(data.getSignature())) {
                                textqianming.setText(JsonUtil.initStr(data.getSignature()));
                                qianming1.setText(JsonUtil.initStr(data.getSignature()));
                            }

                            // A tall value of 0 leaves the height field empty, and save then sends
                            // an empty height string.
                            if (data.getTall() != 0.0) {
                                textshengao.setText(data.getTall() + "cm");
                            }
                            height = data.getTall();

                            my_labels = Arrays.asList(data.getMy_labels_arr());
                            ta_labels = Arrays.asList(data.getTa_labels_arr());
                            Log.d("选择标签", "初始化期望遇见:size--->" + ta_labels.size());
                            if (ta_labels.size() > 0) {
                                if (lable_recyc != null) {
                                    lable_recyc.setVisibility(View.VISIBLE);
                                    // These initial grids color tags by position, while
                                    // confirmLabelSelection later uses each bean's stored color.
                                    lable_recyc.setAdapter(new TagAdapter<String>(ta_labels) {
                                        @Override
                                        public View getView(FlowLayout parent, int position, String s) {
                                            TextView view = (TextView) LayoutInflater.from(ModifyDataActivity.this).inflate(R.layout.lable_item, lable_recyc, false);
                                            view.setText(s);
                                            view.setTextColor(Color.parseColor(RandomColorUtils.getInstance().getRandomColorId(position)));
                                            view.setBackground(RandomColorUtils.getInstance().getRandomDrawable(ModifyDataActivity.this, position));
                                            return view;
                                        }
                                    });
                                }
                                if (qwTip != null) {
                                    qwTip.setVisibility(View.GONE);
                                }
                            } else {
                                if (lable_recyc != null) {
                                    lable_recyc.setVisibility(View.GONE);
                                }
                                if (qwTip != null) {
                                    qwTip.setVisibility(View.VISIBLE);
                                }
                            }

                            if (my_labels.size() > 0) {
                                if (lable_recyc1 != null) {
                                    lable_recyc1.setVisibility(View.VISIBLE);
                                    lable_recyc1.setAdapter(new TagAdapter<String>(my_labels) {
                                        @Override
                                        public View getView(FlowLayout parent, int position, String s) {
                                            TextView view = (TextView) LayoutInflater.from(ModifyDataActivity.this).inflate(R.layout.lable_item, lable_recyc1, false);
                                            view.setText(s);
                                            view.setTextColor(Color.parseColor(RandomColorUtils.getInstance().getRandomColorId(position)));
                                            view.setBackground(RandomColorUtils.getInstance().getRandomDrawable(ModifyDataActivity.this, position));
                                            return view;
                                        }

                                    });
                                }
                                if (labelTip != null) {
                                    labelTip.setVisibility(View.GONE);
                                }
                            } else {
                                if (lable_recyc1 != null) {
                                    lable_recyc1.setVisibility(View.GONE);
                                }
                                if (labelTip != null) {
                                    labelTip.setVisibility(View.VISIBLE);
                                }
                            }

                            // Server covers are appended after any covers already added from the
                            // intent in initData, with indices restarting at 0.
                            if (data.getImglist() != null) {
                                for (int i = 0; i < data.getImglist().size(); i++) {
                                    TopThreeImageBean topThreeImageBean = new TopThreeImageBean();
                                    topThreeImageBean.setUrl(data.getImglist().get(i).getImg());
                                    topThreeImageBean.setNetwork(true);
                                    topThreeImageBean.setIndex(i);
                                    selImageList.add(topThreeImageBean);
                                }
                                mImgAdapter.setImages(selImageList);
                                //通知Adapter
                                mImgAdapter.notifyDataSetChanged();
                            }
                            String my_voice = data.getMy_voice();
                            if (!TextUtils.isEmpty(my_voice)) {
                                mVoiceParent.setVisibility(View.VISIBLE);
                                tv_luzhi.setVisibility(View.GONE);
                                // The label shows voiceTime from the intent extra; this response
                                // does not supply a duration.
                                dyVoiceTime.setText(voiceTime + "“");
                                audioStr = my_voice;
                                audioPath = my_voice;
                                socialReleaseVoice.setText("重新录制");
                            } else {
                                socialReleaseVoice.setText("录制我的音频");
                                mVoiceParent.setVisibility(View.GONE);
                                tv_luzhi.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Cover version of the permission flow. Permission is requested only while the
     * "ModifyDataActivityCamera" preference is false, and a granted request continues in
     * onRequestPermissionsResult under code 2001.
     */
    private void showPop() {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Boolean isHave = (Boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityCamera", false);
        if (EasyPermissions.hasPermissions(this, permissions)) {
            for (int i = 0; i < permissions.length; i++) {
                Log.d("权限测试", "testPermission:拥有的权限---> " + permissions[i]);
            }
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(false);
            startActivityForResult(new Intent(ModifyDataActivity.this, ImageGridActivity.class), REQUEST_CODE_SELECT);//跳转到选择图片界面，多选后的图片回传在
        } else {
            if (!isHave) {
                customPermissionsDialog = new PermissionDialog(this, "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", "相机权限和存储使用说明");
                customPermissionsDialog.show();//继承权限的类需要加注解 //申请权限没有授权会接受权限回调
                for (int i = 0; i < permissions.length; i++) {
                    Log.d("权限测试", "testPermission:申请权限---> " + permissions[i]);
                }
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 2001, permissions).build());
                SharedPreferencesUtils.setParam(this, "ModifyDataActivityCamera", true);
            }
        }
    }

    /**
     * Offers camera or gallery for the head image; both choices lead to request 101.
     */
    private void showPopimg() {
        final ModifyPhotoWindow window = new ModifyPhotoWindow(this);
        window.showAtLocation(reout_viewimg, Gravity.BOTTOM, 0, 0);
        window.getTake_photo().setOnClickListener(v -> onTakePhotoClick(window, v));
        window.getChose_pic().setOnClickListener(v -> onChoosePhotoClick(window, v));
        window.setOnDismissListener(() -> restoreWindowAlpha());
    }
}
