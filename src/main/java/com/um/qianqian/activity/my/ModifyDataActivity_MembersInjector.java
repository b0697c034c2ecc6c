/*
 * Sets ModifyDataActivity's commonModel field when that activity is injected. injectMembers asks
 * the stored Provider for a value on each call and passes it to the static injectCommonModel. That
 * method assigns the field directly, so the field must be visible within this package.
 */
package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyDataActivity_MembersInjector implements MembersInjector<ModifyDataActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public ModifyDataActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<ModifyDataActivity> create(Provider<CommonModel> commonModelProvider) {
    return new ModifyDataActivity_MembersInjector(commonModelProvider);}

  @Override
  public void injectMembers(ModifyDataActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(ModifyDataActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
