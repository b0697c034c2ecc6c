/*
 * Shows a shop screen with a vertical list of three categories and a paged, three-column grid of
 * wares from commonModel.shopItemList, whose encrypted response is decrypted and parsed before
 * display. Category clicks, the tv_all/tv_no filter toggles, pull-to-refresh and load-more all go
 * through getList and share mutable state: page number, category, filter and selected index.
 * Selecting a ware updates the SVGA preview, the name and rightListId. The pay button opens a
 * confirmation dialog whose OK button calls pay(), which buys rightListId through
 * commonModel.buyWares.
 */
package com.um.qianqian.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MallQuickAdapter;
import com.um.qianqian.adapter.SelectableTextAdapter;
import com.um.qianqian.app.converter.ApiIOException;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MyMallBean;
import com.um.qianqian.bean.Wode;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.SvgImageDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.DummyKeystrokeBottomMarginUtils;
import com.um.qianqian.utils.GoRechargeManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.SvgaUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TouxiangActivity extends MyBaseArmActivity {
   @BindView(R.id.img_back)
    ImageView imgBack;
   @BindView(R.id.wide)
    TextView wide;
   @BindView(R.id.tv_all)
    TextView tvAll;
   @BindView(R.id.tv_no)
    TextView tvNo;
   @BindView(R.id.list)
    RecyclerView list;
   @BindView(R.id.text_list)
    RecyclerView textList;
   @BindView(R.id.logo)
    SVGAImageView logo;
   @BindView(R.id.num)
    TextView num;
   @BindView(R.id.name)
    TextView name;
   @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.srl_header)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @Inject
    CommonModel commonModel;
    /**
     * Filter sent with each list request: 0 after tv_all is tapped, 1 after tv_no.
     */
    int showType = 0;

    SelectableTextAdapter adpater1;
    MallQuickAdapter adpater;
    private static int pageSize = 10;
    /**
     * leftListId and buyType are both set to the clicked category's type (1, 2 or 3), so the
     * filter toggles reload the same category; rightListId is the ware id that pay() buys.
     */
    int leftListId = 1;
    int rightListId = 1;
    private String content;
    private String imgstr;
    SvgImageDialog imageDialog;
    private String dialogGifName, dialogGiftTitle;
    /**
     * One-based page index: reset to 1 for a fresh load, incremented before a load-more, and
     * stepped back by getList's error path.
     */
    private int mSmartPage = 1;
    private String mDialogTitle;//弹出框 的标题 星愿购买  或者 能量购买
    private int buyType = 1;
    /**
     * An index into the adapter's data, not an id; it survives page appends and filter changes,
     * and only a category click resets it to 0.
     */
    private int mSelectedPosition = 0;//保存一下 选中的 --项目

    private ArrayList<MyMallBean.DataDTO.ListDTO> mallList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_touxiang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.black_font_color).init();
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 沉浸式设置
        ImmersionBar.with(this).reset().init();
        DummyKeystrokeBottomMarginUtils.setDummyKeystrokeBottomMargin(TouxiangActivity.this, pay);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        textList.setLayoutManager(manager);
        // Picking a category switches buyType, moves the selection back to the first ware and
        // reloads from page 1.
        adpater1 = new SelectableTextAdapter(getApplicationContext(), new SelectableTextAdapter.OnItemClickListener2() {
            @Override
            public void OnBpItemClickListener(Wode.DataBean ele, String str, boolean itemClickState) {
                buyType = ele.getType();
                leftListId = ele.getType();
                mSelectedPosition = 0;
                //执行便刷新的操作
                mRefreshLayout.autoRefresh();
                mSmartPage = 1;
                getList(buyType);
            }
        });
        // The categories are built locally with types 1, 2 and 3 in that order; getList later uses
        // buyType to choose the pay button label.
        List<Wode.DataBean> list1 = new ArrayList<>();
        Wode.DataBean dd = new Wode.DataBean();
        dd.setName("能量兑换");
        dd.setType(1);
        list1.add(dd);
        Wode.DataBean d = new Wode.DataBean();
        d.setName("星愿兑换");
        d.setType(2);
        list1.add(d);
        Wode.DataBean dw = new Wode.DataBean();
        dw.setName("贵族特权");
        dw.setType(3);
        list1.add(dw);
        adpater1.setData(list1);
        textList.setAdapter(adpater1);
        GlideArms.with(this).load(LoginSession.getLoginData().getHeadimgurl()).placeholder(R.mipmap.no_tou).error(R.mipmap.no_tou).circleCrop().into(ivHead);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        list.setLayoutManager(mGridLayoutManager);
        adpater = new MallQuickAdapter();
        // Tapping a ware makes it the purchase target: preview, name, dialog fields and
        // rightListId follow it, and every cell's background is reset so only this position shows
        // the selected drawable.
        adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyMallBean.DataDTO.ListDTO item = (MyMallBean.DataDTO.ListDTO) adapter.getData().get(position);


                SvgaUtils.initAnimator(TouxiangActivity.this, logo, item.getWaresImage());
                content = item.getWaresName();
                imgstr = item.getWaresImage();
                dialogGiftTitle = item.getWaresTitle();
                dialogGifName = item.getWaresName();
                name.setText(content);
                rightListId = item.getWaresId();
                mSelectedPosition = position;  //用于选中的时候
                Log.d("====sgm", "onItemClick: 选择的position--->" + position);
                setSelectedPositionValue();  //赋值
                // The whole list is refreshed, not one item, because the previously selected cell
                // also changes its background.
                adpater.notifyDataSetChanged();
            }
        });
        list.setAdapter(adpater);

        // The adapter shows this view whenever its data is empty, including after a first page
        // returns no wares.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty_view_title);
        textView.setText("这里什么都没有");
        adpater.setEmptyView(emptyView);
        initRefreshData();
        initLoadMoreData();
        // Initial load uses category 1, filter 0 and page 1.
        getList(buyType);
    }

    /**
     * 初始化下拉刷新数据
     */
    private void initRefreshData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartPage = 1;//下拉恢复值
                getList(buyType);
            }
        });
    }

    /**
     * 初始化上拉加载数据
     */

    private void initLoadMoreData() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; on failure getList's onError steps it
                // back. For example, a failed load of page 3 returns mSmartPage to 2, so the next
                // load-more asks for page 3 again.
                mSmartPage++;
                getList(buyType);
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void getList(final int buyType) {
        // The parameter shadows the field buyType; tv_all and tv_no pass leftListId, which always
        // equals the field buyType because both start at 1 and a category click sets both.
        RxUtils.loading(commonModel.shopItemList(2, buyType, showType,
                mSmartPage, pageSize), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Never goes below 1, so a failed first page leaves mSmartPage at 1.
                if (mSmartPage > 1) {
                    mSmartPage--;
                }
                // Both spinners are ended so that neither refresh nor load-more stays stuck after
                // a failure.
                mRefreshLayout.finishLoadMore();//加载完成
                mRefreshLayout.finishRefresh();//加载完成
            }

            @Override
            public void onNext(BaseBean baseBean) {
                //非空
                if (baseBean.getData() == null) {
                    mRefreshLayout.finishLoadMore();//加载完成
                    mRefreshLayout.finishRefresh();//加载完成
                    return;
                }
                // The payload is decrypted with AESHelper and wrapped in an envelope whose code is
                // 1, so it parses as a whole MyMallBean; the code check below compares against
                // that wrapper.
                MyMallBean myMallBean1 = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", MyMallBean.class);
                Log.d("data", new Gson().toJson(myMallBean1));
                if (myMallBean1.getCode() == 1) {
                    // A null or empty list goes to the else branch.
                    if (myMallBean1.getData().getList() != null && myMallBean1.getData().getList().size() > 0) {
                        // Only a first page is applied here, and the index is checked against it.
                        // Otherwise the name, id and dialog fields keep their earlier values.
                        if (mSmartPage == 1 && mSelectedPosition < (myMallBean1.getData().getList().size())) {
                            //点击能量  星愿兑换的时候
                            rightListId = myMallBean1.getData().getList().get(mSelectedPosition).getWaresId();//值作为用于购买 的对应的id;
                            name.setText(myMallBean1.getData().getList().get(mSelectedPosition).getWaresName());
                            // The count label is updated only here, on a first page whose list
                            // covers mSelectedPosition.
                            num.setText("可获取数：" + myMallBean1.getData().getTotalCount());
                            content = myMallBean1.getData().getList().get(mSelectedPosition).getWaresContent();
                            imgstr = myMallBean1.getData().getList().get(mSelectedPosition).getWaresImage();
                            dialogGiftTitle = myMallBean1.getData().getList().get(mSelectedPosition).getWaresTitle();
                            dialogGifName = myMallBean1.getData().getList().get(mSelectedPosition).getWaresName();
                        }
                        Log.d("touXiangKuang", "onNext:page--- "+mSmartPage);
                        // A first page replaces the adapter data and later pages append to it:
                        // after pages 1 and 2 of 10 items each, the grid holds 20.
                        if (mSmartPage==1)
                        {
                            adpater.setNewData(myMallBean1.getData().getList());
                        }
                        else{
                            adpater.addData(myMallBean1.getData().getList());
                        }

                        // Freshly parsed items carry no selection drawable, so the highlight is
                        // applied again after every load.
                        setSelectedPositionValue(); //  这里需要进行 赋值操作 保证 下拉获取以后还是能够 选中对应的状态
                        // The preview shows the selected entry when it is loaded, else entry 0 of this response.
                        SvgaUtils.initAnimator(TouxiangActivity.this, logo, mSelectedPosition < adpater.getData().size() ? adpater.getData().get(mSelectedPosition).getWaresImage() : myMallBean1.getData().getList().get(0).getWaresImage());
                        // Any non-empty page re-enables pay and sets its label and the dialog
                        // title from buyType: types 1 and 2 each have their own purchase label,
                        // and any other type gets the use label.
                        pay.setBackgroundResource(R.drawable.jb_btn);
                        pay.setEnabled(true);
                        if (buyType == 1) {
                            //显示能量购买
                            pay.setText("能量购买");
                            mDialogTitle = "能量购买";
                        } else if (buyType == 2) {
                            pay.setText("星愿购买");
                            mDialogTitle = "星愿购买";
                        } else {
                            pay.setText("使用");
                            mDialogTitle = "使用";
                        }
                    } else {
                        // An empty later page changes nothing on screen; only an empty first page
                        // disables pay, clears the preview, name and count, and empties the grid.
                        if (mSmartPage == 1) {
                            pay.setBackgroundResource(R.drawable.bg66);
                            pay.setText("暂不可获取");
                            pay.setEnabled(false);
                            num.setText("可获取数：0");
                            name.setText("");
                            logo.setImageResource(0);
                            adpater.setNewData(new ArrayList<MyMallBean.DataDTO.ListDTO>());
                        }
                    }
                }
                // Reached whether or not the code check passes, so the spinners finish on every
                // non-null response.
                mRefreshLayout.finishLoadMore();//加载完成
                mRefreshLayout.finishRefresh();//加载完成
            }
        });
    }


    @OnClick({R.id.img_back, R.id.wide, R.id.tv_all, R.id.tv_no, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.wide:
                ArmsUtils.startActivity(WodezuangbanActivity.class);
                break;
            // The two filter tabs swap background drawables, set showType and reload page 1 of the
            // current category, leaving mSelectedPosition unchanged.
            case R.id.tv_all:
                tvAll.setBackgroundResource(R.drawable.bg7);
                tvNo.setBackgroundResource(R.drawable.bg8);
                showType = 0;
                mSmartPage = 1;
                getList(leftListId);
                break;
            case R.id.tv_no:
                tvNo.setBackgroundResource(R.drawable.bg7);
                tvAll.setBackgroundResource(R.drawable.bg8);
                showType = 1;
                mSmartPage = 1;
                getList(leftListId);
                break;
            case R.id.pay:
                // Any earlier dialog is dismissed, so at most one is showing; the new one takes
                // the dialog fields as they are at the time of the tap.
                if (imageDialog != null) {
                    imageDialog.dismiss();
                }

                imageDialog = new SvgImageDialog(this, dialogGifName, dialogGiftTitle, mDialogTitle, imgstr,
                        R.style.Theme_Dialog_Scale, new SvgImageDialog.ClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.ok:
                                // Buys with type 1, then closes the dialog without waiting for the
                                // result.
                                pay(1);
                                imageDialog.dismiss();
                                break;
                            case R.id.cancel:
                                imageDialog.dismiss();
                                break;
                        }
                    }
                });
                // Not cancelable, so only the OK or cancel button closes it.
                imageDialog.setCancelable(false);
                imageDialog.show();
                break;
        }
    }

    //不是两个item 是一个item的背景
    private void setSelectedPositionValue() {
        // Gives bg_72 to the ware at mSelectedPosition and bg6 to every other ware; if the index
        // is past the end (for example 7 with 5 wares), no ware is highlighted. The adapter must
        // be notified afterwards for the change to show.
        if (adpater != null && adpater.getData() != null) {
            List<MyMallBean.DataDTO.ListDTO> data = adpater.getData();
            for (int i = 0; i < data.size(); i++) {
                if (i == mSelectedPosition) {
                    data.get(i).setSelectedImageResId(R.drawable.bg_72);
                } else {
                    data.get(i).setSelectedImageResId(R.drawable.bg6);
                }
            }

        }
    }

    /**
     * The purchase uses rightListId, which holds whichever ware was last tapped or set by a
     * first-page load.
     */
    private void pay(int type) {
        RxUtils.loading(commonModel.buyWares(rightListId, type), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Every error message is shown as a toast; a non-empty message is also passed to
                // GoRechargeManager, and an ApiIOException with code "2001" also triggers
                // needShowIdAuthDialog(false).
                toast(t.getMessage());
                if (!TextUtils.isEmpty(t.getMessage())){
                    GoRechargeManager.getInstance(TouxiangActivity.this).goToRechargeActivity(t.getMessage(), commonModel,TouxiangActivity.this);
                }
                if (t instanceof ApiIOException && "2001".equals(((ApiIOException) t).code)) {
                    needShowIdAuthDialog(false);
                    return;
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                //非空
                toast(baseBean.getMessage());
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a CommonModule and injects this
        // activity, which fills commonModel; until this runs, commonModel stays null.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
