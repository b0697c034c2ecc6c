/*
 * Shows a fixed row of five seats. onBindViewHolder first resets each seat to the empty look:
 * placeholder avatar, empty-seat label, no level badge and the layout's own background. It then
 * overlays the user at that index if setData supplied one. Positions past the end of the list stay
 * empty, and so do entries whose user id is 0. A click hands an entry and its position to the
 * listener, then redraws every seat.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.KHCarListBean;

import java.util.ArrayList;
import java.util.List;

public class CarSeatAdapter extends RecyclerView.Adapter {

    /**
     * Seat entries by position. The list may be shorter than the five seats shown; setData
     * replaces it wholesale and clearData empties it.
     */
    private ArrayList<KHCarListBean.DataBean.UserListBean> items = new ArrayList<>();
    private Context context;
    private CarSeatAdapter.OnCarSeatClickListener listener;
    private int selectedPosition = -1;
    private boolean selectable = true;

    public CarSeatAdapter(Context context, CarSeatAdapter.OnCarSeatClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so one layout and one holder class serve all
        // seats.
        return 5;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kh_room_item, parent, false);
        return new CarSeatAdapter.CarSeatViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarSeatAdapter.CarSeatViewHolder) {
            CarSeatAdapter.CarSeatViewHolder serviceCarViewHolder = (CarSeatAdapter.CarSeatViewHolder) holder;
            Glide.with(context).load(R.mipmap.car_no_people).into(serviceCarViewHolder.avatar);
            serviceCarViewHolder.nameText.setText("空位");
            serviceCarViewHolder.levelImage.setVisibility(View.GONE);
            // Restores the background captured when the holder was built, which undoes a captain
            // background left by an earlier bind of this holder.
            serviceCarViewHolder.levelBg.setBackground(serviceCarViewHolder.defaultLevelBg);
            if (position < items.size()) {
                KHCarListBean.DataBean.UserListBean roomSeatBean = items.get(position);

                // A captain gets the highlight background and the badge. Otherwise the badge stays
                // hidden and the reset background above stands.
                if (roomSeatBean.isCaptainInd()) {
                    serviceCarViewHolder.levelBg.setBackgroundResource(R.drawable.bg44);
                    serviceCarViewHolder.levelImage.setVisibility(View.VISIBLE);
                } else {
                    serviceCarViewHolder.levelImage.setVisibility(View.GONE);
                }

                // A user id of 0 marks an empty seat inside the list, drawn the same way as a seat
                // past the end.
                if (roomSeatBean.getUserId() == 0) {
                    Glide.with(context).load(R.mipmap.car_no_people).into(serviceCarViewHolder.avatar);
                    serviceCarViewHolder.nameText.setText("空位");
                } else {
                    String head = roomSeatBean.getHeader();

                    // Drops any query string before loading; for example, "a.jpg?w=100" becomes
                    // "a.jpg".
                    if (head.contains("?")) {
                        head = head.substring(0, head.indexOf("?"));
                    }
                    ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                            .builder()
                            .url(head)
                            .placeholder(R.mipmap.no_tou)
                            .imageView(serviceCarViewHolder.avatar)
                            .errorPic(R.mipmap.no_tou)
                            .build());
                    serviceCarViewHolder.nameText.setText(roomSeatBean.getName());
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        // Always five, whatever items.size() is, which is why onBindViewHolder checks the index
        // before reading items.
        return 5;
    }

    public void setData(List<KHCarListBean.DataBean.UserListBean> data) {
        items.clear();
        items.addAll(data);
        // Full refresh, so all five seats are rebound against the new list.
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }


    public class CarSeatViewHolder extends RecyclerView.ViewHolder {

        CircularImage avatar = itemView.findViewById(R.id.img);
        LinearLayout levelBg = itemView.findViewById(R.id.level_bg);
        /**
         * Field initializers run after super(itemView), so itemView is set by then. This one runs
         * after levelBg is found, so it holds the layout's original background for the reset in
         * onBindViewHolder.
         */
        Drawable defaultLevelBg = levelBg.getBackground();
        TextView nameText = itemView.findViewById(R.id.name);
        ImageView levelImage = itemView.findViewById(R.id.level_img);


        public CarSeatViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the clicked seat's entry, or the first entry for a seat past the end of
                    // the data, together with the clicked position. Without any entry the click is
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || items.isEmpty()) {
                        return;
                    }
                    listener.OnBpItemClickListener(items.get(position < items.size() ? position : 0), position, true);
                    // Rebinds every seat after the listener has run.
                    notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * Receives a seat entry, the clicked adapter position and a flag that this adapter always
     * passes as true.
     */
    public interface OnCarSeatClickListener {
        public void OnBpItemClickListener(KHCarListBean.DataBean.UserListBean item, int position, boolean isLoad);
    }


}
