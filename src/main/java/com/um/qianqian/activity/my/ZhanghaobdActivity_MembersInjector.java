/*
 * Gives ZhanghaobdActivity its CommonModel under Dagger's MembersInjector contract: the injector
 * keeps a provider, and each injectMembers call takes a model from it and stores it in the
 * activity's commonModel field.
 */
package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhanghaobdActivity_MembersInjector implements MembersInjector<ZhanghaobdActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ZhanghaobdActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ZhanghaobdActivity> create(Provider<CommonModel> commonModelProvider) {
    return new ZhanghaobdActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(ZhanghaobdActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static, so a model can be assigned directly without any provider; the field needs at least
   * package visibility for this assignment.
   */
  public static void injectCommonModel(ZhanghaobdActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
