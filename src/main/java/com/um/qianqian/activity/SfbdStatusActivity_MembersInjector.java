/*
 * Supplies the commonModel field of SfbdStatusActivity. The instance made by create holds a
 * Provider, and every injectMembers call takes a CommonModel from it. injectCommonModel then
 * assigns that value straight into the activity's package-visible field.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SfbdStatusActivity_MembersInjector implements MembersInjector<SfbdStatusActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public SfbdStatusActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<SfbdStatusActivity> create(Provider<CommonModel> commonModelProvider) {
    return new SfbdStatusActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(SfbdStatusActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(SfbdStatusActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
