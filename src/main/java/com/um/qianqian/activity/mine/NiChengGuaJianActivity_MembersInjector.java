/*
 * Dagger members injector that fills NiChengGuaJianActivity's @Inject field: injectMembers takes a
 * CommonModel from the provider given at creation and assigns it to commonModel through the static
 * injectCommonModel.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NiChengGuaJianActivity_MembersInjector implements MembersInjector<NiChengGuaJianActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public NiChengGuaJianActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<NiChengGuaJianActivity> create(Provider<CommonModel> commonModelProvider) {
    return new NiChengGuaJianActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(NiChengGuaJianActivity instance) {
    // Calls provider.get() on each injection; whether the same instance comes back depends on how
    // the provider is bound.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(NiChengGuaJianActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
