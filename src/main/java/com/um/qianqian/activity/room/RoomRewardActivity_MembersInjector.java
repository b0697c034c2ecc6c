/*
 * Sets the activity's commonModel field with a CommonModel obtained from a Provider, as Dagger's
 * MembersInjector contract requires.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomRewardActivity_MembersInjector implements MembersInjector<RoomRewardActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RoomRewardActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RoomRewardActivity> create(Provider<CommonModel> commonModelProvider) {
    return new RoomRewardActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RoomRewardActivity instance) {
    // get() runs on every injection, so whether activities share one CommonModel is decided by the
    // provider.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static, so it can be used without creating an injector.
   */
  public static void injectCommonModel(RoomRewardActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
