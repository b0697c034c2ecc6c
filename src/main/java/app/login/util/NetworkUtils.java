/*
 * Answers network questions for the device: whether a usable connection is active, whether it runs
 * over cellular data, which IP addresses the interfaces hold, and how to pull a host or a packed
 * integer out of text. Both connectivity checks first require ACCESS_NETWORK_STATE through
 * PermissionUtils. On API 23 and later they inspect the active network's transports; below that
 * they fall back to NetworkInfo. Any exception becomes false. isMobileConnected also asks
 * DeviceInfo about SIM and mobile-data state before querying the system.
 */
package app.login.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class NetworkUtils {
    public static int ipToInt(String addr) {
        try {
            byte[] addrBytes = InetAddress.getByName(addr).getAddress();
            return ((addrBytes[3] & 255) << 24) | ((addrBytes[2] & 255) << 16) | ((addrBytes[1] & 255) << 8) | (addrBytes[0] & 255);
        } catch (UnknownHostException e) {
            return -1;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (!PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            // A connection counts only if it uses Wi-Fi, cellular, Ethernet or VPN. An active
            // network with only some other transport reports false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork == null) {
                    return false;
                }
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                if (capabilities == null) {
                    return false;
                }
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static String[] getLocalIpAddresses(boolean includeWlan) {
        int i;
        String[] ips = {"", ""};
        StringBuilder sbIPv6 = new StringBuilder();
        StringBuilder sbIPv4 = new StringBuilder();
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    // Loopback and link-local addresses are normally skipped. The else branch
                    // takes them back only when includeWlan is set and the interface name contains
                    // "wlan".
                    if (!ia.isLoopbackAddress() && !ia.isLinkLocalAddress()) {
                        String ipaddress = ia.getHostAddress();
                        if (!TextUtils.isEmpty(ipaddress)) {
                            if (ia instanceof Inet6Address) {
                                sbIPv6.append(ipaddress);
                                sbIPv6.append(",");
                            } else if (ia instanceof Inet4Address) {
                                sbIPv4.append(ipaddress);
                                sbIPv4.append(",");
                            }
                        }
                    } else if (includeWlan && ni.getName().contains("wlan")) {
                        String ipaddress = ia.getHostAddress();
                        if (!TextUtils.isEmpty(ipaddress)) {
                            if (ia instanceof Inet6Address) {
                                sbIPv6.append(ipaddress);
                                sbIPv6.append(",");
                            } else if (ia instanceof Inet4Address) {
                                sbIPv4.append(ipaddress);
                                sbIPv4.append(",");
                            }
                        }
                    }
                }
            }
            String ipv4 = sbIPv4.toString();
            String ipv6 = sbIPv6.toString();
            if (ipv4.length() > 0) {
                i = 0;
                ips[0] = ipv4.substring(0, ipv4.length() - 1);
            } else {
                i = 0;
                ips[0] = "";
            }
            if (ipv6.length() > 0) {
                ips[1] = ipv6.substring(i, ipv6.length() - 1);
            } else {
                ips[1] = "";
            }
        } catch (Exception e) {
        }
        return ips;
    }

    public static String extractHost(String url) {
        int idx = url.indexOf("://");
        if (idx > 0) {
            url = url.substring(idx + 3);
        }
        int end = url.indexOf('/');
        if (end >= 0) {
            url = url.substring(0, end);
        }
        end = url.indexOf('?');
        if (end >= 0) {
            url = url.substring(0, end);
        }
        int hostEnd = url.indexOf(':');
        if (hostEnd < 0) {
            hostEnd = url.indexOf('/');
            if (hostEnd < 0) {
                hostEnd = url.indexOf('?');
                if (hostEnd < 0) {
                    return url;
                }
                return url.substring(0, hostEnd);
            }
            return url.substring(0, hostEnd);
        }
        return url.substring(0, hostEnd);
    }

    public static boolean isMobileConnected(Context context) {
        if (!PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        // SIM readiness and the mobile-data switch come from DeviceInfo. A null answer for mobile
        // data is treated as disabled.
        if (!DeviceInfo.getInstance(context).isSimReady()) {
            return false;
        }
        Boolean isMobileDataEnable = DeviceInfo.getInstance(context).isMobileDataEnabled();
        if (isMobileDataEnable == null || !isMobileDataEnable) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork == null) {
                    return false;
                }
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                if (capabilities == null) {
                    return false;
                }
                // Only the cellular transport counts here. A phone whose active network is Wi-Fi
                // reports false even with mobile data enabled.
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) ? false : true;
        } catch (Exception e) {
            return false;
        }
    }
}
