/*
 * Shows a row of group images and reports taps on them to a listener. setData empties the
 * adapter's own list and copies the new beans into it, and binding loads each bean's group image
 * into its holder with Glide. The holder's click handler passes the tapped bean, "1" and true to
 * the listener. It then records the position in selectedPosition and refreshes every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.GroupListBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GroupListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<GroupListBean.DataBean> dataList = new ArrayList<>();
    private OnGroupClickListener listener;

    private int selectedPosition = -1;

    public GroupListAdapter(Context context,OnGroupClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupListHolder) {
            GroupListHolder holder1 = (GroupListHolder) holder;
            GroupListBean.DataBean bean = dataList.get(position);
            // The group image is the only content bound. Its URL comes straight from the bean.
            Glide.with(context).load(bean.getGroupImage()).into(holder1.image);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_beee, parent, false);
        return new GroupListHolder(view);
    }

    public void setData(List<GroupListBean.DataBean> list) {
        // clear() already notifies a full change, so the list briefly reports zero rows before the
        // new entries are added and notified again.
        clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnGroupClickListener {
        void OnBpItemClickListener(GroupListBean.DataBean quName, String name, boolean state);
    }

    public class GroupListHolder extends RecyclerView.ViewHolder {
        ImageView image;
        public GroupListHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is checked first because a holder that is detached or pending
                    // removal has no row to look up in dataList.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(dataList.get(getAdapterPosition()), "1", true);
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
