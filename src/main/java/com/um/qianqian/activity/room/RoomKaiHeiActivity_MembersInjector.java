/*
 * Injects commonModel into RoomKaiHeiActivity through
 * RoomBaseActivity_MembersInjector.injectCommonModel, reusing the base class's injector for that
 * field. Each injectMembers call takes one value from the provider; create is a factory equivalent
 * to the constructor.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomKaiHeiActivity_MembersInjector implements MembersInjector<RoomKaiHeiActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RoomKaiHeiActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RoomKaiHeiActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new RoomKaiHeiActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RoomKaiHeiActivity instance) {
    RoomBaseActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
  }
}
