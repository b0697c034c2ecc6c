/*
 * Shows gifts in a strip that can wrap around. In infinite mode the row count is
 * Integer.MAX_VALUE, and each position maps to a gift by taking the position modulo the list size.
 * Tapping a row asks the owning MiniCircleRecyclerView to smooth-scroll to that view. The raw
 * adapter position is also stored on the row's view as a tag.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.view.MiniCircleRecyclerView;

import java.util.List;

public class MiniGiftAdapter extends RecyclerView.Adapter<MiniGiftAdapter.GiftViewHolder> {

    private Context context;
    private MiniCircleRecyclerView recyclerView;
    /**
     * The list is kept by reference and getData returns it as it is.
     */
    private List<GiftListBean.DataBean.GiftsBean> gifts;
    /**
     * When true and the list has gifts, getItemCount reports Integer.MAX_VALUE rows instead of the real list size.
     */
    boolean infinite = true;

    public MiniGiftAdapter(Context context, MiniCircleRecyclerView recyclerView, List<GiftListBean.DataBean.GiftsBean> list, boolean isInfinite) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.gifts = list;
        this.infinite = isInfinite;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_h, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        // The modulo maps any position onto the list. With 3 gifts, position 7 binds gift 7 % 3 =
        // 1, the second one. In finite mode positions stay below the size, so the modulo changes
        // nothing.
        holder.nameText.setText(gifts.get(position % gifts.size()).getName());
        holder.priceText.setText(String.valueOf(gifts.get(position % gifts.size()).getPrice_004()));
        GlideArms.with(context).load(gifts.get(position % gifts.size()).getImg()).into(holder.itemImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToView(v);
            }
        });
        // The tag holds the raw position, not the wrapped index, so in infinite mode it can be far
        // larger than the gift count.
        holder.itemView.setTag(R.string.item_position, position);
    }

    /**
     * Changing the mode sends no notify call, so the view keeps the row count it already has until
     * a notify call is made.
     */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public List<GiftListBean.DataBean.GiftsBean> getData() {
        return gifts;
    }

    @Override
    public int getItemCount() {
        // In either mode a null or empty list counts as zero rows.
        return (gifts == null || gifts.isEmpty()) ? 0 : (infinite ? Integer.MAX_VALUE : gifts.size());
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView nameText;
        TextView priceText;

        public GiftViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_img);
            nameText = itemView.findViewById(R.id.tv);
            priceText = itemView.findViewById(R.id.tvPrice);
        }
    }

}
