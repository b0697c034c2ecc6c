/*
 * Copies a CommonModel from its provider into GiftWallActivity's commonModel field. injectMembers
 * asks the provider for an instance on each call and passes it to the static injectCommonModel,
 * which can also be called directly with an instance already in hand.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftWallActivity_MembersInjector implements MembersInjector<GiftWallActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public GiftWallActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<GiftWallActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new GiftWallActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(GiftWallActivity instance) {
    // The provider decides whether each call yields a new or a shared instance.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(GiftWallActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
