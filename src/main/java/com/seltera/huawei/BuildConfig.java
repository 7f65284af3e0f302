package com.seltera.huawei;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.seltera.huawei";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rq";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0.7";
}
