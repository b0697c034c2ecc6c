/*
 * Dagger members injector that sets BlackListActivity's commonModel from a Provider held since
 * construction; create and the constructor are equivalent ways to build it.
 */
package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public BlackListActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<BlackListActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new BlackListActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(BlackListActivity instance) {
    // The Provider is queried on each injection rather than once at construction, so scope decides
    // whether instances are shared.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Usable without a Provider to assign a CommonModel directly.
   */
  public static void injectCommonModel(BlackListActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
