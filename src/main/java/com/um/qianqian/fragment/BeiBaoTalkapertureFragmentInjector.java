/*
 * Fills the commonModel field of a BeiBaoTalkapertureFragment from a CommonModel provider held by
 * this injector. create and the constructor only store that provider; nothing reaches the fragment
 * until injectMembers runs on it.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeiBaoTalkapertureFragmentInjector implements MembersInjector<BeiBaoTalkapertureFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public BeiBaoTalkapertureFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<BeiBaoTalkapertureFragment> create(Provider<CommonModel> commonModelProvider) {
        return new BeiBaoTalkapertureFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(BeiBaoTalkapertureFragment instance) {
        // The provider is asked again on every call, so it alone decides whether fragments share
        // one model or each get a new one.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(BeiBaoTalkapertureFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
