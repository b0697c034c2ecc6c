/*
 * Puts a CommonModel from the provider given at construction into an InformationActivity's
 * commonModel field. create only wraps that provider, and injectMembers asks it for a value on
 * every call.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationActivity_MembersInjector implements MembersInjector<InformationActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public InformationActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<InformationActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new InformationActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(InformationActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Assigns the field directly, so commonModel must be visible from this package.
   */
  public static void injectCommonModel(InformationActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
