/*
 * Dagger member injector for ZhzxActivity: injectMembers takes one CommonModel from the provider
 * each time it runs and writes it into the activity's commonModel field through the static
 * injectCommonModel, which lives in the same package so it can set that package-private field
 * directly.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZhzxActivity_MembersInjector implements MembersInjector<ZhzxActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ZhzxActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ZhzxActivity> create(Provider<CommonModel> commonModelProvider) {
    return new ZhzxActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(ZhzxActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(ZhzxActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
