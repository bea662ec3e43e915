package com.zenvovel.dc;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tmzj.mhh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zenvovel";
  public static final int VERSION_CODE = 1718;
  public static final String VERSION_NAME = "1.0.5";
}
