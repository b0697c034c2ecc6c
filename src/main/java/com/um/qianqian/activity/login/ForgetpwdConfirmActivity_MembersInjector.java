/*
 * Dagger member injector that takes a CommonModel from its Provider and writes it into the
 * commonModel field of ForgetpwdConfirmActivity.
 */
package com.um.qianqian.activity.login;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetpwdConfirmActivity_MembersInjector implements MembersInjector<ForgetpwdConfirmActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ForgetpwdConfirmActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ForgetpwdConfirmActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new ForgetpwdConfirmActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(ForgetpwdConfirmActivity instance) {
    // The provider is asked on every injection, so whether activities share one CommonModel
    // depends on that provider's scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Assigns the field directly, which compiles because the field is package-private and this class
   * is in the same package.
   */
  public static void injectCommonModel(ForgetpwdConfirmActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
