/*
 * Lists dress categories as a single-selection column of text rows. The adapter keeps its own copy
 * of the items and one selected index. Binding paints the selected row grey text on light grey and
 * the others dark text on white. A tap reports the item to the listener, moves the selection there
 * and rebinds every row so the old highlight clears.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.DressTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DressTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnDressTypeClickListener listener;
    /**
     * Owned by the adapter: setData copies entries in, so later changes to the caller's list do
     * not show here.
     */
    private ArrayList<DressTypeBean.DataDTO> items = new ArrayList<>();

    /**
     * Starts at 0, so the first row is highlighted before any tap; clearing or replacing the data
     * keeps this index.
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
        // Every position reports the same type, the current item count, and onCreateViewHolder
        // does not read the type.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DressTypeViewHolder) {
            DressTypeViewHolder viewHolder = (DressTypeViewHolder) holder;
            DressTypeBean.DataDTO model = items.get(position);
            viewHolder.nameText.setText(model.getWaresTypeName());
            if (selectedPosition == position) {
                viewHolder.nameText.setBackgroundColor(Color.parseColor("#F6F7F8"));
                viewHolder.nameText.setTextColor(Color.parseColor("#959595"));
            } else {
                viewHolder.nameText.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewHolder.nameText.setTextColor(Color.parseColor("#2E2E2E"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context and attachToRoot false, so the parent supplies
        // only layout params and RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dress_type, viewGroup, false);
        return new DressTypeViewHolder(inflate);
    }

    public class DressTypeViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public DressTypeViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION comes when the holder's item was removed or the data changed
                    // before layout ran; such taps are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener runs before the selection moves, with flag "1" and open true on
                    // every tap; it comes from the constructor and is not null-checked.
                    listener.OnBpItemClickListener(items.get(position), "1", true);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });

        }
    }

    public DressTypeAdapter(Context context, OnDressTypeClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnDressTypeClickListener {
        void OnBpItemClickListener(DressTypeBean.DataDTO item, String flag, boolean open);
    }

    /**
     * Replaces the whole list and rebinds all rows.
     */
    public void setData(List<DressTypeBean.DataDTO> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
