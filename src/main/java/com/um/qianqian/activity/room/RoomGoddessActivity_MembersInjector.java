/*
 * Injects commonModel into RoomGoddessActivity through
 * RoomBaseActivity_MembersInjector.injectCommonModel, reusing the base class's injector for that
 * field. Each injectMembers call takes one value from the provider; create is a factory equivalent
 * to the constructor.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomGoddessActivity_MembersInjector implements MembersInjector<RoomGoddessActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RoomGoddessActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RoomGoddessActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new RoomGoddessActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RoomGoddessActivity instance) {
    RoomBaseActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
  }
}
