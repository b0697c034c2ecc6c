/*
 * Lists rom.DataBean rooms by label and highlights the one whose id equals selectedId. The
 * selection is set only through the constructor or setSelectedId, never by a tap. A tap reports
 * the room to RoomClickListener and then redraws all rows, so a selectedId changed inside that
 * callback shows right away.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.rom;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private RoomClickListener listener;
    private ArrayList<rom.DataBean> rooms = new ArrayList<>();
    /**
     * Compared by id with equals; null or empty means that no row is highlighted.
     */
    private String selectedId;
    public static int counter=0;

    public RoomAdapter2(Context context, RoomClickListener listener, String selectedId) {
        this.context = context;
        this.listener = listener;
        this.selectedId = selectedId;
    }

    public void clear() {
        rooms.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; call notifyDataSetChanged or setData afterwards, unless this runs
     * inside the click callback, which redraws after it returns.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the current size, so all rows share one view type and
        // onCreateViewHolder ignores viewType.
        return rooms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoomHolder) {
            RoomHolder roonHolder = (RoomHolder) holder;
            rom.DataBean room = rooms.get(position);
            roonHolder.label.setText(room.getLabel());

            // isEmpty is checked first, so equals is never called on a null selectedId. Both
            // branches set background and text colour, so a recycled row loses any old highlight.
            if (TextUtils.isEmpty(selectedId) || !selectedId.equals(room.getId())) {
                roonHolder.background.setBackgroundResource(R.drawable.bg19);
                roonHolder.label.setTextColor(Color.parseColor("#474252"));
            } else {
                roonHolder.background.setBackgroundResource(R.drawable.bg19s);
                roonHolder.label.setTextColor(Color.parseColor("#998FAE"));
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_room, parent, false);
        return new RoomHolder(view);
    }

    public void setData(List<rom.DataBean> list) {
        // Clear followed by addAll replaces the list; the size check only skips clearing a list
        // that is already empty.
        if (rooms.size() > 0) {
            rooms.clear();
        }
        rooms.addAll(list);
        notifyDataSetChanged();
    }

    public class RoomHolder extends RecyclerView.ViewHolder {

        TextView label;
        LinearLayout background;

        public RoomHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.bg);
            label = itemView.findViewById(R.id.name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row is being removed or while changes are not
                    // yet laid out; using it would index rooms with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(rooms.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface RoomClickListener {
        void OnBpItemClickListener(rom.DataBean bean, String is_collect, boolean flag);
    }

}
