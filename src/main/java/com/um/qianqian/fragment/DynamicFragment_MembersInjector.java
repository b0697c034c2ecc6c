/*
 * Dagger injector for DynamicFragment that holds a CommonModel Provider and, each time
 * injectMembers runs, writes one value from it into the fragment.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public DynamicFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<DynamicFragment> create(Provider<CommonModel> commonModelProvider) {
    return new DynamicFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(DynamicFragment instance, CommonModel commonModel) {
    // Plain assignment; the field must stay accessible from this package for the write to compile.
    instance.commonModel = commonModel;
  }
}
