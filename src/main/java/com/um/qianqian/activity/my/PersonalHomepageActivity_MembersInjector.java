package com.um.qianqian.activity.my;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalHomepageActivity_MembersInjector implements MembersInjector<PersonalHomepageActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public PersonalHomepageActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<PersonalHomepageActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new PersonalHomepageActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(PersonalHomepageActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(PersonalHomepageActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
