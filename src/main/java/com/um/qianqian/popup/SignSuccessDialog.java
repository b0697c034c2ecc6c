/*
 * Shows a full-screen, non-cancellable result dialog after a sign-in or reward claim, built from a
 * SigningBean. onCreate sets the layout, sizes the window, finds views, wires the close button and
 * fills in the award, in that order because the later steps need the views found earlier. The
 * close button notifies the optional CloseListener and then dismisses.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.bean.task.SigningBean;

public class SignSuccessDialog extends Dialog {

    private Context context;
    private TextView signInConText;
    private ImageView showImage, titleTipsImage;
    private TextView showText;
    private RelativeLayout topLayout, bottomLayout;
    private TextView closeSuccessButton;
    private SigningBean signingData;

    public interface CloseListener {
        void onCloseDialog();
    }

    private CloseListener closeListener;

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * signBean may be null; bindData then leaves the layout's default text and images.
     */
    public SignSuccessDialog(Activity activity,
                             SigningBean signBean) {
        super(activity, R.style.AboutBirthdayTheme);
        this.context = activity;
        this.signingData = signBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_window);

        setupWindow();
        findViews();
        bindCloseListener();
        bindData();
    }

    private void bindCloseListener() {
        closeSuccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first and the dialog dismissed after; with no listener it
                // just dismisses.
                if (closeListener != null) {
                    closeListener.onCloseDialog();
                    dismiss();
                } else dismiss();

            }
        });
    }

    private void findViews() {

        signInConText = findViewById(R.id.sign_in_con_text);
        showImage = findViewById(R.id.show_img_one);
        showText = findViewById(R.id.show_text_one);
        titleTipsImage = findViewById(R.id.iv_sign_title_tips);
        closeSuccessButton = findViewById(R.id.close_sign_success_btn);
    }

    private void setupWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both dimensions match the parent, so the dialog covers the whole screen.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Clearing the decor padding lets the content reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    private void bindData() {
        // getData() must be non-null whenever signingData is. Award type 1 shows the count as 星愿,
        // for example count 5 gives "+5星愿", and any other type shows it as 经验值. Task type 0 picks
        // the sign-in success title image, and any other value picks the claim title image.
        if (signingData != null) {
            //星愿展示
            if (signingData.getData().getAwardType() == 1) {
                showText.setText("+" + signingData.getData().getAwardCount() + "星愿");
                showImage.setImageResource(R.mipmap.xingyuan1);
            } else {
                //经验值展示
                showText.setText("+" + signingData.getData().getAwardCount() + "经验值");
                showImage.setImageResource(R.mipmap.my_icon_level0);
            }
            //0是签到1是领取
            if (signingData.getData().getTaskType() == 0)
                titleTipsImage.setImageResource(R.mipmap.icon_sign_success);
            else titleTipsImage.setImageResource(R.mipmap.icon_receive_success);

        }
    }

}
