/*
 * Shows a list of strings in a bottom popup over a dimmed activity and reports the tapped row's
 * position through OnItemClickListener2. Construction inflates the layout, builds a vertical
 * RecyclerView with BottomListAdapter over the items list and configures the popup; toggle shows
 * or hides it. Showing sets the activity window's alpha to 0.5, and the dismiss listener restores
 * alpha 1, so the cancel button, an outside tap and a second toggle all undo the dimming. The
 * context must be an Activity, since both constructors cast it.
 */
package com.um.qianqian.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;

import java.util.ArrayList;
import java.util.List;

public class BottomListPopup extends PopupWindow {
    private Context context;
    Activity activity;
    BottomListAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Shared with the adapter at construction; setItems replaces the reference in both places
     * rather than editing this list.
     */
    List<String> items = new ArrayList<>();
    OnItemClickListener2 itemClickListener;

    public BottomListPopup(Context context) {
        super(context);
        this.context = context;
        activity = (Activity) context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_bottom_list_layout, null);
        setContentView(view);
        initRecyclerView(view);
        initPopupWindow();
    }

    private void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.popup_bottom_recycler);
        adapter = new BottomListAdapter(context, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //设置取消按钮
        view.findViewById(R.id.popup_bottom_layout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //当前activity背景变暗
    private void setWindowAlpha(Activity activity, float alpha) {
        // Changes the host activity's window, not the popup: alpha 1 clears the dim flag, any
        // other value sets it, and the attributes are applied at the end.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private void initPopupWindow() {
        // Focusable and outside-touchable with a transparent background lets a tap outside close
        // the popup, which then triggers the alpha reset below.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width ends up MATCH_PARENT, so the popup spans the screen while its height wraps the
        // list.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    /**
     * Assigns the caller's list to both this popup and the adapter, then notifyDataSetChanged
     * redraws all rows.
     */
    public void setItems(List<String> listItems) {
        items = listItems;
        if (adapter != null) {
            adapter.items = listItems;
            adapter.notifyDataSetChanged();
        }
    }

    public void toggle(View anchorView) {
        if (this.isShowing()) {
            this.dismiss();
        } else {
            setWindowAlpha(activity, 0.5f);
            // Anchored to the bottom of the anchor view's window with no offset, after the dimming
            // has been applied.
            this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public BottomListPopup(Context context, List<String> listItems) {
        super(context);
        this.context = context;
        activity = (Activity) context;
        // Items must be assigned before initViews, because initRecyclerView hands this list to the
        // adapter.
        items = listItems;
        initViews();
    }


    class BottomListAdapter extends RecyclerView.Adapter<BottomListAdapter.ItemViewHolder> {
        private Context context;
        private List<String> items;

        public BottomListAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Each bind sets the text and a fresh click listener that reports the position given
            // to this call; taps are ignored while no item listener is set.
            holder.textView.setText(items.get(position));
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        @NonNull
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.popup_item_list, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // A null list from setItems yields zero rows instead of an exception.
            return items != null ? items.size() : 0;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.popup_bottom_item_tv);
            }
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
