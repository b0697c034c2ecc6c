/*
 * Shows the coupons of one type as a paged list, with pull-to-refresh and load-more. newInstance
 * puts the type into the fragment arguments, and initData reads it back, attaches an adapter over
 * the shared coupons list and requests the first page. The refresh and load-more callbacks first
 * update refreshBean and then call loadCoupons. loadCoupons requests the page at
 * refreshBean.pageIndex and passes each result, or an empty page on failure, to DealRefreshHelper
 * with that same list and bean. loadCoupons depends on commonModel, which setupFragmentComponent
 * injects.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.um.qianqian.R;
import com.um.qianqian.adapter.CouponsAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.MyCouponsBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.DealRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyCouponFragment extends BaseEnterRoomFragment {
    @BindView(R.id.my_coupon_recyc)
    RecyclerView myCouponRecyc;
    @BindView(R.id.my_coupon_smart)
    SmartRefreshLayout myCouponSmart;
    @BindView(R.id.no_data)
    LinearLayout noData;
    private CouponsAdapter adapter;
    private String couponType;
    /**
     * Holds the paging state, whose pageIndex is sent with every request; the listener callbacks
     * and the response handlers share this one instance.
     */
    private PullRefreshBean refreshBean = new PullRefreshBean();
    /**
     * Backs the adapter and is changed in place, so the adapter keeps the list it was built with
     * across clears and appends.
     */
    private ArrayList<MyCouponsBean.DataBean> coupons = new ArrayList<>();

    @Inject
    CommonModel commonModel;

    /**
     * The type is stored under the "type" key, which is the key initData reads back.
     */
    public static MyCouponFragment newInstance(String couponType){
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",couponType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_my_coupon);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fragment must be created through newInstance; otherwise getArguments() is null here.
        couponType = getArguments().getString("type");
        adapter = new CouponsAdapter(R.layout.my_coupon_item,coupons,getActivity(),couponType);
        myCouponRecyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        myCouponRecyc.setAdapter(adapter);
        loadCoupons();
        myCouponSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The paging state changes before the request, so loadCoupons reads the updated
                // pageIndex.
                refreshBean.setRefresh(refreshBean,myCouponSmart);
                loadCoupons();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshBean.setLoardMore(refreshBean,myCouponSmart);
                loadCoupons();
            }
        });
    }

    private void loadCoupons(){
        // pageIndex is read when the request is built, so the response is matched to the page
        // asked for at that moment.
        RxUtils.loading(commonModel.my_coupon(couponType, refreshBean.pageIndex),this).subscribe(new ErrorHandleSubscriber<MyCouponsBean>(mErrorHandler) {
            @Override
            public void onNext(MyCouponsBean s) {
                // the first page replaces whatever was shown before
                if(refreshBean.pageIndex == 1){
                    coupons.clear();
                }
                List<MyCouponsBean.DataBean> data = s.getData();
                DealRefreshHelper<MyCouponsBean.DataBean> dealRefreshHelper = new DealRefreshHelper<>();
                // The helper receives both the new page and the accumulated list together with
                // refreshBean, so it can decide how the list, the empty view and the refresh
                // layout are updated.
                dealRefreshHelper.dealDataToUI(myCouponSmart,adapter,noData,data,coupons,refreshBean);
            }

            @Override
            public void onError(Throwable t) {
                // The base handler deals with the error first.
                super.onError(t);
                DealRefreshHelper<MyCouponsBean.DataBean> dealRefreshHelper = new DealRefreshHelper<>();
                // An empty page goes through the same helper, so a failed request ends in the same
                // UI handling as an empty response.
                dealRefreshHelper.dealDataToUI(myCouponSmart,adapter,noData,new ArrayList<>(),coupons,refreshBean);
            }
        });
    }
}
