package com.um.qianqian.activity.login;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetpwdCodeActivity_MembersInjector implements MembersInjector<ForgetpwdCodeActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ForgetpwdCodeActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ForgetpwdCodeActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new ForgetpwdCodeActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(ForgetpwdCodeActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(ForgetpwdCodeActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
