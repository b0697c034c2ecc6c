/*
 * Supplies BeiBaoTalkKuangFragment with its CommonModel: a Provider is held from construction, and
 * each injectMembers call gets one value from it and assigns it through injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeiBaoTalkKuangFragment_MembersInjector implements MembersInjector<BeiBaoTalkKuangFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public BeiBaoTalkKuangFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<BeiBaoTalkKuangFragment> create(
      Provider<CommonModel> commonModelProvider) {
    return new BeiBaoTalkKuangFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(BeiBaoTalkKuangFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(BeiBaoTalkKuangFragment instance, CommonModel commonModel) {
    // With no check here, whatever value is passed is stored as is, and the field must stay
    // non-private for this write to compile.
    instance.commonModel = commonModel;
  }
}
