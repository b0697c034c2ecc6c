/*
 * Hands a CommonModel from a provider to the rank explanation activity's field. create wraps the
 * provider, and each injectMembers call reads the provider once and then assigns the result.
 */
package com.um.qianqian.activity.room;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankExplainActivity_MembersInjector implements MembersInjector<RankExplainActivity> {
    private final Provider<CommonModel> commonModelProvider;

    public RankExplainActivity_MembersInjector(Provider<CommonModel> provider) {
        this.commonModelProvider = provider;
    }

    public static MembersInjector<RankExplainActivity> create(Provider<CommonModel> provider) {
        return new RankExplainActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RankExplainActivity rankExplainActivity) {
        injectCommonModel(rankExplainActivity, this.commonModelProvider.get());
    }

    /**
     * Being static, this assignment can be used without an injector instance. It writes the field
     * directly and does no null check.
     */
    public static void injectCommonModel(RankExplainActivity rankExplainActivity, CommonModel commonModel) {
        rankExplainActivity.commonModel = commonModel;
    }
}
