/*
 * Dagger members injector for LunchActivity. It holds a CommonModel provider and, in
 * injectMembers, takes one instance and assigns it to the activity's package-visible commonModel
 * field. The static create and injectCommonModel methods let a component build the injector or
 * inject the field directly.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LunchActivity_MembersInjector implements MembersInjector<LunchActivity> {
    private final Provider<CommonModel> commonModelProvider;

    public LunchActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<LunchActivity> create(Provider<CommonModel> commonModelProvider) {
        return new LunchActivity_MembersInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(LunchActivity instance) {
        // The provider is queried on each call, so whether activities share one model depends on
        // the provider's scope.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(LunchActivity instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
