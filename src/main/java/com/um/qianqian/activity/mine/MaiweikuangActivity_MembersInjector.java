/*
 * Fills the injected commonModel field of MaiweikuangActivity from a Provider: injectMembers takes
 * one CommonModel from it and passes it to injectCommonModel, which writes the package-private
 * field directly; create is an alternative to the constructor.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaiweikuangActivity_MembersInjector implements MembersInjector<MaiweikuangActivity> {

    private final Provider<CommonModel> commonModelProvider;

    public MaiweikuangActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MaiweikuangActivity> create(Provider<CommonModel> commonModelProvider) {
        return new MaiweikuangActivity_MembersInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MaiweikuangActivity instance) {
        // Each injection calls get() again; whether the instance is shared depends on the
        // provider.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(MaiweikuangActivity instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
