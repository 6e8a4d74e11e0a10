package com.lannoro.auto.config;

/**
 * Convenience class that offers access to the resources of a library. This class is part of the
 * auto-generated R code snippet in each project that depends on a library.
 */
public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_public_cancel = 2131165341;

    private drawable() {}
  }

  public static final class id {
    public static int edChannel = 2131230943;

    public static int edChannelMana = 2131230944;

    public static int layBusiness = 2131231024;

    public static int layInfoTop = 2131231025;

    public static int layPlatformInfo = 2131231026;

    public static int layTitleBar = 2131231027;

    public static int lyChannelInfo = 2131231044;

    public static int radioChannelGroup = 2131231154;

    public static int radioEnvGroup = 2131231155;

    public static int radioPlatformGroup = 2131231156;

    public static int radioPlatformInfoGroup = 2131231157;

    public static int radioProductGroup = 2131231158;

    public static int rbDoms = 2131231160;

    public static int rbInternation = 2131231161;

    public static int rbNChannel = 2131231162;

    public static int rbOnLine = 2131231163;

    public static int rbOnLocalTest = 2131231164;

    public static int rbOnTest = 2131231165;

    public static int rbPub = 2131231166;

    public static int rbSpecial = 2131231167;

    public static int rbYChannel = 2131231168;

    public static int rbYunLian = 2131231169;

    public static int rbZiQi = 2131231170;

    public static int tvAppInfo = 2131231316;

    public static int tvBack = 2131231318;

    public static int tvDeviceInfo = 2131231319;

    public static int tvOk = 2131231320;

    public static int tvReset = 2131231321;

    private id() {}
  }

  public static final class layout {
    public static int lab_main_activity = 2131427398;

    private layout() {}
  }
}
