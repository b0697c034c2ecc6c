/*
 * Copies a CommonModel from its provider into GiftPicActivity's commonModel field. injectMembers
 * asks the provider for an instance on each call and hands it to the static injectCommonModel,
 * which can also be called directly with an instance already in hand.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftPicActivity_MembersInjector implements MembersInjector<GiftPicActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public GiftPicActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<GiftPicActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new GiftPicActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(GiftPicActivity instance) {
    // The provider decides whether each call yields a new or a shared instance.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(GiftPicActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
