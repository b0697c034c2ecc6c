/*
 * Fills MainCommunityFragment's CommonModel for Dagger: create wraps the Provider, and
 * injectMembers reads it once per call and hands the value to the static injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainCommunityFragment_MembersInjector implements MembersInjector<MainCommunityFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MainCommunityFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MainCommunityFragment> create(Provider<CommonModel> commonModelProvider) {
    return new MainCommunityFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MainCommunityFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MainCommunityFragment instance, CommonModel commonModel) {
    // The assignment replaces any earlier value and does not check for null.
    instance.commonModel = commonModel;
  }
}
