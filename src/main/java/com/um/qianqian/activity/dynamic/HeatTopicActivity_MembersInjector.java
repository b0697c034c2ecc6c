/*
 * Hands a HeatTopicActivity its CommonModel: injectMembers takes one instance from the stored
 * Provider and writes it straight into the activity's commonModel field through the static
 * injectCommonModel helper.
 */
package com.um.qianqian.activity.dynamic;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeatTopicActivity_MembersInjector implements MembersInjector<HeatTopicActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public HeatTopicActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<HeatTopicActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new HeatTopicActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(HeatTopicActivity instance) {
    // get() is called again on every injection, so whether activities share one CommonModel
    // depends on how the provider is scoped.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(HeatTopicActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
