/*
 * Dagger members injector that fills GradeCenterActivity's commonModel field. injectMembers asks
 * the provider for a CommonModel on every call. The static injectCommonModel lets callers assign
 * an instance they already hold.
 */
package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GradeCenterActivity_MembersInjector implements MembersInjector<GradeCenterActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public GradeCenterActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<GradeCenterActivity> create(Provider<CommonModel> commonModelProvider) {
    return new GradeCenterActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(GradeCenterActivity instance) {
    // Each injection calls get() again; whether it returns a shared instance depends on how the
    // provider is scoped.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(GradeCenterActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
