/*
 * Fills a list view with plain text rows, one for each string in the inherited items list, and
 * reuses recycled row views through the holder kept in each view's tag.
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

@ActivityScope
public class GiftNameAdapter extends BaseListAdapter<String> {
    private Context context;

    public GiftNameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftNameHolder holder;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder stored
        // in the tag avoids repeating findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_dialog_gift, null);
            holder = new GiftNameHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GiftNameHolder) convertView.getTag();
        }
        holder.nameView.setText(items.get(position));
        return convertView;
    }

    public static class GiftNameHolder {
        TextView nameView;

        public GiftNameHolder(View itemView) {
            nameView = itemView.findViewById(R.id.text1);
        }
    }
}
