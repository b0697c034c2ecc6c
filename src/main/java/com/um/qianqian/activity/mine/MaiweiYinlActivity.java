/*
 * Shows a paged grid of wares for one of three categories and lets the user preview one and buy
 * it. initData builds the fixed three-entry category list, the ware grid and the pull-to-refresh
 * hooks, then loads page 1. getList fetches a page, decrypts the payload, and either replaces or
 * appends the grid data depending on mSmartPage. The selected ware's id, name, image and titles
 * are kept in fields shared by getList, the grid click handler and the pay dialog, so the dialog
 * and purchase act on the last ware chosen or auto-selected. Category clicks, the two tabs and
 * pull-down each set mSmartPage to 1 before fetching.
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
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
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

/**
 * Activity holding the ware grid, category list and purchase flow; views are bound by ButterKnife
 * in onCreate and commonModel is injected in setupActivityComponent.
 */
public class MaiweiYinlActivity extends MyBaseArmActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.logo)
    SVGAImageView logo;
    @BindView(R.id.text_list)
    RecyclerView textList;
    @BindView(R.id.num)
    TextView num;
    /**
     * Grid adapter for wares; its data list is what mSelectedPosition indexes and what the count
     * in num is taken from.
     */
    MallQuickAdapter adpater;
    /**
     * Category list adapter; its click handler switches buyType and reloads.
     */
    SelectableTextAdapter adpater1;
    /**
     * 0 for the tv_all tab and 1 for the tv_no tab; passed to shopItemList on every fetch.
     */
    int showType = 0;
    /**
     * Category type last chosen (1, 2 or 3); the tabs reload with this value.
     */
    int leftListId = 1;
    /**
     * Id of the selected ware, sent to buyWares by pay.
     */
    int rightListId = 1;
    String content;
    /**
     * Image of the selected ware, used both for the preview animation and in the purchase dialog.
     */
    String imgstr;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.wide)
    TextView wide;

    
    @BindView(R.id.srl_header)
    SmartRefreshLayout mRefreshLayout;

    @Inject
    CommonModel  commonModel;
    /**
     * Holds the current purchase dialog; each pay click dismisses it and builds a new one.
     */
    SvgImageDialog  imageDialog;
    String dialogGifName;

    private static int pageSize = 10;//每页默认多少条
    private int mSmartPage = 1;//当前的页码数
    private int buyType = 1;//1是能量购买，2是星愿购买，3是兑换特权
    private String mDialogTitle; // 当前Dialog的标题
    
    /**
     * Title of the selected ware, passed to the purchase dialog.
     */
    String dialogGiftTitle;
    
    /**
     * 刷新
     */
    private void initRefreshData() {
        // Pull-down resets to page 1 so getList replaces the grid instead of appending.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartPage = 1;
                getList(buyType);
            }
        });
    }

    /**
     * 加载更多
     */
    private void initLoadMoreData() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before fetching; onError rolls it back so a failed load can
                // be retried with the same page number.
                mSmartPage = mSmartPage + 1;
                getList(buyType);
            }
        });
    }
    /**
     * Loads page mSmartPage of wares for category buyType and tab showType, 20 per request. On
     * success with items, page 1 replaces the grid and later pages append; the selection is then
     * clamped to the loaded range and reapplied, which updates name, count, preview and the pay
     * button. An empty page 1 disables the pay button and clears the grid, while an empty later
     * page leaves the grid as it is. Every path ends both the refresh and the load-more indicator.
     */
    private void getList(final int buyType) {

        RxUtils.loading(commonModel.shopItemList(4, buyType, showType, mSmartPage,20), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onError(final Throwable t) {
                        super.onError(t);
                        // Undo the load-more increment, e.g. page 3 failing returns mSmartPage to
                        // 2; page 1 is never lowered.
                        if (mSmartPage > 1) {
                            mSmartPage = mSmartPage - 1;
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseBean zongj) {

                        // No payload: stop the indicators and keep the current grid and selection
                        // unchanged.
                        if (zongj.getData() == null) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        String data = zongj.getData().toString();
                        // The data field arrives as an encrypted string; after decrypting, it is
                        // wrapped in an object with code 1 so it matches the shape MyMallBean
                        // parses.
                        String decrypt = AESHelper.decryptString(data);
                        String json = "{\"code\":1,\"data\":" + decrypt + "}";
                        MyMallBean mallBean = JsonUtil.parseJSON(json, MyMallBean.class);

                        if (mallBean.getCode() == 1) {

                            if (mallBean.getData().getList() != null && mallBean.getData().getList().size() > 0) {
                                Log.d("touXiangKuang", "onNext:page--- "  + mSmartPage);
                                if (mSmartPage == 1) {
                                    adpater.setNewData(mallBean.getData().getList());
                                } else {
                                    adpater.addData(mallBean.getData().getList());
                                }
                                List<MyMallBean.DataDTO.ListDTO> all = adpater.getData();
                                // Clamp a stale selection, e.g. position 5 selected and page 1
                                // reloaded with 3 items gives 5 >= 3, so the selection becomes 0.
                                if (mSelectedPosition >= all.size()) {
                                    mSelectedPosition = 0;
                                }
                                MyMallBean.DataDTO.ListDTO selected = all.get(mSelectedPosition);
                                rightListId = selected.getWaresId();
                                name.setText(selected.getWaresName());
                                // The count is the total number of items loaded so far.
                                num.setText("可获取数：" + all.size());
                                content = selected.getWaresContent();
                                imgstr = selected.getWaresImage();
                                dialogGiftTitle = selected.getWaresTitle();
                                dialogGifName = selected.getWaresName();
                                // 更新adapter的选中状态
                                setSelectedPositionValue();

                                // The preview animation uses the selected item.
                                SvgaUtils.initAnimator(MaiweiYinlActivity.this, logo, imgstr);
                                pay.setBackgroundResource(R.drawable.jb_btn);
                                pay.setEnabled(true);


                                // Button label and dialog title follow the category: 1 is energy
                                // purchase, 2 is wish purchase, and any other value, such as 3,
                                // becomes use.
                                if (buyType == 1) {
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
                                // Only an empty first page resets the UI; an empty later page
                                // means nothing more to load and keeps what is shown.
                                if (mSmartPage == 1) {
                                    pay.setBackgroundResource(R.drawable.bg66);
                                    pay.setText("暂不可获取");
                                    pay.setEnabled(false);
                                    num.setText("可获取数：0");
                                    name.setText("");
                                    // Resource 0 clears the preview image.
                                    logo.setImageResource(0);
                                    adpater.setNewData(new ArrayList<>());
                                }
                            }
                        }

                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }
    /**
     * Sets up the category list, the three-column ware grid with its empty view and the refresh
     * listeners, starts the first load, and shows the user's avatar.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().init();

        DummyKeystrokeBottomMarginUtils.setDummyKeystrokeBottomMargin(this, pay);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        textList.setLayoutManager(manager);
        adpater1 = new SelectableTextAdapter(getApplicationContext(), new SelectableTextAdapter.OnItemClickListener2(){

            @Override
            public void OnBpItemClickListener(Wode.DataBean o, String s, boolean b) {
                // buyType (used by refresh and load-more) and leftListId (used by the tabs) are
                // both set to the chosen type, so every reload path stays on this category.
                buyType = o.getType();

                leftListId = o.getType();
                mSelectedPosition = 0; // 切换分类时重置为第一个选中
                // autoRefresh shows the refresh animation; the page is reset to 1 so the fetch
                // replaces the grid.
                mRefreshLayout.autoRefresh();
                mSmartPage = 1;
                getList(buyType);
            }
        });
        // Fixed category entries; their type values 1, 2 and 3 are what shopItemList receives as
        // buyType.
        List<Wode.DataBean> list = new ArrayList<>();
        Wode.DataBean dataBean = new Wode.DataBean();
        dataBean.setName("能量兑换");
        dataBean.setType(1);
        list.add(dataBean);
        Wode.DataBean dataBean1 = new Wode.DataBean();
        dataBean1.setName("星愿兑换");
        dataBean1.setType(2);
        list.add(dataBean1);
        Wode.DataBean dataBean2 = new Wode.DataBean();
        dataBean2.setName("贵族特权");
        dataBean2.setType(3);
        list.add(dataBean2);
        adpater1.setData(list);
        textList.setAdapter(adpater1);


        GridLayoutManager manager1 = new GridLayoutManager(getApplicationContext(), 3);
        this.list.setLayoutManager(manager1);
        adpater = new MallQuickAdapter();
        adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view, int position) {
                // A ware click updates every cached selection field, so a following pay click uses
                // this ware's id, image and titles.
                MyMallBean.DataDTO.ListDTO listDTO = (MyMallBean.DataDTO.ListDTO) adapter.getData().get(position);
                SvgaUtils.initAnimator(MaiweiYinlActivity.this, logo, listDTO.getWaresImage());
                content = listDTO.getWaresName();
                imgstr = listDTO.getWaresImage();
                dialogGiftTitle = listDTO.getWaresTitle();
                dialogGifName = listDTO.getWaresName();
                name.setText(content);
                rightListId = listDTO.getWaresId();
                
                mSelectedPosition = position;

                // 调试日志：记录选择的position
                android.util.Log.d("====sgm", "onItemClick: 选择的position--->" + position);
                
                // 更新所有item的选择状态
                setSelectedPositionValue();
                // Redraw all rows so the previous selection loses its highlight and the new one
                // gains it.
                adpater.notifyDataSetChanged();
            }
        });

        this.list.setAdapter(adpater);
        // Shown by the adapter when the grid has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        TextView tv = emptyView.findViewById(R.id.tv_empty_view_title);
        tv.setText("这里什么都没有");
        adpater.setEmptyView(emptyView);

        // First load uses buyType 1, showType 0 and page 1.
        getList(buyType);
        initRefreshData();
        initLoadMoreData();

        // Avatar comes from the login data, cropped to a circle, with the same fallback image
        // while loading and on error.
        GlideArms.with(this).load(LoginSession.getLoginData().getHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .error(R.mipmap.no_tou)
                .circleCrop()
                .into(ivHead);


    }

    /**
     * Buys ware rightListId with the given type and toasts the server message on success. On
     * failure the message is toasted and, if non-empty, handed to GoRechargeManager before the
     * error code is checked.
     */
    private void pay(int type) {
        RxUtils.loading(commonModel.buyWares(rightListId, type), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onError(final Throwable t) {
                        super.onError(t);

                        toast(t.getMessage());

                        if (!TextUtils.isEmpty(t.getMessage())) {
                            GoRechargeManager.getInstance(MaiweiYinlActivity.this)
                                    .goToRechargeActivity(t.getMessage(),
                                            commonModel, MaiweiYinlActivity.this);
                        }

                        //需要实名处理
                        if (t instanceof ApiIOException) {
                            ApiIOException ex = (ApiIOException) t;
                            // Code 2001 opens the identity dialog; any other code has no extra
                            // handling here.
                            if ("2001".equals(ex.code)) {
                                needShowIdAuthDialog(false);
                            }
                        }
                    }

                    @Override
                    public void onNext(final BaseBean baseBean) {
                        toast(baseBean.getMessage());
                    }



                });
    }

    private int mSelectedPosition = 0; // 当前选中的位置，getList中也会用到

    /**
     * 设置选中状态
     */
    private void setSelectedPositionValue() {
        if (adpater != null && adpater.getData() != null) {
            List<MyMallBean.DataDTO.ListDTO> data = adpater.getData();
            for (int i = 0; i < data.size(); i++) {
                MyMallBean.DataDTO.ListDTO item = data.get(i);
                if (i == mSelectedPosition) {
                    // 设置为选中状态，使用不同的背景图片
                    item.setSelectedImageResId(R.drawable.bg_72); // 选中时背景
                } else {
                    // 设置为未选中状态
                    item.setSelectedImageResId(R.drawable.bg6); // 未选中时背景
                }
            }
        }
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout this activity inflates.
        return R.layout.activity_mwyl;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, so the bound view fields are set only from
        // this point on.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black_font_color)
                .init();
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects commonModel into this activity.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @OnClick({R.id.img_back,R.id.wide,R.id.tv_all,R.id.tv_no, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.pay:
                // Dismiss any earlier dialog before replacing the reference, so only one is on
                // screen.
                if(imageDialog != null){
                    imageDialog.dismiss();
                }

                // The dialog shows the cached name, title, button label and image of the current
                // selection; ok calls pay with type 1 and closes, cancel only closes.
                imageDialog = new SvgImageDialog(MaiweiYinlActivity.this, dialogGifName, dialogGiftTitle,
                        mDialogTitle, imgstr,R.style.Theme_Dialog_Scale, new SvgImageDialog.ClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.ok:
                                pay(1);
                                imageDialog.dismiss();
                                break;
                            case R.id.cancel:
                                imageDialog.dismiss();
                                break;
                        }
                    }
                });
                // Not cancelable, so back and outside touches do not close it; only its ok or
                // cancel buttons do.
                imageDialog.setCancelable(false);
                imageDialog.show();
                break;

            case R.id.wide:
                ArmsUtils.startActivity(WodezuangbanActivity.class);
                break;
            case R.id.tv_all:
                // The two tabs swap backgrounds; each sets showType and reloads page 1 of the
                // current category.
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
        }
    }
}
