/*
 * Dagger members injector that fills the activity's commonModel field. injectMembers takes one
 * CommonModel from the provider on each call and hands it to the static setter. Other injection
 * code can call that setter directly with a ready instance.
 */
package com.um.qianqian.activity.dynamic;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialReleaseStatusActivity_MembersInjector implements MembersInjector<SocialReleaseStatusActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public SocialReleaseStatusActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<SocialReleaseStatusActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new SocialReleaseStatusActivity_MembersInjector(commonModelProvider);
  }

  public static void injectCommonModel(SocialReleaseStatusActivity instance,
      CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  @Override
  public void injectMembers(SocialReleaseStatusActivity instance) {
    // A fresh provider lookup happens on every injection, so the instance depends on how the
    // provider is scoped.
    injectCommonModel(instance, commonModelProvider.get());
  }
}
