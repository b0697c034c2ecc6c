/*
 * Shows a shop screen: the user picks one of three categories on the left (types 1 to 3), browses
 * that category's items in a three-column paged grid, and buys the selected item. getList is the
 * single loader. The category tabs, the all/not-obtained toggles, pull-to-refresh and load-more
 * each set mSmartPage or showType and then call it. Its callback decrypts the response, fills the
 * adapter and copies the selected item into the preview fields. The pay button opens a
 * confirmation dialog whose OK calls pay with the id held in rightListId, while mSelectedPosition
 * is shared by the loader, the grid click handler and setSelectedPositionValue.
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
 * Gets its CommonModel from Dagger in setupActivityComponent and its views and click handler from
 * ButterKnife in onCreate.
 */
public class QiPaoActivity extends MyBaseArmActivity {
    /**
     * Filled by setupActivityComponent; getList and pay both send their requests through it.
     */
    @Inject
    CommonModel commonModel;
    /**
     * Grid adapter; its data list is what mSelectedPosition indexes into.
     */
    MallQuickAdapter adapter;
    SelectableTextAdapter textAdapter;
    ImageDialog imageDialog;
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
    @BindView(R.id.srl_header)
    SmartRefreshLayout mRefreshLayout;
    int showType = 0;//0全部  1未获取
    /**
     * Category type used by the all/not-obtained toggles; a tab click sets it to the same value as
     * buyType.
     */
    int leftListId = 1;
    /**
     * Wares id of the selected item, sent by pay; it stays 1 until a list load or a grid click
     * sets it.
     */
    int rightListId = 1;
    private String content;
    private String imgstr;
    private String dialogGiftTitle;
    private String dialogGifName;
    /**
     * Page number passed to shopItemList; page 1 replaces the grid, higher pages append to it.
     */
    private int mSmartPage = 1;
    private int buyType = 1;//类型  1能量购买 2星愿购买 3贵族特权
    private static int pageSize = 10;
    /**
     * Pay button text for the current category, reused as the dialog's action text.
     */
    private String mDialogTitle;
    @BindView(R.id.pay)
    TextView pay;
    private int mSelectedPosition = 0;//当前选择的位置

    /**
     * Requests page mSmartPage of goodsType items filtered by showType, 20 per page, then updates
     * the grid, counter, preview and pay button; every exit of both callbacks ends the refresh and
     * load-more animations.
     */
    private void getList(int goodsType){
        RxUtils.loading(commonModel.shopItemList(6,goodsType, showType, mSmartPage, 20), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Rolls back the page counter so the failed page is asked for again: if
                        // page 3 fails, mSmartPage drops to 2, and the next load-more requests
                        // page 3 again. Page 1 is never lowered.
                        if (mSmartPage > 1) {
                            mSmartPage--;
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        // A null payload leaves the grid unchanged and only stops the animations.
                        if (null == bean.getData()) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            return;
                        }
                        // The payload arrives as an encrypted string; after decryption it is
                        // wrapped in an envelope with code 1 so MyMallBean can parse it, so the
                        // code check below passes whenever parsing yields a bean.
                        String json = "{\"code\":1,\"data\":" + AESHelper.decryptString(bean.getData().toString()) + "}";
                        MyMallBean bean1 = JsonUtil.parseJSON(json, MyMallBean.class);
                        if (bean1.getCode() == 1) {
                            {
                                // Name, content, image and dialog texts are taken from the item at
                                // mSelectedPosition in the adapter data.
                                if (bean1.getData().getList()!=null&&bean1.getData().getList().size()>0) {
                                    // The first page replaces the data and later pages append to
                                    // it.
                                    if (mSmartPage == 1) {
                                        adapter.setNewData(bean1.getData().getList());
                                    } else {
                                        adapter.addData(bean1.getData().getList());
                                    }
                                    // Counts the items loaded so far, not a server total: after
                                    // pages of 20 and 7 items it reads 27.
                                    num.setText("可获取数：" + adapter.getData().size());
                                    // Keeps the selection inside the list, e.g. a selection of 5
                                    // falls back to 0 after a reload that returns 3 items.
                                    if (mSelectedPosition >= adapter.getData().size()) {
                                        mSelectedPosition = 0;
                                    }
                                    MyMallBean.DataDTO.ListDTO selected = adapter.getData().get(mSelectedPosition);
                                    rightListId = selected.getWaresId();
                                    name.setText(selected.getWaresName());
                                    content = selected.getWaresContent();
                                    imgstr = selected.getWaresImage();//获取图片
                                    dialogGiftTitle = selected.getWaresTitle();
                                    dialogGifName = selected.getWaresName();
                                    setSelectedPositionValue();
                                    Glide.with(getApplicationContext()).load(imgstr).into(logo);
                                    pay.setBackgroundResource(R.drawable.jb_btn);
                                    pay.setEnabled(true);
                                    // Button text and dialog text follow the category: 1 is energy
                                    // purchase, 2 is wish purchase, and any other value is use.
                                    if (goodsType == 1){
                                        //兑换能量
                                        pay.setText("能量购买");
                                        mDialogTitle = "能量购买";
                                    }else if (goodsType == 2){
                                        //兑换星愿
                                        pay.setText("星愿购买");
                                        mDialogTitle = "星愿购买";
                                    }else {
                                        //兑换特权
                                        pay.setText("使用");
                                        mDialogTitle = "使用";
                                    }
                                }else {
                                    // An empty page 1 clears the grid, preview and counter and
                                    // disables buying; an empty later page means there are no more
                                    // items and leaves the list as it is.
                                    if (mSmartPage == 1){
                                        pay.setBackgroundResource(R.drawable.bg66);
                                        pay.setText("暂不可获取");
                                        pay.setEnabled(false);
                                        num.setText("可获取数：0");
                                        name.setText("");
                                        logo.setImageResource(0);
                                        adapter.setNewData(new ArrayList<MyMallBean.DataDTO.ListDTO>());
                                    }
                                }

                            }
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Builds the three category tabs, the item grid and its empty view, starts the first load for
     * category 1 with showType 0, then attaches the refresh and load-more listeners.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().init();
        DummyKeystrokeBottomMarginUtils.setDummyKeystrokeBottomMargin(this, pay);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        textList.setLayoutManager(manager);
        textAdapter = new SelectableTextAdapter(getApplicationContext(), new SelectableTextAdapter.OnItemClickListener2() {
            @Override
            public void OnBpItemClickListener(Wode.DataBean dataBean1, String strChannelid, boolean bpOverClose) {
                // buyType and leftListId both take the tab's type, and the selection and page are
                // reset so the new category starts at its first item on page 1.
                buyType = dataBean1.getType();
                leftListId = dataBean1.getType();
                mSelectedPosition = 0;
                mRefreshLayout.autoRefresh();
                mSmartPage = 1;
                getList(buyType);
            }
        });
        // The category tabs are fixed in code as types 1, 2 and 3, in that order.
        List<Wode.DataBean> list1 = new ArrayList<Wode.DataBean>();
        Wode.DataBean dataBean = new Wode.DataBean();
        dataBean.setName("能量兑换");
        dataBean.setType(1);
        list1.add(dataBean);
        Wode.DataBean dataBean11 = new Wode.DataBean();
        dataBean11.setName("星愿兑换");
        dataBean11.setType(2);
        list1.add(dataBean11);
        Wode.DataBean dataBean2 = new Wode.DataBean();
        dataBean2.setName("贵族特权");
        dataBean2.setType(3);
        list1.add(dataBean2);
        textAdapter.setData(list1);
        textList.setAdapter(textAdapter);
        // The item grid shows three columns.
        GridLayoutManager manager1 = new GridLayoutManager(getApplicationContext(), 3);
        list.setLayoutManager(manager1);

        adapter = new MallQuickAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped item into the preview fields; in this handler content holds
                // the item's name.
                MyMallBean.DataDTO.ListDTO listDTO = (MyMallBean.DataDTO.ListDTO) adapter.getData().get(position);
                Glide.with(getApplicationContext()).load(listDTO.getWaresImage()).into(logo);
                content = listDTO.getWaresName();
                imgstr = listDTO.getWaresImage();//获取图片
                dialogGiftTitle = listDTO.getWaresTitle();
                dialogGifName = listDTO.getWaresName();
                name.setText(content);
                rightListId = listDTO.getWaresId();
                mSelectedPosition = position;//记录被点击的条目
                Log.d("====dev", "onItemClick: 选择的position--->" + position);

                // Marks the new selection in the data, then notifyDataSetChanged rebinds every
                // cell so the previous highlight is redrawn as well.
                setSelectedPositionValue();
                QiPaoActivity.this.adapter.notifyDataSetChanged();
            }
        });
        list.setAdapter(adapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty_view_title);
        textView.setText("这里什么都没有");
        adapter.setEmptyView(emptyView);

        getList(buyType);
        initRefreshData();
        initLoadMoreData();

    }

    /**
     * 初始化刷新数据
     */
    private void initRefreshData() {
        // Pull-to-refresh reloads page 1 of the current buyType with the current showType.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartPage = 1;
                getList(buyType);
            }
        });
    }

    /**
     * 初始化加载数据
     */
    private void initLoadMoreData() {
        // Load-more raises the page before requesting it; getList's onError undoes the step if the
        // request fails.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartPage++;
                getList(buyType);
            }
        });
    }


    /**
     * Single handler for all five bound buttons, dispatched on view id.
     */
    @OnClick({R.id.pay, R.id.tv_all, R.id.tv_no, R.id.img_back, R.id.wide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wide:
                //我的装扮  WodezuangbanActivity

                ArmsUtils.startActivity(WodezuangbanActivity.class);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.pay:
                //兑换
                if (null != imageDialog) {
                    imageDialog.dismiss();
                }
                // The dialog receives the selected item's name, title and image, plus
                // mDialogTitle.
                imageDialog = new ImageDialog(this, dialogGifName, dialogGiftTitle, mDialogTitle, imgstr, R.style.Theme_Dialog_Scale, new ImageDialog.ButtonClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.ok:
                                // Buys one unit of the item in rightListId, then closes the
                                // dialog.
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
            // Switches to showType 1 and reloads page 1 of the current category; the tv_all case
            // below mirrors it with showType 0 and the two backgrounds swapped.
            case R.id.tv_no:
                tvNo.setBackgroundResource(R.drawable.bg7);
                tvAll.setBackgroundResource(R.drawable.bg8);
                showType = 1;
                mSmartPage = 1;
                getList(leftListId);
                break;

            case R.id.tv_all:
                tvAll.setBackgroundResource(R.drawable.bg7);
                tvNo.setBackgroundResource(R.drawable.bg8);
                showType = 0;
                mSmartPage = 1;
                getList(leftListId);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a purchase of num units of rightListId; on success the server message is shown as a
     * toast.
     */
    private void pay(int num) {
        RxUtils.loading(commonModel.buyWares(rightListId, num), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        toast(t.getMessage());
                        // A non-empty error message is also passed to GoRechargeManager along with
                        // the model and this activity.
                        if (!TextUtils.isEmpty(t.getMessage())) {
                            GoRechargeManager.getInstance(QiPaoActivity.this).goToRechargeActivity(t.getMessage(), commonModel, QiPaoActivity.this);
                        }
                        ApiIOException e = t instanceof ApiIOException ? (ApiIOException) t : null;
                        // An ApiIOException whose code is "2001" also calls
                        // needShowIdAuthDialog(false).
                        if (e != null && e.code.equals("2001")) {
                            needShowIdAuthDialog(false);
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        toast(bean.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the navigation bar color, then binds the @BindView fields and the @OnClick handler
        // to this activity's views.
        ImmersionBar.with(this).navigationBarColor(R.color.black_font_color).init();
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the common component from the app component and a new CommonModule, then injects
        // commonModel.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout inflated for this screen.
        return R.layout.activity_qipao;
    }

    /**
     * Writes a background resource into every loaded item: bg_72 for the item at mSelectedPosition
     * and bg6 for the rest. With 4 items and position 2, for example, item 2 gets bg_72 and items
     * 0, 1 and 3 get bg6. It changes only the data, so cells show the change once the adapter
     * rebinds them.
     */
    private void setSelectedPositionValue(){
        if (adapter != null && adapter.getData() != null){
            List<MyMallBean.DataDTO.ListDTO> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (i == mSelectedPosition){
                    data.get(i).setSelectedImageResId(R.drawable.bg_72);
                }else {
                    data.get(i).setSelectedImageResId(R.drawable.bg6);
                }
            }
        }
    }


}
