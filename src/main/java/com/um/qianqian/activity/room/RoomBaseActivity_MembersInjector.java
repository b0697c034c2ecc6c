/*
 * Assigns the shared CommonModel to a RoomBaseActivity. The provider is kept from construction but
 * read only when injectMembers runs, so it must be able to supply a value at that point.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomBaseActivity_MembersInjector implements MembersInjector<RoomBaseActivity> {
    private final Provider<CommonModel> commonModelProvider;

    public RoomBaseActivity_MembersInjector(Provider<CommonModel> provider) {
        this.commonModelProvider = provider;
    }

    public static MembersInjector<RoomBaseActivity> create(Provider<CommonModel> provider) {
        return new RoomBaseActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RoomBaseActivity roomBaseActivity) {
        injectCommonModel(roomBaseActivity, this.commonModelProvider.get());
    }

    /**
     * This writes straight into the field, so commonModel cannot be private in RoomBaseActivity.
     */
    public static void injectCommonModel(RoomBaseActivity roomBaseActivity, CommonModel commonModel) {
        roomBaseActivity.commonModel = commonModel;
    }
}
