// Stand-in for RongCloud's UserDataProvider (the RongCloud IM SDK is not served): where the kit asks for user info.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
