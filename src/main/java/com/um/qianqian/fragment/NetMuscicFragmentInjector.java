/*
 * Injects a CommonModel into NetMuscicFragment. create wraps the provider, and each injectMembers
 * call reads it once and assigns the result through the static setter.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetMuscicFragmentInjector implements MembersInjector<NetMuscicFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public NetMuscicFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<NetMuscicFragment> create(Provider<CommonModel> commonModelProvider) {
        return new NetMuscicFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(NetMuscicFragment instance) {
        // A new lookup per call, so any sharing comes from the provider.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(NetMuscicFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
