/*
 * Renders hot-room cards for BaseQuickAdapter. For each item, convert writes the name, intro and
 * formatted heat count, maps the room type to a category label, and shows avatars for up to five
 * occupied, enabled seats. It then loads the room cover and puts a category icon to the left of
 * the label. Avatars and the cover go through loadHeadImage and the app image loader. The icon
 * goes through Glide, and its pending target is stored on the label view so a recycled row can
 * cancel its earlier request.
 */
package com.um.qianqian.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.HotBean;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

@ActivityScope
public class HotRoomAdapter extends BaseQuickAdapter<HotBean.DataBean, BaseViewHolder> {
    /**
     * Scratch list that is rebuilt on every convert call with a non-empty seat list. It only ever
     * holds the seats of the item bound most recently.
     */
    List<HotBean.DataBean.MicListBean> micList;


    public HotRoomAdapter(int layoutResId, @Nullable List<HotBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotBean.DataBean item) {
        helper
                .setText(R.id.room_biaoqian, item.getRoomName())
                .setText(R.id.name, item.getRoomIntro())
                .setText(R.id.hot, JsonUtil.formatPlayCount(item.getHot()));
        // Each comparison calls equals on getRoomType(), so a null room type throws here. A type
        // that matches none of the eight constants leaves the label text unchanged, so a recycled
        // row keeps the label of the item it showed before.
        if (item.getRoomType().equals(RoomType2.ROOM_TYPE_KAIHEI)) {
            helper.setText(R.id.type_name, "游戏");
        } else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_GODDESS)) {
            helper.setText(R.id.type_name, "女神");
        } else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_FM)) {
            helper.setText(R.id.type_name, "博客");
        } else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_FEELING)) {
            helper.setText(R.id.type_name, "情感");
        } else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_PAIR)) {
            helper.setText(R.id.type_name, "交友");
        } else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_6)) {
            helper.setText(R.id.type_name, "cpdd");
        } else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_7)) {
            helper.setText(R.id.type_name, "组队开黑");
        } else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_8)) {
            helper.setText(R.id.type_name, "扩列聊天");
        }

        // There are five avatar slots in the card. They are reset to GONE on every bind because
        // recycled rows keep the visibility set for their previous item.
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivHead1 = helper.getView(R.id.iv_head1);
        ImageView ivHead2 = helper.getView(R.id.iv_head2);
        ImageView ivHead3 = helper.getView(R.id.iv_head3);
        ImageView ivHead4 = helper.getView(R.id.iv_head4);
        ivHead.setVisibility(View.GONE);
        ivHead1.setVisibility(View.GONE);
        ivHead2.setVisibility(View.GONE);
        ivHead3.setVisibility(View.GONE);
        ivHead4.setVisibility(View.GONE);
        // Every avatar view starts hidden; a null or empty seat list leaves them all hidden.
        if (item.getMicList() != null && item.getMicList().size() > 0) {
            // Only seats that have the mic enabled and a non-zero user id are kept. For example,
            // eight seats with three of them taken give a list of three.
            micList = new ArrayList<>();
            for (int i = 0; i < item.getMicList().size(); i++) {
                if (item.getMicList().get(i).isMicEnabled() && item.getMicList().get(i).getUserId() != 0) {
                     micList.add(item.getMicList().get(i));
                }
            }
            // Slots fill in the order ivHead, ivHead4, ivHead3, ivHead2, ivHead1. ivHead1 appears
            // only when more than four seats qualify, and any seat past the fifth is not shown.
            // With three qualifying seats, ivHead, ivHead4 and ivHead3 are shown and the other two
            // stay hidden. With zero qualifying seats no branch matches, so all five stay hidden.
            if (micList.size() == 1) {
                ivHead.setVisibility(View.VISIBLE);
                loadHeadImage(micList.get(0).getHeadImgUrl(), ivHead, true);
            } else if (micList.size() == 2) {
                ivHead.setVisibility(View.VISIBLE);
                ivHead4.setVisibility(View.VISIBLE);
                loadHeadImage(micList.get(0).getHeadImgUrl(), ivHead, true);
                loadHeadImage(micList.get(1).getHeadImgUrl(), ivHead4, true);
            } else if (micList.size() == 3) {
                ivHead.setVisibility(View.VISIBLE);
                ivHead4.setVisibility(View.VISIBLE);
                ivHead3.setVisibility(View.VISIBLE);
                loadHeadImage(micList.get(0).getHeadImgUrl(), ivHead, true);
                loadHeadImage(micList.get(1).getHeadImgUrl(), ivHead4, true);
                loadHeadImage(micList.get(2).getHeadImgUrl(), ivHead3, true);
            } else if (micList.size() == 4) {
                ivHead.setVisibility(View.VISIBLE);
                ivHead4.setVisibility(View.VISIBLE);
                ivHead3.setVisibility(View.VISIBLE);
                ivHead2.setVisibility(View.VISIBLE);
                loadHeadImage(micList.get(0).getHeadImgUrl(), ivHead, true);
                loadHeadImage(micList.get(1).getHeadImgUrl(), ivHead4, true);
                loadHeadImage(micList.get(2).getHeadImgUrl(), ivHead3, true);
                loadHeadImage(micList.get(3).getHeadImgUrl(), ivHead2, true);
            }  else if (micList.size() > 4) {
                ivHead.setVisibility(View.VISIBLE);
                ivHead1.setVisibility(View.VISIBLE);
                ivHead2.setVisibility(View.VISIBLE);
                ivHead3.setVisibility(View.VISIBLE);
                ivHead4.setVisibility(View.VISIBLE);
                loadHeadImage(micList.get(0).getHeadImgUrl(), ivHead, true);
                loadHeadImage(micList.get(1).getHeadImgUrl(), ivHead4, true);
                loadHeadImage(micList.get(2).getHeadImgUrl(), ivHead3, true);
                loadHeadImage(micList.get(3).getHeadImgUrl(), ivHead2, true);
                loadHeadImage(micList.get(4).getHeadImgUrl(), ivHead1, true);
            }
        } else  {
            ivHead.setVisibility(View.GONE);

        }


        // The room cover uses the same loader and placeholder as the avatars, but without circle
        // cropping.
        RoundedImageView roundedImageView = helper.getView(R.id.head_img);
        loadHeadImage(item.getRoomCover(), roundedImageView, false);

        // The icon load needs mContext both for Glide.with and for the dp-to-pixel conversion, so
        // it is skipped when mContext is null.
        if (mContext != null) {
            TextView typeName = helper.getView(R.id.type_name);
            // The target returned by into() is stored as a tag keyed by the view's own id.
            // Clearing the previous target before starting a new load stops a slower, earlier
            // request from placing another room's icon on this recycled row.
            Object oldTarget = typeName.getTag(R.id.type_name);
            if (oldTarget instanceof SimpleTarget) {
                Glide.with(mContext).clear((SimpleTarget<?>) oldTarget);
            }
            typeName.setTag(R.id.type_name, Glide.with(mContext)
                    .asDrawable()
                    .load(item.getCateImg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // setCompoundDrawables draws a drawable using its current bounds, so
                            // they are set first. 30dp converted to pixels gives a square icon.
                            resource.setBounds(0, 0, MyUtil.dip2px(mContext, 30.0F), MyUtil.dip2px(mContext, 30.0F));
                            TextView name = helper.getView(R.id.type_name);
                            name.setCompoundDrawables(resource, null, null, null);
                        }
                    }));
        }

    }

    /**
     * Shared by the avatar and cover loads. isCirCle turns circular cropping on or off, and the
     * no_tou picture is shown both while loading and when the load fails.
     */
    public void loadHeadImage(String url, ImageView view, boolean isCirCle) {
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .isCircle(isCirCle)
                .url(url)
                .placeholder(R.mipmap.no_tou)
                .imageView(view)
                .errorPic(R.mipmap.no_tou)
                .build());
    }
}
