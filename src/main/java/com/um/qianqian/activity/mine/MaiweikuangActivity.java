/*
 * Shows a three-column grid of shop wares loaded page by page from commonModel.shopItemList. The
 * grid is filtered by a category picked in a vertical side list (types 1, 2, 3) and by a two-tab
 * toggle held in showType. Every load path calls getList after setting mSmartPage: the first load,
 * pull-to-refresh, load-more, category taps and tab taps. getList decrypts the response, fills the
 * adapter and, on page 1, copies the item at mSelectedPosition into the detail views and dialog
 * fields. A grid tap overwrites the same fields, and the pay button opens a confirm dialog built
 * from them whose OK buys rightListId.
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

public class MaiweikuangActivity extends MyBaseArmActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.wide)
    TextView wide;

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
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pay)
    TextView pay;

    MallQuickAdapter adpater;

    SelectableTextAdapter adpater1;

    @Inject
    CommonModel commonModel;
    /**
     * Third argument of shopItemList: 0 after the tv_all tab, 1 after the tv_no tab; the tab taps
     * reload with it.
     */
    int showType = 0;

    /**
     * Category type from the side list (1 to 3); the tab taps reload with this value.
     */
    int leftListId = 1;
    /**
     * Wares id of the selected grid item and the id that pay sends to buyWares; it stays 1 until a
     * response or tap sets it.
     */
    int rightListId = 1;

    SvgImageDialog imageDialog;
    private String imgstr;
    private String dialogGifName;
    private String dialogGiftTitle;
    /**
     * 分页信息
     */
    private int mSmartPage = 1;
    /**
     * Items requested per page; each load-more asks for the next block of this size.
     */
    private static int pageSize = 10;

    @BindView(R.id.srl_header)
    SmartRefreshLayout mRefreshLayout; //刷新布局

    /**
     * Category type used by the first load, refresh and load-more; side-list taps set it to the
     * same value as leftListId.
     */
    private int buyType = 1;
    private String mDialogTitle;// 弹窗标题

    /**
     * Index into the adapter's whole list, across all loaded pages, of the highlighted item; a
     * category change resets it to 0.
     */
    private int mSelectedPosition = 0; // 选中的item索引默认 0  首个 区分哪个item
    /**
     * Requests page mSmartPage of category type with the current showType behind a loading
     * wrapper. Page 1 replaces the grid and refreshes the detail area; any higher page is
     * appended. Each callback path shown ends both the refresh and load-more animations.
     */
    private void getList(int type) {
        RxUtils.loading(commonModel.shopItemList(3, type,showType, mSmartPage, pageSize), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Undoes the increment made by load-more so the next load-more asks for the same
                // page again; page 1 is left as is.
                if (mSmartPage > 1) {
                    mSmartPage--;
                }
                mRefreshLayout.finishLoadMore();

                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onNext(BaseBean bean) {
                // A response without data only stops the animations and changes nothing on screen.
                if (bean.getData() == null) {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    return;
                }

                // The payload is an encrypted string. It is decrypted and wrapped in a code-1
                // envelope so JsonUtil can parse it as a MyMallBean.
                String decrypt = AESHelper.decryptString(bean.getData().toString());
                MyMallBean types = JsonUtil.parseJSON("{\"code\":1,\"data\":" + decrypt + "}", MyMallBean.class);
                if(types.getCode() == 1) {
                    // On page 1, details are read at mSelectedPosition from this response's own
                    // page, before it is merged into the adapter.
                    if (types.getData().getList() != null && types.getData().getList().size() > 0) {
                        if (mSmartPage == 1) {
                        // A remembered index past the end of this page falls back to 0 so get()
                        // stays in range. For example, an index of 5 with only 3 items returned
                        // selects item 0.
                        if (mSelectedPosition >= types.getData().getList().size()) {
                            mSelectedPosition = 0;
                        }
                        // These fields feed the pay request and the confirm dialog; they are only
                        // taken from page 1, so a load-more keeps the current selection.
                        rightListId = types.getData().getList().get(mSelectedPosition).getWaresId();
                        name.setText(types.getData().getList().get(mSelectedPosition).getWaresName());
                        num.setText("可获取数：" + types.getData().getTotalCount());
                        content = types.getData().getList().get(mSelectedPosition).getWaresContent();
                        imgstr = types.getData().getList().get(mSelectedPosition).getWaresImage();
                        dialogGiftTitle = types.getData().getList().get(mSelectedPosition).getWaresTitle();
                        dialogGifName = types.getData().getList().get(mSelectedPosition).getWaresName();
                        }
                        // setNewData drops earlier pages on page 1; addData keeps them, so
                        // positions from grid taps stay valid across pages.
                        if(mSmartPage == 1) {
                            adpater.setNewData(types.getData().getList());
                        }else{
                            adpater.addData(types.getData().getList());
                        }

                        // Runs after the merge so items from every loaded page get either the
                        // highlight or the default background.
                        setSelectedPositionValue();
                        // The animation shows the selected item.
                        SvgaUtils.initAnimator(MaiweikuangActivity.this,logo,imgstr);
                        // A non-empty list turns the button back on after an earlier empty page
                        // disabled it.
                        pay.setBackgroundResource(R.drawable.jb_btn);
                        pay.setEnabled(true);
                        // The button label and dialog title depend on the category: type 1 and
                        // type 2 each get their own purchase label, and any other type, such as 3,
                        // gets the use label. mDialogTitle is read when the confirm dialog is
                        // built.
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
                    }else{
                       // Only an empty first page disables the button and clears the detail area
                       // and grid. An empty later page leaves the grid untouched, so load-more
                       // past the end just stops adding.
                       if(mSmartPage == 1) {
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
                mRefreshLayout.finishLoadMore();

                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 刷新操作
     */
    private void initRefreshData() {
        // Pull-to-refresh restarts at page 1 of the current buyType.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 调用刷新方法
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
                // The page is advanced before the request; onError in getList steps it back if the
                // request fails.
                mSmartPage++;
                getList(buyType);
            }
        });

    }
    /**
     * Buys the ware in rightListId, with newType as the second argument of buyWares; on success
     * only the server message is toasted.
     */
    private void pay(int newType) {
        RxUtils.loading(commonModel.buyWares(rightListId, newType), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The error message is always toasted. When it is non-empty, it is also handed,
                // together with commonModel, to GoRechargeManager.
                toast(t.getMessage());
                if (!TextUtils.isEmpty(t.getMessage())) {
                    GoRechargeManager.getInstance(MaiweikuangActivity.this).goToRechargeActivity(t.getMessage(), commonModel, MaiweikuangActivity.this);
                }

                if (t instanceof ApiIOException) {
                    ApiIOException apiIOException = (ApiIOException) t;
                    // 2001 去实名认证
                    if (apiIOException.code.equals("2001")) {
                        needShowIdAuthDialog(false);
                    }

                }
            }

            @Override
            public void onNext(BaseBean bean) {
                toast(bean.getMessage());

            }
        });
    }

    private String content;
    /**
     * Handles the five views bound by the click annotation: back, wide, the two tabs and pay.
     */
    @OnClick({R.id.img_back, R.id.wide, R.id.tv_all, R.id.tv_no, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.wide:
                ArmsUtils.startActivity(WodezuangbanActivity.class);
                break;
            case R.id.tv_all:
                // The tabs swap the bg7 and bg8 backgrounds to mark the active one, then reload
                // page 1 of leftListId with the new showType.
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

                // Dismisses the dialog from an earlier tap before replacing it, so imageDialog
                // holds at most one open dialog.
                if (imageDialog != null) {
                    imageDialog.dismiss();
                }
                // The dialog takes the name, title and image of the last loaded or tapped item at
                // the moment pay is tapped.
                imageDialog = new SvgImageDialog(this, dialogGifName,dialogGiftTitle, mDialogTitle,imgstr, R.style.Theme_Dialog_Scale, new SvgImageDialog.ClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.ok:
                                // OK starts the purchase and closes at once; the result arrives
                                // later as a toast.
                                pay(1);
                                imageDialog.dismiss();
                                break;
                            case R.id.cancel:
                                imageDialog.dismiss();
                                break;
                        }
                    }
                });
                // With cancel turned off, the back key and outside touches do not close the
                // dialog; only its ok and cancel buttons do.
                imageDialog.setCancelable(false);
                imageDialog.show();
                break;
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills commonModel, which getList and pay need before any load starts.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_maiweik;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black_font_color)
                .init();

        // Connects the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //先重置状态栏
        ImmersionBar.with(this)
                .reset()
                .init();
        DummyKeystrokeBottomMarginUtils.setDummyKeystrokeBottomMargin(this, pay);
        // Builds the fixed side list of three categories. Their type values 1, 2 and 3 become
        // buyType and leftListId and pick the button label in getList.
        List<Wode.DataBean> data4 = new ArrayList<>();
        Wode.DataBean dataBean4 = new Wode.DataBean();
        dataBean4.setName("能量兑换");
        dataBean4.setType(1);
        data4.add(dataBean4);


        Wode.DataBean dataBean5 = new Wode.DataBean();
        dataBean5.setName("星愿兑换");
        dataBean5.setType(2);
        data4.add(dataBean5);

        Wode.DataBean dataBean3 = new Wode.DataBean();
        dataBean3.setName("贵族特权");
        dataBean3.setType(3);
        data4.add(dataBean3);

        LinearLayoutManager layoutm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        textList.setLayoutManager(layoutm);
        adpater1 = new SelectableTextAdapter(getApplicationContext(), new SelectableTextAdapter.OnItemClickListener2() {
            @Override
            public void OnBpItemClickListener(Wode.DataBean model, String name, boolean isOpen) {
              // A side-list tap switches the category for every later load, resets the selection
              // to the first item and restarts at page 1.
              buyType = model.getType();
                leftListId = model.getType();
                mSelectedPosition = 0; // 选中的item索引默认 0  首个
                mRefreshLayout.autoRefresh();  // 下拉刷新
                mSmartPage = 1;
                getList(buyType);

            }
        });

        adpater1.setData(data4);

        textList.setAdapter(adpater1);

        // Loads the logged-in user's avatar as a circle; the no_tou image is shown while it loads
        // and if it fails.
        GlideArms.with(this).load(LoginSession.getLoginData().getHeadimgurl()).placeholder(com.um.qianqian.R.mipmap.no_tou).error(com.um.qianqian.R.mipmap.no_tou).circleCrop().into(ivHead);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        list.setLayoutManager(layoutManager);

        adpater =  new MallQuickAdapter();
        adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped item into the detail view and the dialog fields, so the next
                // pay tap buys this item. position indexes the full adapter list, which spans
                // every loaded page.
                MyMallBean.DataDTO.ListDTO dataBean = (MyMallBean.DataDTO.ListDTO) adapter.getData().get(position);
                SvgaUtils.initAnimator(MaiweikuangActivity.this,logo,dataBean.getWaresImage());
                content = dataBean.getWaresName();
                imgstr = dataBean.getWaresImage();
                dialogGiftTitle = dataBean.getWaresTitle();
                dialogGifName = dataBean.getWaresName();
                name.setText(content);
                rightListId = dataBean.getWaresId();
                mSelectedPosition = position;
                // 添加日志
                Log.d("====sgm", "onItemClick: 选择的position--->"+position);
                setSelectedPositionValue();
                // setSelectedPositionValue only changes the model objects; this redraw makes the
                // new highlight visible.
                adpater.notifyDataSetChanged();   // 当前适配器

            }
        });

        list.setAdapter(adpater);
        // Shown by the adapter in place of the grid when its list is empty, for example after an
        // empty first page.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);


        TextView tvEmptyView = emptyView.findViewById(R.id.tv_empty_view_title);
        tvEmptyView.setText("这里什么都没有");

        adpater.setEmptyView(emptyView);

        // First load: category 1, page 1. The refresh and load-more listeners are attached right
        // after.
        getList(buyType);
        initRefreshData();  //下拉刷新
        initLoadMoreData(); //加载更多

    }

    /**
     *  选中的value 设置
     */
    private void setSelectedPositionValue(){

        // Gives exactly one index the bg_72 highlight and every other item bg6. For example, with
        // 7 items and mSelectedPosition 2, item 2 is highlighted and items 0, 1 and 3 to 6 are
        // reset. An index past the end leaves no item highlighted. Only the model is changed here.
        if(adpater != null && adpater.getData() != null) {

            List<MyMallBean.DataDTO.ListDTO> currentData = adpater.getData();

                for (int m = 0; m < currentData.size(); m++) {
                    if (m == mSelectedPosition) { //选中的索引值  设置选中的图片
                        currentData.get(m).setSelectedImageResId(R.drawable.bg_72);
                    } else {                     //没有选中的 图片回归默认
                        currentData.get(m).setSelectedImageResId(R.drawable.bg6);
                    }
                }
        }

    }
}
