/*
 * Puts a CommonModel from the provider given at construction into a HelpFeedBackActivity's
 * commonModel field. create only wraps that provider, and injectMembers asks it for a value on
 * every call.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFeedBackActivity_MembersInjector implements MembersInjector<HelpFeedBackActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public HelpFeedBackActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<HelpFeedBackActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new HelpFeedBackActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(HelpFeedBackActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Assigns the field directly, so commonModel must be visible from this package.
   */
  public static void injectCommonModel(HelpFeedBackActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
