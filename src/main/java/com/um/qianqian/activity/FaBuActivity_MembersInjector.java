/*
 * Sets FaBuActivity's commonModel field when Dagger injects the activity. create wraps a Provider,
 * injectMembers asks it for a value on each call, and the static injectCommonModel does the
 * assignment, so tests can also call it directly.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaBuActivity_MembersInjector implements MembersInjector<FaBuActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public FaBuActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<FaBuActivity> create(Provider<CommonModel> commonModelProvider) {
    return new FaBuActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(FaBuActivity instance) {
    // The provider is queried on each injection, so its scope decides whether instances are
    // shared.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(FaBuActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
