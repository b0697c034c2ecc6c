/*
 * Shows a paged, pull-to-refresh list of gift income records, where the int given to newInstance
 * chooses which record kind is fetched. initData reads that int, attaches a GiftIncomeAdapter
 * backed by the shared dataList, starts the first load and hooks the refresh and load-more
 * gestures. Those gestures first update pullRefresh and then rerun the same loader. Each loader
 * asks commonModel for 20 records at pullRefresh.pageIndex, decrypts and parses the reply, and
 * hands the new items, adapter, dataList and pullRefresh to DealRefreshHelper along with the
 * refresh layout and empty-state view. Failures hand the helper an empty list instead.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GiftIncomeAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.BackpackDetailsEntity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.IncomeFragmentBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.DealRefreshHelper;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class IncomeFragment extends BaseEnterRoomFragment {
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Stays null until setupFragmentComponent injects it, so no loader may run before that
     * injection.
     */
    @Inject
    CommonModel commonModel;

    private GiftIncomeAdapter adapter;

    /**
     * 0 fetches log type "2" and 1 fetches log type "3"; any other value loads nothing, and
     * refresh and load-more then do nothing either.
     */
    private int type;
    /**
     * Paging state read by every request through pageIndex and changed by the refresh and
     * load-more handlers before they reload.
     */
    private PullRefreshBean pullRefresh = new PullRefreshBean();

    /**
     * Backing list shared with the adapter; every reply passes it to the helper, so shown results
     * always go through this one list object.
     */
    private List<IncomeFragmentBean.DataBean.DataListBean> dataList = new ArrayList<>();


    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_item_fans);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and fills the @Inject field
        // commonModel.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent, so a bundle without "id" behaves as type
        // 0. With no arguments at all, getArguments() is null and this line throws, which is why
        // instances should come from newInstance.
        type = getArguments().getInt("id");

        // The adapter receives the same list object that later replies are merged into, together
        // with type.
        adapter = new GiftIncomeAdapter(R.layout.item_cash_his,dataList, type);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        // The first load uses pullRefresh as freshly constructed, since neither setRefresh nor
        // setLoardMore has been called yet.
        if (type==0){
            loadGiftLogsType2();
        }else if (type==1){
            loadGiftLogsType3();
        }

        smart.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        smart.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        if (type==0){
            // setRefresh runs before the loader so that the request built inside it reads the
            // updated pageIndex. The two branches differ only in which loader they call.
            pullRefresh.setRefresh(pullRefresh, smart);
            loadGiftLogsType2();
        }else if (type==1){
            pullRefresh.setRefresh(pullRefresh, smart);
            loadGiftLogsType3();
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (type==0){
            // As in onRefresh, the paging state is updated first so the following request asks for
            // the page that setLoardMore selects.
            pullRefresh.setLoardMore(pullRefresh, smart);
            loadGiftLogsType2();
        }else if (type==1){
            pullRefresh.setLoardMore(pullRefresh, smart);
            loadGiftLogsType3();
        }
    }

    /**
     * Stores stateMain under "id", the key that initData reads back as the record type.
     */
    public static IncomeFragment newInstance(int stateMain) {

        Bundle args = new Bundle();
        IncomeFragment fragment = new IncomeFragment();
        args.putInt("id", stateMain);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 获取用户礼物记录（类型 2）
     */
    private void loadGiftLogsType2() {
        // Requests gift log type "2" with a page size of 20 at pullRefresh's current pageIndex.
        BackpackDetailsEntity backpackDetailsEntity = new BackpackDetailsEntity("2", 20, pullRefresh.pageIndex);
        RxUtils.loading(commonModel.getUserGiftLogByType(backpackDetailsEntity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // super.onError forwards the throwable to mErrorHandler. The helper then
                        // still runs, with an empty list, so the list and refresh views are
                        // updated on failure the same way as on a reply with no data.
                        super.onError(t);
                        DealRefreshHelper<IncomeFragmentBean.DataBean.DataListBean> helper = new DealRefreshHelper<>();
                        helper.dealDataToUI(smart, adapter, noData, new ArrayList<>(), dataList, pullRefresh);
                    }

                    @Override
                    public void onNext(BaseBean t) {
                        // With no data the helper is given an empty list, as on a failure.
                        if (t.getData()==null){
                            new DealRefreshHelper<IncomeFragmentBean.DataBean.DataListBean>().dealDataToUI(smart, adapter, noData, new ArrayList<>(), IncomeFragment.this.dataList, pullRefresh);
                            return;
                        }
                        // The payload arrives as an encrypted string. Its decrypted text is placed
                        // as the value of "data" inside an envelope with code 1, so that it parses
                        // as a whole IncomeFragmentBean.
                        IncomeFragmentBean incomeFragmentBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(t.getData().toString())+"}", IncomeFragmentBean.class);
                        // This local list shadows the field, which is why the helper call below
                        // names IncomeFragment.this.dataList for the shared backing list.
                        List<IncomeFragmentBean.DataBean.DataListBean> dataList = incomeFragmentBean.getData().getDataList();


                        DealRefreshHelper<IncomeFragmentBean.DataBean.DataListBean> helper = new DealRefreshHelper<>();
                        helper.dealDataToUI(smart, adapter, noData, dataList, IncomeFragment.this.dataList, pullRefresh);
                    }
                });

    }

    /**
     * 获取用户礼物记录（类型 3）
     */
    private void loadGiftLogsType3() {
        // Same flow as loadGiftLogsType2 except that it asks for log type "3"; a change to
        // request, parsing or error handling has to be made in both loaders.
        BackpackDetailsEntity backpackDetailsEntity = new BackpackDetailsEntity("3", 20, pullRefresh.pageIndex);
        RxUtils.loading(commonModel.getUserGiftLogByType(backpackDetailsEntity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DealRefreshHelper<IncomeFragmentBean.DataBean.DataListBean> helper = new DealRefreshHelper<>();
                        helper.dealDataToUI(smart, adapter, noData, new ArrayList<>(), dataList, pullRefresh);
                    }

                    @Override
                    public void onNext(BaseBean t) {
                        if (t.getData()==null){
                            new DealRefreshHelper<IncomeFragmentBean.DataBean.DataListBean>().dealDataToUI(smart, adapter, noData, new ArrayList<>(), IncomeFragment.this.dataList, pullRefresh);
                            return;
                        }
                        // The decrypted payload gets the same envelope wrapping as in the type "2"
                        // loader before parsing.
                        IncomeFragmentBean incomeFragmentBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(t.getData().toString())+"}", IncomeFragmentBean.class);
                        // Shadows the field as in loadGiftLogsType2; the shared list is passed
                        // below as IncomeFragment.this.dataList.
                        List<IncomeFragmentBean.DataBean.DataListBean> dataList = incomeFragmentBean.getData().getDataList();

                        DealRefreshHelper<IncomeFragmentBean.DataBean.DataListBean> helper = new DealRefreshHelper<>();
                        helper.dealDataToUI(smart, adapter, noData, dataList, IncomeFragment.this.dataList, pullRefresh);

                    }
                });
    }

}
