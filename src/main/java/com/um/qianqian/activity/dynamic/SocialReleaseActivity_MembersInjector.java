/*
 * Supplies a SocialReleaseActivity with its CommonModel: the constructor stores a Provider, and
 * each injectMembers call takes one value from it and assigns it to the activity's commonModel
 * field through the static injectCommonModel.
 */
package com.um.qianqian.activity.dynamic;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialReleaseActivity_MembersInjector implements MembersInjector<SocialReleaseActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public SocialReleaseActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<SocialReleaseActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new SocialReleaseActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(SocialReleaseActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(SocialReleaseActivity instance, CommonModel commonModel) {
    // The direct assignment requires commonModel to be a non-private field visible from this
    // package.
    instance.commonModel = commonModel;
  }
}
