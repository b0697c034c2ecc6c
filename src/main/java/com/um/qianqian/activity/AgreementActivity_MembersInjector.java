package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementActivity_MembersInjector implements MembersInjector<AgreementActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public AgreementActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<AgreementActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new AgreementActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(AgreementActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(AgreementActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
