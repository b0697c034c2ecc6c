/*
 * Dagger injector that sets MobileYzActivity's commonModel field from a Provider; injectMembers
 * takes a fresh get() from the provider on each call and hands it to the static injectCommonModel,
 * which writes the field directly.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileYzActivity_MembersInjector implements MembersInjector<MobileYzActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MobileYzActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MobileYzActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MobileYzActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MobileYzActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MobileYzActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
