package com.um.qianqian.base;

import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Used by {@link BaseEnterRoomFragment#startEnterRoom}.
 */
class FragmentEnterRoomSubscriber extends ErrorHandleSubscriber<BaseBean> {

    /**
     * Handles the first entry response from startEnterRoom. A password room opens NewPwdWindow,
     * and the retry goes through requestEnterRoom.
     */
    final  BaseEnterRoomFragment fragment;
    final  String roomId;
    final  String uid;
    final  CommonModel model;
    final  int flag;

    FragmentEnterRoomSubscriber(
            BaseEnterRoomFragment fragment,
            RxErrorHandler mErrorHandler,
            String roomId,
            String uid,
            CommonModel model,
            int flag
    ) {
        super(mErrorHandler);
        this.fragment = fragment;
        this.roomId = roomId;
        this.uid = uid;
        this.model = model;
        this.flag = flag;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        fragment.dismissLoadingDialog();
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // A null payload dismisses the loading dialog and returns.
        if (baseBean.getData() == null) {fragment.dismissLoadingDialog(); return;}

        String result = baseBean.getData().toString();
        String data = AESHelper.decryptString(result);

        // Uses the same fixed code-1 wrapper as requestEnterRoom.
        EnterRoom enterRoom = JsonUtil.parseJSON("{\"code\":1,\"data\":"+data+"}", EnterRoom.class);
        if (enterRoom.getCode() ==1){
            if (enterRoom.getData().isNeedPassInd()){
                fragment.dismissLoadingDialog();
                NewPwdWindow pwdPop = new NewPwdWindow(fragment.getActivity());
                pwdPop.setInputListener(new PwdInputCallback(this, pwdPop));
                pwdPop.show();
            }else {
                // A room without a password is entered with an empty password.
                fragment.onRoomEntered(enterRoom,uid,flag, "");
            }
        }else{
            fragment.dismissLoadingDialog();
            // Unlike requestEnterRoom, every failure message is shown to the user.
            fragment.showToastMessage(enterRoom.getMessage());
        }
    }
}
