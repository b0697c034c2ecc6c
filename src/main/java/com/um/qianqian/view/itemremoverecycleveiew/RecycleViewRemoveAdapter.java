package com.um.qianqian.view.itemremoverecycleveiew;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.um.qianqian.R;
import com.um.qianqian.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

/**
 * The RongCloud conversation list of an ItemRemoveRecyclerView: avatar, name and time on a row
 * that slides left to show "置顶" (item_edit) and "删除" (item_delete).
 */
public class RecycleViewRemoveAdapter extends RecyclerView.Adapter<RecycleViewRemoveAdapter.MyViewHolder> {

    private final Context mContext;
    private List<BaseUiConversation> mList;

    public RecycleViewRemoveAdapter(Context context, List<BaseUiConversation> list) {
        mContext = context;
        mList = list == null ? new ArrayList<BaseUiConversation>() : list;
    }

    public void setData(List<BaseUiConversation> list) {
        mList = list == null ? new ArrayList<BaseUiConversation>() : list;
        notifyDataSetChanged();
    }

    public BaseUiConversation getItem(int position) {
        return mList.get(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(buildRow(parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Conversation conversation = mList.get(position).mCore;
        holder.layout.scrollTo(0, 0);
        holder.name.setText(conversation.getConversationTitle());
        holder.time.setText(conversation.getSentTime() > 0 ? TimeUtil.sendTime(String.valueOf(conversation.getSentTime())) : "");
        holder.edit.setText(conversation.isTop() ? "取消置顶" : "置顶");
        Glide.with(mContext).load(conversation.getPortraitUrl()).apply(RequestOptions.circleCropTransform()).into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        ImageView avatar;
        TextView name;
        TextView message;
        TextView time;
        TextView unread;
        TextView edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView;
            avatar = itemView.findViewWithTag("avatar");
            name = itemView.findViewWithTag("name");
            message = itemView.findViewWithTag("message");
            time = itemView.findViewWithTag("time");
            unread = itemView.findViewWithTag("unread");
            edit = itemView.findViewById(R.id.item_edit);
        }
    }

    /**
     * A row: the content (ll_message_content) as wide as the list, then, off screen to the right,
     * the in-room mark (ll_in_room_parent, when asked for) and the two buttons.
     */
    static LinearLayout buildRow(ViewGroup parent, boolean inRoom) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int height = (int) (70 * density);
        int pad = (int) (12 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LinearLayout content = new LinearLayout(context);
        content.setId(R.id.ll_message_content);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(pad, 0, pad, 0);
        row.addView(content, new LinearLayout.LayoutParams(width, height));

        ImageView avatar = new ImageView(context);
        avatar.setTag("avatar");
        content.addView(avatar, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        content.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        texts.addView(text(context, "name", 15, Color.BLACK));
        texts.addView(text(context, "message", 13, Color.GRAY));

        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.END);
        content.addView(side, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        side.addView(text(context, "time", 12, Color.GRAY));
        TextView unread = text(context, "unread", 11, Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setGravity(Gravity.CENTER);
        unread.setVisibility(View.GONE);
        side.addView(unread);

        if (inRoom) {
            LinearLayout inRoomParent = new LinearLayout(context);
            inRoomParent.setId(R.id.ll_in_room_parent);
            inRoomParent.setGravity(Gravity.CENTER);
            inRoomParent.setVisibility(View.GONE);
            inRoomParent.addView(text(context, "in_room", 12, Color.parseColor("#FF7B5BFF")));
            ((TextView) inRoomParent.findViewWithTag("in_room")).setText("房间中");
            content.addView(inRoomParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        TextView edit = button(context, R.id.item_edit, "置顶", Color.parseColor("#FFB0B0B0"));
        row.addView(edit, new LinearLayout.LayoutParams((int) (70 * density), height));
        TextView delete = button(context, R.id.item_delete, "删除", Color.parseColor("#FFFF3E6D"));
        row.addView(delete, new LinearLayout.LayoutParams((int) (70 * density), height));
        return row;
    }

    private static TextView text(Context context, String tag, int sp, int color) {
        TextView view = new TextView(context);
        view.setTag(tag);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setSingleLine(true);
        return view;
    }

    private static TextView button(Context context, int id, String label, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}
