package com.lannoro.vis.business.res;

public final class R {
	private R() { }

	public static final class string {
		private string() { }

		public static int about_contact_us = 2131689499;
		public static int about_contact_us_desc = 2131689500;
		public static int about_current_version = 2131689501;

		public static int about_lannoro_app = 2131689502;
		public static int about_manage_app_update = 2131689503;

		public static int about_manage_my_app = 2131689504;

		public static int about_manage_one_click_update = 2131689505;

		public static int about_manage_rubbish_clear = 2131689506;

		public static int about_manage_system_clear = 2131689507;

		public static int about_manage_uninstall = 2131689508;

		public static int about_not_update = 2131689509;

		public static int about_scan_qr_download_app = 2131689510;

		public static int about_update = 2131689511;

		public static int about_update_privacy_policy = 2131689512;

		public static int about_update_user_agreement = 2131689513;

		public static int about_version_dev_info = 2131689514;

		public static int app_about = 2131689516;

		public static int app_app_manage = 2131689517;

		public static int app_manage_apk_files = 2131689518;

		public static int app_manage_app_cache = 2131689519;

		public static int app_manage_app_update = 2131689520;

		public static int app_manage_btn_install = 2131689521;

		public static int app_manage_clean_cleaning = 2131689522;

		public static int app_manage_clean_complete = 2131689523;

		public static int app_manage_confirm_stop = 2131689524;

		public static int app_manage_define = 2131689525;

		public static int app_manage_del_select_file = 2131689526;

		public static int app_manage_dev_info = 2131689527;

		public static int app_manage_free_up_space = 2131689528;

		public static int app_manage_junk_files = 2131689529;

		public static int app_manage_memory_z = 2131689530;

		public static int app_manage_stop = 2131689531;

		public static int app_manage_stop_trash_scan = 2131689532;

		public static int app_manage_sys_app_not_uninstall = 2131689533;

		public static int app_manage_sys_clean_clear_sel_junk = 2131689534;

		public static int app_manage_sys_clean_rubbish = 2131689535;

		public static int app_manage_title_delete_confirm = 2131689536;

		public static int app_manage_update = 2131689537;

		public static int app_name = 2131689538;

		public static int app_store = 2131689539;

		public static int app_store_active_time = 2131689540;

		public static int app_store_class_car_life = 2131689541;

		public static int app_store_class_im = 2131689542;

		public static int app_store_class_sys_tool = 2131689543;

		public static int app_store_class_video_music = 2131689544;

		public static int app_store_dialog_cancel = 2131689545;

		public static int app_store_download_fail = 2131689546;

		public static int app_store_download_title = 2131689547;

		public static int app_store_download_url_not_null = 2131689548;

		public static int app_store_open_app = 2131689549;

		public static int app_text = 2131689550;

		public static int eagvis_phone = 2131689567;
		public static int eagvis_player = 2131689568;
		public static int eagvis_settings = 2131689569;

		public static int ffis_center_banner_carc_desc = 2131689575;

		public static int ffis_center_banner_carc_name = 2131689576;

		public static int ffis_center_banner_community_desc = 2131689577;

		public static int ffis_center_banner_community_name = 2131689578;

		public static int ffis_center_banner_store_desc = 2131689579;

		public static int ffis_center_banner_store_name = 2131689580;

		public static int ffis_center_banner_theme_desc = 2131689581;

		public static int ffis_center_banner_theme_name = 2131689582;

		public static int ffis_center_step2_connect_btn = 2131689583;

		public static int ffis_center_step2_connect_desc = 2131689584;

		public static int ffis_center_step2_connect_search_wifi = 2131689585;

		public static int ffis_center_step2_next_btn = 2131689586;

		public static int ffis_center_step2_scan_qr_desc = 2131689587;

		public static int ffis_center_step2_wifi_desc = 2131689588;

		public static int ffis_center_step2_wifi_scan_prefix = 2131689589;

		public static int ffis_center_step2_wifi_scan_suffix = 2131689590;

		public static int ffis_center_welcome_btn_start = 2131689591;

		public static int ffis_center_welcome_desc = 2131689592;

		public static int ffis_center_welcome_name = 2131689593;

		public static int ffis_connect_wifi_fail = 2131689594;

		public static int ffis_connect_wifi_pwdfail = 2131689595;

		public static int ffis_connect_wifi_success = 2131689596;

		public static int ffis_instruction_content = 2131689597;

		public static int ffis_instruction_learn = 2131689598;

		public static int ffis_instruction_title = 2131689599;

		public static int ffis_please_input_wifi_pwd = 2131689600;

		public static int ffis_please_select_wifi = 2131689601;

		public static int ffis_please_select_wifi_cancel = 2131689602;

		public static int ffis_please_select_wifi_connect = 2131689603;

		public static int ffis_please_select_wifi_pwd_fail = 2131689604;

		public static int ffis_progress_complete = 2131689605;

		public static int ffis_progress_connect = 2131689606;

		public static int ffis_progress_download = 2131689607;

		public static int ffis_progress_welcome = 2131689608;

		public static int ffis_skip = 2131689609;

		public static int ffis_skip_dialog_cancel_connect_no_wifi = 2131689610;

		public static int ffis_skip_dialog_cancel_no_wifi = 2131689611;

		public static int ffis_skip_dialog_complete = 2131689612;

		public static int ffis_skip_dialog_description = 2131689613;

		public static int ffis_skip_dialog_description_no_wifi = 2131689614;

		public static int ffis_skip_dialog_return_connect = 2131689615;

		public static int ffis_wifi_result_open_desktop = 2131689616;

		public static int ffis_wifi_result_reset = 2131689617;

		public static int ffis_wifi_result_skip = 2131689618;

		public static int oi_cur_privacy_policy = 2131689729;

		public static int oi_cur_user_agreement = 2131689730;
		public static int oi_cur_version_dev_info = 2131689731;
		public static int pl_air_humidity = 2131689737;
		public static int pl_air_update_date = 2131689738;
		public static int pl_close_pic = 2131689739;
		public static int pl_data_faile = 2131689740;
		public static int pl_forbiden_pip = 2131689741;
		public static int pl_format_data_time = 2131689742;
		public static int pl_in = 2131689743;
		public static int pl_json_eror = 2131689744;
		public static int pl_kilometer = 2131689745;
		public static int pl_music_service = 2131689746;
		public static int pl_ordercreate_faile = 2131689747;
		public static int pl_overlay_service = 2131689748;
		public static int pl_please_sel_app = 2131689749;
		public static int pl_skin_upload_faile = 2131689750;
		public static int pl_switch_skin_faile = 2131689751;
		public static int pl_text_nav_m = 2131689752;
		public static int pl_wait_map = 2131689753;
		public static int pl_wait_s_nav = 2131689754;
		public static int pl_wind_level = 2131689755;
		public static int resource_manager = 2131689756;
		public static int self_check_update_not = 2131689761;

		public static int store_class = 2131689776;
		public static int store_hot = 2131689777;
		public static int store_ranking = 2131689778;
		public static int store_topics = 2131689779;

		public static int zh_about_close = 2131689780;
		public static int zh_about_restart = 2131689781;
		public static int zh_about_us_name = 2131689782;

		public static int zh_app_manage_apk_files = 2131689783;

		public static int zh_app_manage_app_cache = 2131689784;

		public static int zh_app_manage_app_update = 2131689785;
		public static int zh_app_manage_delete_file = 2131689786;

		public static int zh_app_manage_delete_file_not_sel = 2131689787;

		public static int zh_app_manage_junk_files = 2131689788;
		public static int zh_app_manage_loading = 2131689789;

		public static int zh_app_manage_memory_z = 2131689790;

		public static int zh_app_manage_my_app = 2131689791;
		public static int zh_app_manage_not_select_app = 2131689792;

		public static int zh_app_manage_one_click_update = 2131689793;

		public static int zh_app_manage_rubbish_clear = 2131689794;

		public static int zh_app_manage_scan_cache_permission = 2131689795;

		public static int zh_app_manage_sys_app_not_uninstall = 2131689796;

		public static int zh_app_manage_system_clear = 2131689797;

		public static int zh_app_manage_uninstall = 2131689798;

		public static int zh_app_manage_update = 2131689799;
		public static int zh_app_not_update = 2131689800;

		public static int zh_app_store_downloading = 2131689801;

		public static int zh_app_store_open_app = 2131689802;
		public static int zh_board_uninstall_selected_app = 2131689803;

		public static int zh_bstore_active_time = 2131689804;

		public static int zh_bstore_btn_install = 2131689805;

		public static int zh_bstore_class = 2131689806;

		public static int zh_bstore_class_car_life = 2131689807;

		public static int zh_bstore_class_im = 2131689808;

		public static int zh_bstore_class_sys_tool = 2131689809;

		public static int zh_bstore_class_video_music = 2131689810;

		public static int zh_bstore_hot = 2131689811;

		public static int zh_bstore_ranking = 2131689812;
		public static int zh_bstore_topic = 2131689813;

		public static int zh_car_2_wifi_connected = 2131689814;
		public static int zh_car_2_wifi_unconn = 2131689815;
		public static int zh_car_owener_area = 2131689816;

		public static int zh_car_phone_conn_car = 2131689817;

		public static int zh_car_phone_conn_car_desc = 2131689818;

		public static int zh_car_phone_conn_car_one_wifi = 2131689819;

		public static int zh_car_phone_conn_phone = 2131689820;

		public static int zh_car_phone_connect_desc = 2131689821;

		public static int zh_car_phone_connect_success = 2131689822;

		public static int zh_car_phone_connect_wifi_desc = 2131689823;

		public static int zh_car_phone_connecting = 2131689824;

		public static int zh_car_phone_exit = 2131689825;

		public static int zh_car_phone_get_wifi = 2131689826;

		public static int zh_car_phone_open_desktop = 2131689827;

		public static int zh_car_phone_reset = 2131689828;

		public static int zh_car_phone_search_wifi = 2131689829;

		public static int zh_car_phone_see_failure_reasons = 2131689830;

		public static int zh_car_phone_wifi_desc = 2131689831;
		public static int zh_car_setting_name = 2131689832;
		public static int zh_car_to_p_wifi_close = 2131689833;
		public static int zh_car_vp_name = 2131689834;
		public static int zh_check_update_btn = 2131689835;

		public static int zh_check_update_msg = 2131689836;

		public static int zh_check_update_new_new = 2131689837;

		public static int zh_check_update_privacy_policy = 2131689838;

		public static int zh_check_update_user_agreement = 2131689839;
		public static int zh_coin_symbol = 2131689840;
		public static int zh_comp_email_name_suf_txt = 2131689841;
		public static int zh_comp_name_suf_txt = 2131689842;
		public static int zh_comp_phone_name_suf_txt = 2131689843;
		public static int zh_contact_search_hint = 2131689844;
		public static int zh_create_order_product = 2131689845;
		public static int zh_dev_info = 2131689846;
		public static int zh_dialog_cancel = 2131689847;
		public static int zh_dialog_clean_complete = 2131689848;
		public static int zh_dialog_completed = 2131689849;

		public static int zh_dialog_confirm_uninstall_desc = 2131689850;
		public static int zh_dialog_define = 2131689851;
		public static int zh_dialog_del_select_file = 2131689852;
		public static int zh_dialog_free_up_space = 2131689853;
		public static int zh_dialog_scan_qr_buy_wx = 2131689854;
		public static int zh_dialog_scan_qr_buy_zfb = 2131689855;
		public static int zh_dialog_stop_garbage_clean = 2131689856;
		public static int zh_dialog_stop_trash_scan = 2131689857;
		public static int zh_dialog_title_delete_confirm = 2131689858;
		public static int zh_dialog_uninstall_select_file = 2131689859;
		public static int zh_download_fail = 2131689860;

		public static int zh_download_title = 2131689861;

		public static int zh_download_url_not_null = 2131689862;
		public static int zh_empty = 2131689863;

		public static int zh_file_m_scan = 2131689864;
		public static int zh_file_manage_apk = 2131689865;
		public static int zh_file_manage_music = 2131689866;
		public static int zh_file_manage_other = 2131689867;
		public static int zh_file_manage_pic = 2131689868;
		public static int zh_file_manage_recent = 2131689869;
		public static int zh_file_manage_video = 2131689870;
		public static int zh_gd_map_eag = 2131689871;
		public static int zh_hftm_app_manage = 2131689872;
		public static int zh_hftm_car_phone_connect = 2131689873;
		public static int zh_hftm_check_update = 2131689874;
		public static int zh_hftm_file_manage = 2131689875;
		public static int zh_hftm_skin_manage = 2131689876;
		public static int zh_message_search_hint = 2131689877;
		public static int zh_message_system_message = 2131689878;
		public static int zh_music_all_m = 2131689879;
		public static int zh_music_no_next = 2131689880;

		public static int zh_music_no_previous = 2131689881;
		public static int zh_no_conversation_messages = 2131689882;

		public static int zh_oi_car_owner_bind = 2131689883;
		public static int zh_oi_car_owner_bind_desc = 2131689884;
		public static int zh_oi_contact_us = 2131689885;
		public static int zh_oi_contact_us_desc = 2131689886;
		public static int zh_oi_cur_version = 2131689887;

		public static int zh_oi_cur_version_check_update = 2131689888;

		public static int zh_oi_cur_version_dev_info = 2131689889;

		public static int zh_order_create_failed = 2131689890;

		public static int zh_pay_cancel = 2131689891;
		public static int zh_pay_complete = 2131689892;

		public static int zh_pay_failed = 2131689893;

		public static int zh_pay_result_title = 2131689894;
		public static int zh_pay_retry_title = 2131689895;
		public static int zh_pay_sucs_title = 2131689896;
		public static int zh_phone_all_call = 2131689897;
		public static int zh_phone_all_call_missed = 2131689898;

		public static int zh_phone_car_conn_car = 2131689899;

		public static int zh_phone_car_conn_car_desc = 2131689900;

		public static int zh_phone_car_conn_car_one_wifi = 2131689901;

		public static int zh_phone_car_next_btn = 2131689902;

		public static int zh_phone_car_wifi = 2131689903;

		public static int zh_phone_conn_bluetooth_put_out = 2131689904;

		public static int zh_phone_jump_not_class = 2131689905;

		public static int zh_phone_waiting_to_answer = 2131689906;
		public static int zh_select_all = 2131689907;

		public static int zh_select_app_more = 2131689908;
		public static int zh_select_app_phone_music = 2131689909;
		public static int zh_select_fm = 2131689910;
		public static int zh_select_map = 2131689911;
		public static int zh_select_music = 2131689912;
		public static int zh_select_pip = 2131689913;
		public static int zh_self_check_update = 2131689914;

		public static int zh_self_check_update_fail = 2131689915;

		public static int zh_self_check_update_not = 2131689916;

		public static int zh_self_check_update_url_fail = 2131689917;

		public static int zh_setting_com_txt = 2131689918;

		public static int zh_setting_guide_step_one = 2131689919;

		public static int zh_setting_guide_step_two = 2131689920;

		public static int zh_setting_upload_app_qrcode_txt = 2131689921;

		public static int zh_setting_upload_app_txt = 2131689922;
		public static int zh_setting_use_app_qrcode_txt = 2131689923;
		public static int zh_setting_use_app_to_car_txt = 2131689924;

		public static int zh_setting_use_app_to_car_vv_txt = 2131689925;

		public static int zh_setting_use_guide_txt = 2131689926;

		public static int zh_skin_buy = 2131689927;

		public static int zh_skin_buy_number = 2131689928;

		public static int zh_skin_buy_number_2 = 2131689929;

		public static int zh_skin_buy_pay_not_pay = 2131689930;

		public static int zh_skin_buy_pay_success = 2131689931;
		public static int zh_skin_buy_pay_type = 2131689932;
		public static int zh_skin_buy_total_price = 2131689933;
		public static int zh_skin_default_uninstall_theme = 2131689934;
		public static int zh_skin_mall_name = 2131689935;
		public static int zh_skin_reset_default = 2131689936;
		public static int zh_skin_uninstall_theme = 2131689937;
		public static int zh_skin_use = 2131689938;
		public static int zh_skin_using = 2131689939;
		public static int zh_skin_using___ = 2131689940;
		public static int zh_sys_clean_cleaning = 2131689941;
		public static int zh_sys_clean_clear_sel_junk = 2131689942;
		public static int zh_sys_clean_rubbish = 2131689943;
		public static int zh_version_name_txt = 2131689944;
	}
}
