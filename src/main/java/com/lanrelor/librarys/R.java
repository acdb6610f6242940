package com.lanrelor.librarys;

public final class R {
	public static final class anim {
		public static final int slide_in_from_bottom = 0x7f040001;
		public static final int slide_in_from_top = 0x7f040002;
		public static final int slide_out_to_bottom = 0x7f040003;
		public static final int slide_out_to_top = 0x7f040004;
	}

	public static final class color {
		public static final int button_bar = 0x7f090004;
		public static final int button_text = 0x7f090005;
		public static final int selector_focused = 0x7f090020;
		public static final int selector_pressed = 0x7f090021;
	}

	public static final class dimen {
		public static final int medium = 0x7f0a0026;
		public static final int small = 0x7f0a002d;
		public static final int normal = 0x7f0a0029;
		public static final int small_2 = 0x7f0a002e;
		public static final int image_thumbnail_size = 0x7f0a000f;
		public static final int large = 0x7f0a0013;
		public static final int header_footer_internal_padding = 0x7f0a0009;
		public static final int header_footer_left_right_padding = 0x7f0a000a;
		public static final int header_top_padding = 0x7f0a000c;
		public static final int header_footer_top_bottom_padding = 0x7f0a000b;
		public static final int indicator_corner_radius = 0x7f0a0010;
		public static final int indicator_internal_padding = 0x7f0a0011;
		public static final int indicator_right_padding = 0x7f0a0012;
		public static final int notification_large_icon_height = 0x7f0a002a;
		public static final int notification_large_icon_width = 0x7f0a002b;
		public static final int more_paddingLeft = 0x7f0a0028;
		public static final int more_padding = 0x7f0a0027;
	}

	public static final class drawable {
		public static final int default_ptr_flip = 0x7f0200da;
		public static final int indicator_bg_top = 0x7f020132;
		public static final int indicator_bg_bottom = 0x7f020131;
		public static final int indicator_arrow = 0x7f020130;
		public static final int default_ptr_rotate = 0x7f0200db;
	}

	public static final class id {
		public static final int pull_to_refresh_image = 0x7f0b0209;
		public static final int pull_to_refresh_progress = 0x7f0b020a;
		public static final int pull_to_refresh_text = 0x7f0b020b;
		public static final int pull_to_refresh_sub_text = 0x7f0b020c;
		public static final int disabled = 0x7f0b001b;
		public static final int pullDownFromTop = 0x7f0b001d;
		public static final int pullUpFromBottom = 0x7f0b0020;
		public static final int pullFromStart = 0x7f0b001f;
		public static final int pullFromEnd = 0x7f0b001e;
		public static final int both = 0x7f0b001a;
		public static final int manualOnly = 0x7f0b001c;
		public static final int auto = 0x7f0b0026;
		public static final int top = 0x7f0b002b;
		public static final int bottom = 0x7f0b0027;
		public static final int left = 0x7f0b0028;
		public static final int middle = 0x7f0b0029;
		public static final int right = 0x7f0b002a;
		public static final int webview = 0x7f0b0019;
		public static final int scrollview = 0x7f0b0016;
		public static final int flip = 0x7f0b0021;
		public static final int rotate = 0x7f0b0022;
		public static final int linearview = 0x7f0b000c;
		public static final int gridview = 0x7f0b0001;
		public static final int rectangle = 0x7f0b0024;
		public static final int simpleRipple = 0x7f0b0025;
		public static final int doubleRipple = 0x7f0b0023;
		public static final int choice = 0x7f0b002d;
		public static final int none = 0x7f0b002c;
		public static final int dismiss = 0x7f0b002e;
		public static final int reveal = 0x7f0b002f;
		public static final int pull_refresh_list = 0x7f0b0207;
		public static final int fl_inner = 0x7f0b0208;
		public static final int notification_progress_layout_iv = 0x7f0b00e4;
		public static final int notification_progress_layout_tv_title = 0x7f0b00e5;
		public static final int notification_progress_layout_progress = 0x7f0b00e6;
		public static final int notification_progress_layout_tv_progress = 0x7f0b00e7;
		public static final int notification_progress_layout_number_progress_bar = 0x7f0b00e8;
		public static final int notification_progress_layout_tv_content = 0x7f0b00e9;
	}

	public static final class layout {
		public static final int pull_to_refresh_header_horizontal = 0x7f0300aa;
		public static final int pull_to_refresh_header_vertical = 0x7f0300ab;
		public static final int pull_listview = 0x7f0300a9;
		public static final int layout_notification_item = 0x7f030031;
	}

	public static final class string {
		public static final int pull_to_refresh_release_label = 0x7f0c0150;
		public static final int pull_to_refresh_pull_label = 0x7f0c014e;
		public static final int pull_to_refresh_refreshing_label = 0x7f0c014f;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0c014b;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f0c014d;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0c014c;
		public static final int ico_check = 0x7f0c00ce;
		public static final int app_cancel = 0x7f0c0004;
		public static final int app_ok = 0x7f0c0011;
		public static final int app_show_message = 0x7f0c0014;
		public static final int pick_photo = 0x7f0c0146;
		public static final int pick_video = 0x7f0c0147;
		public static final int pick_no_sdcard = 0x7f0c0145;
		public static final int app_quit = 0x7f0c0012;
		public static final int app_find_new = 0x7f0c000c;
		public static final int app_current_is_new = 0x7f0c0005;
		public static final int app_message = 0x7f0c000e;
		public static final int app_find_new_title = 0x7f0c000d;
		public static final int app_run_code_error = 0x7f0c0013;
		public static final int app_downloading = 0x7f0c000b;
		public static final int app_download_start = 0x7f0c000a;
		public static final int app_download_complete = 0x7f0c0007;
		public static final int app_download_error = 0x7f0c0008;
		public static final int app_download_open = 0x7f0c0009;
		public static final int ico_check_n = 0x7f0c00cf;
		public static final int ico_back = 0x7f0c00cd;
		public static final int ico_front = 0x7f0c00d1;
		public static final int loading_0 = 0x7f0c00ea;
		public static final int loading_1 = 0x7f0c00eb;
		public static final int loading_2 = 0x7f0c00ec;
		public static final int loading_3 = 0x7f0c00ed;
		public static final int loading_4 = 0x7f0c00ee;
		public static final int loading_5 = 0x7f0c00ef;
		public static final int loading_6 = 0x7f0c00f0;
		public static final int loading_7 = 0x7f0c00f1;
		public static final int loading_8 = 0x7f0c00f2;
		public static final int io_exception_error = 0x7f0c00e4;
		public static final int network_not_connected = 0x7f0c012c;
		public static final int socket_exception_error = 0x7f0c01d8;
		public static final int http_exception_error = 0x7f0c00cb;
		public static final int http_status_code_error = 0x7f0c00cc;
		public static final int umeng_common_network_break_alert = 0x7f0c026e;
		public static final int umeng_common_info_interrupt = 0x7f0c026d;
		public static final int umeng_common_patch_finish = 0x7f0c026f;
		public static final int umeng_common_download_failed = 0x7f0c0269;
		public static final int umeng_common_download_finish = 0x7f0c026a;
		public static final int umeng_common_start_download_notification = 0x7f0c0272;
		public static final int umeng_common_start_patch_notification = 0x7f0c0273;
		public static final int umeng_common_download_notification_prefix = 0x7f0c026b;
		public static final int umeng_common_pause_notification_prefix = 0x7f0c0270;
		public static final int umeng_common_action_info_exist = 0x7f0c0267;
		public static final int umeng_common_action_pause = 0x7f0c0268;
		public static final int umeng_common_action_continue = 0x7f0c0266;
		public static final int umeng_common_action_cancel = 0x7f0c0265;
		public static final int umeng_common_icon = 0x7f0c026c;
		public static final int umeng_common_silent_download_finish = 0x7f0c0271;
		public static final int ico_clinic = 0x7f0c00d0;
		public static final int ico_home_artical = 0x7f0c00d2;
		public static final int ico_home_bike = 0x7f0c00d3;
		public static final int ico_home_doctor = 0x7f0c00d4;
		public static final int ico_home_expert = 0x7f0c00d5;
		public static final int ico_home_fee = 0x7f0c00d6;
		public static final int ico_home_hospital = 0x7f0c00d7;
		public static final int ico_home_hospital_news = 0x7f0c00d8;
		public static final int ico_home_manual = 0x7f0c00d9;
		public static final int ico_home_more = 0x7f0c00da;
		public static final int ico_home_online = 0x7f0c00db;
		public static final int ico_home_register = 0x7f0c00dc;
		public static final int ico_home_report = 0x7f0c00dd;
		public static final int ico_home_start = 0x7f0c00de;
		public static final int ico_home_surgery = 0x7f0c00df;
		public static final int ico_home_symptom = 0x7f0c00e0;
		public static final int ico_online_1 = 0x7f0c00e1;
		public static final int ico_register_edit = 0x7f0c00e2;
		public static final int ico_symptom_question = 0x7f0c00e3;
		public static final int tools_time_1 = 0x7f0c024a;
		public static final int tools_time_2 = 0x7f0c024b;
		public static final int tools_time_3 = 0x7f0c024c;
		public static final int tools_time_4 = 0x7f0c024d;
		public static final int tools_time_5 = 0x7f0c024e;
		public static final int tools_time_6 = 0x7f0c024f;
		public static final int tools_time_7 = 0x7f0c0250;
	}

	public static final class styleable {
		public static final int[] RippleView;
		public static final int RippleView_rv_type;
		public static final int RippleView_rv_centered;
		public static final int RippleView_rv_zoom;
		public static final int RippleView_rv_rippleDuration;
		public static final int RippleView_rv_alpha;
		public static final int RippleView_rv_framerate;
		public static final int RippleView_rv_zoomDuration;
		public static final int RippleView_rv_color;
		public static final int RippleView_rv_ripplePadding;
		public static final int RippleView_rv_zoomScale;
		public static final int[] AutofitTextView;
		public static final int AutofitTextView_minTextSize;
		public static final int AutofitTextView_precision;
		public static final int AutofitTextView_sizeToFit;
		public static final int[] SquareImageView;
		public static final int SquareImageView_width_weight;
		public static final int SquareImageView_height_weight;
		public static final int[] Snow;
		public static final int Snow_snow_res_id;
		public static final int Snow_snow_size;
		public static final int[] CustomFontTextView;
		public static final int CustomFontTextView_font;
		public static final int CustomFontTextView_size;
		public static final int CustomFontTextView_checked;
		public static final int CustomFontTextView_uncheck;
		public static final int[] StickyListHeadersListView;
		public static final int StickyListHeadersListView_android_scrollbarStyle;
		public static final int StickyListHeadersListView_android_padding;
		public static final int StickyListHeadersListView_android_paddingLeft;
		public static final int StickyListHeadersListView_android_paddingTop;
		public static final int StickyListHeadersListView_android_paddingRight;
		public static final int StickyListHeadersListView_android_paddingBottom;
		public static final int StickyListHeadersListView_android_fadingEdgeLength;
		public static final int StickyListHeadersListView_android_clipToPadding;
		public static final int StickyListHeadersListView_android_listSelector;
		public static final int StickyListHeadersListView_android_drawSelectorOnTop;
		public static final int StickyListHeadersListView_android_scrollingCache;
		public static final int StickyListHeadersListView_android_cacheColorHint;
		public static final int StickyListHeadersListView_android_divider;
		public static final int StickyListHeadersListView_android_dividerHeight;
		public static final int StickyListHeadersListView_android_choiceMode;
		public static final int StickyListHeadersListView_android_fastScrollEnabled;
		public static final int StickyListHeadersListView_android_requiresFadingEdge;
		public static final int StickyListHeadersListView_hasStickyHeaders;
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader;
		public static final int[] Themes;
		public static final int Themes_numberProgressBarStyle;
		public static final int[] PagerSlidingTabStrip;
		public static final int PagerSlidingTabStrip_pstsIndicatorColor;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor;
		public static final int PagerSlidingTabStrip_pstsDividerColor;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight;
		public static final int PagerSlidingTabStrip_pstsDividerPadding;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight;
		public static final int PagerSlidingTabStrip_pstsScrollOffset;
		public static final int PagerSlidingTabStrip_pstsTabBackground;
		public static final int PagerSlidingTabStrip_pstsShouldExpand;
		public static final int PagerSlidingTabStrip_pstsTextAllCaps;
		public static final int[] SlidingLayer;
		public static final int SlidingLayer_shadowDrawable1;
		public static final int SlidingLayer_shadowWidth1;
		public static final int SlidingLayer_closeOnTapEnabled;
		public static final int SlidingLayer_openOnTapEnabled;
		public static final int SlidingLayer_offsetWidth;
		public static final int SlidingLayer_stickTo;
		public static final int[] BezelImageView;
		public static final int BezelImageView_maskDrawable;
		public static final int BezelImageView_borderDrawable;
		public static final int BezelImageView_desaturateOnPress;
		public static final int[] SquareButton;
		public static final int SquareButton_half_width;
		public static final int SquareButton_padding_height;
		public static final int[] PullToRefresh;
		public static final int PullToRefresh_ptrRefreshableViewBackground;
		public static final int PullToRefresh_ptrHeaderBackground;
		public static final int PullToRefresh_ptrHeaderTextColor;
		public static final int PullToRefresh_ptrHeaderSubTextColor;
		public static final int PullToRefresh_ptrMode;
		public static final int PullToRefresh_ptrShowIndicator;
		public static final int PullToRefresh_ptrDrawable;
		public static final int PullToRefresh_ptrDrawableStart;
		public static final int PullToRefresh_ptrDrawableEnd;
		public static final int PullToRefresh_ptrOverScroll;
		public static final int PullToRefresh_ptrHeaderTextAppearance;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance;
		public static final int PullToRefresh_ptrAnimationStyle;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled;
		public static final int PullToRefresh_ptrListViewExtrasEnabled;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling;
		public static final int PullToRefresh_ptrAdapterViewBackground;
		public static final int PullToRefresh_ptrDrawableTop;
		public static final int PullToRefresh_ptrDrawableBottom;
		public static final int[] SquareButtonMyg;
		public static final int SquareButtonMyg_half_height_myg;
		public static final int SquareButtonMyg_padding_num_myg;
		public static final int SquareButtonMyg_padding_height_myg;
		public static final int[] AutoLoopViewPager;
		public static final int AutoLoopViewPager_loopviewpager_width_weight;
		public static final int AutoLoopViewPager_loopviewpager_height_weight;
		public static final int[] WheelView;
		public static final int WheelView_android_background;
		public static final int WheelView_android_textSize;
		public static final int WheelView_wheelCenterBackgroud;
		public static final int[] NumberProgressBar;
		public static final int NumberProgressBar_progress;
		public static final int NumberProgressBar_max;
		public static final int NumberProgressBar_progress_unreached_color;
		public static final int NumberProgressBar_progress_reached_color;
		public static final int NumberProgressBar_progress_unreached_bar_height;
		public static final int NumberProgressBar_progress_reached_bar_height;
		public static final int NumberProgressBar_progress_text_size;
		public static final int NumberProgressBar_progress_text_color;
		public static final int NumberProgressBar_progress_text_offset;
		public static final int[] SwipeListView;
		public static final int SwipeListView_swipeOpenOnLongPress;
		public static final int SwipeListView_swipeAnimationTime;
		public static final int SwipeListView_swipeOffsetLeft;
		public static final int SwipeListView_swipeOffsetRight;
		public static final int SwipeListView_swipeCloseAllItemsWhenMoveList;
		public static final int SwipeListView_swipeFrontView;
		public static final int SwipeListView_swipeBackView;
		public static final int SwipeListView_swipeMode;
		public static final int SwipeListView_swipeActionLeft;
		public static final int SwipeListView_swipeActionRight;
		public static final int SwipeListView_swipeDrawableChecked;
		public static final int SwipeListView_swipeDrawableUnchecked;

		static {
			int tmp[] = new int[10];
			tmp[0] = 0x7f010065;
			tmp[1] = 0x7f010066;
			tmp[2] = 0x7f010067;
			tmp[3] = 0x7f010068;
			tmp[4] = 0x7f010069;
			tmp[5] = 0x7f01006a;
			tmp[6] = 0x7f01006b;
			tmp[7] = 0x7f01006c;
			tmp[8] = 0x7f01006d;
			tmp[9] = 0x7f01006e;
			RippleView = tmp;

			RippleView_rv_type = 6;
			RippleView_rv_centered = 5;
			RippleView_rv_zoom = 8;
			RippleView_rv_rippleDuration = 2;
			RippleView_rv_alpha = 0;
			RippleView_rv_framerate = 1;
			RippleView_rv_zoomDuration = 3;
			RippleView_rv_color = 4;
			RippleView_rv_ripplePadding = 7;
			RippleView_rv_zoomScale = 9;

			int tmp1[] = new int[3];
			tmp1[0] = 0x7f010034;
			tmp1[1] = 0x7f010035;
			tmp1[2] = 0x7f010036;
			AutofitTextView = tmp1;

			AutofitTextView_minTextSize = 0;
			AutofitTextView_precision = 1;
			AutofitTextView_sizeToFit = 2;

			int tmp2[] = new int[2];
			tmp2[0] = 0x7f01007c;
			tmp2[1] = 0x7f01007d;
			SquareImageView = tmp2;

			SquareImageView_width_weight = 0;
			SquareImageView_height_weight = 1;

			int tmp3[] = new int[2];
			tmp3[0] = 0x7f010075;
			tmp3[1] = 0x7f010076;
			Snow = tmp3;

			Snow_snow_res_id = 0;
			Snow_snow_size = 1;

			int tmp4[] = new int[4];
			tmp4[0] = 0x7f01003a;
			tmp4[1] = 0x7f01003b;
			tmp4[2] = 0x7f01003c;
			tmp4[3] = 0x7f01003d;
			CustomFontTextView = tmp4;

			CustomFontTextView_font = 0;
			CustomFontTextView_size = 1;
			CustomFontTextView_checked = 2;
			CustomFontTextView_uncheck = 3;

			int tmp5[] = new int[19];
			tmp5[0] = 0x0101007f;
			tmp5[1] = 0x010100d5;
			tmp5[2] = 0x010100d6;
			tmp5[3] = 0x010100d7;
			tmp5[4] = 0x010100d8;
			tmp5[5] = 0x010100d9;
			tmp5[6] = 0x010100e0;
			tmp5[7] = 0x010100eb;
			tmp5[8] = 0x010100fb;
			tmp5[9] = 0x010100fc;
			tmp5[10] = 0x010100fe;
			tmp5[11] = 0x01010101;
			tmp5[12] = 0x01010129;
			tmp5[13] = 0x0101012a;
			tmp5[14] = 0x0101012b;
			tmp5[15] = 0x01010226;
			tmp5[16] = 0x010103a5;
			tmp5[17] = 0x7f01007e;
			tmp5[18] = 0x7f01007f;
			StickyListHeadersListView = tmp5;

			StickyListHeadersListView_android_scrollbarStyle = 0;
			StickyListHeadersListView_android_padding = 1;
			StickyListHeadersListView_android_paddingLeft = 2;
			StickyListHeadersListView_android_paddingTop = 3;
			StickyListHeadersListView_android_paddingRight = 4;
			StickyListHeadersListView_android_paddingBottom = 5;
			StickyListHeadersListView_android_fadingEdgeLength = 6;
			StickyListHeadersListView_android_clipToPadding = 7;
			StickyListHeadersListView_android_listSelector = 8;
			StickyListHeadersListView_android_drawSelectorOnTop = 9;
			StickyListHeadersListView_android_scrollingCache = 10;
			StickyListHeadersListView_android_cacheColorHint = 11;
			StickyListHeadersListView_android_divider = 12;
			StickyListHeadersListView_android_dividerHeight = 13;
			StickyListHeadersListView_android_choiceMode = 14;
			StickyListHeadersListView_android_fastScrollEnabled = 15;
			StickyListHeadersListView_android_requiresFadingEdge = 16;
			StickyListHeadersListView_hasStickyHeaders = 17;
			StickyListHeadersListView_isDrawingListUnderStickyHeader = 18;

			int tmp6[] = new int[1];
			tmp6[0] = 0x7f01008c;
			Themes = tmp6;

			Themes_numberProgressBarStyle = 0;

			int tmp7[] = new int[11];
			tmp7[0] = 0x7f010047;
			tmp7[1] = 0x7f010048;
			tmp7[2] = 0x7f010049;
			tmp7[3] = 0x7f01004a;
			tmp7[4] = 0x7f01004b;
			tmp7[5] = 0x7f01004c;
			tmp7[6] = 0x7f01004d;
			tmp7[7] = 0x7f01004e;
			tmp7[8] = 0x7f01004f;
			tmp7[9] = 0x7f010050;
			tmp7[10] = 0x7f010051;
			PagerSlidingTabStrip = tmp7;

			PagerSlidingTabStrip_pstsIndicatorColor = 0;
			PagerSlidingTabStrip_pstsUnderlineColor = 1;
			PagerSlidingTabStrip_pstsDividerColor = 2;
			PagerSlidingTabStrip_pstsIndicatorHeight = 3;
			PagerSlidingTabStrip_pstsUnderlineHeight = 4;
			PagerSlidingTabStrip_pstsDividerPadding = 5;
			PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
			PagerSlidingTabStrip_pstsScrollOffset = 7;
			PagerSlidingTabStrip_pstsTabBackground = 8;
			PagerSlidingTabStrip_pstsShouldExpand = 9;
			PagerSlidingTabStrip_pstsTextAllCaps = 10;

			int tmp8[] = new int[6];
			tmp8[0] = 0x7f01006f;
			tmp8[1] = 0x7f010070;
			tmp8[2] = 0x7f010071;
			tmp8[3] = 0x7f010072;
			tmp8[4] = 0x7f010073;
			tmp8[5] = 0x7f010074;
			SlidingLayer = tmp8;

			SlidingLayer_shadowDrawable1 = 0;
			SlidingLayer_shadowWidth1 = 1;
			SlidingLayer_closeOnTapEnabled = 2;
			SlidingLayer_openOnTapEnabled = 3;
			SlidingLayer_offsetWidth = 4;
			SlidingLayer_stickTo = 5;

			int tmp9[] = new int[3];
			tmp9[0] = 0x7f010037;
			tmp9[1] = 0x7f010038;
			tmp9[2] = 0x7f010039;
			BezelImageView = tmp9;

			BezelImageView_maskDrawable = 0;
			BezelImageView_borderDrawable = 1;
			BezelImageView_desaturateOnPress = 2;

			int tmp10[] = new int[2];
			tmp10[0] = 0x7f010077;
			tmp10[1] = 0x7f010078;
			SquareButton = tmp10;

			SquareButton_half_width = 0;
			SquareButton_padding_height = 1;

			int tmp11[] = new int[19];
			tmp11[0] = 0x7f010052;
			tmp11[1] = 0x7f010053;
			tmp11[2] = 0x7f010054;
			tmp11[3] = 0x7f010055;
			tmp11[4] = 0x7f010056;
			tmp11[5] = 0x7f010057;
			tmp11[6] = 0x7f010058;
			tmp11[7] = 0x7f010059;
			tmp11[8] = 0x7f01005a;
			tmp11[9] = 0x7f01005b;
			tmp11[10] = 0x7f01005c;
			tmp11[11] = 0x7f01005d;
			tmp11[12] = 0x7f01005e;
			tmp11[13] = 0x7f01005f;
			tmp11[14] = 0x7f010060;
			tmp11[15] = 0x7f010061;
			tmp11[16] = 0x7f010062;
			tmp11[17] = 0x7f010063;
			tmp11[18] = 0x7f010064;
			PullToRefresh = tmp11;

			PullToRefresh_ptrRefreshableViewBackground = 0;
			PullToRefresh_ptrHeaderBackground = 1;
			PullToRefresh_ptrHeaderTextColor = 2;
			PullToRefresh_ptrHeaderSubTextColor = 3;
			PullToRefresh_ptrMode = 4;
			PullToRefresh_ptrShowIndicator = 5;
			PullToRefresh_ptrDrawable = 6;
			PullToRefresh_ptrDrawableStart = 7;
			PullToRefresh_ptrDrawableEnd = 8;
			PullToRefresh_ptrOverScroll = 9;
			PullToRefresh_ptrHeaderTextAppearance = 10;
			PullToRefresh_ptrSubHeaderTextAppearance = 11;
			PullToRefresh_ptrAnimationStyle = 12;
			PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
			PullToRefresh_ptrListViewExtrasEnabled = 14;
			PullToRefresh_ptrRotateDrawableWhilePulling = 15;
			PullToRefresh_ptrAdapterViewBackground = 16;
			PullToRefresh_ptrDrawableTop = 17;
			PullToRefresh_ptrDrawableBottom = 18;

			int tmp12[] = new int[3];
			tmp12[0] = 0x7f010079;
			tmp12[1] = 0x7f01007a;
			tmp12[2] = 0x7f01007b;
			SquareButtonMyg = tmp12;

			SquareButtonMyg_half_height_myg = 0;
			SquareButtonMyg_padding_num_myg = 1;
			SquareButtonMyg_padding_height_myg = 2;

			int tmp13[] = new int[2];
			tmp13[0] = 0x7f010032;
			tmp13[1] = 0x7f010033;
			AutoLoopViewPager = tmp13;

			AutoLoopViewPager_loopviewpager_width_weight = 0;
			AutoLoopViewPager_loopviewpager_height_weight = 1;

			int tmp14[] = new int[3];
			tmp14[0] = 0x01010095;
			tmp14[1] = 0x010100d4;
			tmp14[2] = 0x7f01008d;
			WheelView = tmp14;

			WheelView_android_background = 1;
			WheelView_android_textSize = 0;
			WheelView_wheelCenterBackgroud = 2;

			int tmp15[] = new int[9];
			tmp15[0] = 0x7f01003e;
			tmp15[1] = 0x7f01003f;
			tmp15[2] = 0x7f010040;
			tmp15[3] = 0x7f010041;
			tmp15[4] = 0x7f010042;
			tmp15[5] = 0x7f010043;
			tmp15[6] = 0x7f010044;
			tmp15[7] = 0x7f010045;
			tmp15[8] = 0x7f010046;
			NumberProgressBar = tmp15;

			NumberProgressBar_progress = 0;
			NumberProgressBar_max = 1;
			NumberProgressBar_progress_unreached_color = 2;
			NumberProgressBar_progress_reached_color = 3;
			NumberProgressBar_progress_unreached_bar_height = 5;
			NumberProgressBar_progress_reached_bar_height = 4;
			NumberProgressBar_progress_text_size = 6;
			NumberProgressBar_progress_text_color = 7;
			NumberProgressBar_progress_text_offset = 8;

			int tmp16[] = new int[12];
			tmp16[0] = 0x7f010080;
			tmp16[1] = 0x7f010081;
			tmp16[2] = 0x7f010082;
			tmp16[3] = 0x7f010083;
			tmp16[4] = 0x7f010084;
			tmp16[5] = 0x7f010085;
			tmp16[6] = 0x7f010086;
			tmp16[7] = 0x7f010087;
			tmp16[8] = 0x7f010088;
			tmp16[9] = 0x7f010089;
			tmp16[10] = 0x7f01008a;
			tmp16[11] = 0x7f01008b;
			SwipeListView = tmp16;

			SwipeListView_swipeOpenOnLongPress = 0;
			SwipeListView_swipeAnimationTime = 1;
			SwipeListView_swipeOffsetLeft = 2;
			SwipeListView_swipeOffsetRight = 3;
			SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
			SwipeListView_swipeFrontView = 5;
			SwipeListView_swipeBackView = 6;
			SwipeListView_swipeMode = 7;
			SwipeListView_swipeActionLeft = 8;
			SwipeListView_swipeActionRight = 9;
			SwipeListView_swipeDrawableChecked = 10;
			SwipeListView_swipeDrawableUnchecked = 11;
		}
	}
}
