/*
 * Fills BeiBaoHeadKuangFragment's CommonModel field: injectMembers pulls one value from the stored
 * Provider per call and passes it to the static injectCommonModel, which other injection code can
 * also call directly.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeiBaoHeadKuangFragment_MembersInjector implements MembersInjector<BeiBaoHeadKuangFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public BeiBaoHeadKuangFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<BeiBaoHeadKuangFragment> create(Provider<CommonModel> commonModelProvider) {
    return new BeiBaoHeadKuangFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(BeiBaoHeadKuangFragment instance) {
    // Whether repeated calls share one CommonModel depends on the Provider's scoping, not on this
    // class.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(BeiBaoHeadKuangFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
