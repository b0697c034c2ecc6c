/*
 * Fills a horizontal gift picker with each gift's name, price and image from a list held by
 * reference, not copied. Clicking a row asks the MiniCircleRecyclerView to scroll that view into
 * place. Each row's view is tagged with its raw adapter position. setLoop switches the reported
 * count between the looping size and the real size, and getData returns the same list the adapter
 * reads.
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

/**
 * A gift carousel. In loop mode, with gifts, it reports Integer.MAX_VALUE rows and maps each
 * position onto gifts by modulo.
 */
public class GiftCarouselAdapter extends RecyclerView.Adapter<GiftCarouselAdapter.GiftItemViewHolder> {

    private Context context;
    private MiniCircleRecyclerView recyclerView;
    /**
     * May be null. getItemCount then reports 0 rows, so binding never reads it.
     */
    private List<GiftListBean.DataBean.MyWaresBean> gifts;
    /**
     * The initial true is always replaced by the constructor argument.
     */
    boolean loopMode = true;

    public GiftCarouselAdapter(Context context, MiniCircleRecyclerView recyclerView, List<GiftListBean.DataBean.MyWaresBean> gifts, boolean isLoop) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.gifts = gifts;
        this.loopMode = isLoop;
    }

    @Override
    public void onBindViewHolder(GiftItemViewHolder holder, final int position) {
        // With 5 gifts, position 12 shows gift 2. An empty list reports no rows, so no modulo by
        // zero is reached.
        holder.nameText.setText(gifts.get(position % gifts.size()).getName());
        // String.valueOf turns the price into text before it reaches setText.
        holder.priceText.setText(String.valueOf(gifts.get(position % gifts.size()).getPrice()));
        GlideArms.with(context).load(gifts.get(position % gifts.size()).getImg()).into(holder.itemImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToView(v);
            }
        });
        // The tag holds the raw position, not the gift index. In loop mode it can far exceed
        // gifts.size(), for example 12 with 5 gifts, so readers must apply the modulo themselves.
        holder.itemView.setTag(R.string.item_position, position);
    }

    @Override
    public GiftItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_h, parent, false));
    }


    public static class GiftItemViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;
        TextView nameText;
        TextView priceText;

        public GiftItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_img);
            nameText = itemView.findViewById(R.id.tv);
            priceText = itemView.findViewById(R.id.tvPrice);
        }

    }

    /**
     * Does not notify the adapter. The caller has to trigger a refresh before RecyclerView picks
     * up the changed row count.
     */
    public void setLoop(boolean isLoop){
        this.loopMode = isLoop;
    }

    public List<GiftListBean.DataBean.MyWaresBean> getData(){
        return gifts;
    }

    @Override
    public int getItemCount() {
        // In either mode a null or empty list counts as 0 rows.
        return (gifts == null || gifts.isEmpty()) ? 0 : (loopMode ? Integer.MAX_VALUE : gifts.size());
    }
}
