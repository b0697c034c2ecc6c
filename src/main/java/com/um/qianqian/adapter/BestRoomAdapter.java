/*
 * Binds best-room entries to a list section managed by the vlayout helper passed to the
 * constructor. Each row shows the room's heat value, its name and a square cover image whose side
 * is a third of the usable screen width. The cover is loaded through the app component's image
 * loader, with the same placeholder used while loading and on error. Tapping the cover passes the
 * bound item to a room click listener, which is optional and can be set at any time after
 * construction.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.um.qianqian.R;
import com.um.qianqian.base.ListDelegateAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.bean.BestRoomResult;

import java.util.List;

public class BestRoomAdapter extends ListDelegateAdapter<BestRoomResult.DataBean, BaseViewHolder> {


    Context context;
    int screenWidth;
    /**
     * Worked out once in the constructor and reused on every bind, so all covers in this adapter
     * share one size.
     */
    int itemWidth;

    public BestRoomAdapter(Context context, int layoutResId, @Nullable List<BestRoomResult.DataBean> data,
                           LayoutHelper helper) {
        super(layoutResId, data, helper);
        this.context = context;
        screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        // The width is split three ways after subtracting QMUIDisplayHelper.dpToPx(40). E.g. a screenWidth of
        // 1080 with a subtraction of 120 gives 320.
        itemWidth = (screenWidth - QMUIDisplayHelper.dpToPx(40)) / 3;
    }


    @Override
    public void convert(BaseViewHolder helper, BestRoomResult.DataBean item) {

        helper.setItemCharSequence(R.id.tv_hot_count_union, item.getHot());

        ImageView ivAvatar = (ImageView) helper.getView(R.id.img_people_head);

        // The view's existing layout params are reused and given equal width and height, which
        // makes the cover square whatever the layout file says; setLayoutParams makes the view
        // request a new layout.
        ViewGroup.LayoutParams lp = ivAvatar.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemWidth;
        ivAvatar.setLayoutParams(lp);

        // The loader is looked up from the app component on each bind rather than kept in a field.
        ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();

        mImageLoader.loadImage(context, ImageConfigImpl.builder().url(item.getRoom_cover())
                .placeholder(R.mipmap.no_tou)
                .imageView(ivAvatar)
                .errorPic(R.mipmap.no_tou).build());
        helper.setItemCharSequence(R.id.tv_union_name, item.getRoom_name());
        //点击事件
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, item);
                }
            }
        });
    }

    /**
     * Null until setOnRoomClickListener is called; the click handler reads it at click time, so
     * until then clicks do nothing and a listener set later also applies to rows already bound.
     */
    RoomClickListener listener;

    public void setOnRoomClickListener(RoomClickListener listener) {
        this.listener = listener;
    }


    public interface RoomClickListener {
        void onItemClick(View v, BestRoomResult.DataBean item);
    }
}
