/*
 * Puts the CommonModel dependency into SocialReleaseRoomActivity by assigning its commonModel
 * field directly. Every injectMembers call takes a new value from the provider.
 */
package com.um.qianqian.activity.dynamic;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialReleaseRoomActivity_MembersInjector implements MembersInjector<SocialReleaseRoomActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public SocialReleaseRoomActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<SocialReleaseRoomActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new SocialReleaseRoomActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(SocialReleaseRoomActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(SocialReleaseRoomActivity instance,
      CommonModel commonModel) {
    // A direct assignment works because the field is package-visible and unannotated beyond
    // @Inject.
    instance.commonModel = commonModel;
  }
}
