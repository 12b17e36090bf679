// Stand-in for Umeng share (not served by any registry; sign-in and sharing are outside services): keeps the platform keys.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String wxFileProvider;
    private static String kakaoKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setKakao(String key) {
        kakaoKey = key;
    }
}
