/*
 * Dagger injector for CardFragment: create wraps a CommonModel Provider, and injectMembers fetches
 * a value and stores it in the fragment through injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public CardFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CardFragment> create(Provider<CommonModel> commonModelProvider) {
    return new CardFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    // A new get() on each call, so repeated injection replaces the earlier field value.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(CardFragment instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
