/*
 * Shows the monthly guard ranking in a fixed-height sheet opened from GuardPopup. The constructor
 * sets up a vertical list backed by GuardCountAdapter, whose item clicks do nothing here, then
 * loadRank fetches getGuardMonthRank and switches between the list and an empty-state view. The
 * back button or a touch outside closes it, and dismiss sets the window alpha back to 1.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GuardCountAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.FmPmBean;
import com.um.qianqian.service.CommonModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GuardRankPopup extends PopupWindow {

    private View rootView;
    private ImageView back;
    private RecyclerView list;
    private LinearLayout noData;
    private GuardCountAdapter adapter;
    private CommonModel model;
    private Activity activity;
    public RxErrorHandler errorHandler;
    public GuardRankPopup(MyBaseArmActivity context, CommonModel model, RxErrorHandler errorHandler) {
        super(context);
        this.activity=context;
        this.model=model;
        this.errorHandler=errorHandler;
        rootView = LayoutInflater.from(context).inflate(R.layout.item_fm_pm, null);
        back=(ImageView) rootView.findViewById(R.id.back);
        list=(RecyclerView) rootView.findViewById(R.id.list);
        noData=(LinearLayout) rootView.findViewById(R.id.no_data);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is in raw pixels, not dp, so the sheet covers a different share of the screen on
        // each density.
        setHeight(1600);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sets alpha to 1 instead of dimming, so opening this over GuardPopup lifts that popup's
        // 0.7 dim from the activity window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter=new GuardCountAdapter(context, new GuardCountAdapter.GuardClickListener(){

            @Override
            public void onItemClick(FmPmBean.DataBean dataBean, String isFollow, boolean isFlow) {

            }
        },"1");
        list.setAdapter(adapter);
        loadRank();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
    private void loadRank(){
        RxUtils.loading(model.getGuardMonthRank())
                .subscribe(new ErrorHandleSubscriber<FmPmBean>(errorHandler) {
                    @Override
                    public void onNext(FmPmBean fmData) {
                        // Logs the whole response, serialized with Gson, at debug level.
                        Log.d("主播排名",new Gson().toJson(fmData));
                        // On a code other than 1 neither view changes, so the layout's initial
                        // visibility stays.
                        if(fmData.getCode()==1){
                            // A null or empty list shows the empty-state view and hides the list;
                            // otherwise the reverse, and the adapter gets the rows.
                            if(fmData.getData()!=null&&fmData.getData().size()>0){
                                noData.setVisibility(View.GONE);
                                list.setVisibility(View.VISIBLE);
                                adapter.setData(fmData.getData());
                            }else{
                                noData.setVisibility(View.VISIBLE);
                                list.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }
    @Override
    public void dismiss() {
        // Sets alpha to 1, so if GuardPopup is still showing underneath, its dim stays gone.
        super.dismiss();
        MyBaseArmActivity baseActivity = (MyBaseArmActivity) activity;
        WindowManager.LayoutParams lp = baseActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        baseActivity.getWindow().setAttributes(lp);
    }
}
