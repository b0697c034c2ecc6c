/*
 * Dagger members injector for BadgeDetailFragment: the Provider given to create or the constructor
 * is asked for a CommonModel each time injectMembers runs, and injectCommonModel writes the
 * result.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BadgeDetailFragment_MembersInjector implements MembersInjector<BadgeDetailFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public BadgeDetailFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<BadgeDetailFragment> create(Provider<CommonModel> commonModelProvider) {
    return new BadgeDetailFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(BadgeDetailFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(BadgeDetailFragment instance, CommonModel commonModel) {
    // Plain field write that replaces any earlier value; it needs commonModel visible in this
    // package.
    instance.commonModel = commonModel;
  }
}
