/*
 * Fills the commonModel field of a MiLiRecordActivity. injectMembers asks the stored provider for
 * a CommonModel on every call and passes it to the static injectCommonModel, which assigns the
 * field directly, so that field must stay non-private and in this package.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiLiRecordActivity_MembersInjector implements MembersInjector<MiLiRecordActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public MiLiRecordActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MiLiRecordActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new MiLiRecordActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MiLiRecordActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MiLiRecordActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
