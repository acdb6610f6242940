package com.lanrelor.rubik.doctor;

public final class R {
	public static final class string {
		public static final int age=0x7f0c0003;
		public static final int app_cancel=0x7f0c0004;
		public static final int app_current_is_new=0x7f0c0005;
		public static final int app_descrip=0x7f0c0006;
		public static final int app_download_complete=0x7f0c0007;
		public static final int app_download_error=0x7f0c0008;
		public static final int app_download_open=0x7f0c0009;
		public static final int app_download_start=0x7f0c000a;
		public static final int app_downloading=0x7f0c000b;
		public static final int app_find_new=0x7f0c000c;
		public static final int app_find_new_title=0x7f0c000d;
		public static final int app_message=0x7f0c000e;
		public static final int app_name=0x7f0c000f;
		public static final int app_need=0x7f0c0010;
		public static final int app_ok=0x7f0c0011;
		public static final int app_quit=0x7f0c0012;
		public static final int app_run_code_error=0x7f0c0013;
		public static final int app_show_message=0x7f0c0014;
		public static final int article_source=0x7f0c0019;
		public static final int ask_online_msg=0x7f0c001c;
		public static final int ask_online_submit_success=0x7f0c001d;
		public static final int back_home=0x7f0c0026;
		public static final int barcode_capture_tip=0x7f0c0032;
		public static final int barcode_light_close=0x7f0c0033;
		public static final int barcode_light_open=0x7f0c0034;
		public static final int barcode_title=0x7f0c0035;
		public static final int card_bind_type_1=0x7f0c0039;
		public static final int card_bind_type_2=0x7f0c003a;
		public static final int card_bind_type_3=0x7f0c003b;
		public static final int card_bind_type_choose=0x7f0c003c;
		public static final int depart_list_title=0x7f0c0045;
		public static final int dialog_loading_photo=0x7f0c004a;
		public static final int dialog_loading_text=0x7f0c004b;
		public static final int doctor_detail_good_at=0x7f0c0085;
		public static final int doctor_detail_out_patient_fee=0x7f0c0086;
		public static final int doctor_detail_out_patient_place=0x7f0c0087;
		public static final int doctor_detail_out_patient_time=0x7f0c0088;
		public static final int doctor_detail_title=0x7f0c0089;
		public static final int doctor_list_title=0x7f0c008a;
		public static final int doctor_load_more=0x7f0c008b;
		public static final int doctor_search_tip=0x7f0c008d;
		public static final int doctor_search_title=0x7f0c008e;
		public static final int exit_tip=0x7f0c008f;
		public static final int function_tip=0x7f0c0099;
		public static final int head_text=0x7f0c009a;
		public static final int http_exception_error=0x7f0c00cb;
		public static final int http_status_code_error=0x7f0c00cc;
		public static final int ico_back=0x7f0c00cd;
		public static final int ico_check=0x7f0c00ce;
		public static final int ico_check_n=0x7f0c00cf;
		public static final int ico_clinic=0x7f0c00d0;
		public static final int ico_front=0x7f0c00d1;
		public static final int ico_home_artical=0x7f0c00d2;
		public static final int ico_home_bike=0x7f0c00d3;
		public static final int ico_home_doctor=0x7f0c00d4;
		public static final int ico_home_expert=0x7f0c00d5;
		public static final int ico_home_fee=0x7f0c00d6;
		public static final int ico_home_hospital=0x7f0c00d7;
		public static final int ico_home_hospital_news=0x7f0c00d8;
		public static final int ico_home_manual=0x7f0c00d9;
		public static final int ico_home_more=0x7f0c00da;
		public static final int ico_home_online=0x7f0c00db;
		public static final int ico_home_register=0x7f0c00dc;
		public static final int ico_home_report=0x7f0c00dd;
		public static final int ico_home_start=0x7f0c00de;
		public static final int ico_home_surgery=0x7f0c00df;
		public static final int ico_home_symptom=0x7f0c00e0;
		public static final int ico_online_1=0x7f0c00e1;
		public static final int ico_register_edit=0x7f0c00e2;
		public static final int ico_symptom_question=0x7f0c00e3;
		public static final int io_exception_error=0x7f0c00e4;
		public static final int list_end=0x7f0c00e6;
		public static final int list_end_load_text=0x7f0c00e7;
		public static final int list_no_data=0x7f0c00e8;
		public static final int list_no_sequence=0x7f0c00e9;
		public static final int loading_0=0x7f0c00ea;
		public static final int loading_1=0x7f0c00eb;
		public static final int loading_2=0x7f0c00ec;
		public static final int loading_3=0x7f0c00ed;
		public static final int loading_4=0x7f0c00ee;
		public static final int loading_5=0x7f0c00ef;
		public static final int loading_6=0x7f0c00f0;
		public static final int loading_7=0x7f0c00f1;
		public static final int loading_8=0x7f0c00f2;
		public static final int message_title=0x7f0c010c;
		public static final int more_d=0x7f0c011d;
		public static final int more_feedback_temp=0x7f0c0124;
		public static final int more_s=0x7f0c0126;
		public static final int network_not_connected=0x7f0c012c;
		public static final int note_doctor=0x7f0c012f;
		public static final int note_import=0x7f0c0131;
		public static final int note_people=0x7f0c0135;
		public static final int note_sep=0x7f0c0137;
		public static final int note_status=0x7f0c0138;
		public static final int note_treate=0x7f0c0139;
		public static final int note_treate_1=0x7f0c013a;
		public static final int note_user_info=0x7f0c013b;
		public static final int ok_register=0x7f0c013d;
		public static final int photo_cancle=0x7f0c0142;
		public static final int photo_loc=0x7f0c0143;
		public static final int photo_take=0x7f0c0144;
		public static final int pick_no_sdcard=0x7f0c0145;
		public static final int pick_photo=0x7f0c0146;
		public static final int pick_video=0x7f0c0147;
		public static final int pull_to_refresh_from_bottom_pull_label=0x7f0c014b;
		public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0c014c;
		public static final int pull_to_refresh_from_bottom_release_label=0x7f0c014d;
		public static final int pull_to_refresh_pull_label=0x7f0c014e;
		public static final int pull_to_refresh_refreshing_label=0x7f0c014f;
		public static final int pull_to_refresh_release_label=0x7f0c0150;
		public static final int register_title=0x7f0c0191;
		public static final int res_location_floor_note=0x7f0c01ca;
		public static final int res_register_btn_submit_text=0x7f0c01cb;
		public static final int res_register_note=0x7f0c01cc;
		public static final int res_register_note_more=0x7f0c01cd;
		public static final int res_register_title=0x7f0c01ce;
		public static final int res_report_examition_barcode_hint=0x7f0c01cf;
		public static final int res_report_submit_text=0x7f0c01d0;
		public static final int search_button=0x7f0c01d1;
		public static final int search_edit_hint=0x7f0c01d2;
		public static final int search_empty_toast=0x7f0c01d3;
		public static final int sex_feman=0x7f0c01d6;
		public static final int sex_man=0x7f0c01d7;
		public static final int socket_exception_error=0x7f0c01d8;
		public static final int submit=0x7f0c01d9;
		public static final int submit_reg=0x7f0c01da;
		public static final int tip=0x7f0c01e2;
		public static final int tip_ask_online=0x7f0c01e3;
		public static final int tip_cancel=0x7f0c01e6;
		public static final int tip_ccb_pay=0x7f0c01e7;
		public static final int tip_ccb_pay_1=0x7f0c01e8;
		public static final int tip_close_item=0x7f0c01e9;
		public static final int tip_delete=0x7f0c01eb;
		public static final int tip_doctor_clinic=0x7f0c01ec;
		public static final int tip_find_pass=0x7f0c01ee;
		public static final int tip_finger_move_tip=0x7f0c01ef;
		public static final int tip_get_money=0x7f0c01f0;
		public static final int tip_icbc_pay=0x7f0c01f1;
		public static final int tip_know=0x7f0c01f3;
		public static final int tip_maybe=0x7f0c01f5;
		public static final int tip_next=0x7f0c01f7;
		public static final int tip_no=0x7f0c01f8;
		public static final int tip_no_data=0x7f0c01f9;
		public static final int tip_no_searh_result=0x7f0c01fa;
		public static final int tip_ok=0x7f0c01fc;
		public static final int tip_register=0x7f0c01fe;
		public static final int tip_register_1=0x7f0c01ff;
		public static final int tip_register_2=0x7f0c0200;
		public static final int tip_register_number=0x7f0c0201;
		public static final int tip_search=0x7f0c0204;
		public static final int tip_yes=0x7f0c020e;
		public static final int tools_time_1=0x7f0c024a;
		public static final int tools_time_2=0x7f0c024b;
		public static final int tools_time_3=0x7f0c024c;
		public static final int tools_time_4=0x7f0c024d;
		public static final int tools_time_5=0x7f0c024e;
		public static final int tools_time_6=0x7f0c024f;
		public static final int tools_time_7=0x7f0c0250;
		public static final int umeng_common_action_cancel=0x7f0c0265;
		public static final int umeng_common_action_continue=0x7f0c0266;
		public static final int umeng_common_action_info_exist=0x7f0c0267;
		public static final int umeng_common_action_pause=0x7f0c0268;
		public static final int umeng_common_download_failed=0x7f0c0269;
		public static final int umeng_common_download_finish=0x7f0c026a;
		public static final int umeng_common_download_notification_prefix=0x7f0c026b;
		public static final int umeng_common_icon=0x7f0c026c;
		public static final int umeng_common_info_interrupt=0x7f0c026d;
		public static final int umeng_common_network_break_alert=0x7f0c026e;
		public static final int umeng_common_patch_finish=0x7f0c026f;
		public static final int umeng_common_pause_notification_prefix=0x7f0c0270;
		public static final int umeng_common_silent_download_finish=0x7f0c0271;
		public static final int umeng_common_start_download_notification=0x7f0c0272;
		public static final int umeng_common_start_patch_notification=0x7f0c0273;
		public static final int update_success=0x7f0c0274;
		public static final int user_next_times=0x7f0c028f;
		public static final int valid_age=0x7f0c02b7;
		public static final int valid_icbc_card=0x7f0c02b8;
		public static final int valid_idcard=0x7f0c02b9;
		public static final int valid_medi_card=0x7f0c02ba;
		public static final int valid_pass=0x7f0c02bb;
		public static final int valid_pass_same=0x7f0c02bc;
		public static final int valid_phone=0x7f0c02bd;
		public static final int version_info=0x7f0c02be;
		public static final int week_1=0x7f0c02bf;
		public static final int week_2=0x7f0c02c0;
		public static final int week_3=0x7f0c02c1;
		public static final int week_4=0x7f0c02c2;
		public static final int week_5=0x7f0c02c3;
		public static final int week_6=0x7f0c02c4;
		public static final int week_7=0x7f0c02c5;
	}
	public static final class layout {
		public static final int activity_expandablelistitem_card=0x7f030000;
		public static final int dialog_alert_msg=0x7f030001;
		public static final int dialog_loading=0x7f030002;
		public static final int hacky_viewpager=0x7f030003;
		public static final int layout_bottom_button=0x7f030005;
		public static final int layout_doctor_detail=0x7f030006;
		public static final int layout_doctor_list=0x7f030007;
		public static final int layout_empty_textview=0x7f030008;
		public static final int layout_fragment_list=0x7f03000d;
		public static final int layout_fragment_refresh=0x7f03000f;
		public static final int layout_fragment_sticky_list=0x7f030011;
		public static final int layout_header=0x7f030014;
		public static final int layout_header_contain_fragment=0x7f030015;
		public static final int layout_images=0x7f03001e;
		public static final int layout_list_fragment=0x7f030020;
		public static final int layout_list_view=0x7f030021;
		public static final int layout_listview=0x7f030026;
		public static final int layout_money=0x7f030029;
		public static final int layout_notification_item=0x7f030031;
		public static final int layout_pager_tabs=0x7f030033;
		public static final int layout_search=0x7f03004b;
		public static final int layout_search_list_fragment=0x7f03004d;
		public static final int layout_search_sticky_listview=0x7f03004e;
		public static final int layout_search_sticky_listview_1=0x7f03004f;
		public static final int layout_take_picture=0x7f030053;
		public static final int layout_talk_history=0x7f030054;
		public static final int layout_top_listview=0x7f03005f;
		public static final int layout_top_search_listview=0x7f030060;
		public static final int layout_top_viewpage=0x7f030061;
		public static final int layout_webview=0x7f03006d;
		public static final int list_item_dept=0x7f030077;
		public static final int list_item_detail_key_value=0x7f030078;
		public static final int list_item_detail_key_value_1=0x7f030079;
		public static final int list_item_detial_content=0x7f03007a;
		public static final int list_item_detial_title=0x7f03007b;
		public static final int list_item_doctor=0x7f03007c;
		public static final int list_item_grid_img_text=0x7f030080;
		public static final int list_item_gridview=0x7f030081;
		public static final int list_item_image_category=0x7f030084;
		public static final int list_item_key_title_value=0x7f030085;
		public static final int list_item_key_value=0x7f030086;
		public static final int list_item_key_value2=0x7f030087;
		public static final int list_item_key_value_noback=0x7f030088;
		public static final int list_item_key_value_shape=0x7f030089;
		public static final int list_item_resource_article=0x7f03009c;
		public static final int list_item_singel_key=0x7f03009e;
		public static final int list_item_singel_key_arrow=0x7f03009f;
		public static final int list_item_sticky_header=0x7f0300a0;
		public static final int list_view=0x7f0300a3;
		public static final int list_view_foot=0x7f0300a4;
		public static final int pager_sliding_tab_strip=0x7f0300a8;
		public static final int pull_listview=0x7f0300a9;
		public static final int pull_to_refresh_header_horizontal=0x7f0300aa;
		public static final int pull_to_refresh_header_vertical=0x7f0300ab;
		public static final int sticky_listview=0x7f0300ac;
		public static final int viewpager=0x7f0300ad;
		public static final int widget_date_picker=0x7f0300ae;
	}
	public static final class id {
		public static final int activity_expandablelistitem_card_content=0x7f0b0031;
		public static final int activity_expandablelistitem_card_title=0x7f0b0030;
		public static final int article_list_layout=0x7f0b01f9;
		public static final int article_text_order=0x7f0b01f8;
		public static final int auto=0x7f0b0026;
		public static final int both=0x7f0b001a;
		public static final int bottom=0x7f0b0027;
		public static final int choice=0x7f0b002d;
		public static final int choose_pic=0x7f0b0151;
		public static final int detail_content_text=0x7f0b01c1;
		public static final int detail_title_text=0x7f0b01c2;
		public static final int dialog_loading_text=0x7f0b0034;
		public static final int disabled=0x7f0b001b;
		public static final int dismiss=0x7f0b002e;
		public static final int doctor_detail_good_at=0x7f0b0044;
		public static final int doctor_detail_loading=0x7f0b0048;
		public static final int doctor_detail_name=0x7f0b0042;
		public static final int doctor_detail_out_patient_fee=0x7f0b0047;
		public static final int doctor_detail_out_patient_place=0x7f0b0046;
		public static final int doctor_detail_out_patient_time=0x7f0b0045;
		public static final int doctor_detail_photo=0x7f0b0041;
		public static final int doctor_detail_position=0x7f0b0043;
		public static final int doctor_detail_scroll=0x7f0b0040;
		public static final int doctor_good_at=0x7f0b01c5;
		public static final int doctor_list=0x7f0b0049;
		public static final int doctor_name=0x7f0b00c0;
		public static final int doctor_photo=0x7f0b01c3;
		public static final int doctor_position=0x7f0b01c4;
		public static final int doubleRipple=0x7f0b0023;
		public static final int empty=0x7f0b00c7;
		public static final int emptyview=0x7f0b0000;
		public static final int flip=0x7f0b0021;
		public static final int fl_inner=0x7f0b0208;
		public static final int fullscreen_custom_content=0x7f0b01af;
		public static final int gridView=0x7f0b01d0;
		public static final int gridview=0x7f0b0001;
		public static final int header_left_large=0x7f0b0002;
		public static final int header_left_small=0x7f0b0003;
		public static final int header_progress=0x7f0b007d;
		public static final int header_right_large=0x7f0b0004;
		public static final int header_right_small=0x7f0b0005;
		public static final int header_right_small_img_btn=0x7f0b0006;
		public static final int header_right_text=0x7f0b007c;
		public static final int header_title=0x7f0b0007;
		public static final int ico=0x7f0b0008;
		public static final int ico_tip=0x7f0b01d8;
		public static final int img=0x7f0b01cf;
		public static final int key=0x7f0b0009;
		public static final int last=0x7f0b000a;
		public static final int lay_money=0x7f0b00cc;
		public static final int layout_header_view=0x7f0b01ae;
		public static final int layout_img_category=0x7f0b01d4;
		public static final int layout_name_card=0x7f0b007e;
		public static final int left=0x7f0b0028;
		public static final int letterlistview=0x7f0b000b;
		public static final int linearview=0x7f0b000c;
		public static final int list_bottom_view=0x7f0b0180;
		public static final int list_container=0x7f0b000d;
		public static final int list_empty_view=0x7f0b0181;
		public static final int list_foot_loading_text=0x7f0b0205;
		public static final int list_item_article_content=0x7f0b01fc;
		public static final int list_item_article_count=0x7f0b01fd;
		public static final int list_item_article_image=0x7f0b01fa;
		public static final int list_item_article_title=0x7f0b01fb;
		public static final int list_item_detail_layout=0x7f0b000e;
		public static final int list_item_image_category_ico=0x7f0b01d5;
		public static final int list_item_image_category_ico_1=0x7f0b01d6;
		public static final int list_item_image_category_text=0x7f0b01d7;
		public static final int list_item_single_arrow=0x7f0b0201;
		public static final int list_item_single_key_text=0x7f0b01c0;
		public static final int list_view=0x7f0b000f;
		public static final int list_view_foot_layout=0x7f0b0204;
		public static final int listview_loading=0x7f0b0010;
		public static final int loading_view=0x7f0b004a;
		public static final int manualOnly=0x7f0b001c;
		public static final int mapview=0x7f0b0011;
		public static final int middle=0x7f0b0029;
		public static final int name=0x7f0b0051;
		public static final int new_msg_red_img=0x7f0b0012;
		public static final int new_msg_red_text=0x7f0b0013;
		public static final int next=0x7f0b0014;
		public static final int none=0x7f0b002c;
		public static final int notification_progress_layout_iv=0x7f0b00e4;
		public static final int notification_progress_layout_number_progress_bar=0x7f0b00e8;
		public static final int notification_progress_layout_progress=0x7f0b00e6;
		public static final int notification_progress_layout_tv_content=0x7f0b00e9;
		public static final int notification_progress_layout_tv_progress=0x7f0b00e7;
		public static final int notification_progress_layout_tv_title=0x7f0b00e5;
		public static final int num=0x7f0b0080;
		public static final int pager=0x7f0b0015;
		public static final int pb_loading=0x7f0b0062;
		public static final int pullDownFromTop=0x7f0b001d;
		public static final int pullFromEnd=0x7f0b001e;
		public static final int pullFromStart=0x7f0b001f;
		public static final int pullUpFromBottom=0x7f0b0020;
		public static final int pull_loading=0x7f0b006d;
		public static final int pull_refresh_list=0x7f0b0207;
		public static final int pull_to_refresh_image=0x7f0b0209;
		public static final int pull_to_refresh_progress=0x7f0b020a;
		public static final int pull_to_refresh_sub_text=0x7f0b020c;
		public static final int pull_to_refresh_text=0x7f0b020b;
		public static final int rectangle=0x7f0b0024;
		public static final int reveal=0x7f0b002f;
		public static final int right=0x7f0b002a;
		public static final int rotate=0x7f0b0022;
		public static final int scrollview=0x7f0b0016;
		public static final int search_button=0x7f0b0146;
		public static final int search_edit=0x7f0b0145;
		public static final int search_ico=0x7f0b0144;
		public static final int search_quit=0x7f0b0143;
		public static final int simpleRipple=0x7f0b0025;
		public static final int sticky_header=0x7f0b0202;
		public static final int submit=0x7f0b0017;
		public static final int tabs=0x7f0b00eb;
		public static final int take_pic=0x7f0b0152;
		public static final int talk_history=0x7f0b0153;
		public static final int tip=0x7f0b017f;
		public static final int tip_layout=0x7f0b0083;
		public static final int tip_mes=0x7f0b0084;
		public static final int tip_no_data=0x7f0b004b;
		public static final int title=0x7f0b00bc;
		public static final int title_layout=0x7f0b0081;
		public static final int title_mes=0x7f0b0082;
		public static final int top=0x7f0b002b;
		public static final int tv_content=0x7f0b0033;
		public static final int tv_header=0x7f0b007f;
		public static final int tv_title=0x7f0b0032;
		public static final int value=0x7f0b0018;
		public static final int viewpage_loading=0x7f0b0182;
		public static final int webview=0x7f0b0019;
		public static final int webview_loading=0x7f0b01b0;
		public static final int wheel_day=0x7f0b020f;
		public static final int wheel_month=0x7f0b020e;
		public static final int wheel_year=0x7f0b020d;
	}
	public static final class attr {
		/**  文章子标题
         */
        public static final int article_sub_text=0x7f010000;
        /**  文章标题
         */
        public static final int article_title=0x7f010001;
        /**  Tab背景样式
         */
        public static final int backgroud_tab_selector=0x7f010002;
        /**  背景资源
         */
        public static final int background=0x7f010003;
        /**  背景图片
         */
        public static final int bg_acticle_default=0x7f010004;
        public static final int bg_article_default_big=0x7f010005;
       public static final int bg_default_doctor=0x7f010006;
       public static final int bg_hospital_description=0x7f010007;
       public static final int bg_hospital_floor=0x7f010008;
       /** 	列表下部按钮 未选择
        */
       public static final int bg_list_bottom_unselect=0x7f010009;
       /** 	列表中部按钮 未选择
        */
       public static final int bg_list_center_unselect=0x7f01000a;
       /** 	列表 按钮 未选择
        */
       public static final int bg_list_one_unselect=0x7f01000b;
       /** 	首部按钮 未选择
        */
       public static final int bg_list_top_unselect=0x7f01000c;
       /** 	更多界面 item 背景
        */
       public static final int bg_more_stroke=0x7f01000d;
       /** 	用户信息头像
        */
       public static final int bg_user_center_header=0x7f01000e;
       /** 	checkbox_selector
        */
       public static final int brn_checkbox_selector=0x7f01000f;
       /** 	radiobox_selector
        */
       public static final int brn_radiobox_selector=0x7f010010;
       /** 	checkbox_selector 选中
        */
       public static final int checkbox_check=0x7f010011;
       public static final int checkbox_selector=0x7f010012;
       /** 	checkbox_selector 未选中
        */
       public static final int checkbox_uncheck=0x7f010013;
       public static final int color_type_button_left=0x7f010014;
       public static final int color_type_button_left_corners=0x7f010015;
       public static final int color_type_button_login=0x7f010016;
       public static final int color_type_button_logout=0x7f010017;
       public static final int color_type_button_right=0x7f010018;
       public static final int color_type_button_right_corners=0x7f010019;
       public static final int color_type_home_header=0x7f01001a;
       public static final int color_type_home_header_drawable=0x7f01001b;
       public static final int color_type_home_header_selector=0x7f01001c;
       /** 	接种记录浮动按钮
        */
       public static final int color_type_vaccine_float_selector=0x7f01001d;
       public static final int detail_title_text=0x7f01001e;
       /** 	医院名称字段
        */
       public static final int hospital_name=0x7f01001f;
       /** 	医院后台配置
        */
       public static final int hospital_xml=0x7f010020;
       /** 图标
        */
       public static final int ic_launcher120=0x7f010021;
       public static final int list_bottom_selector=0x7f010022;
       public static final int list_center_selector=0x7f010023;
       public static final int list_item_selector=0x7f010024;
       public static final int list_one_selector=0x7f010025;
       public static final int list_top_selector=0x7f010026;
       public static final int location_floor_note=0x7f010027;
       /** 更多页面 版权通知
        */
       public static final int more_copy_right=0x7f010028;
       /** 挂号首页
        */
       public static final int register_btn_submit_text=0x7f010029;
       /** 挂号首页text
        */
       public static final int register_note=0x7f01002a;
       /** 挂号首页text
        */
       public static final int register_note_more=0x7f01002b;
       /** 挂号首页标题text
        */
       public static final int register_title=0x7f01002c;
       /** 检验报告条形码提示内容
        */
       public static final int report_examition_barcode_hint=0x7f01002d;
       /** 检验报告首页
        */
       public static final int report_main_ico=0x7f01002e;
       /** 检验报告首页首页提示内容
        */
       public static final int report_main_note=0x7f01002f;
       /** 检验报告条形码提交内容
        */
       public static final int report_submit_text=0x7f010030;
       /** 症状自查颜色
        */
       public static final int symptom_color=0x7f010031;
       public static final int font=0x7f01003a;
       public static final int precision=0x7f010035;
       /** 截取
        */
       public static final int maskDrawable=0x7f010037;

       public static final int borderDrawable=0x7f010038;

        public static final int minTextSize=0x7f010034;

        public static final int sizeToFit=0x7f010036;

        public static final int loopviewpager_width_weight=0x7f010032;

        public static final int loopviewpager_height_weight=0x7f010033;

        public static final int size=0x7f01003b;

        public static final int uncheck=0x7f01003d;

        public static final int checked=0x7f01003c;

        /**  数字最大值
         */
        public static final int max=0x7f01003f;

        public static final int progress=0x7f01003e;

        /**  横向进度条样式，数字型进度条
         */
        public static final int numberProgressBarStyle=0x7f01008c;

        /**  数字进度条未画进度的进度条颜色
         */
        public static final int progress_unreached_color=0x7f010040;

        /**  数字进度条已画进度的进度条颜色
         */
        public static final int progress_reached_color=0x7f010041;

        /**  数字进度条已画进度的进度条的高度
         */
        public static final int progress_reached_bar_height=0x7f010042;

        /**  数字进度条未画进度的进度条的高度
         */
        public static final int progress_unreached_bar_height=0x7f010043;

        /**  进度文字大小
         */
        public static final int progress_text_size=0x7f010044;

        /**  进度文字颜色
         */
        public static final int progress_text_color=0x7f010045;

        /**  文字和进度条的间距
         */
        public static final int progress_text_offset=0x7f010046;

        /**  指示器颜色
         */
        public static final int pstsIndicatorColor=0x7f010047;

        /**  下划线颜色
         */
        public static final int pstsUnderlineColor=0x7f010048;

        /**  分割线颜色
         */
        public static final int pstsDividerColor=0x7f010049;

        /**  指示器高度
         */
        public static final int pstsIndicatorHeight=0x7f01004a;

        /**  下划线高度
         */
        public static final int pstsUnderlineHeight=0x7f01004b;

        /**  分割线bottom和top间距
         */
        public static final int pstsDividerPadding=0x7f01004c;

        /**  Tab左右间距
         */
        public static final int pstsTabPaddingLeftRight=0x7f01004d;

        /**  滚动偏移量
         */
        public static final int pstsScrollOffset=0x7f01004e;

        /**  Tab背景
         */
        public static final int pstsTabBackground=0x7f01004f;

        public static final int pstsShouldExpand=0x7f010050;

        /**  属性pstsTextAllCaps
         */
        public static final int pstsTextAllCaps=0x7f010051;

        /**  可刷新视图背景
         */
        public static final int ptrRefreshableViewBackground=0x7f010052;

        /**  列表视图背景
         */
        public static final int ptrAdapterViewBackground=0x7f010062;

        /**  头背景
         */
        public static final int ptrHeaderBackground=0x7f010053;

        /**  头文本颜色
         */
        public static final int ptrHeaderTextColor=0x7f010054;

        /**  头副文本颜色
         */
        public static final int ptrHeaderSubTextColor=0x7f010055;

        /**  模式
         */
        public static final int ptrMode=0x7f010056;

        /**  显示指示器
         */
        public static final int ptrShowIndicator=0x7f010057;

        /**  下拉图标
         */
        public static final int ptrDrawable=0x7f010058;

        /**  起始端图标
         */
        public static final int ptrDrawableStart=0x7f010059;

        /**  结束端图标
         */
        public static final int ptrDrawableEnd=0x7f01005a;

        /**  越界滚动
         */
        public static final int ptrOverScroll=0x7f01005b;

        /**  头主标题样式
         */
        public static final int ptrHeaderTextAppearance=0x7f01005c;

        /**  子副标题样式
         */
        public static final int ptrSubHeaderTextAppearance=0x7f01005d;

        /**  动画样式
         */
        public static final int ptrAnimationStyle=0x7f01005e;

        /**  刷新时是否可滚动
         */
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01005f;

        /**  附加控制
         */
        public static final int ptrListViewExtrasEnabled=0x7f010060;

        /**  下拉时旋转图标
         */
        public static final int ptrRotateDrawableWhilePulling=0x7f010061;

        public static final int ptrDrawableTop=0x7f010063;

        public static final int ptrDrawableBottom=0x7f010064;

        /**  波纹透明度
         */
        public static final int rv_alpha=0x7f010065;

        public static final int rv_framerate=0x7f010066;

        /**  水纹持续时间
         */
        public static final int rv_rippleDuration=0x7f010067;

        /**  缩放动画持续时间
         */
        public static final int rv_zoomDuration=0x7f010068;

        /**  波纹颜色
         */
        public static final int rv_color=0x7f010069;

        public static final int rv_centered=0x7f01006a;

        public static final int rv_type=0x7f01006b;

        public static final int rv_ripplePadding=0x7f01006c;

        /**  是否缩放
         */
        public static final int rv_zoom=0x7f01006d;

        /**  缩放倍数
         */
        public static final int rv_zoomScale=0x7f01006e;

        /**  阴影
         */
        public static final int shadowDrawable1=0x7f01006f;

        public static final int shadowWidth1=0x7f010070;

        /**  作用于View的位置
         */
        public static final int stickTo=0x7f010074;

        public static final int offsetWidth=0x7f010073;

        /**  点击时打开
         */
        public static final int openOnTapEnabled=0x7f010072;

        /**  点击时关闭
         */
        public static final int closeOnTapEnabled=0x7f010071;

        public static final int snow_res_id=0x7f010075;

        public static final int snow_size=0x7f010076;

        public static final int half_width=0x7f010077;

        public static final int padding_height=0x7f010078;

        public static final int width_weight=0x7f01007c;

        public static final int height_weight=0x7f01007d;

        public static final int half_height_myg=0x7f010079;

        public static final int padding_num_myg=0x7f01007a;

        public static final int padding_height_myg=0x7f01007b;

        /**  wheel picker 中间区域背景色
         */
        public static final int wheelCenterBackgroud=0x7f01008d;

        public static final int hasStickyHeaders=0x7f01007e;

        public static final int isDrawingListUnderStickyHeader=0x7f01007f;

        public static final int swipeOpenOnLongPress=0x7f010080;

        public static final int swipeAnimationTime=0x7f010081;

        public static final int swipeOffsetLeft=0x7f010082;

        public static final int swipeOffsetRight=0x7f010083;

        public static final int swipeCloseAllItemsWhenMoveList=0x7f010084;

        public static final int swipeFrontView=0x7f010085;

        public static final int swipeBackView=0x7f010086;

        public static final int swipeMode=0x7f010087;

        public static final int swipeActionLeft=0x7f010088;

        public static final int swipeActionRight=0x7f010089;

        public static final int swipeDrawableChecked=0x7f01008a;

        public static final int swipeDrawableUnchecked=0x7f01008b;

        public static final int desaturateOnPress=0x7f010039;

    }
}
