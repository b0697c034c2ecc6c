/*
 * Factory for the module's string list. One shared instance is handed out by create, and get and
 * both static helpers all call the module method.
 */
package com.um.qianqian.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommonModule_ProvideUserListFactory implements Factory<List<String>> {
  private static final CommonModule_ProvideUserListFactory INSTANCE =
      new CommonModule_ProvideUserListFactory();

  public static CommonModule_ProvideUserListFactory create() {
    return INSTANCE;
  }

  public static List<String> provideInstance() {
    return proxyProvideUserList();
  }

  public static List<String> proxyProvideUserList() {
    // Throws a NullPointerException with this message if the module returns null; here it cannot,
    // since it always returns a new list.
    return Preconditions.checkNotNull(
        CommonModule.provideUserList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<String> get() {
    // Creates a fresh list on every call. Any scoped caching is applied outside this class.
    return provideInstance();
  }
}
