package com.um.qianqian.view.itemremoverecycleveiew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.um.qianqian.R;
import com.um.qianqian.bean.message.MessageConversationBean;
import com.um.qianqian.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The private-chat list of the message tab (Tencent IM conversations) in an ItemRemoveRecyclerView:
 * avatar, name, last-message time and unread count; a row slides left to show "置顶"/"取消置顶"
 * and "删除". A user whose account is closed (status 3) is marked "已注销".
 */
public class RecycleViewTXRemoveAdapter extends RecyclerView.Adapter<RecycleViewTXRemoveAdapter.MyViewHolder> {

    private final Context mContext;
    private List<V2TIMConversation> mList;
    private List<MessageConversationBean.DataBean> mUsers;

    public RecycleViewTXRemoveAdapter(Context context, List<V2TIMConversation> list, List<MessageConversationBean.DataBean> users) {
        mContext = context;
        mList = list == null ? new ArrayList<V2TIMConversation>() : list;
        mUsers = users == null ? new ArrayList<MessageConversationBean.DataBean>() : users;
    }

    public void setData(List<V2TIMConversation> list) {
        mList = list == null ? new ArrayList<V2TIMConversation>() : list;
        notifyDataSetChanged();
    }

    /** The server's state of the users in the list (closed accounts). */
    public void setMessageData(List<MessageConversationBean.DataBean> users) {
        mUsers = users == null ? new ArrayList<MessageConversationBean.DataBean>() : users;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(RecycleViewRemoveAdapter.buildRow(parent, true));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        V2TIMConversation conversation = mList.get(position);
        holder.layout.scrollTo(0, 0);
        String name = conversation.getShowName();
        for (MessageConversationBean.DataBean user : mUsers) {
            if (String.valueOf(user.getUserId()).equals(conversation.getUserID()) && user.getUserStatus() == 3) {
                name = name + "(已注销)";
            }
        }
        holder.name.setText(name);
        long timestamp = conversation.getLastMessage() == null ? 0 : conversation.getLastMessage().getTimestamp();
        holder.time.setText(timestamp > 0 ? TimeUtil.sendTime(String.valueOf(timestamp)) : "");
        int unread = conversation.getUnreadCount();
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        holder.edit.setText(conversation.isPinned() ? "取消置顶" : "置顶");
        Glide.with(mContext).load(conversation.getFaceUrl()).apply(RequestOptions.circleCropTransform()).into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        ImageView avatar;
        TextView name;
        TextView time;
        TextView unread;
        TextView edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView;
            avatar = itemView.findViewWithTag("avatar");
            name = itemView.findViewWithTag("name");
            time = itemView.findViewWithTag("time");
            unread = itemView.findViewWithTag("unread");
            edit = itemView.findViewById(R.id.item_edit);
        }
    }
}
