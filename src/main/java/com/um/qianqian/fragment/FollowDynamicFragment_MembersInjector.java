/*
 * Dagger members injector for FollowDynamicFragment: nothing is fetched at construction, and each
 * injectMembers call reads the Provider and stores the CommonModel it returns in the fragment.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowDynamicFragment_MembersInjector implements MembersInjector<FollowDynamicFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public FollowDynamicFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<FollowDynamicFragment> create(Provider<CommonModel> commonModelProvider) {
    return new FollowDynamicFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(FollowDynamicFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(FollowDynamicFragment instance, CommonModel commonModel) {
    // Overwrites the field each time, including any value assigned before injection.
    instance.commonModel = commonModel;
  }
}
