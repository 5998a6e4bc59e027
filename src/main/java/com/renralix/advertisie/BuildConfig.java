package com.renralix.advertisie;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zhuzigame.plat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_log = "log";
  public static final String FLAVOR_game = "plat";
  public static final String FLAVOR_env = "online";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.4";
  public static final String GAME_BASE_URL = "https://game-h5.example/";
  public static final String RENRALIX_BASE_URL = "https://sdk-api.example/";
  public static final String RENRALIX_PLAT_ID = "1023";
  public static final String GAME_ID = "1023001";
  public static final String PANGLE_ID = "YOUR_PANGLE_APP_ID";
  public static final boolean LOG_SWITCH_ON = true;
  public static final boolean IS_ABROAD = true;
  public static final String UNION_ID = "YOUR_UNION_APP_ID";
  public static final String FLAVOR = "onlinePlatLog";
}
