/*
 * Recovers built-in values and server configuration by AES-ECB decryption with a seed from
 * Md5Helper.generateId(), and maps JSON strings onto model objects. decryptKey and
 * decryptKeyOrInput choose a hard-coded ciphertext by operator index. updateConfig decrypts a
 * server payload and writes its fields into ConfigStore and the given LoginPrefs. The four parse
 * methods fill ApiConfig, CarrierConfig, AppInfo and TokenInfo, and return null for empty input or
 * unparsable JSON instead of throwing.
 */
package cc.quicklogin.sdk.identity;

import app.login.util.AesUtils;
import app.login.util.LoginPrefs;
import app.login.util.Md5Helper;

import android.content.Context;
import android.text.TextUtils;

import cc.quicklogin.sdk.model.ApiConfig;
import cc.quicklogin.sdk.model.AppInfo;
import cc.quicklogin.sdk.model.CarrierConfig;
import cc.quicklogin.sdk.model.TokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OperatorInfoUtil {
    /**
     * 按类型解密内置密文
     * @param key 仅检查其长度
     * @param operator 类型索引，0-3 之外使用默认密文
     * @return 解密结果
     */
    public static String decryptKey(String key, int operator) {
        String pubKey;
        // Indexes 0 to 3 each select their own ciphertext; any other value, negative ones
        // included, falls to the default entry.
        switch (operator) {
            case 0:
                pubKey = "2818E6AEFA3AE39978A001C35C8A39B1";
                break;
            case 1:
                pubKey = "84A9D35D4DAC18966FB25A69A34A4684";
                break;
            case 2:
                pubKey = "FB4C5CADBCC4EA998EDA53D2111B64BC89039414A00F4D4D0045EBE375267ABA";
                break;
            case 3:
                pubKey = "FB4C5CADBCC4EA998EDA53D2111B64BCF6C466DDE96B20A99FF9E8E85B2C06CD";
                break;
            default:
                pubKey = "DJCDBCC4EA92818E6AEFA3AE39978A001C35C8A39B196B20A99FF9E8E85B2C06CD";
                break;
        }
        // A null key throws NullPointerException at this length check; the value returned below
        // depends only on operator and the seed.
        if (key.length() > 0) {
            // 拼接结果未被使用
            String combined = key + pubKey;
        }
        // 使用AES解密
        String seed = Md5Helper.generateId();
        // The argument order matches updateConfig, with the ciphertext first and the seed second;
        // a fresh seed is fetched on every call.
        String data = AesUtils.decryptEcb(pubKey, seed);
        return data;
    }

    /**
     * 按类型解密内置密文，未知类型时解密传入的数据
     * @param data 未知类型时被解密的数据
     * @param operator 类型索引
     * @return 解密结果
     */
    public static String decryptKeyOrInput(String data, int operator) {
        String key;
        // Indexes 0, 2 and 3 share one ciphertext and index 1 has its own; any other index
        // decrypts the caller's data instead, so only then does the content of data matter.
        switch (operator) {
            case 0:
                key = "FB4C5CADBCC4EA998EDA53D2111B64BC89039414A00F4D4D0045EBE375267ABA";
                break;
            case 1:
                key = "7AAD2A661664026FC331CD8CC89DDC9DA5078352A862318AD7248D0A1C6371E86C3837E9A2EC8417ABED8C9B5E508CC585ED9E85C5BCA02566BB2125CD5E9B420A48B3D53558FC3CD5B8D5C1AAAD1E26A485A55668AB4FC4962A472C27F1428EC28947385A5FA90A9FA8D3DEE4B18AE0900AFA93B352F94671FF40CED7C1F430BDE59A6F98D97C84A5AE01376C7DCC8C4EB88AFC55BBB5E97208802F26CEA202E34FAD3D3894E09AB0D8FF3DE502938663A4F5EB0F87B60838C5FE42374D19701128346CF9DFDC1122F12DC23927B5A5787BA3F24BC30A2E82DC0BB6E7E420B4";
                break;
            case 2:
                key = "FB4C5CADBCC4EA998EDA53D2111B64BC89039414A00F4D4D0045EBE375267ABA";
                break;
            case 3:
                key = "FB4C5CADBCC4EA998EDA53D2111B64BC89039414A00F4D4D0045EBE375267ABA";
                break;
            default:
                key = data;
                break;
        }
        // data must be non-null even for indexes 0 to 3, because its length is read here.
        if (data.length() > 0) {
            // 拼接结果未被使用
            String combined = data
                    + "7AAD2A661664026FC331CD8CC89DDC9DA5078352A862318AD7248D0A1C6371E86C3837E9A2EC8417ABED8C9B5E508CC585ED9E85C5BCA02566BB2125CD5E9B420A48B3D53558FC3CD5B8D5C1AAAD1E26A485A55668AB4FC4962A472C27F1428EC28947385A5FA90A9FA8D3DEE4B18AE0900AFA93B352F94671FF40CED7C1F430BDE59A6F98D97C84A5AE01376C7DCC8C4EB88AFC55BBB5E97208802F26CEA202E34FAD3D3894E09AB0D8FF3DE502938663A4F5EB0F87B60838C5FE42374D19701128346CF9DFDC1122F12DC23927B5A5787BA3F24BC30A2E82DC0BB6E7E420B4";
        }
        // 使用AES解密
        String seed = Md5Helper.generateId();
        String decodeData = AesUtils.decryptEcb(key, seed);
        return decodeData;
    }

    public static void updateConfig(Context context, String data, LoginPrefs prefs) throws JSONException {
        // 先使用AES解密
        String seed = Md5Helper.generateId();
        // The payload must decrypt to a JSON object; otherwise the JSONObject constructor throws
        // JSONException to the caller before anything is stored.
        String cert = AesUtils.decryptEcb(data, seed);
        JSONObject certObj = new JSONObject(cert);
        ConfigStore configStore = ConfigStore.getInstance(context);
        // configVersion, auth, uas and onType are written whatever the status, defaulting to 2,
        // empty, "1" and "2" when absent; auth goes to the passed prefs, not to ConfigStore.
        configStore.setConfigVersion(certObj.optInt("configVersion", 2));
        prefs.setAuth(certObj.optString("auth", ""));
        String status = certObj.optString("status", "2");
        configStore.setUaidSwitch(certObj.optString("uas", "1"));
        configStore.setOnType(certObj.optString("onType", "2"));
        // A missing status defaults to "2", so only an explicit other value skips this block and
        // leaves the stored entries, exp and the init flag unchanged.
        if ("2".equals(status)) {
            String operatorStr = certObj.optString("operator", "");
            // Each entry is stored only when present and non-empty, so a key absent from this
            // payload keeps whatever an earlier update saved.
            if (!TextUtils.isEmpty(operatorStr)) {
                configStore.setOperatorInfo(operatorStr);
            }
            String cmStr = certObj.optString("cm", "");
            if (!TextUtils.isEmpty(cmStr)) {
                configStore.setCmInfo(cmStr);
            }
            String cuStr = certObj.optString("cu", "");
            if (!TextUtils.isEmpty(cuStr)) {
                configStore.setCuInfo(cuStr);
            }
            String ctStr = certObj.optString("ct", "");
            if (!TextUtils.isEmpty(ctStr)) {
                configStore.setCtInfo(ctStr);
            }
            String cm1Str = certObj.optString("cm1", "");
            if (!TextUtils.isEmpty(cm1Str)) {
                configStore.setCm1Info(cm1Str);
            }
            String cm2Str = certObj.optString("cm2", "");
            if (!TextUtils.isEmpty(cm2Str)) {
                configStore.setCm2Info(cm2Str);
            }
            String ct1Str = certObj.optString("ct1", "");
            if (!TextUtils.isEmpty(ct1Str)) {
                configStore.setCt1Info(ct1Str);
            }
            String ct2Str = certObj.optString("ct2", "");
            if (!TextUtils.isEmpty(ct2Str)) {
                configStore.setCt2Info(ct2Str);
            }
            String ct3Str = certObj.optString("ct3", "");
            if (!TextUtils.isEmpty(ct3Str)) {
                configStore.setCt3Info(ct3Str);
            }
            String sconfigStr = certObj.optString("sconfig", "");
            if (!TextUtils.isEmpty(sconfigStr)) {
                configStore.setSconfigInfo(sconfigStr);
            }
            String swStr = certObj.optString("sw", "");
            if (!TextUtils.isEmpty(swStr)) {
                configStore.setSwInfo(swStr);
            }

            // exp defaults to 10 when absent, and configInit is set only after every entry above
            // has been written.
            int exp = certObj.optInt("exp", 10);
            configStore.setConfigExp(exp);
            configStore.setConfigInit(true);
        }
    }

    /**
     * 解析ApiConfig
     */
    public static ApiConfig parseApiConfig(String str) {
        // Null or empty input returns null. Invalid JSON also returns null, because the
        // constructor throws before apiConfig is assigned. Missing keys become empty strings.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ApiConfig apiConfig = null;
        try {
            JSONObject json = new JSONObject(str);
            apiConfig = new ApiConfig();
            // JSON keys do not match the setter names one to one: appKey goes to setSecret,
            // clientType to setVersion, version to setProtocolVersion, callback to setScrip,
            // privateKey to setAppKey and publicKey to setToken.
            apiConfig.setAppId(json.optString("appId"));
            apiConfig.setSecret(json.optString("appKey"));
            apiConfig.setType(json.optString("businessType"));
            apiConfig.setVersion(json.optString("clientType"));
            apiConfig.setProtocolVersion(json.optString("version"));
            apiConfig.setFormat(json.optString("format"));
            apiConfig.setScrip(json.optString("callback"));
            apiConfig.setAppKey(json.optString("privateKey"));
            apiConfig.setToken(json.optString("publicKey"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiConfig;
    }

    /**
     * 解析CarrierConfig
     */
    public static CarrierConfig parseCarrierConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        CarrierConfig carrierConfig = null;
        try {
            JSONObject json = new JSONObject(str);
            carrierConfig = new CarrierConfig();
            // Absent keys default to "2" for cm and "3" for ct.
            carrierConfig.setCm(json.optString("cm", "2"));
            carrierConfig.setCt(json.optString("ct", "3"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return carrierConfig;
    }

    /**
     * 解析AppInfo
     */
    public static AppInfo parseAppInfo(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        AppInfo appInfo = null;
        try {
            JSONObject json = new JSONObject(str);
            appInfo = new AppInfo();
            // JSON keys map to setters as follows: appId fills packageName, appKey fills appName,
            // pname fills appVersion, pmd5 fills appSign, aname fills appKey and aversion fills
            // channel.
            appInfo.setPackageName(json.optString("appId"));
            appInfo.setAppName(json.optString("appKey"));
            appInfo.setAppVersion(json.optString("pname"));
            appInfo.setAppSign(json.optString("pmd5"));
            appInfo.setAppKey(json.optString("aname"));
            appInfo.setChannel(json.optString("aversion"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * 解析TokenInfo
     */
    public static TokenInfo parseTokenInfo(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        TokenInfo tokenInfo = null;
        try {
            JSONObject json = new JSONObject(str);
            tokenInfo = new TokenInfo();
            // mas fills the token and maa the secret, each "0" when absent; empty or unparsable
            // input returns null, as in the other parsers.
            tokenInfo.setToken(json.optString("mas", "0"));
            tokenInfo.setSecret(json.optString("maa", "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tokenInfo;
    }

}
