/*
 * Shows gift entries in a list-style adapter. getView inflates a row or reuses one through a
 * tagged holder, then sets the gift name, count and image for the item at that position.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;

/**
 * 我的礼物
 */
public class MyGiftAdapter extends BaseListAdapter<MyPersonalCebterTwoBean.DataBean.GiftsBean> {


    private Context context;

    public MyGiftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyGiftAdapter.MyGiftViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the inflater does not apply the layout root's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_gift_item, null);
            holder = new MyGiftAdapter.MyGiftViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyGiftAdapter.MyGiftViewHolder) convertView.getTag();
        }

        holder.nameView.setText(items.get(position).getGiftName());
        holder.numView.setText(items.get(position).getSum());
        // The placeholder and the error image are the same resource, so a failed load looks the
        // same as one still in progress.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                .builder()
                .url(items.get(position).getImg())
                .placeholder(R.mipmap.no_tu)
                .imageView(holder.imageView)
                .errorPic(R.mipmap.no_tu)
                .build());

        return convertView;
    }

    /**
     * Holds the three row views so a reused row skips findViewById.
     */
    public static class MyGiftViewHolder {

        TextView nameView;
        TextView numView;
        ImageView imageView;

        public MyGiftViewHolder(View view) {

            numView = view.findViewById(R.id.gift_num);
            nameView = view.findViewById(R.id.gift_name);
            imageView = view.findViewById(R.id.gift_image);
        }
    }
}
