/*
 * Writes a CommonModel into RecomFragment. The injector's single provider is read on each
 * injectMembers call, and the value goes through injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecomFragmentInjector implements MembersInjector<RecomFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public RecomFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<RecomFragment> create(Provider<CommonModel> commonModelProvider) {
        return new RecomFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(RecomFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Requires commonModel to be accessible from this package.
     */
    public static void injectCommonModel(RecomFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
