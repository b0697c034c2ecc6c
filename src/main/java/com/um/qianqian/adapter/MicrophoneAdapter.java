/*
 * Displays microphone seats as round avatars with a role or seat label, and lets the user toggle a
 * highlight on each seat. The label depends on the room type string given at construction and on
 * each seat's getIndexl value and user type. Some room types number every seat. Others reserve
 * seat 1 for the owner, admin or host (and, in one type, the captain), and may reserve seat 2 for
 * a guest; the remaining seats are then renumbered. Selection lives in each entry's isSelect flag:
 * the click handler sets it and the bind step reads it to choose colors. The list passed in is
 * shared and changed in place.
 */
package com.um.qianqian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.Microphone;

import java.util.List;

public class MicrophoneAdapter extends RecyclerView.Adapter<MicrophoneAdapter.MicrophoneViewHolder> {
    private Context context;
    private RecyclerView recyclerView;

    /**
     * Held by reference, not copied. getData returns this same list, so isSelect changes made here
     * are visible to the caller, and the caller's changes are visible here.
     */
    private List<Microphone.DataBean> microphones;

    /**
     * Compared against RoomType2 constants on every bind. equals is called on it, so it must be
     * non-null.
     */
    private String type;

    public MicrophoneAdapter(Context context, RecyclerView recyclerView, List<Microphone.DataBean> microphones, String type){
        this.context = context;
        this.recyclerView = recyclerView;
        this.microphones = microphones;
        this.type = type;
    }

    public List<Microphone.DataBean> getData(){
        return microphones;
    }

    @Override
    public int getItemCount() {
        return microphones.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(MicrophoneViewHolder viewHolder, final int position) {
        // An empty URL loads the default head image directly, so a recycled view gets the default
        // head instead of keeping the previous seat's avatar.
        if (!TextUtils.isEmpty(microphones.get(position).getHeadImgUrl())) {
            GlideArms.with(context)
                    .load(microphones.get(position).getHeadImgUrl())
                    .error(R.mipmap.no_tou)
                    .placeholder(R.mipmap.no_tou)
                    .circleCrop()
                    .into(viewHolder.avatar);
        } else {
            GlideArms.with(context)
                    .load(R.mipmap.no_tou)
                    .error(R.mipmap.no_tou)
                    .placeholder(R.mipmap.no_tou)
                    .circleCrop()
                    .into(viewHolder.avatar);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background overlay is hidden only while the seat is selected, so a visible
                // overlay means not selected. A tap on a visible overlay turns selection on, and a
                // tap on a hidden one turns it off, which makes each tap a toggle.
                // notifyDataSetChanged then rebinds every row so the colors follow the flag.
                if (viewHolder.background.getVisibility() == View.VISIBLE) {
                    microphones.get(position).isSelect = true;
                } else {
                    microphones.get(position).isSelect = false;
                }
                notifyDataSetChanged();
            }
        });

        if(microphones.get(position)== null) return;

        Log.d("当前位置",new Gson().toJson(microphones));
        // Types 8, 7 and 6 label every seat by its raw index, so index 3 shows 3 followed by the
        // seat suffix.
        if(type.equals(RoomType2.ROOM_TYPE_8)||type.equals(RoomType2.ROOM_TYPE_7)||type.equals(RoomType2.ROOM_TYPE_6)){
            viewHolder.roleText.setText(microphones.get(position).getIndexl() + "麦");
        }else if(type.equals(RoomType2.ROOM_TYPE_FEELING)){
            if(microphones.get(position).getIndexl()==1){
                if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ACE)){
                    viewHolder.roleText.setText("房主");
                }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ADMIN)){
                    viewHolder.roleText.setText("管理员");
                }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_HOST)){
                    viewHolder.roleText.setText("主持");
                }
            }else if(microphones.get(position).getIndexl()==2){
                viewHolder.roleText.setText("嘉宾");
            }else {
                viewHolder.roleText.setText((microphones.get(position).getIndexl()-2) + "麦");
            }
        }else if (type.equals(RoomType2.ROOM_TYPE_KAIHEI)){
            if(microphones.get(position).getIndexl()==1){
                if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ACE)){
                    viewHolder.roleText.setText("房主");
                }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ADMIN)){
                    viewHolder.roleText.setText("管理员");
                }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_HOST)){
                    viewHolder.roleText.setText("主持");
                }
            }else {
                viewHolder.roleText.setText((microphones.get(position).getIndexl()-1) + "麦");
            }
        }else if (type.equals(RoomType2.ROOM_TYPE_16)){
            if(microphones.get(position).getIndexl()==1){
                if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ACE)){
                    viewHolder.roleText.setText("房主");
                }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ADMIN)){
                    viewHolder.roleText.setText("管理员");
                }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_HOST)){
                    viewHolder.roleText.setText("主持");
                }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_CAPTAIN)){
                    viewHolder.roleText.setText("队长");
                }
            }else {
                viewHolder.roleText.setText((microphones.get(position).getIndexl()-1) + "麦");
            }
        }else if (type.equals(RoomType2.ROOM_TYPE_PAIR)){
            if(microphones.get(position).getIndexl()==1){
                if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ACE)){
                    viewHolder.roleText.setText("房主");
                }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ADMIN)){
                    viewHolder.roleText.setText("管理员");
                }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_HOST)){
                    viewHolder.roleText.setText("主持");
                }
            }else {
                viewHolder.roleText.setText((microphones.get(position).getIndexl()-1) + "麦");
            }
        }else if (type.equals(RoomType2.ROOM_TYPE_GODDESS)){
            if(microphones.get(position).getIndexl()==1){
                viewHolder.roleText.setText("主持");
            }else if(microphones.get(position).getIndexl()==2){
                viewHolder.roleText.setText("嘉宾");
            }else {
                viewHolder.roleText.setText((microphones.get(position).getIndexl()-2) + "麦");
            }
        }else if (type.equals(RoomType2.ROOM_TYPE_FM)){
            viewHolder.roleText.setText("房主");
        }else if (position == 0) {
            if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ACE)){
                viewHolder.roleText.setText("房主");
            }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_ADMIN)){
                viewHolder.roleText.setText("管理员");
            }else if(microphones.get(position).getUserType().equals(RoomType2.ROLE_HOST)){
                viewHolder.roleText.setText("主持");
            }
            viewHolder.roleText.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.roleText.setBackground(context.getResources().getDrawable(R.drawable.bg2));
        } else {
            if (type.equals(RoomType2.ROOM_TYPE_PAIR)){
                if (position==1){
                    viewHolder.roleText.setText("嘉宾");
                }else {
                    viewHolder.roleText.setText((microphones.get(position).getIndexl()-2) + "麦");
                }
            }else {
                // In the remaining types, positions after the first show their raw index as the
                // seat number.
                viewHolder.roleText.setText((microphones.get(position).getIndexl()) + "麦");
            }
        }

        // Runs last, so it overrides any label colors set above. Selected rows hide the overlay
        // and use a font_ff3e6d avatar border with white text on bg2. Unselected rows show the
        // overlay and use a touming border with black text on bg212.
        if (microphones.get(position).isSelect) {
            viewHolder.background.setVisibility(View.GONE);
            viewHolder.avatar.setBorderColor(context.getResources().getColor(R.color.font_ff3e6d));
            viewHolder.roleText.setBackgroundResource(R.drawable.bg2);
            viewHolder.roleText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.background.setVisibility(View.VISIBLE);
            viewHolder.avatar.setBorderColor(context.getResources().getColor(R.color.touming));
            viewHolder.roleText.setBackgroundResource(R.drawable.bg212);
            viewHolder.roleText.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public MicrophoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MicrophoneViewHolder(LayoutInflater.from(context).inflate(R.layout.item_h_user, parent, false));
    }

    /**
     * Static holder that only caches the three views. All behavior, including the click handler,
     * is attached in onBindViewHolder.
     */
    public static class MicrophoneViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;
        TextView roleText;
        RoundedImageView background;

        public MicrophoneViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_img);
            roleText = itemView.findViewById(R.id.tv);
            background = itemView.findViewById(R.id.imgBg);
        }
    }
}
