/*
 * Binds one row per ranking entry. The rankType given at construction picks between two styles: a
 * label, a number color and a badge image taken from either gold_img or stars_img. Rows also show
 * a rank number derived from the adapter position, the nickname, the exp value, a VIP badge, an
 * avatar and a sex icon. The row at position 1 gets its own background. setFirstItemTransparent
 * switches that background later, working on the holder most recently passed to convert, and uses
 * the isTransparent flag so each switch happens once.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.Rank;

import java.util.ArrayList;

@ActivityScope
public class RankItemAdapter extends BaseQuickAdapter<Rank.DataBean.OtherBean, BaseViewHolder> {

    /**
     * A value of 1 selects the gold styling; any other value selects the stars styling.
     */
    private int rankType;
    /**
     * Starts true. It becomes false once setFirstItemTransparent applies the transparent
     * background and true again once it restores the white one.
     */
    boolean isTransparent=true;
    /**
     * Holds whichever holder convert bound last. setFirstItemTransparent reads it, so it stays
     * null until at least one row has been bound.
     */
    BaseViewHolder holder;

    public RankItemAdapter(int rankType) {
        super(R.layout.item_rank, new ArrayList<>());
        this.rankType = rankType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Rank.DataBean.OtherBean rankBean) {
        // Overwritten on every bind, so after scrolling it points at the last bound row, which may
        // not be position 1.
        this.holder=holder;
        // Clicks on the avatar are passed to the base adapter's child-click listener.
        holder.addOnClickListener(R.id.ci_head);
        if(rankType == 1){
            holder.setTextColor(R.id.textNum, mContext.getResources().getColor(R.color.color_FFBA1C));
            holder.setText(R.id.tit,"财富值");
            if(!TextUtils.isEmpty(rankBean.getGold_img())){
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .url(rankBean.getGold_img())
                                .imageView(holder.getView(R.id.image_one))
                                .build());
            }


        }else{
            holder.setTextColor(R.id.textNum,mContext.getResources().getColor(R.color.font_ff3e6d));
            holder.setText(R.id.tit,"魅力值");
            if(!TextUtils.isEmpty(rankBean.getStars_img())){
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .url(rankBean.getStars_img())
                                .imageView(holder.getView(R.id.image_one))
                                .build());
            }


        }


        // The shown rank is the adapter position plus 3 as a string, so position 0 shows "3" and
        // position 2 shows "5".
        holder.setText(R.id.text1, (holder.getPosition() + 3) + "") //设置排名
                .setText(R.id.tv_title, rankBean.getNickname())
                .setText(R.id.textNum, rankBean.getExp());
        if(!TextUtils.isEmpty(rankBean.getVip_img())){
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .url(rankBean.getVip_img())
                            .imageView(holder.getView(R.id.image_two))
                            .build());
        }else{
            // Rows are recycled, so an entry with no VIP image clears the drawable; otherwise the
            // previous row's badge would stay visible.
            ImageView vipView = holder.getView(R.id.image_two);
            vipView.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(rankBean.getHeadimgurl()))
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .url(rankBean.getHeadimgurl())
                            .placeholder(R.mipmap.no_tou)
                            .imageView(holder.getView(R.id.ci_head))
                            .errorPic(R.mipmap.no_tou)
                            .build());

        // "1" shows the boy icon, "2" the girl icon, and any other value clears the icon for the
        // same recycling reason as the VIP badge.
        if (rankBean.getSex().equals("1")) {
            holder.setImageResource(R.id.sex,R.mipmap.gender_boy);
        } else if (rankBean.getSex().equals("2")) {
            holder.setImageResource(R.id.sex, R.mipmap.gender_girl);
        } else {
            ImageView sexView = holder.getView(R.id.sex);
            sexView.setImageDrawable(null);
        }

        // Only position 1 picks between the transparent and white rounded backgrounds, using the
        // bean's isBg flag; every other row gets the second white shape.
        if(holder.getPosition()==1){
            if(!rankBean.isBg()){
                holder.setBackgroundRes(R.id.item_back,R.drawable.transion_corner_shape);
            }else{
                holder.setBackgroundRes(R.id.item_back,R.drawable.white_corner_shape);
            }
        }else{
            holder.setBackgroundRes(R.id.item_back,R.drawable.white_corner_shape_two);
        }

    }

    /**
     * True asks for the transparent background and false for the white one, as the inline note
     * states; the flag checks skip the work when the row is already in the requested state.
     */
    public void setFirstItemTransparent(boolean isTransparentA) {
        LogUtils.debugInfo("方法进来了==3==");
        // Does nothing if no row has been bound yet, and acts only when the last bound holder sits
        // at position 1.
        if(holder!=null){
            if(holder.getPosition()==1){
                if(isTransparentA){
                    //false就是透明，true-是白色
                    if(isTransparent){
                        isTransparent=false;
                        holder.setBackgroundRes(R.id.item_back,R.drawable.transion_corner_shape);
                        LogUtils.debugInfo("变成透明了");
                        // This makes the list rebind position 1 through convert, where the
                        // background is chosen again from the bean's isBg flag.
                        notifyItemChanged(1);

                    }

                }else{
                    if(!isTransparent){
                        isTransparent=true;
                        holder.setBackgroundRes(R.id.item_back,R.drawable.white_corner_shape);
                        LogUtils.debugInfo("变成白色了");
                        notifyItemChanged(1);
                    }

                }

            }else{
                holder.setBackgroundRes(R.id.item_back,R.drawable.white_corner_shape_two);
            }

        }
    }
}
