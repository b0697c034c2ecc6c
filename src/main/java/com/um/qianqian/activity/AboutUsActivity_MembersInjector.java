package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public AboutUsActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new AboutUsActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(AboutUsActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
