/*
 * Dagger injector that sets MainFindFragment.commonModel, taking one value from the stored
 * Provider each time injectMembers is called.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFindFragment_MembersInjector implements MembersInjector<MainFindFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MainFindFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MainFindFragment> create(Provider<CommonModel> commonModelProvider) {
    return new MainFindFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MainFindFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MainFindFragment instance, CommonModel commonModel) {
    // Static so a value can be set without going through the Provider; the field must stay visible
    // in this package.
    instance.commonModel = commonModel;
  }
}
