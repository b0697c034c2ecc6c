/*
 * Shows a ranking list row by row: nickname, rank number text and a circle-cropped avatar with
 * no_tou as placeholder and error image.
 */
package com.um.qianqian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.room.FMromglistBean;

import java.util.ArrayList;

@ActivityScope
public class RankListAdapter extends BaseQuickAdapter<FMromglistBean.getdata, BaseViewHolder> {

    public RankListAdapter() {
        super(R.layout.item_pm, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, FMromglistBean.getdata item) {
        holder.setText(R.id.tv_user_name, item.getNickname());//设置昵称
        TextView text_num = (TextView) holder.getView(R.id.text_num);
        // Made visible on every bind, so a recycled row is never left hidden.
        text_num.setVisibility(View.VISIBLE);
        // Sequence 5 becomes "05", 9 becomes "9" since the zero is added only below 9, 42 stays
        // "42", and 120 becomes "99+".
        if (item.getSequenceNo()<9){
            text_num.setText("0"+item.getSequenceNo());
        }
        else if (item.getSequenceNo()>99){
            text_num.setText("99+");
        }
        else {
            text_num.setText(item.getSequenceNo()+"");
        }

        ImageView headImage = holder.getView(R.id.img_head);
        GlideArms.with(mContext)
                .load(item.getHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .error(R.mipmap.no_tou)
                .circleCrop()
                .into(headImage);

    }
}
