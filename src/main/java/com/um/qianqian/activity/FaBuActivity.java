/*
 * Drives the screen for composing and publishing a post made of text plus either up to six images
 * or one video, along with topics, mentioned users and a visibility level. Pickers and sub-screens
 * return through onActivityResult, which fills shared fields such as selImageList,
 * realPathFromUri, remind_user, topics_id and view. Tapping publish checks the text, then uploads
 * the local video or local images through UploadUtil; each successful upload swaps the local paths
 * for the server's results and then calls submit. submit sends every field to commonModel and
 * closes the screen. The topic panel loads matching topics on each search edit and fills up to
 * three topic slots.
 */
package com.um.qianqian.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.um.qianqian.R;
import com.um.qianqian.adapter.HuaTiAdapter;
import com.um.qianqian.adapter.HuaTiTagAdapter;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.FaBudtBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.HuaTiBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.GifSizeFilter;
import com.um.qianqian.utils.UploadUtil;
import com.um.qianqian.utils.VideoWindow;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Field injection and view binding must both finish before initData, because initData dereferences
 * commonModel (through obtHotTipoc) and several bound views.
 */
public class FaBuActivity extends MyBaseArmActivity {


    @BindView(R.id.name1_box)
    LinearLayout name1Box;
    @BindView(R.id.btn1)
    ImageView btn1;
    @BindView(R.id.btn2)
    ImageView btn2;
    @BindView(R.id.btn3)
    ImageView btn3;
    @BindView(R.id.btn_dw)
    LinearLayout btnDw;
    @BindView(R.id.btn_look)
    LinearLayout btnLook;
    @BindView(R.id.img_box)
    RelativeLayout imgBox;
    @BindView(R.id.ht_box)
    RelativeLayout htBox;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2_box)
    LinearLayout name2Box;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.name3_box)
    LinearLayout name3Box;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.fabu)
    LinearLayout fabu;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.img_recycylerview1)
    RecyclerView imgRecycylerview;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.photo_btn)
    TextView photoBtn;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    /**
     * Adapter for the horizontal list1; its tag click callback does nothing, so it only displays.
     */
    HuaTiTagAdapter adapter;
    /**
     * Adapter for the vertical topic search results in list2; a click fills the first hidden topic
     * slot.
     */
    HuaTiAdapter adapter1;
    String content = "";
    String contents = "";
    String video = "";
    String city = "";
    @BindView(R.id.close2)
    ImageView close2;
    @BindView(R.id.close22)
    ImageView close22;
    @BindView(R.id.close3)
    ImageView close3;
    /**
     * Mentioned user's id from the FriendListActivity result (request 3000); only the latest pick
     * is kept and sent by submit.
     */
    String remind_user = "";
    @BindView(R.id.position)
    TextView position;
    /**
     * Comma-separated ids of the chosen topics, built by the preset intent extra and slot clicks
     * and trimmed by removeTopicId; sent as one string in submit.
     */
    String topics_id = "";
    @BindView(R.id.name22)
    TextView name22;
    @BindView(R.id.name22_box)
    LinearLayout name22Box;


    String topics_idstr = "";
    String search_texts = "";
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.video_btn)
    TextView videoBtn;
    /**
     * Passed to mImgAdapter as its maximum count; pickImage sets its own per-pick limit of 6
     * separately.
     */
    private int maxSelectNum = 6;
    public static final int REQUEST_CODE_SELECT = 100;
    private Thread thread;
    @BindView(R.id.player)
    VideoView videoView;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    @BindView(R.id.pre_view)
    ImageView preView;
    @BindView(R.id.pre_view_button)
    ImageView preViewButton;
    @BindView(R.id.video_close)
    ImageView videoClose;
    @BindView(R.id.video_box)
    CardView videoBox;
    /**
     * Visibility level sent with the post; onActivityResult maps picks 1 to 4 onto it, and 1 is
     * the default shown as visible to everyone.
     */
    int view = 1;
    @BindView(R.id.name)
    TextView name;
    /**
     * Local file path of the chosen video; when it is non-empty, publishing takes the video upload
     * path instead of the image path.
     */
    String realPathFromUri = "";
    private static final int REQUEST_CODE_IMG_CHOOSE = 10001;
    private static final int REQUEST_CODE_VIDEO_CHOOSE = 20001;
    /**
     * Tag returned by a finished video upload and sent by submit; it stays empty until uploadVideo
     * succeeds, and photo_btn refuses to open the picker while it is set.
     */
    private String videoStr = "";
    private TopImageAdapter mImgAdapter;
    /**
     * Image list sent by submit, joined with commas; uploadImage fills it with local paths and
     * remote addresses in display order, and the batch upload callback then replaces each local
     * path with its uploaded result.
     */
    private ArrayList<String> uploadImages = new ArrayList<>();
    /**
     * Beans behind mImgAdapter; each one picked in onActivityResult is added with its index set to
     * the list size at that moment, so indexes run 0, 1, 2 in pick order.
     */
    private ArrayList<TopThreeImageBean> selImageList = new ArrayList<>();
    private ArrayList<ImageItem> tempList;
    /**
     * Tapping the adapter's add tile opens the same image/video chooser as btn1.
     */
    private TopImageAdapter.OnAddPicClickListener onAddPicClickListener = new TopImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };


    /**
     * Closes the chooser popup before launching the library picker, and returns results to
     * onActivityResult under REQUEST_CODE_IMG_CHOOSE. Each launch allows up to 6 images no matter
     * how many are already in selImageList. The size filter's last argument is 5 * 1024 * 1024 =
     * 5,242,880 bytes.
     */
    private void pickImage(VideoWindow videoWindow, View view) {
        videoWindow.dismiss();
        Matisse.from(FaBuActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(6)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_IMG_CHOOSE);
    }

    /**
     * Like pickImage, but shows only videos and allows a single pick; the result comes back under
     * REQUEST_CODE_VIDEO_CHOOSE.
     */
    private void pickVideo(VideoWindow videoWindow, View view) {
        videoWindow.dismiss();
        Matisse.from(FaBuActivity.this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_VIDEO_CHOOSE);
    }


    /**
     * Splits on commas, removes the first element equal to id, and joins the rest again. Example:
     * "3,7,9" with "7" gives "3,9". "5,5" with "5" gives "5", because List.remove(Object) removes
     * only one match. A null or absent id leaves the list unchanged.
     */
    private static String removeTopicId(String ids, String id) {
        List<String> parts = new ArrayList<>(Arrays.asList(ids.split(",")));
        parts.remove(id);
        String joined = String.join(",", parts);
        return joined.isEmpty() ? "" : joined;
    }

    /**
     * Sets the window back to full opacity when the chooser popup closes.
     */
    private void resetWindowAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 弹出选择图片/视频的窗口
     */
    private void showPop() {
        // The popup is anchored at the bottom of the window using etContent as its parent view.
        // Its take_photo control leads to the image picker and its chose_pic control to the video
        // picker.
        VideoWindow videoWindow = new VideoWindow(this);
        videoWindow.showAtLocation(etContent, Gravity.BOTTOM, 0, 0);
        videoWindow.getTake_photo().setOnClickListener(v -> pickImage(videoWindow, v));
        videoWindow.getChose_pic().setOnClickListener(v -> pickVideo(videoWindow, v));
        videoWindow.setOnDismissListener(() -> resetWindowAlpha());
    }

    private static final int PERMISSION_REQUEST_CODE = 0; // 权限申请的请求码

    /**
     * 检查权限
     *
     * @param permissions 权限
     */
    private void checkPermissions(String... permissions) {
        // Requests only the permissions that findDeniedPermissions returns, and skips the system
        // prompt when that list is empty; the outcome arrives in onRequestPermissionsResult under
        // PERMISSION_REQUEST_CODE.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this, (needRequestPermissonList.toArray(new String[needRequestPermissonList.size()])),
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions 权限
     * @return 需要申请的权限
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // A permission is requested again if it is not granted, or if the system says a rationale
        // should be shown, so a granted permission can still be listed when the rationale flag is
        // set.
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on touch-down, then always passes the event on, so taps still reach their
        // targets after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            hideKeyboard(ev, v, FaBuActivity.this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Keeps only entries that do not start with "http", which are the local files that still need
     * uploading. Example: a remote address followed by "/sdcard/a.jpg" gives just "/sdcard/a.jpg".
     * Order is kept.
     */
    private List<String> getLocalPathList(ArrayList<String> images) {
        ArrayList<String> temp = new ArrayList<>();
        for (String item : images
        ) {
            if (item.startsWith("http")) {

            } else {
                temp.add(item);
            }
        }
        return temp;
    }

    /**
     * Acts only when the focused view is an EditText. Its bounds come from its location in the
     * window plus its width and height. Example: an input at (20, 100) that is 300 wide and 80
     * high covers x 20 to 320 and y 100 to 180, so a touch at raw x 400 hides the keyboard.
     * Exceptions are caught and printed.
     */
    public static void hideKeyboard(MotionEvent ev, View v, Activity activity) {
        try {
            if (v != null && v instanceof EditText) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getY() < top || ev.getRawY() > bottom) {
                    // 点击的是输入框以外的区域，隐藏软键盘
                    IBinder token = v.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void obtHotTipoc() {
        // Runs on every search text change and once at the end of initData; each response replaces
        // adapter1's whole list with the returned data.
        RxUtils.loading(commonModel.get_topic_list1(1, 1, searchText.getText().toString()), this)
                .subscribe(new ErrorHandleSubscriber<HuaTiBean>(mErrorHandler) {
                    @Override
                    public void onNext(HuaTiBean huaTiBean) {
                        String strJson = new Gson().toJson(huaTiBean);
                        Log.d("热门话题", strJson);
                        adapter1.setData(huaTiBean.getData());
                    }


                });
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Cannot be dismissed by tapping outside; the only exits are "取消", which finishes this
        // activity, or "设置", which opens system settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(FaBuActivity.this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少定位权限,请打开设置开启定位权限");

        // 拒绝, 关闭页面
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The "package:" URI aims the settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fabu; //设置布局id
    }

    public void initAmap() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch below reads data, so a cancelled picker or sub-screen that returns no
        // Intent ends here.
        if (data == null) {
            return;
        }


        try {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMG_CHOOSE) {
                // Each returned URI is resolved to a file path through the media DATA column, and
                // that path, not the URI, is stored and later uploaded.
                List<Uri> obtainResult = Matisse.obtainResult(data);
                for (Uri uri : obtainResult) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    //这里才是真正的文件路径
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String assetsPath = cursor.getString(columnIndex);

                    int size = selImageList.size();
                    //结果添加进去显示
                    TopThreeImageBean bean = new TopThreeImageBean();
                    bean.setIndex(size);
                    bean.setNetwork(false);
                    bean.setUrl(assetsPath);
                    selImageList.add(bean);
                    // The adapter gets the list again and is refreshed on every loop pass, so the
                    // grid grows one image at a time and is made visible.
                    mImgAdapter.setImages(selImageList);
                    mImgAdapter.notifyDataSetChanged();
                    imgRecycylerview.setVisibility(View.VISIBLE);
                    cursor.close();
                }
            }

            //选择视频
            if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_VIDEO_CHOOSE || requestCode == 1)) {
                List<Uri> obtainResult = requestCode == 1 ? Collections.singletonList(data.getData()) : Matisse.obtainResult(data);
                for (Uri uri : obtainResult) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    //这里才是真正的文件路径
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String assetsPath = cursor.getString(columnIndex);
                    // Setting this path is what sends publish into uploadVideo; the image grid is
                    // hidden and the video card shown in its place.
                    realPathFromUri = assetsPath;
                    videoBox.setVisibility(View.VISIBLE);
                    imgRecycylerview.setVisibility(View.GONE);
                    // frame(0) makes Glide decode the video's first frame as a still preview.
                    Glide.with(getApplicationContext())
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .frame(0)
                                            .centerCrop()
                            )
                            .load(assetsPath)
                            .into(preView);
                    String url = assetsPath;
                    //结果添加进去显示
                    videoView.setUrl(url);
                    cursor.close();

                }
            }
            //权限选择返回
            if (requestCode == 2000) {
                // FaBuSetActivity returns "1" to "4". Any other value leaves view and the label
                // unchanged.
                String result = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
                if (result.equals("1")) {
                    view = 1;
                    name.setText("所有人可见");
                } else if (result.equals("2")) {
                    view = 2;
                    name.setText("仅好友可见");
                } else if (result.equals("3")) {
                    view = 3;
                    name.setText("仅粉丝可见");
                } else if (result.equals("4")) {
                    view = 4;
                    name.setText("仅自己可见");
                }
            }
            //提醒人返回
            if (requestCode == 3000) {
                String result = data.getExtras().getString("name");//得到新Activity 关闭后返回的数据
                // The chosen name is appended to the text as "@name"; if the text box was empty it
                // is set to "@name" alone.
                remind_user = data.getExtras().getString("id");//得到新Activity 关闭后返回的数据
                if (etContent.getText().toString().equals("")) {
                    etContent.setText("@" + result);
                } else {
                    etContent.setText(etContent.getText().toString() + "@" + result);
                }
            }

        } catch (Exception e) {

        }
    }


    @BindView(R.id.fabulayout)
    LinearLayout fabulayout;

    @Override
    public void onBackPressed() {
        //对视频播放状态进行判断
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // An incoming "name" extra pre-selects one topic: a non-empty name shows name22Box,
        // replaces the text with that name and adds the extra "id" to topics_id. An empty name
        // hides the box.
        if (getIntent().getStringExtra("name") != null) {
            if (getIntent().getStringExtra("name").equals("")) {
                name22Box.setVisibility(View.GONE);
            } else {
                name22Box.setVisibility(View.VISIBLE);
                name22.setText(getIntent().getStringExtra("name"));
                etContent.setText(name22.getText().toString());
                if (topics_id != "") {
                    topics_id = topics_id + "," + getIntent().getStringExtra("id");
                } else {
                    topics_id = getIntent().getStringExtra("id");
                }
            }
        }

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires a new topic search on every character change, with no debounce.
                obtHotTipoc();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 实例化图片Adapter。
        mImgAdapter = new TopImageAdapter(this, onAddPicClickListener);

        // 设置Adapter到RecylerView。
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        mImgAdapter.setMaxCount(maxSelectNum);
        imgRecycylerview.setLayoutManager(layoutManager);
        imgRecycylerview.setAdapter(mImgAdapter);


        // Horizontal row with vertical scrolling turned off.
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        list1.setLayoutManager(layoutManager3);
        adapter = new HuaTiTagAdapter(getApplicationContext(), new HuaTiTagAdapter.TagClickListener() {
            @Override
            public void OnBpItemClickListener(HuaTiBean.DataBean bean, String title, boolean is_ht) {
            }
        });
        list1.setAdapter(adapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        list2.setLayoutManager(layoutManager2);
        adapter1 = new HuaTiAdapter(getApplicationContext(), new HuaTiAdapter.HuaTiClickListener() {
            @Override
            public void OnBpItemClickListener(HuaTiBean.DataBean bean, String title, boolean is_ht) {
                // Fills the first of three slots whose box is hidden, in the order name1, name2,
                // name3. The topic id is stored as the box's tag so the matching close button can
                // remove it later. When all three slots are shown, the click does nothing.
                if (name1Box.getVisibility() != View.VISIBLE) {
                    name1Box.setVisibility(View.VISIBLE);
                    name1Box.setTag("" + bean.getId());
                    name1.setText("#" + bean.getTitle() + "#");
                    if (topics_id != "") {
                        topics_id = topics_id + "," + bean.getId();
                    } else {
                        topics_id = "" + bean.getId();
                    }

                } else if (name2Box.getVisibility() != View.VISIBLE) {
                    name2Box.setVisibility(View.VISIBLE);
                    name2Box.setTag("" + bean.getId());
                    name2.setText("#" + bean.getTitle() + "#");
                    if (topics_id != "") {
                        topics_id = topics_id + "," + bean.getId();
                    } else {
                        topics_id = "" + bean.getId();
                    }
                } else if (name3Box.getVisibility() != View.VISIBLE) {
                    name3Box.setVisibility(View.VISIBLE);
                    name3Box.setTag("" + bean.getId());
                    name3.setText("#" + bean.getTitle() + "#");
                    if (topics_id != "") {
                        topics_id = topics_id + "," + bean.getId();
                    } else {
                        topics_id = "" + bean.getId();
                    }
                }
            }
        });
        list2.setAdapter(adapter1);
        obtHotTipoc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the base onCreate, this binds the @BindView fields and @OnClick handlers to this
        // activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is destroyed; onPause and onResume below pause and
        // resume it, and all three check for null first.
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission, checked by verifyPermissions, opens the dialog that either closes
        // the screen or leads to app settings.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!verifyPermissions(grantResults)) {
                // 不全部授予权限成功，弹出信息提示
                // 跳转到系统设置权限页面，或者直接关闭页面，不让他继续访问
                showMissingPermissionDialog();
            }
        }
    }

    /**
     * 全部权限通过
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns true for an empty result array, so a cancelled request does not open the dialog.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills commonModel, which obtHotTipoc and submit use for their network calls.
        DaggerCommonComponent //如找不到该类,请编译一下项目包括完全重启项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @OnClick({R.id.quxiao, R.id.queding, R.id.close, R.id.close2, R.id.close3, R.id.btn1, R.id.btn2,
            R.id.btn3, R.id.btn_look, R.id.cancel_btn, R.id.back, R.id.fabu, R.id.photo_btn, R.id.video_btn,
            R.id.video_close, 2131298731, 2131297349, 2131297496, 2131296596
    })
    public void onClick(View view) {
        switch (view.getId()) {
            //取消话题
            case R.id.quxiao:

                // Clears only slot 1's text but resets topics_id completely, so ids from slots 2
                // and 3 or from the preset topic are dropped too.
                name1Box.setVisibility(View.GONE);
                name1.setText("");
                topics_id = "";
                htBox.setVisibility(View.GONE);
                break;
            //确定话题
            case R.id.queding:
                // Appends the three slot labels (for example "#A##B#") to the text; hidden slots
                // whose text was cleared add nothing.
                if (etContent.getText().toString().equals("")) {
                    etContent.setText(name1.getText().toString() + name2.getText().toString() + name3.getText().toString());
                } else {
                    etContent.setText(etContent.getText().toString() + name1.getText().toString() + name2.getText().toString() + name3.getText().toString());
                }
                htBox.setVisibility(View.GONE);
                break;
            // Each close button hides only its own slot and removes only its own topic id.
            case R.id.close:
                name1Box.setVisibility(View.GONE);
                name1.setText("");
                topics_id = removeTopicId(topics_id, (String) name1Box.getTag());
                break;
            case R.id.close2:
                name2Box.setVisibility(View.GONE);
                name2.setText("");
                topics_id = removeTopicId(topics_id, (String) name2Box.getTag());
                break;
            case R.id.close3:
                name3Box.setVisibility(View.GONE);
                name3.setText("");
                topics_id = removeTopicId(topics_id, (String) name3Box.getTag());
                break;
            //图片
            case R.id.btn1:
                showPop();
                break;
            //提醒谁看
            case R.id.btn2:
                Intent intent1 = new Intent(getApplicationContext(), FriendListActivity.class);
                startActivityForResult(intent1, 3000);
                break;
            //添加话题
            case R.id.btn3:
                htBox.setVisibility(View.VISIBLE);
                break;
            //权限
            case R.id.btn_look:
                Intent intent = new Intent(getApplicationContext(), FaBuSetActivity.class);
                startActivityForResult(intent, 2000);
                break;
            case R.id.back:
                //退出
                finish();
                break;

            case R.id.fabu:
                // Stops before any checks when identity verification is still needed.
                if (needShowIdAuthDialog(false)) return;
                // "^\s*$" matches both empty and whitespace-only text, so both are rejected with
                // the same message.
                Pattern compile = Pattern.compile("^\\s*$");
                Matcher matcher = compile.matcher(etContent.getText().toString());
                if (matcher.matches()) {
                    toast("发布失败，内容不可为空");
                } else {
                    if (etContent.getText().toString().equals("")) {
                        toast("发布失败，内容不可为空");
                        break;
                    }

                    // Priority order: a local video is uploaded first, otherwise images are
                    // uploaded, otherwise only text is sent; each path ends in submit.
                    if (!realPathFromUri.equals("")) {
                        uploadVideo(realPathFromUri);
                        break;
                    }
                    if (mImgAdapter.getImages().size() != 0) {
                        uploadImage();
                        break;
                    }
                    submit();
                }

                break;
            case R.id.photo_btn:
                // The image chooser opens only while no uploaded video tag is set.
                if(videoStr.equals("")) {

                    showPop();
                    imgBox.setVisibility(View.GONE);
                }else{
                    toast("暂不支持视频+图片");
                }
                break;
            case R.id.cancel_btn:
                imgBox.setVisibility(View.GONE);
                break;
            case R.id.video_btn:

                // uploadImages is filled only when publishing starts, so before that this check
                // lets the video picker open even when images are in the grid.
                if(uploadImages.size()>0){
                    toast("暂不支持视频+图片");
                }else{

                    Intent intent2= new Intent();
                    intent2.setType("video/*");
                    intent2.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent2, 1);
                    imgBox.setVisibility(View.GONE);
                }
                break;
            case R.id.video_close:

                // Undoes the video choice: both path fields are cleared so publish no longer takes
                // the video path, the grid is shown again, and the player is released.
                imgRecycylerview.setVisibility(View.VISIBLE);
                videoBox.setVisibility(View.GONE);
                videoStr = "";
                realPathFromUri = "";
                videoView.release();
                break;
        }
    }

    /**
     * 提交到服务器
     */
    private void submit() {
        // Images go as one comma-joined string and view as the number 1 to 4.
        RxUtils.loading(commonModel.send_dynamic_new(etContent.getText().toString(), String.join(",",uploadImages), videoStr, city, remind_user, topics_id, view), this)
                .subscribe(new ErrorHandleSubscriber<FaBudtBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Besides the base error handling, this logs a C012 tracking event with
                        // the error message.
                        super.onError(t);
                        Map<String, String> p = new HashMap<>();
                        p.put("errorReason", t.getMessage());
                        BuryingPointUtils.buryingPoint("C012", p);
                    }

                    @Override
                    public void onNext(FaBudtBean faBudtBean) {
                        String strJson = new Gson().toJson(faBudtBean);
                        Log.d("广场发布", strJson);
                        // Code 1 means success: a refresh event is posted for other screens, C011
                        // is logged and the screen closes. Any other code logs C012 and also
                        // closes the screen.
                        if (faBudtBean.getCode() == 1) {
                            toast("发布成功");
                            EventBus.getDefault().post(new FirstEvent("刷新内容", "fabucheng"));
                            BuryingPointUtils.buryingPoint("C011");
                            finish();
                        } else {
                            toast("发布失败");
                            BuryingPointUtils.buryingPoint("C012");
                            finish();
                        }
                    }


                });
    }


    /**
     * 上传图片
     */
    private void uploadImage() {

        // The adapter's list can mix remote and local entries; all of them are copied into
        // uploadImages in display order, and only the local ones are uploaded.
        List<TopThreeImageBean> images = mImgAdapter.getImages();

        ArrayList<String> paths = new ArrayList<>();
        for (TopThreeImageBean item : images
        ) {
            paths.add(item.getUrl());
        }

        List<String> localPathList = getLocalPathList(paths);
        uploadImages.clear();
        uploadImages.addAll(paths);

        // When every image is already remote there is nothing to upload, so the post is sent right
        // away.
        if (localPathList.isEmpty()) {
            submit();
            return;
        }
        uploadImage(localPathList);
    }

    /**
     * 上传视频，成功后提交
     *
     * @param path 本地视频路径
     */
    public void uploadVideo(String path) {
        // Upload type 2 is used for a single video. The returned tag becomes videoStr before
        // submit runs, so the post carries the uploaded reference. A partial success returns
        // without submitting.
        UploadUtil.upload(getLifecycle(), 2, path, new UploadUtil.UploadListener() {
            @Override
            public void onSuccess(@NotNull String tag, @NotNull List<String> succeed, boolean isAllSuccess) {
                if (!isAllSuccess) {
                    return;
                }
                videoStr = tag;
                submit();
                disDialogLoding();
            }

            @Override
            public void onStart() {
                showDialogLoding();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Closes the loading dialog once every byte is reported sent, before onSuccess
                // arrives.
                if (currentSize == totalSize) {
                    disDialogLoding();
                }
            }

            @Override
            public void onFail(@NotNull Exception e) {
                disDialogLoding();
                TipDialog.show(FaBuActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }

    /**
     * 批量上传本地图片，成功后按原顺序替换为网络地址再提交
     *
     * @param path 本地图片路径
     */
    public void uploadImage(List<String> path) {
        // Upload type 0 is used for a batch of local images. On full success, uploadImages is
        // rebuilt in its original order, with each local entry taking the next result from
        // succeed. Example: [remote R, local L1, local L2] with results [U1, U2] becomes [R, U1,
        // U2]. This assumes succeed holds one result per local path, in the same order.
        UploadUtil.uploadBatch(getLifecycle(), 0, path, new UploadUtil.UploadListener() {
            @Override
            public void onSuccess(@NotNull String tag, @NotNull List<String> succeed, boolean isAllSuccess) {
                if (!isAllSuccess) {
                    return;
                }
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < uploadImages.size(); i++) {
                    String t = uploadImages.get(i);
                    if (t.startsWith("http")) {
                        urls.add(t);
                    } else {
                        urls.add(succeed.remove(0));
                    }
                }

                uploadImages.clear();
                uploadImages.addAll(urls);

                disDialogLoding();
                submit();
            }

            @Override
            public void onStart() {
                showDialogLoding();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                if (currentSize == totalSize) {
                    disDialogLoding();
                }
            }

            @Override
            public void onFail(@NotNull Exception e) {
                disDialogLoding();
                TipDialog.show(FaBuActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }

    @OnClick(R.id.close22)
    public void onClick() {
        name22Box.setVisibility(View.GONE);
    }
}
