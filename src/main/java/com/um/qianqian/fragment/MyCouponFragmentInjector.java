/*
 * Injects CommonModel into MyCouponFragment. The stored provider is read once per injectMembers
 * call, and the result goes through the static setter into the fragment's field.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponFragmentInjector implements MembersInjector<MyCouponFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MyCouponFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MyCouponFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MyCouponFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MyCouponFragment instance) {
        // Repeated calls ask the provider again and replace the model already in the field.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(MyCouponFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
