/*
 * Implements Dagger's MembersInjector for RankingActivity: on each injectMembers call it pulls one
 * CommonModel from its provider and writes it into the activity's commonModel field.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingActivity_MembersInjector implements MembersInjector<RankingActivity> {
    private final Provider<CommonModel> commonModelProvider;

    public RankingActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<RankingActivity> create(Provider<CommonModel> commonModelProvider) {
        return new RankingActivity_MembersInjector(commonModelProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RankingActivity rankingActivity) {
        injectCommonModel(rankingActivity, this.commonModelProvider.get());
    }

    /**
     * Static form of the same field write, callable with a CommonModel that has already been
     * obtained and no injector instance.
     */
    public static void injectCommonModel(RankingActivity rankingActivity, CommonModel commonModel) {
        rankingActivity.commonModel = commonModel;
    }
}
