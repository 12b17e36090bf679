package com.ixvivio.community;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixvivio.community";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final String API_DOMAIN = "https://api.photohub.example/";
  public static final String API_DOMAIN_BT = "https://api-bt.stargear-cn.example/";
  public static final String WEB_ZWOBT = "https://bt.stargear-cn.example/";
  public static final String API_SHARE = "https://api.photohub.example/share";
  public static final String API_ADMIN = "https://admins.api.cn.corpadmin.example";
  public static final String API_DRABENIX = "https://api.stargear.example";
  public static final String API_ZWOBT = "https://api-bt.stargear-cn.example";
  public static final int VERSION_PI_3 = 1074;
  public static final int VERSION_PI_4 = 1074;
  public static final int VERSION_CODE1 = 84;
  public static final String VERSION_NAME1 = "2.1";
}
