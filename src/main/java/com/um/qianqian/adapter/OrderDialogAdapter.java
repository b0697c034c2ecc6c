/*
 * Lists order invitations with game name, user name, money and a formatted count. Each row has
 * receive and refuse buttons that report the row's layout position to an optional listener.
 */
package com.um.qianqian.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.OrderInfoBean;

/***
 * 邀请游戏的消息提示
 */
public class OrderDialogAdapter extends BaseQuickAdapter<OrderInfoBean.DataBean, BaseViewHolder> {


    public OrderDialogAdapter() {
        super(R.layout.item_order_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.DataBean item) {
        // The count line is built from the game_num string resource formatted with the order's
        // num.
        helper.setText(R.id.game_name,item.getGame_name())
        .setText(R.id.order_name,item.getUser_name())
        .setText(R.id.game_money,item.getMoney())
        .setText(R.id.order_num,mContext.getResources().getString(R.string.game_num,item.getNum()));

        helper.getView(R.id.order_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The position is read when clicked rather than at bind, so it reflects where
                    // the row is at that moment.
                    listener.onItemClick(helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.order_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Refuse also reports the layout position read at click time.
                    listener.onRefuse(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Null until setOnOrderActionListener is called. Button clicks are ignored while it is null.
     */
    OnOrderActionListener listener;
    public interface OnOrderActionListener{
        void onItemClick(int postion);
        void onRefuse(int position);
    }

    public void setOnOrderActionListener(OnOrderActionListener listener){
        this.listener = listener;
    }
}
