/*
 * Fills MobileBdActivity's package-visible commonModel field by taking one value from the given
 * provider each time injectMembers runs.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBdActivity_MembersInjector implements MembersInjector<MobileBdActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MobileBdActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MobileBdActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MobileBdActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MobileBdActivity instance) {
    // A fresh get() is made on each call, so the provider's own scoping decides whether instances
    // are shared.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MobileBdActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
