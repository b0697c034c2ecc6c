/*
 * Shows a single-choice list of time slots from KhTimeBean, highlighting the row at
 * selectedPosition with its own background and text color. A tap reports the slot to the
 * OnTimeSlotClickListener, moves selectedPosition to that row and rebinds all rows, which clears
 * the old highlight. setData replaces the slots without touching selectedPosition.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.KhTimeBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TimeSlotAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnTimeSlotClickListener listener;
    private ArrayList<KhTimeBean.DataBean> times = new ArrayList<>();
    /**
     * Starts at 0, so the first slot is highlighted before any tap. Neither setData nor clearData
     * resets it. If index 3 is selected and setData then loads 2 slots, no row matches and none is
     * highlighted.
     */
    private int selectedPosition = 0;

    public TimeSlotAdapter(Context context, OnTimeSlotClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData() {
        times.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so the single layout is shared by all rows.
        return times.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimeSlotHolder) {
            TimeSlotHolder viewHolder = (TimeSlotHolder) holder;
            KhTimeBean.DataBean bean = times.get(position);
            // The icon view in this layout is hidden on every bind, so this list shows text only.
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.nameText.setText(bean.getName());
            // The selected row gets kh_create_room_bg_sec with #F758FF text, and other rows get
            // kh_create_room_bg with #BFBCC5. Both branches set both values, so recycled rows
            // don't keep the highlight.
            if (position==selectedPosition){
                viewHolder.bgLayout.setBackgroundResource(R.drawable.kh_create_room_bg_sec);
                viewHolder.nameText.setTextColor(Color.parseColor("#F758FF"));
            }else {
                viewHolder.bgLayout.setBackgroundResource(R.drawable.kh_create_room_bg);
                viewHolder.nameText.setTextColor(Color.parseColor("#BFBCC5"));
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_kh_game_type_params_s, parent, false);
        TimeSlotHolder holder = new TimeSlotHolder(v);
        return holder;
    }


    public class TimeSlotHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        LinearLayout bgLayout;
        ImageView image;


        public TimeSlotHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            nameText = itemView.findViewById(R.id.name);
            bgLayout = itemView.findViewById(R.id.bg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the row has no position (-1), since times.get would throw
                    // on that index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(times.get(getAdapterPosition()), "1", true);
                    // The listener runs before selectedPosition moves. The notifyDataSetChanged
                    // call that follows redraws both the old and the new highlighted row.
                    selectedPosition = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Copies the new slots into the adapter's own list and rebinds. The highlight stays on the
     * same index, whatever slot now sits there.
     */
    public void setData(List<KhTimeBean.DataBean> data) {
        times.clear();
        times.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnTimeSlotClickListener {
        public void OnBpItemClickListener(KhTimeBean.DataBean choose, String targetod, boolean selected);
    }

}
