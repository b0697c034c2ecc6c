/*
 * Shows the logged-in user's gift collection as a four-column grid that grows one page at a time.
 * initData reads the "type" extra to pick the title and decide whether the collected-count row
 * shows. It then installs the adapter, the load-more and item-click listeners, and requests page
 * 1. getGiftWallList fetches a page, decrypts and parses it, fills the header from the login
 * session, and either replaces or appends the adapter's list. The load-more listener and the
 * response callbacks share the page field and mGiftWallList, so whether another page is asked for
 * depends on the last page received.
 */
package com.um.qianqian.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GiftWallAdapter2;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.gift.IllustratedHandBookBean;
import com.um.qianqian.bean.gift.PageEntity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.GiftWallDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

/**
 * 礼物图鉴
 */
public class GiftPicActivity extends MyBaseArmActivity {

    /**
     * Set by the Dagger component built in setupActivityComponent; getGiftWallList dereferences
     * it, so injection must happen before the first request.
     */
    @Inject
    CommonModel commonModel;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.ci_head)
    ImageView mCiHead;
    @BindView(R.id.txt_nick)
    TextView mTxtNick;
    @BindView(R.id.txt_collected_num)
    TextView mTxtCollectedNum;
    @BindView(R.id.txt_collected_total)
    TextView mTxtCollectedTotal;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_gift_wall_list)
    RecyclerView mRvGiftWallList;
    @BindView(R.id.lyt_collected)
    LinearLayout mLytCollected;
    /**
     * Given pageType at construction so item rendering can differ between the "MY" view and the
     * wall view.
     */
    GiftWallAdapter2 mGiftPicAdapter;
    /**
     * Never null after initData: a missing "type" extra becomes the empty string, which selects
     * the wall layout.
     */
    private String pageType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gift_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        ButterKnife.bind(this);
    }

    /**
     * Holds only the most recently received page, not the accumulated list; it stays null until
     * the first successful response, which makes load-more finish without requesting.
     */
    private List<IllustratedHandBookBean.DataBean.GiftVoListBean> mGiftWallList = null;
    /**
     * Current 1-based page number, advanced by the load-more listener before each request and
     * stepped back in onError when a later page fails.
     */
    private int page = 1;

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
        ImmersionBar.with(this).reset().init();
        if (getIntent().getStringExtra("type") != null) {
            pageType = getIntent().getStringExtra("type");
        } else {
            pageType = "";
        }
        // "MY" shows the handbook title and the collected counters; any other value, including the
        // empty string, shows the wall title and hides the counters.
        if (pageType.equals("MY")) {
            txtTitle.setText("礼物图鉴");
            mLytCollected.setVisibility(View.VISIBLE);
        } else {
            txtTitle.setText("礼物墙");
            mLytCollected.setVisibility(View.GONE);
        }
        // Four items per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        layoutManager.setSmoothScrollbarEnabled(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvGiftWallList.setLayoutManager(layoutManager);
        mGiftPicAdapter = new GiftWallAdapter2(this,  new ArrayList<IllustratedHandBookBean.DataBean.GiftVoListBean>(), pageType);
        mRvGiftWallList.setAdapter(mGiftPicAdapter);
        // Pull-to-refresh is off, so the only way to request further pages is load-more at the
        // bottom.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A last page shorter than 8 entries is treated as the end of the data; for
                // example, after a page of 5 gifts, load-more finishes without asking for page 2.
                if (mGiftWallList == null || mGiftWallList.size() < 8) {
                    mSmartRefreshLayout.finishLoadMore(true);
                } else {
                    // The field is advanced before the request so the next load-more continues
                    // from here; onError undoes this if the request fails.
                    ++page;
                    getGiftWallList(page);
                }
            }
        });
        mGiftPicAdapter.setOnItemClickListener(new GiftWallAdapter2.GiftClickListener() {
            @Override
            public void onItemClick(int pos, IllustratedHandBookBean.DataBean.GiftVoListBean data) throws JSONException {
                // Only gifts with a creation time open the detail dialog; a tap on an item without
                // one does nothing.
                if (data.getCreateTime() != null) {
                    GiftWallDialog rewardSettingDialog = new GiftWallDialog(GiftPicActivity.this, R.style.MyDialog).build();
                    // Passes the gift name, an empty second field, the creation time formatted by
                    // TimeUtil, and the gift image.
                    rewardSettingDialog.setGiftInfo(data.getGiftName(), "", "" + TimeUtil.dataOne2(data.getCreateTime()),
                            data.getGiftImage());
                    rewardSettingDialog.show();
                    //去除背景
                    rewardSettingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
            }
        });
        // The first load always asks for page 1, so onNext replaces rather than appends.
        getGiftWallList(page);

    }


    /**
     * Back button closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }

    /**
     * The parameter shadows the field, and the callbacks capture the parameter, so onNext and
     * onError act on the page that was requested.
     */
    private void getGiftWallList(int page) {
        pageType.equals("MY");
        // Builds the request from 20, the page number and the logged-in user's id; RxUtils.loading
        // wraps the call with this activity before subscribing.
        RxUtils.loading(commonModel.illustratedHandbook(new PageEntity(20, page, LoginSession.getLoginData().getUserId())), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mSmartRefreshLayout.finishLoadMore(false);
                        // Rolls the field back so a retry requests the same page again; for
                        // example, if page 3 fails, the field returns to 2 and the next load-more
                        // asks for 3. Page 1 is never decremented.
                        if (page > 1) {
                            GiftPicActivity.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onNext(BaseBean in) {
                        // A response without data ends the load-more indicator as a success and
                        // leaves the list unchanged.
                        if (in.getData() == null) {
                            mSmartRefreshLayout.finishLoadMore(true);
                            return;
                        }
                        // The decrypted payload is wrapped in a {"code":1,"data":...} envelope so
                        // it can be parsed as an IllustratedHandBookBean.
                        IllustratedHandBookBean data = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(in.getData().toString()) + "}", IllustratedHandBookBean.class);
                        if (data.getCode() == 1) {
                            IllustratedHandBookBean.DataBean dataBean = data.getData();
                            // The avatar and nickname come from the login session, not from the
                            // response, and are set again on every page.
                            GlideArms.with(GiftPicActivity.this).load(LoginSession.getLoginData().getHeadimgurl()).placeholder(R.mipmap.no_tou).error(R.mipmap.no_tou).circleCrop().into(mCiHead);
                            mTxtNick.setText(LoginSession.getLoginData().getNickname());
                            mTxtCollectedNum.setText(dataBean.getUserGiftCount() == 0 ? "0" : String.valueOf(dataBean.getUserGiftCount()));
                            mTxtCollectedTotal.setText(dataBean.getGiftCount() == 0 ? "0" : String.valueOf(dataBean.getGiftCount()));

                            mGiftWallList = data.getData().getGiftVoList();
                            // Page 1 replaces the adapter contents; later pages are appended after
                            // the existing items.
                            if (page == 1) {
                                mGiftPicAdapter.setGifts(mGiftWallList);
                            } else {
                                mGiftPicAdapter.addGifts(mGiftWallList);
                            }
                        }
                        // Runs for any parsed response, including one whose code is not 1, so the
                        // indicator never stays spinning.
                        mSmartRefreshLayout.finishLoadMore(true);
                    }
                });

    }
}
