package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendListActivity_MembersInjector implements MembersInjector<FriendListActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public FriendListActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<FriendListActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new FriendListActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(FriendListActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(FriendListActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
