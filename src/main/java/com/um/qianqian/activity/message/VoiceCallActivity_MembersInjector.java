/*
 * Supplies VoiceCallActivity's commonModel dependency. injectMembers takes a value from the
 * provider on each call and passes it to the static injectCommonModel, which writes the field
 * directly.
 */
package com.um.qianqian.activity.message;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceCallActivity_MembersInjector implements MembersInjector<VoiceCallActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public VoiceCallActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<VoiceCallActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new VoiceCallActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(VoiceCallActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * The field is written directly, so it must stay visible to this class, which sits in the same
   * package.
   */
  public static void injectCommonModel(VoiceCallActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
