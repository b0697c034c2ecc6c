/*
 * Writes a CommonModel into TopicFragment. create stores the provider, and injectMembers fetches a
 * value and delegates the assignment to injectCommonModel.
 */
package com.um.qianqian.fragment;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicFragmentInjector implements MembersInjector<TopicFragment> {
    private final Provider<CommonModel> commonModelProvider;

    public TopicFragmentInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<TopicFragment> create(Provider<CommonModel> commonModelProvider) {
        return new TopicFragmentInjector(commonModelProvider);
    }

    @Override
    public void injectMembers(TopicFragment instance) {
        injectCommonModel(instance, commonModelProvider.get());
    }

    /**
     * Overwrites whatever model the fragment already holds.
     */
    public static void injectCommonModel(TopicFragment instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
