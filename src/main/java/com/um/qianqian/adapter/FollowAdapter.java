/*
 * Lists followed users with avatar and nickname in a RecyclerView. setData replaces the list and
 * redraws. Binding fills each row, and a tap passes that row's bean to FollowClickListener with
 * the fixed arguments "1" and true, then redraws every row. Avatars are requested through the app
 * component's image loader, with no_tou shown as both placeholder and error picture.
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

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.message.FollowListBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FollowAdapter extends RecyclerView.Adapter {

    private Context context;
    private FollowClickListener clickListener;

    private ArrayList<FollowListBean.DataBean> followList = new ArrayList<>();

    private int selectedPosition = -1;

    public FollowAdapter(Context context, FollowClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void clearData() {
        followList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return followList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same value, so all rows share one view type, and
        // onCreateViewHolder always inflates item_new_friend.
        return followList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowViewHolder) {
            FollowViewHolder h = (FollowViewHolder) holder;
            FollowListBean.DataBean msg = followList.get(position);

            h.nameText.setText(msg.getNickname());

            loadAvatar(msg.getHeadimgurl(), h.avatar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_friend, parent, false);
        return new FollowViewHolder(view);
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {

        // 用户头像
        CircularImage avatar;
        TextView nameText;

        public FollowViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.img);
            nameText = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps on holders without an adapter position, so followList.get is
                    // never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    clickListener.OnBpItemClickListener(followList.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface FollowClickListener {
        void OnBpItemClickListener(FollowListBean.DataBean bean, String type, boolean isCheck);
    }

    /**
     * Clears before adding, so the list always holds just the last batch passed in.
     */
    public void setData(List<FollowListBean.DataBean> msgList) {
        followList.clear();
        followList.addAll(msgList);
        notifyDataSetChanged();
    }

    /**
     * Builds an image request with no_tou as placeholder and error picture and hands it to the
     * image loader of the app component reached through context; context must lead to that
     * component.
     */
    public void loadAvatar(String url, ImageView img) {
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                .loadImage(context, ImageConfigImpl.builder().url(url).placeholder(R.mipmap.no_tou).imageView(img).errorPic(R.mipmap.no_tou).build());
    }

}
