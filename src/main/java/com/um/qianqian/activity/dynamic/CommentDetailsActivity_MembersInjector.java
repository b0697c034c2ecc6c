/*
 * Copies a CommonModel from the supplied Provider into a CommentDetailsActivity's commonModel
 * field: create wraps the Provider in an injector, and injectMembers fetches one value per call
 * and passes it to injectCommonModel.
 */
package com.um.qianqian.activity.dynamic;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDetailsActivity_MembersInjector implements MembersInjector<CommentDetailsActivity> {
  private final Provider<CommonModel> commonModelProvider;

  public CommentDetailsActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<CommentDetailsActivity> create(
      Provider<CommonModel> commonModelProvider) {
    return new CommentDetailsActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(CommentDetailsActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  /**
   * Writes the field directly, so commonModel in CommentDetailsActivity must not be private.
   */
  public static void injectCommonModel(CommentDetailsActivity instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
