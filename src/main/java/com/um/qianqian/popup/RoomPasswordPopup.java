/*
 * Lets the user set or clear a four-character room password in a full-width popup over a dimmed
 * activity. The pin field is prefilled with the current password, and a text watcher keeps
 * inputPin and the OK button in step with what is typed. OK sends inputPin through
 * CommonModel.edit_room_other. On success the popup closes, a toast confirms and a FirstEvent goes
 * out on EventBus. dismiss restores the activity's alpha.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.ToastUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class RoomPasswordPopup extends PopupWindow {

    private View mMenuView;
    private PinEntryEditText pinEntryEditText;
    private View view_btn_ok;
    private ImageView iv_close;
    private Activity activity;
    private String roomId;
    /**
     * Holds the last accepted value, which is four characters or empty. It starts as the passed
     * password so OK works before any edit.
     */
    private String inputPin;
    private String password;
    private CommonModel model;
    public RxErrorHandler errorHandler;
    public RoomPasswordPopup popup;


    /**
     * activity must be a MyBaseArmActivity, because dismiss casts it to that type.
     */
    public RoomPasswordPopup(final Activity activity, CommonModel model, RxErrorHandler errorHandler,String roomId,String password) {
        super(activity);

        this.activity=activity;
        this.model=model;
        this.errorHandler=errorHandler;
        this.roomId=roomId;
        this.password=password;
        mMenuView = LayoutInflater.from(activity).inflate(R.layout.popup_room_mima,null);

        pinEntryEditText=mMenuView.findViewById(R.id.inputcode_editlinear);
        view_btn_ok=mMenuView.findViewById(R.id.view_btn_ok);
        iv_close=mMenuView.findViewById(R.id.iv_close);

        //设置popupwindow布局
        this.setContentView(mMenuView);
        //设置popupwindow宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外部可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));


        //alpha，其中0.0表示完全透明，1.0表示完全不透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//如果要让背景变暗，就需要添加这条代码


        // The watcher is added only after this line, so prefilling runs no length check and
        // inputPin is copied by hand. A passed password of any length is sent unchanged until the
        // user edits the field.
        pinEntryEditText.setText(password);
        inputPin=password;
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });



        pinEntryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                //PIN is complete or cleared
                if(s.toString().length() == 4 || s.toString().length() == 0){
                    inputPin = s.toString();

                    view_btn_ok.setEnabled(true);


                }
                else{
                    //Form is not completed
                    //We don't want to enable the button
                    Toast.makeText(activity,"密码格式错误",Toast.LENGTH_SHORT).show();
                    // inputPin keeps the previous accepted value while the button is disabled.
                    view_btn_ok.setEnabled(false);

                }
            }
        });

        view_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPassword();
            }
        });



    }



    @Override
    public void dismiss() {
        super.dismiss();
        //恢复透明度
        MyBaseArmActivity myBaseAc = (MyBaseArmActivity)activity;
        WindowManager.LayoutParams lp = myBaseAc.getWindow().getAttributes();
        lp.alpha = 1.0f;
        myBaseAc.getWindow().setAttributes(lp);
    }

    private void submitPassword(){
        // Passes "1" as the second argument and the pin as the third, with the other strings empty
        // and the flags false. Failures go to errorHandler and the popup stays open.
        RxUtils.loading(model.edit_room_other(roomId, "1",inputPin, "","", "",false,false,false,false))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {

                        dismiss();
                        ToastUtil.showToast(activity,"修改成功");

                        // This is the same event the description popup posts after a successful
                        // save.
                        EventBus.getDefault().post(new FirstEvent("指定发送","106"));

                    }
                });
    }



}
