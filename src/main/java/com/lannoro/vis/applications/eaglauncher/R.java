package com.lannoro.vis.applications.eaglauncher;

/*
 * 资源索引类
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int http_data_explain_error = 2131689620;
        public static int http_network_error = 2131689621;
        public static int http_request_cancel = 2131689622;
        public static int http_response_error = 2131689623;
        public static int http_response_null_body = 2131689624;
        public static int http_server_error = 2131689625;
        public static int http_server_out_time = 2131689626;
        public static int app_name = 2131689538;
    }

    public static final class color {
        public static int purple_200 = 2131034856;
        public static int purple_500 = 2131034857;
        public static int purple_700 = 2131034858;
        public static int teal_200 = 2131034872;
        public static int teal_700 = 2131034873;
        public static int black = 2131034145;
        public static int white = 2131034879;
        public static int transparent10 = 2131034877;
        public static int transparent90_white = 2131034878;
        public static int color_blue = 2131034168;
        public static int color_gray = 2131034169;
        public static int color_gray_light = 2131034170;
        public static int color_green = 2131034171;
        public static int color_red = 2131034172;
        public static int color_red_light = 2131034173;
        public static int color_60 = 2131034163;
        public static int color_99 = 2131034164;

        private color() {
        }
    }

    public static final class style {
        private style() {
        }

        public static int Theme_LannoroAuto = 2131755560;
    }

    public static final class xml {
        public static int network_security_config = 2131886082;
        public static int data_extraction_rules = 2131886081;
        public static int backup_rules = 2131886080;

        private xml() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_layout_setting = 2131427356;
        public static int activity_prot_main = 2131427357;
        public static int activity_v2_main = 2131427358;
        public static int dock_bottom_menu = 2131427378;
        public static int dock_bottom_menu_protiat = 2131427379;
        public static int dock_drawer_menu_bottom_landspace = 2131427380;
        public static int dock_drawer_menu_bottom_proit = 2131427381;
        public static int dock_drawer_menu_left_landspace = 2131427382;
        public static int dock_drawer_menu_left_proit = 2131427383;
        public static int dock_drawer_menu_right_landspace = 2131427384;
        public static int dock_drawer_menu_top_landspace = 2131427385;
        public static int dock_drawer_menu_top_proit = 2131427386;
        public static int dock_drawer_mune_right_proit = 2131427387;
        public static int dock_left_menu = 2131427388;
        public static int dock_left_menu_prot = 2131427389;
        public static int dock_right_menu_prot = 2131427390;
        public static int dock_top_menu = 2131427391;
        public static int dockl_right_menu = 2131427392;
        public static int fragment_pip_activityview = 2131427393;
        public static int item_app_com = 2131427395;
        public static int item_app_port_com = 2131427396;
        public static int test_activity = 2131427463;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_foreground = 2131165332;
        public static int wallpaper_dark = 2131165429;
        public static int screen_right = 2131165424;
        public static int screen_left = 2131165423;
        public static int dock_drawer_bbb = 2131165321;
        public static int ic_ca_add_app = 2131165326;
        public static int ic_ca_remove_app = 2131165327;
        public static int ap_ic_home_menu = 2131165304;
        public static int ic_launcher_background = 2131165331;
        public static int ic_btn_back = 2131165325;
    }

    public static final class id {
        private id() {
        }

        public static int zh_fragment_tpa_open = 2131231351;
        public static int widgetViewCard = 2131231341;
        public static int leftRelayout = 2131231030;
        public static int threeRadioRelayout = 2131231297;
        public static int bottomRelayout = 2131230827;
        public static int spaceLeftxx = 2131231237;
        public static int containerWLayout = 2131230874;
        public static int indaterView = 2131231004;
        public static int carBgLayout = 2131230845;
        public static int spaceKK = 2131231235;
        public static int iv_0 = 2131231020;
        public static int dockParentLayout = 2131230917;
        public static int dockLeftRadioBtn = 2131230913;
        public static int rightRelayout = 2131231175;
        public static int contentScroll = 2131230877;
        public static int ivAppLogo = 2131231015;
        public static int editAppRecyclerView = 2131230946;
        public static int twoRadioRelayout = 2131231323;
        public static int dockRightRadioBtn = 2131230921;
        public static int topRelayout = 2131231306;
        public static int ivPipMenu = 2131231018;
        public static int taskViewCard = 2131231278;
        public static int ivHomeMenu = 2131231017;
        public static int dockThreeRadioBtn = 2131230923;
        public static int dockPipSeekBar = 2131230919;
        public static int ivWidgetMenu = 2131231019;
        public static int widgetViewContainer = 2131231342;
        public static int dockTwoRadioBtn = 2131230925;
        public static int drawerTopLagRelayout = 2131230937;
        public static int btnLab = 2131230838;
        public static int commonUseLayout = 2131230868;
        public static int spaceLeftxxx = 2131231238;
        public static int btnHttp = 2131230836;
        public static int btnImage = 2131230837;
        public static int containerActView = 2131230873;
        public static int dockPipGroupLL = 2131230918;
        public static int spaceBkt = 2131231234;
        public static int btnWeb = 2131230839;
        public static int spaceLeft = 2131231236;
        public static int dockBottomRadioBtn = 2131230910;
        public static int dockSwitchView = 2131230922;
        public static int dockItemSizeSeekBar = 2131230912;
        public static int dockMarginSeekBar = 2131230914;
        public static int oneRadioRelayout = 2131231131;
        public static int customRadioRelayout = 2131230887;
        public static int circleProgressView = 2131230858;
        public static int drawerRightLagRelayout = 2131230936;
        public static int ivBack = 2131231016;
        public static int drawerLeftLagRelayout = 2131230935;
        public static int dockTopRadioBtn = 2131230924;
        public static int dockCustomRadioBtn = 2131230911;
        public static int dockOneRadioBtn = 2131230916;
        public static int taskViewContainer = 2131231279;
        public static int dockRadioGroupLL = 2131230920;
        public static int drawerLagRelayout = 2131230934;
        public static int dockMenuLayout = 2131230915;
        public static int cLayout = 2131230841;
    }

}
