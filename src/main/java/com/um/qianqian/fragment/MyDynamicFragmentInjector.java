/*
 * Gives MyDynamicFragment its commonModel. The provider comes in through create or the
 * constructor, and injectMembers turns it into one value for injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDynamicFragmentInjector implements MembersInjector<MyDynamicFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MyDynamicFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MyDynamicFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MyDynamicFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MyDynamicFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * The field must stay visible to this package for this write to compile.
     */
    public static void injectCommonModel(MyDynamicFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
