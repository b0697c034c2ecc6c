/*
 * Fills LiaoTianshikapActivity's package-private commonModel field from a Provider. injectMembers
 * fetches one instance per call and hands it to injectCommonModel, which can also be called
 * directly with any CommonModel.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link LiaoTianshikapActivity}.
 */
public final class LiaoTianshikapActivity_MembersInjector implements MembersInjector<LiaoTianshikapActivity> {
  /**
   * Asked for a new value on each injectMembers call.
   */
  private final Provider<CommonModel> commonModelProvider;

  public LiaoTianshikapActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<LiaoTianshikapActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new LiaoTianshikapActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(LiaoTianshikapActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Injects the {@code commonModel} declared on {@link LiaoTianshikapActivity}.
   */
  public static void injectCommonModel(LiaoTianshikapActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
