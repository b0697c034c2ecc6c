/*
 * Fills list rows for recommended rooms from the inherited items list, reusing each row view and
 * its RoomViewHolder through the view tag. Each row shows the room name, its hot value, the
 * owner's nickname with uid, and a circle-cropped cover.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.Search;

@ActivityScope
public class RecommendRoomAdapter extends BaseListAdapter<Search.DataBean.RoomsBean> {

    private Context context;

    public RecommendRoomAdapter(Context context){
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RoomViewHolder roomViewHolder;
        if(view == null){
            view = LayoutInflater.from(context) .inflate(R.layout.item_home_recommend, null);
            roomViewHolder = new RoomViewHolder(view);
            view.setTag(roomViewHolder);
        } else {
            roomViewHolder = (RoomViewHolder) view.getTag();
        }
        roomViewHolder.titleView.setText(items.get(i).getRoom_name());
        roomViewHolder.hotView.setText(String.valueOf(items.get(i).getHot()));
        // For example, nickname "abc" and uid 1001 are shown as "abc ID：1001".
        roomViewHolder.nicknameView.setText(items.get(i).getNickname() + " ID：" + items.get(i).getUid());
        // Selected follows sex 1 and is set both ways, because a reused view may still carry the
        // previous row's state.
        if(items.get(i).getSex() == 1){
            roomViewHolder.nicknameView.setSelected(true);
        } else {
            roomViewHolder.nicknameView.setSelected(false);
        }
        if(!TextUtils.isEmpty(items.get(i).getRoom_cover())){
            GlideArms.with(context)
                    .load(items.get(i).getRoom_cover())
                    .placeholder(R.mipmap.no_tou)
                    .error(R.mipmap.no_tou)
                    .circleCrop()
                    .into(roomViewHolder.headView);
        } else {
            // Clearing the Glide request first stops a load started for this view's previous row
            // from replacing the placeholder.
            GlideArms.with(context).clear(roomViewHolder.headView);
            roomViewHolder.headView.setImageResource(R.mipmap.no_tou);
        }
        return view;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    public  static class RoomViewHolder{

        TextView titleView, nicknameView, hotView;
        ImageView bgView,headView;

        public RoomViewHolder(View v){
            titleView = v.findViewById(R.id.tv_title);
            nicknameView = v.findViewById(R.id.tv_userid);
            hotView = v.findViewById(R.id.textCount);
            bgView = v.findViewById(R.id.imgBg);
            headView = v.findViewById(R.id.ci_head);
        }
    }
}
