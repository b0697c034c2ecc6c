/*
 * Shows user search results as a list of rows with avatar, nickname, user ID, gender icon and a
 * follow button. setData replaces the list and clearData empties it, each followed by a full
 * refresh. onCreateViewHolder inflates item_box2, and onBindViewHolder fills the row from the bean
 * at that position. Clicks on the follow button or the avatar are passed, with the row's bean, to
 * the BpItemClickListener given to the constructor.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.room.SearchRoomBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchRoomAdapter extends RecyclerView.Adapter {
    /**
     * Holds the rows shown; the click handlers read from it by adapter position, so it must match
     * what was last notified.
     */
    private ArrayList<SearchRoomBean.DataBean.UserListBean> userList = new ArrayList<>();
    private Context context;
    private BpItemClickListener listener;

    /**
     * textType tells which view was clicked: "1" for the follow button, "2" for the avatar; flag
     * is always true here.
     */
    public interface BpItemClickListener {
        void OnBpItemClickListener(SearchRoomBean.DataBean.UserListBean userListBean, String textType, boolean flag);
    }

    public SearchRoomAdapter(Context context, BpItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData() {
        userList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Every row gets the same type, the current list size, and onCreateViewHolder ignores
     * viewType, so one layout serves all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return userList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SearchRoomViewHolder) {
            SearchRoomViewHolder viewHolder = (SearchRoomViewHolder) holder;
            SearchRoomBean.DataBean.UserListBean userListBean = userList.get(position);
            viewHolder.nameText.setText(userListBean.getNickname());
            viewHolder.userIdText.setText("用户ID：" + userListBean.getUid());
            Glide.with(context).load(userListBean.getHeadimgurl()).into(viewHolder.avatar);
            // Sex 2 shows the girl icon; any other value, including 0, shows the boy icon.
            if (userListBean.getSex() == 2) {
                Glide.with(context).load(R.mipmap.gender_girl).into(viewHolder.genderIcon);
            } else {
                Glide.with(context).load(R.mipmap.gender_boy).into(viewHolder.genderIcon);
            }
            // Only subscribeInd 0 shows the unfollowed text and background; any other value shows
            // the followed state.
            if (userListBean.getSubscribeInd() == 0) {
                viewHolder.followButton.setText("关注");
                viewHolder.followButton.setBackgroundResource(R.drawable.bg_room_search_concern);
            } else {
                viewHolder.followButton.setText("已关注");
                viewHolder.followButton.setBackgroundResource(R.drawable.bg_room_search_concerned);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_box2, parent, false);
        SearchRoomViewHolder viewHolder = new SearchRoomViewHolder(view);
        return viewHolder;
    }

    /**
     * addAll copies the references into this adapter's own list, so later changes to datas are not
     * shown until setData runs again; datas must not be null.
     */
    public void setData(List<SearchRoomBean.DataBean.UserListBean> datas) {
        userList.clear();
        userList.addAll(datas);
        notifyDataSetChanged();
    }

    public class SearchRoomViewHolder extends RecyclerView.ViewHolder {
        CircularImage avatar;//头像
        TextView nameText;//名字
        TextView userIdText;//用户ID
        TextView followButton;//关注
        ImageView genderIcon;//性别图片

        public SearchRoomViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img);
            nameText = itemView.findViewById(R.id.name);
            userIdText = itemView.findViewById(R.id.user_id);
            followButton = itemView.findViewById(R.id.guanzhu);
            genderIcon = itemView.findViewById(R.id.sex);

            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // NO_POSITION means the row was removed, or the data changed and is not yet
                    // laid out, so there is no bean to report.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(userList.get(getAdapterPosition()), "1", true);
                    // Rebinds every row after the listener returns, so any change it made to the
                    // bean, such as subscribeInd, shows on screen.
                    notifyDataSetChanged();
                }
            });

            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(userList.get(getAdapterPosition()), "2", true);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
