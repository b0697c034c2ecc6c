package cc.quicklogin.sdk.token;

import cc.quicklogin.common.exception.WebException;

public interface TokenCallback {
    void onError(WebException e);

    void onSuccess(TokenResult tokenResult);
}
