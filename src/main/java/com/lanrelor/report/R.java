package com.lanrelor.report;

public final class R {

	public static final class string {
		public static final int app_name = 2131492879;

		public static final int ico_back = 2131493069;

		public static final int version_info = 2131493566;
		public static final int app_quit = 2131492882;
		public static final int app_run_code_error = 2131492883;
		public static final int app_show_message = 2131492884;

		public static final int back_home = 2131492902;

		public static final int io_exception_error = 2131493092;
		public static final int socket_exception_error = 2131493336;
		public static final int http_exception_error = 2131493067;
		public static final int http_status_code_error = 2131493068;

		public static final int dialog_loading_text = 2131492939;
		public static final int dialog_loading_photo = 2131492938;
		public static final int photo_take = 2131493188;
		public static final int photo_loc = 2131493187;

		public static final int list_end_load_text = 2131493095;
		public static final int list_end = 2131493094;

		public static final int loading_0 = 2131493098;

		public static final int loading_1 = 2131493099;

		public static final int loading_2 = 2131493100;

		public static final int loading_3 = 2131493101;

		public static final int loading_4 = 2131493102;

		public static final int loading_5 = 2131493103;

		public static final int loading_6 = 2131493104;

		public static final int loading_7 = 2131493105;

		public static final int loading_8 = 2131493106;

		public static final int list_no_sequence = 2131493097;
		public static final int list_no_data = 2131493096;

		public static final int depart_load_more = 2131492934;
		public static final int search_button = 2131493329;
		public static final int user_sms_msg = 2131493538;
		public static final int user_treate_card_tip = 2131493540;
		public static final int depart_list_title = 2131492933;
		public static final int res_location_floor_note = 2131493322;
		public static final int treate_date = 2131493472;
		public static final int tip_register = 2131493374;
		public static final int confirm_registion = 2131492930;
		public static final int tip_registion_quit = 2131493378;
		public static final int tip_registion_quit_1 = 2131493379;
		public static final int treate_card = 2131493458;
		public static final int doctor_search_tip = 2131493005;
		public static final int function_tip = 2131493017;
		public static final int user_next_times = 2131493519;
		public static final int Book_doctor_schedule_title = 2131492864;
		public static final int tip_register_number = 2131493377;
		public static final int tip_register_1 = 2131493375;
		public static final int tip_register_2 = 2131493376;
		public static final int note_heigh = 2131493168;
		public static final int note_normal = 2131493172;
		public static final int note_low = 2131493170;
		public static final int note_positive = 2131493174;
		public static final int note_negative = 2131493171;
		public static final int note = 2131493166;
		public static final int note_user_info = 2131493179;
		public static final int note_treate = 2131493177;
		public static final int note_import = 2131493169;
		public static final int register_confirm = 2131493214;
		public static final int register_quit = 2131493250;
		public static final int barcode_title = 2131492917;
		public static final int project_name = 2131493192;
		public static final int project_result = 2131493193;
		public static final int report_item_unit = 2131493289;
		public static final int report_item_range = 2131493287;

		public static final int micro_bacterium_name = 2131493133;
		public static final int micro_bacterium_result = 2131493134;
		public static final int micro_drug_title = 2131493137;
		public static final int micro_drug_sensitivity = 2131493136;
		public static final int micro_drug_result = 2131493135;
		public static final int micro_drug_unit = 2131493138;

		public static final int search_empty_toast = 2131493331;

		public static final int app_descrip = 2131492870;
		public static final int app_find_new = 2131492876;
		public static final int app_download_open = 2131492873;
		public static final int app_download_error = 2131492872;
		public static final int app_download_start = 2131492874;
		public static final int app_download_complete = 2131492871;

		public static final int app_cancel = 2131492868;
		public static final int app_need = 2131492880;
		public static final int app_ok = 2131492881;
		public static final int app_current_is_new = 2131492869;
		public static final int app_find_new_title = 2131492877;

		public static final int doctor_list_title = 2131493002;
		public static final int doctor_name = 2131493004;
		public static final int doctor = 2131492996;
		public static final int depart_name = 2131492935;
		public static final int department = 2131492937;
		public static final int project_status = 2131493194;

		public static final int report_conclusion = 2131493279;
		public static final int report_state_title = 2131493318;
		public static final int report_audit_name = 2131493273;
		public static final int report_send_name = 2131493316;

		public static final int user_ver_tip = 2131493541;

		public static final int age = 2131492867;
		public static final int head_text = 2131493018;
		public static final int ask_online_msg = 2131492892;

		public static final int submit = 2131493337;
		public static final int disease_detail_class_name = 2131492981;
		public static final int note_sep = 2131493175;

		public static final int register_number = 2131493236;
		public static final int patient_name_1 = 2131493185;

		public static final int register_patient_name_tip = 2131493245;

		public static final int register_patient_vf = 2131493248;

		public static final int register_patient_vf_tip = 2131493249;

		public static final int submit_reg = 2131493338;

		public static final int tip_cancel = 2131493350;

		public static final int tip_finger_move_tip = 2131493359;

		public static final int tip_get_money = 2131493360;

		public static final int tip_icbc_pay = 2131493361;

		public static final int tip_know = 2131493363;

		public static final int tip_maybe = 2131493365;

		public static final int tip_next = 2131493367;

		public static final int tip_no = 2131493368;

		public static final int tip_no_searh_result = 2131493370;

		public static final int tip_phone = 2131493373;

		public static final int tip_search = 2131493380;

		public static final int tip_yes = 2131493390;

		public static final int app_message = 2131492878;

		public static final int micro_sensitivity_value1 = 2131493139;

		public static final int micro_sensitivity_value2 = 2131493140;

		public static final int micro_sensitivity_value3 = 2131493141;

		public static final int micro_sensitivity_value4 = 2131493142;

		public static final int micro_sensitivity_value5 = 2131493143;

		public static final int micro_sensitivity_value6 = 2131493144;

		public static final int micro_sensitivity_value7 = 2131493145;

		public static final int micro_sensitivity_value8 = 2131493146;

		public static final int more_d = 2131493149;

		public static final int more_s = 2131493158;

		public static final int note_doctor = 2131493167;

		public static final int note_people = 2131493173;

		public static final int note_status = 2131493176;

		public static final int patient_id = 2131493183;

		public static final int patient_name = 2131493184;

		public static final int pull_to_refresh_from_bottom_pull_label = 2131493195;

		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131493196;

		public static final int pull_to_refresh_from_bottom_release_label = 2131493197;

		public static final int pull_to_refresh_pull_label = 2131493198;

		public static final int pull_to_refresh_refreshing_label = 2131493199;

		public static final int pull_to_refresh_release_label = 2131493200;

		public static final int register_address = 2131493207;

		public static final int register_address_1 = 2131493208;

		public static final int register_cancle = 2131493209;

		public static final int register_cancle_2 = 2131493210;

		public static final int register_clinic_fee = 2131493211;

		public static final int register_clinic_name = 2131493212;

		public static final int register_clinic_type = 2131493213;

		public static final int register_dep_info = 2131493215;

		public static final int register_detail_tag = 2131493216;

		public static final int register_doc_name = 2131493217;

		public static final int register_doctor_dept = 2131493218;

		public static final int register_doctor_look_time = 2131493219;

		public static final int register_doctor_name = 2131493220;

		public static final int register_doctor_schedule = 2131493221;

		public static final int register_fee = 2131493222;

		public static final int register_hint_clinic_card = 2131493223;

		public static final int register_hint_patient_add = 2131493224;

		public static final int register_info = 2131493225;

		public static final int register_information = 2131493226;

		public static final int register_no_data_1 = 2131493227;

		public static final int register_note_submit_1 = 2131493230;

		public static final int register_note_submit_2 = 2131493231;

		public static final int register_note_submit_3 = 2131493232;

		public static final int register_note_text_1 = 2131493233;

		public static final int register_note_title = 2131493234;

		public static final int register_note_title1 = 2131493235;

		public static final int register_patient_add = 2131493237;

		public static final int register_patient_fee = 2131493238;

		public static final int register_patient_gender = 2131493239;

		public static final int register_patient_idcard = 2131493240;

		public static final int register_patient_idcard_tip = 2131493241;

		public static final int register_patient_info = 2131493243;

		public static final int register_patient_phone = 2131493246;

		public static final int register_patient_phone_tip = 2131493247;

		public static final int register_quit_1 = 2131493251;

		public static final int register_regist_fee = 2131493252;

		public static final int register_regist_serial = 2131493253;

		public static final int register_regist_time = 2131493254;

		public static final int register_regist_with_card = 2131493255;

		public static final int register_regist_without_card = 2131493256;

		public static final int register_search_depart = 2131493258;

		public static final int register_seq_code = 2131493259;

		public static final int register_sex_text = 2131493260;

		public static final int register_status = 2131493261;

		public static final int register_submit_order = 2131493262;

		public static final int register_success = 2131493263;

		public static final int report_audit_time = 2131493274;

		public static final int report_code = 2131493278;

		public static final int report_date_hint = 2131493280;

		public static final int report_date_picker_title = 2131493281;

		public static final int report_date_text = 2131493282;

		public static final int report_dept_name = 2131493283;

		public static final int report_entry_name = 2131493284;

		public static final int report_entry_time = 2131493285;

		public static final int report_exam_date = 2131493286;

		public static final int report_jcd_1;

		public static final int report_jcd_detail = 2131493294;

		public static final int report_jcd_list = 2131493295;

		public static final int report_jyd_detail = 2131493301;

		public static final int report_jyd_list = 2131493302;

		public static final int report_name = 2131493304;

		public static final int report_result = 2131493310;

		public static final int report_result_title = 2131493311;

		public static final int report_sample_code = 2131493312;

		public static final int report_sample_name = 2131493313;

		public static final int report_send_time = 2131493317;

		public static final int report_title = 2131493319;

		public static final int report_ward_name = 2131493321;

		public static final int res_report_examition_barcode_hint = 2131493327;

		public static final int res_report_submit_text = 2131493328;

		public static final int report_sample_type = 2131493315;
		public static final int report_item_title = 2131493288;

		public static final int tip;
		public static final int tip_ok;

		public static final int app_downloading = 2131492875;
		public static final int article_source = 2131492889;
		public static final int ask_online_submit_success = 2131492893;
		public static final int barcode_capture_tip = 2131492914;
		public static final int barcode_light_close = 2131492915;
		public static final int barcode_light_open = 2131492916;
		public static final int card_bind_type_1 = 2131492921;
		public static final int card_bind_type_2 = 2131492922;
		public static final int card_bind_type_3 = 2131492923;
		public static final int card_bind_type_choose = 2131492924;
		public static final int date = 2131492931;
		public static final int date_start = 2131492932;
		public static final int depart_searh_hint = 2131492936;
		public static final int exit_tip = 2131493007;
		public static final int fee = 2131493008;
		public static final int ico_check = 2131493070;
		public static final int ico_check_n = 2131493071;
		public static final int ico_clinic = 2131493072;
		public static final int ico_front = 2131493073;
		public static final int ico_home_artical = 2131493074;
		public static final int ico_home_bike = 2131493075;
		public static final int ico_home_doctor = 2131493076;
		public static final int ico_home_expert = 2131493077;
		public static final int ico_home_fee = 2131493078;
		public static final int ico_home_hospital = 2131493079;
		public static final int ico_home_hospital_news = 2131493080;
		public static final int ico_home_manual = 2131493081;
		public static final int ico_home_more = 2131493082;
		public static final int ico_home_online = 2131493083;
		public static final int ico_home_register = 2131493084;
		public static final int ico_home_report = 2131493085;
		public static final int ico_home_start = 2131493086;
		public static final int ico_home_surgery = 2131493087;
		public static final int ico_home_symptom = 2131493088;
		public static final int ico_online_1 = 2131493089;
		public static final int ico_register_edit = 2131493090;
		public static final int ico_symptom_question = 2131493091;
		public static final int message_title = 2131493132;
		public static final int more_feedback_temp = 2131493156;
		public static final int network_not_connected = 2131493164;
		public static final int note_treate_1 = 2131493178;
		public static final int num_title = 2131493180;
		public static final int ok_register = 2131493181;
		public static final int patient_code = 2131493182;
		public static final int photo_cancle = 2131493186;
		public static final int pick_no_sdcard = 2131493189;
		public static final int pick_photo = 2131493190;
		public static final int pick_video = 2131493191;
		public static final int register_patient_identifyno_tip = 2131493242;
		public static final int register_patient_name = 2131493244;
		public static final int register_register_type = 2131493257;
		public static final int register_tag_1 = 2131493264;
		public static final int register_title = 2131493265;
		public static final int register_title_success = 2131493266;
		public static final int register_top_title = 2131493267;
		public static final int register_top_title2 = 2131493268;
		public static final int register_top_title2_1 = 2131493269;
		public static final int register_treate_card_text = 2131493270;
		public static final int register_user = 2131493271;
		public static final int report_jyd_1;
		public static final int res_register_btn_submit_text = 2131493323;
		public static final int res_register_note = 2131493324;
		public static final int res_register_note_more = 2131493325;
		public static final int res_register_title = 2131493326;
		public static final int search_edit_hint = 2131493330;
		public static final int sequence_title = 2131493333;
		public static final int sex_feman = 2131493334;
		public static final int sex_man = 2131493335;
		public static final int tip_ask_online = 2131493347;
		public static final int tip_ccb_pay = 2131493351;
		public static final int tip_ccb_pay_1 = 2131493352;
		public static final int tip_close_item = 2131493353;
		public static final int tip_common_register = 2131493354;
		public static final int tip_delete = 2131493355;
		public static final int tip_find_pass = 2131493358;
		public static final int tip_no_data = 2131493369;
		public static final int tip_waiting_time = 2131493389;
		public static final int tools_time_1 = 2131493450;
		public static final int tools_time_2 = 2131493451;
		public static final int tools_time_3 = 2131493452;
		public static final int tools_time_4 = 2131493453;
		public static final int tools_time_5 = 2131493454;
		public static final int tools_time_6 = 2131493455;
		public static final int tools_time_7 = 2131493456;
		public static final int treate_time = 2131493476;
		public static final int umeng_common_action_cancel = 2131493477;
		public static final int umeng_common_action_continue = 2131493478;
		public static final int umeng_common_action_info_exist = 2131493479;
		public static final int umeng_common_action_pause = 2131493480;
		public static final int umeng_common_download_failed = 2131493481;
		public static final int umeng_common_download_finish = 2131493482;
		public static final int umeng_common_download_notification_prefix = 2131493483;
		public static final int umeng_common_icon = 2131493484;
		public static final int umeng_common_info_interrupt = 2131493485;
		public static final int umeng_common_network_break_alert = 2131493486;
		public static final int umeng_common_patch_finish = 2131493487;
		public static final int umeng_common_pause_notification_prefix = 2131493488;
		public static final int umeng_common_silent_download_finish = 2131493489;
		public static final int umeng_common_start_download_notification = 2131493490;
		public static final int umeng_common_start_patch_notification = 2131493491;
		public static final int update_success = 2131493492;
		public static final int user_register_record = 2131493530;
		public static final int valid_age = 2131493559;
		public static final int valid_icbc_card = 2131493560;
		public static final int valid_idcard = 2131493561;
		public static final int valid_medi_card = 2131493562;
		public static final int valid_pass = 2131493563;
		public static final int valid_pass_same = 2131493564;
		public static final int valid_phone = 2131493565;
		public static final int week_1 = 2131493567;
		public static final int week_2 = 2131493568;
		public static final int week_3 = 2131493569;
		public static final int week_4 = 2131493570;
		public static final int week_5 = 2131493571;
		public static final int week_6 = 2131493572;
		public static final int week_7 = 2131493573;
		public static final int yuan = 2131493574;

		static {
			report_jcd_1 = 2131493293;
			report_jyd_1 = 2131493300;
			tip = 2131493346;
			tip_ok = 2131493372;
		}
	}

	public static final class layout {

		public static final int layout_bottom_button = 2130903045;

		public static final int list_item_symptom_age = 2130903201;

		public static final int layout_not_pay_online;
		public static final int layout_not_pay_order_online;
		public static final int layout_not_pay_item_detail;
		public static final int list_item_pay_success_online;
		public static final int list_item_not_pay_online;
		public static final int list_item_not_pay_detail_online;
		public static final int layout_fragment_pay_online;
		public static final int layout_pre_pay_order_success;
		public static final int layout_prepay_record;
		public static final int layout_pager_tabs;
		public static final int layout_not_pay_order_success_online;

		public static final int activity_expandablelistitem_card = 2130903040;
		public static final int dialog_alert_msg = 2130903041;
		public static final int dialog_loading = 2130903042;
		public static final int hacky_viewpager = 2130903043;
		public static final int layout_empty_textview = 2130903048;
		public static final int layout_fragment_list = 2130903053;
		public static final int layout_fragment_refresh = 2130903055;
		public static final int layout_fragment_sticky_list = 2130903057;
		public static final int layout_header = 2130903060;
		public static final int layout_header_contain_fragment = 2130903061;
		public static final int layout_images = 2130903070;
		public static final int layout_list_fragment = 2130903072;
		public static final int layout_list_view;
		public static final int layout_listview = 2130903078;
		public static final int layout_money = 2130903081;
		public static final int layout_notification_item = 2130903089;
		public static final int layout_order_pay_register = 2130903090;
		public static final int layout_register = 2130903101;
		public static final int layout_register2 = 2130903102;
		public static final int layout_register_auto_treate = 2130903103;
		public static final int layout_register_detail = 2130903104;
		public static final int layout_register_doctor = 2130903105;
		public static final int layout_register_doctor_schedule = 2130903106;
		public static final int layout_register_note = 2130903107;
		public static final int layout_register_submit = 2130903108;
		public static final int layout_register_time = 2130903109;
		public static final int layout_register_today = 2130903110;
		public static final int layout_search = 2130903115;
		public static final int layout_search_list_fragment = 2130903117;
		public static final int layout_search_sticky_listview = 2130903118;
		public static final int layout_search_sticky_listview_1 = 2130903119;
		public static final int layout_take_picture = 2130903123;
		public static final int layout_talk_history = 2130903124;
		public static final int layout_top_listview = 2130903135;
		public static final int layout_top_search_listview = 2130903136;
		public static final int layout_top_viewpage = 2130903137;
		public static final int layout_webview = 2130903149;
		public static final int list_item_client_record;
		public static final int list_item_depart_fee = 2130903158;
		public static final int list_item_detail_key_value = 2130903160;
		public static final int list_item_detail_key_value_1 = 2130903161;
		public static final int list_item_detial_content = 2130903162;
		public static final int list_item_detial_title = 2130903163;
		public static final int list_item_grid_img_text = 2130903168;
		public static final int list_item_gridview = 2130903169;
		public static final int list_item_image_category = 2130903172;
		public static final int list_item_key_title_value = 2130903173;
		public static final int list_item_key_value = 2130903174;
		public static final int list_item_key_value2 = 2130903175;
		public static final int list_item_key_value_noback = 2130903176;
		public static final int list_item_key_value_shape = 2130903177;
		public static final int list_item_register_detail_key_value = 2130903189;
		public static final int list_item_register_doctor_schedule = 2130903190;
		public static final int list_item_register_doctors = 2130903191;
		public static final int list_item_register_record = 2130903192;
		public static final int list_item_register_scheduling = 2130903193;
		public static final int list_item_resource_article = 2130903196;
		public static final int list_item_sequence_num = 2130903197;
		public static final int list_item_singel_key = 2130903198;
		public static final int list_item_singel_key_arrow = 2130903199;
		public static final int list_item_sticky_header = 2130903200;
		public static final int list_view = 2130903203;
		public static final int list_view_foot = 2130903204;
		public static final int pager_sliding_tab_strip = 2130903208;
		public static final int pull_listview = 2130903209;
		public static final int pull_to_refresh_header_horizontal = 2130903210;
		public static final int pull_to_refresh_header_vertical = 2130903211;
		public static final int sticky_listview = 2130903212;
		public static final int viewpager = 2130903213;
		public static final int widget_date_picker = 2130903214;

		static {
			layout_fragment_pay_online = 2130903054;
			layout_list_view = 2130903073;
			layout_not_pay_item_detail = 2130903085;
			layout_not_pay_online = 2130903086;
			layout_not_pay_order_online = 2130903087;
			layout_not_pay_order_success_online = 2130903088;
			layout_pager_tabs = 2130903091;
			layout_pre_pay_order_success = 2130903096;
			layout_prepay_record = 2130903097;
			list_item_client_record = 2130903156;
			list_item_not_pay_detail_online = 2130903183;
			list_item_not_pay_online = 2130903184;
			list_item_pay_success_online = 2130903185;
		}
	}

	public static final class id {

		public static final int register_submit_doctor_time = 2131427603;
		public static final int register_submit_doctor_price = 2131427602;
		public static final int register_submit_doctor_depart = 2131427600;
		public static final int tv_fee = 2131427604;
		public static final int register_submit_doctor_admit_date = 2131427605;

		public static final int register_serial = 2131427606;

		public static final int doctor_name = 2131427520;

		public static final int dismiss = 2131427374;

		public static final int list_item_detail_layout = 2131427342;

		public static final int listview_loading = 2131427344;

		public static final int list_item_image_category_ico = 2131427797;

		public static final int list_item_image_category_text = 2131427799;
		public static final int register_list_time = 2131427826;
		public static final int register_list_time_desc = 2131427827;
		public static final int register_list_type = 2131427828;

		public static final int symptom_list_item_age = 2131427843;

		public static final int activity_expandablelistitem_card_title = 2131427376;

		public static final int activity_expandablelistitem_card_content = 2131427377;

		public static final int name;

		public static final int id_card = 2131427410;

		public static final int fee = 2131427417;

		public static final int hospital_type = 2131427427;

		public static final int spinner2;

		public static final int ll_jjk;

		public static final int tv_card_tip;

		public static final int tv_name;

		public static final int tv_patient_id;

		public static final int ll_zyh;

		public static final int et_zyh;

		public static final int ll_pi;

		public static final int patient_id;

		public static final int pull_loading = 2131427437;

		public static final int add_treate_card = 2131427628;

		public static final int back_home = 2131427635;

		public static final int article_list_layout = 2131427833;

		public static final int pull_refresh_list = 2131427847;

		public static final int pull_to_refresh_image = 2131427849;

		public static final int pull_to_refresh_progress = 2131427850;

		public static final int pull_to_refresh_sub_text = 2131427852;

		public static final int pull_to_refresh_text = 2131427851;

		public static final int register_detail_content = 2131427588;

		public static final int register_detail_loading = 2131427594;

		public static final int register_doctor_loading = 2131427637;

		public static final int register_fee = 2131427645;

		public static final int register_lin_name = 2131427611;

		public static final int register_note_book_submit = 2131427641;

		public static final int register_note_more = 2131427640;

		public static final int register_note_open = 2131427639;

		public static final int register_note_register_normal_submit = 2131427642;

		public static final int register_note_register_pro_submit = 2131427643;

		public static final int register_note_submit_2 = 2131427644;

		public static final int register_submit_address = 2131427624;

		public static final int register_submit_doctor_name = 2131427601;

		public static final int register_submit_idcard = 2131427619;

		public static final int register_submit_name = 2131427612;

		public static final int register_submit_patient_card = 2131427646;

		public static final int register_submit_patient_id = 2131427616;

		public static final int register_submit_phone = 2131427623;

		public static final int register_submit_treat_card = 2131427622;

		public static final int register_submit_v = 2131427626;

		public static final int register_submit_valid = 2131427625;

		public static final int select_treate_card = 2131427629;

		public static final int submit_tf = 2131427636;

		public static final int wheel_day = 2131427855;

		public static final int wheel_month = 2131427854;

		public static final int wheel_year = 2131427853;

		public static final int fl_inner = 2131427848;

		public static final int img = 2131427791;

		public static final int depart = 2131427774;

		public static final int detail_content_text = 2131427777;

		public static final int detail_title_text = 2131427778;

		public static final int ico_tip = 2131427800;

		public static final int doc_name = 2131427839;

		public static final int fullscreen_custom_content = 2131427759;

		public static final int webview_loading = 2131427760;

		public static final int list_foot_loading_text = 2131427845;

		public static final int sticky_header = 2131427842;

		public static final int list_view_foot_layout = 2131427844;

		public static final int empty = 2131427527;

		public static final int dep_name = 2131427840;

		public static final int list_empty_view = 2131427713;

		public static final int list_bottom_view = 2131427712;

		public static final int ll_content;

		public static final int tv_inNum;

		public static final int tv_bedNum;

		public static final int tv_balance;

		public static final int tv_date;

		public static final int register_submit_doctor_type = 2131427627;

		public static final int pb_loading = 2131427426;
		public static final int list_view;
		public static final int pager;
		public static final int submit;
		public static final int cb = 2131427562;
		public static final int money;

		public static final int item1;

		public static final int totalFee;
		public static final int totalFee_1;
		public static final int cb_pay_way;
		public static final int cb_alipay_way;
		public static final int cb_choose_all;
		public static final int item2;
		public static final int item3;
		public static final int item4;
		public static final int item5;
		public static final int type;
		public static final int date;

		public static final int tabs;
		public static final int submit_alipay;
		public static final int lv;
		public static final int cb_select;
		public static final int webview = 2131427353;

		public static final int amount;
		public static final int article_text_order = 2131427832;
		public static final int auto = 2131427366;
		public static final int both = 2131427354;
		public static final int bottom = 2131427367;
		public static final int btn_register_with_card = 2131427607;
		public static final int btn_register_without_card = 2131427608;
		public static final int check_femal = 2131427615;
		public static final int check_male = 2131427614;
		public static final int choice = 2131427373;
		public static final int choose_pic = 2131427665;
		public static final int dialog_loading_text = 2131427380;
		public static final int disabled = 2131427355;
		public static final int doctor_gender = 2131427823;
		public static final int doctor_position = 2131427780;
		public static final int doubleRipple = 2131427363;
		public static final int emptyview = 2131427328;
		public static final int faire;
		public static final int flip = 2131427361;
		public static final int gender_area = 2131427613;
		public static final int gridView = 2131427792;
		public static final int gridview = 2131427329;
		public static final int header_left_large = 2131427330;
		public static final int header_left_small = 2131427331;
		public static final int header_progress = 2131427453;
		public static final int header_right_large = 2131427332;
		public static final int header_right_small = 2131427333;
		public static final int header_right_small_img_btn = 2131427334;
		public static final int header_right_text = 2131427452;
		public static final int header_title = 2131427335;
		public static final int ico = 2131427336;
		public static final int key = 2131427337;
		public static final int last = 2131427338;
		public static final int lay_money = 2131427532;
		public static final int layout_header_view = 2131427758;
		public static final int layout_img_category = 2131427796;
		public static final int layout_name_card = 2131427454;
		public static final int layout_treate_card = 2131427620;
		public static final int left = 2131427368;
		public static final int letterlistview = 2131427339;
		public static final int linearview = 2131427340;
		public static final int list_container = 2131427341;
		public static final int list_item_article_content = 2131427836;
		public static final int list_item_article_count = 2131427837;
		public static final int list_item_article_image = 2131427834;
		public static final int list_item_article_title = 2131427835;
		public static final int list_item_image_category_ico_1 = 2131427798;
		public static final int list_item_single_arrow = 2131427841;
		public static final int list_item_single_key_text = 2131427776;
		public static final int ll = 2131427638;
		public static final int manualOnly = 2131427356;
		public static final int mapview = 2131427345;
		public static final int middle = 2131427369;
		public static final int new_msg_red_img = 2131427346;
		public static final int new_msg_red_text = 2131427347;
		public static final int next = 2131427348;
		public static final int none = 2131427372;
		public static final int notification_progress_layout_iv = 2131427556;
		public static final int notification_progress_layout_number_progress_bar = 2131427560;
		public static final int notification_progress_layout_progress = 2131427558;
		public static final int notification_progress_layout_tv_content = 2131427561;
		public static final int notification_progress_layout_tv_progress = 2131427559;
		public static final int notification_progress_layout_tv_title = 2131427557;
		public static final int num = 2131427456;
		public static final int phone = 2131427631;
		public static final int price;
		public static final int pullDownFromTop = 2131427357;
		public static final int pullFromEnd = 2131427358;
		public static final int pullFromStart = 2131427359;
		public static final int pullUpFromBottom = 2131427360;
		public static final int rectangle = 2131427364;
		public static final int register_tip = 2131427632;
		public static final int reveal = 2131427375;
		public static final int right = 2131427370;
		public static final int rotate = 2131427362;
		public static final int scrollview = 2131427350;
		public static final int search_button = 2131427654;
		public static final int search_edit = 2131427653;
		public static final int search_ico = 2131427652;
		public static final int search_quit = 2131427651;
		public static final int sequence_num = 2131427838;
		public static final int simpleRipple = 2131427365;
		public static final int submit_pay = 2131427634;
		public static final int sxw = 2131427775;
		public static final int take_pic = 2131427666;
		public static final int talk_history = 2131427667;
		public static final int tip = 2131427711;
		public static final int tip_layout = 2131427459;
		public static final int tip_mes = 2131427460;
		public static final int title = 2131427516;
		public static final int title_layout = 2131427457;
		public static final int title_mes = 2131427458;
		public static final int top = 2131427371;
		public static final int treate_card = 2131427630;
		public static final int treate_card_note = 2131427621;
		public static final int treated_selectd = 2131427609;
		public static final int tv_card;
		public static final int tv_content = 2131427379;
		public static final int tv_dept;
		public static final int tv_header = 2131427455;
		public static final int tv_select_card = 2131427610;
		public static final int tv_tip = 2131427633;
		public static final int tv_title = 2131427378;
		public static final int tv_totalFee;
		public static final int user_update_sex = 2131427617;
		public static final int user_update_sex_1 = 2131427618;
		public static final int value = 2131427352;
		public static final int value1 = 2131427824;
		public static final int value2 = 2131427825;
		public static final int viewpage_loading = 2131427714;

		static {
			amount = 2131427808;
			cb_alipay_way = 2131427551;
			cb_choose_all = 2131427545;
			cb_pay_way = 2131427550;
			cb_select = 2131427810;
			date = 2131427542;
			et_zyh = 2131427434;
			faire = 2131427809;
			item1 = 2131427552;
			item2 = 2131427553;
			item3 = 2131427554;
			item4 = 2131427555;
			item5 = 2131427581;
			list_view = 2131427343;
			ll_content = 2131427582;
			ll_jjk = 2131427429;
			ll_pi = 2131427435;
			ll_zyh = 2131427433;
			lv = 2131427543;
			money = 2131427541;
			name = 2131427409;
			pager = 2131427349;
			patient_id = 2131427436;
			price = 2131427807;
			spinner2 = 2131427428;
			submit = 2131427351;
			submit_alipay = 2131427547;
			tabs = 2131427563;
			totalFee = 2131427548;
			totalFee_1 = 2131427549;
			tv_balance = 2131427586;
			tv_bedNum = 2131427584;
			tv_card = 2131427544;
			tv_card_tip = 2131427430;
			tv_date = 2131427587;
			tv_dept = 2131427585;
			tv_inNum = 2131427583;
			tv_name = 2131427431;
			tv_patient_id = 2131427432;
			tv_totalFee = 2131427546;
			type = 2131427540;
		}
	}

}
