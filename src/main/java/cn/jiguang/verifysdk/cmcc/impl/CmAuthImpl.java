/*
 * Concrete TYPE_CM implementation. create registers a Factory that builds this class and returns
 * the shared singleton from getOrCreate. The overrides add GenLoginAuthActivity handling, a
 * phone-info prefetch and a default AuthViewConfig before login.
 */
package cn.jiguang.verifysdk.cmcc.impl;

import android.content.Context;

import cn.jiguang.verifysdk.auth.operator.AuthBase;
import cn.jiguang.verifysdk.auth.operator.AuthListener;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.util.ManifestUtils;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.cmic.gen.sdk.view.AuthViewConfig;

import org.json.JSONObject;

public class CmAuthImpl extends CmAuthImplBase {

    /**
     * The result is null when getOrCreate fails. Once an instance exists, the Factory registered
     * here is no longer consulted.
     */
    public static AuthBase create(Context context) {
        setFactory(new Factory() {
            @Override
            public CmAuthImplBase create(Context context) {
                return new CmAuthImpl();
            }
        });

        return getOrCreate(context);
    }

    @Override
    public Object dispatch(int what, Object obj) {
        // After sdk.OooOoo runs, control still reaches super.dispatch, whose value is returned for
        // this command.
        if (AuthBase.CMD_FINISH_AUTH_ACTIVITY == what) {
            sdk.OooOoo();
        } else if (AuthBase.CMD_CHECK_AUTH_ACTIVITY == what) {
            // A non-Context obj makes this cast throw outside hasLoginActivity's try.
            return hasLoginActivity((Context) obj);
        } else if (AuthBase.CMD_IS_AUTH_ACTIVITY == what) {
            return obj instanceof GenLoginAuthActivity;
        }

        return super.dispatch(what, obj);
    }

    @Override
    public void preGetPhoneInfo(final AuthListener listener) {
        // Unlike the TYPE_CM2 subclass, this does not touch type, so results keep the TYPE_CM
        // value from the base class.
        Logger.verbose("CmAuthImpl", "preGetPhoneInfo appId: " + appId);

        sdk.OooOO0o(appId, appKey, new TokenCallback() {
            @Override
            public void onResult(boolean status, int resultCode, JSONObject jsonObject) {
                parsePhoneInfo(status, jsonObject, listener);
            }
        });
    }

    /**
     * Any Throwable from the manifest lookup gives false, the same answer as a missing
     * GenLoginAuthActivity entry.
     */
    public boolean hasLoginActivity(Context context) {
        try {
            if (!ManifestUtils.isActivityDeclared(context, GenLoginAuthActivity.class)) {
                Logger.warn("CmAuthImpl", "AndroidManifest.xml missing required activity: " +
                        GenLoginAuthActivity.class.getCanonicalName());

                return false;
            }

            return true;
        } catch (Throwable th) {
            Logger.verbose("CmAuthImpl", "hasActivityResolves", th);

            return false;
        }
    }

    @Override
    public void login(AuthListener listener) {
        Logger.verbose("CmAuthImpl", "login appId: " + appId);

        // 设置默认配置
        sdk.OooOooO(new AuthViewConfig.AuthViewConfigBuilder().build());

        // The default config must be passed to sdk.OooOooO before this call, which starts
        // sdk.OooOOO0.
        super.login(listener);
    }
}
