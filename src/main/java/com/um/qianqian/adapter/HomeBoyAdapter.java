/*
 * Binds a list of room entries (room name, nickname and cover picture) to rows of a classic
 * list-view adapter, using the inherited items list. Each row is inflated once and then reused,
 * with a holder kept in the view tag. Covers load through the app component's image loader, and
 * the default_home picture is shown when there is no cover or the load fails.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.RoomTypeResult;
import com.um.qianqian.bean.StartLoftBean;

@ActivityScope
public class HomeBoyAdapter extends BaseListAdapter<StartLoftBean.DataBean> {
    private Context context;

    private RoomTypeResult roomTypeResult;

    public HomeBoyAdapter(Context context, RoomTypeResult roomTypeResult) {
        this.context = context;
        this.roomTypeResult = roomTypeResult;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeBoyViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored in the tag. Later calls with a recycled row just read the holder back.
        // Inflating with a null parent means the root's XML layout params are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_boy, null);
            viewHolder = new HomeBoyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HomeBoyViewHolder) convertView.getTag();
        }

        viewHolder.titleView.setText(items.get(position).getRoom_name());
        viewHolder.nickView.setText(items.get(position).getNickname());
        // When the cover is empty or null, the network load is skipped and the default picture is
        // set directly. Setting it here also replaces any cover left over from whatever item the
        // recycled row last showed.
        if (!TextUtils.isEmpty(items.get(position).getRoom_cover())) {
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                    .url(items.get(position).getRoom_cover())
                    .placeholder(R.mipmap.default_home)
                    .imageView(viewHolder.headView)
                    .errorPic(R.mipmap.default_home)
                    .build());
        } else {
            viewHolder.headView.setImageResource(R.mipmap.default_home);
        }

        return convertView;
    }

    /**
     * Holds the three child views of one row. The fields are package-visible so getView can write
     * to them directly.
     */
    public static class HomeBoyViewHolder {
        ImageView headView;
        TextView titleView;
        TextView nickView;

        public HomeBoyViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.tv_title);
            nickView = itemView.findViewById(R.id.textNick);
            headView = itemView.findViewById(R.id.ci_head);
        }
    }
}
