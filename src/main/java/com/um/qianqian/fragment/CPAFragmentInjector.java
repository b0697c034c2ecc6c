/*
 * Sets CPAFragment.commonModel from a held CommonModel provider. injectMembers takes one value
 * from it and passes it to the static injectCommonModel, which callers may also use directly with
 * a model of their own.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CPAFragmentInjector implements MembersInjector<CPAFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public CPAFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<CPAFragment> create(Provider<CommonModel> commonModelProvider) {
        return new CPAFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(CPAFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(CPAFragment instance, CommonModel commonModel) {
        // A direct field write with no checks, so a null model is stored as given.
        instance.commonModel = commonModel;
    }
}
