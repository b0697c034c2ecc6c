/*
 * Sets the commonModel field of an UploadActivity to a CommonModel taken from a Provider. The
 * provider is stored at construction (directly or via create), and injectMembers fetches an
 * instance on every call.
 */
package com.um.qianqian.activity.login;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadActivity_MembersInjector implements MembersInjector<UploadActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public UploadActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<UploadActivity> create(Provider<CommonModel> commonModelProvider) {
    return new UploadActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(UploadActivity instance) {
    // The static injectCommonModel can also be called directly with a CommonModel already in hand,
    // skipping the provider.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(UploadActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
