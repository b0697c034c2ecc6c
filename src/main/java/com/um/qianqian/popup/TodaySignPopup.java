/*
 * Shows a sign-in pop-up for MainActivity with a four-column grid of sign-in days and a sign
 * button. The constructor takes an already-loaded SignInDisplayBean, fills the grid from its user
 * sign-in list, and labels the button as signed when the sign-in flag is 1. Tapping the button
 * sends model.sign() through RxUtils.loading with the activity, and failures go to the supplied
 * RxErrorHandler. The window is neither focusable nor closed by outside touches, so the caller
 * closes it through getCloseButton.
 */
package com.um.qianqian.popup;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.adapter.task.TodaySignInAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.bean.task.SignInBean;
import com.um.qianqian.bean.task.SignInDisplayBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.ShapeTextView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TodaySignPopup extends PopupWindow {

    private View contentView;
    private RecyclerView recyclerView;
    private TodaySignInAdapter signAdapter;
    private ShapeTextView signButton;
    private ImageView closeButton;
    private MainActivity activity;
    private TextView tipText;

    private CommonModel model;
    private RxErrorHandler errorHandler;
    private SignInDisplayBean signInBean;

    public ImageView getCloseButton() {
        return closeButton;
    }

    public ShapeTextView getSignButton() {
        return signButton;
    }

    public TodaySignPopup(MainActivity activity, CommonModel model, RxErrorHandler errorHandler, SignInDisplayBean signInBean) {
        super(activity);

        this.activity = activity;
        this.model = model;
        this.errorHandler = errorHandler;
        // signInBean and its getData() result must be non-null, because both are dereferenced
        // below while the view is built.
        this.signInBean = signInBean;

        contentView = LayoutInflater.from(activity).inflate(R.layout.today_sign_window,null);
        recyclerView = contentView.findViewById(R.id.today_sign_recyc);
        signButton = contentView.findViewById(R.id.today_sign_btn);
        closeButton = contentView.findViewById(R.id.colse);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focus and outside touch both off, taps outside the window pass through and do not
        // close it.
        setFocusable(false);
        setOutsideTouchable(false);

        // Any flag value other than 1 leaves the button with the text from the layout.
        if (signInBean.getData().getSignInFlag()==1){
            signButton.setText("已签到");
        }
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        activity.getWindow().setAttributes(layoutParams);

        signAdapter = new TodaySignInAdapter(this.activity);
        // Four columns: a list of seven days lays out as one row of four and one row of three.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 4));
        recyclerView.setAdapter(signAdapter);
        signAdapter.setNewData(signInBean.getData().getUserSignInVoList());

        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("进入签到页面", "onNext: 签到了");

                // Each tap starts a new sign request; errors are routed to errorHandler by
                // ErrorHandleSubscriber, and a success is only logged, leaving the button text and
                // grid as built.
                RxUtils.loading(model.sign(), activity) .subscribe(new ErrorHandleSubscriber<SignInBean>(errorHandler) {
                    @Override
                    public void onNext(SignInBean signInBean) {
                        Log.d("进入签到页面", "onNext: 签到了");

                    }
                });
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Sets the same alpha the constructor used, so the host window ends fully opaque.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        activity.getWindow().setAttributes(layoutParams);
    }
}
