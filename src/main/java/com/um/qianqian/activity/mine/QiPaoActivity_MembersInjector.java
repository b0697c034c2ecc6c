/*
 * Implements Dagger's MembersInjector for QiPaoActivity: it holds a CommonModel provider, and on
 * each injectMembers call it takes one instance from the provider and stores it in the activity's
 * commonModel field.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiPaoActivity_MembersInjector implements MembersInjector<QiPaoActivity> {
    private final Provider<CommonModel> commonModelProvider;

    public QiPaoActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<QiPaoActivity> create(Provider<CommonModel> commonModelProvider) {
        return new QiPaoActivity_MembersInjector(commonModelProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(QiPaoActivity qiPaoActivity) {
        injectCommonModel(qiPaoActivity, this.commonModelProvider.get());
    }

    /**
     * Writes the field directly without an injector instance; this works because commonModel is
     * package-private, not private.
     */
    public static void injectCommonModel(QiPaoActivity qiPaoActivity, CommonModel commonModel) {
        qiPaoActivity.commonModel = commonModel;
    }
}
