/*
 * Dagger member injector for LoginActivity: each injectMembers call takes a CommonModel from the
 * provider and writes it straight into the Activity's package-private commonModel field.
 */
package com.um.qianqian.activity.login;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public LoginActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<CommonModel> commonModelProvider) {
    return new LoginActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Calls the provider once per injection, so the instance shared between screens depends on
    // that provider's scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(LoginActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
