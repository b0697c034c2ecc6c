/*
 * Handles actions on one row of the order list. Refuse posts a FirstEvent tagged "0011" and a
 * click posts one tagged "0015", each carrying the row's id. Both then remove the row from
 * MyBaseArmActivity's orderDialogAdapter. When the list becomes empty, both reset
 * Constant.ORDER_State to 0 and hide the floating window.
 */
package com.um.qianqian.base;

import com.um.qianqian.adapter.OrderDialogAdapter;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.utils.Constant;
import com.yhao.floatwindow.FloatWindow;

import org.greenrobot.eventbus.EventBus;

class OrderAdapterListener implements OrderDialogAdapter.OnOrderActionListener {
    final MyBaseArmActivity activity;

    OrderAdapterListener(MyBaseArmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefuse(int posito) {
        // The id is read before remove, because afterwards posito points at a different row or
        // past the end.
        EventBus.getDefault().post(new FirstEvent(activity.orderDialogAdapter.getData().get(posito).getId(),"0011" ));
        activity.orderDialogAdapter.remove(posito);

        if (activity.orderDialogAdapter.getData().size() == 0) {
            //关闭浮窗
            Constant.ORDER_State = 0;
            FloatWindow.get().hide();
        }

    }

    @Override
    public void onItemClick(int posito) {
        // Same order as onRefuse: the id is read, the row is removed, and the empty-list reset
        // follows.
        EventBus.getDefault().post(new FirstEvent(activity.orderDialogAdapter.getData().get(posito).getId(),"0015" ));
        activity.orderDialogAdapter.remove(posito);
        if (activity.orderDialogAdapter.getData().size() == 0) {
            Constant.ORDER_State = 0;
            FloatWindow.get().hide();
        }
    }
}
