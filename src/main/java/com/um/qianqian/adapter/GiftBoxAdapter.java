/*
 * Shows gift-send records as boxes with sender and receiver avatars, names, the gift image and the
 * count. Each box fades out and is set GONE a fixed time after it is bound. setData replaces the
 * records and clearGifts empties them, and both redraw every row. Each holder keeps its pending
 * hide runnable, so a rebind cancels the earlier timer before starting a new one. A row click
 * hands the record and its adapter position to the listener given at construction and then redraws
 * every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.jetbrains.annotations.NotNull;

public class GiftBoxAdapter extends RecyclerView.Adapter {

    private Context context;
    public RxErrorHandler errorHandler;
    private ArrayList<SendGiftByUsersBean.DataBean> gifts = new ArrayList<>();
    private int selectedIndex = -1;
    /**
     * Called on every row click with no null check, so the constructor must be given a non-null
     * listener.
     */
    private OnGiftBoxClickListener clickListener;

    public GiftBoxAdapter(Context context, OnGiftBoxClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    public void clearGifts() {
        gifts.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the current list size as its view type, so all rows share one type at
        // a time. Holders made under an earlier size sit in the pool under a different type.
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates GiftBoxViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof GiftBoxViewHolder) {
            GiftBoxViewHolder viewHolder = (GiftBoxViewHolder) holder;
            SendGiftByUsersBean.DataBean data = gifts.get(position);
            // Made visible again because an earlier bind's hide runnable may have set this box
            // GONE.
            viewHolder.giftBox.setVisibility(View.VISIBLE);

            // Sender avatar is circle-cropped and uses gift_size both while loading and on error,
            // like every image in this row.
            GlideArms.with(context).load(data.getSenderHeadImage())
                    .placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size)
                    .circleCrop()
                    .into(viewHolder.senderHead);
            // The same gift image goes into two views, giftImage here and giftImage2 below. The
            // names are likewise shown twice.
            GlideArms.with(context).load(data.getGiftImage())
                    .placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).into(viewHolder.giftImage);
            viewHolder.senderName.setText(data.getSenderName());
            viewHolder.receiverName.setText(data.getReceiverName());
            // Appending "" turns the count into text. An int passed straight to setText would be
            // read as a string resource id.
            viewHolder.sendCount.setText(data.getSendCount() + "");
            GlideArms.with(context).load(data.getReceiverHeadImage())
                    .placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size)
                    .circleCrop()
                    .into(viewHolder.receiverHead);
            GlideArms.with(context).load(data.getGiftImage())
                    .placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).into(viewHolder.giftImage2);
            viewHolder.senderName2.setText(data.getSenderName());
            viewHolder.receiverName2.setText(data.getReceiverName());

            // Every bind posts its own runnable and removes the one from the previous bind. After
            // 2600 ms the box starts alpha_out and is set GONE until a later bind shows it again.
            viewHolder.giftBox.removeCallbacks(viewHolder.hideRunnable);
            // The runnable captures this holder. It is stored on the holder so the next bind of
            // the same holder can remove it.
            viewHolder.hideRunnable = new Runnable() {
                @Override
                public void run() {
                    Animation a = AnimationUtils.loadAnimation(context, R.anim.alpha_out);
                    viewHolder.giftBox.startAnimation(a);
                    viewHolder.giftBox.setVisibility(View.GONE);
                }
            };
            viewHolder.giftBox.postDelayed(viewHolder.hideRunnable, 2600);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_box, parent, false);
        return new GiftBoxViewHolder(view);
    }


    /**
     * Copies the given records into the adapter's own list, so later changes to the caller's list
     * are not seen. A null list throws from addAll.
     */
    public void setData(List<SendGiftByUsersBean.DataBean> data) {
        gifts.clear();
        gifts.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so click handling can read gifts, clickListener and notifyDataSetChanged
     * of the enclosing adapter.
     */
    public class GiftBoxViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout giftBox;
        private ImageView senderHead;
        private TextView senderName;
        private TextView receiverName;
        private ImageView giftImage;
        private ImageView receiverHead;
        private TextView senderName2;
        private TextView receiverName2;
        private ImageView giftImage2;
        private TextView sendCount;
        private Runnable hideRunnable;

        public GiftBoxViewHolder(View itemView) {
            super(itemView);
            giftBox = itemView.findViewById(R.id.gift_box);
            senderHead = itemView.findViewById(R.id.headImg1);
            senderName = itemView.findViewById(R.id.name1);
            receiverName = itemView.findViewById(R.id.name2);
            giftImage = itemView.findViewById(R.id.gift1);
            receiverHead = itemView.findViewById(R.id.headImg2);
            senderName2 = itemView.findViewById(R.id.name3);
            receiverName2 = itemView.findViewById(R.id.name4);
            giftImage2 = itemView.findViewById(R.id.gift2);
            sendCount = itemView.findViewById(R.id.num1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to a row, for example right
                    // after removal, so the click is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The third argument is always true here.
                    clickListener.onGiftBoxClick(gifts.get(getAdapterPosition()), getAdapterPosition(), true);
                    // A full redraw rebinds every row, which makes any hidden boxes visible again
                    // and restarts each row's 2600 ms hide timer.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnGiftBoxClickListener {
        void onGiftBoxClick(SendGiftByUsersBean.DataBean dataBean, int position, boolean isShow);
    }
}
