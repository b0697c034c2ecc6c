/*
 * Shows the room description in a popup that only the owner and admin roles can switch into edit
 * mode and save. The edit field starts non-focusable. Tapping the edit label makes the field
 * focusable and swaps in the confirm label, and confirming sends the text through
 * CommonModel.edit_room_other. On success the popup closes, returns to read-only with the edit
 * label back, shows a toast and posts a FirstEvent on EventBus. Callers fill in the current text
 * through getDescText and getDescEdit before showing it.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.TextNumUtil;
import com.um.qianqian.utils.ToastUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class RoomDescPopup extends PopupWindow {

    private View mMenuView;
    private TextView textDec;
    private TextView tvBianji;
    private TextView tvAdminTrue;
    private TextView num_text;
    private EditText et_question_des;
    private Activity activity;
    private String role;
    private String roomId;
    private CommonModel model;
    private RxErrorHandler errorHandler;

    /**
     * activity must be a MyBaseArmActivity, because dismiss casts it. role must be non-null,
     * because it is compared with equals.
     */
    public RoomDescPopup(final Activity activity, CommonModel model, RxErrorHandler errorHandler,String role,String roomId) {
        super(activity);

        this.activity=activity;
        this.model=model;
        this.errorHandler=errorHandler;
        this.role=role;
        this.roomId=roomId;

        mMenuView = LayoutInflater.from(activity).inflate(R.layout.dialog_room_gao,null);

        textDec=mMenuView.findViewById(R.id.textDec);
        tvBianji=mMenuView.findViewById(R.id.tv_bianji);
        tvAdminTrue=mMenuView.findViewById(R.id.tv_ADmin_true);
        num_text=mMenuView.findViewById(R.id.num_text);
        et_question_des=mMenuView.findViewById(R.id.et_question_des);

        TextNumUtil.initTextNum(activity,et_question_des,num_text);

        //设置popupwindow布局
        this.setContentView(mMenuView);
        //设置popupwindow宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外部可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));


        // Owner and admin see the edit label. Everyone else sees neither label, so the description
        // stays read-only for them.
        if (role.equals(RoomType2.ROLE_ACE)||role.equals(RoomType2.ROLE_ADMIN)) {
            tvBianji.setText("编辑");
            tvBianji.setVisibility(View.VISIBLE);
            tvAdminTrue.setVisibility(View.GONE);
        }else{
            tvBianji.setVisibility(View.GONE);
            tvAdminTrue.setVisibility(View.GONE);
        }

        // Both flags are cleared so a touch cannot focus the field until the edit label turns them
        // back on.
        et_question_des.setFocusable(false);
        et_question_des.setFocusableInTouchMode(false);
        tvBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                et_question_des.setFocusableInTouchMode(true);
                et_question_des.setFocusable(true);
                et_question_des.requestFocus();
                tvBianji.setVisibility(View.GONE);
                tvAdminTrue.setVisibility(View.VISIBLE);



            }
        });

        tvAdminTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty text is ignored without a message: no request is sent and the popup stays
                // in edit mode.
                if (!TextUtils.isEmpty(et_question_des.getText().toString())) {
                    submitDesc(et_question_des.getText().toString());
                }

            }
        });


    }


    public View getRootView(){
        return mMenuView;
    }

    public TextView getDescText(){
        return textDec;
    }

    public EditText getDescEdit(){
        return et_question_des;
    }

    /**
     * Sets the activity window alpha to 1.0 on every close, although this class never lowers it
     * itself.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        //恢复透明度
        MyBaseArmActivity myBaseAc = (MyBaseArmActivity)activity;
        WindowManager.LayoutParams lp = myBaseAc.getWindow().getAttributes();
        lp.alpha = 1.0f;
        myBaseAc.getWindow().setAttributes(lp);
    }

    private void submitDesc(String desc){
        // Passes "6" as the second argument and the description as the sixth, with the other
        // strings empty and the four flags false. Failures go to errorHandler and leave the UI in
        // edit mode.
        RxUtils.loading(model.edit_room_other(roomId, "6","","","", desc,false,false,false,false))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                    // Resetting focus and labels after dismiss means a reused instance reopens in
                    // read-only view mode.
                    dismiss();
                    et_question_des.setFocusable(false);
                    et_question_des.setFocusableInTouchMode(false);
                    tvBianji.setVisibility(View.VISIBLE);
                    tvAdminTrue.setVisibility(View.GONE);
                    ToastUtil.showToast(activity,"修改成功");

                    // Lets other FirstEvent subscribers react to the save; the password popup
                    // posts the same "指定发送" and "106" pair.
                    EventBus.getDefault().post(new FirstEvent("指定发送","106"));

                    }
                });
    }


}
