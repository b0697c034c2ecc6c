/*
 * Shows one gift message as a barrage row. The constructor looks up the sender, receiver,
 * gift-name, icon and count views once, and onBind fills them from the bean's data each time the
 * barrage library hands the holder an item.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orient.tea.barragephoto.adapter.BarrageAdapter;
import com.um.qianqian.R;
import com.um.qianqian.bean.HomePushBean;

public class BarrageGiftViewHolder extends BarrageAdapter.BarrageViewHolder<HomePushBean> {

    TextView senderNameView;
    TextView receiverNameView;
    TextView giftNameView;
    ImageView giftIconView;
    TextView giftCountView;
    /**
     * Glide loads the gift icon through this context.
     */
    private Context context;

    public BarrageGiftViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        senderNameView = itemView.findViewById(R.id.tv_barrage_view_sender_name);
        receiverNameView = itemView.findViewById(R.id.tv_barrage_view_receiver_name);
        giftNameView = itemView.findViewById(R.id.tv_barrage_view_gift_name);
        giftIconView = itemView.findViewById(R.id.iv_barrage_view_gift_icon);
        giftCountView = itemView.findViewById(R.id.iv_barrage_view_gift_count);
    }

    @Override
    protected void onBind(HomePushBean item) {
        // A null item, or one without data, leaves the views as they were last set.
        if (item != null && item.getData() != null) {
            HomePushBean.DataBean data = item.getData();
            senderNameView.setText(data.getSenderName());
            receiverNameView.setText(data.getReceiverName());
            giftNameView.setText(data.getName());
            // A count of 3 shows as "x3".
            giftCountView.setText("x" + data.getCount());
            Glide.with(context)
                    .load(data.getIcon())
                    .into(giftIconView);
        }
    }
}
