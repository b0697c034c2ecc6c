/*
 * Shows gifts with their image, name and count, and reports taps to an optional listener. The
 * constructor keeps the list it is given, so addData, addMoreData and clear change that caller's
 * list, while replaceData swaps in a different list. Each bind loads the image with Glide and
 * writes the name and a count prefixed with "x". It also attaches a click handler that passes the
 * row's position and bean to the listener, if one has been set.
 */
package com.um.qianqian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.gift.GiftWallBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GiftWallAdapter extends RecyclerView.Adapter<GiftWallAdapter.GiftWallHolder> {
    private Context context;
    private List<GiftWallBean.DataBean> dataList = new ArrayList<>();
    private String label = "";
    private GiftWallAdapter.OnGiftClickListener listener;

    public GiftWallAdapter(Context context, List<GiftWallBean.DataBean> dataList, String label) {
        this.context = context;
        this.dataList = dataList;
        this.label = label;
    }

    public void addData(List<GiftWallBean.DataBean> dataBeans) {
        dataList.addAll(dataBeans);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public GiftWallAdapter.GiftWallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gift_wall_item, parent, false);
        GiftWallAdapter.GiftWallHolder holder = new GiftWallAdapter.GiftWallHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GiftWallAdapter.GiftWallHolder holder, @SuppressLint("RecyclerView") int position) {
        GiftWallBean.DataBean bean = dataList.get(position);
        // When the image is empty, clearing cancels any Glide load still running for this recycled
        // view, and removing the drawable stops the previous gift's picture from showing.
        if (!TextUtils.isEmpty(bean.getGiftImage())) {
            Glide.with(context).load(bean.getGiftImage()).into(holder.giftImage);
        } else {
            Glide.with(context).clear(holder.giftImage);
            holder.giftImage.setImageDrawable(null);
        }
        String name = bean.getGiftName();
        // A null or empty name becomes an empty string, so the recycled view loses the previous
        // row's text.
        holder.giftName.setText(TextUtils.isEmpty(name) ? "" : name);
        Integer countGift = bean.getGiftCount();
        // A count of 0 shows "x0", and any other value gets the same prefix, e.g. 12 shows "x12".
        holder.giftCount.setText(countGift == 0 ? "x0" : "x" + countGift);
        holder.giftCount.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The listener is set later through setListener, so taps made before then do
                    // nothing.
                    if (listener != null) {
                        listener.onItemClick(position, dataList.get(position));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(GiftWallAdapter.OnGiftClickListener listener) {
        this.listener = listener;
    }

    public void replaceData(List<GiftWallBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addMoreData(List<GiftWallBean.DataBean> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, which replaceData(null) would leave, counts as zero rows.
        return dataList != null ? dataList.size() : 0;
    }


    class GiftWallHolder extends RecyclerView.ViewHolder {
        ImageView giftImage;
        TextView giftName;
        TextView giftCount;

        public GiftWallHolder(View itemView) {
            super(itemView);
            giftImage = itemView.findViewById(R.id.img_gift);
            giftName = itemView.findViewById(R.id.txt_gift_name);
            giftCount = itemView.findViewById(R.id.txt_gift_num);
        }
    }

    public interface OnGiftClickListener {
        void onItemClick(int position, GiftWallBean.DataBean dataBean) throws JSONException;
    }
}
