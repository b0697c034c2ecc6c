/*
 * Lists carrier service-term titles in simplified Chinese, traditional Chinese and English. Each
 * array keeps the same mobile, telecom, unicom order, so one index selects the same carrier in
 * every language.
 */
package app.settings;

public class ServiceTerms {

    public static final String[] SIMPLIFIED_TERMS = {
            "中国移动认证服务条款",
            "中国电信天翼账号服务条款",
            "中国联通认证服务协议"
    };
    public static final String[] TRADITIONAL_TERMS = {
            "中國移動認證服務條款",
            "中國電信天翼賬號服務條款",
            "中國聯通認證服務協議"
    };
    public static final String[] ENGLISH_TERMS = {
            "China Mobile Authentication Service Term",
            "China Telecom Esurfing Account Service Terms",
            "China Unicom Certification Service Agreement"
    };
    /**
     * The bare term phrase, in the same three-language order as the arrays above.
     */
    public static final String[] TERM_WORDS = {
            "服务条款",
            "服務條款",
            "Service Term"
    };
}
