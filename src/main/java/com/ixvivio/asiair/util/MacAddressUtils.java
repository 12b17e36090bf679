/*
 * Tracks which address the app treats as the connected device and offers Wi-Fi lookups on the
 * phone. currentAirIp and lastAirIp are both seeded from PreferenceHelper when the class loads.
 * setCurrentAirIp updates both and posts a SocketEventMessage when the value changes.
 * getCurrentAirIp falls back to the default host and saveCurrentIp writes the current value back
 * to preferences. The other static helpers query WifiManager for MAC, IP, SSID, scan results and
 * DHCP data, convert between dotted and integer addresses, and list the hosts of the current
 * subnet.
 */
package com.ixvivio.asiair.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.ixvivio.asiair.model.repository.preference.PreferenceHelper;
import com.ixvivio.asiair.util.eventbus.SocketEventMessage;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * mac地址工具类,通过此类可以获取设备的mac地址与ip地址，可以获取wifi的名称
 */
public class MacAddressUtils {

    /**
     * 钦定打开指定AirIP
     */
    public static String DEBUG_IP = "";
    public static String DEBUG_ERR_MSG = "";         // 异常记录
    /**
     * Sets DEBUG_IP and clears the error text together. In this class DEBUG_IP is read only by the
     * log line in getCurrentAirIp(String).
     */
    public static void markIpAsDebug(String ip) {
        DEBUG_IP = ip;
        DEBUG_ERR_MSG = "";                             // 同时清空异常记录
    }


    // ----------------------------------------------------------------------------------
    // AirIP

    // region   APP连接的AirIP
    /**
     * System property: when set, the device's default address and the UDP scan target (UdpServer)
     * are this host instead, e.g. 127.0.0.1 for a device stand-in on this machine.
     */
    public static final String KEY_DEVICE_HOST = "asiair.device.host";

    public static final String DEFAULT_IP_10_0_0_1 = System.getProperty(KEY_DEVICE_HOST, "10.0.0.1");

    /**
     * 当前APP连接的AppIP, 该IP在连接后保存起来
     * 这个字段必须和网关与APP连接状态绑定起来
     */
    private static volatile String currentAirIp = "";

    /**
     * Last non-empty address accepted by setCurrentAirIp; setCurrentToLastAirIp restores it.
     */
    private static volatile String lastAirIp = "";

    static {
        // 配置读取
        lastAirIp = PreferenceHelper.getServerIP();
        // Both fields start equal to the stored value. If that value is empty, the first
        // getCurrentAirIp call switches both fields to the default.
        currentAirIp = lastAirIp;
        LogUtil.f("ConnectServer", "currentAirIp <- PreferenceHelper(): " + lastAirIp);
    }

    /**
     * hit only labels the log line; the result comes from getCurrentAirIp().
     */
    public static String getCurrentAirIp(String hit) {
        LogUtil.f("ConnectServer", "getCurrentAirIp() -> 【" + hit + "】  currentAirIp=" + currentAirIp + "  lastAirIp=" + lastAirIp + "  DEBUG_IP=" + DEBUG_IP);
        return getCurrentAirIp();
    }

    /**
     * 获取当前APP连接的AppIP
     */
    public static String getCurrentAirIp() {
        // setCurrentToDefault goes through setCurrentAirIp, so lastAirIp is also overwritten with
        // the default and a change event is posted.
        if (TextUtils.isEmpty(currentAirIp)) {
            // 代码走到这里，说明socket已经断开，或socket初始状态还未初始化
            setCurrentToDefault();              // currentAirIp强制设定为默认
            LogUtil.d("连接", "null currentAirIp:" + currentAirIp);
            return DEFAULT_IP_10_0_0_1;
        }

        if (DEFAULT_IP_10_0_0_1.equals(Utils.getGatewayByWifiZWO())) {
            // 网关为10.0.0.1，则currentAirIp强制设定为默认
            setCurrentToDefault();
            LogUtil.d("连接", "gateway currentAirIp:" + currentAirIp);
            return DEFAULT_IP_10_0_0_1;
        }

        // 到达这里，说明
        //  AirIp一定不为空
        LogUtil.d("连接", "currentAirIp:" + currentAirIp);
        return currentAirIp;
    }

    /**
     * 设置当前IP
     * @param newAirIP 新的AirIp
     */
    public static boolean setCurrentAirIp(String newAirIP) {
        LogUtil.f("ConnectServer", "设置 currentAirIp -> " + newAirIP);

        // Null or empty input is rejected with false and leaves both fields unchanged.
        if (TextUtils.isEmpty(newAirIP)) {
            return false;
        }
        // The event is posted only on a real change. Passing the current value again returns true
        // without notifying.
        if (!newAirIP.equals(currentAirIp)) {
            // set
            LogUtil.f("ConnectServer", "currentAirIp <- setCurrentAirIp(): " + newAirIP);

            currentAirIp = newAirIP;
            lastAirIp = newAirIP;                                                   // 更新上次正常连接的地址


            // notify
            EventBus.getDefault().post(new SocketEventMessage("", 1, null));
            return true;
        }

        return true;
    }

    /**
     * 设置当前AirIp为上次有效值
     */
    public static void setCurrentToLastAirIp() {
        LogUtil.f("ConnectServer", "设置 setCurrentToLastAirIp -> " + lastAirIp);

        // If lastAirIp is empty (no stored value and no later set), setCurrentAirIp returns false
        // and nothing changes.
        setCurrentAirIp(lastAirIp);
    }

    /**
     * 设置currentAirIp为10.0.0.1
     */
    public static void setCurrentToDefault() {
        LogUtil.f("ConnectServer", "设置 setCurrentToDefault -> " + DEFAULT_IP_10_0_0_1);

        setCurrentAirIp(DEFAULT_IP_10_0_0_1);
    }

    /**
     * 保存当前AirIP
     */
    public static void saveCurrentIp() {
        LogUtil.d("连接", "保存ip:" + currentAirIp);
        LogUtil.f("ConnectServer", "saveCurrentIp() -> PreferenceHelper.setServerIP = " + currentAirIp);
        // Only currentAirIp is persisted. The next class load seeds both fields from it.
        PreferenceHelper.setServerIP(currentAirIp);
    }

    // endregion


    // ----------------------------------------------------------------------------------
    // region wifi基础

    /**
     * 返回本机的MAC地址，注意：请把android.permission.ACCESS_WIFI_STATE权限添加到您的manifest中
     *
     * @param ctx 应用程序的上下文对象
     * @return 本机的MAC地址，字符形式(xx:xx:xx:xx:xx:xx)
     */
    public static String getMacAddress(Context ctx) {
        String mac = null;
        WifiInfo wifi = getWifiInfo(ctx);
        if (wifi != null)
            mac = wifi.getMacAddress();
        return mac;
    }

    /**
     * 返回本机的IP地址，注意：请把android.permission.ACCESS_WIFI_STATE权限添加到您的manifest中
     *
     * @param ctx 应用程序的上下文对象
     * @return 本机的IP地址，字符形式
     */
    public static String getIpAddress(Context ctx) {
        String ip = null;
        WifiInfo wifi = getWifiInfo(ctx);
        if (wifi != null) {
            int ipAddress = wifi.getIpAddress();
            // The int from WifiInfo holds the first octet in its lowest byte, which is the order
            // intToIpAddress reads.
            ip = intToIpAddress(ipAddress);

        }
        return ip;
    }

    /**
     * 返回的一个WifiInfo对象，里面包含了一些WiFi网络的信息，如当前是否存在可用的WiFi接入点,当前WIFI的信息，比如SSID，BSSID，MacAddresss，IPAddress等
     */
    public static WifiInfo getWifiInfo(Context ctx) {
        WifiManager manager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        if (manager != null)
            info = manager.getConnectionInfo();
        return info;
    }


    /**
     * 获得连接其的wifi的名称
     */
    public static String getWifiName(Context ctx) {
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        String wifiName = "";
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // Drops the first and last characters, on the assumption that the SSID is wrapped in
            // quotation marks.
            wifiName = info.getSSID().substring(1, info.getSSID().length() - 1);
        }
        return wifiName;
    }

    // endregion


    public static boolean is5GSupported(Context ctx) {  //判断设备是否支持5G WIFI
        WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.is5GHzBandSupported();
        }
        return false;
    }

    public static long ipAddressToint(String strIp) {
        String stripAddress = strIp;
        String[] p = stripAddress.split("\\.");
        long ip = Long.valueOf(p[0]) << 24 | Long.valueOf(p[1]) << 16 | Long.valueOf(p[2]) << 8 | Long.valueOf(p[3]);
        return ip;
    }

    public static String intToIpAddress(long ipInt) {
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf(ipInt & 0xff)).append(".");
        sb.append(String.valueOf((ipInt >> 8) & 0xff)).append(".");
        sb.append(String.valueOf((ipInt >> 16) & 0xff)).append(".");
        sb.append(String.valueOf((ipInt >> 24) & 0xff));
        return sb.toString();
    }

    public static List<?> getAvailableNetworks(Context ctx) {
        WifiManager manager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        if (manager != null) {
            // Returns whatever the last scan produced. The method returns null only when no
            // WifiManager is available.
            return manager.getScanResults();
        }
        return null;
    }

    public static String getConnectedWifiMacAddress(Context ctx) {
        WifiManager manager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        String mac = null;
        if (manager != null) {
            List<ScanResult> results = manager.getScanResults();
            WifiInfo info = manager.getConnectionInfo();
            if (results != null && info != null) {
                for (int i = 0; i < results.size(); i++) {
                    ScanResult result = results.get(i);
                    // Matches the connected BSSID against the scan list; if several entries match,
                    // the last one wins. The result stays null when the access point is not in the
                    // latest scan.
                    if (TextUtils.equals(info.getBSSID(), result.BSSID) && result.BSSID != null) {
                        mac = result.BSSID;
                    }
                }
            }
        }
        return mac;
    }

    /**
     * 返回配置内保存的AirIP，为空时返回默认地址10.0.0.1，并同步到currentAirIp
     */
    public static String getWifiRouteIPAddress(Context context) {
        WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifi_service.getDhcpInfo();
        String routeIp = Formatter.formatIpAddress(dhcpInfo.gateway);   // 网关地址，未使用


        // 直接以配置内读存值进行处理
        currentAirIp = PreferenceHelper.getServerIP();
        LogUtil.f("ConnectServer", "currentAirIp <- getWifiRouteIPAddress(): " + currentAirIp);


        if (TextUtils.isEmpty(currentAirIp)) {
            return DEFAULT_IP_10_0_0_1;
        }

        return currentAirIp;
    }

    /**
     * 根据网关与掩码列出网段内的所有主机IP
     */
    public static String[] getAllIp(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();
        if (dhcpInfo == null) {
            return null;
        }
        int gateway = dhcpInfo.gateway;
        int subnet = dhcpInfo.netmask;

        // A zero gateway or mask means DHCP has supplied no usable data, so there is nothing to
        // enumerate.
        if (gateway == 0 || subnet == 0) {
            return null;
        }

        // 统计掩码位数
        int fills = 0;
        int rest = subnet;
        while (rest != 0) {
            fills += rest & 1;
            rest >>>= 1;
        }
        // Size of the block: a /24 mask gives 2^8 = 256, and the result array then holds 254
        // hosts.
        int max = (int) Math.pow(2, (32 - (fills)));
        LogUtil.d("FindAsiAir", String.format("最大值：%d", max));
        LogUtil.d("FindAsiAir", String.format("网关：%x", gateway));
        LogUtil.d("FindAsiAir", String.format("掩码：%x", subnet));
        LogUtil.d("FindAsiAir", String.format("位数：%d", fills));

        String[] allIp = new String[max - 2];
        int start = subnet & gateway;
        for (int i = 1; i < max - 1; i++) {
            allIp[i - 1] = Formatter.formatIpAddress(Integer.reverseBytes(Integer.reverseBytes(start) + i));
        }

        return allIp;
    }



    /**
     * 判断是否是IP
     * @param str 字符串
     */
    public static boolean isIp(String str) {
        String n1 = "1\\d{2}";
        String n2 = "2[0-4]\\d";
        String n3 = "25[0-5]";
        String n4 = "[1-9]\\d";
        String n5 = "[1-9]";

        // First octet: 1–255 with no leading zero.
        String n = "(" + n1 + "|" + n2 + "|" + n3 + "|" + n4 + "|" + n5 + ")";
        String n0 = "(" + n1 + "|" + n2 + "|" + n3 + "|" + n4 + "|\\d" + ")";

        return Pattern.compile("^" + n + "\\." + n0 + "\\." + n0 + "\\." + n0 + "$").matcher(str).matches();

    }
}
