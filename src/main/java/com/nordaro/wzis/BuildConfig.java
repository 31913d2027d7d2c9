package com.nordaro.wzis;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nordaro.wzis";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "com.nordaro.wzis.v1.0.12";
}
