/*
 * Populates SquaresFragment.commonModel. One held provider is read on each injectMembers call, and
 * injectCommonModel writes the returned value.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquaresFragmentInjector implements MembersInjector<SquaresFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public SquaresFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<SquaresFragment> create(Provider<CommonModel> commonModelProvider) {
        return new SquaresFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(SquaresFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Plain field assignment with no null check and no copy.
     */
    public static void injectCommonModel(SquaresFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
