/*
 * Fills the activity's commonModel field. injectMembers takes one CommonModel from the provider on
 * each call and passes it to the static injectCommonModel, which can also be called directly with
 * an instance already in hand.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeXingShangChengActivity_MembersInjector implements MembersInjector<GeXingShangChengActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public GeXingShangChengActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<GeXingShangChengActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new GeXingShangChengActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(GeXingShangChengActivity instance) {
    // Calls provider.get() once per injection. Whether that gives a shared or a new CommonModel
    // depends on the provider.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(GeXingShangChengActivity instance,
      CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
