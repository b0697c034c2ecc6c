/*
 * Shows a user's skills with name, level, score and order count, price, an image and a button that
 * is hidden on the user's own skills. The constructor takes the ID to compare against. setSkills
 * must give the same list the adapter displays before rows bind, since convert uses its size to
 * hide the divider on the last row. Clicks on skill_list_sure are delivered through
 * BaseQuickAdapter's child click listener.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;

import java.util.ArrayList;
import java.util.List;

public class SkillListAdapter extends BaseQuickAdapter<MyPersonalCebterTwoBean.DataBean.SkilllistBean, BaseViewHolder> {
    private List<MyPersonalCebterTwoBean.DataBean.SkilllistBean> skills;
    private int userId;


    public SkillListAdapter(int userId) {
        super(R.layout.skill_list_item, new ArrayList<>());
        this.userId = userId;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyPersonalCebterTwoBean.DataBean.SkilllistBean item) {
        helper.addOnClickListener(R.id.skill_list_sure);
        // A skill whose user_id equals the constructor's userId hides the button; every other row
        // shows it.
        if (userId == item.getUser_id()){
            helper.getView(R.id.skill_list_sure).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.skill_list_sure).setVisibility(View.VISIBLE);
        }

        LogUtils.debugInfo("====传过来的ID",userId+"");
        LogUtils.debugInfo("====本身的ID", item.getUser_id()+"");

        helper.setText(R.id.skill_list_name, item.getSkill_name());

        helper.setText(R.id.skill_list_level, item.getLevel_name());

        // With score 4.8 and num 12 this reads "评分：4.8    接单量：12".
        String s = "评分：" + item.getScore() + "    接单量：" + item.getNum();
        helper.setText(R.id.skill_list_score, s);
        // With price 30 and unit "局" this reads "30鲸鱼币/局".
        String price = item.getPrice() + "鲸鱼币" + "/" + item.getUnit();
        helper.setText(R.id.skill_list_price, price);

        // No load is requested when img_1 is null or empty.
        if (!TextUtils.isEmpty(item.getImg_1())) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .url(item.getImg_1())  //传入图片的路径
                            .placeholder(R.mipmap.no_tu)//占位
                            .imageView((ImageView) helper.getView(R.id.skill_list_img)) //要加载到控件
                            .errorPic(R.mipmap.no_tu)
                            .build());

        }

        // setSkills must run before binding, or skills is null and this throws. The index is
        // checked against skills, not the adapter data, so both must have the same length. The
        // divider is hidden on the last row and visible on all others.
        if (helper.getPosition() == skills.size() - 1) {
            helper.getView(R.id.skill_list_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.skill_list_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it affect the last-row
     * check.
     */
    public void setSkills(List<MyPersonalCebterTwoBean.DataBean.SkilllistBean> skills) {

        this.skills = skills;
    }
}
