/*
 * Writes a CommonModel into NengLiangActivity's commonModel field: injectMembers takes one
 * instance from the Provider on each call and hands it to injectCommonModel, which assigns the
 * field directly, so that field cannot be private. create is a static factory for the injector.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NengLiangActivity_MembersInjector implements MembersInjector<NengLiangActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public NengLiangActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<NengLiangActivity> create(Provider<CommonModel> commonModelProvider) {
    return new NengLiangActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(NengLiangActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(NengLiangActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
