/*
 * Sets the CommonModel field of an InviteFriendsActivity. injectMembers takes a value from the
 * provider on every call and hands it to injectCommonModel, which can also be called directly with
 * an instance already in hand.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsActivity_MembersInjector implements MembersInjector<InviteFriendsActivity> {

  private final Provider<CommonModel> commonModelProvider;

  public InviteFriendsActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
    this.commonModelProvider = commonModelProvider;
  }

  public static MembersInjector<InviteFriendsActivity> create(Provider<CommonModel> commonModelProvider) {
    return new InviteFriendsActivity_MembersInjector(commonModelProvider);
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    injectCommonModel(instance, commonModelProvider.get());
  }

  public static void injectCommonModel(InviteFriendsActivity instance, CommonModel commonModel) {
    // Writes the field directly, so the field has to stay non-private and this class has to stay
    // in the same package.
    instance.commonModel = commonModel;
  }
}
