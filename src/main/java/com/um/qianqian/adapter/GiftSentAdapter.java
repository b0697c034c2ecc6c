/*
 * Shows a list of gift entries in a RecyclerView, each row with an image, a name and an x-prefixed
 * count. The adapter owns its list: setData replaces the contents with the entries of the given
 * list, and clearData empties it. Both are followed by a full redraw. A tap on a row passes that
 * row's gift to the listener with type "1" and true, then redraws every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.MineNewUserBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GiftSentAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnGiftClickListener listener;
    /**
     * Backing list. Callers never hold it, because setData copies entries into it rather than
     * keeping the passed list.
     */
    private ArrayList<MineNewUserBean.DataBean.GiftsBean> gifts = new ArrayList<>();
    private int selectedPosition = 0xFFFFFFFF;            //选中的位置

    //单击监听
    public interface OnGiftClickListener{
        void onGiftClick(MineNewUserBean.DataBean.GiftsBean gift, String type, boolean isSend);
    }

    /**
     * The listener is stored as given and called on every row tap, so it has to be set before rows
     * can be clicked.
     */
    public GiftSentAdapter(Context context, OnGiftClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        TextView nameText;
        TextView numText;

        public GiftViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_gift_img);

            nameText = itemView.findViewById(R.id.txt_gift_name);
            numText = itemView.findViewById(R.id.txt_gift_num);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row that is being removed or not yet laid out reports NO_POSITION.
                    // Returning here keeps gifts.get from being called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onGiftClick(gifts.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return gifts.size();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item_liwu layout, whatever the viewType.
        View view = LayoutInflater.from(context).inflate(R.layout.item_liwu, parent, false);
        return new GiftSentAdapter.GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  GiftSentAdapter.GiftViewHolder){
            GiftSentAdapter.GiftViewHolder giftHolder = (GiftSentAdapter.GiftViewHolder)holder;
            MineNewUserBean.DataBean.GiftsBean giftEntity = gifts.get(position);

            Glide.with(context).load(giftEntity.getImg())
                    .into(giftHolder.image);                    //显示礼物的图片

            giftHolder.nameText.setText(giftEntity.getGiftName());        //显示礼物的名称
            // The count is shown with an x prefix, so a sum of 3 reads x3.
            giftHolder.numText.setText("x"+giftEntity.getSum());        //显示礼物的数量
        }
    }

    /*
     * 设置数据源
     */
    public void setData(List<MineNewUserBean.DataBean.GiftsBean> newGifts){
        // Clearing before adding makes this a full replace rather than an append.
        gifts.clear();
        gifts.addAll(newGifts);
        notifyDataSetChanged();
    }

    /**
     * 清空数据源
     */
    public void clearData() {
        gifts.clear();
        notifyDataSetChanged();
    }
}
