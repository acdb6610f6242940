package com.pelvofen.tools;

public final class R {
    public static final class attr {
        public static final int borderDrawable = 2130772024;
        public static final int desaturateOnPress = 2130772025;
        public static final int loopviewpager_height_weight = 2130772019;
        public static final int loopviewpager_width_weight = 2130772018;
        public static final int maskDrawable = 2130772023;
        public static final int max = 2130772031;
        public static final int minTextSize = 2130772020;
        public static final int precision = 2130772021;
        public static final int progress = 2130772030;
        public static final int progress_reached_bar_height = 2130772034;
        public static final int progress_reached_color = 2130772033;
        public static final int progress_text_color = 2130772037;
        public static final int progress_text_offset = 2130772038;
        public static final int progress_text_size = 2130772036;
        public static final int progress_unreached_bar_height = 2130772035;
        public static final int progress_unreached_color = 2130772032;
        public static final int sizeToFit = 2130772022;
        public static final int swipeActionLeft = 2130772104;
        public static final int swipeActionRight = 2130772105;
        public static final int swipeAnimationTime = 2130772097;
        public static final int swipeBackView = 2130772102;
        public static final int swipeCloseAllItemsWhenMoveList = 2130772100;
        public static final int swipeDrawableChecked = 2130772106;
        public static final int swipeDrawableUnchecked = 2130772107;
        public static final int swipeFrontView = 2130772101;
        public static final int swipeMode = 2130772103;
        public static final int swipeOffsetLeft = 2130772098;
        public static final int swipeOffsetRight = 2130772099;
        public static final int swipeOpenOnLongPress = 2130772096;
        public static final int numberProgressBarStyle = 2130772108;
    }

    public static final class layout{
		public static final int layout_notification_item = 2130903089;
	}
    
    public static final class id {
        public static final int dismiss = 2131427374;
        public static final int left = 2131427368;
        public static final int choice = 2131427373;
        public static final int both = 2131427354;
        public static final int none = 2131427372;
        public static final int reveal = 2131427375;
        public static final int right = 2131427370;
        
        public static final int notification_progress_layout_iv = 0x7f0b00e4;
        public static final int notification_progress_layout_tv_content = 0x7f0b00e9;
        public static final int notification_progress_layout_tv_progress = 0x7f0b00e7;
        public static final int notification_progress_layout_tv_title = 0x7f0b00e5;
        public static final int notification_progress_layout_progress = 0x7f0b00e6;
        public static final int notification_progress_layout_number_progress_bar = 0x7f0b00e8;
    }
    
    public static final class string{
		public static final int app_cancel = 0x7f0c0004;
		public static final int app_current_is_new = 0x7f0c0005;
		public static final int app_download_complete = 0x7f0c0007;
		public static final int app_download_error = 0x7f0c0008;
		public static final int app_downloading = 0x7f0c000b;
		public static final int app_find_new = 0x7f0c000c;
		public static final int app_find_new_title = 0x7f0c000d;
		public static final int app_message = 0x7f0c000e;
		public static final int app_need = 0x7f0c0010;
		public static final int app_ok = 0x7f0c0011;
		public static final int app_quit = 0x7f0c0012;
		public static final int app_run_code_error = 0x7f0c0013;
		public static final int app_download_start = 0x7f0c000a;
		public static final int app_download_open = 0x7f0c0009;
		public static final int app_show_message = 0x7f0c0014;
		
		/*
		 * http exception
		 */
		public static final int io_exception_error = 0x7f0c00e4;
		public static final int socket_exception_error = 0x7f0c01d8;
		public static final int http_exception_error = 0x7f0c00cb;
		public static final int http_status_code_error = 0x7f0c00cc;
		public static final int network_not_connected = 0x7f0c012c;
		
		/*
		 * time
		 */
		public static final int tools_time_1 = 0x7f0c024a;
		public static final int tools_time_2 = 0x7f0c024b;
		public static final int tools_time_3 = 0x7f0c024c;
		public static final int tools_time_4 = 0x7f0c024d;
		public static final int tools_time_5 = 0x7f0c024e;
		public static final int tools_time_6 = 0x7f0c024f;
		public static final int tools_time_7 = 0x7f0c0250;
		
		//pick
		public static final int pick_no_sdcard = 0x7f0c0145;
		public static final int pick_photo = 0x7f0c0146;
		public static final int pick_video = 0x7f0c0147;
		
		
		//umeng
		public static final int umeng_common_action_cancel = 0x7f0c0265;
		public static final int umeng_common_action_continue = 0x7f0c0266;
		public static final int umeng_common_action_info_exist = 0x7f0c0267;
		public static final int umeng_common_action_pause = 0x7f0c0268;
		public static final int umeng_common_download_failed = 0x7f0c0269;
		public static final int umeng_common_download_finish = 0x7f0c026a;
		public static final int umeng_common_download_notification_prefix = 0x7f0c026b;
		public static final int umeng_common_icon = 0x7f0c026c;
		public static final int umeng_common_info_interrupt = 0x7f0c026d;
		public static final int umeng_common_network_break_alert = 0x7f0c026e;
		public static final int umeng_common_patch_finish = 0x7f0c026f;
		public static final int umeng_common_pause_notification_prefix = 0x7f0c0270;
		public static final int umeng_common_silent_download_finish = 0x7f0c0271;
		public static final int umeng_common_start_download_notification = 0x7f0c0272;
		public static final int umeng_common_start_patch_notification = 0x7f0c0273;
		
    }
    
    public static final class dimen{
    	public static final int more_padding = 2131361863;
    	public static final int more_paddingLeft = 2131361864;
    	
    	public static final int small = 2131361877;
    	public static final int small_2 = 2131361878;
    	public static final int normal = 2131361873;
    	public static final int large = 2131361814;
    	public static final int medium = 2131361833;

    	public static final int header_footer_internal_padding = 2131361802;
		public static final int header_footer_left_right_padding = 2131361803;
		public static final int header_footer_top_bottom_padding = 2131361804;
		public static final int header_top_padding = 2131361805;
		public static final int image_thumbnail_size = 2131361808;
		public static final int indicator_corner_radius = 2131361809;
		public static final int indicator_internal_padding = 2131361810;
		public static final int indicator_right_padding = 2131361811;
		public static final int notification_large_icon_height = 2131361874;
		public static final int notification_large_icon_width = 2131361875;
    }
    
    public static final class raw{
    	public static final int config = 2131099649;
    }
    
    public static final class style{
    	 public static final int NumberProgressBar_Beauty_Red = 2131165237;
    	 public static final int NumberProgressBar_Default = 2131165238;
    	 public static final int NumberProgressBar_Funny_Orange = 2131165239;
    	 public static final int NumberProgressBar_Grace_Yellow = 2131165240;
    	 public static final int NumberProgressBar_Passing_Green = 2131165241;
    	 public static final int NumberProgressBar_Relax_Blue = 2131165242;
    	 public static final int NumberProgressBar_Twinkle_Night = 2131165243;
    	 public static final int NumberProgressBar_Warning_Red = 2131165244;
    }
    
	public static final class styleable {
		public static final int[] AutoLoopViewPager = new int[]{2130772018, 2130772019};
		public static final int AutoLoopViewPager_loopviewpager_height_weight = 1;
		public static final int AutoLoopViewPager_loopviewpager_width_weight = 0;
		
		public static final int[] AutofitTextView = new int[]{2130772020, 2130772021, 2130772022};
		public static final int AutofitTextView_minTextSize = 0;
		public static final int AutofitTextView_precision = 1;
		public static final int AutofitTextView_sizeToFit = 2;
		
		public static final int[] BezelImageView = new int[]{2130772023, 2130772024, 2130772025};
		public static final int BezelImageView_borderDrawable = 1;
		public static final int BezelImageView_desaturateOnPress = 2;
		public static final int BezelImageView_maskDrawable = 0;
		
		public static final int[] NumberProgressBar = new int[]{2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035,
				2130772036, 2130772037, 2130772038};
		public static final int NumberProgressBar_max = 1;
		public static final int NumberProgressBar_progress = 0;
		public static final int NumberProgressBar_progress_reached_bar_height = 4;
		public static final int NumberProgressBar_progress_reached_color = 3;
		public static final int NumberProgressBar_progress_text_color = 7;
		public static final int NumberProgressBar_progress_text_offset = 8;
		public static final int NumberProgressBar_progress_text_size = 6;
		public static final int NumberProgressBar_progress_unreached_bar_height = 5;
		public static final int NumberProgressBar_progress_unreached_color = 2;
		
		public static final int[] SwipeListView = new int[]{2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101,
				2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107};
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
		public static final int SwipeListView_swipeOpenOnLongPress = 0;
		
		
		public static final int[] Themes = new int[]{2130772108};
		public static final int Themes_numberProgressBarStyle = 0;
		
	}

}
