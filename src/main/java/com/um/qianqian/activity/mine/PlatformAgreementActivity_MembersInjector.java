/*
 * Sets PlatformAgreementActivity's commonModel field from a Dagger Provider. Each injectMembers
 * call takes one value from the provider, and whether that is a new or shared instance depends on
 * how the component binds CommonModel.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformAgreementActivity_MembersInjector implements MembersInjector<PlatformAgreementActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public PlatformAgreementActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<PlatformAgreementActivity> create(Provider<CommonModel> commonModelProvider) {
    return new PlatformAgreementActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(PlatformAgreementActivity instance) {
    // Calls get() once per injection and passes the result to the static setter.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(PlatformAgreementActivity instance, CommonModel commonModel) {
    // Writes the field directly, which works because commonModel is package-private and this class
    // is in the same package.
    instance.commonModel = commonModel;
  }
}
