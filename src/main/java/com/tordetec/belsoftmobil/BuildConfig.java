package com.tordetec.belsoftmobil;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.tordetec.belsoftmobil";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "4.0.1";
}
