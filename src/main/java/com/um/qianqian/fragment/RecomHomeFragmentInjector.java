/*
 * Sets RecomHomeFragment.commonModel. The provider comes in through create, and injectMembers
 * turns it into one value for the static field setter.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecomHomeFragmentInjector implements MembersInjector<RecomHomeFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public RecomHomeFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<RecomHomeFragment> create(Provider<CommonModel> commonModelProvider) {
        return new RecomHomeFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(RecomHomeFragment instance) {
        // Calls get() each time, so each injected fragment gets what the provider returns at that
        // moment.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(RecomHomeFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
