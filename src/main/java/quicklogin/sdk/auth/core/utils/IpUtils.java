package quicklogin.sdk.auth.core.utils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's own addresses.
 */
public class IpUtils {

    /**
     * Index 0 the first IPv4 and index 1 the first IPv6 address of an interface that is up and not
     * loopback or link-local ("" where there is none); withoutScope drops an IPv6 "%scope" suffix.
     */
    public static String[] getIpAddresses(boolean withoutScope) {
        String[] ips = {"", ""};
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a.isLoopbackAddress() || a.isLinkLocalAddress()) continue;
                    if (a instanceof Inet4Address && ips[0].isEmpty()) {
                        ips[0] = a.getHostAddress();
                    } else if (a instanceof Inet6Address && ips[1].isEmpty()) {
                        String host = a.getHostAddress();
                        int scope = host.indexOf('%');
                        ips[1] = withoutScope && scope >= 0 ? host.substring(0, scope) : host;
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces to read: both stay empty
        }
        return ips;
    }
}
