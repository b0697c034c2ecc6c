/*
 * Writes a CommonModel into MainHomeFragmentBefore. The provider is stored at construction, and
 * each injectMembers call reads it once and assigns the result through injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainHomeFragmentBeforeInjector implements MembersInjector<MainHomeFragmentBefore> {
    private final Provider<CommonModel> commonModelProvider;

    public MainHomeFragmentBeforeInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MainHomeFragmentBefore> create(Provider<CommonModel> commonModelProvider) {
        return new MainHomeFragmentBeforeInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MainHomeFragmentBefore instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Can reach commonModel only because the field is visible inside package
     * com.um.qianqian.fragment.
     */
    public static void injectCommonModel(MainHomeFragmentBefore instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
