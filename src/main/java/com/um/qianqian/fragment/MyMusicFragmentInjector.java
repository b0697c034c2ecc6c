/*
 * Sets MyMusicFragment.commonModel. The provider is held from construction, and injectMembers
 * takes a value from it and hands it to injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMusicFragmentInjector implements MembersInjector<MyMusicFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MyMusicFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MyMusicFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MyMusicFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MyMusicFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Overwrites the field unconditionally, even when a model is already present.
     */
    public static void injectCommonModel(MyMusicFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
