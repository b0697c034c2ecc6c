/*
 * Holds a call outcome in public fields that default to a failed state: code -1, empty message, no
 * data.
 */
package cn.com.chinatelecom.account.api.result;

import org.json.JSONObject;

public class ApiResult {
    public int code = -1;
    public String message = "";
    public boolean success = false;
    public JSONObject data = null;
}
