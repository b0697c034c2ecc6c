package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public HelpActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new HelpActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(HelpActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
