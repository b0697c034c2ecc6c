/*
 * Dagger members injector for VideoActivity: injectMembers takes a CommonModel from the provider
 * on every call and hands it to injectCommonModel, which writes the package-visible commonModel
 * field directly, so that field cannot be private.
 */
package com.um.qianqian.activity.message;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public VideoActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<CommonModel> commonModelProvider) {
    return new VideoActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(VideoActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
