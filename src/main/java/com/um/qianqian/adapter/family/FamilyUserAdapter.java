/*
 * Renders family members with an avatar and a role badge whose background and caption depend on
 * user_type. Items start empty and are supplied later through the base adapter's data methods.
 */
package com.um.qianqian.adapter.family;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.FamilyUser;

import java.util.ArrayList;

public class FamilyUserAdapter extends BaseQuickAdapter<FamilyUser, BaseViewHolder> {
    private Context context;
    public FamilyUserAdapter(Context context)
    {
        // The layout is fixed to family_user_item and the list starts empty, so callers fill it
        // after construction.
        super(R.layout.family_user_item, new ArrayList<>());
        this.context=context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FamilyUser familyUser) {

        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                .url(familyUser.getHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .imageView(baseViewHolder.getView(R.id.family_user_head))
                .errorPic(R.mipmap.no_tou)
                .build());
        // The badge is made visible first because the last branch hides it, and a recycled holder
        // would otherwise stay hidden.
        baseViewHolder.getView(R.id.family_user_title).setVisibility(View.VISIBLE);
        // user_type 2 and 1 each get their own drawable and caption; any other value, such as 0,
        // hides the badge.
        if (familyUser.getUser_type() ==2)
        {
            baseViewHolder.setBackgroundRes(R.id.family_user_title,R.drawable.lan_family_user_shape);
            baseViewHolder.setText(R.id.family_user_title,"族长");

        }else if (familyUser.getUser_type() ==  1)
        {
            baseViewHolder.setBackgroundRes(R.id.family_user_title,R.drawable.juhuang_family_user_shape);
            baseViewHolder.setText(R.id.family_user_title,"管理");

        }else {
            baseViewHolder.getView(R.id.family_user_title).setVisibility(View.GONE);
        }
    }
}
