/*
 * Lists a room's online members in a refreshable, searchable popup and lets the viewer change
 * their host, admin or captain roles. The constructor stores the room and role data, then
 * initView() inflates the layout, dims the host activity, wires the list, search box and
 * pull-to-refresh, and starts the first loadOnlineUsers() call. Each load replaces allUsers, which
 * the search box filters into filteredUsers, the list the adapter shows. Tapping a member's action
 * button either cancels a role they hold or opens the bottom dialog from showMemberManageDialog(),
 * whose rows call the set and cancel methods, each of which posts a FirstEvent on EventBus on
 * success.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.um.qianqian.R;
import com.um.qianqian.adapter.OnlineUserAdapter2;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GetOnlineUserResult;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.DealRefreshHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class RoomJurisdictionPopup extends PopupWindow {

    private Activity activity;
    private View contentView;
    private View cloneView;
    private View titleView;
    private int roomType;
    private String roomId;
    private CommonModel commonModel;
    public SmartRefreshLayout refreshLayout;
    private RecyclerView memberRecyclerView;
    private TextView memberCountText;
    private ImageView closeButton;
    public RxErrorHandler errorHandler;
    /**
     * Compared only against RoomType2 room-type constants in showMemberManageDialog, so it carries
     * the room's type rather than a user role.
     */
    private String ownerRole;
    /**
     * The viewer's own role: handed to the adapter and checked against ROLE_ACE and ROLE_ADMIN to
     * pick which rows the manage dialog shows.
     */
    private String currentUserType;
    public OnlineUserAdapter2 adapter;
    public RoomJurisdictionPopup(
            Activity context,
            int roomType,
            CommonModel commonModel,
            RxErrorHandler errorHandler,
            String roomId,
            String ownerRole,
            String currentUserType) {
        super(context);
        this.activity = context;
        this.roomType = roomType;
        this.roomId = roomId;
        this.commonModel = commonModel;
        this.errorHandler = errorHandler;
        this.ownerRole = ownerRole;
        this.currentUserType = currentUserType;
        // initView() must run after every assignment above, because it reads currentUserType for
        // the adapter and roomId and commonModel for the first load.
        initView();
    }

    private EditText searchInput;
    /**
     * The adapter is built on this very list, and the search watcher clears and refills it in
     * place before notifying the adapter, so it has to be mutated rather than reassigned.
     */
    List<GetOnlineUserResult.DataBean.UserBean> filteredUsers = new ArrayList<>();
    PullRefreshBean pullRefresh = new PullRefreshBean();
    /**
     * Holds the members of the latest load; it is cleared at the start of each loadOnlineUsers()
     * call and passed to DealRefreshHelper.
     */
    ArrayList<GetOnlineUserResult.DataBean.UserBean> roomUsers = new ArrayList<>();
    /**
     * Unfiltered source for the search box; each successful load swaps in the server's list by
     * reference instead of copying into it.
     */
    List<GetOnlineUserResult.DataBean.UserBean> allUsers = new ArrayList<>();

    private void initView() {

        contentView =
                LayoutInflater.from(activity)
                        .inflate(R.layout.popup_room_jurisdiction, null);
        titleView = contentView.findViewById(R.id.viewtitle);
        refreshLayout = contentView.findViewById(R.id.smart_layout);
        memberRecyclerView = contentView.findViewById(R.id.view_renyuan);
        closeButton = contentView.findViewById(R.id.iv_close);
        cloneView = contentView.findViewById(R.id.view_clone);
        memberCountText = contentView.findViewById(R.id.tvrenshu);
        searchInput = contentView.findViewById(R.id.ed_chaxun);

        // 设置 PopupWindow
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000)); // 透明背景
        // 设置背景透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window from the moment the popup is built; dismiss() puts alpha
        // back to 1.0.
        lp.alpha = 0.7f; // 设置透明度
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Load-more is turned off both on the layout and in pullRefresh, matching the empty
        // onLoadMore below, so every load fetches the full member list in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);// 是否启用越界拖动（仿苹果效果）
        pullRefresh.setDisableLoadMore(true);
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        memberRecyclerView.setAdapter(adapter = new OnlineUserAdapter2(R.layout.popup_room_renshu, filteredUsers, currentUserType));

        closeButton.setOnClickListener(view -> {
            dismiss();
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // pullRefresh is updated here and then handed to DealRefreshHelper together with
                // the reloaded data.
                pullRefresh.setRefresh(pullRefresh, refreshLayout);
                //加载数据
                loadOnlineUsers();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_caozuo) {
                    // Members who already hold admin, host or captain, checked in that order, lose
                    // that role at once with no dialog; any other member opens the manage dialog.
                    // The position indexes the displayed, possibly filtered, list.
                    if (((GetOnlineUserResult.DataBean.UserBean) adapter.getData().get(position)).getUserType().equals(RoomType2.ROLE_ADMIN)) {
                        cancelAdmin(((GetOnlineUserResult.DataBean.UserBean) adapter.getData().get(position)).getUserId() + "");
                    } else if (((GetOnlineUserResult.DataBean.UserBean) adapter.getData().get(position)).getUserType().equals(RoomType2.ROLE_HOST)) {
                        cancelHost(((GetOnlineUserResult.DataBean.UserBean) adapter.getData().get(position)).getUserId() + "");
                    } else if (((GetOnlineUserResult.DataBean.UserBean) adapter.getData().get(position)).getUserType().equals(RoomType2.ROLE_CAPTAIN)) {
                        cancelCaptain(((GetOnlineUserResult.DataBean.UserBean) adapter.getData().get(position)).getUserId() + "");
                    } else {
                        // 搜索过滤后位置对应的是列表中显示的数据
                        showMemberManageDialog((GetOnlineUserResult.DataBean.UserBean) adapter.getData().get(position));
                    }

                    // The popup closes in both branches; the manage dialog is a separate window
                    // and stays up after this.
                    dismiss();
                }
            }
        });

        // beforeTextChanged empties filteredUsers and afterTextChanged refills it from allUsers,
        // so each keystroke rebuilds the shown list from scratch instead of narrowing the previous
        // result.
        searchInput.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void afterTextChanged(Editable s) {
                // 按昵称或用户ID筛选
                String serchName = s.toString();
                for (GetOnlineUserResult.DataBean.UserBean charger : allUsers) {
                    // A member matches when the nickname contains the text, or failing that when
                    // the uid written as a decimal string does. An empty box matches every
                    // nickname, since contains("") is true, so clearing the search brings back the
                    // whole list.
                    if (charger.getNickname().contains(serchName)) {
                        filteredUsers.add(charger);
                    } else {
                        // Example: typing "12" keeps a user with uid 5120 even when the nickname
                        // has no "12".
                        String userId = String.valueOf(charger.getUid());
                        if (userId.contains(serchName)) {
                            filteredUsers.add(charger);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                filteredUsers.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不需要实现此方法
            }
        });

        // 加载在线用户
        loadOnlineUsers();

    }

    /**
     * Asks the server to make userId a host of roomId. Any onNext counts as success and posts
     * FirstEvent(userId, "108") for EventBus subscribers, then toasts; errors go to errorHandler
     * through ErrorHandleSubscriber.
     */
    public void setHostUser(String userId) {
        RxUtils.loading(commonModel.setHost(roomId, userId))
                .subscribe(
                        new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                            @Override
                            public void onNext(BaseBean data) {
                                EventBus.getDefault().post(new FirstEvent(userId, "108"));
                                Toast.makeText(activity, "设置主持人成功", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Holds the most recent manage dialog; each showMemberManageDialog() call replaces it, and the
     * click handlers dismiss whichever dialog the field holds when they run.
     */
    Dialog memberDialog;

    public void showMemberManageDialog(GetOnlineUserResult.DataBean.UserBean dataBeanUser) {
        memberDialog = new Dialog(activity, R.style.Transparent2);
        memberDialog.setCanceledOnTouchOutside(true);
        memberDialog.setCancelable(true);
        Window window = memberDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim);
        View view = View.inflate(activity, R.layout.popup_room_renyuanguanli, null);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        memberDialog.show();

        ImageView iv_close = memberDialog.findViewById(R.id.iv_close);
        View view_01 = memberDialog.findViewById(R.id.view_01);
        View view_02 = memberDialog.findViewById(R.id.view_02);
        View view_03 = memberDialog.findViewById(R.id.view_03);
        ImageView img_true1 = memberDialog.findViewById(R.id.img_true1);
        ImageView img_true2 = memberDialog.findViewById(R.id.img_true2);
        ImageView img_true3 = memberDialog.findViewById(R.id.img_true3);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberDialog.dismiss();
            }
        });

        // Rows: view_01 host, view_02 admin, view_03 captain. In a KAIHEI room an ace gets host
        // and admin, an admin gets host, and everyone gets captain. In any room type other than
        // KAIHEI, FEELING, PAIR or GODDESS only admin is shown, whatever the viewer's role. In
        // FEELING, PAIR or GODDESS rooms an ace gets host and admin, an admin gets host, and
        // anyone else gets no row set visible here.
        if (ownerRole.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
            if (currentUserType.equals(RoomType2.ROLE_ACE)) {  // 自己是皇牌
                view_01.setVisibility(View.VISIBLE);
                view_02.setVisibility(View.VISIBLE);
            } else if (currentUserType.equals(RoomType2.ROLE_ADMIN)) {  // 自己是管理员
                view_01.setVisibility(View.VISIBLE);
            }
            view_03.setVisibility(View.VISIBLE);  // 队长

        } else if (!ownerRole.equals(RoomType2.ROOM_TYPE_FEELING) && !ownerRole.equals(RoomType2.ROOM_TYPE_PAIR) && !ownerRole.equals(RoomType2.ROOM_TYPE_GODDESS)) {
            view_02.setVisibility(View.VISIBLE);
        } else if (currentUserType.equals(RoomType2.ROLE_ACE)) { // 皇牌
            view_01.setVisibility(View.VISIBLE);
            view_02.setVisibility(View.VISIBLE);
        } else if (currentUserType.equals(RoomType2.ROLE_ADMIN)) {
            view_01.setVisibility(View.VISIBLE);
        }

        view_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the tapped member's current type: a host is removed, anyone else is
                // made host. The dialog closes right after, before the server answers, so the
                // check marks set here are only briefly seen.
                img_true1.setVisibility(View.VISIBLE);
                img_true2.setVisibility(View.INVISIBLE);
                img_true3.setVisibility(View.INVISIBLE);

                // 设置/取消主持人
                if (dataBeanUser.getUserType().equals(RoomType2.ROLE_HOST)) {
                    cancelHost(dataBeanUser.getUserId() + "");
                    img_true1.setVisibility(View.INVISIBLE);
                } else {
                    setHostUser(dataBeanUser.getUserId() + "");
                    img_true1.setVisibility(View.VISIBLE);
                }

                memberDialog.dismiss();
            }
        });
        view_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for admin: an admin is removed through cancelAdmin(), anyone else is
                // promoted through setAdmin().
                img_true1.setVisibility(View.INVISIBLE);
                img_true3.setVisibility(View.INVISIBLE);

                // 设置/取消管理
                if (dataBeanUser.getUserType().equals(RoomType2.ROLE_ADMIN)) {
                    cancelAdmin(dataBeanUser.getUserId() + "");
                    img_true2.setVisibility(View.INVISIBLE);
                } else {
                    setAdmin(dataBeanUser.getUserId() + "");
                    img_true2.setVisibility(View.VISIBLE);
                }
                memberDialog.dismiss();
            }
        });
        // Same toggle for captain; here the other two check marks are hidden only after the dialog
        // is dismissed.
        view_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 设置/取消队长
                if (dataBeanUser.getUserType().equals(RoomType2.ROLE_CAPTAIN)) {
                    cancelCaptain(dataBeanUser.getUserId() + "");
                    img_true3.setVisibility(View.INVISIBLE);
                } else {
                    setCaptain(dataBeanUser.getUserId() + "");
                    img_true3.setVisibility(View.VISIBLE);
                }
                memberDialog.dismiss();
                img_true1.setVisibility(View.INVISIBLE);
                img_true2.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 加载房间在线用户
     */
    public void loadOnlineUsers() {
        // Cleared before the request so that one load's members never pile onto the last one's.
        roomUsers.clear();
        RxUtils.loading(commonModel.room_online_users1(roomId))
                .subscribe(
                        new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                            @Override
                            public void onNext(BaseBean bean) {

                                // A response without data leaves every list and the count label as
                                // they were.
                                if (bean.getData() == null) return;

                                // The data field is decrypted by AESHelper and wrapped as
                                // {"code":1,"data":...} so JsonUtil can parse it as
                                // GetOnlineUserResult; since the wrapper supplies the code, the
                                // check below passes whenever parsing keeps it.
                                String json = AESHelper.decryptString(bean.getData().toString());
                                String text = "{\"code\":1,\"data\":" + json + "}";
                                GetOnlineUserResult getOnlineUserResult = JsonUtil.parseJSON(text, GetOnlineUserResult.class);

                                if (getOnlineUserResult.getCode() == 1) {

                                    if (getOnlineUserResult.getData().getUser() != null &&
                                            getOnlineUserResult.getData().getUser().size() > 0) {

                                        // An empty or missing list empties allUsers, resets the
                                        // count label, and passes an empty list to the helper
                                        // instead.
                                        allUsers = getOnlineUserResult.getData().getUser();
                                        roomUsers.addAll(allUsers);
                                        // Example: a response with three users sets allUsers to
                                        // them, copies them into roomUsers, and the label reads
                                        // 房间成员（3人）.
                                        memberCountText.setText("房间成员（" + allUsers.size() + "人）");
                                        DealRefreshHelper dealRefreshHelper = new DealRefreshHelper();
                                        dealRefreshHelper.dealDataToUI(refreshLayout, adapter, null, roomUsers, filteredUsers, pullRefresh);

                                    } else {
                                        allUsers = new ArrayList<>();
                                        memberCountText.setText("房间成员（" + allUsers.size() + "人）");
                                        DealRefreshHelper dealRefreshHelper = new DealRefreshHelper();
                                        dealRefreshHelper.dealDataToUI(refreshLayout, adapter, null, new ArrayList<>(), filteredUsers, pullRefresh);
                                    }

                                }
                            }
                        });
    }

    /**
     * 取消设置管理员
     */
    public void cancelAdmin(String userId) {
        // Like setHostUser, any onNext counts as success and the response code is not checked,
        // unlike the two captain calls.
        RxUtils.loading(commonModel.remove_admin(roomId, userId))
                .subscribe(
                        new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                            @Override
                            public void onNext(BaseBean data) {
                                EventBus.getDefault().post(new FirstEvent(userId, "108"));
                                Toast.makeText(activity, "取消管理员成功", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * 取消设置队长
     */
    public void cancelCaptain(String userId) {
        // removeCaptain takes userId first and roomId second, the reverse of the admin and host
        // calls. Only code 1 posts the event; any other code shows a failure toast.
        RxUtils.loading(commonModel.removeCaptain(userId + "", roomId))
                .subscribe(
                        new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                            @Override
                            public void onNext(BaseBean bean) {
                                if (bean.getCode() == 1) {
                                    EventBus.getDefault().post(new FirstEvent(userId, "108"));
                                    Toast.makeText(activity, "取消队长成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "取消队长失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    /**
     * 取消设置主持人
     */
    public void cancelHost(String userId) {
        // Removes userId's host role in roomId; any onNext posts the "108" FirstEvent and toasts
        // success without checking the code.
        RxUtils.loading(commonModel.remove_host(roomId, userId))
                .subscribe(
                        new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                            @Override
                            public void onNext(BaseBean data) {
                                EventBus.getDefault().post(new FirstEvent(userId, "108"));
                                Toast.makeText(activity, "取消主持人成功", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * 设置队长
     */
    public void setCaptain(String userId) {
        // Logs the raw response as JSON, then works like cancelCaptain: code 1 posts the event and
        // toasts success, anything else toasts failure.
        RxUtils.loading(commonModel.setCarCaptain(userId + "", roomId))
                .subscribe(
                        new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                            @Override
                            public void onNext(BaseBean bean) {
                                Log.d("设置队长", new Gson().toJson(bean));
                                if (bean.getCode() == 1) {
                                    EventBus.getDefault().post(new FirstEvent(userId, "108"));
                                    Toast.makeText(activity, "设置队长成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "设置队长失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    /**
     * 设置管理员
     */
    public void setAdmin(String userId) {
        // 【D025】任命房管
        BuryingPointUtils.buryingPoint("D025");
        // The tracking call above runs before the request, so it is recorded even when the request
        // fails.
        RxUtils.loading(commonModel.is_admin(roomId, userId))
                .subscribe(
                        new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                            @Override
                            public void onNext(BaseBean data) {
                                EventBus.getDefault().post(new FirstEvent(userId, "108"));
                                Toast.makeText(activity, "设置管理员成功", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    @Override
    public void dismiss() {
        // PopupWindow also sends outside-touch and back-key dismissal through dismiss(), so those
        // exits restore alpha too; the activity must be a MyBaseArmActivity for the cast below.
        super.dismiss();
        // 恢复背景透明
        WindowManager.LayoutParams lp = ((MyBaseArmActivity) activity).getWindow().getAttributes();
        lp.alpha = 1.0f; // 恢复透明度
        ((MyBaseArmActivity) activity).getWindow().setAttributes(lp);
    }

}
