/*
 * Lists game rooms from KHCarListBean. Each row shows a lock icon, room number and name, up to
 * four optional tags, a ready or in-game status, an action button and a nested five-column grid of
 * seat users. setData replaces the room list, and onBindViewHolder fills a row and builds a fresh
 * CarSeatAdapter for its grid. A tap on the row or inside its seat grid reports the room and its
 * index to the OnRoomClickListener, then rebinds all rows. Binding reads
 * RoomBaseActivity.mMicrophone and LoginSession, so both must be filled before the list is shown.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.KHCarListBean;
import com.um.qianqian.service.CommonModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.jetbrains.annotations.NotNull;

public class RoomListAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnRoomClickListener listener;
    private String title;
    private String subtitle;
    private ArrayList<KHCarListBean.DataBean> rooms = new ArrayList<>();
    private int defaultIndex = -1;
    /**
     * Set to the tapped row's index each time a row is clicked.
     */
    private int clickedPosition;
    public int selectedPosition;
    private boolean flag = true;
    /**
     * Reassigned on every bind, so it holds the seat adapter of whichever row was bound last, not
     * that of any given row.
     */
    CarSeatAdapter seatAdapter;

    private CommonModel commonModel;
    public RxErrorHandler errorHandler;


    public RoomListAdapter(Context context, String title, String subtitle, OnRoomClickListener listener) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.listener = listener;
    }

    public void clearData() {
        rooms.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rooms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast is guarded by this check, and onCreateViewHolder only returns RoomViewHolder,
        // so the check always passes.
        if (holder instanceof RoomViewHolder) {
            RoomViewHolder viewHolder = (RoomViewHolder) holder;

            KHCarListBean.DataBean bean = rooms.get(position);

            // Rooms with the password flag show the lock. The GONE branch clears the lock on
            // recycled rows.
            if (bean.isHasPassInd()) {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lockIcon.setVisibility(View.GONE);
            }

            viewHolder.numText.setText(bean.getCarId());
            viewHolder.nameText.setText(bean.getCheName());

            // The four optional tags call equals on the getter's value, so each getter must return
            // non-null. An empty string hides its tag with GONE, so the tag takes no space in the
            // row.
            if (bean.getServer().equals("")) {
                viewHolder.name1Text.setVisibility(View.GONE);
            } else {
                viewHolder.name1Text.setVisibility(View.VISIBLE);
                viewHolder.name1Text.setText(bean.getServer());
            }

            if (bean.getPosition().equals("")) {
                viewHolder.name2Text.setVisibility(View.GONE);
            } else {
                viewHolder.name2Text.setVisibility(View.VISIBLE);
                viewHolder.name2Text.setText(bean.getPosition());
            }

            if (bean.getLevel().equals("")) {
                viewHolder.name3Text.setVisibility(View.GONE);
            } else {
                viewHolder.name3Text.setVisibility(View.VISIBLE);
                viewHolder.name3Text.setText(bean.getLevel());
            }

            //模式
            if (bean.getGamePattern().equals("")) {
                viewHolder.name4Text.setVisibility(View.GONE);
            } else {
                viewHolder.name4Text.setVisibility(View.VISIBLE);
                viewHolder.name4Text.setText(bean.getGamePattern());
            }

            // Drive flag 0 shows 准备中 (preparing) on bg40 in #44FADB. Any other value shows 游戏中 (in
            // game) on bg41 in #FFD748.
            if (bean.getDriveFlag() == 0) {
                viewHolder.statusView.setBackgroundResource(R.drawable.bg40);
                viewHolder.statusNameText.setText("准备中");
                viewHolder.statusNameText.setTextColor(Color.parseColor("#44FADB"));
            } else {
                viewHolder.statusView.setBackgroundResource(R.drawable.bg41);
                viewHolder.statusNameText.setText("游戏中");
                viewHolder.statusNameText.setTextColor(Color.parseColor("#FFD748"));
            }
            // Compares the user of the first mMicrophone entry with the logged-in user. A match
            // loads guanlichedui and anything else loads jiaruchedui. mMicrophone must hold at
            // least one entry or get(0) throws.
            if (RoomBaseActivity.mMicrophone.get(0).getUserId()== LoginSession.getLoginData().getUserId()){
                //群主

                Glide.with(context).load(R.mipmap.guanlichedui).into(viewHolder.button);

            }else {
                Glide.with(context).load(R.mipmap.jiaruchedui).into(viewHolder.button);
            }
            Glide.with(context).load(bean.getGameIconUrl()).into(viewHolder.gameImage);
            viewHolder.gameNameText.setText(bean.getGameName());


            // A new five-column layout manager and seat adapter are set on every bind. This makes
            // the grid show this room's users even when the row view was recycled from another
            // room.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
            viewHolder.seatList.setLayoutManager(gridLayoutManager);
            seatAdapter = new CarSeatAdapter(context, new CarSeatAdapter.OnCarSeatClickListener() {
                @Override
                public void OnBpItemClickListener(KHCarListBean.DataBean.UserListBean choose, int targetod, boolean selected) {
                    listener.OnBpItemClickListener(rooms.get(position), position, true);
                    notifyDataSetChanged();
                }
            });
            viewHolder.seatList.setAdapter(seatAdapter);
            // The room's user list is passed straight to the seat adapter, which fills the
            // five-column grid from it.
            List<KHCarListBean.DataBean.UserListBean> users = bean.getUserList();
            seatAdapter.setData(users);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_kh_room, parent, false);
        RoomViewHolder holder = new RoomViewHolder(v);
        return holder;
    }


    /**
     * Looks up each child view once per inflated row, so repeated binds don't call findViewById
     * again.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        ImageView lockIcon;
        TextView numText;
        TextView nameText;
        TextView name1Text;
        TextView name2Text;
        TextView name3Text;
        TextView name4Text;
        TextView statusView;
        TextView statusNameText;
        ImageView button;
        RecyclerView seatList;
        TextView gameNameText;
        ImageView gameImage;


        public RoomViewHolder(View itemView) {
            super(itemView);
            lockIcon = itemView.findViewById(R.id.lock);
            numText = itemView.findViewById(R.id.num);
            nameText = itemView.findViewById(R.id.name);
            statusView = itemView.findViewById(R.id.status);
            statusNameText = itemView.findViewById(R.id.status_name);
            name1Text = itemView.findViewById(R.id.name1);
            name2Text = itemView.findViewById(R.id.name2);
            name3Text = itemView.findViewById(R.id.name3);
            name4Text = itemView.findViewById(R.id.name4);
            button = itemView.findViewById(R.id.btn);
            seatList = itemView.findViewById(R.id.list);
            gameImage = itemView.findViewById(R.id.game_img);
            gameNameText = itemView.findViewById(R.id.game_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps that arrive while the row has no adapter position, such as during
                    // a data reset, so rooms.get is never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // getAdapterPosition is read again for the room, the index and
                    // clickedPosition, all within the same tap, so they agree.
                    listener.OnBpItemClickListener(rooms.get(getAdapterPosition()), getAdapterPosition(), true);
                    clickedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Replaces the list and rebinds every row, which also rebuilds the seat adapter of each
     * visible row.
     */
    public void setData(List<KHCarListBean.DataBean> data) {
        rooms.clear();
        rooms.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnRoomClickListener {
        public void OnBpItemClickListener(KHCarListBean.DataBean choose, int targetod, boolean selected);
    }

}
