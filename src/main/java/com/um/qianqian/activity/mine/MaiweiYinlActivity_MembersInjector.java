/*
 * Sets the activity's commonModel field from a Provider: injectMembers asks the provider for one
 * instance per call and assigns it through injectCommonModel, which create's factory or any caller
 * in the package can also use directly.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaiweiYinlActivity_MembersInjector implements MembersInjector<MaiweiYinlActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MaiweiYinlActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MaiweiYinlActivity> create(Provider<CommonModel> commonModelProvider) {
    return new MaiweiYinlActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MaiweiYinlActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MaiweiYinlActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
