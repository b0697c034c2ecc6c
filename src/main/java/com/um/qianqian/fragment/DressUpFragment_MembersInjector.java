/*
 * Fills DressUpFragment's CommonModel field: the Provider stored by the constructor is queried in
 * injectMembers, and injectCommonModel assigns the value.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DressUpFragment_MembersInjector implements MembersInjector<DressUpFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public DressUpFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<DressUpFragment> create(Provider<CommonModel> commonModelProvider) {
    return new DressUpFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(DressUpFragment instance) {
    // Calling this again on the same fragment fetches and assigns another value from the Provider.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(DressUpFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
