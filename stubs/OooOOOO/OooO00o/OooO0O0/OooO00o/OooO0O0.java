// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: the SDK's request bundle (string and int values by key, plus the login report).
package OooOOOO.OooO00o.OooO0O0.OooO00o;

import java.util.HashMap;
import java.util.Map;

import OooOOOO.OooO00o.OooO0O0.OooO00o.report.LoginReport;

public class OooO0O0 {
    private final Map<String, Object> values;
    private LoginReport report;

    public OooO0O0(int capacity) {
        values = new HashMap<>(capacity);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public String getStringOrEmpty(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public int getInt(String key, int defValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public void setReport(LoginReport report) {
        this.report = report;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
