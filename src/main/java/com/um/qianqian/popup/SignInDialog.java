/*
 * Shows the daily sign-in dialog: a four-column grid of sign-in entries from SignInDisplayBean,
 * plus a close icon and a sign button. The constructor captures the data, and onCreate then sets
 * the layout, sizes the window, finds views, wires clicks and loads the entries, in that order
 * because each step uses what the one before it created. The dialog cannot be cancelled by back or
 * by an outside touch, so its buttons close it, and each reports to SignListener with 0 for close
 * and 1 for sign.
 */
package com.um.qianqian.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.adapter.task.TodaySignInAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.task.SignInDisplayBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.MyUtil;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SignInDialog extends Dialog {

    private TodaySignInAdapter signAdapter;
    private View contentView;

    private CommonModel commonModel;
    private RxErrorHandler errorHandler;
    private MyBaseArmActivity activity;
    private SignInDisplayBean signInData;
    private List<SignInDisplayBean.DataDTO.UserSignInVoListDTO> userSignInList;


    private RecyclerView signRecycler;
    private ImageView closeButton;
    private TextView signButton, titleText;


    public interface SignListener {
        void submitSign(int code);
    }

    private SignListener signListener;

    public void setSignListener(SignListener signListener) {
        this.signListener = signListener;
    }

    /**
     * Reads the entry list here, so signInData and its getData() must be non-null when the dialog
     * is constructed.
     */
    public SignInDialog(MyBaseArmActivity activity, CommonModel commonModel, RxErrorHandler errorHandler, SignInDisplayBean signInData) {
        super(activity, R.style.AboutBirthdayTheme);
        this.activity = activity;
        this.commonModel = commonModel;
        this.errorHandler = errorHandler;
        this.signInData = signInData;

        this.userSignInList = signInData.getData().getUserSignInVoList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.today_sign_window);

        // setContentView must come first because initViews looks views up in that layout, and
        // loadUsers needs the adapter initViews creates.
        setupWindow();
        initViews();
        bindClickListeners();
        loadUsers();
    }

    private void setupWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Back and outside touches are ignored, so the close and sign buttons are how the user
        // leaves.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    private void initViews() {
        signRecycler = (RecyclerView) findViewById(R.id.today_sign_recyc);
        signButton = (TextView) findViewById(R.id.today_sign_btn);
        closeButton = (ImageView) findViewById(R.id.colse);

        // Only the label changes when the flag is 1; the sign button's click handler still runs
        // when tapped.
        if (signInData.getData().getSignInFlag() == 1)
            signButton.setText("已签到");

        signAdapter = new TodaySignInAdapter(activity);

        signRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        signRecycler.setAdapter(signAdapter);

    }

    private void loadUsers() {
        // Replaces the adapter's data with the list captured in the constructor.
        signAdapter.setNewData(userSignInList);
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional here; the dialog is dismissed either way.
                if (signListener != null)
                    signListener.submitSign(0);
                dismiss();
            }
        });
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when MyUtil.isFastClick() returns true and a listener is set;
                // otherwise the tap is ignored and the dialog stays open.
                if (MyUtil.isFastClick())
                    if (signListener != null) {

                        Log.d("去签到", "onClick:--- ");
                        // The dialog closes before the callback, so the listener runs with code 1
                        // after it is gone.
                        dismiss();
                        signListener.submitSign(1);
                    }
            }
        });
    }

    /**
     * Returns null until onCreate has run, because the views are found there.
     */
    public ImageView getCloseButton() {
        return closeButton;
    }

    public TextView getSignButton() {
        return signButton;
    }
}
