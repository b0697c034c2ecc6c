/*
 * Dagger members injector for WebRealNameActivity: it holds a CommonModel provider and, on each
 * injectMembers call, takes one model from it and assigns it straight to the activity's
 * commonModel field. The static injectCommonModel helper lets other injection code set a model it
 * has already obtained.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebRealNameActivity_MembersInjector implements MembersInjector<WebRealNameActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public WebRealNameActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<WebRealNameActivity> create(Provider<CommonModel> commonModelProvider) {
    return new WebRealNameActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(WebRealNameActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(WebRealNameActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
