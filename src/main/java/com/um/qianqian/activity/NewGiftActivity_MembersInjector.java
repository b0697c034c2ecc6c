/*
 * Dagger injector for NewGiftActivity's commonModel field; injectMembers takes a fresh value from
 * the provider on each call and passes it to injectCommonModel, which assigns the field, and
 * loadSongLi later uses it.
 */
package com.um.qianqian.activity;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewGiftActivity_MembersInjector implements MembersInjector<NewGiftActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public NewGiftActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<NewGiftActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new NewGiftActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(NewGiftActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(NewGiftActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
