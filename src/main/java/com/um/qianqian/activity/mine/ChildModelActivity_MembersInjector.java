/*
 * Fills the injected mCommonModel field of a ChildModelActivity from a Dagger provider. create
 * wraps a provider in a new injector. Each injectMembers call takes one CommonModel from the
 * provider and passes it to the static injectMCommonModel, which only assigns the field and can be
 * used without an injector.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildModelActivity_MembersInjector implements MembersInjector<ChildModelActivity> {
    private final Provider<CommonModel> mCommonModelProvider;

    public ChildModelActivity_MembersInjector(Provider<CommonModel> mCommonModelProvider) {
        this.mCommonModelProvider = mCommonModelProvider;
    }

    public static MembersInjector<ChildModelActivity> create(Provider<CommonModel> mCommonModelProvider) {
        return new ChildModelActivity_MembersInjector(mCommonModelProvider);
    }

    @Override
    public void injectMembers(ChildModelActivity instance) {
        // Calls get() on every injection, so whether instances share one model depends on the
        // provider's scope.
        injectMCommonModel(instance, mCommonModelProvider.get());
    }

    public static void injectMCommonModel(ChildModelActivity instance, CommonModel mCommonModel) {
        instance.mCommonModel = mCommonModel;
    }
}
