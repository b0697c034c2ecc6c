/*
 * Room settings popup whose content depends on styleType: "1" shows only the random PK switch, and
 * any other value shows the gift-effect and headset switches. The constructor records the starting
 * on/off states, reflects them in each icon's selected state and wires the click handlers.
 * Gift-effect and headset clicks go through applyEffectToggle, which stores the choice with
 * SPUtils and broadcasts it on EventBus. The PK click goes through switchPkMode, which calls the
 * server and announces success on EventBus. dismiss restores the host window's alpha and needs the
 * host to be a MyBaseArmActivity.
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

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.KaiHeiEvent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.ToastUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class RoomOtherSettingsPopup extends PopupWindow {
    private View contentView;
    private ImageView titleImage;
    private Activity activity;
    private View option1View;
    private View option2View;
    private View option3View;
    private ImageView giftEffectIcon;
    private ImageView headsetIcon;
    private ImageView pkModeIcon;
    private ImageView closeIcon;
    private String roomId;
    public RxErrorHandler errorHandler;
    private CommonModel commonModel;
    private int pkMode = 0;
    private String styleType;
    private boolean giftEffectsEnabled;
    private boolean headsetEnabled;
    private boolean pkModeEnabled;
    private String pendingText;
    private String pendingTextAlt;
    /**
     * styleType must be non-null because it is compared with equals; the three booleans are the
     * states shown when the popup opens.
     */
    public RoomOtherSettingsPopup(Activity activity, CommonModel commonModel, RxErrorHandler rxErrorHandler, String roomId, String styleType, boolean giftEffectsEnabled, boolean headsetEnabled, boolean pkModeEnabled) {
        super(activity);
        this.activity = activity;
        this.roomId = roomId;
        this.commonModel = commonModel;
        this.errorHandler = rxErrorHandler;
        this.giftEffectsEnabled = giftEffectsEnabled;
        this.headsetEnabled = headsetEnabled;
        this.pkModeEnabled = pkModeEnabled;
        this.styleType = styleType;

        contentView = LayoutInflater.from(activity).inflate(R.layout.room_qitaset, null);
        titleImage = contentView.findViewById(R.id.viewtitle);
        option1View = contentView.findViewById(R.id.view_01);
        option2View = contentView.findViewById(R.id.view_02);
        option3View = contentView.findViewById(R.id.view_03);

        giftEffectIcon = contentView.findViewById(R.id.imgview1);
        headsetIcon = contentView.findViewById(R.id.imgview2);
        pkModeIcon = contentView.findViewById(R.id.imgview3);
        closeIcon = contentView.findViewById(R.id.iv_close);


        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置背景透明度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha is kept at 1, so the room behind stays unfaded while this popup is open.
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        
        
        // Example: styleType "1" leaves only option3View (PK) visible, while "2" or any other
        // value shows option1View and option2View instead.
        if (styleType.equals("1")){
            //随机PK模式
            Glide.with(activity).load(R.mipmap.fmroom_pkmoshi).into(titleImage);

            option1View.setVisibility(View.GONE);
            option2View.setVisibility(View.GONE);
            option3View.setVisibility(View.VISIBLE);
        }else {
            //其他设置
            Glide.with(activity).load(R.mipmap.room_qitashezhi).into(titleImage);
            option1View.setVisibility(View.VISIBLE);
            option2View.setVisibility(View.VISIBLE);
            option3View.setVisibility(View.GONE);
        }
        // The selected state drives each icon's on/off look; it is seeded from the constructor
        // flags so the popup opens matching the current settings.
        if (giftEffectsEnabled) {
            giftEffectIcon.setSelected(true);
        } else {
            giftEffectIcon.setSelected(false);
        }
        Log.d("耳返",headsetEnabled+"");
        if (headsetEnabled) {
            headsetIcon.setSelected(true);
        } else {
            headsetIcon.setSelected(false);
        }
        if (pkModeEnabled) {
            pkModeIcon.setSelected(true);
        } else {
            pkModeIcon.setSelected(false);
        }

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The branch is chosen from giftEffectsEnabled, which keeps its constructor value and is
        // never reassigned here. Example: opened with false, a click selects the icon, sets
        // Constant.pag1 to 0 and calls applyEffectToggle(8, true), which also dismisses the popup.
        giftEffectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!giftEffectsEnabled){
                    Constant.pag1=0;
                    giftEffectIcon.setSelected(true);
                    applyEffectToggle(8,true);
                }else {
                    Constant.pag1=1;
                    giftEffectIcon.setSelected(false);
                    applyEffectToggle(8,false);

                }

            }
        });

        // Unlike the gift switch, this one branches on the icon's current selected state, so
        // repeated clicks alternate between on and off while the popup stays open, because the
        // headset path of applyEffectToggle does not dismiss.
        headsetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!headsetIcon.isSelected()){
                    Constant.pag2=0;
                    headsetIcon.setSelected(true);
                    applyEffectToggle(7,true);
                }else {
                    Constant.pag2=1;
                    headsetIcon.setSelected(false);
                    applyEffectToggle(7,false);
                }

            }
        });

        // Branches on the constructor flag pkModeEnabled: false sends mode 1 and true sends mode 0
        // to switchPkMode. The icon is deselected on the mode-1 path and selected on the mode-0
        // path before the server answers.
        pkModeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pkModeEnabled){
                    pkMode = 0;
                    pkModeIcon.setSelected(false);
                    switchPkMode(1);
                }else {
                    pkMode = 1;
                    pkModeIcon.setSelected(true);
                    switchPkMode(0);

                }
            }
        });
    }

    /**
     * flag selects the setting: 8 is gift effects and 7 is headset, and any other value does
     * nothing. Each setting is written under two SPUtils keys and posted as both a FirstEvent and
     * a KaiHeiEvent, so subscribers of either event type are told.
     */
    private void applyEffectToggle(int flag, boolean enabled) {
        if (flag == 8) {

            // The gift-effect path dismisses before showing the toast, so the popup closes on
            // every gift toggle; the headset path leaves it open.
            if (!enabled) {
                dismiss();
                ToastUtil.showToast(activity,"屏蔽礼物特效关闭成功");
                SPUtils.getInstance().put("Gifteffects",false);
                SPUtils.getInstance().put("Gifteffectss",false);
                EventBus.getDefault().post(new FirstEvent("指定发送","1064444"));
                EventBus.getDefault().post(new KaiHeiEvent("指定发送","1064444"));

            }else {
                dismiss();
                ToastUtil.showToast(activity,"屏蔽礼物特效开启成功");
                SPUtils.getInstance().put("Gifteffects",true);
                SPUtils.getInstance().put("Gifteffectss",true);
                EventBus.getDefault().post(new FirstEvent("指定发送","1063333"));
                EventBus.getDefault().post(new KaiHeiEvent("指定发送","1063333"));


            }
        } else if (flag == 7) {
            if (!enabled) {
                ToastUtil.showToast(activity,"耳返关闭成功");
                SPUtils.getInstance().put("headset",false);
                SPUtils.getInstance().put("headsets",false);
                EventBus.getDefault().post(new KaiHeiEvent("指定发送","1065555"));
                EventBus.getDefault().post(new FirstEvent("指定发送","1065555"));

            }else {
                ToastUtil.showToast(activity,"耳返开启成功");
                SPUtils.getInstance().put("headset",true);
                SPUtils.getInstance().put("headsets",true);
                EventBus.getDefault().post(new KaiHeiEvent("指定发送","1066666"));
                EventBus.getDefault().post(new FirstEvent("指定发送","1066666"));


            }
        }
    }

    public ImageView getGiftEffectIcon() {
        return giftEffectIcon;
    }

    public ImageView getHeadsetIcon() {
        return headsetIcon;
    }

    /**
     * mode is sent to commonModel.switchCtl for roomId; 1 is reported to the user as enabling
     * random PK and 0 as disabling it.
     */
    public void switchPkMode(int mode) {
        RxUtils.loading(commonModel.switchCtl(this.roomId,mode))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only a response code of 1 counts as success. Any other code is ignored
                        // without a message and leaves the popup open, with the icon keeping the
                        // state the click handler set. Errors go to the ErrorHandleSubscriber's
                        // RxErrorHandler.
                        if (baseBean.getCode() == 1) {
                            if (mode==1){
                                dismiss();
                                ToastUtil.showToast(activity,"随机PK模式开启成功");
                                EventBus.getDefault().post(new FirstEvent("指定发送","103342"));
                            }else {
                                dismiss();
                                ToastUtil.showToast(activity,"随机PK模式关闭成功");
                                EventBus.getDefault().post(new FirstEvent("指定发送","103343"));
                            }
                        }
                    }
                });





    }


    //用于PopupWindow消失的改变背景透明度
    @Override
    public void dismiss() {
        // Restoring alpha after super.dismiss undoes any fade on the host window; the cast throws
        // if the activity is not a MyBaseArmActivity.
        super.dismiss();
        MyBaseArmActivity mActivity = (MyBaseArmActivity) activity;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }


}
