package com.game.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.game.common";
  public static final String BUILD_TYPE = "release";
}
