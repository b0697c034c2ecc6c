/*
 * Shows a paged, month-filtered list of currency records for one business type chosen by the
 * launching intent, with income and pay totals above it. initData reads the type, sets the title
 * and icons, captures the current year and month and asks for page 1. loadData sends bussType,
 * year, month, page, a page size of 10 and a filter string to CommonModel.currencyDetail, decrypts
 * the reply and feeds the adapter. The tabs, the month picker and load-more each change the shared
 * fields mDetailsType, mYear, mMonth and page and then call loadData again, so those fields hold
 * the state the next load-more builds on.
 */
package com.um.qianqian.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.WalletDetailAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.WalletDetailBean;
import com.um.qianqian.bean.WalletDetailModel;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WalletDetailListActivity extends MyBaseArmActivity {

    /**
     * Selected tab: 0 for box1, 1 for box2, 2 for box3; loadData maps it to the filter string.
     */
    private int mDetailsType = 0;

    private int mYear = 0;
    private int mMonth = 0;
    /**
     * Month number (1–12) when the screen opened; the picker compares against it to decide the 本月
     * label.
     */
    private int mCurrentMonth = 0;
    /**
     * Next page to ask for, starting at 1; load-more increments it and a failed later page steps
     * it back.
     */
    private int page = 1;
    /**
     * Business type from the intent extra "type", default 1; it is sent with every request and
     * used by setLabel.
     */
    private int bussType = 1;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.box1)
    LinearLayout box1;
    @BindView(R.id.box2)
    LinearLayout box2;
    @BindView(R.id.box3)
    LinearLayout box3;
    @BindView(R.id.sr_money)
    TextView srMoney;
    @BindView(R.id.zc_money)
    TextView zcMoney;
    @BindView(R.id.box1_text)
    TextView box1Text;
    @BindView(R.id.box1_line)
    TextView box1Line;
    @BindView(R.id.box2_text)
    TextView box2Text;
    @BindView(R.id.box2_line)
    TextView box2Line;
    @BindView(R.id.box3_text)
    TextView box3Text;
    @BindView(R.id.box3_line)
    TextView box3Line;
    @BindView(R.id.lyt_data_select)
    LinearLayout mLytDataSelect;
    @BindView(R.id.txt_data)
    TextView mTxtData;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    private WalletDetailAdapter adapter;

    /**
     * Holds the items of the most recent response only, not the whole list shown; load-more uses
     * its size to decide whether another page can exist.
     */
    private List<WalletDetailModel> mWalletDetailList = null;

    private Calendar calendar = null;
    @Inject
    CommonModel commonModel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills the @Inject field commonModel from the common Dagger component built on the app
        // component.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_xingyuan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent it = getIntent();
        // The extras check keeps bussType at 1 when the activity starts without any extras.
        if (null != it && null != it.getExtras()) {
            bussType = it.getIntExtra("type", 1);
        }
        setLabel();
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 and is stored as 3; the requested month
        // and the reference month start equal.
        mMonth = mCurrentMonth = calendar.get(Calendar.MONTH) + 1;
        mTxtData.setText("本月");
        loadData(mDetailsType, mYear, mMonth, page);
        // Pull-to-refresh is off; the layout only offers load-more at the bottom.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(true);
        // canScrollVertically returns false, so the RecyclerView itself never scrolls vertically.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        list.setLayoutManager(mLinearLayoutManager);
        adapter = new WalletDetailAdapter(getApplicationContext(), new WalletDetailAdapter.ItemClickCallback() {
            @Override
            public void OnBpItemClickListener(WalletDetailModel walletDetailModel, String type, boolean flag) {

            }
        });
        list.setAdapter(adapter);
        mSmartRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // A response with fewer than 10 items is taken as the last page: after 10 items on
                // page 1 the next load asks for page 2, while after 7 it just closes the footer
                // without a request.
                if (mWalletDetailList == null || mWalletDetailList.size() < 10) {
                    mSmartRefresh.finishLoadMore(true);
                    return;
                }
                page += 1;
                loadData(mDetailsType, mYear, mMonth, page);
            }
        });
    }

    private void loadData(int type, int year, int month, int page) {
        // The tab maps to the filter string: mDetailsType 1 sends "1", 2 sends "0", and 0 sends an
        // empty string; the 10 is the page size that onLoadMore's check relies on.
        RxUtils.loading(commonModel.currencyDetail(bussType, year, month, page, 10, type == 1 ? "1" : type == 2 ? "0" : ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed request closes the load-more footer, and a failed later page is asked
                // for again by the next load-more.
                mSmartRefresh.finishLoadMore(false);
                if (page > 1) {
                    WalletDetailListActivity.this.page = page - 1;
                }
            }

            @Override
            public void onNext(BaseBean info) {
                // A reply without data is ignored, which also leaves the load-more footer open.
                if (info.getData() == null) {
                    return;
                }
                String json = AESHelper.decryptString(info.getData().toString());
                // The decrypted payload is wrapped in an envelope with code 1 so it parses into
                // WalletDetailBean's code-and-data shape.
                json = "{\"code\":1,\"data\":" + json + "}";
                WalletDetailBean walletDetailBean = JsonUtil.parseJSON(json, WalletDetailBean.class);
                if (walletDetailBean.getCode() == 1) {
                    // Totals come from the response for every page, so they are rewritten on each
                    // load-more.
                    srMoney.setText(walletDetailBean.getData().getIncome() + "");
                    zcMoney.setText(walletDetailBean.getData().getPay() + "");
                    mWalletDetailList = walletDetailBean.getData().getData();
                    // Uses the loadData parameter page, not the field, so the branch matches the
                    // page that was requested: page 1 goes through replaceData and later pages
                    // through setData.
                    if (page == 1) {
                        adapter.replaceData(mWalletDetailList);
                    } else {
                        adapter.setData(mWalletDetailList);
                    }
                } else {
                    showToast(walletDetailBean.getMessage());
                }
                mSmartRefresh.finishLoadMore(true);
            }
        });

    }

    /**
     * The title (shown in toolbar_title) and both icons follow bussType 1–4; any other value leaves
     * the icons at the layout defaults and the title at the screen's label.
     */
    private void setLabel() {
        switch (bussType) {
            case 1:
                setTitle("星愿明细");
                ivIcon.setImageResource(R.mipmap.xingyuan);
                ivIcon2.setImageResource(R.mipmap.xingyuan);
                break;
            case 2:
                setTitle("能量明细");
                ivIcon.setImageResource(R.mipmap.my_money1);
                ivIcon2.setImageResource(R.mipmap.my_money1);
                break;
            case 3:
                setTitle("磁场明细");
                ivIcon.setImageResource(R.mipmap.ct);
                ivIcon2.setImageResource(R.mipmap.ct);
                break;
            case 4:
                setTitle("人气值明细");
                ivIcon.setImageResource(R.mipmap.rq);
                ivIcon2.setImageResource(R.mipmap.rq);
                break;
        }
        // Reads back whatever setTitle stored, so the toolbar shows the switch's title or the
        // unchanged default.
        toolbarTitle.setText(getTitle());
    }

    @OnClick({R.id.box1, R.id.box2, R.id.box3, R.id.lyt_data_select})
    public void onClick(View v) {
        // Each tab ignores a tap on itself; otherwise it resets to page 1, reloads with the new
        // filter, and highlights its own text and underline while dimming the other two.
        switch (v.getId()) {
            case R.id.box1:
                if (mDetailsType == 0) return;
                mDetailsType = 0;
                page = 1;
                loadData(mDetailsType, mYear, mMonth, page);
                box1Text.setTextColor(Color.parseColor("#F758FF"));
                box1Line.setVisibility(View.VISIBLE);
                box2Text.setTextColor(Color.parseColor("#FFF8FF"));
                box2Line.setVisibility(View.GONE);
                box3Text.setTextColor(Color.parseColor("#FFF8FF"));
                box3Line.setVisibility(View.GONE);
                break;
            case R.id.box2:
                if (mDetailsType == 1) return;
                mDetailsType = 1;
                page = 1;
                loadData(mDetailsType, mYear, mMonth, page);
                box2Text.setTextColor(Color.parseColor("#F758FF"));
                box2Line.setVisibility(View.VISIBLE);
                box1Text.setTextColor(Color.parseColor("#FFF8FF"));
                box1Line.setVisibility(View.GONE);
                box3Text.setTextColor(Color.parseColor("#FFF8FF"));
                box3Line.setVisibility(View.GONE);
                break;
            case R.id.box3:
                if (mDetailsType == 2) return;
                mDetailsType = 2;
                page = 1;
                loadData(mDetailsType, mYear, mMonth, page);
                box3Text.setTextColor(Color.parseColor("#F758FF"));
                box3Line.setVisibility(View.VISIBLE);
                box1Text.setTextColor(Color.parseColor("#FFF8FF"));
                box1Line.setVisibility(View.GONE);
                box2Text.setTextColor(Color.parseColor("#FFF8FF"));
                box2Line.setVisibility(View.GONE);
                break;
            case R.id.lyt_data_select:
                onSelectDate();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity through its
        // ViewBinding class.
        ButterKnife.bind(this);

    }

    /**
     * 选择日期
     */
    public void onSelectDate() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Range and default selection for the picker; only the year and month of the chosen date
        // are used.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 12, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);
        // The picker shows only the year and month columns, matching the first two flags of
        // setType and the 年 and 月 labels; on confirm the callback below reloads the list.
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int mYearTemp = calendar.get(Calendar.YEAR);
                int mMonthTemp = calendar.get(Calendar.MONTH) + 1;
                // Only the month number is compared: choosing month 5 when the screen opened in
                // month 5 shows 本月, while choosing 8 shows 8月.
                if (mMonthTemp == mCurrentMonth) {
                    mTxtData.setText("本月");
                } else {
                    mTxtData.setText(mMonthTemp + "月");
                }
                mYear = mYearTemp;
                mMonth = mMonthTemp;
                // A new month starts again at page 1 and drops the previous response's items
                // before the reload.
                page = 1;
                if (mWalletDetailList != null) {
                    mWalletDetailList.clear();
                }
                loadData(mDetailsType, mYear, mMonth, page);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(17)
                .setTitleSize(19)
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleBgColor(-1)
                .setSubmitColor(getResources().getColor(R.color.text_F758FF))
                .setCancelColor(getResources().getColor(R.color.text_8F8A99))
                .setTitleColor(getResources().getColor(R.color.text_222037))
                .setTextColorCenter(getResources().getColor(R.color.text_222037))
                .setTextColorOut(getResources().getColor(R.color.text_8F8A99))
                .setBgColor(-1)
                .setItemVisibleCount(5)
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

}
