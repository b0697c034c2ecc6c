/*
 * Dagger members injector for MessageFragment that holds a CommonModel Provider and assigns one
 * value from it to the fragment whenever injectMembers runs.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public MessageFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<MessageFragment> create(Provider<CommonModel> commonModelProvider) {
    return new MessageFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // A fresh get() per call; sharing depends on the Provider's scope, not on this class.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(MessageFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
