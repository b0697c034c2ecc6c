/*
 * Injects CPCFragment's CommonModel: the Provider passed at creation is read once per
 * injectMembers call, and the static setter performs the field write.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CPCFragment_MembersInjector implements MembersInjector<CPCFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public CPCFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CPCFragment> create(Provider<CommonModel> commonModelProvider) {
    return new CPCFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CPCFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CPCFragment instance, CommonModel commonModel) {
    // The field is set directly, so it has to keep package or wider access.
    instance.commonModel = commonModel;
  }
}
