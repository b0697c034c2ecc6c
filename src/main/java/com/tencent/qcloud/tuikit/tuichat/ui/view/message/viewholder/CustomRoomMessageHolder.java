package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRoomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * Shows a shared room's card (cover, name, id); a tap hands the room to "MainActivity"
 * (current_pos 3 with custom_room_id), which enters it.
 */
public class CustomRoomMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomRoomMessageHolder";
    private TextView tvRoomName;
    private TextView tvRoomId;
    private ImageView ivHeader;
    private TextView tvGroup;

    public CustomRoomMessageHolder(View itemView) {
        super(itemView);
        tvRoomName = itemView.findViewById(R.id.tv_custom_message_room_name);
        tvRoomId = itemView.findViewById(R.id.tv_custom_message_room_id);
        ivHeader = (ImageView) itemView.findViewById(R.id.iv_custom_message_header);
        tvGroup = itemView.findViewById(R.id.tv_group_msg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.test_custom_message_layout1;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, int position) {
        if (!(msg instanceof CustomRoomMessageBean)) {
            return;
        }
        final CustomRoomMessageBean room = (CustomRoomMessageBean) msg;
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(ivHeader).load(room.getRoomCover()).apply(options).into(ivHeader);
        tvRoomName.setText(room.getRoomName());
        tvRoomId.setText("ID:" + room.getRoomId());
        tvGroup.setText("点击进入房间");

        msgContentFrame.setClickable(true);
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("current_pos", 3);
                bundle.putString("custom_room_id", room.getRoomId());
                bundle.putString("custom_roomPid", room.getRoomPid());
                bundle.putString("custom_user_id", msg.getUserId());
                TUICore.startActivity("MainActivity", bundle);
            }
        });
    }
}
