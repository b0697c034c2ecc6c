/*
 * Sets GemFragment.commonModel for Dagger by reading the held Provider inside injectMembers and
 * assigning the value through the static setter.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GemFragment_MembersInjector implements MembersInjector<GemFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public GemFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<GemFragment> create(Provider<CommonModel> commonModelProvider) {
    return new GemFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(GemFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(GemFragment instance, CommonModel commonModel) {
    // The static setter also works without a Provider, assigning whatever value is passed, null
    // included.
    instance.commonModel = commonModel;
  }
}
