/*
 * Shows transaction records with the other user's name, skill, quantity and round avatar. The type
 * passed to the constructor decides, once for the whole list, whether rows read as income or as
 * spending.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.MiLiSZJiLuBean;

import java.util.List;

public class MiLiRecordAdapter extends BaseQuickAdapter<MiLiSZJiLuBean.DataBean, BaseViewHolder> {

    /**
     * Fixed at construction; values 2 and 3 select the income form, and anything else selects the
     * spending form.
     */
    private int type;

    public MiLiRecordAdapter(int layoutResId, @Nullable List<MiLiSZJiLuBean.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MiLiSZJiLuBean.DataBean item) {

        helper.setText(R.id.mili_peo_name, item.getUser_name())
                .setText(R.id.mili_game_name, item.getSkill_name())
                .setText(R.id.mili_game_num, "x " + item.getNum());
        // For type 2 or 3, a real_price of 12 shows "+ 12鲸鱼币" next to the finish time; other types
        // show total_price as "- 12鲸鱼币" next to the add time.
        switch (type) {
            case 2:
            case 3:
                helper.setText(R.id.mili_time, item.getFinishtime());
                helper.setText(R.id.mili_num, "+ " + item.getReal_price() + "鲸鱼币");
                break;
            default:
                helper.setText(R.id.mili_time, item.getAddtime());
                helper.setText(R.id.mili_num, "- " + String.valueOf(item.getTotal_price()) + "鲸鱼币");
                break;

        }

        RoundedImageView shenBg = (RoundedImageView) helper.getView(R.id.mili_headimg);
        // no_tou covers both loading and failure, and circleCrop clips the avatar to a circle.
        GlideArms.with(mContext).load(item.getHeadimgurl()).placeholder(R.mipmap.no_tou).error(R.mipmap.no_tou).circleCrop().into(shenBg);
    }
}
