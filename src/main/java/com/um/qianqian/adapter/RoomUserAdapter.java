/*
 * Lists room users from IM conversation entries and shows each conversation's face URL as a round
 * avatar beside its nickname. The role and status fixed at construction decide whether rows show
 * tv_userbaomai and hide tv_useryichu. Taps on tv_userbaomai and on the avatar are registered as
 * child clicks, so they reach whatever child-click listener the hosting screen sets on this
 * BaseQuickAdapter.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.MessageConversationBean;

import java.util.ArrayList;

public class RoomUserAdapter extends BaseQuickAdapter<MessageConversationBean, BaseViewHolder> {
    Context context;
    String role,status;//role 角色 status 状态

    public RoomUserAdapter(Context context, String role, String status) {
        super(R.layout.item_room_user_online, new ArrayList<>());
        this.context = context;
        this.role = role;
        this.status = status;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageConversationBean item) {
        String faceUrl = item.getV2TIMConversation().getFaceUrl();
        // The image loader comes from the app component reached through the constructor's context
        // and is fetched again on each bind. no_tou is shown while the avatar loads and also when
        // loading fails.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        ImageLoader mImageLoader = appComponent.imageLoader();
        mImageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .url(faceUrl)
                .isCircle(true)
                .placeholder(R.mipmap.no_tou)
                .imageView((ImageView) helper.getView(R.id.img_head))
                .errorPic(R.mipmap.no_tou)
                .build());
        helper.setText(R.id.tv_user_name, item.getV2TIMConversation().getNickName());

        // role must be non-null because equals is called on it, while status is read only for a
        // captain. Ace, admin and host roles always get the baomai action, and a captain gets it
        // only when status equals ROOM_TYPE_16. For any other combination this bind leaves both
        // views' visibility unchanged.
        if (role.equals(RoomType2.ROLE_ACE)||role.equals(RoomType2.ROLE_ADMIN)||role.equals(RoomType2.ROLE_HOST)){
            helper.getView(R.id.tv_userbaomai).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_useryichu).setVisibility(View.GONE);
        }else if (role.equals(RoomType2.ROLE_CAPTAIN)&&status.equals(RoomType2.ROOM_TYPE_16)){
            helper.getView(R.id.tv_userbaomai).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_useryichu).setVisibility(View.GONE);
        }
        // Must run on every bind so that the child-click wiring exists for the holder whatever
        // branch above was taken.
        helper.addOnClickListener(R.id.tv_userbaomai,R.id.img_head);
    }
}
