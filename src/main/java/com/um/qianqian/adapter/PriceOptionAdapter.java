/*
 * Shows selectable price options, each with its days suffixed by "天" and its price, and highlights
 * at most one row. A tap passes the item to the PriceClickListener with cmd "1" and isChecked
 * true. It then records the tap as selectedPosition and refreshes every row, so the old highlight
 * is redrawn with the plain background.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.FmShBean.DataBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PriceOptionAdapter extends RecyclerView.Adapter {
    private Context context;
    private PriceClickListener listener;
    private ArrayList<DataBean.SchemaListBean> items = new ArrayList<>();
    /**
     * -1 means no row is selected; this is the only state shared between taps and binding.
     */
    private int selectedPosition = -1;

    public interface PriceClickListener {
        void onItemClick(DataBean.SchemaListBean item, String cmd, boolean isChecked);
    }

    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    public PriceOptionAdapter(Context context, PriceClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses item_fm_money whatever viewType is passed.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fm_money, parent, false);
        return new PriceOptionHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PriceOptionHolder) {
            PriceOptionHolder vh = (PriceOptionHolder) holder;
            DataBean.SchemaListBean item = items.get(position);
            vh.timeView.setText( item.getDays() + "天");
            vh.nameView.setText( item.getPrice() + "");
            // Each bind sets a background either way because holders are reused; e.g. after
            // tapping position 2, only position 2 gets money and every other row gets bg111.
            if (selectedPosition == position) {
                vh.bgView.setBackgroundResource(R.drawable.money);
            } else {
                vh.bgView.setBackgroundResource(R.drawable.bg111);
            }

        }
    }


    /**
     * selectedPosition is reset here (not in clearData), so no row stays highlighted after the
     * data is replaced.
     */
    public void setData(List<DataBean.SchemaListBean> items) {
        selectedPosition = -1;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public class PriceOptionHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView nameView;
        LinearLayout bgView;
        public PriceOptionHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.time);
            nameView = itemView.findViewById(R.id.name);
            bgView = itemView.findViewById(R.id.bg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned for a row being removed or not yet laid out;
                    // returning early avoids indexing items with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(items.get(getAdapterPosition()), "1", true);
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }


}
