/*
 * Shows gift dialog entries from a list of strings, one item_room_dialog_gift view per entry, and
 * reuses recycled views through a holder stored in the view's tag. Each entry is split on commas.
 * Exactly two parts fill the two texts of the pair layout; anything else hides that layout and
 * shows the single text view.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;

public class RoomGiftAdapter extends BaseListAdapter<String> {

    /**
     * Created on the first inflate from the constructor's context and reused for later inflates.
     */
    private LayoutInflater inflater;
    private LinearLayout container = null;
    OnGiftClickListener clickListener;
    private Context context;

    public RoomGiftAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(OnGiftClickListener listener) {
        clickListener = listener;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RoomGiftAdapter.GiftViewHolder holder;
        if (view == null) {
            inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_room_dialog_gift, viewGroup, false);
            holder = new RoomGiftAdapter.GiftViewHolder(view);
            view.setTag(holder);
        } else {
            // 使用缓存的 ViewHolder 对象避免重复 findViewById 调用
            holder = (RoomGiftAdapter.GiftViewHolder) view.getTag();
        }
        String data = items.get(i);
        // String.split drops trailing empty parts, so "a,b" gives two parts and the pair view,
        // while "a", "a," and "a,b,c" all give the single view.
        String[] str = data.split(",");
        if (str.length == 2) {
            holder.pairLayout.setVisibility(View.VISIBLE);
            holder.singleText.setVisibility(View.GONE);
            holder.firstText.setText(str[0]);
            holder.secondText.setText(str[1]);
        } else {
            holder.pairLayout.setVisibility(View.GONE);
            holder.singleText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    // 使用 ViewHolder 模式优化性能
    public static class GiftViewHolder {
        RelativeLayout pairLayout;
        TextView singleText;
        TextView firstText;
        TextView secondText;

        /**
         * Looks up the four views once per inflated view; getView then takes them from the view's
         * tag instead of searching again.
         */
        public GiftViewHolder(View view) {
            firstText = view.findViewById(R.id.text1);
            secondText = view.findViewById(R.id.text2);
            singleText = view.findViewById(R.id.tv_1);
            pairLayout = view.findViewById(R.id.rl);
        }
    }

    /**
     * Callback carrying a message string for a gift tap.
     */
    public interface OnGiftClickListener {
        void onGiftClick(String message);
    }
}
