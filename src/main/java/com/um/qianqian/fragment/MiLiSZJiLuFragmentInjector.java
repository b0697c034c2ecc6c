/*
 * Injects a CommonModel into MiLiSZJiLuFragment. The provider passed to create is kept as is, and
 * each injectMembers call turns it into a value for the static field setter.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiLiSZJiLuFragmentInjector implements MembersInjector<MiLiSZJiLuFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MiLiSZJiLuFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MiLiSZJiLuFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MiLiSZJiLuFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MiLiSZJiLuFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Overwrites any model already in the field; it does not check for null.
     */
    public static void injectCommonModel(MiLiSZJiLuFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
