/*
 * Supplies the rows of a time-choice popup list, showing each DialogBean's name in one TextView
 * and reusing row views through a holder stored as the view's tag.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.DialogBean;

public class TimePopupAdapter extends BaseListAdapter<DialogBean> {

    private Context mContext;

    public TimePopupAdapter (Context cotext) {
        this.mContext = cotext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;

        // A row is inflated only when no recycled view is passed in. The holder stored as its tag
        // avoids repeating findViewById when the view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.time_popup_item, null);
            viewHolder = new ViewHolder2(convertView);
            convertView.setTag(viewHolder);

        }else {
            viewHolder = (ViewHolder2) convertView.getTag();
        }
        // items comes from BaseListAdapter, and position must be within its size.
        viewHolder.textView.setText(items.get(position).name);
        return convertView;
    }
    public static class ViewHolder2{

        TextView textView;


        public ViewHolder2(View view) {
            textView = (TextView) view.findViewById(R.id.time_popu_item);
        }
    }
}
