/*
 * Provides MusicLikeListFragment with its commonModel. The provider is held from construction, and
 * injectMembers passes one value from it to injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicLikeListFragmentInjector implements MembersInjector<MusicLikeListFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MusicLikeListFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MusicLikeListFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MusicLikeListFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MusicLikeListFragment instance) {
        // Each injection calls get(), so sharing a model across fragments depends on the
        // provider's scope.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(MusicLikeListFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
