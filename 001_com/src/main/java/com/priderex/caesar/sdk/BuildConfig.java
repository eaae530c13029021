package com.priderex.caesar.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.priderex.caesar.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6004;
  public static final String VERSION_NAME = "6.0.4";
  //dex jar包版本号
  public static final String DEX_VERSION = "6.0.4";
  //加密用 jni so 包版本号
  public static final String SO_VERSION = "5.5.3";
  //动态加载sdk版本号
  public static final String DYNAMIC_VERSION= "6.0.4";
  public static final boolean LOG_DEBUG = false;
}
