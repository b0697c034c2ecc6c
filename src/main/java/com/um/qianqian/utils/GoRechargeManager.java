package com.um.qianqian.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.PayWebViewActivity;
import com.um.qianqian.bean.NewPayBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.dialog.MyAlertDialog1;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * After a purchase fails for want of balance, offers the way to recharge: the server's recharge
 * config picks the recharge web page (type 2) or the energy recharge screen (type 3).
 */
public class GoRechargeManager {

    private static GoRechargeManager instance;

    public static GoRechargeManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoRechargeManager();
        }
        return instance;
    }

    /** Shows the recharge prompt when the failure message is a lack of balance. */
    public void goToRechargeActivity(String message, final CommonModel commonModel, final MyBaseArmActivity activity) {
        if (message == null || !message.contains("余额不足")) {
            return;
        }
        final MyAlertDialog1 alertDialog = new MyAlertDialog1(activity, "能量余额不足");
        alertDialog.getmTvContent().setText(message);
        alertDialog.setmRlRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxUtils.loading(commonModel.getRechargeConfig()).subscribe(new ErrorHandleSubscriber<NewPayBean>(activity.mErrorHandler) {
                    @Override
                    public void onNext(NewPayBean baseResponse) {
                        switch (baseResponse.getData().getRechargePageType()) {
                            case 2:
                                Intent intent = new Intent(activity, PayWebViewActivity.class);
                                String params = "?token=" + LoginSession.getToken2()
                                        + "&userId=" + LoginSession.getLoginData().getUserId();
                                intent.putExtra("url", "https://h5.example/#/pages/h5_recharge/index" + params);
                                intent.putExtra("title", "打赏");
                                activity.startActivity(intent);
                                break;
                            case 3:
                                Intent nengLiangIntent = new Intent(activity, NengLiangActivity.class);
                                nengLiangIntent.putExtra("activityId", "");
                                activity.startActivity(nengLiangIntent);
                                break;
                        }
                    }
                });
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
