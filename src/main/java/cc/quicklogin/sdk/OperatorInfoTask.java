/*
 * Runnable queued by LoginManager.deliverToken on its single-thread executor, carrying one token's
 * data until operator info is known. run builds an OperatorInfo from the app context, app key and
 * operator, then starts a token fetcher for each of CM, CU and CT that has an entry. All fetchers
 * share one OperatorInfoCallback, which finishes the delivery through createTokenResult.
 */
package cc.quicklogin.sdk;

import app.login.util.Logger;

import cc.quicklogin.sdk.model.OperatorInfo;
import cc.quicklogin.sdk.open.OperatorType;
import cc.quicklogin.sdk.prefetch.PrefetchManager;

class OperatorInfoTask implements Runnable{

    final LoginManager loginManager;
    final OperatorType operatorType;
    final long startTime;
    final String token;
    final String mobile;
    final String authCode;
    final int expiredTime;
    final String operatorAppId;

    OperatorInfoTask(LoginManager loginManager, OperatorType operatorType, long startTime, String token, String mobile, String authCode, int expiredTime, String operatorAppId) {
        this.loginManager = loginManager;
        this.operatorType = operatorType;
        this.startTime = startTime;
        this.token = token;
        this.mobile = mobile;
        this.authCode = authCode;
        this.expiredTime = expiredTime;
        this.operatorAppId = operatorAppId;
    }

    @Override
    public void run() {
        // The operator type passed in shapes which per-operator entries are present; only those
        // entries get a fetcher below.
        OperatorInfo operatorInfo = PrefetchManager.PreAuthRequestBuilder.buildPreAuthRequest(loginManager.appContext, loginManager.appKey, operatorType);
        OperatorInfoCallback callback = new OperatorInfoCallback(this, operatorInfo);
        Logger.debug("operatorInfo==" + operatorInfo);

        // An operator without an entry is marked with status 1 and a message instead of being
        // queried, and its fetcher is not started.
        if (operatorInfo.getCm() != null) {
            (new PrefetchManager.MobileTokenFetcher()).getToken(loginManager.appContext, operatorInfo.getCm(), callback);
        } else {
            operatorInfo.setCmStatus(1);
            operatorInfo.setCmMsg("暂不支持中国移动");
        }

        if (operatorInfo.getCu() != null) {
            (new PrefetchManager.UnicomTokenFetcher()).getToken(loginManager.appContext, operatorInfo.getCu(), callback);
        } else {
            operatorInfo.setCuStatus(1);
            operatorInfo.setCuMsg("暂不支持中国联通");
        }

        if (operatorInfo.getCt() != null) {
            (new PrefetchManager.TelecomTokenFetcher()).getToken(loginManager.appContext, operatorInfo.getCt(), callback);
        } else {
            operatorInfo.setCtStatus(1);
            operatorInfo.setCtMsg("暂不支持中国电信");
        }

    }
}
