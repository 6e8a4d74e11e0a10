package com.lannoro.vis.applications.eaglauncher;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lannoro.vis.applications.eaglauncher.plus";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "openOsDomestic";

  public static final int VERSION_CODE = 10000;

  public static final String VERSION_NAME = "1.0.0.0";

  public static final String FLAVOR_platformtype = "openOs";

  public static final String FLAVOR_producttype = "domestic";

  public static final boolean isPublicEdition = false;

  public static final boolean IsPlugin = true;

  public static final boolean isDomestic = true;

  public static final boolean isInternational = false;

  public static final boolean isYunLianOS = false;

  public static final boolean isZiQiOS = false;
}
