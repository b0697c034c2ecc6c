/*
 * Fills MusicPlayListFragment.commonModel. create stores the provider, injectMembers reads it, and
 * the static method makes the field assignment.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPlayListFragmentInjector implements MembersInjector<MusicPlayListFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MusicPlayListFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MusicPlayListFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MusicPlayListFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MusicPlayListFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Bypasses the provider entirely, taking the model straight from the caller.
     */
    public static void injectCommonModel(MusicPlayListFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
