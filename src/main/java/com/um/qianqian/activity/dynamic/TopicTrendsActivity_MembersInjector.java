/*
 * Dagger members injector for the topic detail screen. injectMembers pulls one CommonModel from
 * the provider per call and stores it in the activity's commonModel field through the static
 * setter. Other injection code can also use that setter directly.
 */
package com.um.qianqian.activity.dynamic;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicTrendsActivity_MembersInjector implements MembersInjector<TopicTrendsActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public TopicTrendsActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<TopicTrendsActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new TopicTrendsActivity_MembersInjector(commonModelProvider);
  }

  public static void injectCommonModel(TopicTrendsActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  @Override
  public void injectMembers(TopicTrendsActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }
}
