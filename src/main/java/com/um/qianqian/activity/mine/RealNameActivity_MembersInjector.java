/*
 * Sets RealNameActivity.commonModel from a Provider; injectMembers asks the provider each time it
 * runs, and the static injectCommonModel writes the package-private field directly, which is why
 * this class shares the activity's package.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNameActivity_MembersInjector implements MembersInjector<RealNameActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RealNameActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<RealNameActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new RealNameActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(RealNameActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(RealNameActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
