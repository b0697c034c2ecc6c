/*
 * Result holder: success flag, message defaulting to empty, errorDetail and token null.
 */
package cn.com.chinatelecom.account.api.result;

public class RequestOptions2 {
    public boolean success;
    public String message = "";
    public String errorDetail = null;
    public String token = null;
}
