/*
 * Binds a guild-invitation chat message in the shared card layout. It takes the H5 link, leader
 * image and name and union name from a CustomInviteNoteBean, shows the leader avatar with rounded
 * corners and sets the invitation texts. Tapping the card opens a CustomInviteNoteDialog for the
 * message, passing the token held in TUIC2CChatFragment.mToken.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteNoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.CustomInviteNoteDialog;

public class CustomInviteNoteMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomInviteNoteMessageHolder";
    private String link = "";
    private String leaderName;
    private int leaderId;
    private String unionName;
    private TextView tvRoomId;
    private ImageView ivHeader;
    private TextView tvRoomName;
    private TextView tvGroup;

    public CustomInviteNoteMessageHolder(View itemView) {
        super(itemView);
        tvRoomName=itemView.findViewById(R.id.tv_custom_message_room_name);
        tvRoomId=itemView.findViewById(R.id.tv_custom_message_room_id);
        ivHeader= (ImageView) itemView.findViewById(R.id.iv_custom_message_header);
        tvGroup=itemView.findViewById(R.id.tv_group_msg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.test_custom_message_layout1;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String headerUrl="";
        // This local leaderName shadows the field of the same name, so the field is not set here
        // and the text at the end uses the local value.
        String leaderName="";
        // For other message types headerUrl and leaderName stay "", while link and unionName keep
        // their previous values.
        if (msg instanceof CustomInviteNoteBean) {
            link = ((CustomInviteNoteBean) msg).getH5Link();
            headerUrl= ((CustomInviteNoteBean) msg).getLeaderImage();
            ((CustomInviteNoteBean) msg).getLeaderId();
            leaderName=((CustomInviteNoteBean) msg).getLeaderName();
            unionName=((CustomInviteNoteBean) msg).getUnionName();
        }
        Log.d(TAG, "layoutVariableViews: ");

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));

        // Glide loads the avatar into the recycled view and replaces any earlier request on it.
        Glide.with(ivHeader).load(headerUrl).apply(options).into(ivHeader);
        msgContentFrame.setClickable(true);
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle data = new Bundle(  );
                ChatInfo mCurrentChatInfo = (ChatInfo) data.getSerializable(  "chatInfo");
                String mToken = "";
                // mToken is only written to the log line below; the dialog is not given it.
                if (mCurrentChatInfo!= null && !TextUtils.isEmpty( mCurrentChatInfo.getToken() )) {
                    mToken = mCurrentChatInfo.getToken();
                }
                // The static token is read when the card is clicked, so it reflects the fragment's
                // value at that moment.
                String token=TUIC2CChatFragment.mToken;
                Log.d("公会邀请", "onClick:token--- "+mToken+";mToken--"+token);
                // The cast expects this holder to be bound only to CustomInviteNoteBean messages;
                // another type fails the cast when clicked.
                CustomInviteNoteDialog customInviteNoteDialog = new CustomInviteNoteDialog(ivHeader.getContext(), (CustomInviteNoteBean)msg,token);
                customInviteNoteDialog.show();

            }
        });

        tvRoomId.setText("会长:"+leaderName);
        // unionName is a field, so its value is the one from the most recent bind that had an
        // invite bean.
        tvRoomName.setText(unionName+"公会 邀请您加入");

        tvGroup.setText("点击加入公会");

    }


}
