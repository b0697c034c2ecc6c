/*
 * Fragment that inflates the fragment_bage_detail layout and gets its CommonModel from a Dagger
 * component built in setupFragmentComponent; its data hooks are left empty.
 */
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
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

public class BadgeDetailFragment extends BaseEnterRoomFragment {
    int currentType = 1;//当前显示的类型
    /**
     * TYPE_1 and TYPE_2 are static but not final, and currentType starts at 1, the same value
     * TYPE_1 starts with.
     */
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
   @Inject
    CommonModel commonModel;


    @Override
    public View createView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // getActivity() is null until the fragment is attached, and the container argument is not
        // used here.
        return ArmsUtils.inflate(getActivity(),  R.layout.fragment_bage_detail);
    }

    @Override
    public void initData( @Nullable Bundle savedInstanceState ) {}

    @Override
    public void setupFragmentComponent( @NonNull AppComponent appComponent ) {
        // Injection fills commonModel, so it must run before any code reads that field; a new
        // CommonModule is built on each call.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public void setData( @Nullable Object data ) {
    }
    private void releaseResources(){
    }


}
