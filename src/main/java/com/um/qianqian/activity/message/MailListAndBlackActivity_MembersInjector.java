/*
 * Assigns MailListAndBlackActivity.commonModel from a Provider. create wraps the provider.
 * injectMembers asks it for an instance on every call and stores it through the static
 * injectCommonModel, which can also be called directly with an instance already in hand.
 */
package com.um.qianqian.activity.message;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailListAndBlackActivity_MembersInjector implements MembersInjector<MailListAndBlackActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MailListAndBlackActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MailListAndBlackActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MailListAndBlackActivity_MembersInjector(commonModelProvider);
  }

  public static void injectCommonModel(MailListAndBlackActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  @Override
  public void injectMembers(MailListAndBlackActivity instance) {
    // get() is called once per injection; whether repeated calls return the same model depends on
    // the provider's scope.
    injectCommonModel(instance, commonModelProvider.get());
  }
}
