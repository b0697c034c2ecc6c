/*
 * Fills GoldExchangeActivity's commonModel field from a Provider of CommonModel. create wraps a
 * provider into an injector. injectMembers asks the provider for an instance on each call and
 * hands it to the static injectCommonModel, which can also be called directly with a ready
 * instance.
 */
package com.um.qianqian.activity.task;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldExchangeActivity_MembersInjector implements MembersInjector<GoldExchangeActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public GoldExchangeActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<GoldExchangeActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new GoldExchangeActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(GoldExchangeActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(GoldExchangeActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
