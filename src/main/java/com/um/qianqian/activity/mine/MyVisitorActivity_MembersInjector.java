/*
 * Writes a CommonModel into MyVisitorActivity's commonModel field: injectMembers takes one
 * instance from the Provider on each call and passes it to injectCommonModel, which assigns the
 * field directly, so that field cannot be private. create is a static factory for the same
 * injector.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVisitorActivity_MembersInjector implements MembersInjector<MyVisitorActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MyVisitorActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MyVisitorActivity> create(Provider<CommonModel> commonModelProvider) {
    return new MyVisitorActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MyVisitorActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MyVisitorActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
