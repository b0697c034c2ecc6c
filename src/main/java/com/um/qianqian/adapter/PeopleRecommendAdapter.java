/*
 * Shows recommended users in a vlayout delegate list. Each cell gets a square avatar one third of
 * the usable screen width, a follow button, and the nickname. The follow button's text and enabled
 * state follow is_follow. Taps on the button and on the avatar both reach the single
 * PeopleItemClickListener with the bound RecommendUser, so the receiver tells them apart by the
 * View passed in. The listener field is read when a tap happens, so setting it after cells are
 * bound still takes effect.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.base.ListDelegateAdapter;
import com.um.qianqian.bean.RecommendUser;

import java.util.List;

public class PeopleRecommendAdapter extends ListDelegateAdapter<RecommendUser, BaseViewHolder> {
    Context context;
    int screenWidth;
    int itemWidth;
    /**
     * Stays null until setItemClickListener is called. While it is null, taps do nothing.
     */
    PeopleItemClickListener itemClickListener;

    public PeopleRecommendAdapter(Context context, int layoutId, @Nullable List<RecommendUser> data, LayoutHelper layoutHelper) {
        super(layoutId, data, layoutHelper);
        this.context = context;
        screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        // Same three-column split as the home list: (screenWidth - dpToPx(40)) / 3. For example,
        // (1080-120)/3 = 320.
        itemWidth = (screenWidth-QMUIDisplayHelper.dpToPx(40))/3;
    }

    @Override
    public void convert(BaseViewHolder holder, RecommendUser recommendUser) {

        ImageView imageView = holder.getView(R.id.img_people_head);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width and height are equal, so the avatar is square.
        layoutParams.width =itemWidth;
        layoutParams.height =itemWidth;
        imageView.setLayoutParams(layoutParams);
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                .loadImage(context, ImageConfigImpl.builder()
                        .url(recommendUser.getHeadimgurl()) //图片路径
                        .placeholder(R.mipmap.no_tou)
                        .imageView(holder.getView(R.id.img_people_head))
                        .errorPic(R.mipmap.no_tou).build());

        TextView textView = holder.getView(R.id.tv_to_attention);
        // A followed user's button is disabled, so Android does not deliver its click and only
        // users not yet followed reach the listener through this button.
        if(recommendUser.getIs_follow()==0){
            holder.setText(R.id.tv_to_attention,"关注");
            holder.setEnabled(R.id.tv_to_attention,true);
        }else {
            holder.setText(R.id.tv_to_attention,"已关注");
            holder.setEnabled(R.id.tv_to_attention,false);
        }

        holder.setText(R.id.tv_people_name,recommendUser.getNickname());
        // A new listener is set on every bind. It captures this bind's RecommendUser, so a
        // recycled view reports the user it currently shows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    // Both positions are only logged and play no part in the callback.
                    int layoutPosition = holder.getLayoutPosition();
                    int adapterPosition = holder.getAdapterPosition();

                    LogUtils.debugInfo("layoutPosition==="+layoutPosition);
                    LogUtils.debugInfo("adapterPosition==="+adapterPosition);
                    itemClickListener.onItemClick(v, recommendUser);
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(v, recommendUser);
                }
            }
        });
    }

    public void setItemClickListener(PeopleRecommendAdapter.PeopleItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped view, either the follow button or the avatar, together with the user
     * bound to that cell.
     */
    public interface PeopleItemClickListener{
        void onItemClick(View view,RecommendUser recommendUser);
    }
}
