/*
 * Handles a click that empties the order list at once: it hides the floating window, clears the
 * list behind the activity's order adapter, resets Constant.ORDER_State to 0 and posts a
 * FirstEvent tagged "0011" on the default EventBus.
 */
package com.um.qianqian.base;

import android.view.View;

import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.utils.Constant;
import com.yhao.floatwindow.FloatWindow;

import org.greenrobot.eventbus.EventBus;

class ClearOrderClickListener implements View.OnClickListener {
    final MyBaseArmActivity activity;

    ClearOrderClickListener(MyBaseArmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FloatWindow.get().hide();
        activity.orderDialogAdapter.getData().clear();
        Constant.ORDER_State = 0;
        EventBus.getDefault().post(new FirstEvent("0011" ));
    }
}
