/*
 * Fills RankFragment.commonModel. create keeps the provider, and injectMembers reads it and
 * delegates the assignment to the static method.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankFragmentInjector implements MembersInjector<RankFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public RankFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<RankFragment> create(Provider<CommonModel> commonModelProvider) {
        return new RankFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(RankFragment instance) {
        // Re-injecting asks the provider again and may swap the model.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(RankFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
