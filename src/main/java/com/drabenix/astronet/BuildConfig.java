package com.drabenix.astronet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.drabenix.astronet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE1 = 117;
  public static final String VERSION_NAME1 = "2.3.2";
  public static final String API_DOMAIN = "https://an.vendor.example/";
  public static final String API_ADMIN = "https://api.vendor.example";
  public static final String API_COMET = "https://api-admin.vendor-cn.example";
  public static final String API_DOMAIN_NEW = "https://api-net.vendor.example";
  public static final String API_SHARE = "https://an.vendor.example/share";
  public static final String API_DRABENIX = "https://api.vendor.example";
  public static final String API_DRABENIX_UPLOAD = "https://api.vendor.example";
  public static final String API_ZWOBT = "https://api-bt.vendor-cn.example";
  public static final String WEB_ZWOBT = "https://bt.vendor-cn.example/";
}
