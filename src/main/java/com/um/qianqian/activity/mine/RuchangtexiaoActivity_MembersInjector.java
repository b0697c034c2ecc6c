/*
 * Dagger members injector that assigns a CommonModel, taken from its provider on each
 * injectMembers call, to the activity's commonModel field.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuchangtexiaoActivity_MembersInjector implements MembersInjector<RuchangtexiaoActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public RuchangtexiaoActivity_MembersInjector(Provider<CommonModel> commonModelProvider2) {
    this.commonModelProvider = commonModelProvider2;
  }

  public static MembersInjector<RuchangtexiaoActivity> create(Provider<CommonModel> commonModelProvider2) {
    return new RuchangtexiaoActivity_MembersInjector(commonModelProvider2);
  }

  @Override
  public void injectMembers(RuchangtexiaoActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Assigns the field directly, which is why commonModel in the activity cannot be private.
   */
  public static void injectCommonModel(RuchangtexiaoActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
