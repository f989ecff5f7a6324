package com.dalneza;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syrovio.studio.man.tattoo.photo.suit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ManTattoo";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.2";
}
