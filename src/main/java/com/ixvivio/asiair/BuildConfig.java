package com.ixvivio.asiair;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixvivio.asiair";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE1 = 117;
  public static final String VERSION_NAME1 = "2.3.2";
  public static final String API_ADMIN = "https://api.skyvendor.example";
  public static final String API_DOMAIN_NEW = "https://api-net.skyvendor.example";
  public static final String API_DRABENIX = "https://api.skyvendor.example";
  public static final String API_DRABENIX_UPLOAD = "https://api.skyvendor.example";
  public static final String API_COMET = "https://api-admin.skyvendor.example";
  public static final String ZWO_BT_API = "https://api-bt.skyvendor.example/";
  public static final String ZWO_OSS_API = "https://api.skyvendor.example/";

  public static final int VERSION_PI_3 = 1093;
  public static final int VERSION_PI_4 = 1181;
  public static final int VERSION_PI_CAMERA = 4135;

  public static final String MY_APPLICATION_ID = "com.ixvivio.asiair";
}
