/*
 * Handles the password typed into the NewPwdWindow opened by JoinCarSubscriber. A non-empty entry
 * retries the join through CreateCarDialog.joinCarRoom, hides the keyboard and closes the window.
 * An empty entry shows a toast and keeps the window open for another try.
 */
package com.um.qianqian.dialog;

import android.text.TextUtils;

import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.utils.ToastUtil;

class JoinCarPwdInputListener implements NewPwdWindow.PasswordInputListener {
    final NewPwdWindow window;
    final JoinCarSubscriber subscriber;

    JoinCarPwdInputListener(JoinCarSubscriber joinCarSubscriber, NewPwdWindow passwordWindow) {
        this.subscriber = joinCarSubscriber;
        this.window = passwordWindow;
    }

    public void OnPassWordInPut(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.subscriber.dialog.joinCarRoom(this.subscriber.carId, 1, str);
            if (this.window.getTvQuery() != null) {
                MyBaseArmActivity.hideKeyboard(this.window.getTvQuery());
            }
            this.window.dismiss();
            return;
        }
        ToastUtil.showToast(this.subscriber.dialog.context, "请输入正确密码");
    }
}
