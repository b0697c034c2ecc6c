/*
 * Dagger injector for GemstoneFragment that keeps a CommonModel Provider and copies one value from
 * it into the fragment's field whenever injectMembers runs.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GemstoneFragment_MembersInjector implements MembersInjector<GemstoneFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public GemstoneFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<GemstoneFragment> create(Provider<CommonModel> commonModelProvider) {
    return new GemstoneFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(GemstoneFragment instance) {
    // The Provider is read here, not in the constructor, so each injection gets its own get()
    // result.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(GemstoneFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
