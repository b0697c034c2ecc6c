/*
 * Dagger members injector that assigns CPActivity's commonModel by calling the stored Provider
 * once per injectMembers call.
 */
package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CPActivity_MembersInjector implements MembersInjector<CPActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public CPActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CPActivity> create(Provider<CommonModel> commonModelProvider) {
    return new CPActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CPActivity instance) {
    // Delegates to the static setter so direct assignment and injection share one code path.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Can be called with any CommonModel to set the field without going through the Provider.
   */
  public static void injectCommonModel(CPActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
