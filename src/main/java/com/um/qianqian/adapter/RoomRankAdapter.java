/*
 * Binds ranking rows for a room rank list. rankType, chosen at construction, picks the title label
 * and accent color: 1 shows 财富值 in color_FFBA1C, 2 shows 魅力值 and any other value shows 钻石, both in
 * font_ff3e6d. Each row also gets its rank number, name, value, avatar and gender icon.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.RoomRankBean;

import java.util.ArrayList;

public class RoomRankAdapter extends BaseQuickAdapter<RoomRankBean.DataBean.OtherBean, BaseViewHolder> {
    private int rankType;

    public RoomRankAdapter(int rankType) {
        // The layout is fixed to room_rank_item, and the adapter starts with an empty list.
        super(R.layout.room_rank_item, new ArrayList<>());
        this.rankType = rankType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomRankBean.DataBean.OtherBean item) {
        if (rankType == 1) {
            holder.setText(R.id.tit, "财富值");
            holder.setTextColor(R.id.miNum, mContext.getResources().getColor(R.color.color_FFBA1C));
            holder.setTextColor(R.id.ranking, mContext.getResources().getColor(R.color.color_FFBA1C));
        } else if (rankType == 2) {
            holder.setText(R.id.tit, "魅力值");
            holder.setTextColor(R.id.miNum, mContext.getResources().getColor(R.color.font_ff3e6d));
            holder.setTextColor(R.id.ranking, mContext.getResources().getColor(R.color.font_ff3e6d));
        } else {
            holder.setText(R.id.tit, "钻石");
            holder.setTextColor(R.id.miNum, mContext.getResources().getColor(R.color.font_ff3e6d));
            holder.setTextColor(R.id.ranking, mContext.getResources().getColor(R.color.font_ff3e6d));
        }

        // The rank text is the holder's position plus 4, so the first row reads 4 and the tenth
        // reads 13.
        holder
                .setText(R.id.ranking, String.valueOf(holder.getPosition() + 4))
                .setText(R.id.name, item.getName())
                .setText(R.id.miNum, item.getMizuan());
        // With an empty image URL the loader is not called, and ci_head shows the default
        // avatar.
        if (!TextUtils.isEmpty(item.getImg())){
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getImg())
                    .placeholder(R.mipmap.no_tou)
                    .imageView(holder.getView(R.id.ci_head))
                    .errorPic(R.mipmap.no_tou)
                    .build());
        } else {
            holder.setImageResource(R.id.ci_head, R.mipmap.no_tou);
        }

        // Sex 1 and 2 pick the gender icon; other values clear the sex view.
        if (item.getSex()==1){
            holder .setImageResource(R.id.sex, R.mipmap.gender_boy);
        }else if (item.getSex()==2){
            holder .setImageResource(R.id.sex, R.mipmap.gender_girl);
        }else {
            holder .setImageResource(R.id.sex, 0);
        }

    }
}
