/*
 * Shows a shop screen with three fixed categories in a left list and a paged, three-column grid of
 * wares, and buys the chosen ware. initData builds both lists and makes the first getList call.
 * Category taps, the all/owned tabs, pull-to-refresh and load-more each change shared fields
 * (buyType, leftListId, showType, mSmartPage, mSelectedPosition) and then call getList again. Each
 * getList response chooses the selected ware and fills the preview name, image and pay button, and
 * it stores rightListId and the dialog text. The pay button opens an ImageDialog whose confirm
 * button sends rightListId through pay.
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MallQuickAdapter;
import com.um.qianqian.adapter.SelectableTextAdapter;
import com.um.qianqian.app.converter.ApiIOException;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MyMallBean;
import com.um.qianqian.bean.Wode;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.ImageDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.DummyKeystrokeBottomMarginUtils;
import com.um.qianqian.utils.GoRechargeManager;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LiaoTianshikapActivity extends MyBaseArmActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.wide)
    TextView wide;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.text_list)
    RecyclerView textList;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pay)
    TextView pay;
    /**
     * Grid adapter. Its data list decides which wares are shown, and on pages after the first it
     * holds every page loaded so far.
     */
    MallQuickAdapter adpater;
    /**
     * Set from the tapped or auto-selected ware.
     */
    String content;
    /**
     * Image URL of the selected ware, passed to ImageDialog.
     */
    String imgstr;
    /**
     * Name and title of the selected ware, passed to ImageDialog when pay is tapped.
     */
    String dialogGifName, dialogGiftTitle;
    /**
     * Kept so a second tap on pay can dismiss the previous dialog before making a new one.
     */
    ImageDialog imageDialog;
    @Inject
    CommonModel commonModel;
    /**
     * Sent as the third argument of shopItemList. The all tab sets it to 0 and the other tab sets
     * it to 1; it starts at 0.
     */
    int showType = 0;// 是否拥有
    /**
     * Category type from the last tap. The all/owned tabs reload with this rather than buyType;
     * each category tap sets both fields to the same value.
     */
    int leftListId = 1;
    /**
     * The waresId that pay sends. It is set by a grid tap and by every non-empty page response.
     */
    int rightListId = 1;
    /**
     * Page number for shopItemList, starting at 1. Load-more raises it before the request, and
     * onError lowers it again so the failed page is asked for next time.
     */
    private int mSmartPage = 1;
    // 1=能量 2=星愿 3=贵族
    private int buyType = 1;
    /**
     * Index into the grid's whole data list, not into one page.
     */
    private int mSelectedPosition = 0;    // 默认选中第一个
    SelectableTextAdapter adpater1;

    private static int pageSize = 10;
    /**
     * Label for the pay button and the dialog, chosen in getList by category type. It is null
     * until the first non-empty page arrives.
     */
    private String mDialogTitle;
    @BindView(R.id.srl_header)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏字体颜色 与标题栏颜色
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black_font_color)
                .init();
        // Binds the @BindView fields and the @OnClick handler through
        // LiaoTianshikapActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills commonModel. getList and pay both use it, so it has to be set before initData's
        // first getList.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain every id bound in LiaoTianshikapActivity_ViewBinding, because
        // findRequiredView throws on a missing one.
        return R.layout.activity_ltskp;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Resets the ImmersionBar settings that onCreate applied.
        ImmersionBar.with(this)
                .reset()
                .init();
        // 适配底部虚拟键-按钮
        DummyKeystrokeBottomMarginUtils.setDummyKeystrokeBottomMargin(this, pay);

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        textList.setLayoutManager(manager);
        // Each category tap switches buyType and leftListId to the tapped type. It then resets the
        // selection to the first item and the paging to page 1, and reloads.
        adpater1 = new SelectableTextAdapter(getApplicationContext(), new SelectableTextAdapter.OnItemClickListener2() {
            @Override
            public void OnBpItemClickListener(Wode.DataBean position, String name, boolean isSelect) {
                buyType = position.getType();
                leftListId = position.getType();
                mSelectedPosition = 0;   // 重置默认选中第一个
                mRefreshLayout.autoRefresh();
                mSmartPage = 1;
                getList(buyType); // 1=能量 2=星愿 3=贵族
            }
        });

        // The three categories are built locally with types 1, 2 and 3. The type is what getList
        // sends and what picks the pay label.
        List<Wode.DataBean> customers = new ArrayList<>();
        Wode.DataBean customer1 = new Wode.DataBean();
        customer1.setName("能量兑换");
        customer1.setType(1);
        customers.add(customer1);
        Wode.DataBean customer2 = new Wode.DataBean();
        customer2.setName("星愿兑换");
        customer2.setType(2);
        customers.add(customer2);
        Wode.DataBean customer3 = new Wode.DataBean();
        customer3.setName("贵族特权");
        customer3.setType(3);
        customers.add(customer3);

        adpater1.setData(customers);
        textList.setAdapter(adpater1);

        GridLayoutManager manager1 = new GridLayoutManager(getApplicationContext(), 3);
        list.setLayoutManager(manager1);
        adpater = new MallQuickAdapter();
        // Tapping a ware makes it the purchase target. It updates the preview, rightListId and
        // dialog fields, moves mSelectedPosition, re-marks every item and redraws the whole grid
        // so the old selection loses its mark.
        adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                MyMallBean.DataDTO.ListDTO beansDTO = (MyMallBean.DataDTO.ListDTO) adapter.getData().get(position1);
                Glide.with(getApplicationContext())
                        .load(beansDTO.getWaresImage()).into(logo);
                content = beansDTO.getWaresName();
                imgstr = beansDTO.getWaresImage();
                dialogGiftTitle = beansDTO.getWaresTitle();
                dialogGifName = beansDTO.getWaresName();
                name.setText(content);
                rightListId = beansDTO.getWaresId(); // 购买需要的 waresID
                mSelectedPosition = position1;       // 操作（改变）选中状态时显示的位置信息（隐藏的选框 drawable 和 颜色）
                Log.d("====sgm", "onItemClick: " + "选择的position--->" + position1);
                // 避免 Bean 内多种视图同一个实体属性，造成脏数据（数据污染），先清空再重新添加值
                setSelectedPositionValue();

                adpater.notifyDataSetChanged();
            }
        });
        list.setAdapter(adpater);
        // The adapter shows this view whenever its data is empty, for example after an empty first
        // page replaces the grid with an empty list.
        View emptyView = LayoutInflater.from(LiaoTianshikapActivity.this).inflate(R.layout.item_empty_view, null);
        TextView emptyTextView = emptyView.findViewById(R.id.tv_empty_view_title);
        emptyTextView.setText("这里什么都没有");
        adpater.setEmptyView(emptyView);

        // The first load uses buyType 1, showType 0 and page 1. The refresh listeners are attached
        // after this call.
        getList(buyType);
        initRefreshData();// 下拉刷新
        initLoadMoreData();// 上拉加载更多

    }

    /**
     * Requests one page for the given category type with the current showType and mSmartPage. The
     * response replaces or extends the grid and re-selects the preview. Both callbacks end by
     * stopping the refresh and load-more indicators.
     */
    private void getList(int type) {
        RxUtils.loading(commonModel.shopItemList(8, type, showType, mSmartPage, 20), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only load-more can raise mSmartPage above 1. Rolling it back lets the
                        // next load-more request the same page again, and a failed page 1 stays at
                        // 1.
                        if (mSmartPage > 1) {
                            mSmartPage = mSmartPage - 1;
                        }
                        mRefreshLayout.finishLoadMore();// 停止刷新或加载更多
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() != null) {
                            // The data field is an encrypted string. After decrypting, the code
                            // wraps it in an object whose code is fixed at 1 so that it parses
                            // into MyMallBean.
                            MyMallBean mallBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", MyMallBean.class);
                            if (mallBean.getCode() == 1) {
                                if (mallBean.getData().getList() != null && mallBean.getData().getList().size() > 0) {
                                    // mSelectedPosition indexes the grid, which on later pages also
                                    // holds the earlier pages. A category tap resets it to 0;
                                    // refresh, load-more and the all/owned filters keep it while it
                                    // is in range.
                                    List<MyMallBean.DataDTO.ListDTO> pageList = mallBean.getData().getList();
                                    // On page 1 the grid is about to be replaced, so no earlier
                                    // items count. Example on page 2, with 20 items already shown
                                    // and a 20-item page: position 5 reads
                                    // adpater.getData().get(5), position 25 reads pageList.get(5),
                                    // and position 40 is out of range and falls back to 0.
                                    int shownCount = mSmartPage == 1 ? 0 : adpater.getData().size();
                                    if (mSelectedPosition >= shownCount + pageList.size()) {
                                        mSelectedPosition = 0;
                                    }
                                    // The selected item is read before setNewData or addData
                                    // changes the adapter, which is why old items and the new page
                                    // are indexed separately.
                                    MyMallBean.DataDTO.ListDTO selected = mSelectedPosition < shownCount
                                            ? adpater.getData().get(mSelectedPosition) : pageList.get(mSelectedPosition - shownCount);
                                    rightListId = selected.getWaresId();
                                    name.setText(selected.getWaresName());
                                    num.setText("可获取数：" + mallBean.getData().getList().size());
                                    content = selected.getWaresContent();
                                    imgstr = selected.getWaresImage();

                                    dialogGiftTitle = selected.getWaresTitle();
                                    dialogGifName = selected.getWaresName();

                                    Log.d("touXiangKuang", "onNext:page--- " + mSmartPage);

                                    // Page 1 replaces the grid; later pages append to it.
                                    if (mSmartPage == 1) {
                                        adpater.setNewData(mallBean.getData().getList());
                                    } else {
                                        adpater.addData(mallBean.getData().getList());
                                    }

                                    // Runs after the new items are in the adapter, so they get a
                                    // selected or unselected drawable as well.
                                    setSelectedPositionValue();   // 避免 Bean 内多种视图同一个实体属性，造成脏数据（数据污染），先清空再重新添加值

                                    Glide.with(getApplicationContext())
                                            .load(selected.getWaresImage()).into(logo);

                                    // Re-enables the pay button, which an empty page 1 disables.
                                    pay.setBackgroundResource(R.drawable.jb_btn);
                                    pay.setEnabled(true);//启用按钮
                                    // Types 1 and 2 each get their own label. Any other type,
                                    // including 3, gets the third label.
                                    if (type == 1) {
                                        pay.setText("能量购买");
                                        mDialogTitle = "能量购买";
                                    } else if (type == 2) {
                                        pay.setText("星愿购买");
                                        mDialogTitle = "星愿购买";
                                    } else {
                                        pay.setText("使用");
                                        mDialogTitle = "使用";
                                    }
                                } else {//请求的当前分类下面的商品列表为null
                                    // On later pages an empty result only ends load-more; the
                                    // current grid and selection stay as they are.
                                    if (mSmartPage == 1) {  // 在第一个分页 且 请求的商品列表数据为空-》展示“空布局”
                                        pay.setBackgroundResource(R.drawable.bg66);
                                        pay.setText("暂不可获取");
                                        pay.setEnabled(false);//禁用按钮
                                        num.setText("可获取数：" + 0);
                                        name.setText("");  // 清空一下“商品名”
                                        logo.setImageResource(0); // 清空一下“商品图片”

                                        // An empty list makes the adapter show the empty view set
                                        // in initData.
                                        adpater.setNewData(new ArrayList<MyMallBean.DataDTO.ListDTO>());

                                    }
                                }
                            }
                        }

                        // Reached on every onNext, including when data is null, so the indicators
                        // stop in each of those cases.
                        mRefreshLayout.finishLoadMore();// 停止刷新或加载更多
                        mRefreshLayout.finishRefresh();
                    }
                });
    }


    // 设置"多种视图属性"的默认值（清空脏数据），重置为每次都是刚进入时的默认状态
    private void setSelectedPositionValue() { // 避免 Bean 内多种视图同一个实体属性，造成脏数据（数据污染），先清空再重新添加值
        // Guards calls made before the adapter exists or before it has data.
        if (adpater == null || adpater.getData() == null) {
            return;
        }
        List<MyMallBean.DataDTO.ListDTO> listDTOS = adpater.getData();
        for (int i = 0; i < listDTOS.size(); i++) {
            if (i == mSelectedPosition) {
                listDTOS.get(i).setSelectedImageResId(R.drawable.bg_72);
            } else {
                listDTOS.get(i).setSelectedImageResId(R.drawable.bg6);
            }
        }
    }

    /**
     * Load-more asks for the next page of the current category. mSmartPage is raised first, and
     * onError lowers it again.
     */
    private void initLoadMoreData() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartPage = mSmartPage + 1;
                getList(buyType);
            }
        });
    }

    /**
     * Pull-to-refresh goes back to page 1 of the current category. mSelectedPosition is kept, and
     * getList resets it only when it is out of range.
     */
    private void initRefreshData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartPage = 1;
                getList(buyType);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.pay, R.id.tv_all, R.id.tv_no, R.id.wide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.wide:
                // Opens WodezuangbanActivity without extras.
                ArmsUtils.startActivity(WodezuangbanActivity.class);
                break;
            // Each tab swaps the two background drawables, sets showType and reloads page 1 of
            // leftListId. mSelectedPosition is not reset here.
            case R.id.tv_all:
                tvAll.setBackgroundResource(R.drawable.bg7);
                tvNo.setBackgroundResource(R.drawable.bg8);
                showType = 0; // 是否拥有
                mSmartPage = 1;
                getList(leftListId);
                break;
            case R.id.tv_no:
                tvNo.setBackgroundResource(R.drawable.bg7);
                tvAll.setBackgroundResource(R.drawable.bg8);
                showType = 1; // 是否拥有
                mSmartPage = 1;
                getList(leftListId);
                break;
            case R.id.pay:
                // Dismisses a dialog left from an earlier tap so only one is showing.
                if (this.imageDialog != null) {
                    this.imageDialog.dismiss();
                }
                // The dialog gets the values stored by the last grid tap or getList response.
                // Before any non-empty page arrives, these fields are still null.
                imageDialog = new ImageDialog(this, dialogGifName, dialogGiftTitle, mDialogTitle, imgstr, R.style.Theme_Dialog_Scale, new ImageDialog.ButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.ok:
                                // Confirm sends type 1 to buyWares with the current rightListId.
                                pay(1); // 购买
                                imageDialog.dismiss();
                                break;
                            case R.id.cancel:
                                imageDialog.dismiss();
                                break;
                        }
                    }
                });
                imageDialog.setCancelable(false); // 设置点击屏幕Dialog不消失
                imageDialog.show();
                break;
        }
    }

    //购买
    private void pay(int type) {
        // Buys rightListId. On success it only shows the server's message and does not reload the
        // list.
        RxUtils.loading(commonModel.buyWares(rightListId, type), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast(e.getMessage());
                        // A non-empty error message, already toasted, is also passed to
                        // GoRechargeManager.goToRechargeActivity together with commonModel and
                        // this activity.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            GoRechargeManager.getInstance(LiaoTianshikapActivity.this).goToRechargeActivity(e.getMessage(),
                                    commonModel, LiaoTianshikapActivity.this);
                        }

                        // Only an ApiIOException carries a code. When that code equals the value
                        // checked here, needShowIdAuthDialog(false) is called.
                        ApiIOException ex = e instanceof ApiIOException ? (ApiIOException) e : null;
                        if (ex != null && "2001".equals(ex.code)) {
                            needShowIdAuthDialog(false);
                        }
                    }

                    @Override
                    public void onNext(BaseBean checkData) {
                        toast(checkData.getMessage());
                    }

                });
    }
}
