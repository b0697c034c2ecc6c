/*
 * Assigns MessageSearchActivity.mCommonModel from a Provider. create wraps the provider.
 * injectMembers fetches an instance on each call and stores it through the static
 * injectMCommonModel, which can also be called directly with an existing model.
 */
package com.um.qianqian.activity.message;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSearchActivity_MembersInjector implements MembersInjector<MessageSearchActivity> {
  private final Provider<CommonModel> mCommonModelProvider;

  public MessageSearchActivity_MembersInjector(Provider<CommonModel> mCommonModelProvider) {
    this.mCommonModelProvider = mCommonModelProvider;
  }

  public static MembersInjector<MessageSearchActivity> create(
      Provider<CommonModel> mCommonModelProvider) {
    return new MessageSearchActivity_MembersInjector(mCommonModelProvider);
  }

  public static void injectMCommonModel(MessageSearchActivity instance, CommonModel mCommonModel) {
    instance.mCommonModel = mCommonModel;
  }

  @Override
  public void injectMembers(MessageSearchActivity instance) {
    // A fresh get() is made per injection; the provider's scope decides whether the model is
    // shared.
    injectMCommonModel(instance, mCommonModelProvider.get());
  }
}
