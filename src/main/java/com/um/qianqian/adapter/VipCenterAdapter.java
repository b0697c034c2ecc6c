/*
 * Renders VIP privilege rows as a circular icon and a name, reusing row views through a holder
 * kept as the view's tag. Each privilege's is_on flag picks between its two image URLs and between
 * a light and a dark name color.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.VipCenterBean;

public class VipCenterAdapter extends BaseListAdapter<VipCenterBean.DataBean.AuthBean> {

    private Context mContext;

    public VipCenterAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Inflated against the parent without attaching it, so the row takes its layout params
        // from the list.
        if (convertView == null) {
            // 首次加载：创建ViewHolder
            convertView = LayoutInflater.from(mContext).inflate(R.layout.vip_center_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.nameView.setText(items.get(position).getName());

        // An is_on of 0 shows img_0 with the light dddddd name color, and 1 shows img_1 with the
        // dark 333333 color. Any other value loads nothing and leaves the recycled view's previous
        // icon and color.
        if (items.get(position).getIs_on() == 0){
            GlideArms.with(mContext).load(items.get(position).getImg_0())
                    .placeholder(R.mipmap.no_tou)
                    .error(R.mipmap.no_tou)
                    .circleCrop()
                    .into(mViewHolder.iconView);
            mViewHolder.nameView.setTextColor(mContext.getResources().getColor(R.color.font_dddddd));
        }else if (items.get(position).getIs_on() == 1){
            GlideArms.with(mContext).load(items.get(position).getImg_1())
                    .placeholder(R.mipmap.no_tou)
                    .error(R.mipmap.no_tou)
                    .circleCrop()
                    .into(mViewHolder.iconView);
            mViewHolder.nameView.setTextColor(mContext.getResources().getColor(R.color.font_333333));
        }

        return convertView;
    }

    /**
     * Holds the two views found once per inflated row.
     */
    static class ViewHolder{
        private ImageView iconView;
        private TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.vip_text);
            iconView = (ImageView) itemView.findViewById(R.id.vip_image);
        }
    }
}
