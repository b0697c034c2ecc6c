/*
 * Popup offering a pair of mutually exclusive room options chosen by roomType: type 1 shows the
 * privacy pair (options 1 and 2), and anything else shows the mic-mode pair (options 3 and 4). The
 * constructor marks the current choice from firstOptionChecked, fades the host window to 70% alpha
 * and wires the clicks. A click moves the check mark at once, then submitFirstOption or
 * submitSecondOption sends the change through commonModel.edit_room_other. On a response the popup
 * closes, a toast shows, and an EventBus event goes to KaiHeiEvent or FirstEvent subscribers
 * depending on sourceTag.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.KaiHeiEvent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.ToastUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class RoomPrivacyPopup extends PopupWindow {
    private View contentView;
    private int roomType;
    private ImageView firstCheckIcon;
    private ImageView secondCheckIcon;
    private ImageView thirdCheckIcon;
    private ImageView fourthCheckIcon;
    private ImageView closeIcon;
    private Activity activity;
    private View titleView;
    private View option1View;
    private View option2View;
    private View option3View;
    private View option4View;
    private String pkType;
    public RxErrorHandler errorHandler;
    private CommonModel commonModel;
    private String roomId;
    private boolean firstOptionChecked;
    private String sourceTag;
    /**
     * The flag argument, stored as sourceTag, must be non-null because the response handlers call
     * equals on it.
     */
    public RoomPrivacyPopup(Activity activity, int roomType, CommonModel commonModel, RxErrorHandler rxErrorHandler, String roomId, boolean firstOptionChecked,String flag) {
        super(activity);
        this.activity = activity;
        this.roomType =roomType;
        this.commonModel = commonModel;
        this.errorHandler = rxErrorHandler;
        this.roomId = roomId;
        this.firstOptionChecked = firstOptionChecked;
        this.sourceTag = flag;

        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_room_yinsi, null);
        firstCheckIcon = contentView.findViewById(R.id.img_true1);
        secondCheckIcon = contentView.findViewById(R.id.img_true2);
        thirdCheckIcon = contentView.findViewById(R.id.img_true3);
        fourthCheckIcon = contentView.findViewById(R.id.img_true4);
        closeIcon = contentView.findViewById(R.id.iv_close);
        //标题
        titleView = contentView.findViewById(R.id.viewtitle);
        option1View = contentView.findViewById(R.id.view_01);
        option2View = contentView.findViewById(R.id.view_02);
        option3View = contentView.findViewById(R.id.view_03);
        option4View = contentView.findViewById(R.id.view_04);
        if (roomType == 1) {
            pkType = "2";
        } else {
            pkType = "4";
        }
        if (roomType==1){
            //隐私设置
            titleView.setBackgroundResource(R.mipmap.qianqian_room_yinsishezhi);
            option1View.setVisibility(View.VISIBLE);
            option2View.setVisibility(View.VISIBLE);
            option3View.setVisibility(View.GONE);
            option4View.setVisibility(View.GONE);
            // firstOptionChecked true marks the first row of the visible pair (option 1 here,
            // option 4 in the mic-mode branch); false marks the other row.
            if (firstOptionChecked) {
                firstCheckIcon.setVisibility(View.VISIBLE);
                secondCheckIcon.setVisibility(View.INVISIBLE);
            } else {
                secondCheckIcon.setVisibility(View.VISIBLE);
                firstCheckIcon.setVisibility(View.INVISIBLE);
            }

        }else {
            //上麦模式
            titleView.setBackgroundResource(R.mipmap.room_shangmaimoshi);
            option4View.setVisibility(View.VISIBLE);
            option3View.setVisibility(View.VISIBLE);
            option2View.setVisibility(View.GONE);
            option1View.setVisibility(View.GONE);
            // In this pair option 4 is the "true" choice, matching option4View submitting true
            // below.
            if (firstOptionChecked) {
                fourthCheckIcon.setVisibility(View.VISIBLE);
                thirdCheckIcon.setVisibility(View.INVISIBLE);
            } else {
                thirdCheckIcon.setVisibility(View.VISIBLE);
                fourthCheckIcon.setVisibility(View.INVISIBLE);
            }
        }
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置背景透明度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The fade on the host window lasts until dismiss resets alpha to 1.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        option1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check marks change before the request is sent, so they show the new choice even
                // if the request later fails.
                secondCheckIcon.setVisibility(View.INVISIBLE);
                firstCheckIcon.setVisibility(View.VISIBLE);
                submitFirstOption(true);
            }
        });

        option2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondCheckIcon.setVisibility(View.VISIBLE);
                firstCheckIcon.setVisibility(View.INVISIBLE);
                submitFirstOption(false);
            }
        });

        option3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdCheckIcon.setVisibility(View.VISIBLE);
                fourthCheckIcon.setVisibility(View.INVISIBLE);
                submitSecondOption(false);
            }
        });

        option4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fourthCheckIcon.setVisibility(View.VISIBLE);
                thirdCheckIcon.setVisibility(View.INVISIBLE);
                submitSecondOption(true);
            }
        });

    }

    private void submitFirstOption(boolean enabled) {
        // Sends setting type "2" with the choice in the first boolean slot; the other text
        // arguments are passed empty and the other booleans false. Example: clicking option 2
        // sends enabled=false.
        RxUtils.loading(commonModel.edit_room_other(this.roomId, "2", "", "", "", "", enabled, false, false, false))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // onNext reacts to any response without checking its code, so it dismisses
                        // and shows the success toast whenever a BaseBean arrives. Failures are
                        // handled by the ErrorHandleSubscriber and leave the popup open.
                        dismiss();
                        ToastUtil.showToast(activity, "修改成功");
                        // Hosts that pass RoomType2.ROOM_TYPE_16 as the flag get a KaiHeiEvent,
                        // and every other host gets a FirstEvent, both carrying the same text.
                        if (sourceTag.equals(RoomType2.ROOM_TYPE_16)){
                            EventBus.getDefault().post(new KaiHeiEvent("指定发送", "106"));
                        }else {
                            EventBus.getDefault().post(new FirstEvent("指定发送", "106"));
                        }
                    }
                });
    }

    private void submitSecondOption(boolean enabled) {
        // Same request as submitFirstOption but with setting type "4" and the choice in the second
        // boolean slot; option 4 sends true and option 3 sends false.
        RxUtils.loading(commonModel.edit_room_other(this.roomId, "4", "", "", "", "", false, enabled, false, false))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        dismiss();
                        Log.d("后台群主消息",new Gson().toJson(baseBean));
                        ToastUtil.showToast(activity, "修改成功");
                        if (sourceTag.equals(RoomType2.ROOM_TYPE_16)){
                            EventBus.getDefault().post(new KaiHeiEvent("指定发送", "106"));
                        }else {
                            EventBus.getDefault().post(new FirstEvent("指定发送", "106"));
                        }
                    }
                });
    }


    //用于PopupWindow消失的改变背景透明度
    @Override
    public void dismiss() {
        // The cast requires the popup to have been created from a MyBaseArmActivity.
        super.dismiss();
        MyBaseArmActivity mActivity = (MyBaseArmActivity) activity;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }
}
