/*
 * Sets the activity's commonModel from a provider; injectMembers asks the provider once per call
 * and assigns the result straight to the field, which therefore cannot be private.
 */
package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPackageActivity_MembersInjector implements MembersInjector<MyPackageActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MyPackageActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MyPackageActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MyPackageActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MyPackageActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * The static form lets a caller assign a model it already holds, without a provider.
   */
  public static void injectCommonModel(MyPackageActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
