/*
 * Fills a list view with recommended-room rows showing the room name, its hot count, the owner's
 * nickname and number, and a circular cover image. Views are reused through a holder stored in
 * each row's tag. Every field is rewritten on each call, so a recycled row carries nothing over
 * from the room it showed before.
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
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.RecommenRoomBean;

@ActivityScope
public class RecommendRoomAdapter2 extends BaseListAdapter<RecommenRoomBean.DataBean> {
    private Context context;

    public RecommendRoomAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendRoomHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_recommend, null);
            holder = new RecommendRoomHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecommendRoomHolder) convertView.getTag();
        }
        holder.titleView.setText(items.get(position).getRoom_name());
        holder.countView.setText(String.valueOf(items.get(position).getHot()));
        // The nickname and number are joined with a full-width colon, in the form nickname：number.
        holder.userIdView.setText(items.get(position).getNickname() + "：" + items.get(position).getNumid());
        // The selected state is set only when getSex() returns 1 and is cleared otherwise, so a
        // reused view does not keep the previous row's flag.
        if (items.get(position).getSex() == 1) {
            holder.userIdView.setSelected(true);
        } else {
            holder.userIdView.setSelected(false);
        }
        // A cover URL is loaded through Glide and cropped to a circle, with the default seat image
        // as both the placeholder and the error image. An empty URL cancels any pending load for
        // this view and shows that same default image.
        if (!TextUtils.isEmpty(items.get(position).getRoom_cover())) {
            GlideArms.with(context)
                    .load(items.get(position).getRoom_cover())
                    .placeholder(R.mipmap.room_kazuo_kong)
                    .error(R.mipmap.room_kazuo_kong)
                    .circleCrop()
                    .into(holder.headImage);
        } else {
            GlideArms.with(context).clear(holder.headImage);
            holder.headImage.setImageResource(R.mipmap.room_kazuo_kong);
        }
        return convertView;
    }

    public static class RecommendRoomHolder {
        ImageView bgImage;
        ImageView headImage;
        TextView countView;
        TextView titleView;
        TextView userIdView;

        public RecommendRoomHolder(View itemView) {
            titleView = itemView.findViewById(R.id.tv_title);
            userIdView = itemView.findViewById(R.id.tv_userid);
            countView = itemView.findViewById(R.id.textCount);
            bgImage = itemView.findViewById(R.id.imgBg);
            headImage = itemView.findViewById(R.id.ci_head);
        }
    }
}
