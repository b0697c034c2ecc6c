/*
 * Builds a full-width room settings popup whose grid of menu entries depends on the caller's role
 * and the room type, and dims the host activity while it is open. The constructor creates a
 * RoomDialogAdapter, which also receives the room id, role and type, then appends the chosen
 * entries to it. Only the close icon is wired here. Callers attach grid clicks through getGridView
 * and the report label through getReportBtn. This class keeps PopupWindow's own dismiss, so
 * closing it does not touch the alpha or the dim flag it set.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomDialogAdapter;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.DialogBean;

import java.util.ArrayList;
import java.util.List;

public class RoomAdminPopup extends PopupWindow {

    private View rootView;
    private GridView gridView;
    private TextView reportBtn;
    private ImageView closeBtn;
    private TextView titleText;
    private Context context;
    private String role;
    private String type;
    private String roomId;

    /**
     * role and type are compared with equals against RoomType2 constants, so neither may be null.
     * An Activity is required because its window is dimmed.
     */
    public RoomAdminPopup(Activity context, String role, String type, String roomId) {
        super(context);
        this.context=context;
        this.role=role;
        this.type=type;
        this.roomId=roomId;

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_room_admin3,null);

        gridView=rootView.findViewById(R.id.myGrid);
        reportBtn = rootView.findViewById(R.id.tv_jvbao);
        closeBtn = rootView.findViewById(R.id.iv_close);

        // Five columns means the owner's ten-entry list fills exactly two rows of five.
        gridView.setNumColumns(5);

        titleText=rootView.findViewById(R.id.tv_admin_set);
        titleText.setText("房间设置");

        //设置popupwindow布局
        this.setContentView(rootView);
        //设置popupwindow宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外部可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //alpha，其中0.0表示完全透明，1.0表示完全不透明
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        // The flag is added to the activity's window rather than the popup's, and nothing in this
        // class clears it.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//如果要让背景变暗，就需要添加这条代码


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        RoomDialogAdapter roomDialogAdapter = new RoomDialogAdapter(context,roomId,role,type);
        gridView.setAdapter(roomDialogAdapter);
        List<DialogBean> mlist = new ArrayList<>();

        // 按角色和房间类型生成菜单项
        if (role.equals(RoomType2.ROLE_ACE)) {
            if (!type.equals(RoomType2.ROOM_TYPE_16)) {
                mlist.add(new DialogBean("编辑房间", R.mipmap.qinaqian_room_bianji));
                mlist.add(new DialogBean("房间密码", R.mipmap.qianqian_room_adamima));
                mlist.add(new DialogBean("房间隐私", R.mipmap.qianqian_room_yinsi));
                mlist.add(new DialogBean("切换类型", R.mipmap.qianqian_room_leixing));
                if (type.equals(RoomType2.ROOM_TYPE_FM)) {
                    mlist.add(new DialogBean("pk模式", R.mipmap.fmroom_pkmoshi));
                }else{
                    mlist.add(new DialogBean("上麦模式", R.mipmap.qianqian_room_shangmaimoshi));
                }
                mlist.add(new DialogBean("房间背景", R.mipmap.room_ada_backrectangle));
                mlist.add(new DialogBean("管理权限", R.mipmap.qianqian_room_quanxian));
                mlist.add(new DialogBean("黑名单", R.mipmap.qianqian_room_heimingdan));
                mlist.add(new DialogBean("关闭房间", R.mipmap.qianqian_room_guanbi));
                mlist.add(new DialogBean("其他设置", R.mipmap.qianqian_room_qita));

            }
        } else if (role.equals(RoomType2.ROLE_ADMIN)) {
            // Admin: ROOM_TYPE_16 gives nothing. Otherwise the list is edit, password, mic mode,
            // blacklist and other settings, with permission management inserted as the fourth
            // entry only for the KAIHEI, FEELING, PAIR and GODDESS types, giving five or six
            // items.
            if (!type.equals(RoomType2.ROOM_TYPE_16)) {

                mlist.add(new DialogBean("编辑房间", R.mipmap.qinaqian_room_bianji));
                mlist.add(new DialogBean("房间密码", R.mipmap.qianqian_room_adamima));
                mlist.add(new DialogBean("上麦模式", R.mipmap.qianqian_room_shangmaimoshi));

                if (type.equals(RoomType2.ROOM_TYPE_KAIHEI) || type.equals(RoomType2.ROOM_TYPE_FEELING) || type.equals(RoomType2.ROOM_TYPE_PAIR)
                        || type.equals(RoomType2.ROOM_TYPE_GODDESS)) {

                        mlist.add(new DialogBean("管理权限", R.mipmap.qianqian_room_quanxian));

                }
                mlist.add(new DialogBean("黑名单", R.mipmap.qianqian_room_heimingdan));
                mlist.add(new DialogBean("其他设置", R.mipmap.qianqian_room_qita));

            }
        } else if (role.equals(RoomType2.ROLE_HOST)) {
            // Host: ROOM_TYPE_16 gives nothing. The same four types as for admin get password, mic
            // mode, blacklist and other settings, and any other type gets only other settings.
            if (!type.equals(RoomType2.ROOM_TYPE_16)) {
                if (type.equals(RoomType2.ROOM_TYPE_KAIHEI) || type.equals(RoomType2.ROOM_TYPE_FEELING) || type.equals(RoomType2.ROOM_TYPE_PAIR)
                        || type.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                    mlist.add(new DialogBean("房间密码", R.mipmap.qianqian_room_adamima));
                    mlist.add(new DialogBean("上麦模式", R.mipmap.qianqian_room_shangmaimoshi));
                    mlist.add(new DialogBean("黑名单", R.mipmap.qianqian_room_heimingdan));
                    mlist.add(new DialogBean("其他设置", R.mipmap.qianqian_room_qita));

                } else {
                    mlist.add(new DialogBean("其他设置", R.mipmap.qianqian_room_qita));
                }
            }
        } else if (role.equals(RoomType2.ROLE_CAPTAIN)) {
            // Captain is the reverse case: ROOM_TYPE_16 is the only type with a full menu, led by
            // a "编辑车队" entry, while other types get just other settings.
            if (type.equals(RoomType2.ROOM_TYPE_16)) {
                mlist.add(new DialogBean("编辑车队", R.mipmap.qinaqian_room_bianji));
                mlist.add(new DialogBean("房间密码", R.mipmap.qianqian_room_adamima));
                mlist.add(new DialogBean("上麦模式", R.mipmap.qianqian_room_shangmaimoshi));
                mlist.add(new DialogBean("其他设置", R.mipmap.qianqian_room_qita));
            } else {
                mlist.add(new DialogBean("其他设置", R.mipmap.qianqian_room_qita));
            }

        } else {
            // Any role not matched above falls back to the single other-settings entry, so the
            // grid is never empty for it.
            mlist.add(new DialogBean("其他设置", R.mipmap.qianqian_room_qita));

        }

        // The adapter was attached while still empty. The list goes into the adapter's own item
        // collection, and one notifyDataSetChanged redraws the grid.
        roomDialogAdapter.getItems().addAll(mlist);
        roomDialogAdapter.notifyDataSetChanged();

    }

    /**
     * Grid positions follow the order the entries were added above, which a click listener can
     * rely on.
     */
    public GridView getGridView(){
        return gridView;
    }

    public TextView getReportBtn(){
        return reportBtn;
    }
}
