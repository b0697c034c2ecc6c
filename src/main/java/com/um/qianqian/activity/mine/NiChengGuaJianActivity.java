/*
 * Shows a shop screen where the user picks one of three categories from a vertical text list,
 * browses that category's items in a three-column grid with pull-to-refresh and paged loading, and
 * buys the highlighted item through a confirmation dialog. getList fetches one page from
 * commonModel.shopItemList, decrypts and parses it, and on the first page copies the item at
 * mSelectedPosition into rightListId, the name label and the dialog fields; later pages only
 * append. leftListId keeps the current category so the filter tabs, refresh and load-more all
 * reload it, while every caller sets mSmartPage and may set showType before calling getList. The
 * pay button opens an ImageDialog whose confirm button calls pay, which buys one unit of
 * rightListId.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

/**
 * 昵称挂件
 */
public class NiChengGuaJianActivity extends MyBaseArmActivity {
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
    /**
     * Filter flag passed to shopItemList: tv_all sets 0 and tv_no sets 1; it stays set until the
     * other tab is tapped.
     */
    int showType =0;
    /**
     * Category type (1 to 3) that the tabs, refresh and load-more reload; it starts at 1 to match
     * the first load in initData.
     */
    int leftListId =1;
    /**
     * Wares id of the selected item, sent to buyWares by pay; it is replaced by each first-page
     * load and each grid tap.
     */
    int rightListId =1;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.srl_header)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Grid adapter whose data is replaced on page 1 and appended on later pages.
     */
    MallQuickAdapter adpater;
    private static int pageSize = 10;
    /**
     * 1-based page number of the next request: reset to 1 before every first-page load, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int mSmartPage = 1;
    /**
     * Only read by initData for the first load; getList has a parameter of the same name that
     * hides this field inside it.
     */
    private int buyType = 1;
    /**
     * Index of the highlighted grid item. It is kept across reloads and reset to 0 when it is past
     * the end of a loaded first page.
     */
    private int mSelectedPosition = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black_font_color)
                .init();
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with CommonModule and injects this activity, which is how
        // commonModel gets its value.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ncgj;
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
            // Switching the filter starts again at page 1 of the current category, so items loaded
            // under the old filter are replaced rather than appended; the two tabs swap bg7 and
            // bg8.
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
                // Dismisses any open dialog before the reference is replaced, so at most one is on
                // screen.
                if(imageDialog!=null)
                    imageDialog.dismiss();
                // The dialog shows the fields last set by a first-page load or a grid tap; its ok
                // button buys one item of rightListId and then closes.
                imageDialog = new ImageDialog(this, dialogGifName,dialogGiftTitle, mDialogTitle, imgstr,R.style.Theme_Dialog_Scale, new ImageDialog.ButtonClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.cancel:
                                imageDialog.dismiss();
                                break;
                            case R.id.ok:
                                pay(1);
                                imageDialog.dismiss();
                                break;
                        }
                    }
                });
                // Not cancelable, so only the cancel and ok buttons close it.
                imageDialog.setCancelable(false);
                imageDialog.show();
                break;
        }
    }
    SelectableTextAdapter adpater1;
    @Inject
    CommonModel commonModel;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .reset()
                .init();
        DummyKeystrokeBottomMarginUtils.setDummyKeystrokeBottomMargin(this, pay);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        textList.setLayoutManager(manager);
        // A category tap resets to page 1, loads that type, and stores it in leftListId; the
        // request uses bean.getType() directly, so storing it after the call does not change the
        // request.
        adpater1 = new SelectableTextAdapter(getApplicationContext(), new SelectableTextAdapter.OnItemClickListener2() {
            @Override
            public void OnBpItemClickListener(Wode.DataBean bean, String s, boolean isSelect) {
                mSmartPage = 1;
                getList(bean.getType());
                leftListId = bean.getType();
            }
        });
        // Three fixed categories with types 1, 2 and 3; the type is passed to shopItemList and
        // also picks the pay button label.
        List<Wode.DataBean> list = new ArrayList<>();
        Wode.DataBean bean1 = new Wode.DataBean();
        bean1.setName("能量兑换");//1能量商城 2星愿商城 3 尊贵商城
        bean1.setType(1);
        list.add(bean1);
        Wode.DataBean bean2 = new Wode.DataBean();
        bean2.setName("星愿兑换");//1能量商城 2星愿商城 3 尊贵商城
        bean2.setType(2);
        list.add(bean2);
        Wode.DataBean bean3 = new Wode.DataBean();
        bean3.setName("贵族特权");//1能量商城 2星愿商城 3 尊贵商城
        bean3.setType(3);
        list.add(bean3);
        adpater1.setData(list);
        textList.setAdapter(adpater1);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        this.list.setLayoutManager(gridLayoutManager);

        adpater = new MallQuickAdapter();
        // A tap copies the item into the selection fields, loads its image into logo, re-marks
        // every item's background and redraws all rows. Here content takes the item's name.
        adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyMallBean.DataDTO.ListDTO item = (MyMallBean.DataDTO.ListDTO) adapter.getData().get(position);
                Glide.with(getApplicationContext()).load(item.getWaresImage()).into(logo);
                content = item.getWaresName();
                imgstr = item.getWaresImage();
                dialogGiftTitle = item.getWaresTitle();
                dialogGifName = item.getWaresName();
                name.setText(content);
                rightListId = item.getWaresId();
                mSelectedPosition = position;
                Log.d("====sgm", "onItemClick: 选择的position--->"+position);
                setSelectedPositionValue();
                adpater.notifyDataSetChanged();
            }
        });
        this.list.setAdapter(adpater);
        // Shown while the grid adapter has no items, for example after an empty first page.
        View emptyView = LayoutInflater.from(NiChengGuaJianActivity.this).inflate(R.layout.item_empty_view, null);
        TextView emptyViewTitle = emptyView.findViewById(R.id.tv_empty_view_title);
        emptyViewTitle.setText("这里什么都没有");
        adpater.setEmptyView(emptyView);
        // First load: type 1 from the buyType field, page 1, showType 0.
        getList(buyType);
        initRefreshData();
        initLoadMoreData();
    }

    private void initLoadMoreData() {
        // 上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On failure, getList's onError lowers mSmartPage again, so the next pull asks for
                // the same page.
                mSmartPage++;
                getList(leftListId);
            }
        });
    }
    private void initRefreshData() {
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and keeps the current category and filter.
                mSmartPage = 1;
                getList(leftListId);
            }
        });
    }

    /**
     * Set together with the pay label on each non-empty load and passed to the dialog as its
     * title.
     */
    private String mDialogTitle;

    /**
     * Writes a background to every loaded item: with mSelectedPosition 2 and five items, item 2
     * gets bg_72 and items 0, 1, 3 and 4 get bg6. If mSelectedPosition is not below the list size,
     * no item is highlighted. Callers redraw the grid themselves.
     */
    private void setSelectedPositionValue() {
        if (adpater != null && adpater.getData() != null) {
            List<MyMallBean.DataDTO.ListDTO> data = adpater.getData();
            for (int i=0;i<data.size();i++) {
                if (i == mSelectedPosition) {
                    data.get(i).setSelectedImageResId(R.drawable.bg_72);
                } else {
                    data.get(i).setSelectedImageResId(R.drawable.bg6);
                }
            }
        }
    }

    /**
     * The parameter is the category type; the filter, page and page size come from the fields
     * showType, mSmartPage and pageSize, and the first argument 7 is passed unchanged.
     * RxUtils.loading wraps the call together with this activity.
     */
    private void getList(int buyType) {
        RxUtils.loading(commonModel.shopItemList(7, buyType, showType, mSmartPage, pageSize), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Both indicators are ended because the request may have come from either
                        // a refresh or a load-more.
                        mRefreshLayout.finishLoadMore(); //加载失败
                        mRefreshLayout.finishRefresh(); //刷新失败
                        if (mSmartPage > 1) {
                            mSmartPage--;
                        }
                    }

                    @Override
                    public void onNext(BaseBean commBean) {
                        // With no data, the indicators stop and the list and labels stay as they
                        // were.
                        if (commBean.getData() == null) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        //对data解密
                        String data = AESHelper.decryptString(commBean.getData().toString());
                        // Wraps the decrypted payload in an object with code 1, so it can be
                        // parsed into MyMallBean's code and data shape.
                        data = "{\"code\":1,\"data\":" + data + "}";
                        MyMallBean bean = JsonUtil.parseJSON(data, MyMallBean.class);
                        if (bean.getCode() == 1) {
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                if (mSmartPage == 1) {
                                    // 选中位置超出本次列表时回到第一项
                                    if (mSelectedPosition >= bean.getData().getList().size()) {
                                        mSelectedPosition = 0;
                                    }
                                    // On page 1 the selection fields are read from this response's
                                    // list, indexed by mSelectedPosition.
                                    rightListId = bean.getData().getList().get(mSelectedPosition).getWaresId();
                                    name.setText(bean.getData().getList().get(mSelectedPosition).getWaresName());
                                    content = bean.getData().getList().get(mSelectedPosition).getWaresContent();
                                    imgstr = bean.getData().getList().get(mSelectedPosition).getWaresImage();
                                    dialogGiftTitle = bean.getData().getList().get(mSelectedPosition).getWaresTitle();
                                    dialogGifName = bean.getData().getList().get(mSelectedPosition).getWaresName();
                                }
                                // Page 1 replaces the items and later pages append them; for
                                // example, pages of 10 and then 4 items leave 14 in the adapter
                                // and in the count label.
                                if (mSmartPage == 1) {
                                    adpater.setNewData(bean.getData().getList());
                                } else {
                                    adpater.addData(bean.getData().getList());
                                }
                                // Counts all the items loaded so far.
                                num.setText("可获取数：" + adpater.getData().size());
                                // Re-marks the backgrounds after the data changes so that the
                                // highlight follows mSelectedPosition.
                                setSelectedPositionValue();
                                // The logo shows the selected item.
                                Glide.with(getApplicationContext()).load(imgstr).into(logo);
                                // Any non-empty page re-enables pay, undoing the disabled state
                                // set after an empty first page.
                                pay.setBackgroundResource(R.drawable.jb_btn);
                                pay.setEnabled(true);
                                // The label depends on the type passed in, not on the field: 1 and
                                // 2 each have a purchase label, and any other type, such as 3,
                                // gets the use label.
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
                                // An empty first page clears the name, logo and count and disables
                                // pay; rightListId and the dialog fields keep their earlier
                                // values. An empty later page changes nothing on screen.
                                if (mSmartPage == 1) {
                                    pay.setBackgroundResource(R.drawable.bg66);
                                    pay.setText("暂不可获取");
                                    pay.setEnabled(false);
                                    num.setText("可获取数：0");
                                    name.setText("");
                                    logo.setImageResource(0);
                                    adpater.setNewData(new ArrayList<>());
                                }
                            }
                        }
                        // Reached after every response with non-null data, whatever its code or
                        // list size, so the indicators always stop.
                        mRefreshLayout.finishLoadMore(); // 加载完成
                        mRefreshLayout.finishRefresh();//刷新完成
                    }
                });
    }
    /**
     * Selection strings set by a first-page load or a grid tap; the last three are passed to the
     * dialog.
     */
    String content,dialogGifName,imgstr,dialogGiftTitle;
    ImageDialog imageDialog;
    /**
     * Buys waresCount units of the wares in rightListId; on success the server's message is shown
     * as a toast.
     */
    private void pay(int waresCount) {
        RxUtils.loading(commonModel.buyWares(rightListId, waresCount), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error message is shown, and a non-empty message is also handed to
                        // GoRechargeManager together with commonModel and this activity.
                        toast(t.getMessage());
                        if (!TextUtils.isEmpty(t.getMessage())) {
                            GoRechargeManager.getInstance(NiChengGuaJianActivity.this).goToRechargeActivity(t.getMessage(),
                                    commonModel, NiChengGuaJianActivity.this);
                        }
                        // Only an ApiIOException carries a code, so other errors skip the identity
                        // check.
                        ApiIOException apiException = t instanceof ApiIOException ? (ApiIOException) t : null;
                        if (apiException != null && "2001".equals(apiException.code)) {//未实名认证
                            needShowIdAuthDialog(false);
                        }
                    }

                    @Override
                    public void onNext(BaseBean commBean) {
                        toast(commBean.getMessage());
                    }
                });
    }
}
