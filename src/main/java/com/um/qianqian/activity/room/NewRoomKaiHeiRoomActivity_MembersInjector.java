/*
 * Dagger injector that fills the activity's commonModel field with a value from the held provider.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRoomKaiHeiRoomActivity_MembersInjector
    implements MembersInjector<NewRoomKaiHeiRoomActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public NewRoomKaiHeiRoomActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<NewRoomKaiHeiRoomActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new NewRoomKaiHeiRoomActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(NewRoomKaiHeiRoomActivity instance) {
    // The provider is asked on every call, so whether instances are shared depends on its scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(
      NewRoomKaiHeiRoomActivity instance, CommonModel commonModel) {
    // Static, so code that already holds a CommonModel can set the field without an injector.
    instance.commonModel = commonModel;
  }
}
