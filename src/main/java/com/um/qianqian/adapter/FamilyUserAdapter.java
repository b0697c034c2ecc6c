/*
 * Binds family members into rows whose layout the caller picks. Each row shows the nickname, "ID："
 * followed by the user id, and a sex icon: value 1 gives the boy icon and any other value the girl
 * icon. The avatar is loaded through the app's image loader, and the selection indicator is made
 * visible on every bind.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.FamilyUser;

import java.util.List;

/**
 * Shows family members with name, ID, sex icon and avatar; the row layout id is supplied by the
 * caller as layoutResId.
 */
public class FamilyUserAdapter extends BaseQuickAdapter<FamilyUser, BaseViewHolder> {
    /**
     * Used on each bind to obtain the app component's image loader and as the load context.
     */
    Context context;

    public FamilyUserAdapter(Context context, int layoutResId, @Nullable List<FamilyUser> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder viewHolder, FamilyUser bean) {
        viewHolder.setText(R.id.tv_user_name, bean.getNickname());
        viewHolder.setText(R.id.tv_user_id, "ID：" + bean.getUser_id());
        if (bean.getSex() == 1){
            viewHolder.setImageResource(R.id.img_sex, R.mipmap.gender_boy);
        }else {
            viewHolder.setImageResource(R.id.img_sex, R.mipmap.gender_girl);
        }

        ImageView select_status = (ImageView) viewHolder.getView(R.id.img_select_status);
        ImageView img_head = (ImageView) viewHolder.getView(R.id.img_head);
        LinearLayout layout_add_user_item = (LinearLayout) viewHolder.getView(R.id.layout_add_user_item);
        // Shown unconditionally, so every row displays the selection indicator regardless of the
        // member's data.
        select_status.setVisibility(View.VISIBLE);
        // The URL is passed without an emptiness check and the image is not cropped to a circle;
        // no_tou is shown while loading and on failure.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                .url(bean.getHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .imageView(img_head)
                .errorPic(R.mipmap.no_tou)
                .build());

        layout_add_user_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
