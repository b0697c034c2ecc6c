/*
 * Shows a list of gift quantity choices and reports the picked entry to an OnTextSelectListener.
 * The Activity constructor inflates the layout, fills a RoomGiftAdapter with seven fixed labels
 * and routes the adapter's click callback to the listener. The Context constructor only stores the
 * context and builds no content. Construction through the Activity constructor fades the host
 * window to 0.7 alpha, and dismiss restores full opacity.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomGiftAdapter;
import com.um.qianqian.base.MyBaseArmActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftNumberPopup extends PopupWindow {
    private Context context;
    private View contentView ;
    private ListView listView;
    private RoomGiftAdapter adapter;
     /**
      * Package-private and read on each click, so it can be set or replaced after construction;
      * clicks made before it is set are dropped.
      */
     OnTextSelectListener listener;

    /**
     * Leaves contentView, listView and adapter null, so the getters return null for an instance
     * made this way.
     */
    public GiftNumberPopup(Context context) {
        super(context);
        this.context = context;
    }

    public RoomGiftAdapter getAdapter() {
        return adapter;
    }

    public ListView getListView() {
        return listView;
    }

    public View getPopupView() { return contentView;
    }

    public void  setListener(OnTextSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MyBaseArmActivity fr = (MyBaseArmActivity) context;
        WindowManager.LayoutParams m = fr.getWindow().getAttributes();
        m.alpha = 1f;
        fr.getWindow().setAttributes(m);
    }


    public GiftNumberPopup(Activity context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_room_gift_number, null);
        listView = contentView.findViewById(R.id.myGrid);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams m = context.getWindow().getAttributes();
        m.alpha = 0.7f;
        context.getWindow().setAttributes(m);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        adapter = new RoomGiftAdapter(context);
        listView.setAdapter(adapter);

        List<String> nums = new ArrayList<String>();
        nums.add("自定义数量");
        nums.add("x1314,一生一世");
        nums.add("x520,我爱你");
        nums.add("x99,长长久久");
        nums.add("x66,一切顺利");
        nums.add("x10,十全十美");
        nums.add("x1,一心一意");
        // The labels go into the adapter's own list, and notifyDataSetChanged refreshes the
        // ListView. The adapter passes the clicked label string, not an index, to onGiftClick.
        adapter.getItems().addAll(nums);
        adapter.notifyDataSetChanged();

        adapter.setClickListener(new RoomGiftAdapter.OnGiftClickListener() {
            @Override
            public void onGiftClick(String num) {
                if (listener != null){
                    listener.onTextSelected(num);
                }
            }
        });

    }

    public interface  OnTextSelectListener{
        void onTextSelected(String num );
    }
}
