/*
 * Dagger members injector that sets the commonModel field of a CompWebViewActivity. create wraps a
 * CommonModel provider, and injectMembers pulls a value from that provider and passes it to the
 * static setter.
 */
package com.um.qianqian.base;

public final class CompWebViewActivityMembersInjector implements dagger.MembersInjector<com.um.qianqian.base.CompWebViewActivity> {
    private final javax.inject.Provider<com.um.qianqian.service.CommonModel> provider;

    public CompWebViewActivityMembersInjector(javax.inject.Provider<com.um.qianqian.service.CommonModel> provider) {
        this.provider = provider;
    }

    public static dagger.MembersInjector<com.um.qianqian.base.CompWebViewActivity> create(javax.inject.Provider<com.um.qianqian.service.CommonModel> provider) {
        return new com.um.qianqian.base.CompWebViewActivityMembersInjector(provider);
    }

    /**
     * Writes the field directly, so commonModel must stay visible to this package.
     */
    public static void injectCommonModel(com.um.qianqian.base.CompWebViewActivity instance, com.um.qianqian.service.CommonModel commonModel) {
        instance.commonModel = commonModel;
    }

    @Override
    public void injectMembers(com.um.qianqian.base.CompWebViewActivity instance) {
        injectCommonModel(instance, provider.get());
    }
}
