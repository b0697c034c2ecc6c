/*
 * Assigns a CommonModel to WalletDetailListActivity's package-visible commonModel field, taking a
 * value from the provider on each injectMembers call; injectCommonModel can also set the field
 * directly without a provider.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletDetailListActivity_MembersInjector implements MembersInjector<WalletDetailListActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public WalletDetailListActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<WalletDetailListActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new WalletDetailListActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(WalletDetailListActivity instance) {
    // Whether each get returns a new or a shared instance depends on the provider's binding.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(WalletDetailListActivity instance,
      CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
