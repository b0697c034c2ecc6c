/*
 * Shows the users on the mic seats in a circular recycler, each with a round-cropped avatar and a
 * seat label. The first two positions get fixed labels with their own backgrounds. The other
 * positions show a seat number on a background chosen by the user's sex value. Tapping the avatar
 * of another user with a non-empty avatar URL toggles that user's isSelect flag. Rebinding then
 * hides the overlay image for selected users and shows it for the rest. getData returns the same
 * list the adapter reads, so callers can read which users are selected.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.Microphone;

import java.util.List;

import me.khrystal.library.widget.CircleRecyclerView;

public class MicSeatAdapter extends RecyclerView.Adapter<MicSeatAdapter.MicSeatViewHolder> {
    /**
     * Shared with the caller through the constructor and getData; the isSelect flags set by taps
     * are written into these same objects.
     */
    private List<Microphone.DataBean> users;
    private Context context;
    private CircleRecyclerView recyclerView;

    public MicSeatAdapter(Context context, CircleRecyclerView recyclerView, List<Microphone.DataBean> users) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.users = users;
    }

    @Override
    public void onBindViewHolder(MicSeatViewHolder holder, final int position) {
        // The modulo keeps the index inside the list, and it equals position whenever position is
        // below users.size(). The same image is used while loading and when loading fails.
        GlideArms.with(context).load(users.get(position%users.size()).getHeadImgUrl()).error(R.mipmap.room_kazuo_kong).placeholder(R.mipmap.room_kazuo_kong).circleCrop().into(holder.avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Seats whose avatar URL is empty ignore taps.
                if(!TextUtils.isEmpty(users.get(position%users.size()).getHeadImgUrl())){
                    //点击自己的头像不做处理
                    if(users.get(position%users.size()).getUserId()==LoginSession.getLoginData().getUserId()){
                        return;
                    }

                    // The overlay is visible exactly when isSelect is false (see the end of this
                    // method), so this branch toggles the flag. notifyDataSetChanged rebinds every
                    // row so the overlay changes.
                    if(holder.avatarBg.getVisibility()==View.VISIBLE) {
                        users.get(position).isSelect=true;
                        notifyDataSetChanged();
                    }else {
                        users.get(position).isSelect=false;
                        notifyDataSetChanged();
                    }
                }
            }
        });

        if(position==0){
            holder.seatLabel.setText("厅主");
            holder.seatLabel.setBackground(context.getResources().getDrawable(R.mipmap.room_gift_tingzhu)) ;
        }
        else if(position==1){
            holder.seatLabel.setText("主持");
            holder.seatLabel.setBackground(context.getResources().getDrawable(R.mipmap.room_gift_zhuchi)) ;
        }else {
            // The seat number is one less than the position: position 2 shows "1" and position 5
            // shows "4".
            holder.seatLabel.setText( (position%users.size()-1) +"");
            // A sex value of 1 and a value of 2 each choose their own background, and any other
            // value uses a third.
            if(users.get(position).getSex()==1) {
                holder.seatLabel.setBackground(context.getResources().getDrawable(R.mipmap.room_xuhao_boy)) ;
            }else if(users.get(position).getSex()==2){
                holder.seatLabel.setBackground(context.getResources().getDrawable(R.mipmap.room_xuhao_girl)) ;
            }else {
                holder.seatLabel.setBackground(context.getResources().getDrawable(R.mipmap.room_xuhao_weizhi)) ;
            }
        }

        // Both branches set visibility, so a recycled holder does not keep the previous seat's
        // overlay state.
        if(users.get(position).isSelect){
            holder.avatarBg.setVisibility(View.GONE);
        }else {
            holder.avatarBg.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public MicSeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_h_user, parent, false);
        return new MicSeatViewHolder(view);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<Microphone.DataBean> getData() {
        return users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class MicSeatViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView seatLabel;
        RoundedImageView avatarBg;

        public MicSeatViewHolder(View itemView) {
            super(itemView);
            avatar =  itemView.findViewById(R.id.item_img);
            seatLabel =  itemView.findViewById(R.id.tv);
            avatarBg =  itemView.findViewById(R.id.imgBg);
        }
    }
}
