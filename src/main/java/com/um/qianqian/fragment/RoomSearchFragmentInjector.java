/*
 * Gives RoomSearchFragment its commonModel. create keeps the provider, and injectMembers reads it
 * and passes the model to the static setter for assignment.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomSearchFragmentInjector implements MembersInjector<RoomSearchFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public RoomSearchFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<RoomSearchFragment> create(Provider<CommonModel> commonModelProvider) {
        return new RoomSearchFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(RoomSearchFragment instance) {
        // Every call asks the provider again, so repeated injection may replace the fragment's
        // model.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(RoomSearchFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
