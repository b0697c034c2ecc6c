/*
 * Fills TXMessageActivity's public commonModel field from a Dagger Provider. create wraps the
 * provider. injectMembers asks the provider for a value on each call and assigns it through
 * injectCommonModel, which callers can also use directly with an instance they already have.
 */
package com.um.qianqian.activity.message;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TXMessageActivity_MembersInjector implements MembersInjector<TXMessageActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public TXMessageActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<TXMessageActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new TXMessageActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(TXMessageActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(TXMessageActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
