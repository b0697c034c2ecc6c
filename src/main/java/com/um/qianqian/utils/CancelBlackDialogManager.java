package com.um.qianqian.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks whether to take a blacklisted user off the black list; on yes the caller follows again.
 */
public class CancelBlackDialogManager {

    public interface ISubmitCancel {
        void onSubmitCancel();
    }

    private ISubmitCancel submitCancel;

    public void createCancelBlackDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    if (submitCancel != null) {
                        submitCancel.onSubmitCancel();
                    }
                })
                .show();
    }

    public void setSubmitCancel(ISubmitCancel submitCancel) {
        this.submitCancel = submitCancel;
    }
}
