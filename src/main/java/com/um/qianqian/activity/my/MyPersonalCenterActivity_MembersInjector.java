package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPersonalCenterActivity_MembersInjector implements MembersInjector<MyPersonalCenterActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MyPersonalCenterActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MyPersonalCenterActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MyPersonalCenterActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MyPersonalCenterActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MyPersonalCenterActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
