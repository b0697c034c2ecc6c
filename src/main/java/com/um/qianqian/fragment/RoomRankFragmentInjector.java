/*
 * Injects CommonModel into RoomRankFragment. The stored provider is read once per injectMembers
 * call, and the result is assigned through injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomRankFragmentInjector implements MembersInjector<RoomRankFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public RoomRankFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<RoomRankFragment> create(Provider<CommonModel> commonModelProvider) {
        return new RoomRankFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(RoomRankFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Can also be called directly with a chosen model; no check is made on it.
     */
    public static void injectCommonModel(RoomRankFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
