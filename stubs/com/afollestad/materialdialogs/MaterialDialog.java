// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs.MaterialDialog): a dialog that
// shows a custom layout, optionally inside a ScrollView.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

public class MaterialDialog extends Dialog {

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        if (builder.customViewRes != 0) {
            View content = LayoutInflater.from(builder.context).inflate(builder.customViewRes, null);
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(builder.context);
                scrollView.addView(content);
                content = scrollView;
            }
            setContentView(content);
        }
    }

    public static class Builder {
        private final Context context;
        private int customViewRes;
        private boolean wrapInScrollView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
