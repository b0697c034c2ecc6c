/*
 * Sets the activity's commonModel field with a CommonModel taken from a Provider, following
 * Dagger's MembersInjector contract.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomRankActivity_MembersInjector implements MembersInjector<RoomRankActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RoomRankActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RoomRankActivity> create(Provider<CommonModel> commonModelProvider) {
    return new RoomRankActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RoomRankActivity instance) {
    // Calls get() on the provider at each injection, so whether activities share one CommonModel
    // rests with the provider.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static, so it can be called without building an injector.
   */
  public static void injectCommonModel(RoomRankActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
