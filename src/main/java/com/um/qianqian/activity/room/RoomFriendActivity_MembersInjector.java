/*
 * Assigns RoomFriendActivity's commonModel from a Provider. Each injectMembers call takes one
 * value from the provider and passes it to the static injectCommonModel, which can also be called
 * directly with a ready instance. create is a factory equivalent to the constructor.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomFriendActivity_MembersInjector implements MembersInjector<RoomFriendActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RoomFriendActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RoomFriendActivity> create(Provider<CommonModel> commonModelProvider) {
    return new RoomFriendActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RoomFriendActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(RoomFriendActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
