/*
 * Sets CollectionFragment.commonModel for Dagger, reading the stored Provider once per
 * injectMembers call and writing the result with the static injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public CollectionFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CollectionFragment> create(Provider<CommonModel> commonModelProvider) {
    return new CollectionFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CollectionFragment instance, CommonModel commonModel) {
    // The static form lets a value be assigned without a Provider, as long as the field stays
    // visible in this package.
    instance.commonModel = commonModel;
  }
}
