/*
 * Gives PresentFragment its commonModel. A stored provider supplies one value per injectMembers
 * call, and injectCommonModel writes that value to the field.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresentFragmentInjector implements MembersInjector<PresentFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public PresentFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<PresentFragment> create(Provider<CommonModel> commonModelProvider) {
        return new PresentFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(PresentFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Direct write; null is accepted and stored.
     */
    public static void injectCommonModel(PresentFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
