package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;

/**
 * 背包：头像框一页。The 聊天光圈 page's grid over my_pack("4"), as page 1.
 */
public class BeiBaoHeadKuangFragment extends BeiBaoTalkapertureFragment {

    public BeiBaoHeadKuangFragment() {
        packType = "4";
        page = 1;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_bei_bao_head_kuang);
    }
}
