/*
 * Supplies the commonModel field of SfbdActivity. The instance built by create keeps a Provider,
 * and each injectMembers call asks it for a CommonModel. The value is then assigned through
 * injectCommonModel, which writes the package-visible field directly.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SfbdActivity_MembersInjector implements MembersInjector<SfbdActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public SfbdActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<SfbdActivity> create(Provider<CommonModel> commonModelProvider) {
    return new SfbdActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(SfbdActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(SfbdActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
