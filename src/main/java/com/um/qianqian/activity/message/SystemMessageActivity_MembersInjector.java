/*
 * Dagger MembersInjector that fills SystemMessageActivity's injected commonModel field from a
 * provider.
 */
package com.um.qianqian.activity.message;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageActivity_MembersInjector implements MembersInjector<SystemMessageActivity> {
  /**
   * Called once for each injection, so each injectMembers call receives whatever the provider
   * returns at that moment.
   */
  private final Provider<CommonModel> commonModelProvider;

  public SystemMessageActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<SystemMessageActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new SystemMessageActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(SystemMessageActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static form used to set the package-visible field directly, without an injector instance.
   */
  public static void injectCommonModel(SystemMessageActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
