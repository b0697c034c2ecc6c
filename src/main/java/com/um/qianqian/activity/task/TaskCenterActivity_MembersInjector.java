/*
 * Sets the activity's commonModel field: injectMembers takes one CommonModel from the stored
 * provider and assigns it directly.
 */
package com.um.qianqian.activity.task;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCenterActivity_MembersInjector implements MembersInjector<TaskCenterActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public TaskCenterActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<TaskCenterActivity> create(Provider<CommonModel> commonModelProvider) {
    return new TaskCenterActivity_MembersInjector(commonModelProvider);
  }

  /**
   * get() is called on each injection, so whether different instances share one model depends on
   * the provider's scope.
   */
  @Override
  public void injectMembers(TaskCenterActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(TaskCenterActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
