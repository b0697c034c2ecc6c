/*
 * Supplies IncomeFragment with a CommonModel: the constructor stores the Provider, injectMembers
 * fetches from it, and injectCommonModel performs the assignment.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeFragment_MembersInjector implements MembersInjector<IncomeFragment> {
  private final Provider<CommonModel> commonModelProvider;

  public IncomeFragment_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<IncomeFragment> create(Provider<CommonModel> commonModelProvider) {
    return new IncomeFragment_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(IncomeFragment instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(IncomeFragment instance, CommonModel commonModel) {
    // Direct field write; a second injection replaces the first value, and the field must stay
    // non-private.
    instance.commonModel = commonModel;
  }
}
