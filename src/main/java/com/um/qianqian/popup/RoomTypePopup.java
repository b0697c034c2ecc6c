/*
 * Lets the user change either the room category or the room background from a grid popup,
 * depending on the type passed in. With type 1 it loads decrypted categories into a 4-column grid;
 * any other type loads backgrounds into a 3-column grid. Tapping an item marks it as the only
 * selection and calls edit_room_other with that id, which closes the popup on success and posts an
 * event chosen by typeKey. The activity window is dimmed while the popup is open and restored in
 * dismiss.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomCategoryAdapter3;
import com.um.qianqian.adapter.room.BackgroundAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.BackGroundListBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.KaiHeiEvent;
import com.um.qianqian.bean.RoomCategoryBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换类型
 */
public class RoomTypePopup extends PopupWindow {

    private View rootView;
    private ImageView close;
    private View viewtitle;
    private RecyclerView list;

    private Activity activity;
    private CommonModel model;
    public RxErrorHandler errorHandler;
    private String roomId;
    private String typeKey;
    /**
     * 1 selects category mode; any other value selects background mode, and only the adapter for
     * that mode is created.
     */
    private int type;

    //房间类型
    RoomCategoryAdapter3 adapter_fl;

    //背景
    BackgroundAdapter adapter_bj;

    /**
     * The adapters wrap these lists directly, so the loaders append to them and then call
     * notifyDataSetChanged and do not replace them.
     */
    List<RoomCategoryBean.DataBean> roomCategoryList = new ArrayList<>();//房间类型
    List<BackGroundListBean.DataBean> backgroundList = new ArrayList<>();//房间背景

    public RoomTypePopup(Activity activity, int type, CommonModel model, RxErrorHandler errorHandler, String roomId, String typeKey) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.model = model;
        this.errorHandler = errorHandler;
        this.roomId = roomId;
        this.typeKey = typeKey;
        rootView = LayoutInflater.from(activity).inflate(R.layout.room_popup_switchingtype, null);
        close = (ImageView) rootView.findViewById(R.id.iv_close);
        viewtitle = rootView.findViewById(R.id.viewtitle);
        list = (RecyclerView) rootView.findViewById(R.id.view_listleixing);
        if (this.type == 1) {
            list.setLayoutManager(new GridLayoutManager(activity, 4));
            adapter_fl = new RoomCategoryAdapter3(R.layout.room_set_ad3, roomCategoryList);
            list.setAdapter(adapter_fl);
            loadData();
            viewtitle.setBackgroundResource(R.mipmap.room_qiehuanleixing);

            // Clears the click flag on every category and sets it on the tapped one, so only one
            // is marked; the change is sent to the server at once.
            adapter_fl.setOnItemChildClickListener(((adapter, view, position) -> {
                List<RoomCategoryBean.DataBean> data = adapter_fl.getData();
                for (RoomCategoryBean.DataBean datum : data) {
                    datum.setClick(false);
                }
                data.get(position).setClick(true);
                // The adapter's useSelectState is set to false before the refresh, and the
                // background branch does the same with selectMode.
                adapter_fl.useSelectState = false;
                adapter_fl.notifyDataSetChanged();
                edit_other(String.valueOf(data.get(position).getId()));
            }));
        } else {
            viewtitle.setBackgroundResource(R.mipmap.room_fangjianbeijing);
            list.setLayoutManager(new GridLayoutManager(activity, 3));
            adapter_bj = new BackgroundAdapter(R.layout.room_set_ad5, backgroundList);
            list.setAdapter(adapter_bj);
            loadData2();

            // The background grid uses the same single-selection pattern, and update_background
            // saves the choice.
            adapter_bj.setOnItemChildClickListener((adapter1, view, position) -> {
                List<BackGroundListBean.DataBean> data = adapter_bj.getData();
                for (BackGroundListBean.DataBean datum : data) {
                    datum.setClick(false);
                }
                data.get(position).setClick(true);
                adapter_bj.selectMode = false;
                adapter_bj.notifyDataSetChanged();
                update_background(String.valueOf(data.get(position).getId()));
            });
        }

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置窗口宽高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Lowers the activity alpha to 0.7 and adds the dim flag; dismiss restores the alpha but
        // leaves the flag set.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    //更新房间分类
    private void edit_other(String category_id) {
        // Arguments are passed by position: "3", then the category id in the fourth slot, with the
        // other strings empty and every boolean false.
        RxUtils.loading(model.edit_room_other(roomId, "3", "", category_id, "", "", false, false, false, false))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        Log.d("房间类型", new Gson().toJson(baseBean));
                        dismiss();
                        ToastUtil.showToast(activity, "修改成功");
                        // Room type ROOM_TYPE_16 gets a KaiHeiEvent and every other type gets a
                        // FirstEvent, both carrying the same text and code "10066".
                        if (typeKey.equals(RoomType2.ROOM_TYPE_16)) {
                            EventBus.getDefault().post(new KaiHeiEvent("指定发送", "10066"));
                        } else {
                            EventBus.getDefault().post(new FirstEvent("指定发送", "10066"));
                        }
                    }
                });
    }

    /**
     * Category list: the payload is decrypted, wrapped as a JSON object with code 1, parsed and
     * appended; it runs once, from the constructor.
     */
    private void loadData() {
        RxUtils.loading(model.room_type_three("Create"))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }   //解密
                        String item = baseBean.getData().toString();
                        String result = AESHelper.decryptString(item);
                        String newDevice = "{\"code\":1,\"data\":" + result + "}";
                        RoomCategoryBean bean = JsonUtil.parseJSON(newDevice, RoomCategoryBean.class);
                        roomCategoryList.addAll(bean.getData());
                        adapter_fl.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The background list arrives already typed as BackGroundListBean, so no decryption or
     * wrapping is needed before appending.
     */
    private void loadData2() {
        RxUtils.loading(model.background_list())
                .subscribe(new ErrorHandleSubscriber<BackGroundListBean>(errorHandler) {
                    @Override
                    public void onNext(BackGroundListBean bean) {
                        backgroundList.addAll(bean.getData());
                        adapter_bj.notifyDataSetChanged();
                    }
                });
    }

    //修改房间背景
    private void update_background(String background_id) {
        // Background change: "5" is passed with the background id in the fifth slot, and success
        // posts code "106" to the listener chosen by typeKey.
        RxUtils.loading(model.edit_room_other(roomId, "5", "", "", background_id, "", false, false, false, false))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The response is not checked, so every onNext closes the popup and shows
                        // the success toast.
                        dismiss();
                        ToastUtil.showToast(activity, "修改成功");
                        if (typeKey.equals(RoomType2.ROOM_TYPE_16)) {
                            EventBus.getDefault().post(new KaiHeiEvent("指定发送", "106"));
                        } else {
                            EventBus.getDefault().post(new FirstEvent("指定发送", "106"));
                        }
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The activity must be a MyBaseArmActivity or this cast throws; the window alpha goes back
        // to 1 after the popup closes.
        MyBaseArmActivity activity1 = (MyBaseArmActivity) activity;
        WindowManager.LayoutParams params = activity1.getWindow().getAttributes();
        params.alpha = 1f;
        activity1.getWindow().setAttributes(params);
    }
}
