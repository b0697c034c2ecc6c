/*
 * Sets ChargeActivity's commonModel field when Dagger injects the activity. create wraps a
 * Provider, injectMembers asks it for a value on each call, and the static injectCommonModel does
 * the assignment, so tests can also call it directly.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ChargeActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ChargeActivity> create(Provider<CommonModel> commonModelProvider) {
    return new ChargeActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(ChargeActivity instance) {
    // The provider is queried on each injection, so its scope decides whether activities share one
    // instance.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(ChargeActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
