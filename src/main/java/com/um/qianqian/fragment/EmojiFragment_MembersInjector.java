/*
 * Injects a CommonModel into EmojiFragment: create stores the Provider, and injectMembers passes
 * the Provider's current value to injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmojiFragment_MembersInjector implements MembersInjector<EmojiFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public EmojiFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<EmojiFragment> create(Provider<CommonModel> commonModelProvider) {
    return new EmojiFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(EmojiFragment instance) {
    // One get() per call, so reuse of a single model depends on the Provider's scoping.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(EmojiFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
