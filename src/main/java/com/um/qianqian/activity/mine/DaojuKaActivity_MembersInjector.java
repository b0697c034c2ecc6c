/*
 * Injects the CommonModel dependency into DaojuKaActivity by writing its package-private
 * commonModel field. injectMembers takes a value from the provider on every call, and the static
 * injectCommonModel lets a caller set the field directly without going through a provider.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaojuKaActivity_MembersInjector implements MembersInjector<DaojuKaActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public DaojuKaActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<DaojuKaActivity> create(Provider<CommonModel> commonModelProvider) {
    return new DaojuKaActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(DaojuKaActivity instance) {
    // Each injection calls commonModelProvider.get(), so what the activity receives depends on how
    // the provider is scoped.
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(DaojuKaActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
