/*
 * Shows a centered, full-width dialog where the user types a room ID or captain ID, and hands the
 * trimmed text to an AssignRoomDialogListener on confirm. onCreate inflates the layout, sizes the
 * window, looks up the views and wires both buttons to onClick, which branches on the view ID. The
 * callback may be set any time before confirm is tapped, because onClick reads it only then.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.um.qianqian.R;
import com.um.qianqian.utils.ToastUtil;

/**
 * 指派房间弹窗
 */
public class AssignRoomDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private AssignRoomDialogListener callback;

    private EditText roomInput;
    private TextView cancelButton, confirmButton;

    /**
     * Uses the AboutBirthdayTheme style; the view fields stay null until onCreate runs.
     */
    public AssignRoomDialog(@NonNull Context context) {
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void findViews() {
        roomInput = (EditText) findViewById(R.id.zp_content);
        cancelButton = (TextView) findViewById(R.id.zp_cannel);
        confirmButton = (TextView) findViewById(R.id.zp_ok);
    }

    /**
     * Stretches the window to the screen's pixel width and lets a back press or an outside tap
     * close it.
     */
    private void initWindow() {
        final Window window = getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        attributes.width = dm.widthPixels;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    public void setCallback(AssignRoomDialogListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Cancel only closes the dialog; no listener method is called for it.
            case R.id.zp_cannel:
                dismiss();
                break;
            case R.id.zp_ok:
                // This check runs on the trimmed text, so input of only spaces is rejected and the
                // callback never receives an empty string.
                if (TextUtils.isEmpty(roomInput.getText().toString().trim())){
                    ToastUtil.showToast(context, "请输入房间ID或队长ID");
                    return;
                }
                if (callback != null) {
                    String text = roomInput.getText().toString().trim();
                    callback.onConfirm(text);
                }
                // The dialog closes after a valid entry even when no callback was set.
                dismiss();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before findViews, and findViews must run before bindClickListeners,
        // or the lookups and listener setup would hit null views.
        setContentView(R.layout.dialog_assign_room);
        initWindow();
        findViews();
        bindClickListeners();
    }

    public interface AssignRoomDialogListener {
        void onConfirm(String roomInfo);
        void onCancel();
    }
}
