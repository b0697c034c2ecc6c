/*
 * Collects a new account's profile (nickname, gender, birthday, avatar and optional invite code)
 * and submits it as a phone-number registration. The text watchers, the gender taps and
 * setHighLight keep the confirm button enabled only while a gender is chosen and the nickname and
 * birthday are non-blank. Tapping the avatar opens a popup that goes through a permission check to
 * the image picker; onActivityResult then shows, compresses and uploads the chosen image and
 * stores the returned address in imgUrl. The confirm handler validates the fields, builds a
 * RegisterEntity from them plus stored device identifiers and calls register; on success it saves
 * the login, updates the IM profile, opens LoginActivity and finishes. commonModel must be
 * injected by setupActivityComponent before initData makes its nickname request.
 */
package com.um.qianqian.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.um.qianqian.R;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.bean.login.NickNameBean;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.bean.login.UploadImgBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.PermissionDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.DeviceIdUtils;
import com.um.qianqian.utils.LoginCommonUtils;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.SpaceFilter;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.txim.utils.DemoLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen state lives in sex, sexValue, imgUrl and phone; the click handler, picker results and
 * upload callbacks write these fields and the confirm handler reads them all when building the
 * request.
 */
public class InformationActivity extends MyBaseArmActivity {
    @BindView(R.id.edt_login_name)
    EditText edtLoginName;
    @BindView(R.id.iv_is_man_select)
    ImageView ivIsManSelect;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.rl_man)
    RelativeLayout rlMan;
    @BindView(R.id.iv_is_woman_select)
    ImageView ivIsWomanSelect;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.rl_woman)
    RelativeLayout rlWoman;
    @BindView(R.id.et_birthday)
    TextView etBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.et_invention_code)
    EditText etInventionCode;
    @BindView(R.id.rl_invention_code)
    RelativeLayout rlInventionCode;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_invention)
    LinearLayout rlInvention;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_invention)
    ImageView ivInvention;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_change_name)
    LinearLayout llChangeName;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * 0 means no gender chosen, 1 is set by the man row and 2 by the woman row; isNeedHigh and the
     * confirm check both treat 0 as "not filled".
     */
    private int sex = 0;
    private boolean inventionDown = true;
    /**
     * Last birthday string produced by the date picker, after any clamp to today's date.
     */
    private String nowDate;
    /**
     * Receives the picker's result list; only the element at index 0 is ever displayed or
     * uploaded.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Request code for both the camera and gallery launches, so onActivityResult handles the two
     * sources the same way.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Filled from the launching intent's "phone" extra and sent unchanged in the registration
     * request.
     */
    private String phone = "";
    /**
     * Avatar address sent on registration; it starts with a preset address and is overwritten only
     * when an upload returns non-null data.
     */
    private String imgUrl = "https://images.example/image/1651026765839.png";
    /**
     * Shown while a permission request is pending and dismissed in onRequestPermissionsResult.
     */
    private PermissionDialog customPermissionsDialog;

    @Inject
    CommonModel commonModel;
    /**
     * Chinese gender label recorded as an analytics user property; it stays empty until a gender
     * row is tapped.
     */
    private String sexValue = "";

    /**
     * Camera path from the photo popup: it needs both camera and storage permission, and if both
     * are held it opens the picker with the "TAKE" flag so the camera starts immediately.
     */
    private void takePhotoWithPermission(PhotoWindow photoWindow, View v) {
        photoWindow.dismiss();
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            for (int i = 0; i < 2; i++)
                Log.d("权限测试", "testPermission:拥有的权限---> " + perms[i]);

            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("TAKE", true);  //设置立即打开摄像头
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            // A stored flag records that the camera request was already made once, so the
            // explanation dialog and system request appear only the first time; later denials do
            // nothing here.
            boolean isHave = (boolean) SharedPreferencesUtils.getParam(InformationActivity.this, "ModifyDataActivityHeaderCamera", false);
            if (!isHave) {
                customPermissionsDialog = new PermissionDialog(InformationActivity.this, "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", "相机权限和存储使用说明");
                customPermissionsDialog.show();
                for (int i = 0; i < 2; i++) {
                    Log.d("权限测试", "testPermission:申请权限---> " + perms[i]);
                }
                // Request code 20009 is matched in onRequestPermissionsResult to resume the camera
                // launch after the user answers.
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 20009, perms)
                        .build());
                // Set right after requesting, whatever the user then decides, so this branch is
                // skipped on every later tap.
                SharedPreferencesUtils.setParam(InformationActivity.this, "ModifyDataActivityHeaderCamera", true);
            }
        }
    }

    /**
     * Gallery path from the photo popup: with storage permission it configures the shared picker
     * for one cropped image, otherwise it asks once and afterwards only reports a failure to
     * analytics.
     */
    private void choosePicWithPermission(PhotoWindow photoWindow, View v) {
        photoWindow.dismiss();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            for (int i = 0; i < perms.length; i++)
                Log.d("权限测试", "testPermission:拥有的权限---> " + perms[i]);

            ImagePicker imagePicker = ImagePicker.getInstance();
            // The picker is a shared singleton, so limit 1, single mode and crop are set before
            // every launch in case another screen changed them.
            imagePicker.setSelectLimit(1);
            imagePicker.setMultiMode(false);
            imagePicker.setCrop(true);

            Intent intent2 = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent2, REQUEST_CODE_SELECT);
        } else {
            // Separate one-time flag from the camera path, so asking for the camera does not stop
            // the gallery request, and the reverse.
            boolean isHave = (boolean) SharedPreferencesUtils.getParam(InformationActivity.this, "ModifyDataActivityHeaderPhoto", false);
            if (!isHave) {
                customPermissionsDialog = new PermissionDialog(InformationActivity.this, "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", "相机权限和存储使用说明");
                customPermissionsDialog.show();
                for (int i = 0; i < perms.length; i++) {
                    Log.d("权限测试", "testPermission:申请权限---> " + perms[i]);
                }
                // Request code 200010 is matched in onRequestPermissionsResult to open the picker
                // after the user answers.
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 200010, perms)
                        .build());
                SharedPreferencesUtils.setParam(InformationActivity.this, "ModifyDataActivityHeaderPhoto", true);
            } else {
                // Reached only after the one-time request was already used, so repeated taps
                // without permission are recorded as avatar upload failures.
                ThinkingDataUtils.fillInformationFail("upload_image", "upload_image_fail", "用户未授予权限，无法上传头像");
            }
        }
    }

    /**
     * Resets the window to full opacity when the photo popup closes.
     */
    private void restoreWindowAlpha() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    /**
     * Shows the avatar source popup anchored to the bottom of the screen and routes its two
     * buttons to the permission-checked camera or gallery paths, each of which dismisses the popup
     * first.
     */
    private void showPop() {
        final PhotoWindow photoWindow = new PhotoWindow(this);
        photoWindow.showAtLocation(ivHead, Gravity.BOTTOM, 0, 0);
        photoWindow.getTake_photo().setOnClickListener(v -> {
            takePhotoWithPermission(photoWindow, v);
        });

        photoWindow.getChose_pic().setOnClickListener(v -> {
            choosePicWithPermission(photoWindow, v);
        });

        photoWindow.setOnDismissListener(() -> {
            //添加pop窗口关闭事件
            restoreWindowAlpha();
        });
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_infomation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        loadRandomNiceName();


        etBirthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Programmatic setText from the date picker also fires this watcher, so choosing a
                // date refreshes the button without extra code.
                setHighLight(isNeedHigh());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The nickname field uses a space filter and a 7-character length cap; text longer than 7
        // characters, including a server nickname set through setText, is cut to that length by
        // the length filter.
        SpaceFilter filter = new SpaceFilter();
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(7);
        edtLoginName.setFilters(new InputFilter[]{filter, lengthFilter});
        edtLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setHighLight(isNeedHigh());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true only when a gender is chosen and both the trimmed birthday and trimmed nickname
     * are non-empty, for example sex 2 with "2000-01-01" and "abc" gives true, but sex 0 gives
     * false whatever the text.
     */
    public boolean isNeedHigh() {
        String birthday = etBirthday.getText().toString().trim();
        String nickName = edtLoginName.getText().toString().trim();
        if (sex == 0) {
            return false;
        }
        return !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(nickName);
    }


    /**
     * Requests a random nickname through the loading wrapper and writes it into the name field;
     * errors go to the shared error handler and only close the loading dialog, leaving the current
     * name.
     */
    public void loadRandomNiceName() {
        RxUtils.loading(commonModel.getRandomNickName(), this)
                .subscribe(new ErrorHandleSubscriber<NickNameBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        disDialogLoding();
                    }

                    @Override
                    public void onNext(NickNameBean mNickNameBean) {
                        disDialogLoding();
                        // A null response or null data keeps whatever nickname is already typed.
                        if (mNickNameBean != null && mNickNameBean.getData() != null) {
                            edtLoginName.setText(mNickNameBean.getData());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no intent, so null data ends handling before the result
        // code is checked.
        if (data == null) return;
        // 1004 is compared as the picker's result code together with the shared request code; any
        // other combination is ignored.
        if (resultCode == 1004 && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null) {
                return;
            }
            // The list is replaced rather than appended, so index 0 is always the newest choice.
            selImageList.clear();
            selImageList.addAll(images);
            if (selImageList.size() > 0) {
                ThinkingDataUtils.thinkingDataBuryingPoint("upload_image");
                // The preview and upload both need a file path; an item without one is skipped
                // silently.
                if (selImageList.get(0).path != null) {
                    GlideArms.with(InformationActivity.this)
                            .load(selImageList.get(0).path)
                            .placeholder(R.drawable.ic_default_image)
                            .error(R.drawable.ic_default_image)
                            .circleCrop()
                            .into(ivHead);

                    // Files under 100 KB are passed through uncompressed by ignoreBy(100); the
                    // upload starts only from onSuccess, so imgUrl keeps its previous value until
                    // compression and upload both finish.
                    Luban.with(this).load(selImageList.get(0).path)//传人要压缩的图片路径
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }


                                @Override
                                public void onSuccess(File file) {

                                    // Sends the compressed file as a multipart part named
                                    // "multipartFile", using the file's own name.
                                    RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("multipartFile", file.getName(), mFile);

                                    RxUtils.loading(commonModel.uploadFileTencentCos(multipartBody), InformationActivity.this)
                                            .subscribe(new ErrorHandleSubscriber<UploadImgBean>(mErrorHandler) {
                                                @Override
                                                public void onNext(UploadImgBean imgBean) {
                                                    // Null data from the server leaves the previous
                                                    // imgUrl in place, so a failed upload keeps the
                                                    // earlier address while the preview already shows
                                                    // the new image.
                                                    if (imgBean.getData() != null) {
                                                        imgUrl = imgBean.getData();
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Compression errors are only reported to analytics, using the
                                    // exception message when present and a fixed failure text
                                    // otherwise.
                                    ThinkingDataUtils.fillInformationFail("upload_image", "upload_image_fail", (e != null && !TextUtils.isEmpty(e.getMessage())) ? e.getMessage() : "修改头像失败");

                                }
                            }).launch();
                }
            } else {
                // An empty result list is recorded as "avatar not found".
                ThinkingDataUtils.fillInformationFail("upload_image", "upload_image_fail", "未找到头像");
            }
        }
    }

    /**
     * One handler serves all the bound views; the switch below picks the action by view id.
     */
    @OnClick({R.id.rl_birthday, R.id.rl_man, R.id.rl_woman, 2131299115, R.id.iv_head, R.id.btn_ok, R.id.rl_back, R.id.ll_change_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_name:
                loadRandomNiceName();
                break;
            case R.id.iv_head:
                showPop();
                hideKeyboard(ivHead);
                break;
            case R.id.btn_ok:
                // The confirm action is ignored and logged when the helper reports a repeat click
                // inside the 2000 ms window, which keeps one tap from sending two registrations.
                if (!MyUtil.isFastClick(2000)) {
                    Log.d("修改资料", "onClick: 用户快速点击");
                    return;
                }
                String nickName = edtLoginName.getText().toString().trim();
                String birthday = etBirthday.getText().toString().trim();
                String inventionCode = etInventionCode.getText().toString().trim();
                // Checks run in the order avatar, gender, nickname, birthday, and only the first
                // missing field gets a toast and an analytics failure event.
                if ("".equals(imgUrl)) {
                    toast("请选择头像");
                    ThinkingDataUtils.fillInformationFail("upload_image", "upload_image_fail", "用户未选择头像");
                } else if (sex == 0) {
                    ThinkingDataUtils.fillInformationFail("fill_in_gender", "fill_in_gender_fail", "用户未选择性别");
                    toast("请选择性别");
                } else if ("".equals(edtLoginName.getText().toString().trim())) {
                    ThinkingDataUtils.fillInformationFail("fill_in_nickname", "fill_in_nickname_fail", "用户未选择昵称");
                    toast("请填写昵称");
                } else if ("".equals(etBirthday.getText().toString().trim())) {
                    ThinkingDataUtils.fillInformationFail("fill_in_birthday", "fill_in_birthday_fail", "用户未选择生日");
                    toast("请选择选择生日");
                } else {
                    // Forces the enabled style again in case it was cleared, then gathers the
                    // remaining request fields.
                    btnOk.setEnabled(true);
                    btnOk.setBackground(getResources().getDrawable(R.drawable.jb_btn));
                    btnOk.setTextColor(getResources().getColor(R.color.white_fff8ff));
                    // imei and android id are read from the "prefs" store with empty-string
                    // defaults, so registration still proceeds when they were never saved.
                    SharedPreferences sharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);

                    RegisterEntity registerEntity = new RegisterEntity();
                    registerEntity.setPhone(phone);
                    registerEntity.setNickName(nickName);
                    registerEntity.setSex(sex);
                    registerEntity.setOaid(SPUtils.getInstance().getString("newOaid"));
                    registerEntity.setImei(sharedPreferences.getString("imei", ""));
                    registerEntity.setAndroidId(sharedPreferences.getString("android", ""));
                    registerEntity.setBirthday(birthday);
                    registerEntity.setHeadImageUrl(imgUrl);
                    registerEntity.setUserInviteCode(inventionCode);
                    // Both device type fields are sent as 2 for this client.
                    registerEntity.setDeviceType(2);
                    registerEntity.setRegisterDeviceType(2);
                    // The same generated device id is sent as both the device token and the
                    // register device token.
                    DeviceIdUtils deviceIdUtils = DeviceIdUtils.getInstance(this);
                    String deviceId = deviceIdUtils.getDeviceId();
                    Log.d("获取唯一设备号", "获取唯一设备号:InformationActivity: deviceId---" + deviceId);
                    registerEntity.setDeviceToken(deviceId);
                    registerEntity.setRegisterDeviceToken(deviceId);
                    // Gender and nickname go to analytics before the request, so they are recorded
                    // even if registration then fails.
                    ThinkingDataUtils.setUserProperties("gender", sexValue);
                    ThinkingDataUtils.setUserProperties("role_name", nickName);
                    AppLifecyclesImpl.setThinkingSuperProperties("role_name", nickName);
                    // The loading wrapper shows a dialog while the register call runs; the error
                    // path closes it explicitly.
                    RxUtils.loading(commonModel.register(registerEntity), this)
                            .subscribe(new ErrorHandleSubscriber<LoginBean>(mErrorHandler) {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    disDialogLoding();
                                    Log.d("填写注册信息", "InformationActivity: onError---" + e.getMessage());
                                    Map<String, String> map = new HashMap<>();
                                    map.put("register_method", "手机号注册");
                                    ThinkingDataUtils.thinkingDataTrack("register_fail", map);
                                    // Only errors whose message contains the phone-number check
                                    // text are shown to the user; other failures are logged and
                                    // tracked without a toast.
                                    if (e.getMessage() != null && e.getMessage().contains("手机号校验错误")) {
                                        ToastUtil.showToast(InformationActivity.this, e.getMessage());
                                    }
                                }

                                @Override
                                public void onNext(LoginBean registerSuccess) {
                                    Log.d("注册成功", new Gson().toJson(registerSuccess));
                                    ToastUtil.showToast(InformationActivity.this, registerSuccess.getMsg());
                                    V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                    // An empty returned avatar is not copied, so the IM profile
                                    // keeps its current face image.
                                    if (!TextUtils.isEmpty(registerSuccess.getData().getHeadimgurl())) {
                                        v2TIMUserFullInfo.setFaceUrl(registerSuccess.getData().getHeadimgurl());
                                    }
                                    v2TIMUserFullInfo.setNickname(registerSuccess.getData().getNickname());
                                    v2TIMUserFullInfo.setGender(registerSuccess.getData().getSex());
                                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {
                                            DemoLog.i("====im", "设置个人信息成功");
                                        }

                                        @Override
                                        public void onError(int code, String desc) {

                                        }
                                    });

                                    Map<String, String> map = new HashMap<>();
                                    Log.d("注册上报", "注册上报");
                                    map.put("register_method", "手机号注册");
                                    ThinkingDataUtils.thinkingDataTrack("register", map);

                                    // Stores the returned login data through the shared helper
                                    // before LoginActivity is started below.
                                    LoginCommonUtils.loginSuccessSaveData(registerSuccess);
                                    ThinkingDataUtils.setUserPropertiesSetOnce("create_time", TimeUtil.getTimeYmd());


                                    // Broadcasts an event with code "101" on the default bus to
                                    // whichever subscribers are registered.
                                    EventBus.getDefault().post(new FirstEvent("指定发送", "101"));
                                    ArmsUtils.startActivity(LoginActivity.class);
                                    // This second profile update uses the local nickname and
                                    // imgUrl rather than the server's reply, so what the user
                                    // entered is set in the IM profile too.
                                    V2TIMUserFullInfo v2TIMUserFullInfoForTX = new V2TIMUserFullInfo();
                                    v2TIMUserFullInfoForTX.setNickname(nickName);
                                    v2TIMUserFullInfoForTX.setFaceUrl(imgUrl);
                                    //设置个人资料
                                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfoForTX, new V2TIMCallback() {
                                        @Override
                                        public void onError(int i, String s) {
                                            Log.d("====im", "onError:设置个人资料失败 ");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            Log.d("====im", "onSuccess:设置个人资料成功 ");
                                        }
                                    });

                                    // The IM login uses the uid from the registration reply,
                                    // turned into a string.
                                    AppLifecyclesImpl.instance.login(registerSuccess.getData().getUid() + "");

                                    InformationActivity.this.finish();
                                }
                            });
                }

                break;
            // Back closes this screen without registering.
            case R.id.rl_back:
                finish();
                break;
            // Hides the keyboard before the date wheel opens so it doesn't cover the picker.
            case R.id.rl_birthday:
                hideKeyboard(rlBirthday);
                onSelectDate();
                break;
            case R.id.rl_man:
                // Selecting man sets sex 1, switches both rows to their selected and unselected
                // looks, and refreshes the confirm button since gender is part of isNeedHigh.
                sex = 1;
                sexValue = "男";
                ivIsManSelect.setBackground(getResources().getDrawable(R.drawable.icon_select_man));
                tvMan.setTextColor(getResources().getColor(R.color.color_19CCFF));
                rlMan.setBackgroundResource(R.drawable.bg_69);


                ivIsWomanSelect.setBackground(getResources().getDrawable(R.drawable.icon_unselect_woman));
                tvWoman.setTextColor(getResources().getColor(R.color.color_5A537C));
                rlWoman.setBackgroundResource(R.drawable.bg_68);
                setHighLight(isNeedHigh());
                ThinkingDataUtils.thinkingDataBuryingPoint("fill_in_gender");
                break;
            case R.id.rl_woman:
                // Mirror of the man branch with sex 2 and the woman styling; whichever row is
                // tapped last decides the value.
                sex = 2;
                sexValue = "女";
                ivIsManSelect.setBackground(getResources().getDrawable(R.drawable.icon_un_select_main));
                tvMan.setTextColor(getResources().getColor(R.color.color_5A537C));
                rlMan.setBackgroundResource(R.drawable.bg_68);


                ivIsWomanSelect.setBackground(getResources().getDrawable(R.drawable.icon_select_woman));
                tvWoman.setTextColor(getResources().getColor(R.color.color_F758FF));
                rlWoman.setBackgroundResource(R.drawable.bg_70);
                setHighLight(isNeedHigh());
                ThinkingDataUtils.thinkingDataBuryingPoint("fill_in_gender");
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (customPermissionsDialog != null) {
            customPermissionsDialog.dismiss();
        }
        if (requestCode == 20009 && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("TAKE", true);  //设置立即打开摄像头
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
        if (requestCode == 200010) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setSelectLimit(1);
            imagePicker.setMultiMode(false);
            imagePicker.setCrop(true);

            Intent intent2 = new Intent(this, ImageGridActivity.class);

            startActivityForResult(intent2, REQUEST_CODE_SELECT);
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    /**
     * Opens a year, month and day wheel from 1900-01-01 to 2099-12-31, starting at today, and
     * writes the confirmed date to the birthday field.
     */
    public void onSelectDate() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (1900, 0, 1) is 1 January and (2099, 11, 31) below is 31
        // December.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ThinkingDataUtils.thinkingDataBuryingPoint("fill_in_birthday");
                // Formats the selected date, then compares it with today's date through TimeUtil;
                // when isDate2Bigger(nowDate, today) is false, today's date is shown in place of
                // the selection.
                nowDate = BaseUtils.getNowDate(date);
                String systemTime = TimeUtil.getTimeYmd();
                boolean dateBigger = TimeUtil.isDate2Bigger(nowDate, systemTime);
                if (!dateBigger) {
                    nowDate = systemTime;
                }
                Log.d("生日选择", "onTimeSelect: nowDate---" + nowDate);
                // Setting the text fires the birthday watcher, which recomputes the confirm button
                // state.
                etBirthday.setText(nowDate);
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(17)
                .setTitleSize(19)
                .setTitleText("请选择你的生日")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleBgColor(0xFFFFFFFF)
                .setSubmitColor(getResources().getColor(R.color.text_F758FF))
                .setCancelColor(getResources().getColor(R.color.text_8F8A99))
                .setTitleColor(getResources().getColor(R.color.text_222037))
                .setTextColorCenter(getResources().getColor(R.color.text_222037))
                .setTextColorOut(getResources().getColor(R.color.text_8F8A99))
                .setBgColor(0xFFFFFFFF)
                .setItemVisibleCount(5)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Switches the confirm button between its enabled, highlighted style and its disabled style;
     * every field change calls it with the result of isNeedHigh.
     */
    public void setHighLight(boolean need) {
        if (need) {
            btnOk.setEnabled(true);
            btnOk.setBackground(getResources().getDrawable(R.drawable.jb_btn));
            btnOk.setTextColor(getResources().getColor(R.color.white_fff8ff));
        } else {
            btnOk.setEnabled(false);
            btnOk.setBackground(getResources().getDrawable(R.drawable.bg_login_button));
            btnOk.setTextColor(getResources().getColor(R.color.white_33ff));
        }
    }

}
