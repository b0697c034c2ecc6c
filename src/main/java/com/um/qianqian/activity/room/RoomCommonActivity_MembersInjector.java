/*
 * Injects a CommonModel into a RoomCommonActivity: each injectMembers call takes a value from the
 * provider and hands it to the base class's static injector.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomCommonActivity_MembersInjector implements MembersInjector<RoomCommonActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RoomCommonActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RoomCommonActivity> create(Provider<CommonModel> commonModelProvider) {
    return new RoomCommonActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RoomCommonActivity instance) {
    // The provider is queried on every call, so whether instances are shared depends on how it is
    // scoped.
    RoomBaseActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
  }
}
