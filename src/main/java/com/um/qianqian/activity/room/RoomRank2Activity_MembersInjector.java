/*
 * Supplies a RoomRank2Activity's commonModel field with an instance from a CommonModel provider.
 * Dagger calls injectMembers after the activity exists, which fetches one instance and assigns it
 * directly.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomRank2Activity_MembersInjector implements MembersInjector<RoomRank2Activity> {
  private final Provider<CommonModel> commonModelProvider;

  public RoomRank2Activity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RoomRank2Activity> create(Provider<CommonModel> commonModelProvider) {
    return new RoomRank2Activity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RoomRank2Activity instance) {
    // A new get() happens on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(RoomRank2Activity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
