/*
 * Dagger MembersInjector that sets SystemMessageDetailActivity's injected commonModel field from a
 * provider.
 */
package com.um.qianqian.activity.message;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageDetailActivity_MembersInjector implements MembersInjector<SystemMessageDetailActivity> {
  /**
   * Queried on every injectMembers call, so each injection gets whatever instance the provider
   * returns at that moment.
   */
  private final Provider<CommonModel> commonModelProvider;

  public SystemMessageDetailActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<SystemMessageDetailActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new SystemMessageDetailActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(SystemMessageDetailActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static setter for the package-visible field, usable without building an injector.
   */
  public static void injectCommonModel(SystemMessageDetailActivity instance,
      CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
