/*
 * Dagger factory that builds a CommonModel from an IRepositoryManager. get() resolves the provider
 * on every call and passes the manager to the constructor. create() wraps a provider in a new
 * factory, and newCommonModel builds straight from an already resolved manager.
 */
package com.um.qianqian.service;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModel_Factory implements Factory<CommonModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommonModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static CommonModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommonModel_Factory(repositoryManagerProvider);
  }

  public static CommonModel newCommonModel(IRepositoryManager repositoryManager) {
    return new CommonModel(repositoryManager);
  }

  public static CommonModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is asked at build time, so each instance gets whatever manager the provider's
    // scope yields at that moment.
    return new CommonModel(repositoryManagerProvider.get());
  }
}
