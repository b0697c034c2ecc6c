/*
 * Lists the gifts of a new-user package, with each row showing a gift's image, name and count.
 * setData replaces the backing list and rebinds. A tap hands the tapped entry to the
 * OnGiftClickListener passed to the constructor, then rebinds all rows. Rows are inflated from
 * item_liwu, and each holder looks up its child views once.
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

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.MineNewUserBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewUserGiftAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnGiftClickListener listener;
    private ArrayList<MineNewUserBean.DataBean.GiftsBean> gifts = new ArrayList<>();
    private int selectedPosition = -1;

    public NewUserGiftAdapter(Context context, OnGiftClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData() {
        gifts.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the list size as its type, so all rows share one type. The value
        // only changes when the list size changes.
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewUserGiftHolder) {
            NewUserGiftHolder viewHolder = (NewUserGiftHolder) holder;
            // Position always falls in 0..size-1 because getItemCount returns gifts.size().
            MineNewUserBean.DataBean.GiftsBean bean = gifts.get(position);

            Glide.with(context).load(bean.getImg()).into(viewHolder.giftImage);
            viewHolder.nameText.setText(bean.getGiftName());
            // A sum of 2 is shown as x2.
            viewHolder.numText.setText("x"+bean.getSum());


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_liwu, parent, false);
        NewUserGiftHolder holder = new NewUserGiftHolder(v);
        return holder;
    }


    public class NewUserGiftHolder extends RecyclerView.ViewHolder {
        ImageView giftImage;
        TextView nameText;
        TextView numText;

        public NewUserGiftHolder(View itemView) {
            super(itemView);
            giftImage = itemView.findViewById(R.id.iv_gift_img);
            nameText = itemView.findViewById(R.id.txt_gift_name);
            numText = itemView.findViewById(R.id.txt_gift_num);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) can occur while the adapter is resetting after a data
                    // change. Returning early keeps gifts.get from being called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The second and third arguments are fixed as "1" and true, so the listener
                    // can tell taps apart only by the gift entry.
                    listener.onGiftSelected(gifts.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until setData runs again.
     */
    public void setData(List<MineNewUserBean.DataBean.GiftsBean> data) {
        gifts.clear();
        gifts.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnGiftClickListener {
        public void onGiftSelected(MineNewUserBean.DataBean.GiftsBean choose, String targetod, boolean selected);
    }

}
