package com.um.qianqian.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.adapter.RankListAdapter;
import com.um.qianqian.bean.room.FMromglistBean;
import com.um.qianqian.service.CommonModel;

/**
 * 房间排麦（麦序）列表。sortAdapter 在弹窗显示期间存在，房间收到麦序变化时直接刷新它。
 */
public class NewRoomSortPop extends PopupWindow {

    public static RankListAdapter sortAdapter;

    public NewRoomSortPop(RoomBaseActivity activity, String roomId, CommonModel commonModel, String type, boolean flag, FMromglistBean bean) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_new_room_sort, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.sort_recycler);
        TextView sortNum = contentView.findViewById(R.id.sort_num);
        sortAdapter = new RankListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(sortAdapter);
        if (bean != null && bean.getData() != null) {
            sortAdapter.setNewData(bean.getData());
            sortNum.setText("排麦人数：" + bean.getData().size());
        }
        contentView.findViewById(R.id.sort_close).setOnClickListener(v -> dismiss());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(() -> sortAdapter = null);
    }
}
