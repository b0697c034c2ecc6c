// Stand-in for RongCloud's RongUserInfoManager (the RongCloud IM SDK is not served): holds the app's user-info provider.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private UserDataProvider.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
    }

    public UserInfo getUserInfo(String userId) {
        return provider == null ? null : provider.getUserInfo(userId);
    }
}
