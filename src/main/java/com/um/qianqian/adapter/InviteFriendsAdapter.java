/*
 * Lists invite log entries in a RecyclerView, each row showing avatar, gender icon, uid, nickname
 * and creation time. replaceData swaps in the caller's list object itself. appendItems and
 * appendData add to whatever list is current, and clearData empties it; each of these redraws
 * every row. Because the constructor and replaceData keep the caller's list object, appending and
 * clearing also change that caller's list, and they throw if the list is unmodifiable.
 */
package com.um.qianqian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.InviteLogBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class InviteFriendsAdapter extends RecyclerView.Adapter<InviteFriendsAdapter.InviteViewHolder> {
    /**
     * The constructor argument always replaces this initial list. getItemCount treats a null list
     * as empty.
     */
    private List<InviteLogBean.DataDTO> dataList = new ArrayList<>();
    private InviteItemClickListener itemClickListener;
    private Context context;
    public InviteFriendsAdapter(Context context, List<InviteLogBean.DataDTO> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invite_friends_item, parent, false);
        return new InviteViewHolder(view);
    }

    /**
     * 刷新数据，替换原有的数据
     */
    public void replaceData(List<InviteLogBean.DataDTO> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(InviteItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * 加载更多，将数据追加到数据集合中
     */
    public void appendItems(List<InviteLogBean.DataDTO> dataList){
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void appendData(List<InviteLogBean.DataDTO> data){
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearData(){
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(InviteViewHolder holder, @SuppressLint("RecyclerView") int position) {
        InviteLogBean.DataDTO data = dataList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    try {
                        // A JSONException thrown by the listener is caught and only printed, so
                        // the tap ends without further effect.
                        itemClickListener.onItemClick(position, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Any sex value other than 1, including 0, shows the girl icon.
        if (data.getSex()==1){
            holder.sexImage.setImageResource(R.mipmap.gender_boy);
        }else {
            holder.sexImage.setImageResource(R.mipmap.gender_girl);
        }

        holder.idText.setText("ID:"+data.getUid());

        Glide.with(context).load(data.getHeadimgurl()).into(holder.headImage);

        String nickname = data.getNickname();
        // A null or empty nickname is shown as an empty string.
        holder.nickText.setText(TextUtils.isEmpty(nickname) ? "" : nickname);

        // The creation time is shown exactly as received; a null or empty value leaves the text
        // blank.
        String createTime = data.getCreated_at();
        if (!TextUtils.isEmpty(createTime)) {
            holder.timeText.setText(TextUtils.isEmpty(createTime) ? "" : createTime);
        } else {
            holder.timeText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Views are looked up once per inflated row. The casts require the ids in invite_friends_item
     * to have these view types.
     */
    class InviteViewHolder extends RecyclerView.ViewHolder {
        CircularImage headImage;
        ImageView sexImage;
        TextView nickText,idText,timeText;

        public InviteViewHolder(View view) {
            super(view);
            headImage = (CircularImage) view.findViewById(R.id.ci_head);
            sexImage = (ImageView) view.findViewById(R.id.img_sex);
            nickText = (TextView) view.findViewById(R.id.txt_nick);
            idText = (TextView) view.findViewById(R.id.txt_id);
            timeText = (TextView) view.findViewById(R.id.txt_time);
        }
    }

    /**
     * Implementations may throw JSONException; the adapter catches it around the call.
     */
    public interface InviteItemClickListener {
        void onItemClick(int position, InviteLogBean.DataDTO data) throws JSONException;
    }

}
