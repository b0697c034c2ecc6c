/*
 * Keeps the login SDK's configuration in one process-wide store built on PrefsStore under the name
 * "quick_login_sdk", with some values also held in memory. Freshness is tracked by markUpdateTime
 * and the expiry minutes, and needsUpdate combines isExpired with isForceUpdateConfig to decide
 * whether config must be fetched again. Each operator or switch string is written both to the
 * store and to a field, and its getter returns the stored value, falling back to the field only
 * when the stored one is null or empty. An init counter is built up by incrementInitCount and
 * drained by takeInitCount.
 */
package cc.quicklogin.sdk.identity;

import app.login.util.PrefsStore;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * 配置缓存
 */

public class ConfigStore extends PrefsStore {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed store.
     */
    private static volatile ConfigStore instance;

    /**
     * In-process count of incrementInitCount calls since the last takeInitCount; it starts at zero
     * in a new process even when the stored count does not.
     */
    private int initCount = 0;
    /**
     * Null until setForceUpdateConfig runs; once set, it takes precedence over the stored flag.
     */
    private Boolean forceUpdateConfig;
    /**
     * Null until markUpdateTime runs in this process, so getLastUpdateTime reads the stored time
     * until then.
     */
    private Long lastUpdateTime;
    private String swInfo;
    private String uaidSwitch;
    private String ct2Info;
    private String ct1Info;
    private String cuInfo;
    private String ctInfo;
    private String cmInfo;
    private String cm1Info;
    private String cm2Info;
    private String sconfigInfo;
    private String operatorInfo;
    private String ct3Info;

    private ConfigStore(Context context) {
        super(context, "quick_login_sdk");
    }

    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing store and ignore their argument.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context);
                }
            }
        }
        return instance;
    }

    public boolean isConfigInit() {
        return getBoolean("config_info_init", false);
    }

    public void setConfigInit(boolean isInit) {
        putBoolean("config_info_init", isInit);
    }

    public int getConfigVersion() {
        return getInt("config_version", 2);
    }

    public void setOnType(String onType) {
        putString("on_type", onType);
    }

    public String getOnType() {
        return getStringOr("on_type", "2");
    }

    public void setConfigVersion(int version) {
        putInt("config_version", version);
    }

    // 获取上次最后获取本地config配置信息的时间
    public long getLastUpdateTime() {
        if (lastUpdateTime != null) {
            return lastUpdateTime;
        }
        return getLong("config_info_last_update_time");
    }

    public void markUpdateTime() {
        lastUpdateTime = System.currentTimeMillis();
        putLong("config_info_last_update_time", lastUpdateTime);
    }

    public void setConfigExp(int min) {
        putInt("config_info_exp", min);
    }

    public int getConfigExp() {
        return getInt("config_info_exp", 10);
    }

    /**
     * Expired strictly after lastUpdate plus the window: with the default 10 minutes the window is
     * 600000 ms, so a store marked at time T reports expired from T + 600001 ms on.
     */
    public boolean isExpired() {
        long lastUpdate = getLastUpdateTime();
        long expired = TimeUnit.MINUTES.toMillis(getConfigExp());
        return System.currentTimeMillis() > lastUpdate + expired;
    }

    /**
     * Updates the in-memory copy too, so isForceUpdateConfig sees the new value without reading
     * the store again.
     */
    public void setForceUpdateConfig(boolean syn) {
        forceUpdateConfig = syn;
        putBoolean("force_update_config_info", syn);
    }

    public boolean isForceUpdateConfig() {
        if (forceUpdateConfig != null) {
            return forceUpdateConfig;
        }
        return getBoolean("force_update_config_info", false);
    }

    // 是否需要重新更新配置
    public boolean needsUpdate() {
        return isExpired() || isForceUpdateConfig();
    }

    public void setClientValid(String clientValid) {
        putString("client_valid", clientValid);
    }

    public String getClientValid() {
        return getString("client_valid");
    }


    public void setSwInfo(String swInfo) {
        this.swInfo = swInfo;
        putString("sw_Info", swInfo);
    }

    /**
     * The stored value wins, and the field set in this process is returned only if the stored one
     * is null or empty; every operator getter below follows the same rule.
     */
    public String getSwInfo() {
        String temp = getString("sw_Info");
        return TextUtils.isEmpty(temp) ? this.swInfo : temp;
    }

    public void setUaidSwitch(String uaidSwitch) {
        this.uaidSwitch = uaidSwitch;
        putString("uaid_switch", uaidSwitch);
    }

    public String getUaidSwitch() {
        String temp = getString("uaid_switch");
        return TextUtils.isEmpty(temp) ? this.uaidSwitch : temp;
    }

    public void setCmPhoneId(String cmPhoneId) {
        putString("cm_phone_id", cmPhoneId);
    }

    public String getCmPhoneId() {
        return getString("cm_phone_id");
    }

    public void setCmInfo(String cmInfo) {
        this.cmInfo = cmInfo;
        putString("cm_info", cmInfo);
    }

    public String getCmInfo() {
        String temp = getString("cm_info");
        return TextUtils.isEmpty(temp) ? this.cmInfo : temp;
    }

    public void setCm1Info(String cm1Info) {
        this.cm1Info = cm1Info;
        putString("cm1_info", cm1Info);
    }

    public String getCm1Info() {
        String temp = getString("cm1_info");
        return TextUtils.isEmpty(temp) ? this.cm1Info : temp;
    }

    public void setCm2Info(String cm2Info) {
        this.cm2Info = cm2Info;
        putString("cm2_info", cm2Info);
    }

    public String getCm2Info() {
        String temp = getString("cm2_info");
        return TextUtils.isEmpty(temp) ? this.cm2Info : temp;
    }

    public void setCt1Info(String ct1Info) {
        this.ct1Info = ct1Info;
        putString("ct1_info", ct1Info);
    }

    public String getCt1Info() {
        String temp = getString("ct1_info");
        return TextUtils.isEmpty(temp) ? this.ct1Info : temp;
    }

    public void setCt2Info(String ct2Info) {
        this.ct2Info = ct2Info;
        putString("ct2_info", ct2Info);
    }

    public String getCt2Info() {
        String temp = getString("ct2_info");
        return TextUtils.isEmpty(temp) ? this.ct2Info : temp;
    }

    public void setCuInfo(String cuInfo) {
        this.cuInfo = cuInfo;
        putString("cu_info", cuInfo);
    }

    public String getCuInfo() {
        String temp = getString("cu_info");
        return TextUtils.isEmpty(temp) ? this.cuInfo : temp;
    }


    public void setSconfigInfo(String sconfigInfo) {
        this.sconfigInfo = sconfigInfo;
        putString("sconfig_Info", sconfigInfo);
    }

    public String getSconfigInfo() {
        String temp = getString("sconfig_Info");
        return TextUtils.isEmpty(temp) ? this.sconfigInfo : temp;
    }

    public void setCtInfo(String ctInfo) {
        this.ctInfo = ctInfo;
        putString("ct_info", ctInfo);
    }

    public String getCtInfo() {
        String temp = getString("ct_info");
        return TextUtils.isEmpty(temp) ? this.ctInfo : temp;
    }

    public void setOperatorInfo(String operatorInfo){
        this.operatorInfo = operatorInfo;
        putString("operator_info", operatorInfo);
    }
    public String getOperatorInfo(){
        String temp = getString("operator_info");
        return TextUtils.isEmpty(temp) ? this.operatorInfo : temp;
    }

    public void setCt3Info(String ct3Info) {
        this.ct3Info = ct3Info;
        putString("ct3_info", ct3Info);
    }

    public String getCt3Info() {
        String temp = getString("ct3_info");
        return TextUtils.isEmpty(temp) ? this.ct3Info : temp;
    }

    /**
     * Returns the pending count and resets it: the in-memory count is used when positive,
     * otherwise the stored one, so two increments give 2 and a fresh process with a stored 3 gives
     * 3. Both copies end at zero, and the store is written only when a nonzero count was taken.
     */
    public int takeInitCount(){
        int count = initCount;
        if(count<=0){
            count = getInt("init_count", 0);
        }
        initCount = 0;
        if(count!=0){
            putInt("init_count", 0);
        }
        return count;
    }

    /**
     * Counts up from the in-memory value, so the first call in a new process writes 1 and replaces
     * any count left in the store.
     */
    public void incrementInitCount(){
        putInt("init_count", ++initCount);
    }
}
