/*
 * Shows a screen listing four runtime permissions (camera, microphone, storage, phone state) with
 * their current state, and lets the user tap a row either to request that permission in-app or to
 * open the app's system settings page. initData builds the rows once through initListData, which
 * fills listBean in a fixed order and hands it to the adapter. The click handler maps the tapped
 * position back to permissions by that same order. Each row bean carries a granted flag
 * (mPermissionStatus) and a flag for whether the in-app request was already tried
 * (requestPermissionStatus), and together these choose between requesting and jumping to settings.
 */
package com.um.qianqian.activity.mine;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.um.qianqian.R;
import com.um.qianqian.adapter.PrivacyPermissionAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.PrivacyPermissionSettingBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 隐私权限页面
 */
public class PrivacyPermissionSettingsActivity extends MyBaseArmActivity {

    /**
     * Filled by ButterKnife through PrivacyPermissionSettingsActivity_ViewBinding when bind is
     * called in onCreate.
     */
    @BindView(R.id.rv_privacy_permission_setting)
    RecyclerView mRvSettings;
    /**
     * Row order is fixed: index 0 camera, 1 microphone, 2 storage, 3 phone state;
     * setPermissionByPosition uses these indexes to pick which permissions to request.
     */
    private List<PrivacyPermissionSettingBean> listBean = new ArrayList<>();
    private PrivacyPermissionAdapter mPermissionSettingAdapter;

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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_privacy_permission_settings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).navigationBarColor(R.color.white).reset().init();
        initListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarTitle("隐私权限设置",true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();//导航栏
        // Binding runs after super.onCreate so that mRvSettings is set from the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * 初始化列表数据
     */
    private void initListData() {
        PrivacyPermissionSettingBean privacyPermissionSettingBean;
        //相机
        privacyPermissionSettingBean = createBeanByStatus(CAMERA, "语音手机权限使用规则", "允许语音访问相机");
        listBean.add(privacyPermissionSettingBean);

        //麦克风
        privacyPermissionSettingBean = createBeanByStatus(RECORD_AUDIO, "语音手机权限使用规则", "允许语音访问麦克风权限");
        listBean.add(privacyPermissionSettingBean);

        //存储
        int statusColor;
        String statusName;
        int permissionStatus;
        // The storage row is built by hand because it checks two permissions together: both read
        // and write must be granted for status 1, otherwise it shows "未设置" rather than the "去设置"
        // used by createBeanByStatus.
        if (EasyPermissions.hasPermissions(this, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)) {
            statusName = "已开启";
            statusColor = getResources().getColor(R.color.color_BFBCC5);
            permissionStatus = 1;
            Log.d("隐私权限设置", "initListData:--->允许语音使用文件储存和访问权限 " + permissionStatus);
        } else {
            statusName = "未设置";
            statusColor = getResources().getColor(R.color.color_5A537C);
            permissionStatus = 0;
        }
        privacyPermissionSettingBean = new PrivacyPermissionSettingBean("允许语音使用文件储存和访问权限", statusName,
                "语音文件储存和访问权限使用规则", statusColor, permissionStatus, 0);
        // Only READ_EXTERNAL_STORAGE is recorded as the row's permission name, while a tap on this
        // row requests both storage permissions.
        privacyPermissionSettingBean.setPermissionName(READ_EXTERNAL_STORAGE);
        listBean.add(privacyPermissionSettingBean);


        //设备信息
        privacyPermissionSettingBean = createBeanByStatus(READ_PHONE_STATE, "语音信息权限使用规则",
                "允许语音获取设备信息权限");
        listBean.add(privacyPermissionSettingBean);

        // The adapter is attached only after all four rows are in listBean, so the first layout
        // shows the full list.
        setAdapter();
    }

    /**
     * adapter
     */
    private void setAdapter() {
        mPermissionSettingAdapter = new PrivacyPermissionAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvSettings.setLayoutManager(linearLayoutManager);
        mRvSettings.setAdapter(mPermissionSettingAdapter);
        // Later state changes mutate beans inside listBean and then notify the adapter by
        // position.
        mPermissionSettingAdapter.setNewData(listBean);
        mPermissionSettingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("隐私权限设置", "onItemClick:position---> " + position);
                // The adapter position is used directly as the index into listBean.
                setPermissionByPosition(position);
            }
        });
    }

    /**
     * 弹窗申请权限
     */
    private void setPermissionByPosition(final int position) {
        final RxPermissions rxPermissions = new RxPermissions(this);
        Log.d("隐私权限设置", "setPermissionByPosition:000status---->" + listBean.get(position).getmPermissionStatus());
        // A granted runtime permission can only be revoked in system settings, so granted rows
        // open the app details page.
        if (listBean.get(position).getmPermissionStatus() == 1) {
            /**
             * 已经授权，去系统设置取消授权
             */
            goToAppMessage();
            Log.d("隐私权限设置", "setPermissionByPosition:1111status---->" + listBean.get(position).getmPermissionStatus());
        } else {
            /**
             * 没有授权，弹窗申请权限或去系统设置授权
             */
            Log.d("隐私权限设置", "setPermissionByPosition:0000status---->" + listBean.get(position).getmPermissionStatus() +
                    ";permissionName--" + listBean.get(position).getPermissionName());
            String explain = "";
            String title = "";
            // CAMERA remains the default for any position the switch below does not cover.
            String[] permission = {CAMERA};
            PrivacyPermissionSettingBean bean = listBean.get(position);
            // Cases follow the row order built in initListData; position 2 requests both storage
            // permissions together.
            switch (position) {
                case 0:
                    permission = new String[]{CAMERA};
                    title = "相机权限使用说明";
                    explain = "用于拍摄上传图片、扫码等操作";
                    break;
                case 1:
                    permission = new String[]{RECORD_AUDIO};
                    title = "麦克风权限使用说明";
                    explain = "用于发布语音动态、实现语音通话、语音连麦等操作";
                    break;
                case 2:
                    permission = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
                    title = "手机存贮使用说明";
                    explain = "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作";
                    break;
                case 3:
                    permission = new String[]{READ_PHONE_STATE};
                    title = "手机设备信息使用说明";
                    explain = "为了保证账号安全，用于手机注册、登录等操作";
                    break;
                default:
                    break;
            }

            boolean status = EasyPermissions.hasPermissions(this, permission);
            Log.d("隐私权限设置", "setPermissionByPosition:2222status---->" + status + ";权限名-->" + permission);
            // The in-app request runs only on the first tap of a row that is not granted; the flag
            // is set to 1 before the request, so every later tap goes to settings instead.
            // Example: the microphone row is not granted and its flag is 0, so the request runs
            // and the flag becomes 1; if the user denies, the next tap opens settings. If the
            // check passes but both flags are still 0, neither branch runs.
            if (!status && listBean.get(position).getRequestPermissionStatus() == 0) {
                listBean.get(position).setRequestPermissionStatus(1);
                // The explanation dialog appears together with the system prompt and stays open
                // until the request result arrives.
                final PermissionDialog permissionDialog = new PermissionDialog(this, explain, title);
                permissionDialog.show();
                // RxPermissions request emits a single Boolean that is true only when every
                // requested permission was granted.
                rxPermissions.request(permission).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            PrivacyPermissionSettingBean bean = listBean.get(position);
                            // Updates the row bean in place to the granted look, then redraws just
                            // that row.
                            bean = setPermissionStatus(bean);
                            mPermissionSettingAdapter.notifyItemChanged(position);
                        }
                        // The dialog is dismissed whether the request was granted or denied.
                        permissionDialog.dismiss();
                    }
                });
            } else if (listBean.get(position).getRequestPermissionStatus() == 1) {
                goToAppMessage();
            }
        }
    }

    /**
     * 修改权限状态
     */
    private PrivacyPermissionSettingBean setPermissionStatus(PrivacyPermissionSettingBean bean) {
        // Uses the same text and colour as the granted case in createBeanByStatus, so a row
        // granted through the dialog looks the same as one granted at startup.
        bean.setPrivacyPermissionStatus("已开启");
        bean.setPrivacyPermissionStatusColor(getResources().getColor(R.color.color_BFBCC5));
        bean.setmPermissionStatus(1);
        return bean;
    }

    /**
     * The title argument is stored as the row's explain text and the explain argument as its
     * displayed name.
     */
    private PrivacyPermissionSettingBean createBeanByStatus(String permission, String title, String explain) {
        PrivacyPermissionSettingBean bean = new PrivacyPermissionSettingBean();
        bean.setPermissionName(permission);
        bean.setPrivacyPermissionExplain(title);
        bean.setPrivacyPermissionName(explain);
        String statusName;
        int mColor;
        int mPermissionStatus;
        // Flag 0 means the in-app permission request has not yet been shown for this row.
        bean.setRequestPermissionStatus(0);//默认未弹过
        // A missing permission gives "去设置", the 5A537C colour and status 0; a granted one gives
        // "已开启", the BFBCC5 colour and status 1.
        if (!EasyPermissions.hasPermissions(this, permission)) {//未授权
            statusName = "去设置";
            mColor = getResources().getColor(R.color.color_5A537C);
            mPermissionStatus = 0;
        } else {
            statusName = "已开启";
            mColor = getResources().getColor(R.color.color_BFBCC5);
            mPermissionStatus = 1;
        }
        bean.setmPermissionStatus(mPermissionStatus);
        bean.setPrivacyPermissionStatus(statusName);
        bean.setPrivacyPermissionStatusColor(mColor);
        return bean;
    }

    /**
     * 跳转至系统应用详情设置界面
     */
    private void goToAppMessage() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The NEW_TASK flag starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "package:" URI with this app's package name selects this app's details page in
        // system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
