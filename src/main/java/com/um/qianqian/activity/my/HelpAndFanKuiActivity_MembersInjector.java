/*
 * Sets HelpAndFanKuiActivity's commonModel field when the activity is injected. injectMembers asks
 * the stored Provider for a value on each call and hands it to the static injectCommonModel. That
 * method writes the field directly, so the field must be visible within this package.
 */
package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFanKuiActivity_MembersInjector implements MembersInjector<HelpAndFanKuiActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public HelpAndFanKuiActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<HelpAndFanKuiActivity> create(Provider<CommonModel> commonModelProvider) {
    return new HelpAndFanKuiActivity_MembersInjector(commonModelProvider);}

  @Override
  public void injectMembers(HelpAndFanKuiActivity instance) {
    // Goes through the static helper so that direct callers and injectMembers assign the field in
    // the same way.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(HelpAndFanKuiActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
