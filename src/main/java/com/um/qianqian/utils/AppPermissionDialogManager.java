/*
 * Requests runtime permissions through RxPermissions for a FragmentActivity and reports the
 * outcome through flags, the public refuse field and two listener interfaces. The permission list,
 * title and text come from an AppPermissionBean, set by the constructor or setAppPermissionBean.
 * showSystemPermissionsDialog opens a PermissionDialog next to the system prompt and dismisses it
 * when the result arrives. isAnyPermissionRefused updates isRefuse and isGranted and calls
 * IOnCheckPermission, while checkPermissionStatus only records 0 or 1 in refuse. The request
 * methods depend on the activity given to the two-argument constructor.
 */
package com.um.qianqian.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.dialog.PermissionDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 权限管理
 */
public class AppPermissionDialogManager {
    private IOnAllowPermission mOnAllowPermission;
    private IOnCheckPermission mOnCheckPermission;

    /**
     * Both flags are written by the private showSystemPermissionsDialog, from its observer and
     * after it subscribes.
     */
    private boolean isRefuse = false;
    private boolean isGranted = false;
    /**
     * Set by checkPermissionStatus: 0 when the combined request was granted, 1 when it was
     * refused; it stays 0 until a result arrives.
     */
    public int refuse = 0;
    private AppPermissionBean mAppPermissionBean;
    private PermissionDialog customPermissionsDialog;

    private FragmentActivity mContext;
    public AppPermissionDialogManager(FragmentActivity context, AppPermissionBean mAppPermissionBean) {
        this.mAppPermissionBean = mAppPermissionBean;
        mContext = context;
    }
    public AppPermissionDialogManager() {
    }

    /**
     * 检查权限状态
     */
    @SuppressLint("CheckResult")
    public void checkPermissionStatus() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        // request emits one Boolean for the whole array, true only when every listed permission is
        // granted.
        rxPermissions.request(mAppPermissionBean.getPermissionStateArray())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        if (aBoolean) {
                            Log.d("RxPermissions", "onNext:用户没拒绝 ");
                            refuse = 0;

                        } else {
                            Log.d("权限", "onNext:用户拒绝了权限 ");
                            refuse = 1;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 如果一次性请求好几个权限，用户会挨个弹出权限弹框，只有全部允许后才可以进行下一步
     */
    public boolean isAnyPermissionRefused(AppPermissionBean mAppPermissionBean) {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        // Returns isRefuse as it stands once subscribing returns. If the system prompt is still
        // open, that is the previous request's value and the fresh result only reaches the
        // listener; if all permissions are already granted, the observer can run first and the
        // value is current.
        return showSystemPermissionsDialog(rxPermissions, mAppPermissionBean.getPermissionStateArray());
    }

    public boolean isGranted() {
        return isGranted;
    }

    /**
     * Checks current state without prompting the user; returns true only when all permissions are
     * granted, and also for an empty array because 0 equals its length.
     */
    public boolean isGrantedPermission(String[] permissions) {
        boolean result = false;
        int grantedNumber = 0;
        RxPermissions rxPermissions = new RxPermissions(mContext);
        for (int i = 0; i < permissions.length; i++) {
            if (rxPermissions.isGranted(permissions[i])) {
                grantedNumber++;
            }
        }
        if (grantedNumber == permissions.length) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }


    public boolean isRefuse() {
        return isRefuse;
    }

    public void setAppPermissionBean(AppPermissionBean mAppPermissionBean) {
        this.mAppPermissionBean = mAppPermissionBean;
    }

    public void setOnAllowPermission(IOnAllowPermission onAllowPermission) {
        // A null listener is ignored, so an existing one can't be cleared this way; the same holds
        // for setOnCheckPermission.
        if (onAllowPermission != null) {
            mOnAllowPermission = onAllowPermission;
        }
    }

    public void setOnCheckPermission(IOnCheckPermission onCheckPermission) {
        if (onCheckPermission != null) {
            mOnCheckPermission = onCheckPermission;
        }
    }

    @SuppressLint("CheckResult")
    public void showSystemPermissionsDialog() {
        if (mAppPermissionBean != null) {
            RxPermissions rxPermissions = new RxPermissions(mContext);
            rxPermissions.request(mAppPermissionBean.getPermissionStateArray())
                    .subscribe(granted -> handlePermissionResult(granted));
            // The custom dialog opens right after the request, so its explanation sits next to the
            // system prompt until handlePermissionResult closes it.
            initCustomDialog();
        } else {
            Log.d("权限", "showSystemPermissionsDialog:权限数据为空 ");
        }
    }

    /**
     * Runs for the combined result: only a grant calls the listener, but the custom dialog is
     * dismissed in both cases. It is declared to throw because it runs inside an RxJava Consumer.
     */
    private void handlePermissionResult(Boolean granted) throws Exception {

        if (granted) {
            if (mOnAllowPermission != null) {
                mOnAllowPermission.OnAllowPermission();
            }
        }
        Log.d("权限", "showSystemPermissionsDialog:granted---> " + granted);
        if (customPermissionsDialog != null) {
            customPermissionsDialog.dismiss();
        }
    }

    private PermissionDialog initCustomDialog() {

        // A dialog still showing from an earlier call is closed first, so only one is open and the
        // field points at the new one.
        if (customPermissionsDialog != null && customPermissionsDialog.isShowing()) {
            customPermissionsDialog.dismiss();
        }
        customPermissionsDialog = new PermissionDialog(mContext, mAppPermissionBean.getPermissionContent(), mAppPermissionBean.getPermissionTitle());
        customPermissionsDialog.show();
        return customPermissionsDialog;
    }

    @SuppressLint("CheckResult")
    private boolean showSystemPermissionsDialog(RxPermissions rxPermissions, String[] permissions) {

        rxPermissions.request(permissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Log.d("权限", "onNext:用户没拒绝 ");
                    isRefuse = false;
                    isGranted = true;
                    if (mOnCheckPermission != null) {
                        mOnCheckPermission.OnAllowPermission();
                    }

                } else {
                    Log.d("权限", "onNext:用户拒绝了权限 ");
                    isRefuse = true;
                    isGranted = false;
                    if (mOnCheckPermission != null) {
                        mOnCheckPermission.onRefusePermission();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Sets isGranted from the current grant state right after subscribing; while a prompt is
        // pending, this reflects the state before the user answers.
        int grantedNumber = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (rxPermissions.isGranted(permissions[i])) {
                grantedNumber++;
            }
        }
        if (grantedNumber == permissions.length) {
            isGranted = true;
        } else {
            isGranted = false;
        }
        return isRefuse;
    }

    /**
     * Called by showSystemPermissionsDialog's result handler when the combined request is granted.
     */
    public interface IOnAllowPermission {
        void OnAllowPermission();
    }

    /**
     * Callbacks from isAnyPermissionRefused: OnAllowPermission on a combined grant,
     * onRefusePermission when any permission is refused.
     */
    public interface IOnCheckPermission {
        void OnAllowPermission();

        void onRefusePermission();
    }
}
