/*
 * Fills a home feed laid out on a grid of 6 spans. The constructor derives column widths from the
 * screen width and maps item types to layouts. convert fills types 1 to 4 by casting each item's
 * entity, and onAttachedToRecyclerView sets how many spans each type takes. Type 4 room cards are
 * arranged in a short/long pattern. sectionStartPosition records the first room after a type 3
 * title, and each later room's height depends on its distance from that position. Because the
 * field holds the most recently bound section start, a room's height is only correct when its
 * section's first room was bound before it.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.HomeMultipleItem;
import com.um.qianqian.bean.RecommendUser;
import com.um.qianqian.bean.RoomSimpleIntro;

import java.util.List;

/**
 * Multi-type home list. Every item's type must match a number given to addItemType below, and the
 * entity type must fit the cast in convert: type 2 holds a RecommendUser, type 4 a
 * RoomSimpleIntro, and type 3 a String title.
 */
public class HomeMultipleAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {

    Context context;
    int screenWidth;
    /**
     * Three-per-row width, used for both the width and the height of a person cell.
     */
    int peopleItemWidth;
    /**
     * Half width, used for two room cards per row when each takes 3 of 6 spans.
     */
    int roomItemWidth;
    /**
     * Adapter position of the first room after the latest bound type 3 title. Later rooms are
     * measured against it to alternate their heights.
     */
    int sectionStartPosition;

    public HomeMultipleAdapter(Context context,List<HomeMultipleItem> data) {
        super(data);
        this.context = context;
        screenWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context);
        // Integer division splits the remaining width into three. For example, with screenWidth
        // 1080 and dpToPx(40) returning 120, the result is (1080-120)/3 = 320. The span size of 2
        // for type 2 below gives three per row when the span count is 6.
        peopleItemWidth = (screenWidth-com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(40))/3;
        // For example, with dpToPx(35) at 105, (1080-105)/2 = 487.
        roomItemWidth = (screenWidth-com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(35))/2;

        //第二个参数为布局资源ID
        addItemType(1, R.layout.item_today_recommend_title);
        addItemType(2, R.layout.item_people_head);
        addItemType(3, R.layout.item_today_recommend_title);
        addItemType(4, R.layout.item_home_room);
        addItemType(5, R.layout.item_today_recommend_title);

        // Types 5, 6, 7, 8 and 10 have layouts but no case in convert, so their views keep what
        // the layout defines.
        addItemType(6, R.layout.item_best_union);
        addItemType(7, R.layout.item_home_center_banner);
        addItemType(8, R.layout.item_today_recommend_title);
        addItemType(10, R.layout.item_home_bottom_string);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeMultipleItem item) {
        switch (holder.getItemViewType()){
            case 1:
                // Type 1 shows a fixed title and icon and differs from type 3 only in the title
                // source and the setGone flag.
                holder.setText(R.id.tv_left_name,"个人推荐");
                holder.setImageResource(R.id.img_left, R.mipmap.icon_title_recommend);
                holder.setGone(R.id.tv_right_more, false);
                break;
            case 2:
                // Throws ClassCastException if a type 2 item carries anything other than a
                // RecommendUser.
                RecommendUser recommendUser = (RecommendUser) item.getEntity();
                ConstraintLayout layoutItemRoot = holder.getView(R.id.layout_item_root);
                ViewGroup.LayoutParams layoutParamsItemRoot = layoutItemRoot.getLayoutParams();
                // The same width goes to the root and to the head image, so the avatar is square
                // and fills the cell.
                layoutParamsItemRoot.width = peopleItemWidth;
                layoutItemRoot.setLayoutParams(layoutParamsItemRoot);

                ImageView imgPeopleHead = holder.getView(R.id.img_people_head);
                ViewGroup.LayoutParams layoutParams = imgPeopleHead.getLayoutParams();
                layoutParams.width =peopleItemWidth;
                layoutParams.height =peopleItemWidth;
                imgPeopleHead.setLayoutParams(layoutParams);

                ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                        .loadImage(context, ImageConfigImpl.builder()
                                .url(recommendUser.getHeadimgurl()) //图片路径
                                .placeholder(R.mipmap.no_tou)
                                .imageView(holder.getView(R.id.img_people_head))
                                .errorPic(R.mipmap.no_tou).build());
                // An is_follow of 0 shows the follow text, and any other value shows the
                // already-followed text.
                if (recommendUser.getIs_follow()==0){
                    holder.setText(R.id.tv_to_attention,"关注");
                }else {
                    holder.setText(R.id.tv_to_attention,"已关注");
                }

                holder.setText(R.id.tv_people_name,recommendUser.getNickname());
                // Routes taps on the follow button to the adapter's child-click callback rather
                // than handling them here.
                holder.addOnClickListener(R.id.tv_to_attention);

                break;
            case 4:
                // Recomputes the same value as the constructor.
                roomItemWidth = (screenWidth-com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(35))/2;

                RoomSimpleIntro room = (RoomSimpleIntro) item.getEntity();
                ConstraintLayout constraintLayoutRoomItem = holder.getView(R.id.csl_item_root);
                ViewGroup.LayoutParams layoutParamsItemRoomRoot = constraintLayoutRoomItem.getLayoutParams();
                layoutParamsItemRoomRoot.width = roomItemWidth;

                ImageView imageView = holder.getView(R.id.img_people_head);
                ViewGroup.LayoutParams layoutParamsHead = imageView.getLayoutParams();
                layoutParamsHead.width =roomItemWidth;

                int adapterPosition = holder.getAdapterPosition();
                // Looks at the item before this one, so a room needs at least one item ahead of
                // it. A room right after a type 3 title starts a new section.
                if (getData().get(adapterPosition-1).getItemType() == 3){
                    sectionStartPosition = adapterPosition;
                    // The first cell of a section sets the root height and the head height to
                    // the short height.
                    layoutParamsItemRoomRoot.height =roomItemWidth;
                    layoutParamsHead.height = roomItemWidth;
                }else {
                    // Counts from the section start. For example, with a start at 10, position 10
                    // is short (from the branch above), 11 gives 1 and is long, 12 gives 2 and is
                    // short, and 13 is long.
                    if ((adapterPosition - sectionStartPosition)%2 ==0){ //偶数
                        LogUtils.debugInfo("长度","短的====");
                        layoutParamsItemRoomRoot.height =roomItemWidth;
                        layoutParamsHead.height = roomItemWidth;
                    }else { //奇数，是长的
                        LogUtils.debugInfo("长度","长的====");
                        // A long cell is dpToPx(30) taller than a short one, applied to both the
                        // root and the head.
                        layoutParamsItemRoomRoot.height =roomItemWidth+com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(30);
                        layoutParamsHead.height = roomItemWidth+com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(30);
                    }
                }
                // The params are applied only after both heights are chosen, so the root and the
                // head always match.
                constraintLayoutRoomItem.setLayoutParams(layoutParamsItemRoomRoot);
                imageView.setLayoutParams(layoutParamsHead);
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                        .loadImage(context, ImageConfigImpl.builder()
                                .url(room.getRoom_cover()) //图片路径
                                .placeholder(R.mipmap.no_tou)
                                .imageView(holder.getView(R.id.img_people_head))
                                .errorPic(R.mipmap.no_tou).build());


                holder.setText(R.id.tv_home_room_name,room.getRoom_name());
                holder.setText(R.id.tv_hot_count,room.getHot());
                break;
            case 3:
                // A type 3 entity has to be a String, which becomes the section title.
                holder.setText(R.id.tv_left_name,(String) item.getEntity());
                holder.setImageResource(R.id.img_left, R.mipmap.icon_title_recommend);
                // The opposite setGone flag from type 1 changes the right-hand "more" view for
                // section titles.
                holder.setGone(R.id.tv_right_more, true);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes apply only under a GridLayoutManager; any other manager lays the items out in
        // its own way.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Out of 6 spans, titles, banners and footers take the full row, types 2 and 6
                    // take 2 (three per row), and rooms take 3 (two per row).
                    int itemViewType = getItemViewType(position);
                    switch (itemViewType){
                        case 1:
                        case 7:
                        case 3:
                        case 5:
                        case 8:
                        case 10:
                            return 6;

                        case 2:
                        case 6:
                            return 2;

                        case 4:
                            return 3;
                    }
                    // Any type not listed, such as 9, takes the full row.
                    return 6;
                }
            });
        }
    }
}
