package ent.oneweone.cn.update;

public final class R {
	private R(){};

	public static final class xml{
		private xml(){};

		public static final int file_path = 2131886080;

		public static final int file_paths = 2131886081;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] AVLoadingIndicatorView = {
				2130968843, 2130968844
		};
		public static final int[] CardView = {
				16843071, 16843072, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750
		};
		public static final int[] CircleImageView = {
				2130968643, 2130968644, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704
		};
		public static final int[] CircularProgressView = {
				2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767
		};
		public static final int[] CommonMyItem = {
				2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941
		};
		public static final int[] CommonMyMessageItem = {
				2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714
		};
		public static final int[] FontFamily = {
				2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815
		};
		public static final int[] FontFamilyFont = {
				16844082, 16844083, 16844095, 2130968808, 2130968816, 2130968817
		};
		public static final int[] MaterialRippleLayout = {
				2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029
		};
		public static final int[] PersonInfoHead = {
				2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972
		};
		public static final int[] PersonInfoItem = {
				2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982
		};
		public static final int[] RecyclerView = {
				16842948, 16842993, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968895, 2130969011, 2130969091, 2130969145
		};
		public static final int[] ShaderImageView = {
				2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088
		};
		public static final int[] VerifyCodeViewStyle = {
				2130969250
		};
		public static final int AVLoadingIndicatorView_indicator = 0;
		public static final int AVLoadingIndicatorView_indicator_color = 1;
		public static final int CardView_android_minHeight = 1;
		public static final int CardView_android_minWidth = 0;
		public static final int CardView_cardBackgroundColor = 2;
		public static final int CardView_cardCornerRadius = 3;
		public static final int CardView_cardElevation = 4;
		public static final int CardView_cardMaxElevation = 5;
		public static final int CardView_cardPreventCornerOverlap = 6;
		public static final int CardView_cardUseCompatPadding = 7;
		public static final int CardView_contentPadding = 8;
		public static final int CardView_contentPaddingBottom = 9;
		public static final int CardView_contentPaddingLeft = 10;
		public static final int CardView_contentPaddingRight = 11;
		public static final int CardView_contentPaddingTop = 12;
		public static final int CircleImageView_border_color = 0;
		public static final int CircleImageView_border_width = 1;
		public static final int CircleImageView_civ_border_color = 2;
		public static final int CircleImageView_civ_border_overlay = 3;
		public static final int CircleImageView_civ_border_width = 4;
		public static final int CircleImageView_civ_circle_background_color = 5;
		public static final int CircleImageView_civ_fill_color = 6;
		public static final int CircularProgressView_cpv_animAutostart = 0;
		public static final int CircularProgressView_cpv_animDuration = 1;
		public static final int CircularProgressView_cpv_animSteps = 2;
		public static final int CircularProgressView_cpv_animSwoopDuration = 3;
		public static final int CircularProgressView_cpv_animSyncDuration = 4;
		public static final int CircularProgressView_cpv_color = 5;
		public static final int CircularProgressView_cpv_indeterminate = 6;
		public static final int CircularProgressView_cpv_maxProgress = 7;
		public static final int CircularProgressView_cpv_progress = 8;
		public static final int CircularProgressView_cpv_startAngle = 9;
		public static final int CircularProgressView_cpv_thickness = 10;
		public static final int CommonMyItem_myitem_left_src = 0;
		public static final int CommonMyItem_myitem_right_src = 1;
		public static final int CommonMyItem_myitem_show_bottom_line = 2;
		public static final int CommonMyItem_myitem_show_left_icon = 3;
		public static final int CommonMyItem_myitem_show_tv_right = 4;
		public static final int CommonMyItem_myitem_text = 5;
		public static final int CommonMyItem_myitem_text_color = 6;
		public static final int CommonMyItem_myitem_text_right = 7;
		public static final int CommonMyItem_myitem_text_size = 8;
		public static final int CommonMyMessageItem_cmmi_left_src = 0;
		public static final int CommonMyMessageItem_cmmi_right_src = 1;
		public static final int CommonMyMessageItem_cmmi_show_bottom_line = 2;
		public static final int CommonMyMessageItem_cmmi_show_left_icon = 3;
		public static final int CommonMyMessageItem_cmmi_text_color = 4;
		public static final int CommonMyMessageItem_cmmi_text_content = 5;
		public static final int CommonMyMessageItem_cmmi_text_name = 6;
		public static final int CommonMyMessageItem_cmmi_text_size = 7;
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_font = 3;
		public static final int FontFamilyFont_fontStyle = 4;
		public static final int FontFamilyFont_fontWeight = 5;
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int MaterialRippleLayout_rippleAlpha = 0;
		public static final int MaterialRippleLayout_rippleBackground = 1;
		public static final int MaterialRippleLayout_rippleColor = 2;
		public static final int MaterialRippleLayout_rippleDelayClick = 3;
		public static final int MaterialRippleLayout_rippleDimension = 4;
		public static final int MaterialRippleLayout_rippleDuration = 5;
		public static final int MaterialRippleLayout_rippleFadeDuration = 6;
		public static final int MaterialRippleLayout_rippleHover = 7;
		public static final int MaterialRippleLayout_rippleInAdapter = 8;
		public static final int MaterialRippleLayout_rippleOverlay = 9;
		public static final int MaterialRippleLayout_ripplePersistent = 10;
		public static final int PersonInfoHead_pih_display_type = 0;
		public static final int PersonInfoHead_pih_show_bottom_line = 1;
		public static final int PersonInfoHead_pih_text = 2;
		public static final int PersonInfoHead_pih_text_color = 3;
		public static final int PersonInfoHead_pih_text_right = 4;
		public static final int PersonInfoHead_pih_text_size = 5;
		public static final int PersonInfoItem_pii_display_type = 0;
		public static final int PersonInfoItem_pii_left_src = 1;
		public static final int PersonInfoItem_pii_right_src = 2;
		public static final int PersonInfoItem_pii_show_bottom_line = 3;
		public static final int PersonInfoItem_pii_show_left_icon = 4;
		public static final int PersonInfoItem_pii_show_tv_right = 5;
		public static final int PersonInfoItem_pii_text = 6;
		public static final int PersonInfoItem_pii_text_color = 7;
		public static final int PersonInfoItem_pii_text_right = 8;
		public static final int PersonInfoItem_pii_text_size = 9;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		public static final int RecyclerView_stackFromEnd = 10;
		public static final int ShaderImageView_siArrowPosition = 0;
		public static final int ShaderImageView_siBorderAlpha = 1;
		public static final int ShaderImageView_siBorderColor = 2;
		public static final int ShaderImageView_siBorderType = 3;
		public static final int ShaderImageView_siBorderWidth = 4;
		public static final int ShaderImageView_siForeground = 5;
		public static final int ShaderImageView_siRadius = 6;
		public static final int ShaderImageView_siShape = 7;
		public static final int ShaderImageView_siSquare = 8;
		public static final int ShaderImageView_siStrokeCap = 9;
		public static final int ShaderImageView_siStrokeJoin = 10;
		public static final int ShaderImageView_siStrokeMiter = 11;
		public static final int ShaderImageView_siTriangleHeight = 12;
		public static final int VerifyCodeViewStyle_vcv_show_cursor = 0;
	}

	public static final class style {
		private style() {
		}

		public static final int AnimBottom = 2131755013;
		public static final int AnimationActivity_Base = 2131755018;
		public static final int AnimationActivity_PicGallery = 2131755019;
		public static final int AppTheme_Base = 2131755023;
		public static final int Base_CardView = 2131755029;

		public static final int CardView = 2131755188;

		public static final int CardView_Dark = 2131755189;

		public static final int CardView_Light = 2131755190;

		public static final int DialogTheme_NoTitle = 2131755200;

		public static final int MyDialogStyleBottom2;

		public static final int MyDialogStyleBottomAlpha;

		public static final int TextAppearance_Compat_Notification = 2131755284;

		public static final int TextAppearance_Compat_Notification_Info = 2131755285;

		public static final int TextAppearance_Compat_Notification_Info_Media = 2131755286;

		public static final int TextAppearance_Compat_Notification_Line2 = 2131755287;

		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755288;

		public static final int TextAppearance_Compat_Notification_Media = 2131755289;

		public static final int TextAppearance_Compat_Notification_Time = 2131755290;

		public static final int TextAppearance_Compat_Notification_Time_Media = 2131755291;

		public static final int TextAppearance_Compat_Notification_Title = 2131755292;

		public static final int TextAppearance_Compat_Notification_Title_Media = 2131755293;

		public static final int Widget_Compat_NotificationActionContainer = 2131755411;

		public static final int Widget_Compat_NotificationActionText = 2131755412;

		public static final int alpha = 2131755430;

		public static final int common_margin_left_right_20 = 2131755433;

		public static final int custom_dialog_bottom_animstyle = 2131755435;

		public static final int dialog_custom;

		public static final int divide_line = 2131755438;

		public static final int pic_gallery_dialog_animstyle = 2131755449;

		public static final int verifycode_background_view_style = 2131755457;

		public static final int verifycode_flash_out_layout_style = 2131755458;

		public static final int verifycode_flash_view_style = 2131755459;

		public static final int verifycode_textview_style = 2131755460;
		static {
			MyDialogStyleBottom2 = 2131755204;
			MyDialogStyleBottomAlpha = 2131755205;
			dialog_custom = 2131755436;
		}
	}

	public static final class string {
		private string() {
		}

		public static final int Already_Download = 2131689472;
		public static final int Click_Install;
		public static final int Download_Failed;
		public static final int Download_Success;
		public static final int Download_completed = 2131689476;
		public static final int Download_progress = 2131689477;
		public static final int Downloading;
		public static final int Downloading_new_version = 2131689479;
		public static final int RE_Download;
		public static final int Start_download;
		public static final int android_8_0_tip;
		public static final int app_name;
		public static final int listview_header_hint_normal = 2131689701;
		public static final int listview_header_hint_release = 2131689702;
		public static final int listview_header_last_time = 2131689703;
		public static final int listview_loading = 2131689704;
		public static final int loading_done = 2131689705;
		public static final int nomore_loading = 2131689767;
		public static final int recycler_view_loading_complete_tip = 2131689804;
		public static final int recycler_view_loading_tip = 2131689805;
		public static final int refresh_done = 2131689806;
		public static final int refreshing = 2131689807;
		public static final int status_bar_notification_info_overflow = 2131689828;
		public static final int test_content = 2131689853;
		public static final int test_content_long = 2131689854;
		public static final int test_time = 2131689855;
		static {
			Click_Install = 2131689473;
			Download_Failed = 2131689474;
			Download_Success = 2131689475;
			Downloading = 2131689478;
			RE_Download = 2131689481;
			Start_download = 2131689482;
			android_8_0_tip = 2131689530;
			app_name = 2131689531;
		}
	}

	public static final class raw {
		private raw() {
		}

		public static final int imgview_diamond = 2131623938;
		public static final int imgview_heart = 2131623939;
		public static final int imgview_hexagon = 2131623940;
		public static final int imgview_octogon = 2131623941;
		public static final int imgview_pentagon = 2131623942;
		public static final int imgview_star = 2131623943;
	}

	public static final class layout {
		private layout() {
		}

		public static final int dialog_common = 2131427457;
		public static final int dialog_common_icon_tip = 2131427458;
		public static final int dialog_common_input = 2131427459;
		public static final int dialog_common_list = 2131427460;
		public static final int dialog_common_list_item = 2131427461;
		public static final int dialog_common_tip = 2131427463;
		public static final int dialog_pic_layout = 2131427467;
		public static final int empty_layout_content = 2131427469;
		public static final int empty_layout_no_network = 2131427470;

		public static final int layout_common_message_item = 2131427532;

		public static final int layout_container_base = 2131427533;

		public static final int layout_person_info_item = 2131427535;

		public static final int layout_preson_info_head = 2131427536;

		public static final int layout_set_item = 2131427537;
		public static final int listview_footer = 2131427540;
		public static final int listview_header = 2131427541;
		public static final int meizan_compel_update;
		public static final int notification_action = 2131427558;
		public static final int notification_action_tombstone = 2131427559;
		public static final int notification_media_action = 2131427560;
		public static final int notification_media_cancel_action = 2131427561;
		public static final int notification_template_big_media = 2131427562;
		public static final int notification_template_big_media_custom = 2131427563;
		public static final int notification_template_big_media_narrow = 2131427564;
		public static final int notification_template_big_media_narrow_custom = 2131427565;
		public static final int notification_template_custom_big = 2131427566;
		public static final int notification_template_icon_group = 2131427567;
		public static final int notification_template_lines_media = 2131427568;
		public static final int notification_template_media = 2131427569;
		public static final int notification_template_media_custom = 2131427570;
		public static final int notification_template_part_chronometer = 2131427571;
		public static final int notification_template_part_time = 2131427572;

		public static final int pull_to_refresh_head = 2131427581;

		public static final int update_layout;
		public static final int view_listview_footer = 2131427621;
		public static final int view_loading = 2131427622;

		public static final int view_navigation_base = 2131427629;
		public static final int view_verify_code = 2131427644;
		public static final int wyhd_notifycation_layout;
		static {
			meizan_compel_update = 2131427557;
			update_layout = 2131427598;
			wyhd_notifycation_layout = 2131427649;
		}
	}

	public static final class integer {
		private integer() {
		}

		public static final int cancel_button_image_alpha = 2131361797;
		public static final int cpv_default_anim_duration = 2131361799;
		public static final int cpv_default_anim_steps = 2131361800;
		public static final int cpv_default_anim_swoop_duration = 2131361801;
		public static final int cpv_default_anim_sync_duration = 2131361802;
		public static final int cpv_default_max_progress = 2131361803;
		public static final int cpv_default_progress = 2131361804;
		public static final int cpv_default_start_angle = 2131361805;

		public static final int status_bar_notification_info_maxnum = 2131361810;
	}

	public static final class id {
		private id() {
		}

		public static final int action0 = 2131296296;

		public static final int action_container = 2131296304;
		public static final int action_divider = 2131296306;
		public static final int action_image = 2131296307;

		public static final int action_text = 2131296313;

		public static final int actions = 2131296314;

		public static final int age = 2131296433;

		public static final int async = 2131296438;

		public static final int bevel = 2131296469;
		public static final int blocking = 2131296474;
		public static final int body_ll = 2131296476;
		public static final int bottom_layout = 2131296478;
		public static final int bottom_line = 2131296479;
		public static final int btn_cancel = 2131296484;
		public static final int btn_line_iv = 2131296487;
		public static final int btn_pick_photo = 2131296488;
		public static final int btn_save_pic = 2131296489;
		public static final int btn_take_photo = 2131296490;
		public static final int butt = 2131296493;
		public static final int cancel_action = 2131296497;
		public static final int cancel_btn = 2131296498;

		public static final int change_double = 2131296514;

		public static final int chronometer = 2131296531;

		public static final int civ_head = 2131296533;

		public static final int container_ll = 2131296544;

		public static final int download_completed_tip_tv = 2131296596;
		public static final int download_file_tv;
		public static final int download_speed_tv;
		public static final int download_tip_tv;

		public static final int edit_text_view = 2131296603;

		public static final int empty_tip_tv = 2131296605;

		public static final int end_padder = 2131296609;
		public static final int et_content = 2131296615;
		public static final int et_nickname = 2131296619;
		public static final int fill = 2131296630;

		public static final int forever = 2131296640;
		public static final int head = 2131296740;
		public static final int head_arrowImageView = 2131296741;
		public static final int head_contentLayout = 2131296742;
		public static final int head_lastUpdatedTextView = 2131296744;
		public static final int head_progressBar = 2131296745;
		public static final int head_tipsTextView = 2131296746;
		public static final int header_refresh_time_container = 2131296747;

		public static final int icon = 2131296767;
		public static final int icon_group = 2131296768;

		public static final int image_loading_pb = 2131296776;

		public static final int img;

		public static final int info = 2131296787;

		public static final int input_et = 2131296788;

		public static final int italic = 2131296796;

		public static final int item_line_iv = 2131296825;
		public static final int item_title_tv = 2131296847;
		public static final int item_touch_helper_previous_elevation = 2131296848;
		public static final int iv_close;
		public static final int iv_left_img = 2131296852;
		public static final int iv_red_point = 2131296853;
		public static final int iv_right_img = 2131296854;
		public static final int iv_sex_img = 2131296855;
		public static final int last_refresh_time = 2131296857;
		public static final int left = 2131296860;
		public static final int left_btn = 2131296861;

		public static final int line1 = 2131296865;

		public static final int line3 = 2131296866;
		public static final int list_view_footer = 2131296872;
		public static final int listview_foot_more = 2131296873;
		public static final int listview_foot_progress = 2131296874;
		public static final int listview_header_arrow = 2131296875;
		public static final int listview_header_content = 2131296876;
		public static final int listview_header_progressbar = 2131296877;
		public static final int listview_header_text = 2131296878;

		public static final int ll_sel_layout = 2131296884;
		public static final int logout = 2131296893;

		public static final int media_actions = 2131296903;

		public static final int meizan_progress_bar;
		public static final int message_tip_iv = 2131296907;
		public static final int message_tv = 2131296908;
		public static final int miter = 2131296918;
		public static final int navigation_back_btn = 2131296925;

		public static final int navigation_bar = 2131296926;

		public static final int navigation_line_iv = 2131296928;
		public static final int navigation_ll = 2131296929;
		public static final int navigation_right_btn = 2131296930;
		public static final int navigation_title_tv = 2131296931;

		public static final int nickname = 2131296936;
		public static final int nickname_text = 2131296937;
		public static final int normal = 2131296939;
		public static final int notification_background = 2131296940;
		public static final int notification_main_column = 2131296944;
		public static final int notification_main_column_container = 2131296945;

		public static final int refresh_status_textview = 2131297009;

		public static final int right = 2131297015;

		public static final int right_btn = 2131297016;
		public static final int right_icon = 2131297017;
		public static final int right_side = 2131297018;
		public static final int round = 2131297023;

		public static final int sex = 2131297058;
		public static final int square = 2131297082;

		public static final int start_button = 2131297087;
		public static final int status_bar_latest_event_content = 2131297088;
		public static final int stop_button = 2131297089;
		public static final int stroke = 2131297090;
		public static final int tag_list_view_arrray = 2131297100;
		public static final int tag_transition_group = 2131297101;
		public static final int text = 2131297102;
		public static final int text2 = 2131297103;

		public static final int time = 2131297121;
		public static final int title = 2131297124;

		public static final int title_tv = 2131297131;
		public static final int tv_0 = 2131297145;
		public static final int tv_1 = 2131297146;
		public static final int tv_2 = 2131297147;
		public static final int tv_3 = 2131297148;
		public static final int tv_4 = 2131297149;
		public static final int tv_5 = 2131297150;
		public static final int tv_cancel_updates;

		public static final int tv_content;

		public static final int tv_divide_line = 2131297165;
		public static final int tv_name = 2131297172;
		public static final int tv_reload = 2131297175;
		public static final int tv_right = 2131297179;
		public static final int tv_updates;
		public static final int tv_vnnumber;
		public static final int txt_right_btn = 2131297189;
		public static final int v11 = 2131297209;
		public static final int v12 = 2131297210;
		public static final int v13 = 2131297211;
		public static final int v14 = 2131297212;
		public static final int v15 = 2131297213;
		public static final int v16 = 2131297214;
		public static final int v_flash1 = 2131297215;
		public static final int v_flash2 = 2131297216;
		public static final int v_flash3 = 2131297217;
		public static final int v_flash4 = 2131297218;
		public static final int v_flash5 = 2131297219;
		public static final int v_flash6 = 2131297220;
		public static final int vi_save_topline = 2131297229;
		public static final int view_listview_footer_type = 2131297254;
		public static final int wyhd_download_probar;
		static {
			download_file_tv = 2131296597;
			download_speed_tv = 2131296599;
			download_tip_tv = 2131296600;
			img = 2131296780;
			iv_close = 2131296850;
			meizan_progress_bar = 2131296904;
			tv_cancel_updates = 2131297154;
			tv_content = 2131297160;
			tv_updates = 2131297184;
			tv_vnnumber = 2131297187;
			wyhd_download_probar = 2131297336;
		}
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int bg_item_white_gray = 2131230850;

		public static final int comm_green_shape_r100 = 2131230888;
		public static final int common_button_bg = 2131230889;
		public static final int common_gradient_button_bg = 2131230890;

		public static final int common_list_dialog_bg = 2131230891;
		public static final int common_tip_dialog_bg = 2131230892;
		public static final int common_tip_dialog_bottom_btn_nor = 2131230893;

		public static final int common_tip_dialog_bottom_btn_pre = 2131230894;
		public static final int common_tip_dialog_bottom_btn_selector = 2131230895;
		public static final int common_tip_dialog_left_btn_nor = 2131230896;

		public static final int common_tip_dialog_left_btn_pre = 2131230897;
		public static final int common_tip_dialog_left_btn_selector = 2131230898;
		public static final int common_tip_dialog_right_btn_nor = 2131230899;

		public static final int common_tip_dialog_right_btn_pre = 2131230900;
		public static final int common_tip_dialog_right_btn_selector = 2131230901;
		public static final int commonn_input_bg = 2131230902;
		public static final int dialog_common_bg = 2131230915;
		public static final int edittext_cursor_style = 2131230916;
		public static final int head_accreditation_gradient_button_bg = 2131230919;

		public static final int ic_back = 2131230926;
		public static final int ic_gray_right_arrow = 2131231008;
		public static final int ic_loading_rotate = 2131231026;
		public static final int ic_pulltorefresh_arrow = 2131231060;

		public static final int ic_update_close = 2131231086;

		public static final int img_placeholder_icon;
		public static final int loading_01 = 2131231109;
		public static final int my_default_head = 2131231149;
		public static final int no_content = 2131231155;
		public static final int no_network = 2131231156;
		public static final int notification_action_background = 2131231157;
		public static final int notification_bg = 2131231158;
		public static final int notification_bg_low = 2131231159;
		public static final int notification_bg_low_normal = 2131231160;
		public static final int notification_bg_low_pressed = 2131231161;
		public static final int notification_bg_normal = 2131231162;
		public static final int notification_bg_normal_pressed = 2131231163;
		public static final int notification_icon_background = 2131231164;
		public static final int notification_template_icon_bg = 2131231165;
		public static final int notification_template_icon_low_bg = 2131231166;
		public static final int notification_tile_bg = 2131231167;
		public static final int notify_panel_notification_icon_bg = 2131231168;
		public static final int progressbar = 2131231174;
		public static final int progressloading = 2131231175;
		public static final int selector_login_bt = 2131231178;
		public static final int selector_login_text_color = 2131231179;
		public static final int sex_female = 2131231181;
		public static final int sex_male = 2131231182;
		public static final int shape_black_percentage10_r9 = 2131231183;
		public static final int shape_cccccc_r10 = 2131231184;
		public static final int shape_cccccc_r14 = 2131231185;
		public static final int shape_cccccc_r6 = 2131231186;
		public static final int shape_e8e8e8_r16 = 2131231187;
		public static final int shape_e9e9e_oval_stoke1 = 2131231188;
		public static final int shape_ededed_r6_stoke1 = 2131231189;
		public static final int shape_fb6b49_percentage10_r9 = 2131231190;
		public static final int shape_fb6b49_r6_stoke1 = 2131231191;
		public static final int shape_ffffff_r10 = 2131231192;
		public static final int shape_red_point_oval = 2131231193;

		public static final int umeng_socialize_fav = 2131231213;

		public static final int umeng_socialize_qq = 2131231216;
		public static final int umeng_socialize_qzone = 2131231217;

		public static final int umeng_socialize_sina = 2131231221;
		public static final int umeng_socialize_wechat = 2131231222;
		public static final int umeng_socialize_wxcircle = 2131231223;
		public static final int upadte_bg = 2131231224;
		static {
			img_placeholder_icon = 2131231103;
		}
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int cardview_compat_inset_shadow = 2131165266;
		public static final int cardview_default_elevation = 2131165267;
		public static final int cardview_default_radius = 2131165268;
		public static final int compat_button_inset_horizontal_material = 2131165281;
		public static final int compat_button_inset_vertical_material = 2131165282;
		public static final int compat_button_padding_horizontal_material = 2131165283;
		public static final int compat_button_padding_vertical_material = 2131165284;
		public static final int compat_control_corner_material = 2131165285;
		public static final int cpv_default_thickness = 2131165287;
		public static final int dp_0_5 = 2131165332;
		public static final int dp_1 = 2131165333;
		public static final int dp_10 = 2131165334;
		public static final int dp_100 = 2131165335;
		public static final int dp_105 = 2131165336;
		public static final int dp_108 = 2131165337;
		public static final int dp_11 = 2131165338;
		public static final int dp_110 = 2131165339;
		public static final int dp_11_5 = 2131165342;
		public static final int dp_12 = 2131165343;
		public static final int dp_120 = 2131165344;
		public static final int dp_128 = 2131165345;
		public static final int dp_12_5 = 2131165346;
		public static final int dp_13 = 2131165347;
		public static final int dp_130 = 2131165348;
		public static final int dp_13_5 = 2131165349;
		public static final int dp_14 = 2131165350;
		public static final int dp_140 = 2131165351;
		public static final int dp_14_5 = 2131165352;
		public static final int dp_15 = 2131165353;
		public static final int dp_150 = 2131165354;
		public static final int dp_15_5 = 2131165355;
		public static final int dp_16 = 2131165356;
		public static final int dp_160 = 2131165357;
		public static final int dp_165 = 2131165360;
		public static final int dp_169 = 2131165362;
		public static final int dp_17 = 2131165363;
		public static final int dp_170 = 2131165364;
		public static final int dp_175 = 2131165365;
		public static final int dp_17_5 = 2131165366;
		public static final int dp_18 = 2131165367;
		public static final int dp_185 = 2131165368;
		public static final int dp_19 = 2131165370;
		public static final int dp_190 = 2131165371;
		public static final int dp_2 = 2131165372;
		public static final int dp_20 = 2131165373;
		public static final int dp_200 = 2131165374;
		public static final int dp_21 = 2131165375;
		public static final int dp_210 = 2131165376;
		public static final int dp_22 = 2131165377;
		public static final int dp_220 = 2131165378;
		public static final int dp_225 = 2131165379;
		public static final int dp_23 = 2131165380;
		public static final int dp_230 = 2131165381;
		public static final int dp_24 = 2131165382;
		public static final int dp_240 = 2131165383;
		public static final int dp_247 = 2131165384;
		public static final int dp_25 = 2131165385;
		public static final int dp_250 = 2131165386;
		public static final int dp_251 = 2131165387;
		public static final int dp_26 = 2131165388;
		public static final int dp_260 = 2131165389;
		public static final int dp_27 = 2131165390;
		public static final int dp_270 = 2131165391;
		public static final int dp_27_5 = 2131165392;
		public static final int dp_28 = 2131165393;
		public static final int dp_285 = 2131165394;
		public static final int dp_29 = 2131165395;
		public static final int dp_297 = 2131165396;
		public static final int dp_3 = 2131165397;
		public static final int dp_30 = 2131165398;
		public static final int dp_300 = 2131165399;
		public static final int dp_31 = 2131165400;
		public static final int dp_32 = 2131165401;
		public static final int dp_320 = 2131165402;
		public static final int dp_325 = 2131165403;
		public static final int dp_33 = 2131165404;
		public static final int dp_330 = 2131165405;
		public static final int dp_335 = 2131165406;
		public static final int dp_34 = 2131165407;
		public static final int dp_340 = 2131165408;
		public static final int dp_35 = 2131165409;
		public static final int dp_36 = 2131165410;
		public static final int dp_368 = 2131165411;
		public static final int dp_37 = 2131165412;
		public static final int dp_38 = 2131165413;
		public static final int dp_39 = 2131165414;
		public static final int dp_4 = 2131165415;
		public static final int dp_40 = 2131165416;
		public static final int dp_400 = 2131165417;
		public static final int dp_41 = 2131165418;
		public static final int dp_42 = 2131165419;
		public static final int dp_43 = 2131165420;
		public static final int dp_44 = 2131165421;
		public static final int dp_45 = 2131165422;
		public static final int dp_450 = 2131165423;
		public static final int dp_46 = 2131165424;
		public static final int dp_47 = 2131165425;
		public static final int dp_48 = 2131165426;
		public static final int dp_49 = 2131165427;
		public static final int dp_5 = 2131165428;
		public static final int dp_50 = 2131165429;
		public static final int dp_51 = 2131165430;
		public static final int dp_52 = 2131165431;
		public static final int dp_53 = 2131165432;
		public static final int dp_54 = 2131165433;
		public static final int dp_55 = 2131165434;
		public static final int dp_56 = 2131165435;
		public static final int dp_57 = 2131165436;
		public static final int dp_58 = 2131165437;
		public static final int dp_59 = 2131165438;
		public static final int dp_6 = 2131165439;
		public static final int dp_60 = 2131165440;
		public static final int dp_61 = 2131165441;
		public static final int dp_62 = 2131165442;
		public static final int dp_63 = 2131165443;
		public static final int dp_64 = 2131165444;
		public static final int dp_65 = 2131165445;
		public static final int dp_66 = 2131165446;
		public static final int dp_67 = 2131165447;
		public static final int dp_68 = 2131165448;
		public static final int dp_69 = 2131165449;
		public static final int dp_7 = 2131165450;
		public static final int dp_70 = 2131165451;
		public static final int dp_71 = 2131165452;
		public static final int dp_72 = 2131165453;
		public static final int dp_73 = 2131165454;
		public static final int dp_74 = 2131165455;
		public static final int dp_75 = 2131165456;
		public static final int dp_76 = 2131165457;
		public static final int dp_77 = 2131165458;
		public static final int dp_78 = 2131165459;
		public static final int dp_79 = 2131165460;
		public static final int dp_8 = 2131165461;
		public static final int dp_80 = 2131165462;
		public static final int dp_81 = 2131165463;
		public static final int dp_82 = 2131165464;
		public static final int dp_83 = 2131165465;
		public static final int dp_84 = 2131165466;
		public static final int dp_85 = 2131165467;
		public static final int dp_86 = 2131165468;
		public static final int dp_87 = 2131165469;
		public static final int dp_88 = 2131165470;
		public static final int dp_89 = 2131165471;
		public static final int dp_9 = 2131165472;
		public static final int dp_90 = 2131165473;
		public static final int dp_91 = 2131165474;
		public static final int dp_92 = 2131165475;
		public static final int dp_93 = 2131165476;
		public static final int dp_94 = 2131165477;
		public static final int dp_95 = 2131165478;
		public static final int dp_96 = 2131165479;
		public static final int dp_97 = 2131165480;
		public static final int dp_98 = 2131165481;
		public static final int dp_99 = 2131165482;

		public static final int dp_big = 2131165483;
		public static final int dp_common_image_radius = 2131165484;
		public static final int dp_common_image_radius_big = 2131165485;

		public static final int dp_large = 2131165486;

		public static final int dp_middle = 2131165487;

		public static final int dp_minimum = 2131165488;

		public static final int dp_normal = 2131165489;

		public static final int dp_small = 2131165490;

		public static final int dp_tiny = 2131165491;

		public static final int dp_xlarge = 2131165492;

		public static final int dp_xxlarge = 2131165493;
		public static final int fastscroll_default_thickness = 2131165494;
		public static final int fastscroll_margin = 2131165495;
		public static final int fastscroll_minimum_range = 2131165496;
		public static final int glide_round_angle = 2131165499;
		public static final int global_line_size = 2131165500;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165509;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131165510;
		public static final int item_touch_helper_swipe_escape_velocity = 2131165511;
		public static final int load_image_round_radius = 2131165520;
		public static final int notification_action_icon_size = 2131165522;
		public static final int notification_action_text_size = 2131165523;
		public static final int notification_big_circle_margin = 2131165524;
		public static final int notification_content_margin_start = 2131165525;
		public static final int notification_large_icon_height = 2131165526;
		public static final int notification_large_icon_width = 2131165527;
		public static final int notification_main_column_padding_top = 2131165528;
		public static final int notification_media_narrow_margin = 2131165529;
		public static final int notification_right_icon_size = 2131165530;
		public static final int notification_right_side_padding_top = 2131165531;

		public static final int notification_small_icon_background_padding = 2131165532;
		public static final int notification_small_icon_size_as_large = 2131165533;
		public static final int notification_subtext_size = 2131165534;
		public static final int notification_top_pad = 2131165535;
		public static final int notification_top_pad_large_text = 2131165536;
		public static final int px0_5 = 2131165542;
		public static final int px1 = 2131165543;
		public static final int px10 = 2131165544;
		public static final int px100 = 2131165545;
		public static final int px101 = 2131165546;
		public static final int px102 = 2131165547;
		public static final int px103 = 2131165548;
		public static final int px104 = 2131165549;
		public static final int px105 = 2131165550;
		public static final int px106 = 2131165551;
		public static final int px107 = 2131165552;
		public static final int px108 = 2131165553;
		public static final int px109 = 2131165554;
		public static final int px11 = 2131165555;
		public static final int px110 = 2131165556;
		public static final int px111 = 2131165557;
		public static final int px112 = 2131165558;
		public static final int px113 = 2131165559;
		public static final int px114 = 2131165560;
		public static final int px115 = 2131165561;
		public static final int px116 = 2131165562;
		public static final int px117 = 2131165563;
		public static final int px118 = 2131165564;
		public static final int px119 = 2131165565;
		public static final int px12 = 2131165566;
		public static final int px120 = 2131165567;
		public static final int px121 = 2131165568;
		public static final int px122 = 2131165569;
		public static final int px123 = 2131165570;
		public static final int px124 = 2131165571;
		public static final int px125 = 2131165572;
		public static final int px126 = 2131165573;
		public static final int px127 = 2131165574;
		public static final int px128 = 2131165575;
		public static final int px129 = 2131165576;
		public static final int px13 = 2131165577;
		public static final int px130 = 2131165578;
		public static final int px131 = 2131165579;
		public static final int px132 = 2131165580;
		public static final int px133 = 2131165581;
		public static final int px134 = 2131165582;
		public static final int px135 = 2131165583;
		public static final int px136 = 2131165584;
		public static final int px137 = 2131165585;
		public static final int px138 = 2131165586;
		public static final int px139 = 2131165587;
		public static final int px14 = 2131165588;
		public static final int px140 = 2131165589;
		public static final int px141 = 2131165590;
		public static final int px142 = 2131165591;
		public static final int px143 = 2131165592;
		public static final int px144 = 2131165593;
		public static final int px145 = 2131165594;
		public static final int px146 = 2131165595;
		public static final int px147 = 2131165596;
		public static final int px148 = 2131165597;
		public static final int px149 = 2131165598;
		public static final int px15 = 2131165599;
		public static final int px150 = 2131165600;
		public static final int px151 = 2131165601;
		public static final int px152 = 2131165602;
		public static final int px153 = 2131165603;
		public static final int px154 = 2131165604;
		public static final int px155 = 2131165605;
		public static final int px156 = 2131165606;
		public static final int px157 = 2131165607;
		public static final int px158 = 2131165608;
		public static final int px159 = 2131165609;
		public static final int px16 = 2131165610;
		public static final int px160 = 2131165611;
		public static final int px161 = 2131165612;
		public static final int px162 = 2131165613;
		public static final int px163 = 2131165614;
		public static final int px164 = 2131165615;
		public static final int px165 = 2131165616;
		public static final int px166 = 2131165617;
		public static final int px167 = 2131165618;
		public static final int px168 = 2131165619;
		public static final int px169 = 2131165620;
		public static final int px17 = 2131165621;
		public static final int px170 = 2131165622;
		public static final int px171 = 2131165623;
		public static final int px172 = 2131165624;
		public static final int px173 = 2131165625;
		public static final int px174 = 2131165626;
		public static final int px175 = 2131165627;
		public static final int px176 = 2131165628;
		public static final int px177 = 2131165629;
		public static final int px178 = 2131165630;
		public static final int px179 = 2131165631;
		public static final int px18 = 2131165632;
		public static final int px180 = 2131165633;
		public static final int px181 = 2131165634;
		public static final int px182 = 2131165635;
		public static final int px183 = 2131165636;
		public static final int px184 = 2131165637;
		public static final int px185 = 2131165638;
		public static final int px186 = 2131165639;
		public static final int px187 = 2131165640;
		public static final int px188 = 2131165641;
		public static final int px189 = 2131165642;
		public static final int px19 = 2131165643;
		public static final int px190 = 2131165644;
		public static final int px191 = 2131165645;
		public static final int px192 = 2131165646;
		public static final int px193 = 2131165647;
		public static final int px194 = 2131165648;
		public static final int px195 = 2131165649;
		public static final int px196 = 2131165650;
		public static final int px197 = 2131165651;
		public static final int px198 = 2131165652;
		public static final int px199 = 2131165653;
		public static final int px2 = 2131165654;
		public static final int px20 = 2131165655;
		public static final int px200 = 2131165656;
		public static final int px201 = 2131165657;
		public static final int px202 = 2131165658;
		public static final int px203 = 2131165659;
		public static final int px204 = 2131165660;
		public static final int px205 = 2131165661;
		public static final int px206 = 2131165662;
		public static final int px207 = 2131165663;
		public static final int px208 = 2131165664;
		public static final int px209 = 2131165665;
		public static final int px21 = 2131165666;
		public static final int px210 = 2131165667;
		public static final int px211 = 2131165668;
		public static final int px212 = 2131165669;
		public static final int px213 = 2131165670;
		public static final int px214 = 2131165671;
		public static final int px215 = 2131165672;
		public static final int px216 = 2131165673;
		public static final int px217 = 2131165674;
		public static final int px218 = 2131165675;
		public static final int px219 = 2131165676;
		public static final int px22 = 2131165677;
		public static final int px220 = 2131165678;
		public static final int px221 = 2131165679;
		public static final int px222 = 2131165680;
		public static final int px223 = 2131165681;
		public static final int px224 = 2131165682;
		public static final int px225 = 2131165683;
		public static final int px226 = 2131165684;
		public static final int px227 = 2131165685;
		public static final int px228 = 2131165686;
		public static final int px229 = 2131165687;
		public static final int px23 = 2131165688;
		public static final int px230 = 2131165689;
		public static final int px231 = 2131165690;
		public static final int px232 = 2131165691;
		public static final int px233 = 2131165692;
		public static final int px234 = 2131165693;
		public static final int px235 = 2131165694;
		public static final int px236 = 2131165695;
		public static final int px237 = 2131165696;
		public static final int px238 = 2131165697;
		public static final int px239 = 2131165698;
		public static final int px24 = 2131165699;
		public static final int px240 = 2131165700;
		public static final int px241 = 2131165701;
		public static final int px242 = 2131165702;
		public static final int px243 = 2131165703;
		public static final int px244 = 2131165704;
		public static final int px245 = 2131165705;
		public static final int px246 = 2131165706;
		public static final int px247 = 2131165707;
		public static final int px248 = 2131165708;
		public static final int px249 = 2131165709;
		public static final int px25 = 2131165710;
		public static final int px250 = 2131165711;
		public static final int px251 = 2131165712;
		public static final int px252 = 2131165713;
		public static final int px253 = 2131165714;
		public static final int px254 = 2131165715;
		public static final int px255 = 2131165716;
		public static final int px256 = 2131165717;
		public static final int px257 = 2131165718;
		public static final int px258 = 2131165719;
		public static final int px259 = 2131165720;
		public static final int px26 = 2131165721;
		public static final int px260 = 2131165722;
		public static final int px261 = 2131165723;
		public static final int px262 = 2131165724;
		public static final int px263 = 2131165725;
		public static final int px264 = 2131165726;
		public static final int px265 = 2131165727;
		public static final int px266 = 2131165728;
		public static final int px267 = 2131165729;
		public static final int px268 = 2131165730;
		public static final int px269 = 2131165731;
		public static final int px27 = 2131165732;
		public static final int px270 = 2131165733;
		public static final int px271 = 2131165734;
		public static final int px272 = 2131165735;
		public static final int px273 = 2131165736;
		public static final int px274 = 2131165737;
		public static final int px275 = 2131165738;
		public static final int px276 = 2131165739;
		public static final int px277 = 2131165740;
		public static final int px278 = 2131165741;
		public static final int px279 = 2131165742;
		public static final int px28 = 2131165743;
		public static final int px280 = 2131165744;
		public static final int px281 = 2131165745;
		public static final int px282 = 2131165746;
		public static final int px283 = 2131165747;
		public static final int px284 = 2131165748;
		public static final int px285 = 2131165749;
		public static final int px286 = 2131165750;
		public static final int px287 = 2131165751;
		public static final int px288 = 2131165752;
		public static final int px289 = 2131165753;
		public static final int px29 = 2131165754;
		public static final int px290 = 2131165755;
		public static final int px291 = 2131165756;
		public static final int px292 = 2131165757;
		public static final int px293 = 2131165758;
		public static final int px294 = 2131165759;
		public static final int px295 = 2131165760;
		public static final int px296 = 2131165761;
		public static final int px297 = 2131165762;
		public static final int px298 = 2131165763;
		public static final int px299 = 2131165764;
		public static final int px3 = 2131165765;
		public static final int px30 = 2131165766;
		public static final int px300 = 2131165767;
		public static final int px301 = 2131165768;
		public static final int px302 = 2131165769;
		public static final int px303 = 2131165770;
		public static final int px304 = 2131165771;
		public static final int px305 = 2131165772;
		public static final int px306 = 2131165773;
		public static final int px307 = 2131165774;
		public static final int px308 = 2131165775;
		public static final int px309 = 2131165776;
		public static final int px31 = 2131165777;
		public static final int px310 = 2131165778;
		public static final int px311 = 2131165779;
		public static final int px312 = 2131165780;
		public static final int px313 = 2131165781;
		public static final int px314 = 2131165782;
		public static final int px315 = 2131165783;
		public static final int px316 = 2131165784;
		public static final int px317 = 2131165785;
		public static final int px318 = 2131165786;
		public static final int px319 = 2131165787;
		public static final int px32 = 2131165788;
		public static final int px320 = 2131165789;
		public static final int px321 = 2131165790;
		public static final int px322 = 2131165791;
		public static final int px323 = 2131165792;
		public static final int px324 = 2131165793;
		public static final int px325 = 2131165794;
		public static final int px326 = 2131165795;
		public static final int px327 = 2131165796;
		public static final int px328 = 2131165797;
		public static final int px329 = 2131165798;
		public static final int px33 = 2131165799;
		public static final int px330 = 2131165800;
		public static final int px331 = 2131165801;
		public static final int px332 = 2131165802;
		public static final int px333 = 2131165803;
		public static final int px334 = 2131165804;
		public static final int px335 = 2131165805;
		public static final int px336 = 2131165806;
		public static final int px337 = 2131165807;
		public static final int px338 = 2131165808;
		public static final int px339 = 2131165809;
		public static final int px34 = 2131165810;
		public static final int px340 = 2131165811;
		public static final int px341 = 2131165812;
		public static final int px342 = 2131165813;
		public static final int px343 = 2131165814;
		public static final int px344 = 2131165815;
		public static final int px345 = 2131165816;
		public static final int px346 = 2131165817;
		public static final int px347 = 2131165818;
		public static final int px348 = 2131165819;
		public static final int px349 = 2131165820;
		public static final int px35 = 2131165821;
		public static final int px350 = 2131165822;
		public static final int px351 = 2131165823;
		public static final int px352 = 2131165824;
		public static final int px353 = 2131165825;
		public static final int px354 = 2131165826;
		public static final int px355 = 2131165827;
		public static final int px356 = 2131165828;
		public static final int px357 = 2131165829;
		public static final int px358 = 2131165830;
		public static final int px359 = 2131165831;
		public static final int px36 = 2131165832;
		public static final int px360 = 2131165833;
		public static final int px361 = 2131165834;
		public static final int px362 = 2131165835;
		public static final int px363 = 2131165836;
		public static final int px364 = 2131165837;
		public static final int px365 = 2131165838;
		public static final int px366 = 2131165839;
		public static final int px367 = 2131165840;
		public static final int px368 = 2131165841;
		public static final int px369 = 2131165842;
		public static final int px37 = 2131165843;
		public static final int px370 = 2131165844;
		public static final int px371 = 2131165845;
		public static final int px372 = 2131165846;
		public static final int px373 = 2131165847;
		public static final int px374 = 2131165848;
		public static final int px375 = 2131165849;
		public static final int px376 = 2131165850;
		public static final int px377 = 2131165851;
		public static final int px378 = 2131165852;
		public static final int px379 = 2131165853;
		public static final int px38 = 2131165854;
		public static final int px380 = 2131165855;
		public static final int px381 = 2131165856;
		public static final int px382 = 2131165857;
		public static final int px383 = 2131165858;
		public static final int px384 = 2131165859;
		public static final int px385 = 2131165860;
		public static final int px386 = 2131165861;
		public static final int px387 = 2131165862;
		public static final int px388 = 2131165863;
		public static final int px389 = 2131165864;
		public static final int px39 = 2131165865;
		public static final int px390 = 2131165866;
		public static final int px391 = 2131165867;
		public static final int px392 = 2131165868;
		public static final int px393 = 2131165869;
		public static final int px394 = 2131165870;
		public static final int px395 = 2131165871;
		public static final int px396 = 2131165872;
		public static final int px397 = 2131165873;
		public static final int px398 = 2131165874;
		public static final int px399 = 2131165875;
		public static final int px4 = 2131165876;
		public static final int px40 = 2131165877;
		public static final int px400 = 2131165878;
		public static final int px401 = 2131165879;
		public static final int px402 = 2131165880;
		public static final int px403 = 2131165881;
		public static final int px404 = 2131165882;
		public static final int px405 = 2131165883;
		public static final int px406 = 2131165884;
		public static final int px407 = 2131165885;
		public static final int px408 = 2131165886;
		public static final int px409 = 2131165887;
		public static final int px41 = 2131165888;
		public static final int px410 = 2131165889;
		public static final int px411 = 2131165890;
		public static final int px412 = 2131165891;
		public static final int px413 = 2131165892;
		public static final int px414 = 2131165893;
		public static final int px415 = 2131165894;
		public static final int px416 = 2131165895;
		public static final int px417 = 2131165896;
		public static final int px418 = 2131165897;
		public static final int px419 = 2131165898;
		public static final int px42 = 2131165899;
		public static final int px420 = 2131165900;
		public static final int px421 = 2131165901;
		public static final int px422 = 2131165902;
		public static final int px423 = 2131165903;
		public static final int px424 = 2131165904;
		public static final int px425 = 2131165905;
		public static final int px426 = 2131165906;
		public static final int px427 = 2131165907;
		public static final int px428 = 2131165908;
		public static final int px429 = 2131165909;
		public static final int px43 = 2131165910;
		public static final int px430 = 2131165911;
		public static final int px431 = 2131165912;
		public static final int px432 = 2131165913;
		public static final int px433 = 2131165914;
		public static final int px434 = 2131165915;
		public static final int px435 = 2131165916;
		public static final int px436 = 2131165917;
		public static final int px437 = 2131165918;
		public static final int px438 = 2131165919;
		public static final int px439 = 2131165920;
		public static final int px44 = 2131165921;
		public static final int px440 = 2131165922;
		public static final int px441 = 2131165923;
		public static final int px442 = 2131165924;
		public static final int px443 = 2131165925;
		public static final int px444 = 2131165926;
		public static final int px445 = 2131165927;
		public static final int px446 = 2131165928;
		public static final int px447 = 2131165929;
		public static final int px448 = 2131165930;
		public static final int px449 = 2131165931;
		public static final int px45 = 2131165932;
		public static final int px450 = 2131165933;
		public static final int px451 = 2131165934;
		public static final int px452 = 2131165935;
		public static final int px453 = 2131165936;
		public static final int px454 = 2131165937;
		public static final int px455 = 2131165938;
		public static final int px456 = 2131165939;
		public static final int px457 = 2131165940;
		public static final int px458 = 2131165941;
		public static final int px459 = 2131165942;
		public static final int px46 = 2131165943;
		public static final int px460 = 2131165944;
		public static final int px461 = 2131165945;
		public static final int px462 = 2131165946;
		public static final int px463 = 2131165947;
		public static final int px464 = 2131165948;
		public static final int px465 = 2131165949;
		public static final int px466 = 2131165950;
		public static final int px467 = 2131165951;
		public static final int px468 = 2131165952;
		public static final int px469 = 2131165953;
		public static final int px47 = 2131165954;
		public static final int px470 = 2131165955;
		public static final int px471 = 2131165956;
		public static final int px472 = 2131165957;
		public static final int px473 = 2131165958;
		public static final int px474 = 2131165959;
		public static final int px475 = 2131165960;
		public static final int px476 = 2131165961;
		public static final int px477 = 2131165962;
		public static final int px478 = 2131165963;
		public static final int px479 = 2131165964;
		public static final int px48 = 2131165965;
		public static final int px480 = 2131165966;
		public static final int px481 = 2131165967;
		public static final int px482 = 2131165968;
		public static final int px483 = 2131165969;
		public static final int px484 = 2131165970;
		public static final int px485 = 2131165971;
		public static final int px486 = 2131165972;
		public static final int px487 = 2131165973;
		public static final int px488 = 2131165974;
		public static final int px489 = 2131165975;
		public static final int px49 = 2131165976;
		public static final int px490 = 2131165977;
		public static final int px491 = 2131165978;
		public static final int px492 = 2131165979;
		public static final int px493 = 2131165980;
		public static final int px494 = 2131165981;
		public static final int px495 = 2131165982;
		public static final int px496 = 2131165983;
		public static final int px497 = 2131165984;
		public static final int px498 = 2131165985;
		public static final int px499 = 2131165986;
		public static final int px5 = 2131165987;
		public static final int px50 = 2131165988;
		public static final int px500 = 2131165989;
		public static final int px501 = 2131165990;
		public static final int px502 = 2131165991;
		public static final int px503 = 2131165992;
		public static final int px504 = 2131165993;
		public static final int px505 = 2131165994;
		public static final int px506 = 2131165995;
		public static final int px507 = 2131165996;
		public static final int px508 = 2131165997;
		public static final int px509 = 2131165998;
		public static final int px51 = 2131165999;
		public static final int px510 = 2131166000;
		public static final int px511 = 2131166001;
		public static final int px512 = 2131166002;
		public static final int px513 = 2131166003;
		public static final int px514 = 2131166004;
		public static final int px515 = 2131166005;
		public static final int px516 = 2131166006;
		public static final int px517 = 2131166007;
		public static final int px518 = 2131166008;
		public static final int px519 = 2131166009;
		public static final int px52 = 2131166010;
		public static final int px520 = 2131166011;
		public static final int px521 = 2131166012;
		public static final int px522 = 2131166013;
		public static final int px523 = 2131166014;
		public static final int px524 = 2131166015;
		public static final int px525 = 2131166016;
		public static final int px526 = 2131166017;
		public static final int px527 = 2131166018;
		public static final int px528 = 2131166019;
		public static final int px529 = 2131166020;
		public static final int px53 = 2131166021;
		public static final int px530 = 2131166022;
		public static final int px531 = 2131166023;
		public static final int px532 = 2131166024;
		public static final int px533 = 2131166025;
		public static final int px534 = 2131166026;
		public static final int px535 = 2131166027;
		public static final int px536 = 2131166028;
		public static final int px537 = 2131166029;
		public static final int px538 = 2131166030;
		public static final int px539 = 2131166031;
		public static final int px54 = 2131166032;
		public static final int px540 = 2131166033;
		public static final int px541 = 2131166034;
		public static final int px542 = 2131166035;
		public static final int px543 = 2131166036;
		public static final int px544 = 2131166037;
		public static final int px545 = 2131166038;
		public static final int px546 = 2131166039;
		public static final int px547 = 2131166040;
		public static final int px548 = 2131166041;
		public static final int px549 = 2131166042;
		public static final int px55 = 2131166043;
		public static final int px550 = 2131166044;
		public static final int px551 = 2131166045;
		public static final int px552 = 2131166046;
		public static final int px553 = 2131166047;
		public static final int px554 = 2131166048;
		public static final int px555 = 2131166049;
		public static final int px556 = 2131166050;
		public static final int px557 = 2131166051;
		public static final int px558 = 2131166052;
		public static final int px559 = 2131166053;
		public static final int px56 = 2131166054;
		public static final int px560 = 2131166055;
		public static final int px561 = 2131166056;
		public static final int px562 = 2131166057;
		public static final int px563 = 2131166058;
		public static final int px564 = 2131166059;
		public static final int px565 = 2131166060;
		public static final int px566 = 2131166061;
		public static final int px567 = 2131166062;
		public static final int px568 = 2131166063;
		public static final int px569 = 2131166064;
		public static final int px57 = 2131166065;
		public static final int px570 = 2131166066;
		public static final int px571 = 2131166067;
		public static final int px572 = 2131166068;
		public static final int px573 = 2131166069;
		public static final int px574 = 2131166070;
		public static final int px575 = 2131166071;
		public static final int px576 = 2131166072;
		public static final int px577 = 2131166073;
		public static final int px578 = 2131166074;
		public static final int px579 = 2131166075;
		public static final int px58 = 2131166076;
		public static final int px580 = 2131166077;
		public static final int px581 = 2131166078;
		public static final int px582 = 2131166079;
		public static final int px583 = 2131166080;
		public static final int px584 = 2131166081;
		public static final int px585 = 2131166082;
		public static final int px586 = 2131166083;
		public static final int px587 = 2131166084;
		public static final int px588 = 2131166085;
		public static final int px589 = 2131166086;
		public static final int px59 = 2131166087;
		public static final int px590 = 2131166088;
		public static final int px591 = 2131166089;
		public static final int px592 = 2131166090;
		public static final int px593 = 2131166091;
		public static final int px594 = 2131166092;
		public static final int px595 = 2131166093;
		public static final int px596 = 2131166094;
		public static final int px597 = 2131166095;
		public static final int px598 = 2131166096;
		public static final int px599 = 2131166097;
		public static final int px6 = 2131166098;
		public static final int px60 = 2131166099;
		public static final int px600 = 2131166100;
		public static final int px601 = 2131166101;
		public static final int px602 = 2131166102;
		public static final int px603 = 2131166103;
		public static final int px604 = 2131166104;
		public static final int px605 = 2131166105;
		public static final int px606 = 2131166106;
		public static final int px607 = 2131166107;
		public static final int px608 = 2131166108;
		public static final int px609 = 2131166109;
		public static final int px61 = 2131166110;
		public static final int px610 = 2131166111;
		public static final int px611 = 2131166112;
		public static final int px612 = 2131166113;
		public static final int px613 = 2131166114;
		public static final int px614 = 2131166115;
		public static final int px615 = 2131166116;
		public static final int px616 = 2131166117;
		public static final int px617 = 2131166118;
		public static final int px618 = 2131166119;
		public static final int px619 = 2131166120;
		public static final int px62 = 2131166121;
		public static final int px620 = 2131166122;
		public static final int px621 = 2131166123;
		public static final int px622 = 2131166124;
		public static final int px623 = 2131166125;
		public static final int px624 = 2131166126;
		public static final int px625 = 2131166127;
		public static final int px626 = 2131166128;
		public static final int px627 = 2131166129;
		public static final int px628 = 2131166130;
		public static final int px629 = 2131166131;
		public static final int px63 = 2131166132;
		public static final int px630 = 2131166133;
		public static final int px631 = 2131166134;
		public static final int px632 = 2131166135;
		public static final int px633 = 2131166136;
		public static final int px634 = 2131166137;
		public static final int px635 = 2131166138;
		public static final int px636 = 2131166139;
		public static final int px637 = 2131166140;
		public static final int px638 = 2131166141;
		public static final int px639 = 2131166142;
		public static final int px64 = 2131166143;
		public static final int px640 = 2131166144;
		public static final int px641 = 2131166145;
		public static final int px642 = 2131166146;
		public static final int px643 = 2131166147;
		public static final int px644 = 2131166148;
		public static final int px645 = 2131166149;
		public static final int px646 = 2131166150;
		public static final int px647 = 2131166151;
		public static final int px648 = 2131166152;
		public static final int px649 = 2131166153;
		public static final int px65 = 2131166154;
		public static final int px650 = 2131166155;
		public static final int px651 = 2131166156;
		public static final int px652 = 2131166157;
		public static final int px653 = 2131166158;
		public static final int px654 = 2131166159;
		public static final int px655 = 2131166160;
		public static final int px656 = 2131166161;
		public static final int px657 = 2131166162;
		public static final int px658 = 2131166163;
		public static final int px659 = 2131166164;
		public static final int px66 = 2131166165;
		public static final int px660 = 2131166166;
		public static final int px661 = 2131166167;
		public static final int px662 = 2131166168;
		public static final int px663 = 2131166169;
		public static final int px664 = 2131166170;
		public static final int px665 = 2131166171;
		public static final int px666 = 2131166172;
		public static final int px667 = 2131166173;
		public static final int px668 = 2131166174;
		public static final int px669 = 2131166175;
		public static final int px67 = 2131166176;
		public static final int px670 = 2131166177;
		public static final int px671 = 2131166178;
		public static final int px672 = 2131166179;
		public static final int px673 = 2131166180;
		public static final int px674 = 2131166181;
		public static final int px675 = 2131166182;
		public static final int px676 = 2131166183;
		public static final int px677 = 2131166184;
		public static final int px678 = 2131166185;
		public static final int px679 = 2131166186;
		public static final int px68 = 2131166187;
		public static final int px680 = 2131166188;
		public static final int px681 = 2131166189;
		public static final int px682 = 2131166190;
		public static final int px683 = 2131166191;
		public static final int px684 = 2131166192;
		public static final int px685 = 2131166193;
		public static final int px686 = 2131166194;
		public static final int px687 = 2131166195;
		public static final int px688 = 2131166196;
		public static final int px689 = 2131166197;
		public static final int px69 = 2131166198;
		public static final int px690 = 2131166199;
		public static final int px691 = 2131166200;
		public static final int px692 = 2131166201;
		public static final int px693 = 2131166202;
		public static final int px694 = 2131166203;
		public static final int px695 = 2131166204;
		public static final int px696 = 2131166205;
		public static final int px697 = 2131166206;
		public static final int px698 = 2131166207;
		public static final int px699 = 2131166208;
		public static final int px7 = 2131166209;
		public static final int px70 = 2131166210;
		public static final int px700 = 2131166211;
		public static final int px701 = 2131166212;
		public static final int px702 = 2131166213;
		public static final int px703 = 2131166214;
		public static final int px704 = 2131166215;
		public static final int px705 = 2131166216;
		public static final int px706 = 2131166217;
		public static final int px707 = 2131166218;
		public static final int px708 = 2131166219;
		public static final int px709 = 2131166220;
		public static final int px71 = 2131166221;
		public static final int px710 = 2131166222;
		public static final int px711 = 2131166223;
		public static final int px712 = 2131166224;
		public static final int px713 = 2131166225;
		public static final int px714 = 2131166226;
		public static final int px715 = 2131166227;
		public static final int px716 = 2131166228;
		public static final int px717 = 2131166229;
		public static final int px718 = 2131166230;
		public static final int px719 = 2131166231;
		public static final int px72 = 2131166232;
		public static final int px720 = 2131166233;
		public static final int px721 = 2131166234;
		public static final int px722 = 2131166235;
		public static final int px723 = 2131166236;
		public static final int px724 = 2131166237;
		public static final int px725 = 2131166238;
		public static final int px726 = 2131166239;
		public static final int px727 = 2131166240;
		public static final int px728 = 2131166241;
		public static final int px729 = 2131166242;
		public static final int px73 = 2131166243;
		public static final int px730 = 2131166244;
		public static final int px731 = 2131166245;
		public static final int px732 = 2131166246;
		public static final int px733 = 2131166247;
		public static final int px734 = 2131166248;
		public static final int px735 = 2131166249;
		public static final int px736 = 2131166250;
		public static final int px737 = 2131166251;
		public static final int px738 = 2131166252;
		public static final int px739 = 2131166253;
		public static final int px74 = 2131166254;
		public static final int px740 = 2131166255;
		public static final int px741 = 2131166256;
		public static final int px742 = 2131166257;
		public static final int px743 = 2131166258;
		public static final int px744 = 2131166259;
		public static final int px745 = 2131166260;
		public static final int px746 = 2131166261;
		public static final int px747 = 2131166262;
		public static final int px748 = 2131166263;
		public static final int px749 = 2131166264;
		public static final int px75 = 2131166265;
		public static final int px750 = 2131166266;
		public static final int px751 = 2131166267;
		public static final int px752 = 2131166268;
		public static final int px753 = 2131166269;
		public static final int px754 = 2131166270;
		public static final int px755 = 2131166271;
		public static final int px756 = 2131166272;
		public static final int px757 = 2131166273;
		public static final int px758 = 2131166274;
		public static final int px759 = 2131166275;
		public static final int px76 = 2131166276;
		public static final int px760 = 2131166277;
		public static final int px761 = 2131166278;
		public static final int px762 = 2131166279;
		public static final int px763 = 2131166280;
		public static final int px764 = 2131166281;
		public static final int px765 = 2131166282;
		public static final int px766 = 2131166283;
		public static final int px767 = 2131166284;
		public static final int px768 = 2131166285;
		public static final int px769 = 2131166286;
		public static final int px77 = 2131166287;
		public static final int px770 = 2131166288;
		public static final int px771 = 2131166289;
		public static final int px772 = 2131166290;
		public static final int px773 = 2131166291;
		public static final int px774 = 2131166292;
		public static final int px775 = 2131166293;
		public static final int px776 = 2131166294;
		public static final int px777 = 2131166295;
		public static final int px778 = 2131166296;
		public static final int px779 = 2131166297;
		public static final int px78 = 2131166298;
		public static final int px780 = 2131166299;
		public static final int px781 = 2131166300;
		public static final int px782 = 2131166301;
		public static final int px783 = 2131166302;
		public static final int px784 = 2131166303;
		public static final int px785 = 2131166304;
		public static final int px786 = 2131166305;
		public static final int px787 = 2131166306;
		public static final int px788 = 2131166307;
		public static final int px789 = 2131166308;
		public static final int px79 = 2131166309;
		public static final int px790 = 2131166310;
		public static final int px791 = 2131166311;
		public static final int px792 = 2131166312;
		public static final int px793 = 2131166313;
		public static final int px794 = 2131166314;
		public static final int px795 = 2131166315;
		public static final int px796 = 2131166316;
		public static final int px797 = 2131166317;
		public static final int px798 = 2131166318;
		public static final int px799 = 2131166319;
		public static final int px8 = 2131166320;
		public static final int px80 = 2131166321;
		public static final int px800 = 2131166322;
		public static final int px81 = 2131166323;
		public static final int px82 = 2131166324;
		public static final int px83 = 2131166325;
		public static final int px84 = 2131166326;
		public static final int px85 = 2131166327;
		public static final int px86 = 2131166328;
		public static final int px860 = 2131166329;
		public static final int px87 = 2131166330;
		public static final int px88 = 2131166331;
		public static final int px89 = 2131166332;
		public static final int px9 = 2131166333;

		public static final int px90;
		public static final int px91 = 2131166335;
		public static final int px92 = 2131166336;
		public static final int px93 = 2131166337;
		public static final int px94 = 2131166338;

		public static final int px95 = 2131166339;
		public static final int px96 = 2131166340;
		public static final int px97 = 2131166341;
		public static final int px98 = 2131166342;
		public static final int px99 = 2131166343;
		public static final int sp_10 = 2131166345;

		public static final int sp_11 = 2131166346;
		public static final int sp_12 = 2131166347;
		public static final int sp_13 = 2131166348;

		public static final int sp_14 = 2131166349;

		public static final int sp_15 = 2131166350;

		public static final int sp_16 = 2131166351;

		public static final int sp_17 = 2131166352;

		public static final int sp_18 = 2131166353;

		public static final int sp_19 = 2131166354;

		public static final int sp_20 = 2131166355;

		public static final int sp_21 = 2131166356;

		public static final int sp_22 = 2131166357;

		public static final int sp_23 = 2131166358;

		public static final int sp_24 = 2131166359;

		public static final int sp_25 = 2131166360;

		public static final int sp_26 = 2131166361;

		public static final int sp_27 = 2131166362;

		public static final int sp_28 = 2131166363;

		public static final int sp_29 = 2131166364;

		public static final int sp_30 = 2131166365;

		public static final int sp_31 = 2131166366;

		public static final int sp_32 = 2131166367;

		public static final int sp_33 = 2131166368;

		public static final int sp_34 = 2131166369;

		public static final int sp_35 = 2131166370;

		public static final int sp_36 = 2131166371;

		public static final int sp_37 = 2131166372;

		public static final int sp_38 = 2131166373;

		public static final int sp_39 = 2131166374;

		public static final int sp_40 = 2131166375;

		public static final int sp_41 = 2131166376;

		public static final int sp_42 = 2131166377;

		public static final int sp_43 = 2131166378;

		public static final int sp_44 = 2131166379;

		public static final int sp_45 = 2131166380;

		public static final int sp_46 = 2131166381;

		public static final int sp_47 = 2131166382;

		public static final int sp_48 = 2131166383;

		public static final int sp_49 = 2131166384;

		public static final int sp_50 = 2131166385;

		public static final int sp_51 = 2131166386;

		public static final int sp_52 = 2131166387;

		public static final int sp_53 = 2131166388;

		public static final int sp_54 = 2131166389;

		public static final int sp_55 = 2131166390;

		public static final int sp_56 = 2131166391;

		public static final int sp_57 = 2131166392;

		public static final int sp_58 = 2131166393;

		public static final int sp_59 = 2131166394;
		public static final int sp_6 = 2131166395;

		public static final int sp_60 = 2131166396;

		public static final int sp_61 = 2131166397;

		public static final int sp_62 = 2131166398;

		public static final int sp_63 = 2131166399;

		public static final int sp_64 = 2131166400;

		public static final int sp_65 = 2131166401;

		public static final int sp_66 = 2131166402;

		public static final int sp_67 = 2131166403;

		public static final int sp_68 = 2131166404;

		public static final int sp_69 = 2131166405;
		public static final int sp_7 = 2131166406;

		public static final int sp_70 = 2131166407;

		public static final int sp_71 = 2131166408;

		public static final int sp_72 = 2131166409;

		public static final int sp_73 = 2131166410;

		public static final int sp_74 = 2131166411;

		public static final int sp_75 = 2131166412;

		public static final int sp_76 = 2131166413;

		public static final int sp_77 = 2131166414;

		public static final int sp_78 = 2131166415;

		public static final int sp_79 = 2131166416;
		public static final int sp_8 = 2131166417;

		public static final int sp_80 = 2131166418;

		public static final int sp_81 = 2131166419;

		public static final int sp_82 = 2131166420;

		public static final int sp_83 = 2131166421;

		public static final int sp_84 = 2131166422;

		public static final int sp_85 = 2131166423;

		public static final int sp_86 = 2131166424;

		public static final int sp_87 = 2131166425;

		public static final int sp_88 = 2131166426;

		public static final int sp_89 = 2131166427;
		public static final int sp_9 = 2131166428;

		public static final int sp_90 = 2131166429;

		public static final int sp_91 = 2131166430;

		public static final int sp_92 = 2131166431;

		public static final int sp_93 = 2131166432;

		public static final int sp_94 = 2131166433;

		public static final int sp_95 = 2131166434;

		public static final int sp_96 = 2131166435;

		public static final int sp_97 = 2131166436;

		public static final int sp_98 = 2131166437;

		public static final int sp_99 = 2131166438;

		public static final int sp_big = 2131166439;
		public static final int sp_large = 2131166440;

		public static final int sp_middle = 2131166441;

		public static final int sp_middle1 = 2131166442;

		public static final int sp_minimum = 2131166443;

		public static final int sp_normal = 2131166444;

		public static final int sp_small = 2131166445;

		public static final int sp_tiny = 2131166446;

		public static final int sp_xlarge = 2131166447;

		public static final int sp_xxlarge = 2131166448;
		public static final int textandiconmargin = 2131166449;
		public static final int upx110 = 2131166461;
		static {
			px90 = 2131166334;
		}
	}

	public static final class color {
		private color() {
		}

		public static final int black = 2131099699;
		public static final int cardview_dark_background = 2131099736;
		public static final int cardview_light_background = 2131099737;
		public static final int cardview_shadow_end_color = 2131099738;
		public static final int cardview_shadow_start_color = 2131099739;
		public static final int colorAccent = 2131099791;
		public static final int colorPrimary = 2131099795;
		public static final int colorPrimaryDark = 2131099796;

		public static final int color_14000000 = 2131099812;

		public static final int color_1f000000 = 2131099818;

		public static final int color_4190f1 = 2131099843;

		public static final int color_5b5b5b = 2131099859;
		public static final int color_7b7b7b = 2131099890;
		public static final int color_848A90 = 2131099903;
		public static final int color_979797 = 2131099919;
		public static final int color_999999 = 2131099921;
		public static final int color_9e9e9e = 2131099926;
		public static final int color_BBBBBB = 2131099927;
		public static final int color_D8D8D8 = 2131099928;
		public static final int color_EDEDED = 2131099930;
		public static final int color_F3653D = 2131099931;
		public static final int color_F5F6F7 = 2131099932;
		public static final int color_FB6B49 = 2131099934;
		public static final int color_FC7657 = 2131099935;
		public static final int color_FEA769 = 2131099936;
		public static final int color_black = 2131099959;
		public static final int color_cccccc = 2131099966;
		public static final int color_common_black_26 = 2131099971;
		public static final int color_common_black_7b = 2131099972;
		public static final int color_common_gray = 2131099973;
		public static final int color_common_gray_5b = 2131099974;
		public static final int color_common_line_gray = 2131099975;
		public static final int color_common_line_gray_e8 = 2131099976;
		public static final int color_common_line_gray_f0 = 2131099977;
		public static final int color_common_red_ff5 = 2131099978;
		public static final int color_e9e9e9 = 2131100016;
		public static final int color_f4f4f4 = 2131100045;
		public static final int color_trans_percent_100 = 2131100142;
		public static final int color_trans_percent_20 = 2131100143;
		public static final int color_trans_percent_40 = 2131100144;
		public static final int color_trans_percent_90 = 2131100145;
		public static final int color_trans_percent_95 = 2131100146;
		public static final int color_transparent = 2131100147;
		public static final int color_white = 2131100148;

		public static final int cpv_default_color = 2131100206;

		public static final int gray = 2131100249;
		public static final int gray_bg = 2131100251;
		public static final int line_gray = 2131100282;
		public static final int navigation_subtitle_color = 2131100323;
		public static final int navigation_title_color = 2131100324;
		public static final int notification_action_color_filter = 2131100325;
		public static final int notification_icon_bg_color = 2131100326;
		public static final int notification_material_background_media_default_color = 2131100327;
		public static final int pic_select_bg = 2131100328;
		public static final int primary_style_end_color = 2131100344;
		public static final int primary_style_start_color = 2131100345;
		public static final int primary_text_default_material_dark = 2131100346;
		public static final int red = 2131100350;
		public static final int ripple_material_light = 2131100359;
		public static final int secondary_text_default_material_dark = 2131100366;
		public static final int secondary_text_default_material_light = 2131100367;
		public static final int transparent = 2131100399;
		public static final int transparent_black_10 = 2131100400;
		public static final int transparent_black_20 = 2131100401;
		public static final int transparent_black_30 = 2131100402;
		public static final int transparent_black_40 = 2131100403;
		public static final int transparent_black_50 = 2131100404;
		public static final int transparent_black_60 = 2131100405;
		public static final int transparent_black_70 = 2131100406;
		public static final int transparent_black_80 = 2131100407;
		public static final int transparent_black_90 = 2131100408;
		public static final int transparent_white_10 = 2131100409;
		public static final int transparent_white_20 = 2131100410;
		public static final int transparent_white_30 = 2131100411;
		public static final int transparent_white_40 = 2131100412;
		public static final int transparent_white_50 = 2131100413;
		public static final int transparent_white_60 = 2131100414;
		public static final int transparent_white_70 = 2131100415;
		public static final int transparent_white_80 = 2131100416;
		public static final int transparent_white_90 = 2131100417;
		public static final int white = 2131100445;
	}

	public static final class bool {
		private bool() {
		}

		public static final int abc_action_bar_embed_tabs = 2131034112;
		public static final int cpv_default_anim_autostart = 2131034117;
		public static final int cpv_default_is_indeterminate = 2131034118;
	}

	public static final class attr {
		private attr() {
		}

		public static final int cardBackgroundColor = 2130968665;
		public static final int cardCornerRadius = 2130968666;
		public static final int cardElevation = 2130968667;
		public static final int cardMaxElevation = 2130968668;
		public static final int cardPreventCornerOverlap = 2130968669;
		public static final int cardUseCompatPadding = 2130968670;
		public static final int civ_border_color = 2130968700;
		public static final int civ_border_overlay = 2130968701;
		public static final int civ_border_width = 2130968702;
		public static final int civ_circle_background_color = 2130968703;
		public static final int civ_fill_color = 2130968704;
		public static final int cmmi_left_src = 2130968707;
		public static final int cmmi_right_src = 2130968708;
		public static final int cmmi_show_bottom_line = 2130968709;
		public static final int cmmi_show_left_icon = 2130968710;
		public static final int cmmi_text_color = 2130968711;
		public static final int cmmi_text_content = 2130968712;
		public static final int cmmi_text_name = 2130968713;
		public static final int cmmi_text_size = 2130968714;
		public static final int contentPadding = 2130968746;
		public static final int contentPaddingBottom = 2130968747;
		public static final int contentPaddingLeft = 2130968748;
		public static final int contentPaddingRight = 2130968749;
		public static final int contentPaddingTop = 2130968750;
		public static final int cpv_animAutostart = 2130968757;
		public static final int cpv_animDuration = 2130968758;
		public static final int cpv_animSteps = 2130968759;
		public static final int cpv_animSwoopDuration = 2130968760;
		public static final int cpv_animSyncDuration = 2130968761;
		public static final int cpv_color = 2130968762;
		public static final int cpv_indeterminate = 2130968763;
		public static final int cpv_maxProgress = 2130968764;
		public static final int cpv_progress = 2130968765;
		public static final int cpv_startAngle = 2130968766;
		public static final int cpv_thickness = 2130968767;
		public static final int fastScrollEnabled = 2130968803;
		public static final int fastScrollHorizontalThumbDrawable = 2130968804;
		public static final int fastScrollHorizontalTrackDrawable = 2130968805;
		public static final int fastScrollVerticalThumbDrawable = 2130968806;
		public static final int fastScrollVerticalTrackDrawable = 2130968807;
		public static final int font = 2130968808;
		public static final int fontProviderAuthority = 2130968810;
		public static final int fontProviderCerts = 2130968811;
		public static final int fontProviderFetchStrategy = 2130968812;
		public static final int fontProviderFetchTimeout = 2130968813;
		public static final int fontProviderPackage = 2130968814;
		public static final int fontProviderQuery = 2130968815;
		public static final int fontStyle = 2130968816;
		public static final int fontWeight = 2130968817;
		public static final int indicator = 2130968843;
		public static final int indicator_color = 2130968844;
		public static final int layoutManager = 2130968895;
		public static final int myitem_left_src = 2130968933;
		public static final int myitem_right_src = 2130968934;
		public static final int myitem_show_bottom_line = 2130968935;
		public static final int myitem_show_left_icon = 2130968936;
		public static final int myitem_show_tv_right = 2130968937;
		public static final int myitem_text = 2130968938;
		public static final int myitem_text_color = 2130968939;
		public static final int myitem_text_right = 2130968940;
		public static final int myitem_text_size = 2130968941;
		public static final int pih_display_type = 2130968967;
		public static final int pih_show_bottom_line = 2130968968;
		public static final int pih_text = 2130968969;
		public static final int pih_text_color = 2130968970;
		public static final int pih_text_right = 2130968971;
		public static final int pih_text_size = 2130968972;
		public static final int pii_display_type = 2130968973;
		public static final int pii_left_src = 2130968974;
		public static final int pii_right_src = 2130968975;
		public static final int pii_show_bottom_line = 2130968976;
		public static final int pii_show_left_icon = 2130968977;
		public static final int pii_show_tv_right = 2130968978;
		public static final int pii_text = 2130968979;
		public static final int pii_text_color = 2130968980;
		public static final int pii_text_right = 2130968981;
		public static final int pii_text_size = 2130968982;
		public static final int reverseLayout = 2130969011;
		public static final int rippleAlpha = 2130969019;
		public static final int rippleBackground = 2130969020;
		public static final int rippleColor = 2130969021;
		public static final int rippleDelayClick = 2130969022;
		public static final int rippleDimension = 2130969023;
		public static final int rippleDuration = 2130969024;
		public static final int rippleFadeDuration = 2130969025;
		public static final int rippleHover = 2130969026;
		public static final int rippleInAdapter = 2130969027;
		public static final int rippleOverlay = 2130969028;
		public static final int ripplePersistent = 2130969029;
		public static final int siArrowPosition = 2130969076;
		public static final int siBorderAlpha = 2130969077;
		public static final int siBorderColor = 2130969078;
		public static final int siBorderType = 2130969079;
		public static final int siBorderWidth = 2130969080;
		public static final int siForeground = 2130969081;
		public static final int siRadius = 2130969082;
		public static final int siShape = 2130969083;
		public static final int siSquare = 2130969084;
		public static final int siStrokeCap = 2130969085;
		public static final int siStrokeJoin = 2130969086;
		public static final int siStrokeMiter = 2130969087;
		public static final int siTriangleHeight = 2130969088;
		public static final int spanCount = 2130969091;
		public static final int stackFromEnd = 2130969145;
		public static final int vcv_show_cursor = 2130969250;
	}

	public static final class anim {
		private anim() {
		}

		public static final int activity_alpha_in = 2130771978;
		public static final int activity_alpha_out = 2130771979;
		public static final int activity_left_in = 2130771980;
		public static final int activity_left_out = 2130771981;
		public static final int activity_right_in = 2130771982;
		public static final int activity_right_out = 2130771983;
		public static final int alpha_in = 2130771984;
		public static final int alpha_out = 2130771985;
		public static final int pic_gallery_alpha_hide = 2130771994;
		public static final int pic_gallery_alpha_show = 2130771995;
		public static final int push_buttom_in = 2130772000;
		public static final int push_buttom_out = 2130772001;
		public static final int push_up_in = 2130772002;
		public static final int push_up_out = 2130772003;
	}
}
