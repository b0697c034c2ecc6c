/*
 * Sets the activity's `commonModel` field from a `Provider`. `injectMembers` asks the provider for
 * a `CommonModel` on each call and passes it to `injectCommonModel`, which writes the
 * package-visible field directly.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRoomSearchActivity_MembersInjector implements MembersInjector<NewRoomSearchActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public NewRoomSearchActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<NewRoomSearchActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new NewRoomSearchActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(NewRoomSearchActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(NewRoomSearchActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
