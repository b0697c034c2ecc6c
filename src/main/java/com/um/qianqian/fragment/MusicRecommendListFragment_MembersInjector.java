/*
 * Supplies MusicRecommendListFragment with a CommonModel for Dagger: create and the constructor
 * only keep the Provider, and injectMembers fetches a value and passes it to injectCommonModel for
 * the field write.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicRecommendListFragment_MembersInjector implements MembersInjector<MusicRecommendListFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MusicRecommendListFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MusicRecommendListFragment> create(
      Provider<CommonModel> commonModelProvider) {
    return new MusicRecommendListFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MusicRecommendListFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MusicRecommendListFragment instance,
      CommonModel commonModel) {
    // Plain assignment with no checks; any earlier value is replaced.
    instance.commonModel = commonModel;
  }
}
