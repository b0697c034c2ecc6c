package app.login.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlHost {
    public static String extractHost(String url) {
        if (url == null) {
            return null;
        }
        Pattern p = Pattern.compile("https?://([^/?#]*)");
        Matcher m = p.matcher(url);
        if (m.find()) {
            return m.group(1);
        }
        return null;
    }
}
