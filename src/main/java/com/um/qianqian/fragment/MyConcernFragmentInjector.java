/*
 * Sets the commonModel of MyConcernFragment. The injector holds a single provider, and each
 * injectMembers call asks it for a model and writes that model through injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyConcernFragmentInjector implements MembersInjector<MyConcernFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MyConcernFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MyConcernFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MyConcernFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MyConcernFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Assignment only: no null check and no copy.
     */
    public static void injectCommonModel(MyConcernFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
