/*
 * Injects the CommonModel field of a CreateGuildActivity. The injector holds a provider, and each
 * injectMembers call takes one value from it and assigns it to the activity's package-visible
 * commonModel field, which the submit handler later uses.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGuildActivity_MembersInjector implements MembersInjector<CreateGuildActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public CreateGuildActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CreateGuildActivity> create(Provider<CommonModel> commonModelProvider) {
    return new CreateGuildActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CreateGuildActivity instance) {
    // provider.get() is called once per injection, so any sharing between activities depends on
    // how the provider is scoped.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CreateGuildActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
