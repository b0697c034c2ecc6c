/*
 * Holds the names of three carriers' authentication service terms in Simplified Chinese,
 * Traditional Chinese and English. The same index picks the same carrier in each array, and
 * TERMS_TITLES holds the matching page titles.
 */
package app.auth.config;

public class ServiceTerms {
    /**
     * 中国移动 </br>
     * 中国电信 </br>
     * 中国联通
     */
    public static final String[] SERVICE_TERMS_ZH_CN = {"中国移动认证服务条款", "中国电信天翼账号服务条款", "中国联通认证服务协议"};
    public static final String[] SERVICE_TERMS_ZH_TW = {"中國移動認證服務條款", "中國電信天翼賬號服務條款", "中國聯通認證服務協議"};
    public static final String[] SERVICE_TERMS_EN = {"China Mobile Authentication Service Term", "China Telecom Esurfing Account Service Terms", "China Unicom Certification Service Agreement"};
    public static final String[] TERMS_TITLES = {"服务条款", "服務條款", "Service Term"};

}
