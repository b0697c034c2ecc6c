/*
 * Shows gift-sending records in a RecyclerView, one item_room_gift row per
 * SendGiftByUsersBean.DataBean. Each row mixes per-record data (sender name and avatar, receiver,
 * gift name, count and gift image) with decoration read from the single MessageBean given at
 * construction. That means every row shares the same nickname color, badge, head frame, nickname
 * widget, slogan and head image. setData replaces the whole list and redraws it. A tap on a row
 * hands the record and its position to OnGiftClickListener and then redraws every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;
import com.um.qianqian.utils.SvgaUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.jetbrains.annotations.NotNull;

public class RoomGiftAdapter2 extends RecyclerView.Adapter {
    private Context context;
    public RxErrorHandler rxErrorHandler;

    /**
     * Adapter-owned list; setData copies the caller's elements into it, so later changes to the
     * caller's list are not seen until setData is called again.
     */
    private ArrayList<SendGiftByUsersBean.DataBean> gifts = new ArrayList<>();
    /**
     * One message drives the decoration of every row and is read on each bind, so it must be
     * non-null.
     */
    private MessageBean message;
    private OnGiftClickListener listener;
    private int selectedPosition = -1;

    public RoomGiftAdapter2(Context context, MessageBean message,OnGiftClickListener listener) {
        this.context = context;
        this.message=message;
        this.listener = listener;
    }

    public void clear() {
        gifts.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears, then copies, then redraws everything; list must be non-null, since ArrayList.addAll
     * throws on null.
     */
    public void setData(List<SendGiftByUsersBean.DataBean> list) {
        gifts.clear();
        gifts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item count as the view type, so every position shares one type at any
        // moment; onCreateViewHolder ignores viewType and always inflates item_room_gift.
        return gifts.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftViewHolder) {
            final GiftViewHolder tHolder = (GiftViewHolder) holder;
            SendGiftByUsersBean.DataBean item = gifts.get(position);

            tHolder.nameText.setText(item.getSenderName());
            // The count is concatenated into a String because setText(int) would treat the number
            // as a string resource id.
            tHolder.numText.setText("" + item.getSendCount());
            // An empty nick_color falls back to white; otherwise Color.parseColor needs a form
            // such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException on anything it
            // cannot parse.
            if (TextUtils.isEmpty(message.nick_color)){
                tHolder.nameText.setTextColor(Color.parseColor("#ffffff"));
            }else {
                tHolder.nameText.setTextColor(Color.parseColor(message.nick_color));
            }
            // The VIP badge is made visible and loaded only when the message carries a badge URL.
            if (!TextUtils.isEmpty(message.badge)){
                tHolder.vipImg.setVisibility(View.VISIBLE);
                Glide.with(context).load(message.badge).into(tHolder.vipImg);
            }
            if (!TextUtils.isEmpty(message.headFrame)){
                // The head frame animation is started through SvgaUtils only when a head frame
                // source is present.
                SvgaUtils.initAnimator(context,tHolder.headFrame,message.headFrame);
            }
            if (!TextUtils.isEmpty(message.getNicknameWidget())){
                Glide.with(context).load(message.getNicknameWidget()).into(tHolder.nickVip);
            }
            // The slogan sets visibility in both branches, so a reused holder shows it only when
            // this message has one.
            if (!TextUtils.isEmpty(message.getHeadFrameSlogans())){
                tHolder.tioName.setText(message.getHeadFrameSlogans());
                tHolder.tioName.setVisibility(View.VISIBLE);
            }else {
                tHolder.tioName.setVisibility(View.GONE);
            }
            // The small avatar comes from each record's sender, while head further down always
            // shows the message's headimgurl.
            Glide.with(context).load(item.getSenderHeadImage()).into(tHolder.userHead);
            tHolder.giftName1.setText(item.getSenderName());
            tHolder.giftName2.setText(item.getReceiverName());
            tHolder.giftName3.setText(item.getName());
            Glide.with(context).load(message.headimgurl).into(tHolder.head);
            // Both the placeholder and the error image are gift_size, and circleCrop makes the
            // gift icon round.
            GlideArms.with(context)
                    .load(item.getGiftImage())
                    .placeholder(R.mipmap.gift_size)//加载过程中站位图
                    .error(R.mipmap.gift_size)//加载失败站位图
                    .circleCrop()//圆形裁剪
                    .into(tHolder.giftImg);
        }

    }

    /**
     * Looks up each child view once, when the row is inflated, so binding needs no findViewById
     * calls.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout tpBox;
        TextView tpName;
        ImageView tpImg;
        ImageView tpLevel,imgType,vipImg,nickVip;
        ImageView giftImg;
        TextView nameText,numText;

        SVGAImageView headFrame;
        CircularImage userHead,head;
        TextView giftName1,giftName2,giftName3,tioName;
        LinearLayout msgLayout;

        public GiftViewHolder(View itemView) {
            super(itemView);

            tpBox = itemView.findViewById(R.id.tp_box);
            tpName = itemView.findViewById(R.id.tp_name);
            tpImg = itemView.findViewById(R.id.tp_img);
            tpLevel = itemView.findViewById(R.id.tp_level);
            imgType = itemView.findViewById(R.id.imgType);
            nameText = itemView.findViewById(R.id.textName);
            numText = itemView.findViewById(R.id.textNum);
            vipImg = itemView.findViewById(R.id.imgVip);
            headFrame = itemView.findViewById(R.id.img_head_frame);
            nickVip = itemView.findViewById(R.id.nickVip);
            userHead = itemView.findViewById(R.id.img_user_heads);
            giftName1 = itemView.findViewById(R.id.textNameGift1);
            giftName2 = itemView.findViewById(R.id.textNameGift2);
            giftName3 = itemView.findViewById(R.id.textNameGift3);
            tioName = itemView.findViewById(R.id.text_tioname);
            head = itemView.findViewById(R.id.iv_head);
            giftImg = itemView.findViewById(R.id.imgGift);
            msgLayout = itemView.findViewById(R.id.layout_msg_ltk);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION (-1) while the item is being removed or the list
                    // is being rebuilt; gifts.get(-1) would throw, so the tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // isShow is always passed as true; notifyDataSetChanged then rebinds all
                    // visible rows.
                    listener.onGiftClick(gifts.get(getAdapterPosition()), getAdapterPosition(), true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnGiftClickListener {
        void onGiftClick(SendGiftByUsersBean.DataBean roomGiftType, int i, boolean isShow);
    }

}
