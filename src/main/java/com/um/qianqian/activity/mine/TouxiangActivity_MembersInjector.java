/*
 * Injects a CommonModel into TouxiangActivity's commonModel field. create() wraps a provider, and
 * each injectMembers call asks that provider for an instance and assigns it through
 * injectCommonModel.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouxiangActivity_MembersInjector implements MembersInjector<TouxiangActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public TouxiangActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<TouxiangActivity> create(Provider<CommonModel> commonModelProvider) {
    return new TouxiangActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(TouxiangActivity instance) {
    // Calls get() once per injection; whether each call returns a shared instance depends on the
    // provider.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(TouxiangActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
