package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MyGiftAdapter;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.MyGridView;

import java.util.List;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的礼物（礼物墙一页）。
 */
public class MyGiftFragment extends BaseEnterRoomFragment {

    @BindView(R.id.gift_recyc)
    MyGridView giftRecyc;
    @BindView(R.id.no_data)
    TextView noData;

    @Inject
    CommonModel commonModel;
    private MyGiftAdapter adapter;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_my_gift);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new MyGiftAdapter(getActivity());
        giftRecyc.setAdapter(adapter);
        MyInformationFragment.personalCenter(this, commonModel)
                .subscribe(new ErrorHandleSubscriber<MyPersonalCebterTwoBean>(mErrorHandler) {
                    @Override
                    public void onNext(MyPersonalCebterTwoBean bean) {
                        List<MyPersonalCebterTwoBean.DataBean.GiftsBean> gifts = bean.getData().getGifts();
                        adapter.getItems().clear();
                        if (gifts != null) {
                            adapter.getItems().addAll(gifts);
                        }
                        adapter.notifyDataSetChanged();
                        noData.setVisibility(adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
