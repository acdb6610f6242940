package com.pelvofen.tools;

public final class R {

	public static final class id {
		public static final int left = 0x7f0b0028;
		public static final int right = 0x7f0b002a;
		public static final int both = 0x7f0b001a;
		public static final int none = 0x7f0b002c;
		public static final int choice = 0x7f0b002d;
		public static final int dismiss = 0x7f0b002e;
		public static final int reveal = 0x7f0b002f;
		
		public static final int notification_progress_layout_iv = 0x7f0b00e4;
		public static final int notification_progress_layout_tv_title = 0x7f0b00e5;
		public static final int notification_progress_layout_progress = 0x7f0b00e6;
		public static final int notification_progress_layout_tv_progress = 0x7f0b00e7;
		public static final int notification_progress_layout_number_progress_bar = 0x7f0b00e8;
		public static final int notification_progress_layout_tv_content = 0x7f0b00e9;
		
	}
	
	public static final class layout {
		public static final int layout_notification_item = 0x7f030031;
	}
	
	public static final class attr {
		public static final int loopviewpager_width_weight = 0x7f010032;
		public static final int loopviewpager_height_weight = 0x7f010033;
		public static final int minTextSize = 0x7f010034;
		public static final int precision = 0x7f010035;
		public static final int sizeToFit = 0x7f010036;
		public static final int borderDrawable = 0x7f010038;
		public static final int maskDrawable = 0x7f010037;
		public static final int desaturateOnPress = 0x7f010039;
		
		public static final int progress = 0x7f01003e;
		public static final int max = 0x7f01003f;
		public static final int progress_unreached_color = 0x7f010040;
		public static final int progress_reached_color = 0x7f010041;
		public static final int progress_reached_bar_height = 0x7f010042;
		public static final int progress_unreached_bar_height = 0x7f010043;
		public static final int progress_text_size = 0x7f010044;
		public static final int progress_text_color = 0x7f010045;
		public static final int progress_text_offset = 0x7f010046;
		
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
		
		public static final int numberProgressBarStyle=0x7f01008c;
	}

	public static final class styleable {
		public static final int[] AutoLoopViewPager = {R.attr.loopviewpager_width_weight,R.attr.loopviewpager_height_weight};
		public static final int AutoLoopViewPager_loopviewpager_width_weight = 0;
		public static final int AutoLoopViewPager_loopviewpager_height_weight = 1;
		
		public static final int[] AutofitTextView = {R.attr.minTextSize,R.attr.precision,R.attr.sizeToFit};
		public static final int AutofitTextView_minTextSize = 0;
		public static final int AutofitTextView_precision = 1;
		public static final int AutofitTextView_sizeToFit = 2;
		
		public static final int[] BezelImageView = {R.attr.maskDrawable,R.attr.borderDrawable,R.attr.desaturateOnPress};
		public static final int BezelImageView_maskDrawable = 0;
		public static final int BezelImageView_borderDrawable = 1;
		public static final int BezelImageView_desaturateOnPress = 2;
		
		public static final int[] NumberProgressBar = {
	         R.attr.progress,
	         R.attr.max,
	         R.attr.progress_unreached_color,
	         R.attr.progress_reached_color,
	         R.attr.progress_reached_bar_height,
	         R.attr.progress_unreached_bar_height,
	         R.attr.progress_text_size,
	         R.attr.progress_text_color,
	         R.attr.progress_text_offset
	     };
	     public static final int NumberProgressBar_progress = 0;
	     public static final int NumberProgressBar_max = 1;
	     public static final int NumberProgressBar_progress_unreached_color = 2;
	     public static final int NumberProgressBar_progress_reached_color = 3;
	     public static final int NumberProgressBar_progress_reached_bar_height = 4;
	     public static final int NumberProgressBar_progress_unreached_bar_height = 5;
	     public static final int NumberProgressBar_progress_text_size = 6;
	     public static final int NumberProgressBar_progress_text_color = 7;
	     public static final int NumberProgressBar_progress_text_offset = 8;
	     
		public static final int[] SwipeListView={
		 		R.attr.swipeOpenOnLongPress,
				R.attr.swipeAnimationTime,
				R.attr.swipeOffsetLeft,
				R.attr.swipeOffsetRight,
				R.attr.swipeCloseAllItemsWhenMoveList,
				R.attr.swipeFrontView,
				R.attr.swipeBackView,
				R.attr.swipeMode,
				R.attr.swipeActionLeft,
				R.attr.swipeActionRight,
				R.attr.swipeDrawableChecked,
				R.attr.swipeDrawableUnchecked
		};
		public static final int SwipeListView_swipeOpenOnLongPress = 0;
		public static final int SwipeListView_swipeAnimationTime = 1;
		public static final int SwipeListView_swipeOffsetLeft = 2;
		public static final int SwipeListView_swipeOffsetRight = 3;
		public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
		public static final int SwipeListView_swipeFrontView = 5;
		public static final int SwipeListView_swipeBackView = 6;
		public static final int SwipeListView_swipeMode = 7;
		public static final int SwipeListView_swipeActionLeft = 8;
		public static final int SwipeListView_swipeActionRight = 9;
		public static final int SwipeListView_swipeDrawableChecked = 10;
		public static final int SwipeListView_swipeDrawableUnchecked = 11;
		public static final int[] Themes={
			R.attr.numberProgressBarStyle
		};
		public static final int Themes_numberProgressBarStyle = 0;
		
	}
	
	public static final class string {
		
		public static final int pick_video = 0x7f0c0147;
		public static final int pick_photo = 0x7f0c0146;
		public static final int pick_no_sdcard = 0x7f0c0145;
		//网络错误日志
		public static final int network_not_connected = 0x7f0c012c;
		public static final int io_exception_error = 0x7f0c00e4;
		public static final int socket_exception_error = 0x7f0c01d8;
		public static final int http_status_code_error = 0x7f0c00cc;
		public static final int http_exception_error = 0x7f0c00cb;
		
		//app app_version
		public static final int app_quit = 0x7f0c0012;
		public static final int app_ok = 0x7f0c0011;
		public static final int app_cancel = 0x7f0c0004;
		public static final int app_show_message=0x7f0c0014;
		public static final int app_find_new = 0x7f0c000c;
		public static final int app_find_new_title=0x7f0c000d;
		public static final int app_download_start=0x7f0c000a;
		public static final int app_current_is_new = 0x7f0c0005;
		public static final int app_download_error = 0x7f0c0008;
		public static final int app_download_complete = 0x7f0c0007;
		public static final int app_message=0x7f0c000e;
		public static final int app_need=0x7f0c0010;
		public static final int app_run_code_error = 0x7f0c0013;
		public static final int app_downloading = 0x7f0c000b;
		public static final int app_download_open=0x7f0c0009;
		//tools time
		public static final int tools_time_1 = 0x7f0c024a;
		public static final int tools_time_2 = 0x7f0c024b;
		public static final int tools_time_3 = 0x7f0c024c;
		public static final int tools_time_4= 0x7f0c024d;
		public static final int tools_time_5= 0x7f0c024e;
		public static final int tools_time_6= 0x7f0c024f;
		public static final int tools_time_7= 0x7f0c0250;
		//umeng
		public static final int umeng_common_icon = 0x7f0c026c;
		public static final int umeng_common_network_break_alert = 0x7f0c026e;
		public static final int umeng_common_action_info_exist = 0x7f0c0267;
		public static final int umeng_common_info_interrupt = 0x7f0c026d;
		public static final int umeng_common_download_finish = 0x7f0c026a;
		public static final int umeng_common_patch_finish = 0x7f0c026f;
		public static final int umeng_common_silent_download_finish = 0x7f0c0271;
		public static final int umeng_common_download_failed = 0x7f0c0269;
		public static final int umeng_common_download_notification_prefix = 0x7f0c026b;
		public static final int umeng_common_start_download_notification = 0x7f0c0272;
		public static final int umeng_common_start_patch_notification = 0x7f0c0273;
		public static final int umeng_common_pause_notification_prefix = 0x7f0c0270;
		public static final int umeng_common_action_pause = 0x7f0c0268;
		public static final int umeng_common_action_continue = 0x7f0c0266;
		public static final int umeng_common_action_cancel = 0x7f0c0265;
		
		
	}

	
}
