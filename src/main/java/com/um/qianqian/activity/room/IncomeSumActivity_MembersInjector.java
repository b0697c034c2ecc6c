/*
 * Gives IncomeSumActivity its CommonModel under Dagger's MembersInjector contract: the provider
 * passed in is kept, and each injectMembers call takes one model from it and writes it into the
 * activity's commonModel field.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeSumActivity_MembersInjector implements MembersInjector<IncomeSumActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public IncomeSumActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<IncomeSumActivity> create(Provider<CommonModel> commonModelProvider) {
    return new IncomeSumActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(IncomeSumActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static, so callers can set the field with a model of their choosing and skip the provider; the
   * field must be at least package-visible.
   */
  public static void injectCommonModel(IncomeSumActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
