/*
 * Listener for the room password popup. A non-empty password hides the keyboard, resends the enter
 * request through the fragment held by the subscriber using that subscriber's room, user and flag
 * values, then closes the popup. An empty password only shows a toast and leaves the popup open.
 */
package com.um.qianqian.base;

import android.text.TextUtils;

import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.utils.ToastUtil;

/**
 * Used by {@link FragmentEnterRoomSubscriber#onNext}.
 */
class PwdInputCallback implements NewPwdWindow.PasswordInputListener {

    final FragmentEnterRoomSubscriber subscriber;

    final NewPwdWindow pwdPop;

    PwdInputCallback(FragmentEnterRoomSubscriber subscriber, NewPwdWindow pwdPop) {
        this.subscriber = subscriber;
        this.pwdPop = pwdPop;
    }

    @Override
    public void OnPassWordInPut(final String text) {
        if (!TextUtils.isEmpty(text)) {
            if (pwdPop.getTvQuery() != null) {
                BaseEnterRoomFragment.hideKeyboard(pwdPop.getTvQuery());
            }
            // The typed text takes the place of the password; the room id, uid, model and speak
            // flag are reused from the original subscriber.
            subscriber.fragment.requestEnterRoom(subscriber.roomId, subscriber.uid, text, subscriber.model, subscriber.flag);
            pwdPop.dismiss();
        }else {
            ToastUtil.showToast(subscriber.fragment.getActivity(),"请输入正确密码");
        }
    }

}
