package com.um.qianqian.activity.room;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.um.qianqian.R;
import com.um.qianqian.adapter.OnlineUserAdapter;
import com.um.qianqian.adapter.RoomUserAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.LaheiJinyanBean;
import com.um.qianqian.bean.MessageConversationBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.bean.RedMsgListBean;
import com.um.qianqian.bean.room.FMromglistBean;
import com.um.qianqian.bean.room.FMroomJsomBean;
import com.um.qianqian.popup.LayoutPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Abstract base for room screens. mMicrophone, roomId and mContext are static, so every instance
 * shares them and the last writer wins.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {

    public List<Integer> listKong; // 空麦数
    RoomUserAdapter mrenshuAdapter;//房间人数列表适配器
    View renshuclone;//人数列表空界面
    int toprenyuan;//人员列表切换
    TextView textNums;
    ImageView imgShangmai;
    public TextView tv_name02;
    SmartRefreshLayout refreshmore ;
    OnlineUserAdapter renyuanadapter;
    CircularImage imgMessage;
    private List<RedMsgListBean.ListBean> redMsgList = new ArrayList<>();
    TextView red_msg;
    public TextView red_item_msg;
    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>(); // 麦位集合
    public String roomType = "";
    public static String roomId = "";
    public String userType = "";
    private List<FMromglistBean.getdata> maixurenyuan = new ArrayList<>(); // 上麦人员列表
    public boolean isOnSeat = false;
    @Inject
    CommonModel commonModel;

    String nick_color = "";//用户昵称颜色
    String badge = "";//用户徽章
    String headFrameSlogans = "";//头像框标语
    String micFrameSlogans = "";//麦位框标语
    String Nickname = "";//昵称
    String EntryEffect = "";//入场特效
    String Headimgurl = "";//头像
    String HeadFrame = "";//头像框
    String ChatBubble = "";//聊天气泡
    String NicknameWidget = "";//昵称挂件
    public static RoomBaseActivity mContext;

    private void initOnLineAdapter(int wheat) {
        // Checks the shared static mContext rather than this instance, so the popup is skipped
        // whenever that reference is unset or its activity is destroyed.
        if (mContext == null || mContext.isDestroyed()) {
            return;
        }
        roomrenshulist = new LayoutPopup(this, R.layout.popup_room_renshulist);
        roomrenshulist.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View view = roomrenshulist.getPopupView();
        RecyclerView view_jinyanlist = view.findViewById(R.id.view_jinyanlist);
        RecyclerView view_laheilist = view.findViewById(R.id.view_laheilist);
        ImageView view3 = view.findViewById(R.id.iv_close);
        View view4 = view.findViewById(R.id.viewjinyan);
        View view5 = view.findViewById(R.id.viewlahei);
        View view01 = view.findViewById(R.id.view01);
        View view02 = view.findViewById(R.id.view02);
        red_item_msg = view.findViewById(R.id.red_item_msg);
        TextView tv_name01 = view.findViewById(R.id.tv_name01);
        tv_name02 = view.findViewById(R.id.tv_name02);
        refreshmore = view.findViewById(R.id.smart);
        renshuclone = view.findViewById(R.id.view_clone);
        //取消房间在线用户列表
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomrenshulist.dismiss();
            }
        });
        // The count and the empty view come from usersBeans, while row clicks index
        // usersSortBeans, so both lists must hold the same users in the same order.
        tv_name01.setText("在线（" + usersBeans.size() + "人）");
        if (usersBeans.size() == 0) {
            renshuclone.setVisibility(View.VISIBLE);
        } else {
            renshuclone.setVisibility(View.GONE);
        }

        view_jinyanlist.setLayoutManager(new GridLayoutManager(this, 1));
        mrenshuAdapter = new RoomUserAdapter(this, userType, roomType);
        view_jinyanlist.setAdapter(mrenshuAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        view_laheilist.setLayoutManager(manager);
        renyuanadapter = new OnlineUserAdapter(maixurenyuan, this, userType, roomType);
        view_laheilist.setAdapter(renyuanadapter);
        //在线列表的点击事件 当前的在线用户
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_jinyanlist.setVisibility(View.VISIBLE);
                view_laheilist.setVisibility(View.GONE);
                view01.setVisibility(View.VISIBLE);
                view02.setVisibility(View.INVISIBLE);
                tv_name01.setTextColor(getResources().getColor(R.color.white));
                tv_name02.setTextColor(getResources().getColor(R.color.font_999999));
                toprenyuan = 1;
                if (usersBeans.size() == 0) {
                    renshuclone.setVisibility(View.VISIBLE);
                } else {
                    renshuclone.setVisibility(View.GONE);
                }
            }
        });
        //在线列表的点击事件   切换到上麦用户列表
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                red_item_msg.setVisibility(View.GONE);
                red_msg.setVisibility(View.GONE);
                if (maixurenyuan != null) {
                    if (maixurenyuan.size() > 0) {
                        JSONArray jsonArray = new JSONArray();
                        for (int y = 0; y < maixurenyuan.size(); y++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("userId", maixurenyuan.get(y).getUserId());
                            jsonArray.add(jsonObject);
                        }
                        // Wraps only the user IDs as {"list":[{"userId":...}]} so JsonUtil can
                        // parse them into RedMsgListBean. With an empty seated list, redMsgList
                        // keeps its previous contents.
                        String scc = "{\"list\":" + jsonArray.toJSONString() + "}";
                        RedMsgListBean bean = JsonUtil.parseJSON(scc, RedMsgListBean.class);
                        redMsgList = bean.getList();
                    }
                }
                view_jinyanlist.setVisibility(View.GONE);
                view_laheilist.setVisibility(View.VISIBLE);
                view02.setVisibility(View.VISIBLE);
                view01.setVisibility(View.INVISIBLE);
                tv_name02.setTextColor(getResources().getColor(R.color.white));
                tv_name01.setTextColor(getResources().getColor(R.color.font_999999));
                toprenyuan = 2; //上麦用户
                // On the seated-users tab, the empty view follows the shared mMicrophone list, not
                // maixurenyuan. When mMicrophone is null, the visibility is left unchanged.
                if (mMicrophone != null) {
                    if (mMicrophone.size() == 0) {
                        renshuclone.setVisibility(View.VISIBLE);
                    } else {
                        renshuclone.setVisibility(View.GONE);
                    }
                }
            }
        });
        //在线列表下拉加载；
        loadData();
        // toprenyuan starts at 0 until a tab is tapped, so pulling before that only ends the
        // refresh animation.
        refreshmore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //切换在线用户
                if (toprenyuan == 1) {
                    laheis.clear();
                    roomOnlineUsers();
                }
                //切换上麦用户
                else if (toprenyuan == 2) {
                    jinyan.clear();
                    loadData();
                }
                // Ends the animation after 1000 ms whether or not the reload has finished.
                refreshlayout.finishRefresh(1000);
            }
        });
        //在线列表的子item点击事件
        mrenshuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                //查看用户详情
                if (id == R.id.img_head) {
                    // position indexes usersSortBeans, which must line up with the adapter rows.
                    setOtherVedioDialog(usersSortBeans.get(position).getV2TIMConversation().getUserID(), wheat);
                    roomrenshulist.dismiss();
                } else if (id == R.id.tv_userbaomai) {
                    //空麦抱麦
                    if (listKong != null && listKong.size() > 0) {
                        if (!NewRoomKaiHeiRoomActivity.isRoomStart1) {
                            String json = BaseUtils.getJson2021("20", LoginSession.getLoginData().getHeadimgurl(), //操作人头像
                                    LoginSession.getLoginData().getNickname(), //操作人昵称
                                    usersSortBeans.get(position).getV2TIMConversation().getUserID(), //被操作用户ID
                                    LoginSession.getLoginData().getUserId() + "", wheat); //操作人ID
                            sendChannelMessage(20, json);
                        }
                    }
                    //没有空麦自由上麦
                    else {
                        mePaiMai();
                    }
                    roomrenshulist.dismiss();
                }
            }
        });
        //上麦人员列表item点击事件
        renyuanadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole handler runs only when isFastClick returns true.
                if (StringUtil.Utils.isFastClick()) {
                    int id = view.getId();
                    //查看详细信息
                    if (id == R.id.img_head) {
                        setOtherVedioDialog(maixurenyuan.get(position).getUserId() + "", wheat);
                    }
                    //在线列表切换抱麦
                    else if (id == R.id.tv_userbaomai) {
                        if (listKong != null && listKong.size() > 0) {
                            // A free seat goes straight to editShangmai with an empty third
                            // argument. Otherwise the current user joins the queue.
                            editShangmai(maixurenyuan.get(position).getUserId() + "", maixurenyuan.get(position).getSex(), "", wheat);
                        } else {
                            mePaiMai();
                        }
                        roomrenshulist.dismiss();
                    }
                    //移出排麦列表
                    else if (id == R.id.tv_useryichu) {
                        FMroomJsomBean fmroomJsomBean = new FMroomJsomBean();
                        fmroomJsomBean.setRoomId(roomId);
                        // The user ID is taken from the adapter's own data at this position.
                        fmroomJsomBean.setUserId(renyuanadapter.getData().get(position).getUserId());
                        RxUtils.loading(commonModel.getdelWait(fmroomJsomBean))
                                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        //切换上麦用户
                                        loadData();
                                    }
                                });
                    }
                }
            }


        });
    }

    /**
     * Loads the current user's profile and copies the display fields into this activity.
     */
    private void initOtherInfo() {
        RxUtils.loading(commonModel.get_other_user(LoginSession.getLoginData().getUserId() + ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean jsonObject) {
                        // Null data leaves every field at its previous value, and no entry message
                        // is sent.
                        if (jsonObject.getData() == null) return;
                        // The payload is AES-encrypted. After decryption it is wrapped as
                        // {"code":1,"data":...} so the same OtherUser parser can read it.
                        String s = AESHelper.decryptString(jsonObject.getData().toString());
                        OtherUser x = JsonUtil.parseJSON("{\"code\":1,\"data\":" + s + "}", OtherUser.class);
                        // Each field is overwritten only when the server returns a non-null value,
                        // so missing fields keep their previous value or the empty default.
                        if (x.getData().getNick_color() != null) {
                            nick_color = x.getData().getNick_color();
                        }
                        if (x.getData().getHeadFrameSlogans() != null) {
                            headFrameSlogans = x.getData().getHeadFrameSlogans();
                        }
                        if (x.getData().getMicFrameSlogans() != null) {
                            micFrameSlogans = x.getData().getMicFrameSlogans();
                        }
                        if (x.getData().getBadge() != null) {
                            badge = x.getData().getBadge();
                        }

                        if (x.getData().getNickname() != null) {
                            Nickname = x.getData().getNickname();
                        }
                        if (x.getData().getEntryEffect() != null) {
                            EntryEffect = x.getData().getEntryEffect();
                            Log.d("EntryEffect", EntryEffect);
                        }
                        if (x.getData().getHeadimgurl() != null) {
                            Headimgurl = x.getData().getHeadimgurl();
                        }
                        if (x.getData().getHeadFrame() != null) {
                            HeadFrame = x.getData().getHeadFrame();
                        }
                        if (x.getData().getChatBubble() != null) {
                            ChatBubble = x.getData().getChatBubble();
                        }
                        if (x.getData().getNicknameWidget() != null) {
                            NicknameWidget = x.getData().getNicknameWidget();
                        }

                        // Runs after all the fields above are assigned and only when this SPUtils
                        // check on "historyMsg" is false.
                        if (!SPUtils.getInstance().OooO0OO("historyMsg")) {
                            sendEnterRoom();
                        }
                    }
                });
    }

    /**
     * Shows either the user's queue number or the join-seat button. The button's selected state
     * mirrors isOnSeat.
     */
    private void initPaiMai(FMromglistBean jsonObject) {
        // A null or empty queue always shows the button.
        if (jsonObject.getData() == null || jsonObject.getData().size() <= 0) {
            textNums.setVisibility(View.GONE);
            imgShangmai.setVisibility(View.VISIBLE);
            if (isOnSeat) {
                imgShangmai.setSelected(true);
            } else {
                imgShangmai.setSelected(false);
            }
            return;
        }

        // Stops at the first entry that matches the logged-in user. Each non-matching entry before
        // it resets the view to the button, so a user absent from the queue ends with the button
        // showing.
        for (int i = 0; i < jsonObject.getData().size(); i++) {
            if (LoginSession.getLoginData().getUserId() == jsonObject.getData().get(i).getUserId()) {
                textNums.setVisibility(View.VISIBLE);
                imgShangmai.setVisibility(View.GONE);
                // Pads numbers to two digits and caps the display. For example, 5 shows "05", 42
                // shows "42" and 100 shows "99+".
                if (jsonObject.getData().get(i).getSequenceNo() < 10) {
                    textNums.setText("0" + jsonObject.getData().get(i).getSequenceNo());
                } else if (jsonObject.getData().get(i).getSequenceNo() > 99) {
                    textNums.setText("99+");
                } else {
                    textNums.setText(jsonObject.getData().get(i).getSequenceNo() + "");

                }
                return;
            } else {
                textNums.setVisibility(View.GONE);
                imgShangmai.setVisibility(View.VISIBLE);
                if (isOnSeat) {
                    imgShangmai.setSelected(true);
                } else {
                    imgShangmai.setSelected(false);
                }
            }
        }
    }

    /**
     * jinyan and laheis are emptied before each refresh reload of their tab.
     */
    List<LaheiJinyanBean.DataBean> jinyan = new ArrayList<>();
    List<LaheiJinyanBean.DataBean> laheis = new ArrayList<>();
    /**
     * Source of the online count and of the online tab's empty view.
     */
    List<V2TIMGroupMemberFullInfo> usersBeans = new ArrayList<>();
    List<MessageConversationBean> usersSortBeans = new ArrayList<>();

    /**
     * 房间人数列表弹窗
     */
    LayoutPopup roomrenshulist;
}
