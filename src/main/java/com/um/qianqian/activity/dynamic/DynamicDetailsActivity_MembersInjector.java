/*
 * Supplies a DynamicDetailsActivity with its CommonModel: create builds an injector around a
 * Provider, injectMembers asks that Provider for a value on each call, and injectCommonModel
 * performs the plain field write.
 */
package com.um.qianqian.activity.dynamic;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailsActivity_MembersInjector implements MembersInjector<DynamicDetailsActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public DynamicDetailsActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<DynamicDetailsActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new DynamicDetailsActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(DynamicDetailsActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Direct field access, so commonModel cannot be private in DynamicDetailsActivity.
   */
  public static void injectCommonModel(DynamicDetailsActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
