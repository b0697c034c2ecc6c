/*
 * Dagger members injector for CPBFragment that stores a CommonModel Provider and, on
 * injectMembers, writes one value from it into the fragment's commonModel field.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CPBFragment_MembersInjector implements MembersInjector<CPBFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public CPBFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CPBFragment> create(Provider<CommonModel> commonModelProvider) {
    return new CPBFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CPBFragment instance) {
    // get() runs on each call, so the Provider's scope decides whether fragments share a model.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CPBFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
