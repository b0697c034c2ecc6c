/*
 * Assigns MessageOfficeActivity.commonModel from a Provider. create wraps the provider.
 * injectMembers fetches an instance on each call and stores it through the static
 * injectCommonModel, which can also be used directly with an existing model.
 */
package com.um.qianqian.activity.message;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageOfficeActivity_MembersInjector implements MembersInjector<MessageOfficeActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MessageOfficeActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MessageOfficeActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MessageOfficeActivity_MembersInjector(commonModelProvider);
  }

  public static void injectCommonModel(MessageOfficeActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  @Override
  public void injectMembers(MessageOfficeActivity instance) {
    // The provider is queried on every injection, so its scope decides whether instances are
    // shared.
    injectCommonModel(instance, commonModelProvider.get());
  }
}
