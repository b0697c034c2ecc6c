/*
 * Dagger members injector for the topic list screen. Each injectMembers call takes a CommonModel
 * from the provider and assigns it to the activity's commonModel field through the static setter.
 * Other injection code can also call that setter directly.
 */
package com.um.qianqian.activity.dynamic;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicListActivity_MembersInjector implements MembersInjector<TopicListActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public TopicListActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<TopicListActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new TopicListActivity_MembersInjector(commonModelProvider);
  }

  public static void injectCommonModel(TopicListActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  @Override
  public void injectMembers(TopicListActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }
}
