/*
 * Assigns the commonModel field of MessageFriendFragment. create wraps the given provider, and
 * injectMembers reads it and delegates to injectCommonModel for the write.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFriendFragmentInjector implements MembersInjector<MessageFriendFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MessageFriendFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MessageFriendFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MessageFriendFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MessageFriendFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Usable on its own to place a chosen model, for example in tests, without going through a
     * provider.
     */
    public static void injectCommonModel(MessageFriendFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
