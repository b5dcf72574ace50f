package com.lib.resource;

/**
 * App resource index
 */
public final class R {
	
	private R() {}

	public static final class xml {
		private xml() {}


		public static final int file_paths = 0x7f120001;
	}
	
	public static final class styleable {
		private styleable() {}


		public static final int[] CardView = {
			0x0101013f, 0x01010140, 0x7f040059, 0x7f04005a, 0x7f04005b,
			0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f0400aa, 0x7f0400ab,
			0x7f0400ac, 0x7f0400ad, 0x7f0400ae
		};

		public static final int CardView_android_minWidth = 0;
		public static final int CardView_android_minHeight = 1;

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


		public static final int[] CircleImageView = {
			0x7f040043, 0x7f040044, 0x7f04007c, 0x7f04007d, 0x7f04007e,
			0x7f04007f, 0x7f040080
		};

		public static final int CircleImageView_border_color = 0;

		public static final int CircleImageView_border_width = 1;

		public static final int CircleImageView_civ_border_color = 2;

		public static final int CircleImageView_civ_border_overlay = 3;

		public static final int CircleImageView_civ_border_width = 4;

		public static final int CircleImageView_civ_circle_background_color = 5;

		public static final int CircleImageView_civ_fill_color = 6;


		public static final int[] CommonMyItem = {
			0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169,
			0x7f04016a, 0x7f04016b, 0x7f04016c, 0x7f04016d
		};

		public static final int CommonMyItem_myitem_left_src = 0;

		public static final int CommonMyItem_myitem_right_src = 1;

		public static final int CommonMyItem_myitem_show_bottom_line = 2;

		public static final int CommonMyItem_myitem_show_left_icon = 3;

		public static final int CommonMyItem_myitem_show_tv_right = 4;

		public static final int CommonMyItem_myitem_text = 5;

		public static final int CommonMyItem_myitem_text_color = 6;

		public static final int CommonMyItem_myitem_text_right = 7;

		public static final int CommonMyItem_myitem_text_size = 8;


		public static final int[] CommonMyMessageItem = {
			0x7f040083, 0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087,
			0x7f040088, 0x7f040089, 0x7f04008a
		};

		public static final int CommonMyMessageItem_cmmi_left_src = 0;

		public static final int CommonMyMessageItem_cmmi_right_src = 1;

		public static final int CommonMyMessageItem_cmmi_show_bottom_line = 2;

		public static final int CommonMyMessageItem_cmmi_show_left_icon = 3;

		public static final int CommonMyMessageItem_cmmi_text_color = 4;

		public static final int CommonMyMessageItem_cmmi_text_content = 5;

		public static final int CommonMyMessageItem_cmmi_text_name = 6;

		public static final int CommonMyMessageItem_cmmi_text_size = 7;


		public static final int[] FontFamily = {
			0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee,
			0x7f0400ef
		};

		public static final int FontFamily_fontProviderAuthority = 0;

		public static final int FontFamily_fontProviderCerts = 1;

		public static final int FontFamily_fontProviderFetchStrategy = 2;

		public static final int FontFamily_fontProviderFetchTimeout = 3;

		public static final int FontFamily_fontProviderPackage = 4;

		public static final int FontFamily_fontProviderQuery = 5;


		public static final int[] FontFamilyFont = {
			0x01010532, 0x01010533, 0x0101053f, 0x7f0400e8, 0x7f0400f0,
			0x7f0400f1
		};

		public static final int FontFamilyFont_android_font = 0;

		public static final int FontFamilyFont_android_fontWeight = 1;

		public static final int FontFamilyFont_android_fontStyle = 2;

		public static final int FontFamilyFont_font = 3;

		public static final int FontFamilyFont_fontStyle = 4;

		public static final int FontFamilyFont_fontWeight = 5;


		public static final int[] PersonInfoHead = {
			0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a, 0x7f04018b,
			0x7f04018c
		};

		public static final int PersonInfoHead_pih_display_type = 0;

		public static final int PersonInfoHead_pih_show_bottom_line = 1;

		public static final int PersonInfoHead_pih_text = 2;

		public static final int PersonInfoHead_pih_text_color = 3;

		public static final int PersonInfoHead_pih_text_right = 4;

		public static final int PersonInfoHead_pih_text_size = 5;


		public static final int[] PersonInfoItem = {
			0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040190, 0x7f040191,
			0x7f040192, 0x7f040193, 0x7f040194, 0x7f040195, 0x7f040196
		};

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


		public static final int[] ShaderImageView = {
			0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f0401f8,
			0x7f0401f9, 0x7f0401fa, 0x7f0401fb, 0x7f0401fc, 0x7f0401fd,
			0x7f0401fe, 0x7f0401ff, 0x7f040200
		};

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


		public static final int[] VerifyCodeViewStyle = {
			0x7f0402a2
		};

		public static final int VerifyCodeViewStyle_vcv_show_cursor = 0;

	}
	
	public static final class style {
		private style() {}


		public static final int AnimationActivity_Base = 0x7f10000a;

		public static final int AnimationActivity_PicGallery = 0x7f10000b;

		public static final int AppTheme_Base = 0x7f10000f;

		public static final int Base_CardView = 0x7f100015;

		public static final int CardView = 0x7f1000b4;

		public static final int CardView_Dark = 0x7f1000b5;

		public static final int CardView_Light = 0x7f1000b6;

		public static final int DialogTheme_NoTitle = 0x7f1000c0;

		public static final int TextAppearance_Compat_Notification = 0x7f100114;

		public static final int TextAppearance_Compat_Notification_Info = 0x7f100115;

		public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f100116;

		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100117;

		public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f100118;

		public static final int TextAppearance_Compat_Notification_Media = 0x7f100119;

		public static final int TextAppearance_Compat_Notification_Time = 0x7f10011a;

		public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f10011b;

		public static final int TextAppearance_Compat_Notification_Title = 0x7f10011c;

		public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f10011d;

		public static final int Widget_Compat_NotificationActionContainer = 0x7f100193;

		public static final int Widget_Compat_NotificationActionText = 0x7f100194;

		public static final int common_margin_left_right_20 = 0x7f1001a9;

		public static final int custom_dialog_bottom_animstyle = 0x7f1001ab;

		public static final int divide_line = 0x7f1001ae;

		public static final int pic_gallery_dialog_animstyle = 0x7f1001b9;

		public static final int verifycode_background_view_style = 0x7f1001c1;

		public static final int verifycode_flash_out_layout_style = 0x7f1001c2;

		public static final int verifycode_flash_view_style = 0x7f1001c3;

		public static final int verifycode_textview_style = 0x7f1001c4;

	}
	
	public static final class string {
		private string() {}


		public static final int status_bar_notification_info_overflow = 0x7f0f0164;

		public static final int test_content = 0x7f0f017d;

		public static final int test_content_long = 0x7f0f017e;

		public static final int test_time = 0x7f0f017f;

	}
	
	public static final class raw {
		private raw() {}


		public static final int imgview_diamond = 0x7f0e0002;

		public static final int imgview_heart = 0x7f0e0003;

		public static final int imgview_hexagon = 0x7f0e0004;

		public static final int imgview_octogon = 0x7f0e0005;

		public static final int imgview_pentagon = 0x7f0e0006;

		public static final int imgview_star = 0x7f0e0007;

	}
	
	public static final class layout {
		private layout() {}


		public static final int empty_layout_content = 0x7f0b008d;

		public static final int empty_layout_no_network = 0x7f0b008e;

		public static final int layout_common_message_item = 0x7f0b00cc;

		public static final int layout_person_info_item = 0x7f0b00cf;

		public static final int layout_preson_info_head = 0x7f0b00d0;

		public static final int layout_set_item = 0x7f0b00d1;

		public static final int notification_action = 0x7f0b00e6;

		public static final int notification_action_tombstone = 0x7f0b00e7;

		public static final int notification_media_action = 0x7f0b00e8;

		public static final int notification_media_cancel_action = 0x7f0b00e9;

		public static final int notification_template_big_media = 0x7f0b00ea;

		public static final int notification_template_big_media_custom = 0x7f0b00eb;

		public static final int notification_template_big_media_narrow = 0x7f0b00ec;

		public static final int notification_template_big_media_narrow_custom = 0x7f0b00ed;

		public static final int notification_template_custom_big = 0x7f0b00ee;

		public static final int notification_template_icon_group = 0x7f0b00ef;

		public static final int notification_template_lines_media = 0x7f0b00f0;

		public static final int notification_template_media = 0x7f0b00f1;

		public static final int notification_template_media_custom = 0x7f0b00f2;

		public static final int notification_template_part_chronometer = 0x7f0b00f3;

		public static final int notification_template_part_time = 0x7f0b00f4;

		public static final int view_verify_code = 0x7f0b013c;

	}
	
	public static final class integer {
		private integer() {}


		public static final int cancel_button_image_alpha = 0x7f0a0005;

		public static final int status_bar_notification_info_maxnum = 0x7f0a0012;

	}
	
	public static final class id {
		private id() {}


		public static final int action0 = 0x7f090028;

		public static final int action_container = 0x7f090030;

		public static final int action_divider = 0x7f090032;

		public static final int action_image = 0x7f090033;

		public static final int action_text = 0x7f090039;

		public static final int actions = 0x7f09003a;

		public static final int age = 0x7f0900b1;

		public static final int async = 0x7f0900b6;

		public static final int bevel = 0x7f0900d5;

		public static final int blocking = 0x7f0900da;

		public static final int butt = 0x7f0900ed;

		public static final int cancel_action = 0x7f0900f1;

		public static final int change_double = 0x7f090102;

		public static final int chronometer = 0x7f090113;

		public static final int civ_head = 0x7f090115;

		public static final int edit_text_view = 0x7f09015b;

		public static final int empty_tip_tv = 0x7f09015d;

		public static final int end_padder = 0x7f090161;

		public static final int et_content = 0x7f090167;

		public static final int et_nickname = 0x7f09016b;

		public static final int fill = 0x7f090176;

		public static final int forever = 0x7f090180;

		public static final int head = 0x7f0901e4;

		public static final int icon = 0x7f0901ff;

		public static final int icon_group = 0x7f090200;

		public static final int info = 0x7f090213;

		public static final int italic = 0x7f09021c;

		public static final int iv_left_img = 0x7f090254;

		public static final int iv_red_point = 0x7f090255;

		public static final int iv_right_img = 0x7f090256;

		public static final int iv_sex_img = 0x7f090257;

		public static final int left = 0x7f09025c;

		public static final int line1 = 0x7f090261;

		public static final int line3 = 0x7f090262;

		public static final int ll_sel_layout = 0x7f090274;

		public static final int logout = 0x7f09027d;

		public static final int media_actions = 0x7f090287;

		public static final int miter = 0x7f090296;

		public static final int nickname = 0x7f0902a8;

		public static final int nickname_text = 0x7f0902a9;

		public static final int normal = 0x7f0902ab;

		public static final int notification_background = 0x7f0902ac;

		public static final int notification_main_column = 0x7f0902b0;

		public static final int notification_main_column_container = 0x7f0902b1;

		public static final int right = 0x7f0902f7;

		public static final int right_icon = 0x7f0902f9;

		public static final int right_side = 0x7f0902fa;

		public static final int round = 0x7f0902ff;

		public static final int sex = 0x7f090322;

		public static final int square = 0x7f09033a;

		public static final int status_bar_latest_event_content = 0x7f090340;

		public static final int stroke = 0x7f090342;

		public static final int tag_transition_group = 0x7f09034d;

		public static final int text = 0x7f09034e;

		public static final int text2 = 0x7f09034f;

		public static final int time = 0x7f090361;

		public static final int title = 0x7f090364;

		public static final int tv_0 = 0x7f090379;

		public static final int tv_1 = 0x7f09037a;

		public static final int tv_2 = 0x7f09037b;

		public static final int tv_3 = 0x7f09037c;

		public static final int tv_4 = 0x7f09037d;

		public static final int tv_5 = 0x7f09037e;

		public static final int tv_content = 0x7f090388;

		public static final int tv_divide_line = 0x7f09038d;

		public static final int tv_name = 0x7f090394;

		public static final int tv_reload = 0x7f090397;

		public static final int tv_right = 0x7f09039b;

		public static final int v11 = 0x7f0903b9;

		public static final int v12 = 0x7f0903ba;

		public static final int v13 = 0x7f0903bb;

		public static final int v14 = 0x7f0903bc;

		public static final int v15 = 0x7f0903bd;

		public static final int v16 = 0x7f0903be;

		public static final int v_flash1 = 0x7f0903bf;

		public static final int v_flash2 = 0x7f0903c0;

		public static final int v_flash3 = 0x7f0903c1;

		public static final int v_flash4 = 0x7f0903c2;

		public static final int v_flash5 = 0x7f0903c3;

		public static final int v_flash6 = 0x7f0903c4;

	}
	
	public static final class drawable {
		private drawable() {}


		public static final int common_gradient_button_bg = 0x7f0800aa;

		public static final int edittext_cursor_style = 0x7f0800c4;

		public static final int head_accreditation_gradient_button_bg = 0x7f0800c7;

		public static final int ic_gray_right_arrow = 0x7f080120;

		public static final int img_placeholder_icon = 0x7f08017f;

		public static final int my_default_head = 0x7f0801ad;

		public static final int no_content = 0x7f0801b3;

		public static final int no_network = 0x7f0801b4;

		public static final int notification_action_background = 0x7f0801b5;

		public static final int notification_bg = 0x7f0801b6;

		public static final int notification_bg_low = 0x7f0801b7;

		public static final int notification_bg_low_normal = 0x7f0801b8;

		public static final int notification_bg_low_pressed = 0x7f0801b9;

		public static final int notification_bg_normal = 0x7f0801ba;

		public static final int notification_bg_normal_pressed = 0x7f0801bb;

		public static final int notification_icon_background = 0x7f0801bc;

		public static final int notification_template_icon_bg = 0x7f0801bd;

		public static final int notification_template_icon_low_bg = 0x7f0801be;

		public static final int notification_tile_bg = 0x7f0801bf;

		public static final int notify_panel_notification_icon_bg = 0x7f0801c0;

		public static final int selector_login_bt = 0x7f0801ca;

		public static final int selector_login_text_color = 0x7f0801cb;

		public static final int sex_female = 0x7f0801cd;

		public static final int sex_male = 0x7f0801ce;

		public static final int shape_black_percentage10_r9 = 0x7f0801cf;

		public static final int shape_cccccc_r10 = 0x7f0801d0;

		public static final int shape_cccccc_r14 = 0x7f0801d1;

		public static final int shape_cccccc_r6 = 0x7f0801d2;

		public static final int shape_e8e8e8_r16 = 0x7f0801d3;

		public static final int shape_e9e9e_oval_stoke1 = 0x7f0801d4;

		public static final int shape_ededed_r6_stoke1 = 0x7f0801d5;

		public static final int shape_fb6b49_percentage10_r9 = 0x7f0801d6;

		public static final int shape_fb6b49_r6_stoke1 = 0x7f0801d7;

		public static final int shape_ffffff_r10 = 0x7f0801d8;

		public static final int shape_red_point_oval = 0x7f0801d9;

	}
	
	public static final class dimen {
		private dimen() {}


		public static final int cardview_compat_inset_shadow = 0x7f070052;

		public static final int cardview_default_elevation = 0x7f070053;

		public static final int cardview_default_radius = 0x7f070054;

		public static final int compat_button_inset_horizontal_material = 0x7f070061;

		public static final int compat_button_inset_vertical_material = 0x7f070062;

		public static final int compat_button_padding_horizontal_material = 0x7f070063;

		public static final int compat_button_padding_vertical_material = 0x7f070064;

		public static final int compat_control_corner_material = 0x7f070065;

		public static final int dp_0_5 = 0x7f070094;

		public static final int dp_1 = 0x7f070095;

		public static final int dp_10 = 0x7f070096;

		public static final int dp_100 = 0x7f070097;

		public static final int dp_105 = 0x7f070098;

		public static final int dp_108 = 0x7f070099;

		public static final int dp_11 = 0x7f07009a;

		public static final int dp_110 = 0x7f07009b;

		public static final int dp_11_5 = 0x7f07009e;

		public static final int dp_12 = 0x7f07009f;

		public static final int dp_120 = 0x7f0700a0;

		public static final int dp_128 = 0x7f0700a1;

		public static final int dp_12_5 = 0x7f0700a2;

		public static final int dp_13 = 0x7f0700a3;

		public static final int dp_130 = 0x7f0700a4;

		public static final int dp_13_5 = 0x7f0700a5;

		public static final int dp_14 = 0x7f0700a6;

		public static final int dp_140 = 0x7f0700a7;

		public static final int dp_14_5 = 0x7f0700a8;

		public static final int dp_15 = 0x7f0700a9;

		public static final int dp_150 = 0x7f0700aa;

		public static final int dp_15_5 = 0x7f0700ab;

		public static final int dp_16 = 0x7f0700ac;

		public static final int dp_160 = 0x7f0700ad;

		public static final int dp_165 = 0x7f0700b0;

		public static final int dp_169 = 0x7f0700b2;

		public static final int dp_17 = 0x7f0700b3;

		public static final int dp_170 = 0x7f0700b4;

		public static final int dp_175 = 0x7f0700b5;

		public static final int dp_17_5 = 0x7f0700b6;

		public static final int dp_18 = 0x7f0700b7;

		public static final int dp_185 = 0x7f0700b8;

		public static final int dp_19 = 0x7f0700ba;

		public static final int dp_190 = 0x7f0700bb;

		public static final int dp_2 = 0x7f0700bc;

		public static final int dp_20 = 0x7f0700bd;

		public static final int dp_200 = 0x7f0700be;

		public static final int dp_21 = 0x7f0700bf;

		public static final int dp_210 = 0x7f0700c0;

		public static final int dp_22 = 0x7f0700c1;

		public static final int dp_220 = 0x7f0700c2;

		public static final int dp_225 = 0x7f0700c3;

		public static final int dp_23 = 0x7f0700c4;

		public static final int dp_230 = 0x7f0700c5;

		public static final int dp_24 = 0x7f0700c6;

		public static final int dp_240 = 0x7f0700c7;

		public static final int dp_247 = 0x7f0700c8;

		public static final int dp_25 = 0x7f0700c9;

		public static final int dp_250 = 0x7f0700ca;

		public static final int dp_251 = 0x7f0700cb;

		public static final int dp_26 = 0x7f0700cc;

		public static final int dp_260 = 0x7f0700cd;

		public static final int dp_27 = 0x7f0700ce;

		public static final int dp_270 = 0x7f0700cf;

		public static final int dp_27_5 = 0x7f0700d0;

		public static final int dp_28 = 0x7f0700d1;

		public static final int dp_285 = 0x7f0700d2;

		public static final int dp_29 = 0x7f0700d3;

		public static final int dp_297 = 0x7f0700d4;

		public static final int dp_3 = 0x7f0700d5;

		public static final int dp_30 = 0x7f0700d6;

		public static final int dp_300 = 0x7f0700d7;

		public static final int dp_31 = 0x7f0700d8;

		public static final int dp_32 = 0x7f0700d9;

		public static final int dp_320 = 0x7f0700da;

		public static final int dp_325 = 0x7f0700db;

		public static final int dp_33 = 0x7f0700dc;

		public static final int dp_330 = 0x7f0700dd;

		public static final int dp_335 = 0x7f0700de;

		public static final int dp_34 = 0x7f0700df;

		public static final int dp_340 = 0x7f0700e0;

		public static final int dp_35 = 0x7f0700e1;

		public static final int dp_36 = 0x7f0700e2;

		public static final int dp_368 = 0x7f0700e3;

		public static final int dp_37 = 0x7f0700e4;

		public static final int dp_38 = 0x7f0700e5;

		public static final int dp_39 = 0x7f0700e6;

		public static final int dp_4 = 0x7f0700e7;

		public static final int dp_40 = 0x7f0700e8;

		public static final int dp_400 = 0x7f0700e9;

		public static final int dp_41 = 0x7f0700ea;

		public static final int dp_42 = 0x7f0700eb;

		public static final int dp_43 = 0x7f0700ec;

		public static final int dp_44 = 0x7f0700ed;

		public static final int dp_45 = 0x7f0700ee;

		public static final int dp_450 = 0x7f0700ef;

		public static final int dp_46 = 0x7f0700f0;

		public static final int dp_47 = 0x7f0700f1;

		public static final int dp_48 = 0x7f0700f2;

		public static final int dp_49 = 0x7f0700f3;

		public static final int dp_5 = 0x7f0700f4;

		public static final int dp_50 = 0x7f0700f5;

		public static final int dp_51 = 0x7f0700f6;

		public static final int dp_52 = 0x7f0700f7;

		public static final int dp_53 = 0x7f0700f8;

		public static final int dp_54 = 0x7f0700f9;

		public static final int dp_55 = 0x7f0700fa;

		public static final int dp_56 = 0x7f0700fb;

		public static final int dp_57 = 0x7f0700fc;

		public static final int dp_58 = 0x7f0700fd;

		public static final int dp_59 = 0x7f0700fe;

		public static final int dp_6 = 0x7f0700ff;

		public static final int dp_60 = 0x7f070100;

		public static final int dp_61 = 0x7f070101;

		public static final int dp_62 = 0x7f070102;

		public static final int dp_63 = 0x7f070103;

		public static final int dp_64 = 0x7f070104;

		public static final int dp_65 = 0x7f070105;

		public static final int dp_66 = 0x7f070106;

		public static final int dp_67 = 0x7f070107;

		public static final int dp_68 = 0x7f070108;

		public static final int dp_69 = 0x7f070109;

		public static final int dp_7 = 0x7f07010a;

		public static final int dp_70 = 0x7f07010b;

		public static final int dp_71 = 0x7f07010c;

		public static final int dp_72 = 0x7f07010d;

		public static final int dp_73 = 0x7f07010e;

		public static final int dp_74 = 0x7f07010f;

		public static final int dp_75 = 0x7f070110;

		public static final int dp_76 = 0x7f070111;

		public static final int dp_77 = 0x7f070112;

		public static final int dp_78 = 0x7f070113;

		public static final int dp_79 = 0x7f070114;

		public static final int dp_8 = 0x7f070115;

		public static final int dp_80 = 0x7f070116;

		public static final int dp_81 = 0x7f070117;

		public static final int dp_82 = 0x7f070118;

		public static final int dp_83 = 0x7f070119;

		public static final int dp_84 = 0x7f07011a;

		public static final int dp_85 = 0x7f07011b;

		public static final int dp_86 = 0x7f07011c;

		public static final int dp_87 = 0x7f07011d;

		public static final int dp_88 = 0x7f07011e;

		public static final int dp_89 = 0x7f07011f;

		public static final int dp_9 = 0x7f070120;

		public static final int dp_90 = 0x7f070121;

		public static final int dp_91 = 0x7f070122;

		public static final int dp_92 = 0x7f070123;

		public static final int dp_93 = 0x7f070124;

		public static final int dp_94 = 0x7f070125;

		public static final int dp_95 = 0x7f070126;

		public static final int dp_96 = 0x7f070127;

		public static final int dp_97 = 0x7f070128;

		public static final int dp_98 = 0x7f070129;

		public static final int dp_99 = 0x7f07012a;

		public static final int dp_big = 0x7f07012b;

		public static final int dp_common_image_radius = 0x7f07012c;

		public static final int dp_common_image_radius_big = 0x7f07012d;

		public static final int dp_large = 0x7f07012e;

		public static final int dp_middle = 0x7f07012f;

		public static final int dp_minimum = 0x7f070130;

		public static final int dp_normal = 0x7f070131;

		public static final int dp_small = 0x7f070132;

		public static final int dp_tiny = 0x7f070133;

		public static final int dp_xlarge = 0x7f070134;

		public static final int dp_xxlarge = 0x7f070135;

		public static final int glide_round_angle = 0x7f07013b;

		public static final int global_line_size = 0x7f07013c;

		public static final int load_image_round_radius = 0x7f070150;

		public static final int notification_action_icon_size = 0x7f070152;

		public static final int notification_action_text_size = 0x7f070153;

		public static final int notification_big_circle_margin = 0x7f070154;

		public static final int notification_content_margin_start = 0x7f070155;

		public static final int notification_large_icon_height = 0x7f070156;

		public static final int notification_large_icon_width = 0x7f070157;

		public static final int notification_main_column_padding_top = 0x7f070158;

		public static final int notification_media_narrow_margin = 0x7f070159;

		public static final int notification_right_icon_size = 0x7f07015a;

		public static final int notification_right_side_padding_top = 0x7f07015b;

		public static final int notification_small_icon_background_padding = 0x7f07015c;

		public static final int notification_small_icon_size_as_large = 0x7f07015d;

		public static final int notification_subtext_size = 0x7f07015e;

		public static final int notification_top_pad = 0x7f07015f;

		public static final int notification_top_pad_large_text = 0x7f070160;

		public static final int px0_5 = 0x7f070166;

		public static final int px1 = 0x7f070167;

		public static final int px10 = 0x7f070168;

		public static final int px100 = 0x7f070169;

		public static final int px101 = 0x7f07016a;

		public static final int px102 = 0x7f07016b;

		public static final int px103 = 0x7f07016c;

		public static final int px104 = 0x7f07016d;

		public static final int px105 = 0x7f07016e;

		public static final int px106 = 0x7f07016f;

		public static final int px107 = 0x7f070170;

		public static final int px108 = 0x7f070171;

		public static final int px109 = 0x7f070172;

		public static final int px11 = 0x7f070173;

		public static final int px110 = 0x7f070174;

		public static final int px111 = 0x7f070175;

		public static final int px112 = 0x7f070176;

		public static final int px113 = 0x7f070177;

		public static final int px114 = 0x7f070178;

		public static final int px115 = 0x7f070179;

		public static final int px116 = 0x7f07017a;

		public static final int px117 = 0x7f07017b;

		public static final int px118 = 0x7f07017c;

		public static final int px119 = 0x7f07017d;

		public static final int px12 = 0x7f07017e;

		public static final int px120 = 0x7f07017f;

		public static final int px121 = 0x7f070180;

		public static final int px122 = 0x7f070181;

		public static final int px123 = 0x7f070182;

		public static final int px124 = 0x7f070183;

		public static final int px125 = 0x7f070184;

		public static final int px126 = 0x7f070185;

		public static final int px127 = 0x7f070186;

		public static final int px128 = 0x7f070187;

		public static final int px129 = 0x7f070188;

		public static final int px13 = 0x7f070189;

		public static final int px130 = 0x7f07018a;

		public static final int px131 = 0x7f07018b;

		public static final int px132 = 0x7f07018c;

		public static final int px133 = 0x7f07018d;

		public static final int px134 = 0x7f07018e;

		public static final int px135 = 0x7f07018f;

		public static final int px136 = 0x7f070190;

		public static final int px137 = 0x7f070191;

		public static final int px138 = 0x7f070192;

		public static final int px139 = 0x7f070193;

		public static final int px14 = 0x7f070194;

		public static final int px140 = 0x7f070195;

		public static final int px141 = 0x7f070196;

		public static final int px142 = 0x7f070197;

		public static final int px143 = 0x7f070198;

		public static final int px144 = 0x7f070199;

		public static final int px145 = 0x7f07019a;

		public static final int px146 = 0x7f07019b;

		public static final int px147 = 0x7f07019c;

		public static final int px148 = 0x7f07019d;

		public static final int px149 = 0x7f07019e;

		public static final int px15 = 0x7f07019f;

		public static final int px150 = 0x7f0701a0;

		public static final int px151 = 0x7f0701a1;

		public static final int px152 = 0x7f0701a2;

		public static final int px153 = 0x7f0701a3;

		public static final int px154 = 0x7f0701a4;

		public static final int px155 = 0x7f0701a5;

		public static final int px156 = 0x7f0701a6;

		public static final int px157 = 0x7f0701a7;

		public static final int px158 = 0x7f0701a8;

		public static final int px159 = 0x7f0701a9;

		public static final int px16 = 0x7f0701aa;

		public static final int px160 = 0x7f0701ab;

		public static final int px161 = 0x7f0701ac;

		public static final int px162 = 0x7f0701ad;

		public static final int px163 = 0x7f0701ae;

		public static final int px164 = 0x7f0701af;

		public static final int px165 = 0x7f0701b0;

		public static final int px166 = 0x7f0701b1;

		public static final int px167 = 0x7f0701b2;

		public static final int px168 = 0x7f0701b3;

		public static final int px169 = 0x7f0701b4;

		public static final int px17 = 0x7f0701b5;

		public static final int px170 = 0x7f0701b6;

		public static final int px171 = 0x7f0701b7;

		public static final int px172 = 0x7f0701b8;

		public static final int px173 = 0x7f0701b9;

		public static final int px174 = 0x7f0701ba;

		public static final int px175 = 0x7f0701bb;

		public static final int px176 = 0x7f0701bc;

		public static final int px177 = 0x7f0701bd;

		public static final int px178 = 0x7f0701be;

		public static final int px179 = 0x7f0701bf;

		public static final int px18 = 0x7f0701c0;

		public static final int px180 = 0x7f0701c1;

		public static final int px181 = 0x7f0701c2;

		public static final int px182 = 0x7f0701c3;

		public static final int px183 = 0x7f0701c4;

		public static final int px184 = 0x7f0701c5;

		public static final int px185 = 0x7f0701c6;

		public static final int px186 = 0x7f0701c7;

		public static final int px187 = 0x7f0701c8;

		public static final int px188 = 0x7f0701c9;

		public static final int px189 = 0x7f0701ca;

		public static final int px19 = 0x7f0701cb;

		public static final int px190 = 0x7f0701cc;

		public static final int px191 = 0x7f0701cd;

		public static final int px192 = 0x7f0701ce;

		public static final int px193 = 0x7f0701cf;

		public static final int px194 = 0x7f0701d0;

		public static final int px195 = 0x7f0701d1;

		public static final int px196 = 0x7f0701d2;

		public static final int px197 = 0x7f0701d3;

		public static final int px198 = 0x7f0701d4;

		public static final int px199 = 0x7f0701d5;

		public static final int px2 = 0x7f0701d6;

		public static final int px20 = 0x7f0701d7;

		public static final int px200 = 0x7f0701d8;

		public static final int px201 = 0x7f0701d9;

		public static final int px202 = 0x7f0701da;

		public static final int px203 = 0x7f0701db;

		public static final int px204 = 0x7f0701dc;

		public static final int px205 = 0x7f0701dd;

		public static final int px206 = 0x7f0701de;

		public static final int px207 = 0x7f0701df;

		public static final int px208 = 0x7f0701e0;

		public static final int px209 = 0x7f0701e1;

		public static final int px21 = 0x7f0701e2;

		public static final int px210 = 0x7f0701e3;

		public static final int px211 = 0x7f0701e4;

		public static final int px212 = 0x7f0701e5;

		public static final int px213 = 0x7f0701e6;

		public static final int px214 = 0x7f0701e7;

		public static final int px215 = 0x7f0701e8;

		public static final int px216 = 0x7f0701e9;

		public static final int px217 = 0x7f0701ea;

		public static final int px218 = 0x7f0701eb;

		public static final int px219 = 0x7f0701ec;

		public static final int px22 = 0x7f0701ed;

		public static final int px220 = 0x7f0701ee;

		public static final int px221 = 0x7f0701ef;

		public static final int px222 = 0x7f0701f0;

		public static final int px223 = 0x7f0701f1;

		public static final int px224 = 0x7f0701f2;

		public static final int px225 = 0x7f0701f3;

		public static final int px226 = 0x7f0701f4;

		public static final int px227 = 0x7f0701f5;

		public static final int px228 = 0x7f0701f6;

		public static final int px229 = 0x7f0701f7;

		public static final int px23 = 0x7f0701f8;

		public static final int px230 = 0x7f0701f9;

		public static final int px231 = 0x7f0701fa;

		public static final int px232 = 0x7f0701fb;

		public static final int px233 = 0x7f0701fc;

		public static final int px234 = 0x7f0701fd;

		public static final int px235 = 0x7f0701fe;

		public static final int px236 = 0x7f0701ff;

		public static final int px237 = 0x7f070200;

		public static final int px238 = 0x7f070201;

		public static final int px239 = 0x7f070202;

		public static final int px24 = 0x7f070203;

		public static final int px240 = 0x7f070204;

		public static final int px241 = 0x7f070205;

		public static final int px242 = 0x7f070206;

		public static final int px243 = 0x7f070207;

		public static final int px244 = 0x7f070208;

		public static final int px245 = 0x7f070209;

		public static final int px246 = 0x7f07020a;

		public static final int px247 = 0x7f07020b;

		public static final int px248 = 0x7f07020c;

		public static final int px249 = 0x7f07020d;

		public static final int px25 = 0x7f07020e;

		public static final int px250 = 0x7f07020f;

		public static final int px251 = 0x7f070210;

		public static final int px252 = 0x7f070211;

		public static final int px253 = 0x7f070212;

		public static final int px254 = 0x7f070213;

		public static final int px255 = 0x7f070214;

		public static final int px256 = 0x7f070215;

		public static final int px257 = 0x7f070216;

		public static final int px258 = 0x7f070217;

		public static final int px259 = 0x7f070218;

		public static final int px26 = 0x7f070219;

		public static final int px260 = 0x7f07021a;

		public static final int px261 = 0x7f07021b;

		public static final int px262 = 0x7f07021c;

		public static final int px263 = 0x7f07021d;

		public static final int px264 = 0x7f07021e;

		public static final int px265 = 0x7f07021f;

		public static final int px266 = 0x7f070220;

		public static final int px267 = 0x7f070221;

		public static final int px268 = 0x7f070222;

		public static final int px269 = 0x7f070223;

		public static final int px27 = 0x7f070224;

		public static final int px270 = 0x7f070225;

		public static final int px271 = 0x7f070226;

		public static final int px272 = 0x7f070227;

		public static final int px273 = 0x7f070228;

		public static final int px274 = 0x7f070229;

		public static final int px275 = 0x7f07022a;

		public static final int px276 = 0x7f07022b;

		public static final int px277 = 0x7f07022c;

		public static final int px278 = 0x7f07022d;

		public static final int px279 = 0x7f07022e;

		public static final int px28 = 0x7f07022f;

		public static final int px280 = 0x7f070230;

		public static final int px281 = 0x7f070231;

		public static final int px282 = 0x7f070232;

		public static final int px283 = 0x7f070233;

		public static final int px284 = 0x7f070234;

		public static final int px285 = 0x7f070235;

		public static final int px286 = 0x7f070236;

		public static final int px287 = 0x7f070237;

		public static final int px288 = 0x7f070238;

		public static final int px289 = 0x7f070239;

		public static final int px29 = 0x7f07023a;

		public static final int px290 = 0x7f07023b;

		public static final int px291 = 0x7f07023c;

		public static final int px292 = 0x7f07023d;

		public static final int px293 = 0x7f07023e;

		public static final int px294 = 0x7f07023f;

		public static final int px295 = 0x7f070240;

		public static final int px296 = 0x7f070241;

		public static final int px297 = 0x7f070242;

		public static final int px298 = 0x7f070243;

		public static final int px299 = 0x7f070244;

		public static final int px3 = 0x7f070245;

		public static final int px30 = 0x7f070246;

		public static final int px300 = 0x7f070247;

		public static final int px301 = 0x7f070248;

		public static final int px302 = 0x7f070249;

		public static final int px303 = 0x7f07024a;

		public static final int px304 = 0x7f07024b;

		public static final int px305 = 0x7f07024c;

		public static final int px306 = 0x7f07024d;

		public static final int px307 = 0x7f07024e;

		public static final int px308 = 0x7f07024f;

		public static final int px309 = 0x7f070250;

		public static final int px31 = 0x7f070251;

		public static final int px310 = 0x7f070252;

		public static final int px311 = 0x7f070253;

		public static final int px312 = 0x7f070254;

		public static final int px313 = 0x7f070255;

		public static final int px314 = 0x7f070256;

		public static final int px315 = 0x7f070257;

		public static final int px316 = 0x7f070258;

		public static final int px317 = 0x7f070259;

		public static final int px318 = 0x7f07025a;

		public static final int px319 = 0x7f07025b;

		public static final int px32 = 0x7f07025c;

		public static final int px320 = 0x7f07025d;

		public static final int px321 = 0x7f07025e;

		public static final int px322 = 0x7f07025f;

		public static final int px323 = 0x7f070260;

		public static final int px324 = 0x7f070261;

		public static final int px325 = 0x7f070262;

		public static final int px326 = 0x7f070263;

		public static final int px327 = 0x7f070264;

		public static final int px328 = 0x7f070265;

		public static final int px329 = 0x7f070266;

		public static final int px33 = 0x7f070267;

		public static final int px330 = 0x7f070268;

		public static final int px331 = 0x7f070269;

		public static final int px332 = 0x7f07026a;

		public static final int px333 = 0x7f07026b;

		public static final int px334 = 0x7f07026c;

		public static final int px335 = 0x7f07026d;

		public static final int px336 = 0x7f07026e;

		public static final int px337 = 0x7f07026f;

		public static final int px338 = 0x7f070270;

		public static final int px339 = 0x7f070271;

		public static final int px34 = 0x7f070272;

		public static final int px340 = 0x7f070273;

		public static final int px341 = 0x7f070274;

		public static final int px342 = 0x7f070275;

		public static final int px343 = 0x7f070276;

		public static final int px344 = 0x7f070277;

		public static final int px345 = 0x7f070278;

		public static final int px346 = 0x7f070279;

		public static final int px347 = 0x7f07027a;

		public static final int px348 = 0x7f07027b;

		public static final int px349 = 0x7f07027c;

		public static final int px35 = 0x7f07027d;

		public static final int px350 = 0x7f07027e;

		public static final int px351 = 0x7f07027f;

		public static final int px352 = 0x7f070280;

		public static final int px353 = 0x7f070281;

		public static final int px354 = 0x7f070282;

		public static final int px355 = 0x7f070283;

		public static final int px356 = 0x7f070284;

		public static final int px357 = 0x7f070285;

		public static final int px358 = 0x7f070286;

		public static final int px359 = 0x7f070287;

		public static final int px36 = 0x7f070288;

		public static final int px360 = 0x7f070289;

		public static final int px361 = 0x7f07028a;

		public static final int px362 = 0x7f07028b;

		public static final int px363 = 0x7f07028c;

		public static final int px364 = 0x7f07028d;

		public static final int px365 = 0x7f07028e;

		public static final int px366 = 0x7f07028f;

		public static final int px367 = 0x7f070290;

		public static final int px368 = 0x7f070291;

		public static final int px369 = 0x7f070292;

		public static final int px37 = 0x7f070293;

		public static final int px370 = 0x7f070294;

		public static final int px371 = 0x7f070295;

		public static final int px372 = 0x7f070296;

		public static final int px373 = 0x7f070297;

		public static final int px374 = 0x7f070298;

		public static final int px375 = 0x7f070299;

		public static final int px376 = 0x7f07029a;

		public static final int px377 = 0x7f07029b;

		public static final int px378 = 0x7f07029c;

		public static final int px379 = 0x7f07029d;

		public static final int px38 = 0x7f07029e;

		public static final int px380 = 0x7f07029f;

		public static final int px381 = 0x7f0702a0;

		public static final int px382 = 0x7f0702a1;

		public static final int px383 = 0x7f0702a2;

		public static final int px384 = 0x7f0702a3;

		public static final int px385 = 0x7f0702a4;

		public static final int px386 = 0x7f0702a5;

		public static final int px387 = 0x7f0702a6;

		public static final int px388 = 0x7f0702a7;

		public static final int px389 = 0x7f0702a8;

		public static final int px39 = 0x7f0702a9;

		public static final int px390 = 0x7f0702aa;

		public static final int px391 = 0x7f0702ab;

		public static final int px392 = 0x7f0702ac;

		public static final int px393 = 0x7f0702ad;

		public static final int px394 = 0x7f0702ae;

		public static final int px395 = 0x7f0702af;

		public static final int px396 = 0x7f0702b0;

		public static final int px397 = 0x7f0702b1;

		public static final int px398 = 0x7f0702b2;

		public static final int px399 = 0x7f0702b3;

		public static final int px4 = 0x7f0702b4;

		public static final int px40 = 0x7f0702b5;

		public static final int px400 = 0x7f0702b6;

		public static final int px401 = 0x7f0702b7;

		public static final int px402 = 0x7f0702b8;

		public static final int px403 = 0x7f0702b9;

		public static final int px404 = 0x7f0702ba;

		public static final int px405 = 0x7f0702bb;

		public static final int px406 = 0x7f0702bc;

		public static final int px407 = 0x7f0702bd;

		public static final int px408 = 0x7f0702be;

		public static final int px409 = 0x7f0702bf;

		public static final int px41 = 0x7f0702c0;

		public static final int px410 = 0x7f0702c1;

		public static final int px411 = 0x7f0702c2;

		public static final int px412 = 0x7f0702c3;

		public static final int px413 = 0x7f0702c4;

		public static final int px414 = 0x7f0702c5;

		public static final int px415 = 0x7f0702c6;

		public static final int px416 = 0x7f0702c7;

		public static final int px417 = 0x7f0702c8;

		public static final int px418 = 0x7f0702c9;

		public static final int px419 = 0x7f0702ca;

		public static final int px42 = 0x7f0702cb;

		public static final int px420 = 0x7f0702cc;

		public static final int px421 = 0x7f0702cd;

		public static final int px422 = 0x7f0702ce;

		public static final int px423 = 0x7f0702cf;

		public static final int px424 = 0x7f0702d0;

		public static final int px425 = 0x7f0702d1;

		public static final int px426 = 0x7f0702d2;

		public static final int px427 = 0x7f0702d3;

		public static final int px428 = 0x7f0702d4;

		public static final int px429 = 0x7f0702d5;

		public static final int px43 = 0x7f0702d6;

		public static final int px430 = 0x7f0702d7;

		public static final int px431 = 0x7f0702d8;

		public static final int px432 = 0x7f0702d9;

		public static final int px433 = 0x7f0702da;

		public static final int px434 = 0x7f0702db;

		public static final int px435 = 0x7f0702dc;

		public static final int px436 = 0x7f0702dd;

		public static final int px437 = 0x7f0702de;

		public static final int px438 = 0x7f0702df;

		public static final int px439 = 0x7f0702e0;

		public static final int px44 = 0x7f0702e1;

		public static final int px440 = 0x7f0702e2;

		public static final int px441 = 0x7f0702e3;

		public static final int px442 = 0x7f0702e4;

		public static final int px443 = 0x7f0702e5;

		public static final int px444 = 0x7f0702e6;

		public static final int px445 = 0x7f0702e7;

		public static final int px446 = 0x7f0702e8;

		public static final int px447 = 0x7f0702e9;

		public static final int px448 = 0x7f0702ea;

		public static final int px449 = 0x7f0702eb;

		public static final int px45 = 0x7f0702ec;

		public static final int px450 = 0x7f0702ed;

		public static final int px451 = 0x7f0702ee;

		public static final int px452 = 0x7f0702ef;

		public static final int px453 = 0x7f0702f0;

		public static final int px454 = 0x7f0702f1;

		public static final int px455 = 0x7f0702f2;

		public static final int px456 = 0x7f0702f3;

		public static final int px457 = 0x7f0702f4;

		public static final int px458 = 0x7f0702f5;

		public static final int px459 = 0x7f0702f6;

		public static final int px46 = 0x7f0702f7;

		public static final int px460 = 0x7f0702f8;

		public static final int px461 = 0x7f0702f9;

		public static final int px462 = 0x7f0702fa;

		public static final int px463 = 0x7f0702fb;

		public static final int px464 = 0x7f0702fc;

		public static final int px465 = 0x7f0702fd;

		public static final int px466 = 0x7f0702fe;

		public static final int px467 = 0x7f0702ff;

		public static final int px468 = 0x7f070300;

		public static final int px469 = 0x7f070301;

		public static final int px47 = 0x7f070302;

		public static final int px470 = 0x7f070303;

		public static final int px471 = 0x7f070304;

		public static final int px472 = 0x7f070305;

		public static final int px473 = 0x7f070306;

		public static final int px474 = 0x7f070307;

		public static final int px475 = 0x7f070308;

		public static final int px476 = 0x7f070309;

		public static final int px477 = 0x7f07030a;

		public static final int px478 = 0x7f07030b;

		public static final int px479 = 0x7f07030c;

		public static final int px48 = 0x7f07030d;

		public static final int px480 = 0x7f07030e;

		public static final int px481 = 0x7f07030f;

		public static final int px482 = 0x7f070310;

		public static final int px483 = 0x7f070311;

		public static final int px484 = 0x7f070312;

		public static final int px485 = 0x7f070313;

		public static final int px486 = 0x7f070314;

		public static final int px487 = 0x7f070315;

		public static final int px488 = 0x7f070316;

		public static final int px489 = 0x7f070317;

		public static final int px49 = 0x7f070318;

		public static final int px490 = 0x7f070319;

		public static final int px491 = 0x7f07031a;

		public static final int px492 = 0x7f07031b;

		public static final int px493 = 0x7f07031c;

		public static final int px494 = 0x7f07031d;

		public static final int px495 = 0x7f07031e;

		public static final int px496 = 0x7f07031f;

		public static final int px497 = 0x7f070320;

		public static final int px498 = 0x7f070321;

		public static final int px499 = 0x7f070322;

		public static final int px5 = 0x7f070323;

		public static final int px50 = 0x7f070324;

		public static final int px500 = 0x7f070325;

		public static final int px501 = 0x7f070326;

		public static final int px502 = 0x7f070327;

		public static final int px503 = 0x7f070328;

		public static final int px504 = 0x7f070329;

		public static final int px505 = 0x7f07032a;

		public static final int px506 = 0x7f07032b;

		public static final int px507 = 0x7f07032c;

		public static final int px508 = 0x7f07032d;

		public static final int px509 = 0x7f07032e;

		public static final int px51 = 0x7f07032f;

		public static final int px510 = 0x7f070330;

		public static final int px511 = 0x7f070331;

		public static final int px512 = 0x7f070332;

		public static final int px513 = 0x7f070333;

		public static final int px514 = 0x7f070334;

		public static final int px515 = 0x7f070335;

		public static final int px516 = 0x7f070336;

		public static final int px517 = 0x7f070337;

		public static final int px518 = 0x7f070338;

		public static final int px519 = 0x7f070339;

		public static final int px52 = 0x7f07033a;

		public static final int px520 = 0x7f07033b;

		public static final int px521 = 0x7f07033c;

		public static final int px522 = 0x7f07033d;

		public static final int px523 = 0x7f07033e;

		public static final int px524 = 0x7f07033f;

		public static final int px525 = 0x7f070340;

		public static final int px526 = 0x7f070341;

		public static final int px527 = 0x7f070342;

		public static final int px528 = 0x7f070343;

		public static final int px529 = 0x7f070344;

		public static final int px53 = 0x7f070345;

		public static final int px530 = 0x7f070346;

		public static final int px531 = 0x7f070347;

		public static final int px532 = 0x7f070348;

		public static final int px533 = 0x7f070349;

		public static final int px534 = 0x7f07034a;

		public static final int px535 = 0x7f07034b;

		public static final int px536 = 0x7f07034c;

		public static final int px537 = 0x7f07034d;

		public static final int px538 = 0x7f07034e;

		public static final int px539 = 0x7f07034f;

		public static final int px54 = 0x7f070350;

		public static final int px540 = 0x7f070351;

		public static final int px541 = 0x7f070352;

		public static final int px542 = 0x7f070353;

		public static final int px543 = 0x7f070354;

		public static final int px544 = 0x7f070355;

		public static final int px545 = 0x7f070356;

		public static final int px546 = 0x7f070357;

		public static final int px547 = 0x7f070358;

		public static final int px548 = 0x7f070359;

		public static final int px549 = 0x7f07035a;

		public static final int px55 = 0x7f07035b;

		public static final int px550 = 0x7f07035c;

		public static final int px551 = 0x7f07035d;

		public static final int px552 = 0x7f07035e;

		public static final int px553 = 0x7f07035f;

		public static final int px554 = 0x7f070360;

		public static final int px555 = 0x7f070361;

		public static final int px556 = 0x7f070362;

		public static final int px557 = 0x7f070363;

		public static final int px558 = 0x7f070364;

		public static final int px559 = 0x7f070365;

		public static final int px56 = 0x7f070366;

		public static final int px560 = 0x7f070367;

		public static final int px561 = 0x7f070368;

		public static final int px562 = 0x7f070369;

		public static final int px563 = 0x7f07036a;

		public static final int px564 = 0x7f07036b;

		public static final int px565 = 0x7f07036c;

		public static final int px566 = 0x7f07036d;

		public static final int px567 = 0x7f07036e;

		public static final int px568 = 0x7f07036f;

		public static final int px569 = 0x7f070370;

		public static final int px57 = 0x7f070371;

		public static final int px570 = 0x7f070372;

		public static final int px571 = 0x7f070373;

		public static final int px572 = 0x7f070374;

		public static final int px573 = 0x7f070375;

		public static final int px574 = 0x7f070376;

		public static final int px575 = 0x7f070377;

		public static final int px576 = 0x7f070378;

		public static final int px577 = 0x7f070379;

		public static final int px578 = 0x7f07037a;

		public static final int px579 = 0x7f07037b;

		public static final int px58 = 0x7f07037c;

		public static final int px580 = 0x7f07037d;

		public static final int px581 = 0x7f07037e;

		public static final int px582 = 0x7f07037f;

		public static final int px583 = 0x7f070380;

		public static final int px584 = 0x7f070381;

		public static final int px585 = 0x7f070382;

		public static final int px586 = 0x7f070383;

		public static final int px587 = 0x7f070384;

		public static final int px588 = 0x7f070385;

		public static final int px589 = 0x7f070386;

		public static final int px59 = 0x7f070387;

		public static final int px590 = 0x7f070388;

		public static final int px591 = 0x7f070389;

		public static final int px592 = 0x7f07038a;

		public static final int px593 = 0x7f07038b;

		public static final int px594 = 0x7f07038c;

		public static final int px595 = 0x7f07038d;

		public static final int px596 = 0x7f07038e;

		public static final int px597 = 0x7f07038f;

		public static final int px598 = 0x7f070390;

		public static final int px599 = 0x7f070391;

		public static final int px6 = 0x7f070392;

		public static final int px60 = 0x7f070393;

		public static final int px600 = 0x7f070394;

		public static final int px601 = 0x7f070395;

		public static final int px602 = 0x7f070396;

		public static final int px603 = 0x7f070397;

		public static final int px604 = 0x7f070398;

		public static final int px605 = 0x7f070399;

		public static final int px606 = 0x7f07039a;

		public static final int px607 = 0x7f07039b;

		public static final int px608 = 0x7f07039c;

		public static final int px609 = 0x7f07039d;

		public static final int px61 = 0x7f07039e;

		public static final int px610 = 0x7f07039f;

		public static final int px611 = 0x7f0703a0;

		public static final int px612 = 0x7f0703a1;

		public static final int px613 = 0x7f0703a2;

		public static final int px614 = 0x7f0703a3;

		public static final int px615 = 0x7f0703a4;

		public static final int px616 = 0x7f0703a5;

		public static final int px617 = 0x7f0703a6;

		public static final int px618 = 0x7f0703a7;

		public static final int px619 = 0x7f0703a8;

		public static final int px62 = 0x7f0703a9;

		public static final int px620 = 0x7f0703aa;

		public static final int px621 = 0x7f0703ab;

		public static final int px622 = 0x7f0703ac;

		public static final int px623 = 0x7f0703ad;

		public static final int px624 = 0x7f0703ae;

		public static final int px625 = 0x7f0703af;

		public static final int px626 = 0x7f0703b0;

		public static final int px627 = 0x7f0703b1;

		public static final int px628 = 0x7f0703b2;

		public static final int px629 = 0x7f0703b3;

		public static final int px63 = 0x7f0703b4;

		public static final int px630 = 0x7f0703b5;

		public static final int px631 = 0x7f0703b6;

		public static final int px632 = 0x7f0703b7;

		public static final int px633 = 0x7f0703b8;

		public static final int px634 = 0x7f0703b9;

		public static final int px635 = 0x7f0703ba;

		public static final int px636 = 0x7f0703bb;

		public static final int px637 = 0x7f0703bc;

		public static final int px638 = 0x7f0703bd;

		public static final int px639 = 0x7f0703be;

		public static final int px64 = 0x7f0703bf;

		public static final int px640 = 0x7f0703c0;

		public static final int px641 = 0x7f0703c1;

		public static final int px642 = 0x7f0703c2;

		public static final int px643 = 0x7f0703c3;

		public static final int px644 = 0x7f0703c4;

		public static final int px645 = 0x7f0703c5;

		public static final int px646 = 0x7f0703c6;

		public static final int px647 = 0x7f0703c7;

		public static final int px648 = 0x7f0703c8;

		public static final int px649 = 0x7f0703c9;

		public static final int px65 = 0x7f0703ca;

		public static final int px650 = 0x7f0703cb;

		public static final int px651 = 0x7f0703cc;

		public static final int px652 = 0x7f0703cd;

		public static final int px653 = 0x7f0703ce;

		public static final int px654 = 0x7f0703cf;

		public static final int px655 = 0x7f0703d0;

		public static final int px656 = 0x7f0703d1;

		public static final int px657 = 0x7f0703d2;

		public static final int px658 = 0x7f0703d3;

		public static final int px659 = 0x7f0703d4;

		public static final int px66 = 0x7f0703d5;

		public static final int px660 = 0x7f0703d6;

		public static final int px661 = 0x7f0703d7;

		public static final int px662 = 0x7f0703d8;

		public static final int px663 = 0x7f0703d9;

		public static final int px664 = 0x7f0703da;

		public static final int px665 = 0x7f0703db;

		public static final int px666 = 0x7f0703dc;

		public static final int px667 = 0x7f0703dd;

		public static final int px668 = 0x7f0703de;

		public static final int px669 = 0x7f0703df;

		public static final int px67 = 0x7f0703e0;

		public static final int px670 = 0x7f0703e1;

		public static final int px671 = 0x7f0703e2;

		public static final int px672 = 0x7f0703e3;

		public static final int px673 = 0x7f0703e4;

		public static final int px674 = 0x7f0703e5;

		public static final int px675 = 0x7f0703e6;

		public static final int px676 = 0x7f0703e7;

		public static final int px677 = 0x7f0703e8;

		public static final int px678 = 0x7f0703e9;

		public static final int px679 = 0x7f0703ea;

		public static final int px68 = 0x7f0703eb;

		public static final int px680 = 0x7f0703ec;

		public static final int px681 = 0x7f0703ed;

		public static final int px682 = 0x7f0703ee;

		public static final int px683 = 0x7f0703ef;

		public static final int px684 = 0x7f0703f0;

		public static final int px685 = 0x7f0703f1;

		public static final int px686 = 0x7f0703f2;

		public static final int px687 = 0x7f0703f3;

		public static final int px688 = 0x7f0703f4;

		public static final int px689 = 0x7f0703f5;

		public static final int px69 = 0x7f0703f6;

		public static final int px690 = 0x7f0703f7;

		public static final int px691 = 0x7f0703f8;

		public static final int px692 = 0x7f0703f9;

		public static final int px693 = 0x7f0703fa;

		public static final int px694 = 0x7f0703fb;

		public static final int px695 = 0x7f0703fc;

		public static final int px696 = 0x7f0703fd;

		public static final int px697 = 0x7f0703fe;

		public static final int px698 = 0x7f0703ff;

		public static final int px699 = 0x7f070400;

		public static final int px7 = 0x7f070401;

		public static final int px70 = 0x7f070402;

		public static final int px700 = 0x7f070403;

		public static final int px701 = 0x7f070404;

		public static final int px702 = 0x7f070405;

		public static final int px703 = 0x7f070406;

		public static final int px704 = 0x7f070407;

		public static final int px705 = 0x7f070408;

		public static final int px706 = 0x7f070409;

		public static final int px707 = 0x7f07040a;

		public static final int px708 = 0x7f07040b;

		public static final int px709 = 0x7f07040c;

		public static final int px71 = 0x7f07040d;

		public static final int px710 = 0x7f07040e;

		public static final int px711 = 0x7f07040f;

		public static final int px712 = 0x7f070410;

		public static final int px713 = 0x7f070411;

		public static final int px714 = 0x7f070412;

		public static final int px715 = 0x7f070413;

		public static final int px716 = 0x7f070414;

		public static final int px717 = 0x7f070415;

		public static final int px718 = 0x7f070416;

		public static final int px719 = 0x7f070417;

		public static final int px72 = 0x7f070418;

		public static final int px720 = 0x7f070419;

		public static final int px721 = 0x7f07041a;

		public static final int px722 = 0x7f07041b;

		public static final int px723 = 0x7f07041c;

		public static final int px724 = 0x7f07041d;

		public static final int px725 = 0x7f07041e;

		public static final int px726 = 0x7f07041f;

		public static final int px727 = 0x7f070420;

		public static final int px728 = 0x7f070421;

		public static final int px729 = 0x7f070422;

		public static final int px73 = 0x7f070423;

		public static final int px730 = 0x7f070424;

		public static final int px731 = 0x7f070425;

		public static final int px732 = 0x7f070426;

		public static final int px733 = 0x7f070427;

		public static final int px734 = 0x7f070428;

		public static final int px735 = 0x7f070429;

		public static final int px736 = 0x7f07042a;

		public static final int px737 = 0x7f07042b;

		public static final int px738 = 0x7f07042c;

		public static final int px739 = 0x7f07042d;

		public static final int px74 = 0x7f07042e;

		public static final int px740 = 0x7f07042f;

		public static final int px741 = 0x7f070430;

		public static final int px742 = 0x7f070431;

		public static final int px743 = 0x7f070432;

		public static final int px744 = 0x7f070433;

		public static final int px745 = 0x7f070434;

		public static final int px746 = 0x7f070435;

		public static final int px747 = 0x7f070436;

		public static final int px748 = 0x7f070437;

		public static final int px749 = 0x7f070438;

		public static final int px75 = 0x7f070439;

		public static final int px750 = 0x7f07043a;

		public static final int px751 = 0x7f07043b;

		public static final int px752 = 0x7f07043c;

		public static final int px753 = 0x7f07043d;

		public static final int px754 = 0x7f07043e;

		public static final int px755 = 0x7f07043f;

		public static final int px756 = 0x7f070440;

		public static final int px757 = 0x7f070441;

		public static final int px758 = 0x7f070442;

		public static final int px759 = 0x7f070443;

		public static final int px76 = 0x7f070444;

		public static final int px760 = 0x7f070445;

		public static final int px761 = 0x7f070446;

		public static final int px762 = 0x7f070447;

		public static final int px763 = 0x7f070448;

		public static final int px764 = 0x7f070449;

		public static final int px765 = 0x7f07044a;

		public static final int px766 = 0x7f07044b;

		public static final int px767 = 0x7f07044c;

		public static final int px768 = 0x7f07044d;

		public static final int px769 = 0x7f07044e;

		public static final int px77 = 0x7f07044f;

		public static final int px770 = 0x7f070450;

		public static final int px771 = 0x7f070451;

		public static final int px772 = 0x7f070452;

		public static final int px773 = 0x7f070453;

		public static final int px774 = 0x7f070454;

		public static final int px775 = 0x7f070455;

		public static final int px776 = 0x7f070456;

		public static final int px777 = 0x7f070457;

		public static final int px778 = 0x7f070458;

		public static final int px779 = 0x7f070459;

		public static final int px78 = 0x7f07045a;

		public static final int px780 = 0x7f07045b;

		public static final int px781 = 0x7f07045c;

		public static final int px782 = 0x7f07045d;

		public static final int px783 = 0x7f07045e;

		public static final int px784 = 0x7f07045f;

		public static final int px785 = 0x7f070460;

		public static final int px786 = 0x7f070461;

		public static final int px787 = 0x7f070462;

		public static final int px788 = 0x7f070463;

		public static final int px789 = 0x7f070464;

		public static final int px79 = 0x7f070465;

		public static final int px790 = 0x7f070466;

		public static final int px791 = 0x7f070467;

		public static final int px792 = 0x7f070468;

		public static final int px793 = 0x7f070469;

		public static final int px794 = 0x7f07046a;

		public static final int px795 = 0x7f07046b;

		public static final int px796 = 0x7f07046c;

		public static final int px797 = 0x7f07046d;

		public static final int px798 = 0x7f07046e;

		public static final int px799 = 0x7f07046f;

		public static final int px8 = 0x7f070470;

		public static final int px80 = 0x7f070471;

		public static final int px800 = 0x7f070472;

		public static final int px81 = 0x7f070473;

		public static final int px82 = 0x7f070474;

		public static final int px83 = 0x7f070475;

		public static final int px84 = 0x7f070476;

		public static final int px85 = 0x7f070477;

		public static final int px86 = 0x7f070478;

		public static final int px860 = 0x7f070479;

		public static final int px87 = 0x7f07047a;

		public static final int px88 = 0x7f07047b;

		public static final int px89 = 0x7f07047c;

		public static final int px9 = 0x7f07047d;

		public static final int px90 = 0x7f07047e;

		public static final int px91 = 0x7f07047f;

		public static final int px92 = 0x7f070480;

		public static final int px93 = 0x7f070481;

		public static final int px94 = 0x7f070482;

		public static final int px95 = 0x7f070483;

		public static final int px96 = 0x7f070484;

		public static final int px97 = 0x7f070485;

		public static final int px98 = 0x7f070486;

		public static final int px99 = 0x7f070487;

		public static final int sp_10 = 0x7f070489;

		public static final int sp_11 = 0x7f07048a;

		public static final int sp_12 = 0x7f07048b;

		public static final int sp_13 = 0x7f07048c;

		public static final int sp_14 = 0x7f07048d;

		public static final int sp_15 = 0x7f07048e;

		public static final int sp_16 = 0x7f07048f;

		public static final int sp_17 = 0x7f070490;

		public static final int sp_18 = 0x7f070491;

		public static final int sp_19 = 0x7f070492;

		public static final int sp_20 = 0x7f070493;

		public static final int sp_21 = 0x7f070494;

		public static final int sp_22 = 0x7f070495;

		public static final int sp_23 = 0x7f070496;

		public static final int sp_24 = 0x7f070497;

		public static final int sp_25 = 0x7f070498;

		public static final int sp_26 = 0x7f070499;

		public static final int sp_27 = 0x7f07049a;

		public static final int sp_28 = 0x7f07049b;

		public static final int sp_29 = 0x7f07049c;

		public static final int sp_30 = 0x7f07049d;

		public static final int sp_31 = 0x7f07049e;

		public static final int sp_32 = 0x7f07049f;

		public static final int sp_33 = 0x7f0704a0;

		public static final int sp_34 = 0x7f0704a1;

		public static final int sp_35 = 0x7f0704a2;

		public static final int sp_36 = 0x7f0704a3;

		public static final int sp_37 = 0x7f0704a4;

		public static final int sp_38 = 0x7f0704a5;

		public static final int sp_39 = 0x7f0704a6;

		public static final int sp_40 = 0x7f0704a7;

		public static final int sp_41 = 0x7f0704a8;

		public static final int sp_42 = 0x7f0704a9;

		public static final int sp_43 = 0x7f0704aa;

		public static final int sp_44 = 0x7f0704ab;

		public static final int sp_45 = 0x7f0704ac;

		public static final int sp_46 = 0x7f0704ad;

		public static final int sp_47 = 0x7f0704ae;

		public static final int sp_48 = 0x7f0704af;

		public static final int sp_49 = 0x7f0704b0;

		public static final int sp_50 = 0x7f0704b1;

		public static final int sp_51 = 0x7f0704b2;

		public static final int sp_52 = 0x7f0704b3;

		public static final int sp_53 = 0x7f0704b4;

		public static final int sp_54 = 0x7f0704b5;

		public static final int sp_55 = 0x7f0704b6;

		public static final int sp_56 = 0x7f0704b7;

		public static final int sp_57 = 0x7f0704b8;

		public static final int sp_58 = 0x7f0704b9;

		public static final int sp_59 = 0x7f0704ba;

		public static final int sp_6 = 0x7f0704bb;

		public static final int sp_60 = 0x7f0704bc;

		public static final int sp_61 = 0x7f0704bd;

		public static final int sp_62 = 0x7f0704be;

		public static final int sp_63 = 0x7f0704bf;

		public static final int sp_64 = 0x7f0704c0;

		public static final int sp_65 = 0x7f0704c1;

		public static final int sp_66 = 0x7f0704c2;

		public static final int sp_67 = 0x7f0704c3;

		public static final int sp_68 = 0x7f0704c4;

		public static final int sp_69 = 0x7f0704c5;

		public static final int sp_7 = 0x7f0704c6;

		public static final int sp_70 = 0x7f0704c7;

		public static final int sp_71 = 0x7f0704c8;

		public static final int sp_72 = 0x7f0704c9;

		public static final int sp_73 = 0x7f0704ca;

		public static final int sp_74 = 0x7f0704cb;

		public static final int sp_75 = 0x7f0704cc;

		public static final int sp_76 = 0x7f0704cd;

		public static final int sp_77 = 0x7f0704ce;

		public static final int sp_78 = 0x7f0704cf;

		public static final int sp_79 = 0x7f0704d0;

		public static final int sp_8 = 0x7f0704d1;

		public static final int sp_80 = 0x7f0704d2;

		public static final int sp_81 = 0x7f0704d3;

		public static final int sp_82 = 0x7f0704d4;

		public static final int sp_83 = 0x7f0704d5;

		public static final int sp_84 = 0x7f0704d6;

		public static final int sp_85 = 0x7f0704d7;

		public static final int sp_86 = 0x7f0704d8;

		public static final int sp_87 = 0x7f0704d9;

		public static final int sp_88 = 0x7f0704da;

		public static final int sp_89 = 0x7f0704db;

		public static final int sp_9 = 0x7f0704dc;

		public static final int sp_90 = 0x7f0704dd;

		public static final int sp_91 = 0x7f0704de;

		public static final int sp_92 = 0x7f0704df;

		public static final int sp_93 = 0x7f0704e0;

		public static final int sp_94 = 0x7f0704e1;

		public static final int sp_95 = 0x7f0704e2;

		public static final int sp_96 = 0x7f0704e3;

		public static final int sp_97 = 0x7f0704e4;

		public static final int sp_98 = 0x7f0704e5;

		public static final int sp_99 = 0x7f0704e6;

		public static final int sp_big = 0x7f0704e7;

		public static final int sp_large = 0x7f0704e8;

		public static final int sp_middle = 0x7f0704e9;

		public static final int sp_middle1 = 0x7f0704ea;

		public static final int sp_minimum = 0x7f0704eb;

		public static final int sp_normal = 0x7f0704ec;

		public static final int sp_small = 0x7f0704ed;

		public static final int sp_tiny = 0x7f0704ee;

		public static final int sp_xlarge = 0x7f0704ef;

		public static final int sp_xxlarge = 0x7f0704f0;

		public static final int upx110 = 0x7f0704fd;

	}
	
	public static final class color {
		private color() {}


		public static final int black = 0x7f060033;

		public static final int cardview_dark_background = 0x7f060058;

		public static final int cardview_light_background = 0x7f060059;

		public static final int cardview_shadow_end_color = 0x7f06005a;

		public static final int cardview_shadow_start_color = 0x7f06005b;

		public static final int colorAccent = 0x7f06008f;

		public static final int colorPrimary = 0x7f060093;

		public static final int colorPrimaryDark = 0x7f060094;

		public static final int color_14000000 = 0x7f0600a4;

		public static final int color_1f000000 = 0x7f0600aa;

		public static final int color_4190f1 = 0x7f0600c3;

		public static final int color_5b5b5b = 0x7f0600d3;

		public static final int color_7b7b7b = 0x7f0600f2;

		public static final int color_848A90 = 0x7f0600ff;

		public static final int color_979797 = 0x7f06010f;

		public static final int color_999999 = 0x7f060111;

		public static final int color_9e9e9e = 0x7f060116;

		public static final int color_BBBBBB = 0x7f060117;

		public static final int color_D8D8D8 = 0x7f060118;

		public static final int color_EDEDED = 0x7f06011a;

		public static final int color_F3653D = 0x7f06011b;

		public static final int color_F5F6F7 = 0x7f06011c;

		public static final int color_FB6B49 = 0x7f06011e;

		public static final int color_FC7657 = 0x7f06011f;

		public static final int color_FEA769 = 0x7f060120;

		public static final int color_black = 0x7f060137;

		public static final int color_cccccc = 0x7f06013e;

		public static final int color_common_black_26 = 0x7f060143;

		public static final int color_common_black_7b = 0x7f060144;

		public static final int color_common_gray = 0x7f060145;

		public static final int color_common_gray_5b = 0x7f060146;

		public static final int color_common_line_gray = 0x7f060147;

		public static final int color_common_line_gray_e8 = 0x7f060148;

		public static final int color_common_line_gray_f0 = 0x7f060149;

		public static final int color_common_red_ff5 = 0x7f06014a;

		public static final int color_e9e9e9 = 0x7f060170;

		public static final int color_f4f4f4 = 0x7f06018d;

		public static final int color_trans_percent_100 = 0x7f0601ee;

		public static final int color_trans_percent_20 = 0x7f0601ef;

		public static final int color_trans_percent_40 = 0x7f0601f0;

		public static final int color_trans_percent_90 = 0x7f0601f1;

		public static final int color_trans_percent_95 = 0x7f0601f2;

		public static final int color_transparent = 0x7f0601f3;

		public static final int color_white = 0x7f0601f4;

		public static final int gray = 0x7f060259;

		public static final int gray_bg = 0x7f06025b;

		public static final int line_gray = 0x7f06027a;

		public static final int navigation_subtitle_color = 0x7f0602a3;

		public static final int navigation_title_color = 0x7f0602a4;

		public static final int notification_action_color_filter = 0x7f0602a5;

		public static final int notification_icon_bg_color = 0x7f0602a6;

		public static final int notification_material_background_media_default_color = 0x7f0602a7;

		public static final int pic_select_bg = 0x7f0602a8;

		public static final int primary_style_end_color = 0x7f0602b8;

		public static final int primary_style_start_color = 0x7f0602b9;

		public static final int primary_text_default_material_dark = 0x7f0602ba;

		public static final int red = 0x7f0602be;

		public static final int ripple_material_light = 0x7f0602c7;

		public static final int secondary_text_default_material_dark = 0x7f0602ce;

		public static final int secondary_text_default_material_light = 0x7f0602cf;

		public static final int transparent = 0x7f0602ef;

		public static final int transparent_black_10 = 0x7f0602f0;

		public static final int transparent_black_20 = 0x7f0602f1;

		public static final int transparent_black_30 = 0x7f0602f2;

		public static final int transparent_black_40 = 0x7f0602f3;

		public static final int transparent_black_50 = 0x7f0602f4;

		public static final int transparent_black_60 = 0x7f0602f5;

		public static final int transparent_black_70 = 0x7f0602f6;

		public static final int transparent_black_80 = 0x7f0602f7;

		public static final int transparent_black_90 = 0x7f0602f8;

		public static final int transparent_white_10 = 0x7f0602f9;

		public static final int transparent_white_20 = 0x7f0602fa;

		public static final int transparent_white_30 = 0x7f0602fb;

		public static final int transparent_white_40 = 0x7f0602fc;

		public static final int transparent_white_50 = 0x7f0602fd;

		public static final int transparent_white_60 = 0x7f0602fe;

		public static final int transparent_white_70 = 0x7f0602ff;

		public static final int transparent_white_80 = 0x7f060300;

		public static final int transparent_white_90 = 0x7f060301;

		public static final int white = 0x7f06031d;

	}
	
	public static final class bool {
		private bool() {}


		public static final int abc_action_bar_embed_tabs = 0x7f050000;

	}
	
	public static final class attr {
		private attr() {}


		public static final int cardBackgroundColor = 0x7f040059;

		public static final int cardCornerRadius = 0x7f04005a;

		public static final int cardElevation = 0x7f04005b;

		public static final int cardMaxElevation = 0x7f04005c;

		public static final int cardPreventCornerOverlap = 0x7f04005d;

		public static final int cardUseCompatPadding = 0x7f04005e;

		public static final int civ_border_color = 0x7f04007c;

		public static final int civ_border_overlay = 0x7f04007d;

		public static final int civ_border_width = 0x7f04007e;

		public static final int civ_circle_background_color = 0x7f04007f;

		public static final int civ_fill_color = 0x7f040080;

		public static final int cmmi_left_src = 0x7f040083;

		public static final int cmmi_right_src = 0x7f040084;

		public static final int cmmi_show_bottom_line = 0x7f040085;

		public static final int cmmi_show_left_icon = 0x7f040086;

		public static final int cmmi_text_color = 0x7f040087;

		public static final int cmmi_text_content = 0x7f040088;

		public static final int cmmi_text_name = 0x7f040089;

		public static final int cmmi_text_size = 0x7f04008a;

		public static final int contentPadding = 0x7f0400aa;

		public static final int contentPaddingBottom = 0x7f0400ab;

		public static final int contentPaddingLeft = 0x7f0400ac;

		public static final int contentPaddingRight = 0x7f0400ad;

		public static final int contentPaddingTop = 0x7f0400ae;

		public static final int font = 0x7f0400e8;

		public static final int fontProviderAuthority = 0x7f0400ea;

		public static final int fontProviderCerts = 0x7f0400eb;

		public static final int fontProviderFetchStrategy = 0x7f0400ec;

		public static final int fontProviderFetchTimeout = 0x7f0400ed;

		public static final int fontProviderPackage = 0x7f0400ee;

		public static final int fontProviderQuery = 0x7f0400ef;

		public static final int fontStyle = 0x7f0400f0;

		public static final int fontWeight = 0x7f0400f1;

		public static final int myitem_left_src = 0x7f040165;

		public static final int myitem_right_src = 0x7f040166;

		public static final int myitem_show_bottom_line = 0x7f040167;

		public static final int myitem_show_left_icon = 0x7f040168;

		public static final int myitem_show_tv_right = 0x7f040169;

		public static final int myitem_text = 0x7f04016a;

		public static final int myitem_text_color = 0x7f04016b;

		public static final int myitem_text_right = 0x7f04016c;

		public static final int myitem_text_size = 0x7f04016d;

		public static final int pih_display_type = 0x7f040187;

		public static final int pih_show_bottom_line = 0x7f040188;

		public static final int pih_text = 0x7f040189;

		public static final int pih_text_color = 0x7f04018a;

		public static final int pih_text_right = 0x7f04018b;

		public static final int pih_text_size = 0x7f04018c;

		public static final int pii_display_type = 0x7f04018d;

		public static final int pii_left_src = 0x7f04018e;

		public static final int pii_right_src = 0x7f04018f;

		public static final int pii_show_bottom_line = 0x7f040190;

		public static final int pii_show_left_icon = 0x7f040191;

		public static final int pii_show_tv_right = 0x7f040192;

		public static final int pii_text = 0x7f040193;

		public static final int pii_text_color = 0x7f040194;

		public static final int pii_text_right = 0x7f040195;

		public static final int pii_text_size = 0x7f040196;

		public static final int siArrowPosition = 0x7f0401f4;

		public static final int siBorderAlpha = 0x7f0401f5;

		public static final int siBorderColor = 0x7f0401f6;

		public static final int siBorderType = 0x7f0401f7;

		public static final int siBorderWidth = 0x7f0401f8;

		public static final int siForeground = 0x7f0401f9;

		public static final int siRadius = 0x7f0401fa;

		public static final int siShape = 0x7f0401fb;

		public static final int siSquare = 0x7f0401fc;

		public static final int siStrokeCap = 0x7f0401fd;

		public static final int siStrokeJoin = 0x7f0401fe;

		public static final int siStrokeMiter = 0x7f0401ff;

		public static final int siTriangleHeight = 0x7f040200;

		public static final int vcv_show_cursor = 0x7f0402a2;

	}
	
	public static final class anim {
		private anim() {}


		public static final int activity_alpha_in = 0x7f01000a;

		public static final int activity_alpha_out = 0x7f01000b;

		public static final int activity_left_in = 0x7f01000c;

		public static final int activity_left_out = 0x7f01000d;

		public static final int activity_right_in = 0x7f01000e;

		public static final int activity_right_out = 0x7f01000f;

		public static final int pic_gallery_alpha_hide = 0x7f01001a;

		public static final int pic_gallery_alpha_show = 0x7f01001b;

		public static final int push_up_in = 0x7f010022;

		public static final int push_up_out = 0x7f010023;

	}
	
}
