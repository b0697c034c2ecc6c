/*
 * Injects the CommonModel field of a CouponsActivity. The injector holds a provider, and each
 * injectMembers call takes one value from it and writes it straight into the activity's
 * package-visible commonModel field through the static injectCommonModel helper.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponsActivity_MembersInjector implements MembersInjector<CouponsActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public CouponsActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CouponsActivity> create(Provider<CommonModel> commonModelProvider) {
    return new CouponsActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CouponsActivity instance) {
    // A fresh provider.get() runs on every injection, so whether instances are shared depends on
    // the provider's own scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CouponsActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
