/*
 * Dagger injector that sets BeiBaoIntoSEFragment.commonModel: create and the constructor only
 * store the Provider, and no CommonModel is fetched until injectMembers is called.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeiBaoIntoSEFragment_MembersInjector implements MembersInjector<BeiBaoIntoSEFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public BeiBaoIntoSEFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<BeiBaoIntoSEFragment> create(
      Provider<CommonModel> commonModelProvider) {
    return new BeiBaoIntoSEFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(BeiBaoIntoSEFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(BeiBaoIntoSEFragment instance, CommonModel commonModel) {
    // Overwrites the field each time, so a second injectMembers on the same fragment replaces the
    // first value.
    instance.commonModel = commonModel;
  }
}
