/*
 * Lets a user fill in and submit a guild application: an avatar image, a name, an introduction, a
 * notice, a phone number and a set of qualification images. initData wires the grid adapter so its
 * add-picture tap asks for camera and storage permission and opens a multi-select picker under
 * request code 300. Tapping the avatar opens a PhotoWindow through showPop, whose two options open
 * the picker under code 100 or 200. onActivityResult stores the chosen avatar in imageItem or
 * rebuilds topThreeImageBeans and hands that list to the adapter. Submitting checks the form,
 * base64-encodes every image and sends the fields through commonModel.addUnion, which
 * setupActivityComponent must have injected first.
 */
package com.um.qianqian.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.um.qianqian.R;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.SdcardTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CreateGuildActivity extends MyBaseArmActivity {
    @BindView(R.id.create_guild_img)
    ImageView createGuildImg;
    @BindView(R.id.c_guild_name)
    EditText cGuildName;
    @BindView(R.id.c_guild_introduce)
    EditText cGuildIntroduce;
    @BindView(R.id.c_guild_notice)
    EditText cGuildNotice;
    @BindView(R.id.c_guild_phone)
    EditText cGuildPhone;
    @BindView(R.id.c_guild_rel)
    RecyclerView cGuildRel;
    @BindView(R.id.c_guild_submit)
    TextView cGuildSubmit;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.guild_lin)
    LinearLayout guildLin;
    private TopImageAdapter modifyImageAdapter;
    private ImageItem imageItem;
    private ArrayList<TopThreeImageBean> topThreeImageBeans;
    public final static int REQUEST_CODE_SELECT_TWO = 200;
    public final static int REQUEST_CODE_SELECT = 100;
    public final static int REQUEST_CODE_SELECT_THREE = 300;
    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_create_guild;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // A missing extra yields -1. Only state 0 makes guildLin visible; any other value leaves
        // the layout's own visibility in place.
        int state = getIntent().getIntExtra("state", -1);
        if (state == 0) {
            guildLin.setVisibility(View.VISIBLE);
        }
        cGuildRel.setLayoutManager(new GridLayoutManager(this, 3));
        // The 9 passed here matches the picker's select limit of 9 set in the add-picture handler
        // below.
        modifyImageAdapter = new TopImageAdapter(this, 9, new TopImageAdapter.OnAddPicClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onAddPicClick() {
                /**
                 * 这段代码统一处理拍照和相册存储的权限
                 */
                RxPermissions rxPermissions = new RxPermissions(CreateGuildActivity.this);
                // RxPermissions emits true only when every requested permission is granted. If any
                // is denied, nothing opens and no message is shown.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                ImagePicker imagePicker = ImagePicker.getInstance();
                                imagePicker.setSelectLimit(9);
                                imagePicker.setMultiMode(true);
                                Intent intent1 = new Intent(CreateGuildActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent1, REQUEST_CODE_SELECT_THREE);
                            }
                        });
            }
        });

        cGuildRel.setAdapter(modifyImageAdapter);

    }

    /**
     * Sets the window back to full opacity; it runs whenever the photo popup is dismissed.
     */
    private void resetWindowAlpha() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }
    /**
     * count becomes the select limit on the "choose local" path only. The only caller passes 1, so
     * one avatar is picked at a time.
     */
    private void showPop(View parent, int count) {
        final PhotoWindow photoWindow = new PhotoWindow(this);
        photoWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        photoWindow.getTake_photo().setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                photoWindow.dismiss();
                // The camera path first checks SdcardTools.sdcard(); when that is false, a toast
                // is shown and no permission request is made.
                if (SdcardTools.sdcard()) {
                    RxPermissions rxPermissions = new RxPermissions(CreateGuildActivity.this);
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    ImagePicker imagePicker = ImagePicker.getInstance();
                                    // The camera path is fixed at one image with cropping on, and
                                    // returns under REQUEST_CODE_SELECT.
                                    imagePicker.setSelectLimit(1);
                                    imagePicker.setMultiMode(true);
                                    imagePicker.setCrop(true);
                                    Intent intent = new Intent(CreateGuildActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                }
                            });
                } else {
                    Toast.makeText(CreateGuildActivity.this, "sd卡不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //选择本地
        photoWindow.getChose_pic().setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                photoWindow.dismiss();
                RxPermissions rxPermissions = new RxPermissions(CreateGuildActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                ImagePicker imagePicker = ImagePicker.getInstance();
                                imagePicker.setSelectLimit(count);
                                // Single-select mode with no crop; the result comes back under
                                // REQUEST_CODE_SELECT_TWO.
                                imagePicker.setMultiMode(false);
                                Intent intent = new Intent(CreateGuildActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SELECT_TWO);
                            }
                        });
            }
        });

        photoWindow.setOnDismissListener(() -> {
            resetWindowAlpha();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent. Returning early keeps the earlier avatar and
        // qualification list as they were.
        if (data == null) {
            return;
        }
        // 1004: result code returned by the image picker
        if (resultCode == 1004) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // Only the first returned item is kept. Both codes 100 and 200 overwrite the same
                // imageItem and show it in createGuildImg.
                imageItem = ((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items")).get(0);
                Glide.with(this).load(imageItem.path).into(createGuildImg);
            } else if (requestCode == REQUEST_CODE_SELECT_TWO) {
                imageItem = ((List<ImageItem>) data.getSerializableExtra("extra_result_items")).get(0);
                Glide.with(this).load(imageItem.path).into(createGuildImg);
            } else if (requestCode == REQUEST_CODE_SELECT_THREE) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The list is rebuilt on each pick rather than appended to. Picking three images
                // and then two leaves two entries, with indexes 0 and 1, all marked as local
                // (network false).
                topThreeImageBeans = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    ImageItem file = images.get(i);
                    TopThreeImageBean top = new TopThreeImageBean();
                    top.setIndex(i);
                    top.setNetwork(false);
                    top.setUrl(file.path);
                    topThreeImageBeans.add(top);
                }
                modifyImageAdapter.setImages(topThreeImageBeans);
                // The adapter must be told the data changed, or the grid keeps showing the old
                // thumbnails.
                modifyImageAdapter.notifyDataSetChanged();
            }
        }

    }

    @OnClick({R.id.create_guild_img, R.id.c_guild_submit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.c_guild_submit) {
            String name = cGuildName.getText().toString();
            String introduce = cGuildIntroduce.getText().toString();
            String notice = cGuildNotice.getText().toString();
            String phone = cGuildPhone.getText().toString();
            // The checks run in a fixed order: avatar, name, introduction, notice, phone, then
            // qualifications. Only the first failing check shows its toast. For example, with an
            // avatar chosen but an empty name and an empty phone, only the name prompt appears.
            // Fields are not trimmed, so a value made only of spaces passes.
            if (imageItem == null) {
                toast("请上传公会头像");
                return;
            }
            if (name.isEmpty()) {
                toast("请填写公会名称");
                return;
            }
            if (introduce.isEmpty()) {
                toast("请填写公会介绍");
                return;
            }
            if (notice.isEmpty()) {
                toast("请填写公会公告");
                return;
            }
            if (phone.isEmpty()) {
                toast("请填写联系方式");
                return;
            }

            if (topThreeImageBeans == null || topThreeImageBeans.isEmpty()) {
                toast("请上传资质");
                return;

            }
            StringBuffer stringBuffer = new StringBuffer();

            // The loop reads the adapter's images, not topThreeImageBeans. Each image becomes a
            // PNG data URI followed by "##", including after the last one. Two files A and B give
            // "data:image/png;base64,A##data:image/png;base64,B##".
            for (int i = 0; i < modifyImageAdapter.getImages().size(); i++) {
                String s = "data:image/png;base64," + BaseUtils.file2Base64(modifyImageAdapter.getImages().get(i).getUrl());
                stringBuffer.append(s+"##");
            }
            // The avatar is encoded the same way and sent separately as url, with no trailing
            // separator.
            String url = "data:image/png;base64," + BaseUtils.file2Base64(imageItem.path);
            HashMap<String, Object> param = new HashMap<>();
            param.put("img", stringBuffer.toString());
            param.put("nickname", name);
            param.put("notice", notice);
            param.put("contents", introduce);
            param.put("phone", phone);
            param.put("url",url);
            param.put("users_id", LoginSession.getLoginData().getUserId());
            param.put("token", LoginSession.getToken2());
            // RxUtils.loading wraps the request with this activity. The arguments go in this
            // order: token, joined qualification string, user id as a string, name, notice,
            // introduction, phone, avatar URI. On success, the server's message is shown and the
            // activity closes. Failures go to the ErrorHandleSubscriber built on mErrorHandler,
            // and the form stays open.
            RxUtils.loading(commonModel.addUnion(LoginSession.getToken2(),stringBuffer.toString(),
                    LoginSession.getLoginData().getUserId()+"",name,notice,introduce,phone,url), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(BaseBean listBaseData) {
                            toast(listBaseData.getMessage());
                            finish();

                        }
                    });

        } else if (id == R.id.create_guild_img) {
            // The tapped avatar view is the anchor for the popup, which is shown at the bottom of
            // the screen.
            showPop(view, 1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, not just once at creation.
        setToolbarTitle("公会资料编辑", true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent plus CommonModule and injects
        // commonModel. It must run before any submit, because onClick dereferences commonModel.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
