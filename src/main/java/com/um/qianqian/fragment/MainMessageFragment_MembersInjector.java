/*
 * Injects MainMessageFragment's CommonModel: the Provider given at creation is only read inside
 * injectMembers, and injectCommonModel stores the value.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMessageFragment_MembersInjector implements MembersInjector<MainMessageFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MainMessageFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MainMessageFragment> create(Provider<CommonModel> commonModelProvider) {
    return new MainMessageFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MainMessageFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MainMessageFragment instance, CommonModel commonModel) {
    // Each call overwrites the field, so injecting twice leaves the second Provider result in
    // place.
    instance.commonModel = commonModel;
  }
}
