package com.renrarix.PocketImmortal.vivo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renrarix.PocketImmortal.vivo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 194163185;
  public static final String VERSION_NAME = "1.96";
}
