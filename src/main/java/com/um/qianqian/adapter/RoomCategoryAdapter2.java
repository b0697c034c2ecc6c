/*
 * Provides the views for a list of room categories through a ListView-style getView, reusing
 * convertView via a tagged holder. Tapping a row makes that category the single selected one:
 * every item's isSelect flag is cleared, the tapped one is set, and all rows redraw. The items
 * list comes from BaseListAdapter.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.RoomType;

@ActivityScope
public class RoomCategoryAdapter2 extends BaseListAdapter<RoomType.DataBean> {

    private Context context;

    public RoomCategoryAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomCategoryViewHolder roomCategoryViewHolder = null;

        // A fresh view gets its holder stored as the tag; a recycled view returns that same
        // holder, so findViewById runs only once per view.
        if (convertView == null) {
            // The layout is inflated without a parent, so the root's layout params from the XML
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_category, null);
            roomCategoryViewHolder = new RoomCategoryViewHolder(convertView);
            convertView.setTag(roomCategoryViewHolder);
        } else {
            roomCategoryViewHolder = (RoomCategoryViewHolder) convertView.getTag();
        }

        //设置名称
        roomCategoryViewHolder.nameText.setText(items.get(position).getName());
        //是否选中
        if (items.get(position).isSelect) {
            roomCategoryViewHolder.nameText.setSelected(true);
        } else {
            roomCategoryViewHolder.nameText.setSelected(false);
        }

        //点击事件
        convertView.setOnClickListener(v -> {
            // The listener is set again on each getView call, so the captured position always
            // matches the row currently shown.
            selectCategory(position, v);
        });


        return convertView;
    }

    public static class RoomCategoryViewHolder{
        TextView nameText;

        public RoomCategoryViewHolder(View itemView) {
            nameText = itemView.findViewById(R.id.textNick);
        }
    }


    //选中房间类别
    private void selectCategory(int position, View v) {
        //所有全部设置为false
        for (RoomType.DataBean dataBean : items) {
            // Clearing every flag first keeps at most one category selected at a time.
            dataBean.isSelect = false;
        }

        //再进行true
        items.get(position).isSelect = true;
        // Redraws all rows so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();

    }
}
