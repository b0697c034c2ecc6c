package com.um.qianqian.activity.room;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.adapter.RoomUserAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GetOnlineUserResult;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.MessageConversationBean;
import com.um.qianqian.bean.RankDescBean;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.ConsumptionTask;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.LineUpTaskHelp;
import com.um.qianqian.utils.LineUpTaskHelp2;
import com.um.qianqian.utils.LineUpTaskHelp3;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.RoomSortManager;
import com.um.qianqian.utils.ThinkingDataUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Base for room screens. It runs mic up and down, seat locking, kicking, following, room editing,
 * the online list and gift effect queues against the room held in uidRoomId.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    private void bm(String uid, String redId) {
        RxUtils.loading(commonModel.up_microphone(uidRoomId, uid, redId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ThinkingDataUtils.thinkingOnMicrophone(roomId, false, "上麦失败");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The seat buttons are switched only when isOnSeat is already true. Timing and
                // result tracking run either way, and success is reported only for code 1.
                if (isOnSeat) {
                    jinmai.setVisibility(View.GONE);
                    imgBimai.setVisibility(View.VISIBLE);
                    imgShangmai.setSelected(true);
                }
                long endTime = System.currentTimeMillis();
                Map<String, Object> properties = new HashMap<>();
                properties.put("option", "0");
                // Both durations are measured from the time saved under "chainTime". The send
                // figure adds "chainMs" on top. Example: endTime 10500, chainTime 10200, chainMs
                // 150 gives 300 ms receive-to-render and 450 ms send-to-render.
                properties.put("duration", endTime - SPUtils.getInstance().getLong("chainTime"));
                Log.d("onHttpResultResponse", "上麦接收-渲染耗时：" + (endTime - SPUtils.getInstance().getLong("chainTime")) + "ms");
                Log.d("onHttpResultResponse", "上麦发送-渲染耗时：" + (endTime - SPUtils.getInstance().getLong("chainTime") + SPUtils.getInstance().getLong("chainMs")) + "ms");
                ThinkingDataUtils.thinkingDataTrack("mic_interface_draw_time", properties);
                // A delivered response with any code other than 1 is still tracked as a failure.
                if (baseBean.getCode() == 1) {
                    ThinkingDataUtils.thinkingOnMicrophone(roomId, true, "上麦成功");
                } else {
                    ThinkingDataUtils.thinkingOnMicrophone(roomId, false, "上麦失败");
                }
            }
        });
    }

    private void cancelFllow(String uid, TextView tvfollow) {
        RxUtils.loading(commonModel.cancel_follow(uid), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean baseBean) {
                tvfollow.setText("关注");
                EventBus.getDefault().post(new FirstEvent("指定发送", "118"));
            }
        });
    }


    private void closeMicPosition(int micOder, String uid) {
        // -1 marks no seat position, and nothing is requested in that case.
        if (micOder != -1) {
            thinkingData("lock_the_seat");
            RxUtils.loading(commonModel.closeMicPosition(uidRoomId, micOder + ""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean baseBean) {
                    // An empty uid locks the seat without taking anyone off it. Otherwise the user
                    // is sent down only after the lock succeeds.
                    if (!uid.equals("")) {
                        editXiamai(uid);
                    }
                }
            });
        }
    }

    private void createDialog(final int id, TextView tvfollow, String news) {

        CancelBlackDialogManager cancelBlackDialogManager= new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(this,news);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                // Confirming the dialog retries the follow with status 1.
                fllow(id,tvfollow,1);
            }
        });
    }

    private void editRoomInfo(String roomDesc, String picUrl, String roomName, String password) {
        // The current alljinyan flag is always sent with every edit.
        RxUtils.loading(commonModel.adminr_edit_room(uidRoomId, "", roomName, picUrl, "", roomDesc, password,
                alljinyan), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                roomadminDialog.dismiss();
                toast("编辑成功！");
                EventBus.getDefault().post(new FirstEvent("指定发送", "106"));
            }
        });
    }

    private void editShangmai(String uid, int micOder, String pwd, int type) {
        // Type 100 means no red id is sent. Any other type is sent as its decimal string, for
        // example 3 becomes "3".
        if (type != 100) {
            bm(uid, type + "");
        } else {
            bm(uid, "");
        }
    }

    private void editTichu(String uid, String name) {
        RxUtils.loading(commonModel.out_room(uidRoomId, uid), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                thinkingData("kicked_off");
                MessageBean messageBean = new MessageBean();
                messageBean.setNickName(name);
                messageBean.setUser_id(uid);
                messageBean.setNick_color("#FFFFFF");
                messageBean.setMessageType("2");
                messageBean.setMessage("被请离房间");
                RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                // The notice is shown locally first, then broadcast as channel message type 2 so
                // other members see it too.
                String data = JSON.toJSONString(messageBean);
                sendChannelMessage(2, data);
            }
        });
    }

    private void editXiamai(String uid) {
        RxUtils.loading(commonModel.go_microphone(uidRoomId, uid), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ThinkingDataUtils.thinkingOFFMicrophone(roomId, false, "下麦失败");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                jinmai.setVisibility(View.VISIBLE);
                imgBimai.setVisibility(View.GONE);
                imgShangmai.setSelected(false);
                long endTime = System.currentTimeMillis();
                Map<String, Object> properties = new HashMap<>();
                properties.put("option", "1");
                properties.put("duration", endTime - SPUtils.getInstance().getLong("chainTime"));
                Log.d("onHttpResultResponse", "下麦接收-渲染耗时：" + (endTime - SPUtils.getInstance().getLong("chainTime")) + "ms");
                Log.d("onHttpResultResponse", "下麦发送-渲染耗时：" + (endTime - SPUtils.getInstance().getLong("chainTime") + SPUtils.getInstance().getLong("chainMs")) + "ms");
                ThinkingDataUtils.thinkingDataTrack("mic_interface_draw_time", properties);
                if (baseBean.getCode() == 1) {
                    ThinkingDataUtils.thinkingOFFMicrophone(roomId, true, "下麦成功");
                } else {
                    ThinkingDataUtils.thinkingOFFMicrophone(roomId, false, "下麦失败");
                }
            }
        });
    }

    private void finalSortData(final GetOnlineUserResult.DataBean dataBeans, final int userStatus) {
        initSort();
        // The sorted result is built before clearing because the current usersSortBeans contents
        // are passed in as input. Clearing first would hand the sorter an empty list.
        List<MessageConversationBean> vipUser = RoomSortManager.getInstance().sortByAdminOnLine(dataBeans, usersSortBeans);
        usersSortBeans.clear();
        // The list is refilled in place rather than replaced, so the same instance is what gets
        // handed to the adapter below.
        usersSortBeans.addAll(vipUser);
        for (MessageConversationBean i : usersSortBeans) {
            Log.d("麦位排序", "finalSortData: status--->" + i.getUserStatus() + ";nickName---" + i.getV2TIMConversation().getNickName() + ";userId--" + i.getV2TIMConversation().getUserID());
        }
        initOnLineAdapter(userStatus);
        if (usersSortBeans != null) {
            mrenshuAdapter.setNewData(usersSortBeans);
        }
    }

    private void fllow(final int id, final TextView tvfollow, int status) {
        RxUtils.loading(commonModel.newfollow(id, status), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                tvfollow.setText("已关注");
                EventBus.getDefault().post(new FirstEvent("指定发送", "118"));
                // A successful follow also removes the user from the local block list.
                DeleteFromBlackManager.getInstance(RoomBaseActivity.this).deleteFromBlack("" + id);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The confirm dialog is offered only when the error message matches this exact
                // server text. Any other failure goes through the default error handling alone.
                if (t.getMessage().equals("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f")) {
                    createDialog(id, tvfollow, t.getMessage());
                }
            }
        });
    }


    private void getOnLine( final int userStatus) {
        RxUtils.loading(commonModel.room_online_users1(roomId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(BaseBean data) {
                if (data.getData() == null) return;
                // The response carries an encrypted payload only, so it is decrypted and wrapped
                // as {"code":1,"data":...} to fit the GetOnlineUserResult shape. A null payload
                // returns early and leaves the list untouched.
                GetOnlineUserResult data1 = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", GetOnlineUserResult.class);
                if (data1.getCode() == 1) {
                    // An empty or missing user list skips sorting, so the adapter keeps its
                    // previous data rather than being cleared.
                    if (data1.getData().getUser() != null && data1.getData().getUser().size() > 0) {
                        finalSortData(data1.getData(), userStatus);
                    }
                }
            }
        });
    }

    private void getShareInfo() {
        RxUtils.loading(commonModel.getByType("shareCofnig"), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean data) {
                if (data.getData() == null) return;
                RankDescBean data1 = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", RankDescBean.class);
                // Only the codes title, text and url are used, and any other code is ignored. If a
                // code repeats, the last value wins.
                for (int i = 0; i < data1.getData().size(); i++) {
                    RankDescBean.DataDTO d = data1.getData().get(i);
                    if (d.getCode().equals("title")) {
                        shareTitle = d.getValue();
                    } else if (d.getCode().equals("text")) {
                        shareText = d.getValue();
                    } else if (d.getCode().equals("url")) {
                        shareUrl = d.getValue();
                    }
                }

            }
        });
    }

    private void goRoom(EnterRoom data, String v2roomid, String data1, int seatIndex, String type) {
        String roomType = data.getData().getRoomInfo().getRoomStatus();
        String uType = data.getData().getUserType();
        // Host, ace and admin roles enter whatever the room status is. Other users enter only when
        // the status is "1". Statuses "3" and "4" show a notice, and any other status does
        // nothing.
        if (uType.equals(RoomType2.ROLE_HOST) || uType.equals(RoomType2.ROLE_ACE) || uType.equals(RoomType2.ROLE_ADMIN) || roomType.equals("1")) {
            roondd(data, v2roomid, data1, seatIndex, type);
        } else if (roomType.equals("3")) {
            toast("房主已被封禁~");
        } else if (roomType.equals("4")) {
            toast("房主正在休息中~");
        }
    }

    /**
     * This counter is shared by every queue and is never reset, so task numbers stay distinct for
     * the life of this activity.
     */
    int index = 0;

    /**
     * Precondition: taskList must not be empty when Gifteffects is false, because the extra task
     * reads element 0.
     */
    private void initGift(List<SendGiftByUsersBean.DataBean> taskList) {
        for (int i = 0; i < taskList.size(); i++) {
            // Gifts with a batterSvga go to queue 3 under plan No9529. All others go to queue 1
            // under No9527 with batterSvga forced to "".
            if (taskList.get(i).getBatterSvga() != null && !taskList.get(i).getBatterSvga().equals("")) {
                ConsumptionTask consumptionTask = new ConsumptionTask();
                consumptionTask.taskNo = "Task" + index++;
                consumptionTask.planNo = "No9529";
                consumptionTask.headimgurl = taskList.get(i).getSenderHeadImage();
                consumptionTask.giftImage = taskList.get(i).getGiftImage();
                consumptionTask.senderName = taskList.get(i).getSenderName();
                consumptionTask.goodsLevel = taskList.get(i).getGoodsLevel();
                consumptionTask.receiverName = taskList.get(i).getReceiverName();
                consumptionTask.goodsShowGif = taskList.get(i).getGoodsShowGif();
                consumptionTask.batterSvga = taskList.get(i).getBatterSvga();
                consumptionTask.sendCount = taskList.get(i).getSendCount();
                lineUpTaskHelp3.addTask(consumptionTask);
            } else {
                ConsumptionTask consumptionTask = new ConsumptionTask();
                consumptionTask.taskNo = "Task" + index++;
                consumptionTask.planNo = "No9527";
                consumptionTask.headimgurl = taskList.get(i).getSenderHeadImage();
                consumptionTask.giftImage = taskList.get(i).getGiftImage();
                consumptionTask.senderName = taskList.get(i).getSenderName();
                consumptionTask.goodsLevel = taskList.get(i).getGoodsLevel();
                consumptionTask.receiverName = taskList.get(i).getReceiverName();
                consumptionTask.goodsShowGif = taskList.get(i).getGoodsShowGif();
                consumptionTask.sendCount = taskList.get(i).getSendCount();
                consumptionTask.batterSvga = "";
                lineUpTaskHelp.addTask(consumptionTask);
            }
        }
        // When Gifteffects is false, each batch adds exactly one extra task to queue 2, built from
        // the first gift's level and show gif.
        if (!Gifteffects) {
            ConsumptionTask consumptionTask = new ConsumptionTask();
            consumptionTask.taskNo = "Task" + index++;
            consumptionTask.planNo = "No9528";
            consumptionTask.goodsLevel = taskList.get(0).getGoodsLevel();
            consumptionTask.goodsShowGif = taskList.get(0).getGoodsShowGif();
            lineUpTaskHelp2.addTask(consumptionTask);
        }
    }

    @Inject
    CommonModel commonModel;
    LineUpTaskHelp lineUpTaskHelp;
    LineUpTaskHelp2 lineUpTaskHelp2;
    LineUpTaskHelp3 lineUpTaskHelp3;
    public RoomMessageAdapter roomMessageAdapter;
    /**
     * uidRoomId identifies the room in mic, kick and edit requests. roomId is used for analytics
     * and the online-user query.
     */
    public String uidRoomId="" ;
    public boolean isOnSeat = false; //默认不在麦位
    private boolean Gifteffects = false, alljinyan = false;

    private boolean isSlide = true;
    DimmedPopupWindow roomadminDialog;
    /**
     * The field is static, so all instances share one value and the latest write wins.
     */
    public static String roomId = "";
    RecyclerView recyclerView;
    CircularImage imgBimai;
    ImageView imgShangmai, jinmai;

    RoomUserAdapter mrenshuAdapter;//在线人数
    List<MessageConversationBean> usersSortBeans = new ArrayList<>();

    String shareUrl = "", shareTitle = "", shareText = "";
}
