/*
 * Base class for SharedPreferences stores whose keys are saved as the MD5 hex digest of the
 * caller's key. String values pass through AesUtils.encryptEcb with the Md5Helper.generateId
 * result before storage and are decrypted on read. Int, long and boolean values are stored
 * unchanged. Every put goes through the one editor created in the constructor and is written with
 * apply, which does not wait for the disk.
 */
package app.login.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public abstract class PrefsStore {
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public PrefsStore(Context context, String preference) {
        this.prefs = context.getSharedPreferences(preference, Context.MODE_MULTI_PROCESS);
        this.editor = this.prefs.edit();
        this.context = context;
    }

    public String getString(String key) {
        String miwen = this.prefs.getString(Md5Helper.md5(key), "");
        // A missing key and a stored empty string both read back as "". getStringOr returns its
        // default in both cases.
        if (TextUtils.isEmpty(miwen)) {
            return "";
        }
        return AesUtils.decryptEcb(miwen, Md5Helper.generateId());
    }

    public void putInt(String key, int value) {
        this.editor.putInt(Md5Helper.md5(key), value);
        this.editor.apply();
    }

    public void putLong(String key, long value) {
        this.editor.putLong(Md5Helper.md5(key), value);
        this.editor.apply();
    }

    public void putBoolean(String key, Boolean value) {
        // A null Boolean throws on unboxing before anything is written.
        this.editor.putBoolean(Md5Helper.md5(key), value.booleanValue());
        this.editor.apply();
    }

    public void putString(String key, String value) {
        String miwen = AesUtils.encryptEcb(value, Md5Helper.generateId());
        this.editor.putString(Md5Helper.md5(key), miwen);
        this.editor.apply();
    }

    public int getInt(String key, int defValue) {
        return this.prefs.getInt(Md5Helper.md5(key), defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(Md5Helper.md5(key), defValue);
    }

    public String getStringOr(String key, String defValue) {
        String miwen = this.prefs.getString(Md5Helper.md5(key), "");
        if (TextUtils.isEmpty(miwen)) {
            return defValue;
        }
        return AesUtils.decryptEcb(miwen, Md5Helper.generateId());
    }

    public long getLong(String key) {
        return this.prefs.getLong(Md5Helper.md5(key), 0);
    }
}
