/*
 * Shows a list of either visitors or footprints, one page at a time, chosen by the "page_name"
 * extra, and controls whether tapping a row opens that visitor's home page based on whether a
 * visitor card is in use. Each onResume fires two independent requests: getCardList sets
 * isHaveCard and waresImage, while getUsingWares settles isUserCard and only then reloads page 1
 * through getFootprintList. Load-more asks for the next page when the last response held at least
 * 10 rows. Row taps read the two flags: with a card in use they open the home page, otherwise a
 * dialog leads to the package page or the card purchase page. A UseVisitor event sets isUserCard
 * and reloads page 1.
 */
package com.um.qianqian.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.activity.my.MyPackageActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.VisitorAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MyDaoJuBean;
import com.um.qianqian.bean.StateEvent;
import com.um.qianqian.bean.UsingWaresBean;
import com.um.qianqian.bean.UsingWaresItem;
import com.um.qianqian.bean.VisitorBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.VisitorPropsDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 访客&足迹
 */
public class MyVisitorActivity extends MyBaseArmActivity {

    /**
     * Assigned by MyVisitorActivity_ViewBinding when ButterKnife.bind runs in onCreate; they are
     * package-visible because that class writes them directly.
     */
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_desc) TextView txtDesc;
    @BindView(R.id.smart_refresh) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_visitor_list) RecyclerView mRvVisitorList;
    @BindView(R.id.visitor_no_data) View mNoData;

    /**
     * Filled by setupActivityComponent through DaggerCommonComponent; every request in this class
     * goes through it, so it has to be injected before onResume starts one.
     */
    @Inject
    CommonModel commonModel;

    /**
     * Read from the "type" extra and only handed on to VisitorAdapter.
     */
    private String pageType;
    /**
     * Read from the "page_name" extra; it picks the title in initData and the list type in
     * getFootprintList, and is also handed to the adapter.
     */
    private String pageName;

    VisitorAdapter myVisitorAdapter;

    /**
     * Holds only the rows of the most recent non-empty response, not the whole list; onLoadMore
     * uses its size to judge whether another page may exist. It stays null until the first page
     * with rows arrives.
     */
    private List<VisitorBean.DataDTO> mVisitorList = null;
    /**
     * 1-based page number; reset to 1 before each full reload and stepped back when a load fails.
     */
    private int page = 1;

    /**
     * Image of the first item in the card list, shown in both card dialogs; stays null if that
     * list never loads.
     */
    private String waresImage;

    /**
     * True when the wares-in-use response holds an item whose expiry is still ahead, or after a
     * UseVisitor event; handed to the adapter with each page and checked on row taps.
     */
    private boolean isUserCard = false;
    /**
     * Set by getCardList; because that request runs alongside getUsingWares, a tap before it
     * returns sees the value from the previous resume, false at first.
     */
    private boolean isHaveCard = false;// 是否拥有访客卡

    @Override
    protected void onResume() {
        // Both requests run on every resume, so coming back from the package or purchase page
        // refreshes the card state and the list.
        super.onResume();
        getCardList();
        getUsingWares();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_visitor;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras pageName stays null, which keeps the layout's own title text and selects
        // list type 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getString("type");
            pageName = bundle.getString("page_name");
            // pageName为"FK"是访客   其它是足迹
            if (pageName.equals("FK")) {
                txtTitle.setText("访客");
                txtDesc.setVisibility(View.VISIBLE);
            } else {
                txtTitle.setText("足迹");
                txtDesc.setVisibility(View.GONE);
            }
        }

        // A GridLayoutManager with one span lays rows out like a plain vertical list; it fits the
        // LinearLayoutManager variable because it subclasses it.
        LinearLayoutManager mManager = new GridLayoutManager(getApplicationContext(), 1);
        mManager.setSmoothScrollbarEnabled(false);
        mManager.setOrientation(RecyclerView.VERTICAL);
        mRvVisitorList.setLayoutManager(mManager);
        // The adapter starts empty and receives isUserCard as false here; later values reach it
        // through setVisitors and addVisitors.
        myVisitorAdapter = new VisitorAdapter(this, new ArrayList<VisitorBean.DataDTO>(), pageName, pageType, isUserCard);
        mRvVisitorList.setAdapter(myVisitorAdapter);

        //绑定下拉刷新和上拉加载
        mSmartRefreshLayout.setEnableRefresh(false); //关闭下拉刷新
        // With pull-down refresh off, reloads come only from onResume and the UseVisitor event;
        // pull-up paging stays on.
        mSmartRefreshLayout.setEnableLoadMore(true); //能否加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 brought 10 rows, so a pull asks for page 2; if page 2 brings 4
                // rows, the next pull only stops the spinner. A last page of exactly 10 leads to
                // one more request that comes back empty.
                if (mVisitorList != null && mVisitorList.size() >= 10) {//当前页大于等于10，标记下一页
                    page = page + 1;
                    getFootprintList(page);
                } else {//结束加载更多事件
                    // Ends the load-more spinner without a request so it does not keep spinning.
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }
        });

        myVisitorAdapter.setOnVisitorItemClickListener(new VisitorAdapter.OnVisitorItemClickListener() {
            @Override
            public void onItemClick(int position, VisitorBean.DataDTO visitor) throws JSONException {
                // isUserCard 已经使用访客卡
                if (isUserCard) {
                    // Card in use: open the visitor's profile, keyed by their uid.
                    Intent intent = new Intent(MyVisitorActivity.this, PersonalHomepageActivity.class);
                    intent.putExtra("from_uid", visitor.getUid());
                    ArmsUtils.startActivity(intent);
                } else {
                    // 没使用访客卡，看是否有访客卡
                    if (isHaveCard) {
                        // Card owned but not in use: the dialog in mode 1 asks about spending it,
                        // and button type 2 opens the package page with type 1; this screen does
                        // not spend the card itself.
                        VisitorPropsDialog tipDialog = new VisitorPropsDialog(MyVisitorActivity.this, R.style.MyDialog).build();
                        tipDialog.bind("是否消耗 访客道具卡", "", waresImage, 1);
                        tipDialog.setCallback(new VisitorPropsDialog.ButtonClickListener() {
                            @Override
                            public void onBtnClick(int type) {
                                if (type == 2) {
                                    Intent intent = new Intent(MyVisitorActivity.this, MyPackageActivity.class);//跳转包裹页面
                                    intent.putExtra("type", 1);
                                    ArmsUtils.startActivity(intent);
                                }

                            }
                        });
                        tipDialog.show();
                        // The dialog window exists once show() has run, so the transparent
                        // background is set after it.
                        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } else {
                        // No card at all: mode 2 asks about buying one, and button type 2 opens
                        // DaojuKaActivity.
                        VisitorPropsDialog tipDialog = new VisitorPropsDialog(MyVisitorActivity.this, R.style.MyDialog).build();
                        tipDialog.bind("是否购买 访客道具卡", "", waresImage, 2);
                        tipDialog.setCallback(new VisitorPropsDialog.ButtonClickListener() {
                            @Override
                            public void onBtnClick(int type) {
                                if (type == 2) {
                                    ArmsUtils.startActivity(DaojuKaActivity.class);
                                }

                            }
                        });
                        tipDialog.show();
                        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }

            }
        });
    }

    /**
     * Runs on the main thread; setting the flag before reloading page 1 means setVisitors hands
     * the new value to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(StateEvent msg) {
        if (msg == StateEvent.UseVisitor) {
            isUserCard = true;
            page = 1;
            getFootprintList(page);
        }
    }

    /**
     * 获取访客列表
     */
    private void getFootprintList(int page) {
        // Example: pageName "FK" requests listType 2; null or "ZJ" requests 1.
        int listType = 2;
        //pageName为空或"ZJ"  取 足迹
        if (pageName == null || pageName.equals("ZJ")) {
            listType = 1;
        }
        RxUtils.loading(commonModel.footprint_list(LoginSession.getToken2(), page, listType), MyVisitorActivity.this)
                .subscribe(new ErrorHandleSubscriber<VisitorBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Stops the spinner in its failed state.
                        mSmartRefreshLayout.finishLoadMore(false);
                        // The parameter page shadows the field, so the field is written through
                        // MyVisitorActivity.this. Example: page 3 fails, the field goes back to 2,
                        // and the next pull asks for page 3 again; page 1 is never lowered.
                        if (page > 1) {
                            MyVisitorActivity.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onNext(VisitorBean bean) {
                        // A code other than 1 shows the no-data view whatever rows are already
                        // loaded.
                        if (bean.getCode() == 1) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                mVisitorList = bean.getData();
                                // Page 1 replaces the adapter's rows, later pages append to them.
                                if (page == 1) {
                                    myVisitorAdapter.setVisitors(mVisitorList, isUserCard);
                                } else {
                                    myVisitorAdapter.addVisitors(mVisitorList, isUserCard);
                                }
                                mNoData.setVisibility(View.GONE);
                                mRvVisitorList.setVisibility(View.VISIBLE);
                            } else {
                                // An empty page shows the no-data view only when no earlier
                                // response had rows; after paging past the end the loaded rows
                                // stay visible.
                                if (mVisitorList == null || mVisitorList.size() <= 0) {
                                    mNoData.setVisibility(View.VISIBLE);
                                    mRvVisitorList.setVisibility(View.GONE);
                                } else {
                                    mNoData.setVisibility(View.GONE);
                                    mRvVisitorList.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            mNoData.setVisibility(View.VISIBLE);
                            mRvVisitorList.setVisibility(View.GONE);
                        }
                        // Reached for every response code, so the spinner stops whenever onNext
                        // runs.
                        mSmartRefreshLayout.finishLoadMore(true);
                    }
                });
    }

    /**
     * 获取访客卡列表
     */
    private void getCardList() {
        // The result only feeds isHaveCard and waresImage; a failed request clears isHaveCard.
        RxUtils.loading(commonModel.cardList(1, 20, 1), MyVisitorActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isHaveCard = false;
                    }

                    @Override
                    public void onNext(BaseBean expressBean) {
                        // A null payload returns early and leaves isHaveCard and waresImage as
                        // they were.
                        if (expressBean.getData() == null) {
                            return;
                        }
                        // The payload arrives as an encrypted string; it is decrypted and wrapped
                        // with code 1 so JsonUtil can parse it as MyDaoJuBean, leaving the list
                        // checks as the real test below.
                        String strJson = "{\"code\":1,\"data\":" + AESHelper.decryptString(expressBean.getData().toString()) + "}";
                        MyDaoJuBean myDaoJuBean = JsonUtil.parseJSON(strJson, MyDaoJuBean.class);
                        if (myDaoJuBean.getCode() == 1 && myDaoJuBean.getData().getDataList() != null && myDaoJuBean.getData().getDataList().size() > 0) {
                            isHaveCard = false;
                            for (int i = 0; i < myDaoJuBean.getData().getDataList().size(); i++) {
                                // A match sets the flag. A non-empty list without a match leaves
                                // the flag false.
                                if (myDaoJuBean.getData().getDataList().get(i).getWaresName().equals("访客卡")) {
                                    isHaveCard = true;
                                }
                            }
                            // Taken from index 0 whichever item matched, so the dialog image is
                            // that of the first listed ware.
                            waresImage = myDaoJuBean.getData().getDataList().get(0).getWaresImage();
                        } else {
                            isHaveCard = false;
                        }
                    }
                });
    }

    private void getUsingWares() {
        // Asks for the wares in use by the logged-in user; both outcomes end by reloading page 1,
        // so this is the usual path that fills the list.
        RxUtils.loading(commonModel.getUsingWares(LoginSession.getLoginData().getUserId(), 1), MyVisitorActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A failure still loads the list, with the card treated as not in use.
                        super.onError(t);
                        isUserCard = false;
                        page = 1;
                        getFootprintList(page);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getData() == null) {
                            // A null payload still loads the list, with the card treated as not
                            // in use.
                            isUserCard = false;
                            page = 1;
                            getFootprintList(page);
                            return;
                        }
                        // Same decrypt-and-wrap step as in getCardList, parsed as UsingWaresBean.
                        String strJson = "{\"code\":1,\"data\":" + AESHelper.decryptString(bean.getData().toString()) + "}";
                        UsingWaresBean usingWaresBean = JsonUtil.parseJSON(strJson, UsingWaresBean.class);
                        // Reset before the scan so an empty list or a code other than 1 leaves it
                        // false.
                        isUserCard = false;
                        // Expiry is compared with the current time in epoch milliseconds: an item
                        // expiring 1 ms from now counts, one expiring exactly now does not, and
                        // the first match ends the loop.
                        long times = System.currentTimeMillis();
                        // 有未过期的道具即视为正在使用访客卡
                        if ((usingWaresBean.getCode() == 1) && !usingWaresBean.getData().isEmpty()) {
                            for (UsingWaresItem info : usingWaresBean.getData()) {
                                if (info.getExpireTime() > times) {
                                    isUserCard = true;
                                    break;
                                }
                            }
                        }
                        // The list is requested only after isUserCard is settled, so the adapter
                        // gets the right flag. It restarts from page 1.
                        page = 1;
                        getFootprintList(page);
                    }
                });
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        // The only view bound to this handler is img_back, which closes the screen.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a white navigation bar through ImmersionBar.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .init();
        // Wires the view fields and the back-button listener through
        // MyVisitorActivity_ViewBinding; the fields stay null until this runs.
        ButterKnife.bind(this);
    }

}
