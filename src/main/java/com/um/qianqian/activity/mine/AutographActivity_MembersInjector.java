/*
 * Fills the injected commonModel field of an AutographActivity from a Dagger provider. create
 * wraps a provider in a new injector. Each injectMembers call takes one CommonModel from the
 * provider and passes it to the static injectCommonModel, which only assigns the field and can
 * also be called directly.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutographActivity_MembersInjector implements MembersInjector<AutographActivity> {
    private final Provider<CommonModel> commonModelProvider;

    public AutographActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<AutographActivity> create(Provider<CommonModel> commonModelProvider) {
        return new AutographActivity_MembersInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(AutographActivity instance) {
        // Calls get() on every injection, so whether activities share one model depends on the
        // provider's scope.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(AutographActivity instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
