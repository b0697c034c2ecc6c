package com.um.qianqian.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * A prompt with a title, a text, and confirm/cancel buttons (the version-update prompt).
 */
public class DialogUitl {

    public interface Callback {
        void onConfirmClick(Dialog dialog, String content);

        void onCancelClick();
    }

    /** A Callback that does nothing on cancel. */
    public abstract static class SimpleCallback implements Callback {
        @Override
        public void onCancelClick() {
        }
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mContent;
        private String mConfrimString;
        private String mCancelString;
        private boolean mCancelable;
        private Callback mClickCallback;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setConfrimString(String confrimString) {
            mConfrimString = confrimString;
            return this;
        }

        public Builder setCancelString(String cancelString) {
            mCancelString = cancelString;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setClickCallback(Callback clickCallback) {
            mClickCallback = clickCallback;
            return this;
        }

        public Dialog build() {
            final AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setMessage(mContent)
                    .setCancelable(mCancelable)
                    .create();
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setButton(Dialog.BUTTON_POSITIVE, mConfrimString, (d, which) -> {
                if (mClickCallback != null) {
                    mClickCallback.onConfirmClick(dialog, mContent);
                }
            });
            dialog.setButton(Dialog.BUTTON_NEGATIVE, mCancelString, (d, which) -> {
                d.dismiss();
                if (mClickCallback != null) {
                    mClickCallback.onCancelClick();
                }
            });
            return dialog;
        }
    }
}
