/*
 * Writes a CommonModel into MyGiftFragment. create keeps the provider, and injectMembers reads it
 * and passes the value to the static setter.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGiftFragmentInjector implements MembersInjector<MyGiftFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MyGiftFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MyGiftFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MyGiftFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MyGiftFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Can be called alone with any model, null included.
     */
    public static void injectCommonModel(MyGiftFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
