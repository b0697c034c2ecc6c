package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameAddActivity_MembersInjector implements MembersInjector<GameAddActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public GameAddActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<GameAddActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new GameAddActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(GameAddActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(GameAddActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
