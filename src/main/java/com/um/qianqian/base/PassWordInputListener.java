/*
 * Receives the password typed into NewPwdWindow. A non-empty entry hides the keyboard, sends a
 * second enter-room request through addNewDialog with the room id, uid, model and index kept by
 * the EnterRoomSubscriber, then closes the window. An empty entry leaves the window open and shows
 * a toast.
 */
package com.um.qianqian.base;

import android.text.TextUtils;

import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.utils.ToastUtil;

class PassWordInputListener implements NewPwdWindow.PasswordInputListener {
    final EnterRoomSubscriber subscriber;
    final NewPwdWindow window;

    PassWordInputListener(EnterRoomSubscriber enterRoomSubscriber, NewPwdWindow newPwdWindow) {
        this.subscriber = enterRoomSubscriber;
        this.window = newPwdWindow;
    }

    @Override
    public void OnPassWordInPut(String password) {
        if (!TextUtils.isEmpty(password)) {
            if (window.getTvQuery() != null)
                MyBaseArmActivity.hideKeyboard(window.getTvQuery());
            subscriber.activity.addNewDialog(password, subscriber.roomId, subscriber.uid, subscriber.model, subscriber.index);
            window.dismiss();
        } else {
            ToastUtil.showToast(subscriber.activity, "请输入正确密码");
        }
    }
}
