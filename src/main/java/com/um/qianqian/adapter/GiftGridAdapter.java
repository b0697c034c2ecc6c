/*
 * Feeds gift entries into a MiniCircleRecyclerView as a carousel that is either finite or endless.
 * getItemCount picks between the real size and a huge count. onBindViewHolder maps each adapter
 * position back onto the gift list and fills in the name, price and image. Tapping a row asks the
 * carousel to smooth-scroll to that row's view.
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

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.view.MiniCircleRecyclerView;

import java.util.List;

public class GiftGridAdapter extends RecyclerView.Adapter<GiftGridAdapter.GiftViewHolder> {

    private Context context;
    private MiniCircleRecyclerView circleRecyclerView;
    private List<GiftListBean.DataBean.BaoshiBean> gifts;
    /**
     * The constructor always overwrites this default with its argument.
     */
    boolean infinite = true;
    public GiftGridAdapter(Context context, MiniCircleRecyclerView circleRecyclerView, List<GiftListBean.DataBean.BaoshiBean> data, boolean infinite) {

        this.context = context;
        this.circleRecyclerView = circleRecyclerView;
        this.gifts = data;
        this.infinite = infinite;


    }


    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_h, viewGroup, false));
    }

    /**
     * Only stores the flag. The new count takes effect the next time RecyclerView asks for it, and
     * this method does not trigger that.
     */
    public void setInfinite(boolean infinite){
        if(infinite){
            this.infinite = true;
        }else{
            this.infinite = false;
        }
    }
    /**
     * Returns the same list the adapter reads from. Edits to it show up on later binds.
     */
    public List<GiftListBean.DataBean.BaoshiBean> getData(){
        return gifts;
    }


    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder viewHolder, int i) {
        // Folds the position onto the list. With 5 gifts, position 12 shows gift 2. An empty list
        // reports no rows, so the modulo never meets size 0.
        viewHolder.nameText.setText(gifts.get(i%gifts.size()).getName());
        viewHolder.priceText.setText(String.valueOf(gifts.get(i%gifts.size()).getPrice()));
        GlideArms.with(context).load(gifts.get(i%gifts.size()).getImg())
                .into(viewHolder.imageView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped view itself, so the carousel scrolls by view rather than by
                // index.
                circleRecyclerView.smoothScrollToView(v);
            }
        });
        // Stores the raw position, not the folded one. With 5 gifts, row 12 is tagged 12 even
        // though it shows gift 2.
        viewHolder.itemView.setTag(R.string.item_position,i);
    }

    @Override
    public int getItemCount() {
        // In infinite mode the list reports Integer.MAX_VALUE rows so it scrolls without end, and
        // positions are folded back with modulo. In either mode a null or empty list counts as 0.
        return gifts == null || gifts.isEmpty() ? 0 : infinite ? Integer.MAX_VALUE : gifts.size();
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {

        /**
         * These are looked up once per holder and reused on every bind.
         */
        ImageView imageView;
        TextView nameText, priceText;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_img);
            nameText = itemView.findViewById(R.id.tv);
            priceText = itemView.findViewById(R.id.tvPrice);
        }
    }
}
