package com.um.qianqian.activity.room;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.RoomHelper;
import java.util.ArrayList;
import java.util.List;

public abstract class RoomBaseActivity extends MyBaseArmActivity {
    /**
     * 房间的id
     */
    public static String roomId = "";

    public RoomMessageAdapter roomMessageAdapter;
    LinearLayout bmBox;
    ImageView heads;
    RecyclerView recyclerView;

    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>();
    private boolean isSlide = true;
    private TextView content1;
    int bmposition;
    String bmuserid;
    String bmmicuserid;

    public String roomType = "";
    /**
     * 用户在当前房间的身份
     */
    public String userType = "";

    ImageView imgGif1;
    ImageView imgGif2;
    ImageView imgGif3;
    ImageView imgGif4;
    ImageView imgGif5;
    ImageView imgGif6;
    ImageView imgGif7;
    ImageView imgGif9;
    ImageView imgGiftLast;

    /**
     * 接收群的消息
     */
    private V2TIMSimpleMsgListener mTIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
        }

        /**
         * 接收群里的消息
         * 房间页面展示
         *
         * @param msgID      用于唯一标识一条消息。
         * @param groupID    消息的群组 ID 。
         * @param sender     消息发送者信息。
         * @param customData 自定义消息数据。
         */
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, final byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);


            if (roomId != null && groupID != null && groupID.equals(roomId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String v2TIMCustomElem = new String(customData);

                        Log.d("收到群组消息", "游戏====接收的id"+ roomId + "接收的消息：" + " = " + v2TIMCustomElem);

                        MessageBean v2TIMCustomElem1 = BaseUtils.getMessageBean(v2TIMCustomElem);

                        if (v2TIMCustomElem1 == null || v2TIMCustomElem1.getMessageType() == null) {
                            return;
                        }
                        if (TextUtils.equals(v2TIMCustomElem1.getMessageType(), "22")) {
                            return;
                        }
                        String msgType = v2TIMCustomElem1.getMessageType();
                        if (TextUtils.equals(msgType, "21")) {
                            if (userType != null && (userType.equals(RoomType2.ROLE_ACE)||
                                    userType.equals(RoomType2.ROLE_ADMIN)||userType.equals(RoomType2.ROLE_HOST)||

                                    (userType.equals(RoomType2.ROLE_CAPTAIN)&&roomType.equals(RoomType2.ROOM_TYPE_16)))) {

                                if (v2TIMCustomElem1.getUp_mic_user_id().equals(""+ LoginSession.getLoginData().getUserId())) {

                                    editShangmai(v2TIMCustomElem1.getUser_id(), -1, v2TIMCustomElem1.getMessage(), v2TIMCustomElem1.getPosition());
                                }
                            }

                        } else if (TextUtils.equals(msgType, "20")) {

                            if (v2TIMCustomElem1.getUser_id() == null) {
                                return;
                            }

                            if (!("" + LoginSession.getLoginData().getUserId()).equals(v2TIMCustomElem1.getUser_id())) {
                                return;
                            }


                            bmBox.setVisibility(View.VISIBLE);
                            bmuserid = v2TIMCustomElem1.getUser_id();
                            bmmicuserid = v2TIMCustomElem1.getUp_mic_user_id();
                            bmposition = v2TIMCustomElem1.getPosition();
                            content1.setText(v2TIMCustomElem1.getNickName());
                            ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).imageLoader()
                                    .loadImage(getApplicationContext(), ImageConfigImpl
                                            .builder()
                                            .url(v2TIMCustomElem1.getMessage())
                                            .placeholder(R.mipmap.no_tou)
                                            .imageView(heads)
                                            .errorPic(R.mipmap.no_tou)
                                            .build());

                        } else if (TextUtils.equals(msgType, "3") || TextUtils.equals(msgType, "2")) {


                            playVIPTX(v2TIMCustomElem1);
                            initHistory(v2TIMCustomElem1);
                            RoomHelper.refreshAdapter(v2TIMCustomElem1, isSlide, recyclerView, roomMessageAdapter);

                        } else if (TextUtils.equals(msgType, "1")) {
                            initHistory(v2TIMCustomElem1);


                            String room_type = v2TIMCustomElem1.getRoom_type();

                            if (room_type == null || roomType == null || !room_type.equals(roomType)) {
                                return;
                            }

                            if (v2TIMCustomElem1.getMsgTyppe().equals("img")) {
                                String msg = v2TIMCustomElem1.getMessage();

                                // 找到发送者所在的麦位，在对应位置展示表情
                                for (Microphone.DataBean dataBean : mMicrophone) {

                                    if (v2TIMCustomElem1.getUser_id() != null && TextUtils.equals("" + dataBean.getUserId(), v2TIMCustomElem1.getUser_id())) {

                                        switch (mMicrophone.indexOf(dataBean) + 1) {
                                            case 1:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif1, msg);
                                                break;
                                            case 2:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif2, msg);

                                                break;
                                            case 3:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif3, msg);

                                                break;
                                            case 4:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif4, msg);

                                                break;
                                            case 5:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif5, msg);

                                                break;
                                            case 6:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif6, msg);

                                                break;
                                            case 7:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif7, msg);

                                                break;
                                            case 8:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGiftLast, msg);

                                                break;
                                            case 9:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif9, msg);

                                                break;
                                            default:
                                                break;


                                        }
                                        break;
                                    }
                                }


                            }

                            RoomHelper.refreshAdapter(v2TIMCustomElem1, isSlide, recyclerView, roomMessageAdapter);


                        } else if (TextUtils.equals(msgType, "6")) {
                            roomMessageAdapter.getData().clear();

                            roomMessageAdapter.notifyDataSetChanged();
                        } else if (TextUtils.equals(msgType, "104")) {
                            toast("房主已关闭房间");
                            layoutRoom(roomId);
                        }
                    }
                });


            }

        }

        /**
         * 接收群里的文本消息
         *
         * @param msgID  用于唯一标识一条消息。
         * @param groupID  消息的群组 ID 。
         * @param sender 消息发送者信息。
         * @param text   消息内容。
         */
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text);
        }
    };
    int dataChangeType = 0;
}
