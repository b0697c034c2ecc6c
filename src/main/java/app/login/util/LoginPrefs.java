/*
 * Singleton over the PrefsStore file "quick_login_common" that holds login values: oaid, auth, a
 * security key and a device id. The oaid and the device id are also cached in fields, and their
 * getters return the cached value before reading the store. The oaid and auth setters skip null or
 * empty input, so they cannot clear a stored value, while the other two setters write whatever
 * they receive.
 */
package app.login.util;

import android.content.Context;
import android.text.TextUtils;

@SuppressWarnings("ALL")
public class LoginPrefs extends PrefsStore {
    private String oaid;
    private String bitlibDeviceId;
    private LoginPrefs(Context context, String preferencesName) {
        super(context, preferencesName);
    }

    private static LoginPrefs instance;

    public static LoginPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginPrefs.class) {
                if (instance == null) {
                    instance = new LoginPrefs(context, "quick_login_common");
                }
            }
        }

        return instance;
    }

    /**
     * The field is set only by setOaid, so in a fresh process every call reads the store until
     * that setter runs.
     */
    public String getOaid() {
        if (oaid == null) {
            return getString("miit_oaid");
        }
        return oaid;
    }

    private static final String OAID_KEY = "miit_oaid";

    public void setOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            this.oaid = oaid;
            putString(OAID_KEY, oaid);
        }
    }

    private static final String KEY_AUTH = "auth";

    public void setAuth(String auth) {
        if (!TextUtils.isEmpty(auth)) {
            putString(KEY_AUTH, auth);
        }
    }

    public String getAuth() {
        return getString(KEY_AUTH);
    }

    private static final String SECURITY_KEY = "security_key";

    /**
     * The fallback id is computed on every call, even when a key is stored, because Java evaluates
     * the argument before the lookup; it is not saved here.
     */
    public String getSecurityKey() {
        return getStringOr(SECURITY_KEY, Md5Helper.generateId());
    }

    public void setSecurityKey(String securityKey) {
        putString(SECURITY_KEY, securityKey);
    }

    private static final String BITLIB_DEVICE_ID = "bitlib_device_id";

    public void setBitlibDeviceId(String bitlibDeviceId) {
        this.bitlibDeviceId = bitlibDeviceId;
        putString(BITLIB_DEVICE_ID, bitlibDeviceId);
    }

    /**
     * Unlike getOaid, an empty cached value also falls back to the store.
     */
    public String getBitlibDeviceId() {
        if (TextUtils.isEmpty(bitlibDeviceId)) {
            return getString(BITLIB_DEVICE_ID);
        }

        return bitlibDeviceId;
    }
}
