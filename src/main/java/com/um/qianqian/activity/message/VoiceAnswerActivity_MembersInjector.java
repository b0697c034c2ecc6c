/*
 * Sets the injected commonModel field of VoiceAnswerActivity from a Provider. injectMembers
 * fetches a value from the provider on every call and passes it to the static injectCommonModel.
 * That method writes the package-visible field directly, which is why the field is not private.
 */
package com.um.qianqian.activity.message;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceAnswerActivity_MembersInjector implements MembersInjector<VoiceAnswerActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public VoiceAnswerActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<VoiceAnswerActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new VoiceAnswerActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(VoiceAnswerActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(VoiceAnswerActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
