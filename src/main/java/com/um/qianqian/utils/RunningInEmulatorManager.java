/*
 * Detects an emulator through EasyProtectorLib and, if one is found, shows a warning dialog whose
 * OK button dismisses it and ends the process with System.exit. A single shared instance keeps the
 * Context passed when it was first created.
 */
package com.um.qianqian.utils;

import android.content.Context;
import android.view.View;

import com.lahm.library.EasyProtectorLib;
import com.lahm.library.EmulatorCheckCallback;
import com.um.qianqian.R;
import com.um.qianqian.dialog.EmulatorWarningDialog;

/**
 * 判断是否运行在模拟器环境的方法
 */

public class RunningInEmulatorManager {

    private  Context mContext;
    private EmulatorWarningDialog backDialog;

    private static RunningInEmulatorManager mInstance;

    private RunningInEmulatorManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Later calls return the existing instance and ignore the Context they pass.
     */
    public static RunningInEmulatorManager getInstance(Context mContext) {
        if (mInstance == null) {
            synchronized (RunningInEmulatorManager.class) {
                mInstance = new RunningInEmulatorManager(mContext);//注意这里首次初始化时设置的context值在应用中使用的单例，故要传递applicationContext
            }
        }
        return mInstance;
    }

    /**
     * @return true 为模拟器
     */
    public boolean checkIsEmulator() {
        boolean isEmul = false;
        // With a null Context the check is skipped and the method returns false without a dialog.
        if (mContext != null) {
            isEmul = EasyProtectorLib.checkIsRunningInEmulator(mContext, new EmulatorCheckCallback() {
                @Override
                public void findEmulator(String emulatorInfo) {

                }
            });
        }
        if (isEmul) {
            backDialog = new EmulatorWarningDialog(mContext, new EmulatorWarningDialog.EmulatorWarningDialogListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.ok) {
                        backDialog.dismiss();
                       System.exit(0);
                    }
                }
            });
            // Dialog.show does not block, so true is returned while the dialog is still open.
            backDialog.show();
        }
        return isEmul;
    }
}
