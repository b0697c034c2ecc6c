/*
 * Sets the activity's commonModel field from a Provider: injectMembers asks the provider for a
 * value on each call and passes it to the static injectCommonModel, which writes the
 * package-private field directly.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhbdActivity_MembersInjector implements MembersInjector<ZhbdActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ZhbdActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ZhbdActivity> create(Provider<CommonModel> commonModelProvider) {
    return new ZhbdActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(ZhbdActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(ZhbdActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
