/*
 * Populates MyInformationFragment.commonModel. A single stored provider is read on each
 * injectMembers call, and the value is assigned by injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInformationFragmentInjector implements MembersInjector<MyInformationFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MyInformationFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MyInformationFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MyInformationFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MyInformationFragment instance) {
        // get() runs per injection, so the provider decides whether the model is shared or new
        // each time.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(MyInformationFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
