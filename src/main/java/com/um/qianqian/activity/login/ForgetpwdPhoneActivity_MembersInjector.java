/*
 * Dagger member injector that takes a CommonModel from its Provider and writes it into the
 * commonModel field of ForgetpwdPhoneActivity.
 */
package com.um.qianqian.activity.login;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetpwdPhoneActivity_MembersInjector implements MembersInjector<ForgetpwdPhoneActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ForgetpwdPhoneActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ForgetpwdPhoneActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new ForgetpwdPhoneActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(ForgetpwdPhoneActivity instance) {
    // The provider is asked on every injection, so sharing of the CommonModel instance follows the
    // provider's scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Writes the field directly, which compiles because commonModel is package-private and this
   * class is in the same package.
   */
  public static void injectCommonModel(ForgetpwdPhoneActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
