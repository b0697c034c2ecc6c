/*
 * Lists guard plans in a small popup shown above GuardPopup's price box. Tapping a row copies that
 * plan's days, price, id and end-date text into GuardPopup's static fields. GuardPopup's refresh
 * loop shows the new text within 500 ms and its pay button buys the new id. A listener set through
 * setSelectListener, if any, also gets the price. dismiss restores full window alpha.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.adapter.PriceOptionAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.FmShBean;

import java.util.List;

public class MoneyPopup extends PopupWindow {

    private View contentview;
    private RecyclerView myGrid;
    private Context context;

    /**
     * Optional callback that receives the selected plan's price as a string.
     */
    public interface MoneySelectListener {
        void onSelect(String price);
    }

    private PriceOptionAdapter adapter;
    MoneySelectListener selectListener;

    List<FmShBean.DataBean.SchemaListBean> schemaList;

    public MoneyPopup(Activity context,List<FmShBean.DataBean.SchemaListBean> schemaList,RelativeLayout rl) {
        super(context);
        this.context = context;
        this.schemaList = schemaList;
        contentview = LayoutInflater.from(context).inflate(R.layout.fm_money, null);
        myGrid = (RecyclerView) contentview.findViewById(R.id.myGrid);
        setContentView(contentview);
        // Fixed pixel size; GuardPopup's 350 px upward offset depends on this height to place the
        // popup above the price box.
        setWidth(400);
        setHeight(350);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        myGrid.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        adapter = new PriceOptionAdapter(context, new PriceOptionAdapter.PriceClickListener() {
            @Override
            public void onItemClick(FmShBean.DataBean.SchemaListBean schemaListBean, String text, boolean isVisible) {
                // These static writes are how the choice reaches GuardPopup; SID is what sendGift
                // pays for, and sh_tmp only shows while restGuardDays is non-zero.
                GuardPopup.day_tmp=schemaListBean.getDays()+"天";
                GuardPopup.mond_tmp=schemaListBean.getPrice()+"";
                GuardPopup.SID=schemaListBean.getSchemaId();
                GuardPopup.SchemaID=schemaListBean.getSchemaId();
                GuardPopup.sh_tmp="开通后有效期至"+schemaListBean.getGuardEndDate();
                // selectListener stays null unless setSelectListener was called before the tap, in
                // which case it is skipped.
                if (selectListener != null) {
                    selectListener.onSelect(schemaListBean.getPrice()+"");
                }
            }
        });

        myGrid.setAdapter(adapter);

        // A null or empty list leaves the adapter without data, e.g. when opened before
        // GuardPopup's request has returned.
        if (schemaList != null && schemaList.size() > 0) {
            adapter.setData(schemaList);
        }
    }
    public PriceOptionAdapter getAdapter() {
        return adapter;
    }
    public RecyclerView getRecyclerView() {
        return myGrid;
    }

    public View getMoneyView() {
        return contentview;
    }

    public void setSelectListener(MoneySelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void dismiss() {
        // Resets alpha to 1 even though GuardPopup is still open below, so its dim does not come
        // back when this closes.
        super.dismiss();
        MyBaseArmActivity baseActivity = (MyBaseArmActivity) context;
        WindowManager.LayoutParams lp = baseActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        baseActivity.getWindow().setAttributes(lp);
    }


}
