/*
 * Renders DialogBean entries for a room dialog as rows that show a name and a picture, plus an
 * open indicator. The indicator's visibility depends on the viewer's role, the room type and a
 * label text, all fixed when the adapter is constructed. getView reuses a convert view through the
 * DialogViewHolder kept in its tag and loads each entry's id as the picture source via GlideArms.
 */
package com.um.qianqian.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.DialogBean;

@ActivityScope
public class RoomDialogAdapter extends BaseListAdapter<DialogBean> {

    private Activity activity;
    private String labelText;
    private String tabType;
    private String roomStatus;

    /**
     * text, tab and room are compared with equals in getView, so all three must be non-null; tab
     * holds a RoomType2 role and room holds a RoomType2 room type.
     */
    public RoomDialogAdapter(Activity context, String text, String tab,String room) {

        activity = context;
        labelText=text;
        tabType=tab;
        roomStatus=room;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DialogViewHolder viewHolder;
        if (view == null) {
            // Inflates only when no view can be reused. The holder stored in the tag lets later
            // calls skip the findViewById lookups.
            view = LayoutInflater.from(activity).inflate(R.layout.item_room_dialog, null);
            viewHolder = new DialogViewHolder(view);
            view.setTag(viewHolder);
        } else {
            //view 不为空
            viewHolder = (DialogViewHolder) view.getTag();
        }
        viewHolder.nameText.setText(items.get(position).name);

        //用户身份和房间类型决定开启图标是否显示
        if(tabType.equals(RoomType2.ROLE_ACE)){
            //黄牌身份
            if(!roomStatus.equals(RoomType2.ROOM_TYPE_16)){
                // The ace and admin roles show the indicator only at position 1, only with a
                // non-empty label, and only when the room type is not ROOM_TYPE_16. In a type-16
                // room these roles set no visibility at all, so a reused view keeps its earlier
                // state.
                if(!labelText.equals("") && position==1){
                    viewHolder.openImage.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.openImage.setVisibility(View.GONE);
                }
            }
        }else if(tabType.equals(RoomType2.ROLE_ADMIN)){
            //绿牌身份
            if(!roomStatus.equals(RoomType2.ROOM_TYPE_16)){
                if(!labelText.equals("") && position==1){
                    viewHolder.openImage.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.openImage.setVisibility(View.GONE);
                }
            }
        }else if(tabType.equals(RoomType2.ROLE_HOST)){
            //房主身份
            if(!roomStatus.equals(RoomType2.ROOM_TYPE_16)){
                // The host sees the indicator only at position 0, and only in KAIHEI, FEELING or
                // PAIR rooms with a non-empty label. Other non-16 types hide it, so an FM room
                // never shows it.
                if(roomStatus.equals(RoomType2.ROOM_TYPE_KAIHEI) || roomStatus.equals(RoomType2.ROOM_TYPE_FEELING) || roomStatus.equals(RoomType2.ROOM_TYPE_PAIR)){
                    if(!labelText.equals("") && position==0){
                        viewHolder.openImage.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.openImage.setVisibility(View.GONE);
                    }
                }else{
                    viewHolder.openImage.setVisibility(View.GONE);
                }
            }
        }else if(tabType.equals(RoomType2.ROLE_CAPTAIN)){
            //队长身份
            if(roomStatus.equals(RoomType2.ROOM_TYPE_16)){
                // The captain role is the reverse of the others: the indicator can appear at
                // position 1 only in a ROOM_TYPE_16 room and is hidden in every other room type.
                if(!labelText.equals("") && position==1){
                    viewHolder.openImage.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.openImage.setVisibility(View.GONE);
                }
            }else{
                viewHolder.openImage.setVisibility(View.GONE);
            }
        }else{
            //普通用户
            viewHolder.openImage.setVisibility(View.GONE);
        }



        // Glide rejects loads for a destroyed activity, so the load is skipped in that case and
        // the picture view keeps its previous image.
        if (activity != null && !activity.isDestroyed()) {
            GlideArms.with(activity)
                    .load(items.get(position).id)
                    .placeholder(R.mipmap.no_tu)
                    .error(R.mipmap.no_tu)
                    .into(viewHolder.pictureImage);
        }
        return view;
    }


    public static class DialogViewHolder {
        TextView nameText;
        ImageView pictureImage;
        ImageView openImage;

        public DialogViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.text1);
            pictureImage = (ImageView) view.findViewById(R.id.img1);
            openImage = (ImageView) view.findViewById(R.id.kaiqi);
        }
    }
}
