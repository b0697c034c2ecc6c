package com.pgyersdk.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pgyersdk.utils.PreferenceStore;
import com.pgyersdk.utils.StringResources;

import java.io.File;

/**
 * The feedback form in a dialog: email, description and whether the screenshot goes along. The
 * draft kept from the last form fills it.
 */
class FeedbackDialog {

    File voiceFile;

    private final AlertDialog.Builder builder;
    private final EditText emailInput;
    private final EditText descriptionInput;
    private final CheckBox attachCheckbox;
    private Dialog dialog;
    private boolean canceledOnTouchOutside = true;

    FeedbackDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = StringResources.dpToPx(activity, 16);
        form.setPadding(padding, padding, padding, 0);
        emailInput = new EditText(activity);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailInput.setText(PreferenceStore.get("selfmail"));
        descriptionInput = new EditText(activity);
        descriptionInput.setMinLines(3);
        descriptionInput.setText(PreferenceStore.get("feedback_des"));
        attachCheckbox = new CheckBox(activity);
        attachCheckbox.setChecked(true);
        form.addView(emailInput);
        form.addView(descriptionInput);
        form.addView(attachCheckbox);
        builder.setView(form);
    }

    FeedbackDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    FeedbackDialog setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
        canceledOnTouchOutside = cancel;
        return this;
    }

    void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    EditText getEmailInput() {
        return emailInput;
    }

    EditText getDescriptionInput() {
        return descriptionInput;
    }

    CheckBox getAttachCheckbox() {
        return attachCheckbox;
    }

    Dialog create() {
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /**
     * Drops the recording reference once the form is gone.
     */
    void cleanup() {
        voiceFile = null;
        dialog = null;
    }
}
