/*
 * Shows a list of game servers in a RecyclerView as name chips, with the selected chip drawn with
 * a different background and text color. setData replaces the contents, clearData empties them,
 * and both redraw every row. A tap passes the server bean to the ServerItemClickListener given to
 * the constructor, then records the row as selectedPosition and redraws so the highlight moves.
 * Row 0 starts highlighted, and the selection index is not reset when new data arrives.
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
import com.um.qianqian.bean.KHGameParamsBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServerParamsAdapter extends RecyclerView.Adapter{

    /**
     * Owned by the adapter; setData clears it and adds the caller's elements, so later changes to
     * the caller's list are not seen.
     */
    private ArrayList<KHGameParamsBean.DataBean.ServerListBean> serverList = new ArrayList<>();
    private Context context;

    public ServerParamsAdapter(Context context,ServerItemClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    // 清空数据
    public void clearData() {
        serverList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }

    /**
     * Returns the item count for every position; all rows use one layout because
     * onCreateViewHolder does not read viewType.
     */
    @Override
    public int getItemViewType(int position) {
        // 所有条目使用同一个viewType（列表长度）
        return serverList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // 绑定数据到对应的ViewHolder
        if(holder instanceof ServerViewHolder){
            ServerViewHolder viewHolder = (ServerViewHolder) holder;
            KHGameParamsBean.DataBean.ServerListBean serverItem = serverList.get(position);
            // The layout's image view is hidden for every server row; only the name is shown.
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.nameText.setText(serverItem.getName());
            // Both the background and the text color are set in each branch, because a recycled
            // holder would otherwise keep the highlight from an earlier row.
            if (position == selectedPosition) {
                viewHolder.background.setBackgroundResource(R.drawable.kh_create_room_bg_sec);
                viewHolder.nameText.setTextColor(Color.parseColor("#F758FF"));
            } else {
                viewHolder.background.setBackgroundResource(R.drawable.kh_create_room_bg);
                viewHolder.nameText.setTextColor(Color.parseColor("#BFBCC5"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建对应的ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.item_kh_game_type_params_s, parent, false);
        return new ServerViewHolder(view);
    }

    public void setData(List<KHGameParamsBean.DataBean.ServerListBean> list) {
        serverList.clear();
        serverList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Index of the highlighted chip; it starts at 0 and only the click handler changes it.
     */
    private int selectedPosition = 0;
    public class ServerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView nameText;
        LinearLayout background;
        public ServerViewHolder(View itemView) {
                super(itemView);
                // 获取视图组件
                image = itemView.findViewById(R.id.img);
                nameText = itemView.findViewById(R.id.name);
                background = itemView.findViewById(R.id.bg);
                // 设置点击监听器
                itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 处理点击事件
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener receives the bean before the selection updates, with the fixed
                    // values "1" and true.
                    listener.OnBpItemClickListener(serverList.get(getAdapterPosition()), "1", true);
                    // Uses the layout position while the bean lookup uses the adapter position;
                    // the two match whenever no adapter change is pending.
                    selectedPosition = getLayoutPosition();
                    // Rebinding all rows clears the old chip's highlight and draws the new one.
                    ServerParamsAdapter.this.notifyDataSetChanged();
                    }
                });
        }
    }

    private ServerItemClickListener listener;

    public interface ServerItemClickListener {
        void OnBpItemClickListener(KHGameParamsBean.DataBean.ServerListBean position, String bpPrice, boolean isCustom);
    }

}
