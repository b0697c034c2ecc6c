/*
 * Receives an operator query result for one pending token delivery and completes it by calling
 * LoginManager.createTokenResult with the token, mobile, auth code, expiry and app id captured in
 * OperatorInfoTask. OperatorInfoTask gives this same instance to every fetcher it starts.
 */
package cc.quicklogin.sdk;

import app.login.util.Logger;

import cc.quicklogin.sdk.model.OperatorInfo;
import cc.quicklogin.sdk.open.OperatorType;
import cc.quicklogin.sdk.prefetch.PreLoginCallback;

class OperatorInfoCallback implements PreLoginCallback {

    /**
     * The task supplies the token data and the LoginManager; operatorInfo collects a status and
     * message for each operator.
     */
    final OperatorInfoTask task;
    final OperatorInfo operatorInfo;

    OperatorInfoCallback(OperatorInfoTask task, OperatorInfo operatorInfo) {
        this.task = task;
        this.operatorInfo = operatorInfo;
    }

    @Override
    public void onSuccess(OperatorType operatorType, int status, String msg, String traceSource) {
        Logger.debug("运营商：" + operatorType + "，耗时：" + (System.currentTimeMillis() - task.startTime) + "毫秒");
        OperatorInfoTask tsk;
        LoginManager lm;
        String ts;
        String mob;
        String auth;
        int et;
        String at;
        switch (operatorType) {
            case CM:
                if (status == 0) {
                    tsk = task;
                    lm = tsk.loginManager;
                    ts = traceSource;
                    mob = tsk.mobile;
                    auth = tsk.authCode;
                    et = tsk.expiredTime;
                    at = tsk.operatorAppId;
                    lm.createTokenResult(1, tsk.token, ts, mob, auth, et, at);
                } else {
                    operatorInfo.setCmStatus(1);
                    operatorInfo.setCmMsg(msg);
                    tsk = task;
                    lm = tsk.loginManager;
                    ts = null;
                    mob = tsk.mobile;
                    auth = tsk.authCode;
                    et = tsk.expiredTime;
                    at = tsk.operatorAppId;
                    lm.createTokenResult(1, tsk.token, ts, mob, auth, et, at);
                }
                return;
            case CT:
                if (status == 0) {
                    tsk = task;
                    lm = tsk.loginManager;
                    ts = traceSource;
                    mob = tsk.mobile;
                    auth = tsk.authCode;
                    et = tsk.expiredTime;
                    at = tsk.operatorAppId;
                    lm.createTokenResult(3, tsk.token, ts, mob, auth, et, at);
                } else {
                    operatorInfo.setCtStatus(1);
                    operatorInfo.setCtMsg(msg);
                    tsk = task;
                    lm = tsk.loginManager;
                    ts = null;
                    mob = tsk.mobile;
                    auth = tsk.authCode;
                    et = tsk.expiredTime;
                    at = tsk.operatorAppId;
                    lm.createTokenResult(3, tsk.token, ts, mob, auth, et, at);
                }
                return;
            case CU:
                if (status == 0) {
                    tsk = task;
                    lm = tsk.loginManager;
                    ts = traceSource;
                    mob = tsk.mobile;
                    auth = tsk.authCode;
                    et = tsk.expiredTime;
                    at = tsk.operatorAppId;
                    lm.createTokenResult(2, tsk.token, ts, mob, auth, et, at);
                } else {
                    operatorInfo.setCuStatus(1);
                    operatorInfo.setCuMsg(msg);
                    tsk = task;
                    lm = tsk.loginManager;
                    ts = null;
                    mob = tsk.mobile;
                    auth = tsk.authCode;
                    et = tsk.expiredTime;
                    at = tsk.operatorAppId;
                    lm.createTokenResult(2, tsk.token, ts, mob, auth, et, at);
                }
            default:
        }
    }
}
