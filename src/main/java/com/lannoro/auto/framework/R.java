package com.lannoro.auto.framework;

public final class R {
    private R() {
    }


    public static final class id {
        public static int click_time_stamp = 2131230862;
        public static int click_debounce_action = 2131230861;
        public static int nav_status_bar = 2131231105;
        public static int immersion_status_bar_view = 2131231002;


        public static int tip_toast_txt = 2131231299;

        private id() {
        }
    }



    public static final class color {
        public static int color_0159A5 = 2131034161;
        public static int color_F2AF00 = 2131034167;
        public static int color_B8CFE6 = 2131034166;

        public static int color_translucence = 2131034174;

        public static int purple_200 = 2131034856;
        public static int purple_500 = 2131034857;
        public static int purple_700 = 2131034858;
        public static int teal_200 = 2131034872;
        public static int teal_700 = 2131034873;
        public static int black = 2131034145;
        public static int white = 2131034879;
        public static int colorAccent = 2131034158;
        public static int colorPrimary = 2131034159;
        public static int colorPrimaryDark = 2131034160;
        public static int status_bar_bg = 2131034865;
        public static int color_B2D0E9 = 2131034165;
        public static int color_0165B8 = 2131034162;

        private color() {
        }
    }

    public static final class anim {
        private anim() {

        }


        public static int linear = 2130772022;

        public static int accelerate_quart = 2130771980;

        public static int decelerate_quart = 2130772000;

        public static int decelerate_quint = 2130772001;

        public static int fast_out_extra_slow_in = 2130772018;

        public static int fast_out_linear_in = 2130772019;

        public static int fast_out_slow_in = 2130772020;

        public static int activity_open_enter = 2130771984;
        public static int activity_open_exit = 2130771985;

        public static int activity_close_enter = 2130771982;
        public static int activity_close_exit = 2130771983;

        public static int activity_close_dim = 2130771981;
        public static int activity_stay = 2130771986;


        public static int dialog_bottom_in = 2130772006;
        public static int dialog_bottom_out = 2130772007;

        public static int dialog_top_in = 2130772016;
        public static int dialog_top_out = 2130772017;

        public static int dialog_left_in = 2130772010;
        public static int dialog_left_out = 2130772011;

        public static int dialog_right_in = 2130772012;
        public static int dialog_right_out = 2130772013;

        public static int dialog_ios_in = 2130772008;
        public static int dialog_ios_out = 2130772009;

        public static int dialog_scale_in = 2130772014;
        public static int dialog_scale_out = 2130772015;

    }

    public static final class string {


        public static int http_network_error = 2131689621;

        public static int http_server_error = 2131689625;

        public static int http_response_error = 2131689623;

        public static int http_server_out_time = 2131689626;

        public static int http_data_explain_error = 2131689620;

        public static int http_response_null_body = 2131689624;

        public static int http_request_cancel = 2131689622;

        private string() {
        }
    }

    public static final class style {
        private style() {

        }

        public static int AlertDialogTheme = 2131755011;

        public static int BaseDialogStyle = 2131755291;
        public static int BottomAnimStyle = 2131755292;
        public static int TopAnimStyle = 2131755746;
        public static int LeftAnimStyle = 2131755297;
        public static int RightAnimStyle = 2131755334;
        public static int IOSAnimStyle = 2131755296;
        public static int ScaleAnimStyle = 2131755352;



        public static int loading_dialog = 2131756123;

        public static int dialog = 2131756122;
        public static int NegativeButtonStyle = 2131755318;
        public static int PositiveButtonStyle = 2131755333;
    }




    public static final class drawable {


        public static int tip_toast_bg_conner_4 = 2131165426;

        public static int widget_toast_success = 2131165430;
        public static int widget_toast_warning = 2131165431;

        private drawable() {
        }

    }

    public static final class layout {

        public static int widget_tips_toast = 2131427464;
        private layout() {

        }
    }

}
