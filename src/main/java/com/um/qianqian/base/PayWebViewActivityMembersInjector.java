/*
 * Dagger members injector that sets the commonModel field of a PayWebViewActivity. injectMembers
 * asks the stored provider for a CommonModel on each call and assigns it through the static
 * injectCommonModel, which can also be called directly with a ready instance.
 */
package com.um.qianqian.base;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayWebViewActivityMembersInjector implements MembersInjector<PayWebViewActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public PayWebViewActivityMembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<PayWebViewActivity> create(Provider<CommonModel> commonModelProvider) {
    return new PayWebViewActivityMembersInjector(commonModelProvider);
  }

  public static void injectCommonModel(PayWebViewActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  @Override
  public void injectMembers(PayWebViewActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }
}
