/*
 * Fills the commonModel field of a MoneyActivity. injectMembers takes a new value from the
 * provider on each call and hands it to the static injectCommonModel, which assigns the field
 * directly, so the field must not be private.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyActivity_MembersInjector implements MembersInjector<MoneyActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MoneyActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MoneyActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MoneyActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MoneyActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MoneyActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
