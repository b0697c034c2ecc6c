/*
 * Handles the reply to the first enter-room request sent by MyBaseArmActivity.enterData1. The
 * encrypted payload is decrypted and parsed into an EnterRoom. If the room needs a password, a
 * NewPwdWindow is shown, and PassWordInputListener takes this subscriber's room id, uid, model and
 * index for a second request. Otherwise the activity opens the room with an empty password.
 */
package com.um.qianqian.base;

import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class EnterRoomSubscriber extends ErrorHandleSubscriber<BaseBean> {
    final MyBaseArmActivity activity;
    final String roomId;
    final String uid;
    final CommonModel model;
    final int index;

    EnterRoomSubscriber(MyBaseArmActivity baseActivity, RxErrorHandler errorHandler, String enterRoomId, String userId, CommonModel commonModel, int position) {
        super(errorHandler);
        this.activity = baseActivity;
        roomId = enterRoomId;
        uid = userId;
        model = commonModel;
        index = position;
    }

    @Override
    public void onError(Throwable t) {
        // Lets the shared error handler report the failure first, then closes the loading dialog.
        super.onError(t);
        activity.disDialogLoding();
    }

    @Override
    public void onNext(BaseBean baseListEntity) {
        // A reply with no data ends here, and no room opens.
        if (baseListEntity.getData() == null) {
            return;
        }
        //加密的情况
        String json = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseListEntity.getData().toString()) + "}";
        // The decrypted text was wrapped as the data field of an object with code 1, so it parses
        // into the EnterRoom shape that goRoom reads.
        EnterRoom data = JsonUtil.parseJSON(json, EnterRoom.class);
        if (data.getCode() == 1) {
            if (data.getData().isNeedPassInd()) {//需要输入密码
                NewPwdWindow popupview = new NewPwdWindow(activity);
                popupview.setInputListener(new PassWordInputListener(this, popupview));
                popupview.show();
            } else {
                activity.goRoom(data, uid, index, "");
            }
        } else {
            activity.showToast(data.getMessage());
        }
    }


}
