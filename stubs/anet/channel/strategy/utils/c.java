// Stand-in for Alibaba ANet's strategy utilities under their obfuscated name (the ANet network SDK
// is not served here): c(String) tells whether the text is a host name or an IPv4 address.
package anet.channel.strategy.utils;

import java.util.regex.Pattern;

public class c {
    private static final Pattern HOST = Pattern.compile(
            "^(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*$");

    public static boolean c(String host) {
        return host != null && HOST.matcher(host).matches();
    }
}
