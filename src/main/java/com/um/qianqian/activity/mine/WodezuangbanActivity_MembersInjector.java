/*
 * Dagger members injector that fills the activity's commonModel field from a Provider given at
 * construction, either directly or through create.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WodezuangbanActivity_MembersInjector implements MembersInjector<WodezuangbanActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public WodezuangbanActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<WodezuangbanActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new WodezuangbanActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(WodezuangbanActivity instance) {
    // Each call asks the Provider again, so injecting twice may assign a different CommonModel,
    // depending on the Provider's scope.
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Static so callers can set the field on an existing activity without a Provider.
   */
  public static void injectCommonModel(WodezuangbanActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
