/*
 * Handles the reply to the first join attempt made by CreateCarDialog.tryJoinCar. A null data
 * field is ignored. Otherwise the decrypted payload is parsed, and on code 1 it either opens a
 * password window wired to JoinCarPwdInputListener or enters the room directly. Other codes show
 * the server message in a popup.
 */
package com.um.qianqian.dialog;

import android.util.Log;

import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.KHJoinCarBean;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class JoinCarSubscriber extends ErrorHandleSubscriber<BaseBean> {
    final CreateCarDialog dialog;
    final String carId;

    JoinCarSubscriber(CreateCarDialog createCarDialog, RxErrorHandler rxErrorHandler, String str) {
        super(rxErrorHandler);
        this.dialog = createCarDialog;
        this.carId = str;
    }

    public void onNext(BaseBean data) {
        if (data.getData() != null) {
            KHJoinCarBean kHJoinCarBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", KHJoinCarBean.class);
            if (kHJoinCarBean.getCode() == 1) {
                // The return keeps the room from being entered before a password is given; entry
                // then goes through joinCarRoom.
                if (kHJoinCarBean.getData().isNeedPassInd()) {
                    final NewPwdWindow window = new NewPwdWindow(this.dialog.context);
                    window.setInputListener(new JoinCarPwdInputListener(this, window));
                    window.show();
                    return;
                }
                Log.d("fdfdf", this.carId);
                this.dialog.enterRoom(this.carId + "", "", 1, "");
                return;
            }
            this.dialog.showMessageDialog(kHJoinCarBean.getMessage(), 1);
        }
    }

}
