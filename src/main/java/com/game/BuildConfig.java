package com.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.game";
  public static final String BUILD_TYPE = "release";
}
