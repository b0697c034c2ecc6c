/*
 * Dagger member injector for ZhzxMsgActivity: injectMembers fetches one CommonModel from the
 * stored provider on every call and hands it to the static injectCommonModel, which assigns the
 * package-private commonModel field directly because both classes share a package.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZhzxMsgActivity_MembersInjector implements MembersInjector<ZhzxMsgActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ZhzxMsgActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ZhzxMsgActivity> create(Provider<CommonModel> commonModelProvider) {
    return new ZhzxMsgActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(ZhzxMsgActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(ZhzxMsgActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
