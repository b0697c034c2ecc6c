/*
 * Gives MessageFansFragment its commonModel. The injector keeps one provider, and injectMembers
 * fetches a value and hands it to the static setter that does the assignment.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFansFragmentInjector implements MembersInjector<MessageFansFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public MessageFansFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<MessageFansFragment> create(Provider<CommonModel> commonModelProvider) {
        return new MessageFansFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(MessageFansFragment instance) {
        // A fresh get() per injection, so injecting the same fragment twice may replace its model
        // with a different instance.
        injectCommonModel(instance, commonModelProvider.get());
    }

    public static void injectCommonModel(MessageFansFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
