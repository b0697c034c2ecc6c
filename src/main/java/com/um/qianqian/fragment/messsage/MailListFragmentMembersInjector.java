/*
 * Sets MailListFragment's commonModel field from a Provider. create wraps the provider;
 * injectMembers asks it for a CommonModel on each call and passes that to injectCommonModel, which
 * writes the package-private field directly.
 */
package com.um.qianqian.fragment.messsage;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailListFragmentMembersInjector implements MembersInjector<MailListFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MailListFragmentMembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MailListFragment> create(
      Provider<CommonModel> commonModelProvider) {
    return new MailListFragmentMembersInjector(commonModelProvider);
  }

  public static void injectCommonModel(
      MailListFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  @Override
  public void injectMembers(MailListFragment instance) {
    // get() is called on every injection, so which instance arrives depends on how the provider is
    // scoped.
    injectCommonModel(instance, commonModelProvider.get());
  }
}
