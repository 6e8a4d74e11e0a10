package com.lannoro.auto.business.appropriate.ui;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_about_us=0x7f07008a;

    public static int ic_app_gd=0x7f07008b;

    public static int ic_tizi_app=0x7f0700a0;

    public static int ic_yx_app_store=0x7f0700a1;

    public static int ic_yx_setting=0x7f0700a2;

    public static int ic_yx_skin=0x7f0700a3;

    public static int icxx_home=0x7f0700a7;

    public static int zh_app_manage_selector=0x7f0700f8;

    private drawable() {}
  }

  public static final class id {
    public static int banner=0x7f080060;

    public static int btnHome=0x7f080073;

    public static int homeLayout=0x7f08010b;

    public static int ivAppIcon=0x7f080126;

    public static int tvAppName=0x7f080255;

    public static int vSelected=0x7f080261;

    private id() {}
  }

  public static final class layout {
    public static int board_app_list_item=0x7f0b001f;

    public static int home_app_list_activity=0x7f0b0042;

    public static int xx_include_btn_home=0x7f0b0089;

    private layout() {}
  }
}
