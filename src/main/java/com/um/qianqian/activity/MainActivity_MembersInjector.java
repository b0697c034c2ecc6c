/*
 * Dagger members injector for MainActivity. It holds a CommonModel provider and, in injectMembers,
 * takes one instance and assigns it to the activity's commonModel field. The static create and
 * injectCommonModel methods let a component build the injector or inject the field directly.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<CommonModel> commonModelProvider;

    public MainActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<CommonModel> commonModelProvider) {
        return new MainActivity_MembersInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The provider is queried on each call, so whether instances are shared depends on the
        // provider's scope.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(MainActivity instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
