/*
 * Fills MyFollowActivity's commonModel field through Dagger member injection: create wraps a
 * CommonModel provider, and injectMembers takes a value from it and passes it to
 * injectCommonModel, which writes the field directly.
 */
package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowActivity_MembersInjector implements MembersInjector<MyFollowActivity> {

  private final Provider<CommonModel> commonModelProvider;

  public MyFollowActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MyFollowActivity> create(Provider<CommonModel> commonModelProvider) {
    return new MyFollowActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MyFollowActivity instance) {
    // The provider is asked again on each injection, so whether activities share one CommonModel
    // depends on the provider's scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MyFollowActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
