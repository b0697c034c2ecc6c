/*
 * Dagger members injector for MainCenterFragment2 that writes a CommonModel from its stored
 * Provider into the fragment's commonModel field on every injectMembers call.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainCenterFragment2_MembersInjector implements MembersInjector<MainCenterFragment2> {
  private final Provider<CommonModel> commonModelProvider;

  public MainCenterFragment2_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MainCenterFragment2> create(Provider<CommonModel> commonModelProvider) {
    return new MainCenterFragment2_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MainCenterFragment2 instance) {
    // Whether two fragments end up with the same model depends on how the Provider is scoped.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MainCenterFragment2 instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
