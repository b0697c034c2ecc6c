/*
 * Collects a written problem description and up to three optional images, then submits them as
 * feedback. Images enter through a bottom popup, either the camera or the gallery, after a
 * permission check. Each returned file is compressed, and on a success callback with matching
 * request and result codes its bean is added to selImageList and the horizontal adapter is
 * refreshed. Submit is enabled only while the description has text. On submit, any selected images
 * are uploaded first and their URLs are joined into one comma-separated string for feedBack. With
 * no images, feedBack receives an empty string. feedBack uses the Dagger-injected commonModel, so
 * injection must already have happened.
 */
package com.um.qianqian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.um.qianqian.R;
import com.um.qianqian.adapter.TopThreeImageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.UploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HelpFeedBackActivity extends MyBaseArmActivity{

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Shows the selected images plus an add tile that opens the picker popup; its cap is set from
     * maxSelectNum.
     */
    private TopThreeImageAdapter mHelpFeedBackAdapter;
    private String qqGroupNum;
    private String customService;
    private ArrayList<String> headImageList=new ArrayList<>();
    private String imageString;
    private String headString;
    private String[] imgList = new String[8];
    /**
     * Each bean's index is its position at insertion, and its url is the local compressed path
     * that is later uploaded.
     */
    private ArrayList<TopThreeImageBean> selImageList = new ArrayList<>(); // 当前选择的所有图片
    /**
     * This cap is used both for the adapter's limit and for the check in the compression callback.
     */
    private int maxSelectNum = 3;                                      // 图片最大选择数量，默认3张。
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_SELECT1 = 101;
    public static final int REQUEST_CODE_SELECT_TWO = 200;

    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.et_question_des)
    EditText etQuestionDes;
    @BindView(R.id.tv_custom_service)
    TextView mTvCustomService;
    @BindView(R.id.tv_help_submit)
    TextView mTvSubmit;
    /*-----------------------------ImagePicker----------------------------------------------*/
    private ArrayList<ImageItem> tempList;
    /**
     * Clicking the adapter's add tile opens the same camera or gallery popup as showPop.
     */
    private TopThreeImageAdapter.OnAddPicClickListener onAddPicClickListener = new TopThreeImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };
    ArrayList<ImageItem> tempList1;
    private ArrayList<ImageItem> selImageList1 = new ArrayList<>(); // 当前选择的所有图片
    /**
     * Colors the navigation bar white after the base class has finished creating the activity.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_help_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If either extra is absent, string concatenation below prints the word null in the
        // service text.
        qqGroupNum=getIntent().getStringExtra("help_qq_group");
        customService=getIntent().getStringExtra("help_custom_service");
        mHelpFeedBackAdapter = new TopThreeImageAdapter(this, onAddPicClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        //设置图片数量
        mHelpFeedBackAdapter.setMaxCount(maxSelectNum);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mHelpFeedBackAdapter);
        // Combines both contact values into one two-line label, with a newline between phone and
        // QQ group.
        mTvCustomService.setText("客服电话:"+customService+"\n"+"官方QQ群:"+qqGroupNum);



        etQuestionDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so clearing the field disables submit again at once and
                // restyles it as inactive. Typing one character enables it and switches to the
                // active background and text color.
                if (TextUtils.isEmpty(s)){
                    mTvSubmit.setEnabled(false);
                    mTvSubmit.setClickable(false);
                    mTvSubmit.setBackground(getResources().getDrawable(R.drawable.bg_login_button));
                    mTvSubmit.setTextColor(getResources().getColor(R.color.white_33ff));
                }else{
                    mTvSubmit.setEnabled(true);
                    mTvSubmit.setClickable(true);
                    mTvSubmit.setBackground(getResources().getDrawable(R.drawable.jb_btn));
                    mTvSubmit.setTextColor(getResources().getColor(R.color.white_fff8ff));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Dismisses the popup first, then opens the picker straight into camera mode. This needs both
     * CAMERA and WRITE_EXTERNAL_STORAGE and requires the sdcard check to pass.
     */
    private void openCameraPicker(PhotoWindow photoWindow,View v){
        photoWindow.dismiss();
        if (SdcardTools.sdcard()) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            AppPermissionBean appPermissionBean = new AppPermissionBean("相机权限和存储使用说明", "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", permissions);
            AppPermissionDialogManager appPermissionDialogManager = new AppPermissionDialogManager(this, appPermissionBean);
            // If any permission is already refused, the method quietly does nothing.
            if (appPermissionDialogManager.isAnyPermissionRefused(appPermissionBean)) {
                return;
            }

            if (appPermissionDialogManager.isGranted()) {
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            } else {
                // The explanation dialog is shown at most once. After the user has allowed once,
                // this stored flag suppresses it and the method just returns.
                boolean modify_data_header_camera = (boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderCamera", false);
                if (modify_data_header_camera) {
                    return;
                }
                appPermissionDialogManager.showSystemPermissionsDialog();
                appPermissionDialogManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                    @Override
                    public void OnAllowPermission() {
                        Intent intent = new Intent(HelpFeedBackActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        // The flag is written only on the allow path, so refusing leaves it unset
                        // and the dialog can appear again next time.
                        SharedPreferencesUtils.setParam(HelpFeedBackActivity.this, "ModifyDataActivityHeaderCamera", true);
                    }
                });
            }
        } else {
            Toast.makeText(this, "sd卡不可用", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Gallery path: it asks only for storage permission and has no sdcard check. Its stored flag
     * is shared with the image click in onClick, so allowing once in either place suppresses the
     * dialog in both.
     */
    private void openGalleryPicker(PhotoWindow photoWindow,View v){
        photoWindow.dismiss();

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AppPermissionBean appPermissionBean = new AppPermissionBean("相机权限和存储使用说明", "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", permissions);
        AppPermissionDialogManager appPermissionDialogManager = new AppPermissionDialogManager(this, appPermissionBean);
        if (appPermissionDialogManager.isAnyPermissionRefused(appPermissionBean)) {
            return;
        }

        if (appPermissionDialogManager.isGranted()) {
            // Configures the ImagePicker instance before launching, so the grid allows one image
            // with no crop step.
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(false);
            Intent intent1 = new Intent(this, ImageGridActivity.class);
            // 100 equals REQUEST_CODE_SELECT, so gallery results take the same branch in
            // onActivityResult as camera results.
            startActivityForResult(intent1, 100);
        } else {
            boolean modify_data_header_photo = (boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderPhoto", false);
            if (modify_data_header_photo) {
                return;
            }
            appPermissionDialogManager.showSystemPermissionsDialog();
            appPermissionDialogManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                @Override
                public void OnAllowPermission() {
                    ImagePicker.getInstance().setSelectLimit(1);
                    ImagePicker.getInstance().setMultiMode(false);
                    ImagePicker.getInstance().setCrop(false);
                    Intent intent = new Intent(HelpFeedBackActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                    SharedPreferencesUtils.setParam(HelpFeedBackActivity.this, "ModifyDataActivityHeaderPhoto", true);
                }
            });
        }
    }
    /**
     * Sets the window back to fully opaque; showPop runs this whenever the popup is dismissed.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 1.0f;
        this.getWindow().setAttributes(lp);
    }
    /**
     * images is the comma-joined URL string, or empty when nothing was attached. RxUtils.loading
     * wraps the request, and errors go to mErrorHandler.
     */
    private void feedBack(String images){
        RxUtils.loading(commonModel.feedBack(etQuestionDes.getText().toString(),images), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseBean newPackageBean) {
                        // Only code 1 shows the success toast, but any response that arrives
                        // closes the loading dialog and finishes the activity.
                        if (newPackageBean.getCode() == 1) {
                            toast("反馈成功!");
                        }
                        disDialogLoding();
                        finish();

                    }
                });
    }
    /**
     * 选择图片---拍照/从手机相册中选
     */
    private void showPop() {
        // The popup is anchored to txtDesc at the bottom of the screen. The take-photo and
        // choose-picture buttons route to the camera and gallery handlers.
        PhotoWindow MenuSelWindow = new PhotoWindow(this);
        MenuSelWindow.showAtLocation(txtDesc, Gravity.BOTTOM, 0, 0);
        MenuSelWindow.getTake_photo().setOnClickListener(v -> openCameraPicker(MenuSelWindow,v));
        MenuSelWindow.getChose_pic().setOnClickListener(v -> openGalleryPicker(MenuSelWindow,v));
        MenuSelWindow.setOnDismissListener(() -> restoreWindowAlpha());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return no data, so nothing is added.
        if (data == null) {
            return;
        }

        List<ImageItem> imgs = new ArrayList<>();
        final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images == null || images.size() <= 0) return;


        // Each image is compressed asynchronously, so results are added in the callback, possibly
        // out of order. An image that fails compression is dropped and the user is told.
        for (int i = 0; i < images.size(); i++) {
            final ImageItem imageItem = images.get(i);
            // Items without a path are skipped; for the others, compression runs through Luban
            // with an ignoreBy threshold of 100.
            if (imageItem.path != null) {
                // 压缩后再加入已选图片
                Luban.with(this).load(imageItem.path)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // Replaces the item's path with the compressed file, so the upload
                                // later sends the compressed copy.
                                imageItem.path = file.getPath();
                                imgs.add(imageItem);
                                // The selected images are updated only when the request is
                                // REQUEST_CODE_SELECT and the result code is 1004. With any other
                                // result, compressed items are collected in imgs but never shown.
                                if (resultCode == 1004 && requestCode == REQUEST_CODE_SELECT) {
                                    tempList = (ArrayList<ImageItem>) imgs;
                                    if (tempList == null) return;
                                    // The cap is checked once before the loop, using the list size
                                    // at that moment. Once three beans are present, every later
                                    // result only shows the limit toast.
                                    if (selImageList != null && selImageList.size() < maxSelectNum) {
                                        for (int i = 0; i < tempList.size(); i++) {
                                            int selImageSize = selImageList.size();
                                            TopThreeImageBean bean = new TopThreeImageBean();
                                            // The index is taken from the list size just before
                                            // adding. For example, with one image present, the
                                            // next bean gets index 1.
                                            bean.setIndex(selImageSize);
                                            bean.setNetwork(false);
                                            bean.setUrl(tempList.get(i).path);
                                            selImageList.add(bean);
                                        }
                                        // The adapter receives the same list object and is fully
                                        // redrawn. The list is made visible in case it was hidden.
                                        mHelpFeedBackAdapter.setImageList(selImageList);
                                        mHelpFeedBackAdapter.notifyDataSetChanged();
                                        rvList.setVisibility(View.VISIBLE);
                                    } else {
                                        ToastUtil.showToast(HelpFeedBackActivity.this, "最多上传3张图片");
                                    }
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                // A failed compression adds nothing and only shows a toast.
                                ToastUtil.showToast(HelpFeedBackActivity.this, "图片压缩失败");
                            }
                        }).launch();
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Only R.id.image and R.id.tv_help_submit have branches,
     * and any other id does nothing.
     */
    @OnClick({2131297380, 2131300004, 2131298769, 2131298658, 2131296924})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image) {
            // Same permission flow as openCameraPicker, but it opens the gallery grid for one
            // image with cropping enabled and reuses the gallery's stored flag.
            if (SdcardTools.sdcard()) {
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                AppPermissionBean appPermissionBean = new AppPermissionBean("相机权限和存储使用说明", "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", permissions);
                AppPermissionDialogManager appPermissionDialogManager = new AppPermissionDialogManager(this, appPermissionBean);
                if (appPermissionDialogManager.isAnyPermissionRefused(appPermissionBean)) {
                    return;
                }

                if (appPermissionDialogManager.isGranted()) {
                    ImagePicker.getInstance().setSelectLimit(1);
                    ImagePicker.getInstance().setMultiMode(false);
                    ImagePicker.getInstance().setCrop(true);
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    boolean modify_data_header_photo = (boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderPhoto", false);
                    if (modify_data_header_photo) {
                        return;
                    }
                    appPermissionDialogManager.showSystemPermissionsDialog();
                    appPermissionDialogManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                        @Override
                        public void OnAllowPermission() {
                            ImagePicker.getInstance().setSelectLimit(1);
                            ImagePicker.getInstance().setMultiMode(false);
                            ImagePicker.getInstance().setCrop(true);
                            Intent intent = new Intent(HelpFeedBackActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            SharedPreferencesUtils.setParam(HelpFeedBackActivity.this, "ModifyDataActivityHeaderPhoto", true);
                        }
                    });
                }
            } else {
                Toast.makeText(this, "sd卡不可用", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.tv_help_submit) {
            // An empty description is ignored. This guard mirrors the text watcher in case submit
            // is triggered while disabled.
            if (TextUtils.isEmpty(etQuestionDes.getText().toString())){
                return;
            }else{
                // Reset on every submit, so a path with no images sends an empty image string.
                imageString="";
                // With images selected, their local paths go to uploadImage, whose success
                // callback calls feedBack. Returning here keeps feedBack from also running without
                // images.
                if (selImageList != null && selImageList.size() > 0) {
                    List<String> listss = new ArrayList<>();
                    for (int i = 0; i < selImageList.size(); i++) {
                        listss.add(selImageList.get(i).getUrl());
                    }
                    uploadImage(listss);
                    return;
                }
                feedBack(imageString);
            }
        }
    }

    /**
     * Builds the Dagger component from the app component and injects commonModel, which feedBack
     * needs for the request.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored after returning from a picker activity.
        setToolbarTitle("产品反馈",true);
    }
    /**
     * Shows a loading dialog and uploads the paths as one batch bound to this activity's
     * lifecycle. Failure closes the dialog and shows a warning tip.
     */
    public void uploadImage(List<String> list){
        showDialogLoading("提交中...");
        UploadUtil.uploadBatch(getLifecycle(), 0, list, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long p, long l) {

            }

            @Override
            public void onFail(@NotNull Exception e) {
                disDialogLoding();
                TipDialog.show(HelpFeedBackActivity.this, "上传失败",TipDialog.TYPE.WARNING);
            }

            @Override
            public void onSuccess(@NotNull String stringFile, @NotNull List<String> fileUrl, boolean isDone) {
                // Partial callbacks are ignored, and only the final one with isDone true
                // continues.
                if (!isDone) {
                    return;
                }
                // With URLs a, b and c, the loop builds "a,b,c", adding a comma after every item
                // except the last. If the final callback has no URLs, feedBack is not called.
                if (fileUrl != null && fileUrl.size() > 0) {
                    StringBuffer sb=new StringBuffer();
                    for (int i = 0; i < fileUrl.size(); i++) {
                        if (i==fileUrl.size()-1){
                            sb.append(fileUrl.get(i));
                        }else{
                            sb.append(fileUrl.get(i));
                            sb.append(",");
                        }
                    }
                    feedBack(sb.toString());
                }
            }
        });
    }
}
