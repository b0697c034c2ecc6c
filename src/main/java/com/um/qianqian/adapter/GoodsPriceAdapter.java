/*
 * Shows purchasable price options in a RecyclerView with one chosen row. setData appends a batch
 * and pulls selectedPosition back to 0 if it is beyond the list. Binding shows the price and
 * energy values and marks the chosen row with a check view and a distinct background. A tap
 * reports the option to GoodsClickListener, moves the selection and redraws every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.GoodsPageData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsPriceAdapter extends RecyclerView.Adapter {

    private Context context;
    private GoodsClickListener clickListener;

    private ArrayList<GoodsPageData> goodsList = new ArrayList<>();

    /**
     * Starts at 0, so the first option shows as chosen before any tap.
     */
    private int selectedPosition = 0;

    public GoodsPriceAdapter(Context context, GoodsClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Empties the list but leaves selectedPosition as it is; the next setData sets it to 0 only
     * when it is out of range.
     */
    public void clearData() {
        goodsList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder h = (GoodsViewHolder) holder;
            GoodsPageData data = goodsList.get(position);
            // The view held as energyText (id money2) gets getPrice() divided by 100 after a ￥
            // sign, and priceText (id money) gets the energy value. With an integer price of 600
            // the text is ￥6.
            h.energyText.setText(String.format("￥%s", data.getPrice() / 100));
            h.priceText.setText(data.getEnergy() + "");

            // Both branches set visibility and background because a recycled holder would
            // otherwise keep the last row's check mark.
            if (position == selectedPosition) {
                h.secBtn.setVisibility(View.VISIBLE);
                h.secBg.setBackgroundResource(R.drawable.my_line_bg5s);
            } else {
                h.secBtn.setVisibility(View.GONE);
                h.secBg.setBackgroundResource(R.drawable.my_line_bg5);
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nenglinag, parent, false);
        return new GoodsViewHolder(view);
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        TextView priceText;
        TextView energyText;
        ImageView secBtn;
        LinearLayout secBg;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            priceText = itemView.findViewById(R.id.money);
            energyText = itemView.findViewById(R.id.money2);
            secBg = itemView.findViewById(R.id.sec_bg);
            secBtn = itemView.findViewById(R.id.sec_btn);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    clickListener.OnBpItemClickListener(goodsList.get(getAdapterPosition()), "1", true);
                    // The bean above is taken by adapter position and the highlight by layout
                    // position; the two are equal unless an adapter update is still pending.
                    selectedPosition = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface GoodsClickListener {
        void OnBpItemClickListener(GoodsPageData bean, String type, boolean isCheck);
    }

    /**
     * Appends instead of replacing. For example, selectedPosition 3 with 2 items after appending
     * becomes 0, while selectedPosition 1 is kept.
     */
    public void setData(List<GoodsPageData> msgList) {
        goodsList.addAll(msgList);
        if (selectedPosition >= goodsList.size()) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }


}
