/*
 * Turns JSON object text into key=value pairs sorted by key and joined by the given separator. For
 * example, info {"b":2,"a":"x"} with sign "&" yields "a=x&b=2". Values are converted with
 * getString, so numbers appear in text form. On any parse error the method returns the text built
 * so far, which may be empty.
 */
package app.device.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 请求参数生成参数
 */
public class QueryStringBuilder {
    /**
     * 参数格式化
     */
    public static String buildQueryString(String info, String sign) {
        StringBuffer sb = new StringBuffer();
        try {
            JSONObject json = new JSONObject(info);
            TreeMap tm = jsonToSortedMap(json.toString());

            Set es = tm.entrySet();
            Iterator it = es.iterator();
            boolean first = true;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                String key = (String)entry.getKey();
                Object value = entry.getValue();

                // The separator goes before every pair except the first, so the result has no
                // leading or trailing separator.
                sb.append(first ? "" : sign);
                sb.append(key);
                sb.append("=");
                sb.append(value != null ? value :"");
                first = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * json 讲 key写成map
     */
    private static TreeMap<?, ?> jsonToSortedMap(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            TreeMap<String, String> tree_map = new TreeMap<String, String>();
            // Keys are put into a TreeMap, which orders them by natural String order, whatever
            // their order in the JSON.
            Iterator it = object.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = object.getString(key);
                tree_map.put(key, value);
            }
            return tree_map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null return makes the caller's entrySet call throw, which its catch turns into an
        // empty string.
        return null;
    }
}
