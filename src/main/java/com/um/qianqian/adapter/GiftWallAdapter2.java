/*
 * Shows a grid of gift entries, each with an image, a name and a count. The constructor and
 * setGifts keep the caller's list by reference, and addGifts, appendGifts and clearGifts change
 * that same list, so the caller sees those changes too. A gift with no creation time is drawn at
 * 0.2 alpha. In mode "MY" the count is hidden; in any other mode it is shown as "x" followed by
 * the number. A tap passes the row's position and gift to an optional listener, and any
 * JSONException the listener throws is printed instead of being passed on.
 */
package com.um.qianqian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.gift.IllustratedHandBookBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 礼物墙的适配器。
 */
public class GiftWallAdapter2 extends RecyclerView.Adapter<GiftWallAdapter2.GiftViewHolder> {
    private Context context; // 上下文对象
    private List<IllustratedHandBookBean.DataBean.GiftVoListBean> gifts = new ArrayList<>(); // 存储礼物的列表
    private GiftClickListener listener; // 点击事件监听器
    /**
     * Compared with equals on every bind, so the constructor must not be given a null mode or
     * binding throws a NullPointerException.
     */
    private String mode="";

    /**
     * 构造函数，用于初始化适配器。
     * @param context 上下文
     * @param gifts 礼物列表
     * @param mode 模式
     */
    public GiftWallAdapter2(Context context, List<IllustratedHandBookBean.DataBean.GiftVoListBean> gifts, String mode) {
        this.context = context;
        // Kept by reference, not copied, so a later addGifts or clearGifts changes this same list;
        // if it cannot be changed, addAll or clear throws UnsupportedOperationException.
        this.gifts = gifts;
        this.mode = mode;
    }

    /**
     * 添加多个礼物到列表中。
     * @param gifts 要添加的礼物列表
     */
    public void addGifts(List<IllustratedHandBookBean.DataBean.GiftVoListBean> gifts) {
        // Does the same as appendGifts: adds at the end and redraws every row.
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    /**
     * 清空礼物列表。
     */
    public void clearGifts() {
        this.gifts.clear();
        notifyDataSetChanged();
    }

    /**
     * 创建视图，类似于ListView中的convertView。
     * @param parent 视图组
     * @param viewType 视图类型
     * @return 创建的视图持有者
     */
    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.gift_wall_item, parent, false);
        return new GiftViewHolder(v);
    }

    /**
     * 绑定视图与数据，类似于ListView的getView中的convertView。
     * @param holder 视图持有者
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(GiftViewHolder holder, @SuppressLint("RecyclerView") int position) {
        IllustratedHandBookBean.DataBean.GiftVoListBean gift = gifts.get(position);
        // An empty image URL skips the Glide load and clears any image left from a previous item.
        if (!TextUtils.isEmpty(gift.getGiftImage())) {
            Glide.with(context).load(gift.getGiftImage()).into(holder.image);
        } else {
            Glide.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
        String name = gift.getGiftName();
        // A null or empty name is shown as empty text, so a recycled row does not keep the
        // previous gift's name.
        if(TextUtils.isEmpty(name)){
            holder.nameText.setText("");
        }
        else {
            holder.nameText.setText(name);
        }
        // Both branches set alpha, so a recycled view that was dimmed for one gift is restored to
        // full alpha for the next.
        if(gift.getCreateTime() ==null){
            holder.image.setAlpha(0.2f);
        }
        else {
            holder.image.setAlpha(1.0f);
        }
        if(mode.equals("MY")){
            holder.countText.setVisibility(View.GONE);
        }
        else {
            // getGiftCount returns a boxed Integer, and comparing it with 0 unboxes it, so a null
            // count throws here. Both branches give the same kind of text: 0 shows "x0" and 5
            // shows "x5".
            Integer number = gift.getGiftCount();
            if(number==0){
                holder.countText.setText("x0");
            }
            else {
                holder.countText.setText("x" + number);
            }
            holder.countText.setVisibility(View.VISIBLE);
        }


        // 设置点击监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound; every data change here calls
                // notifyDataSetChanged, which rebinds the rows and refreshes the captured index.
                try {
                    if (listener != null) {
                        listener.onItemClick(position, gifts.get(position));
                    }
                } catch (JSONException e) {
                    // onClick cannot throw checked exceptions, so the listener's JSONException is
                    // caught here and only printed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 视图持有者，用于缓存列表项中的视图元素。
     */
    class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView image; // 礼物图片
        TextView nameText; // 礼物名称
        TextView countText; // 礼物数量

        public GiftViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_gift); // 获取图片视图
            nameText = itemView.findViewById(R.id.txt_gift_name); // 获取名称视图
            countText = itemView.findViewById(R.id.txt_gift_num); // 获取数量视图
        }
    }

    /**
     * 设置点击事件监听器。
     * @param listener 点击事件监听器
     */
    public void setOnItemClickListener(GiftClickListener listener) {
        this.listener = listener;
    }

    /**
     * 更新礼物列表的数据源。
     * @param gifts 更新的礼物列表
     */
    public void setGifts(List<IllustratedHandBookBean.DataBean.GiftVoListBean> gifts){
        // Replaces the stored reference; later calls to addGifts, appendGifts and clearGifts act
        // on this new list.
        this.gifts = gifts;
        notifyDataSetChanged(); // 通知适配器数据已更改
    }

    /**
     * 追加礼物到现有列表中。
     * @param gifts 要追加的礼物列表
     */
    public void appendGifts(List<IllustratedHandBookBean.DataBean.GiftVoListBean> gifts){
        this.gifts.addAll(gifts);
        notifyDataSetChanged(); // 通知适配器数据已更改
    }

    /**
     * 点击事件监听器接口。
     */
    public interface GiftClickListener {
        /**
         * 列表项被点击时的回调方法。
         * @param position 位置
         * @param gift 被点击的礼物
         */
        void onItemClick(int position, IllustratedHandBookBean.DataBean.GiftVoListBean gift) throws JSONException;
    }

    /**
     * 获取列表项的数量。
     * @return 列表项数量
     */
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        return gifts != null ? gifts.size() : 0;
    }
}
