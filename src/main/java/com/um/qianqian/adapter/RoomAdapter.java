/*
 * Renders room cards in a vlayout delegate list with alternating card heights. convert picks a
 * short or long height from the card's adapter position in groups of four, shifted by
 * columnOffset. It then loads the cover and sets the name, the hot count and the label. The name
 * background follows the room's sex. The label icon follows selectedType, or for id "-9999" the
 * room's own pid. setColumnOffset and setSelectedType only store values, so they affect cells
 * bound after the call.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.base.ListDelegateAdapter;
import com.um.qianqian.bean.RoomSimpleIntro;
import com.um.qianqian.bean.RoomTypeResult;

import java.util.List;

public class RoomAdapter extends ListDelegateAdapter<RoomSimpleIntro, BaseViewHolder> {
    Context context;
    /**
     * Null means every label is left without a background.
     */
    RoomTypeResult.DataBean selectedType;
    /**
     * Adapter position the four-card height pattern is counted from.
     */
    int columnOffset = 0;
    int screenWidth;
    int itemWidth;
    int itemHeight;
    RoomItemClickListener itemClickListener;

    public RoomAdapter(Context context, int layoutId, @Nullable List<RoomSimpleIntro> data, LayoutHelper layoutHelper) {
        super(layoutId, data, layoutHelper);
        this.context = context;
        screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        itemWidth = (screenWidth-QMUIDisplayHelper.dpToPx(40))/3;
        // Used as the short card height: (screenWidth - dpToPx(35)) / 2. For example,
        // (1080-105)/2 = 487.
        itemHeight = (screenWidth-QMUIDisplayHelper.dpToPx(35))/2;
    }

    public void setColumnOffset(int pos){
        this.columnOffset = pos;
    }

    @Override
    public void convert(BaseViewHolder holder, RoomSimpleIntro room) {
        ConstraintLayout constraintLayoutRoomItem = holder.getView(R.id.csl_item_root);
        ViewGroup.LayoutParams layoutParamsItemRoomRoot = constraintLayoutRoomItem.getLayoutParams();
        ImageView imageView = holder.getView(R.id.img_people_head);
        ViewGroup.LayoutParams layoutParamsHead = imageView.getLayoutParams();

        int adapterPosition = holder.getAdapterPosition();

        // With columnOffset 0, positions 0 to 5 give 3, 0, 1, 2, 3, 0, so cards run short, short,
        // long, long, short, short. A negative result, when the position is more than 3 below
        // columnOffset, falls into the long branch.
        int realPos = (adapterPosition - columnOffset+3)%4;  //在每四个一组中的位置

        if((realPos == 0) || (realPos == 3)){ //短的
            layoutParamsItemRoomRoot.height = itemHeight;
            layoutParamsHead.height = itemHeight;
        }else { //长的
            // A long card is dpToPx(30) taller than a short one.
            layoutParamsItemRoomRoot.height = itemHeight+ QMUIDisplayHelper.dpToPx(30);
            layoutParamsHead.height = itemHeight+ QMUIDisplayHelper.dpToPx(30);
        }
        constraintLayoutRoomItem.setLayoutParams(layoutParamsItemRoomRoot);
        imageView.setLayoutParams(layoutParamsHead);
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                .loadImage(context, ImageConfigImpl.builder()
                        .url(room.getRoom_cover()) //图片路径
                        .placeholder(R.mipmap.no_tou)
                        .imageView(holder.getView(R.id.img_people_head))
                        .errorPic(R.mipmap.no_tou).build());

        holder.setText(R.id.tv_home_room_name,room.getRoom_name());

        // TextUtils.equals tolerates null, so a null or any other sex value gets the women
        // background.
        if (TextUtils.equals(room.getSex(),"1")){
            holder.setBackgroundRes(R.id.tv_home_room_name, R.drawable.shape_home_room_man_bg);
        }else {
            holder.setBackgroundRes(R.id.tv_home_room_name, R.drawable.shape_home_room_women_bg);
        }

        holder.setText(R.id.tv_hot_count,room.getHot());

        holder.setText(R.id.tv_label,room.getName());
        // With no selected type, or an id outside "1", "2", "3" and "-9999", no label background
        // is shown.
        holder.setBackgroundRes(R.id.tv_label, 0);
        if (null !=selectedType){
            if (selectedType.getId().equals("1")){ //娱乐
                holder.setBackgroundRes(R.id.tv_label, R.mipmap.icon_label_yule);
            }else if (selectedType.getId().equals("2")) {
                holder.setBackgroundRes(R.id.tv_label, R.mipmap.icon_lable_yuquan);
            }else if (selectedType.getId().equals("3")){
                holder.setBackgroundRes(R.id.tv_label, R.mipmap.icon_label_wentan);
            }else if (selectedType.getId().equals("-9999")){
               // For id "-9999" the icon comes from each room's own pid instead of the selected
               // type. A pid outside "1" to "3" leaves the label cleared.
               String pid = room.getPid();
               if (pid.equals("1")){
                   holder.setBackgroundRes(R.id.tv_label, R.mipmap.icon_label_yule);
               }else if (pid.equals("2")){
                   holder.setBackgroundRes(R.id.tv_label, R.mipmap.icon_lable_yuquan);
               }else if (pid.equals("3")){
                   holder.setBackgroundRes(R.id.tv_label, R.mipmap.icon_label_wentan);
               }
            }

        }

        // Only the cover image is clickable. The listener is read at tap time and does nothing
        // while it is null.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(v,room);
                }
            }
        });
    }

    public void setItemClickListener(RoomAdapter.RoomItemClickListener  itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedType(RoomTypeResult.DataBean type){
        this.selectedType = type;
    }

    /**
     * Receives the tapped cover view and the room bound to that card.
     */
    public interface RoomItemClickListener{
        void onItemClick(View view,RoomSimpleIntro recommendUser);
    }
}
