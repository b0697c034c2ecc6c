/*
 * Shows a bottom sheet over a room where the user sees an anchor's guard stats and buys a guard
 * plan. Construction dims the host window, fetches the encrypted team data in loadGuardTeam, and
 * fills the header, rank and default plan, which is the third plan in the list. Plan choice
 * travels through static fields: MoneyPopup writes day_tmp, mond_tmp, sh_tmp and SID, and a
 * Handler loop here copies the text fields into the labels every 500 ms until dismiss removes it.
 * The pay button sends SID to doGuard, and the rank and name rows open GuardRankPopup and
 * GuardRankPopup2.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.activity.room.RoomFMActivity;
import com.um.qianqian.adapter.LiveTaskAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FmShBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GuardPopup extends PopupWindow {

    private List<FmShBean.DataBean.SchemaListBean> schemaList=new ArrayList<>();
    /**
     * Static, so it outlives this popup: set from the server in loadGuardTeam, set to 1 after a
     * successful purchase, and read by the refresh loop to pick between the not-yet-guarding text
     * and sh_tmp.
     */
    public static int restGuardDays;
    private String fmTitle;
    private String fmSubtitle;
    private LiveTaskAdapter adapter;
    private View rootView;
    private CircularImage head,anchorImg;
    private TextView name,zhoushouhu_num,shouhu_num,pm_num,shouhu_time,day_time,money,paybtn;
    private RecyclerView list;
    private RelativeLayout money_box;
    private LinearLayout name_box,pm_box;
    private View ll;
    private CommonModel model;
    private Activity activity;
    public RxErrorHandler errorHandler;
    private String anchorId;
    private ImageView moo;
    // Currently selected plan, shared with MoneyPopup
    public static int SID=0;
    /**
     * Label text for the chosen plan, written by loadGuardTeam and by MoneyPopup's item click and
     * read by the refresh loop. On first open they are empty, so the loop can blank the labels
     * until the response arrives; on later opens they still hold the previous instance's choice.
     */
    public static String day_tmp="",mond_tmp="",sh_tmp="";
    public static int SchemaID;
    /**
     * The no-argument Handler binds to the constructing thread's Looper; the constructor touches
     * views, so that is the UI thread and the runnable can update labels directly.
     */
    final Handler handler = new Handler();
    Runnable runnable;
    public GuardPopup(RoomFMActivity context, String fmTitle, String fmSubtitle, CommonModel model, RxErrorHandler errorHandler,CircularImage anchasvatar,String anchorId) {
        super(context);
        this.activity=context;
        this.model=model;
        this.anchorId=anchorId;
        this.fmTitle=fmTitle;
        this.fmSubtitle=fmSubtitle;
        this.anchorImg=anchasvatar;
        this.errorHandler=errorHandler;
        rootView = LayoutInflater.from(context).inflate(R.layout.fm_room_shouhu, null);
        head = (CircularImage) rootView.findViewById(R.id.head);
        name = (TextView) rootView.findViewById(R.id.name);
        zhoushouhu_num = (TextView) rootView.findViewById(R.id.shz_num);
        shouhu_num = (TextView) rootView.findViewById(R.id.sh_num);
        pm_num = (TextView) rootView.findViewById(R.id.pm_num);
        shouhu_time = (TextView) rootView.findViewById(R.id.sh_time);
        day_time = (TextView) rootView.findViewById(R.id.time);
        money = (TextView) rootView.findViewById(R.id.money);
        paybtn=(TextView) rootView.findViewById(R.id.pay_btn);
        list=(RecyclerView) rootView.findViewById(R.id.list);
        money_box=(RelativeLayout) rootView.findViewById(R.id.money_box);
        name_box=(LinearLayout) rootView.findViewById(R.id.name_box);
        pm_box=(LinearLayout) rootView.findViewById(R.id.pm_box);

        ll=rootView.findViewById(R.id.ll);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims by lowering the alpha of the whole activity window to 0.7; dismiss puts it back to
        // 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The request is asynchronous, so the listeners below are live before data arrives;
        // tapping the price box early hands MoneyPopup the empty initial list.
        loadGuardTeam();
        money_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // schemaList is read at tap time, so the picker gets whatever list loadGuardTeam
                // last stored.
                MoneyPopup moneyPopup = new MoneyPopup(context,schemaList,money_box);
                moneyPopup.getMoneyView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int popupWidth = view.getMeasuredWidth();
                int popupheight = view.getMeasuredHeight();
                int[] location = new int[2];
                money_box.getLocationOnScreen(location);
              // The y offset lifts the popup by the box's own height plus MoneyPopup's fixed 350
              // px height, so it sits just above the box: a 120 px box gives -470, putting the
              // popup's bottom at the box's top.
              moneyPopup.showAsDropDown(money_box, 0, -(popupheight+350));
            }
        });
        paybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendGift();

            }
        });
        pm_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new ranking popup is built on each tap and shown at the bottom of the window
                // holding the anchor avatar.
                GuardRankPopup guardRankPopup=new GuardRankPopup(context,model,errorHandler);
                guardRankPopup.showAtLocation(anchorImg, Gravity.BOTTOM, 0,0);
            }
        });
        name_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuardRankPopup2 guardPopup2=new GuardRankPopup2(context,fmTitle, fmSubtitle, model,errorHandler,anchorId);
                guardPopup2.showAtLocation(anchorImg, Gravity.BOTTOM, 0,0);
            }
        });
        // Reschedules itself with postDelayed(this), so it repeats every 500 ms until dismiss
        // removes it from the handler.
        runnable = new Runnable() {
            public void run() {
                if(restGuardDays==0){
                    shouhu_time.setText("您还没有守护Ta哦");
                }else{
                    shouhu_time.setText(sh_tmp);
                }

                day_time.setText(day_tmp);
                money.setText(mond_tmp);
                handler.postDelayed(this, 500);
            }
        };
        // Refresh the shown plan from the shared fields every 500 ms
        handler.postDelayed(runnable, 500);
    }
    /**
     * Buys the plan whose id is in SID, which is the default third plan unless MoneyPopup changed
     * it. Any reply dismisses the popup; only code 1 counts as success and sets restGuardDays to
     * 1. Errors go to errorHandler and leave the popup open.
     */
    private void sendGift() {

        RxUtils.loading(model.doGuard(anchorId,SID+""))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        dismiss();
                        if(baseBean.getCode()==1) {
                            restGuardDays=1;
                            ToastUtil.showToast(activity, "开通成功");
                        }else{
                            ToastUtil.showToast(activity, "开通失败");
                        }
                    }
                });
    }
    /**
     * The data field is an encrypted string; after decryption it is wrapped as
     * {"code":1,"data":...} so it parses into FmShBean. Because the wrapper fixes code at 1, the
     * check below passes whenever parsing succeeds.
     */
    private void loadGuardTeam(){
        RxUtils.loading(model.getGuardTeamData(anchorId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean.getData()==null){
                            return;
                        }
                        String result = AESHelper.decryptString(baseBean.getData().toString());
                        String j="{\"code\":1,\"data\":"+result+"}";
                        FmShBean fmShBean = JsonUtil.parseJSON(j, FmShBean.class);
                        if(fmShBean.getCode()==1){
                            // Index 2 is the default plan, so at least three plans are expected;
                            // paying without opening the picker buys this one.
                            SID=fmShBean.getData().getSchemaList().get(2).getSchemaId();
                            Glide.with(activity)
                                    .load(fmShBean.getData().getHeadImgUrl())
                                    .into(head);
                            name.setText(fmShBean.getData().getNickname());
                            restGuardDays=fmShBean.getData().getRestGuardDays();
                            if(fmShBean.getData().getRestGuardDays()==0){
                                shouhu_time.setText("您还没有守护Ta哦");
                            }else{
                                shouhu_time.setText("开通后有效期至"+fmShBean.getData().getSchemaList().get(2).getGuardEndDate());
                            }

                            pm_num.setText(fmShBean.getData().getRankIndex()+"");
                            zhoushouhu_num.setText("本周守护值："+JsonUtil.formatPlayCount(fmShBean.getData().getWeekData().getGuardVal()));
                            shouhu_num.setText("守护人数："+JsonUtil.formatPlayCount(fmShBean.getData().getWeekData().getGuardCount()));
                            // Replaces the list that later price-box taps pass to MoneyPopup.
                            schemaList=fmShBean.getData().getSchemaList();
                            day_time.setText(fmShBean.getData().getSchemaList().get(2).getDays()+"天");
                            money.setText(fmShBean.getData().getSchemaList().get(2).getPrice()+"");
                            // Mirrors the default plan into the shared fields so the refresh loop
                            // keeps showing it rather than empty or stale text.
                            day_tmp=fmShBean.getData().getSchemaList().get(2).getDays()+"天";
                            mond_tmp=fmShBean.getData().getSchemaList().get(2).getPrice()+"";
                            sh_tmp="开通后有效期至"+fmShBean.getData().getSchemaList().get(2).getGuardEndDate();
                        }
                    }
                });
    }
    @Override
    public void dismiss() {
        super.dismiss();
        MyBaseArmActivity baseActivity = (MyBaseArmActivity) activity;
        WindowManager.LayoutParams lp = baseActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        baseActivity.getWindow().setAttributes(lp);
    }
}
