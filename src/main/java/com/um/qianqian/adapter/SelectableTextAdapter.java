/*
 * Shows Wode.DataBean names as a single-choice text list inflated from item_text, with one
 * highlighted row. A tap reports the entry to the listener, moves selectedPosition to the tapped
 * row and refreshes every row, so the old highlight is cleared and the new one drawn. setData and
 * clearData replace or empty the list with a full refresh.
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
import com.um.qianqian.bean.Wode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectableTextAdapter extends RecyclerView.Adapter {
    private ArrayList<Wode.DataBean> items = new ArrayList<>();
    private Context context;
    /**
     * An index into items, not an id. Starting at 0 highlights the first row before any tap.
     * setData and clearData leave it unchanged, so after a reload the same index stays highlighted
     * even if another entry now sits there.
     */
    private int selectedPosition = 0;
    private OnItemClickListener2 listener;

    public SelectableTextAdapter(Context context,OnItemClickListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener2 {
        void OnBpItemClickListener(Wode.DataBean dataBean,String msg,boolean isCckick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the same value for every position, and onCreateViewHolder ignores viewType, so all
     * rows share the item_text layout.
     */
    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextHolder){
            TextHolder textHolder = (TextHolder)holder;
            Wode.DataBean dataBean = items.get(position);
            textHolder.nameView.setText(dataBean.getName());
            // The selected row gets background F6F7F8 with text 959595, and every other row gets a
            // white background with text 2E2E2E. Both branches set both colours so a recycled
            // holder never keeps the look of the row it showed before.
            if (selectedPosition == position){
                textHolder.nameView.setBackgroundColor(Color.parseColor("#F6F7F8"));
                textHolder.nameView.setTextColor(Color.parseColor("#959595"));
            }else {
                textHolder.nameView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textHolder.nameView.setTextColor(Color.parseColor("#2E2E2E"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        return new TextHolder(view);
    }

    public void setData(List<Wode.DataBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        /** 名称 */
        TextView nameView;

        public TextHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION (-1) while the holder is not bound to a
                    // current position; returning keeps the lookup below from using it.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener is called before the highlight moves; the full refresh
                    // afterwards repaints both the previously selected row and the new one.
                    listener.OnBpItemClickListener(items.get(getAdapterPosition()),"1",true);
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
