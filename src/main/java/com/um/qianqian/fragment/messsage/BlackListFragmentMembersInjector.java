/*
 * Sets BlackListFragment's commonModel field from a Provider. create wraps the provider;
 * injectMembers asks it for a CommonModel on each call and hands that to injectCommonModel, which
 * writes the package-private field directly.
 */
package com.um.qianqian.fragment.messsage;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListFragmentMembersInjector implements MembersInjector<BlackListFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public BlackListFragmentMembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<BlackListFragment> create(
      Provider<CommonModel> commonModelProvider) {
    return new BlackListFragmentMembersInjector(commonModelProvider);
  }

  public static void injectCommonModel(
      BlackListFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  @Override
  public void injectMembers(BlackListFragment instance) {
    // get() is called on every injection, so which instance arrives depends on how the provider is
    // scoped.
    injectCommonModel(instance, commonModelProvider.get());
  }
}
