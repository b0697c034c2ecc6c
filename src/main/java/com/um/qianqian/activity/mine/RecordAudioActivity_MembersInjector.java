/*
 * Injects CommonModel into RecordAudioActivity's commonModel field, taking the value from a
 * Provider.
 */
package com.um.qianqian.activity.mine;

import com.um.qianqian.service.CommonModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordAudioActivity_MembersInjector implements MembersInjector<RecordAudioActivity> {
    /**
     * Source of CommonModel instances, asked once on each injectMembers call.
     */
    private final Provider<CommonModel> commonModelProvider;

    public RecordAudioActivity_MembersInjector(Provider<CommonModel> commonModelProvider) {
        this.commonModelProvider = commonModelProvider;
    }

    public static MembersInjector<RecordAudioActivity> create(Provider<CommonModel> provider) {
        return new RecordAudioActivity_MembersInjector(provider);
    }

    /**
     * Writes straight to the package-visible field, so the activity and this class must stay in
     * the same package.
     */
    public static void injectCommonModel(RecordAudioActivity activity, CommonModel commonModel) {
        activity.commonModel = commonModel;
    }

    @Override
    public void injectMembers(RecordAudioActivity activity) {
        // Takes a value from the provider on each call and assigns it to the activity.
        injectCommonModel(activity, commonModelProvider.get());
    }
}
