/*
 * Shows a gift wall as a four-column grid filled from the giftWall request. initData reads the
 * "type" extra and, for pages other than "MY", the "personalToAllGift" extra. It then sets the
 * title and counter visibility, installs the adapter and listeners, and requests page 1.
 * getGiftWallList decrypts and parses the response and replaces or appends adapter data; for "MY"
 * it also loads the user's avatar. Load-more is disabled right after its listener is set, so
 * nothing in this class asks for a second page.
 */
package com.um.qianqian.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.lzy.widget.CircleImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GiftWallAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.gift.GiftWallBean;
import com.um.qianqian.bean.gift.GiftWallEntity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class GiftWallActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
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
    GiftWallAdapter mGiftPicAdapter;
    /**
     * Stays null when the intent carries no extras bundle; onNext compares with
     * "MY".equals(pageType), which tolerates null.
     */
    private String pageType;
    /**
     * Read from "personalToAllGift" with a default of 0, and only when pageType is not "MY".
     */
    private int uid;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gift_wall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Holds only the most recently received list; it is null until the first successful response.
     */
    private List<GiftWallBean.DataBean> mGiftWallList = null;
    /**
     * Starts at 1; only the load-more listener advances it.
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
        // When the intent carries no extras, the whole view setup below is skipped, and only the
        // request at the end of this method runs.
        Bundle myBundle = getIntent().getExtras();
        if (myBundle != null) {
            pageType = myBundle.getString("type");

            // "MY" shows the handbook title and counters; any other value shows the wall title,
            // hides the counters and reads the user id extra.
            if (pageType.equals("MY")) {
                txtTitle.setText("礼物图鉴");
                mLytCollected.setVisibility(View.VISIBLE);
            } else {
                txtTitle.setText("礼物墙");
                mLytCollected.setVisibility(View.GONE);
                uid = myBundle.getInt("personalToAllGift", 0);
            }

            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
            layoutManager.setSmoothScrollbarEnabled(false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRvGiftWallList.setLayoutManager(layoutManager);
            // Given pageType so the adapter can render items differently per mode.
            mGiftPicAdapter = new GiftWallAdapter(this,  new ArrayList<GiftWallBean.DataBean>(), pageType);
            mRvGiftWallList.setAdapter(mGiftPicAdapter);
            mSmartRefreshLayout.setEnableRefresh(false);
            // Load-more stays off, so the listener below is installed but only takes effect if
            // load-more is enabled elsewhere.
            mSmartRefreshLayout.setEnableLoadMore(false);
            mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Fewer than 8 entries in the last list, or no list yet, ends loading without
                    // a request.
                    if (mGiftWallList == null || mGiftWallList.size() < 8) {
                        mSmartRefreshLayout.finishLoadMore(true);
                    } else {
                        ++page;
                        getGiftWallList(page);
                    }
                }
            });
            // The listener is set with an empty body, so taps on items do nothing.
            mGiftPicAdapter.setListener(new GiftWallAdapter.OnGiftClickListener() {
                @Override
                public void onItemClick(int index, GiftWallBean.DataBean bean) throws JSONException {
                }
            });
        }
        getGiftWallList(page);

    }

    private void getGift(int userGiftId) {
    }

    private void getGiftWallList(int page) {
        // The request is always built with GiftWallEntity(1); the page argument only chooses
        // between replacing and appending in onNext.
        RxUtils.loading(commonModel.giftWall(new GiftWallEntity(1)), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Stops the load-more indicator as failed and leaves page unchanged.
                        mSmartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onNext(BaseBean in) {
                        // Returns without finishing load-more, so an indicator that was showing
                        // keeps spinning.
                        if (in.getData() == null) {
                            return;
                        }

                        // The decrypted payload is wrapped in a {"code":1,"data":...} envelope so
                        // it parses as a GiftWallBean whose data is the list.
                        GiftWallBean data = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(in.getData().toString()) + "}", GiftWallBean.class);
                        if (data.getCode() == 1) {
                            // The avatar is loaded from the login session only in "MY" mode.
                            if ("MY".equals(pageType)) {
                                Glide.with(GiftWallActivity.this).load(LoginSession.getLoginData().getHeadimgurl()).into(mCiHead);
                            }
                            mGiftWallList = data.getData();
                            // Page 1 replaces the adapter data; any later page appends.
                            if (page == 1) {
                                mGiftPicAdapter.replaceData(mGiftWallList);
                            } else {
                                mGiftPicAdapter.addData(mGiftWallList);
                            }
                        }
                        // Runs after any parsed response, whatever its code.
                        mSmartRefreshLayout.finishLoadMore(true);
                    }
                });

    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }
}
