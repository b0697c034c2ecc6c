/*
 * Shows mall wares as a single-selection list of item_djk cards with image, name and price. The
 * adapter keeps its own item list and one selected index. The selected card shows the bg overlay
 * on a bg_72 background, and the rest hide the overlay and use bg6. A tap reports the ware to the
 * listener, moves the selection and rebinds all cards.
 */
package com.um.qianqian.adapter;

import android.content.Context;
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
import com.um.qianqian.R;
import com.um.qianqian.bean.MyMallBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyMallAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnMallItemClickListener listener;
    private ArrayList<MyMallBean.DataDTO.ListDTO> items = new ArrayList<>();

    /**
     * Starts at 0, so the first card is selected before any tap; clearItems does not reset it.
     */
    private int selectedPosition = 0;

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the current item count as its type, and onCreateViewHolder does
        // not look at it.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallViewHolder) {
            MallViewHolder viewHolder = (MallViewHolder) holder;
            MyMallBean.DataDTO.ListDTO model = items.get(position);
            // Glide replaces the image of a recycled card on each bind, using the constructor's
            // context.
            Glide.with(context).load(model.getWaresImage()).into(viewHolder.productImage);
            viewHolder.nameText.setText(model.getWaresName());
            // Concatenating with an empty string gives the price's text form, e.g. a price of 30
            // shows as "30".
            viewHolder.tipText.setText("" + model.getWaresPrice());
            if (selectedPosition == position) {
                viewHolder.bgLayout.setVisibility(View.VISIBLE);
                viewHolder.rootLayout.setBackgroundResource(R.drawable.bg_72);
            } else {
                viewHolder.bgLayout.setVisibility(View.GONE);
                viewHolder.rootLayout.setBackgroundResource(R.drawable.bg6);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_djk, viewGroup, false);
        return new MallViewHolder(inflate);
    }

    public class MallViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView nameText;
        TextView tipText;
        RelativeLayout rootLayout;
        LinearLayout bgLayout;

        public MallViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.layout);
            bgLayout = itemView.findViewById(R.id.bg);
            productImage = itemView.findViewById(R.id.img);
            nameText = itemView.findViewById(R.id.name);
            tipText = itemView.findViewById(R.id.tip);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on a holder with no adapter position, such as one being removed, are
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener runs first, with flag "1" and open true. The selection then
                    // moves and every card rebinds, so only the tapped card shows the overlay.
                    listener.OnBpItemClickListener(items.get(getAdapterPosition()), "1", true);
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    public MyMallAdapter(Context context, OnMallItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnMallItemClickListener {
        void OnBpItemClickListener(MyMallBean.DataDTO.ListDTO item, String flag, boolean open);
    }

    /**
     * Appends to the current items without clearing them, so two calls with three wares each leave
     * six cards.
     */
    public void setData(List<MyMallBean.DataDTO.ListDTO> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
