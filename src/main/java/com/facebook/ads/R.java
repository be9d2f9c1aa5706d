package com.facebook.ads;

public final class R
{
	public final static class styleable
	{
		public static final int[] AdsAttrs;
		public static final int[] FontFamily;
		public static final int[] FontFamilyFont;
		public static final int[] RecyclerView;
		
		static
		{
			AdsAttrs = new int[] { 0x7F020022, 
			0x7F020023, 0x7F020024 };
			
			FontFamily = new int[] { 0x7F020090, 
			0x7F020091, 0x7F020092, 0x7F020093, 
			0x7F020094, 0x7F020095 };
			
			FontFamilyFont = new int[] { 0x01010532, 
			0x01010533, 0x0101053F, 0x7F02008E, 
			0x7F020096, 0x7F020097 };
			
			RecyclerView = new int[] { 0x010100C4, 
			0x010100F1, 0x7F020089, 0x7F02008A, 
			0x7F02008B, 0x7F02008C, 0x7F02008D, 
			0x7F0200A8, 0x7F0200D1, 0x7F0200DD, 
			0x7F0200E3 };
		}
		
		public static final int AdsAttrs_adSize =
		0x00000000;
		public static final int AdsAttrs_adSizes =
		0x00000001;
		public static final int AdsAttrs_adUnitId =
		0x00000002;
		
		public static final int FontFamilyFont_android_font =
		0x00000000;
		public static final int FontFamilyFont_android_fontStyle =
		0x00000002;
		public static final int FontFamilyFont_android_fontWeight =
		0x00000001;
		public static final int FontFamilyFont_font =
		0x00000003;
		public static final int FontFamilyFont_fontStyle =
		0x00000004;
		public static final int FontFamilyFont_fontWeight =
		0x00000005;
		public static final int FontFamily_fontProviderAuthority =
		0x00000000;
		public static final int FontFamily_fontProviderCerts =
		0x00000001;
		public static final int FontFamily_fontProviderFetchStrategy =
		0x00000002;
		public static final int FontFamily_fontProviderFetchTimeout =
		0x00000003;
		public static final int FontFamily_fontProviderPackage =
		0x00000004;
		public static final int FontFamily_fontProviderQuery =
		0x00000005;
		
		public static final int RecyclerView_android_descendantFocusability =
		0x00000001;
		public static final int RecyclerView_android_orientation =
		0x00000000;
		public static final int RecyclerView_fastScrollEnabled =
		0x00000002;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable =
		0x00000003;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable =
		0x00000004;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable =
		0x00000005;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable =
		0x00000006;
		public static final int RecyclerView_layoutManager =
		0x00000007;
		public static final int RecyclerView_reverseLayout =
		0x00000008;
		public static final int RecyclerView_spanCount =
		0x00000009;
		public static final int RecyclerView_stackFromEnd =
		0x0000000A;
	}
	
	public final static class style
	{
		public static final int TextAppearance_Compat_Notification =
		0x7F0B0101;
		public static final int TextAppearance_Compat_Notification_Info =
		0x7F0B0102;
		public static final int TextAppearance_Compat_Notification_Info_Media =
		0x7F0B0103;
		public static final int TextAppearance_Compat_Notification_Line2 =
		0x7F0B0104;
		public static final int TextAppearance_Compat_Notification_Line2_Media =
		0x7F0B0105;
		public static final int TextAppearance_Compat_Notification_Media =
		0x7F0B0106;
		public static final int TextAppearance_Compat_Notification_Time =
		0x7F0B0107;
		public static final int TextAppearance_Compat_Notification_Time_Media =
		0x7F0B0108;
		public static final int TextAppearance_Compat_Notification_Title =
		0x7F0B0109;
		public static final int TextAppearance_Compat_Notification_Title_Media =
		0x7F0B010A;
		public static final int Theme_IAPTheme =
		0x7F0B0123;
		public static final int Widget_Compat_NotificationActionContainer =
		0x7F0B0175;
		public static final int Widget_Compat_NotificationActionText =
		0x7F0B0176;
	}
	
	public final static class string
	{
		public static final int common_google_play_services_unknown_issue =
		0x7F0A0036;
		public static final int s1 =
		0x7F0A0039;
		public static final int s2 =
		0x7F0A003A;
		public static final int s3 =
		0x7F0A003B;
		public static final int s4 =
		0x7F0A003C;
		public static final int s5 =
		0x7F0A003D;
		public static final int s6 =
		0x7F0A003E;
		public static final int status_bar_notification_info_overflow =
		0x7F0A0041;
	}
	
	public final static class layout
	{
		public static final int notification_action =
		0x7F090029;
		public static final int notification_action_tombstone =
		0x7F09002A;
		public static final int notification_media_action =
		0x7F09002B;
		public static final int notification_media_cancel_action =
		0x7F09002C;
		public static final int notification_template_big_media =
		0x7F09002D;
		public static final int notification_template_big_media_custom =
		0x7F09002E;
		public static final int notification_template_big_media_narrow =
		0x7F09002F;
		public static final int notification_template_big_media_narrow_custom =
		0x7F090030;
		public static final int notification_template_custom_big =
		0x7F090031;
		public static final int notification_template_icon_group =
		0x7F090032;
		public static final int notification_template_lines_media =
		0x7F090033;
		public static final int notification_template_media =
		0x7F090034;
		public static final int notification_template_media_custom =
		0x7F090035;
		public static final int notification_template_part_chronometer =
		0x7F090036;
		public static final int notification_template_part_time =
		0x7F090037;
	}
	
	public final static class integer
	{
		public static final int cancel_button_image_alpha =
		0x7F080002;
		public static final int google_play_services_version =
		0x7F080004;
		public static final int status_bar_notification_info_maxnum =
		0x7F080005;
	}
	
	public final static class id
	{
		public static final int action0 =
		0x7F070006;
		public static final int action_container =
		0x7F07000E;
		public static final int action_divider =
		0x7F070010;
		public static final int action_image =
		0x7F070011;
		public static final int action_text =
		0x7F070017;
		public static final int actions =
		0x7F070018;
		public static final int async =
		0x7F070029;
		public static final int blocking =
		0x7F07002C;
		public static final int button =
		0x7F07002F;
		public static final int cancel_action =
		0x7F070031;
		public static final int center =
		0x7F070033;
		public static final int chronometer =
		0x7F070035;
		public static final int end_padder =
		0x7F07004B;
		public static final int forever =
		0x7F07004E;
		public static final int icon =
		0x7F070051;
		public static final int icon_group =
		0x7F070052;
		public static final int info =
		0x7F070055;
		public static final int italic =
		0x7F070057;
		public static final int item_touch_helper_previous_elevation =
		0x7F070058;
		public static final int line1 =
		0x7F07005B;
		public static final int line3 =
		0x7F07005C;
		public static final int media_actions =
		0x7F07005F;
		public static final int none =
		0x7F07006F;
		public static final int normal =
		0x7F070070;
		public static final int notification_background =
		0x7F070071;
		public static final int notification_main_column =
		0x7F070072;
		public static final int notification_main_column_container =
		0x7F070073;
		public static final int radio =
		0x7F07007A;
		public static final int right_icon =
		0x7F07007C;
		public static final int right_side =
		0x7F07007D;
		public static final int standard =
		0x7F070097;
		public static final int status_bar_latest_event_content =
		0x7F070098;
		public static final int text =
		0x7F07009D;
		public static final int text2 =
		0x7F07009E;
		public static final int time =
		0x7F0700A1;
		public static final int title =
		0x7F0700A2;
		public static final int wrap_content =
		0x7F0700AC;
	}
	
	public final static class drawable
	{
		public static final int notification_action_background =
		0x7F06007B;
		public static final int notification_bg =
		0x7F06007C;
		public static final int notification_bg_low =
		0x7F06007D;
		public static final int notification_bg_low_normal =
		0x7F06007E;
		public static final int notification_bg_low_pressed =
		0x7F06007F;
		public static final int notification_bg_normal =
		0x7F060080;
		public static final int notification_bg_normal_pressed =
		0x7F060081;
		public static final int notification_icon_background =
		0x7F060082;
		public static final int notification_template_icon_bg =
		0x7F060083;
		public static final int notification_template_icon_low_bg =
		0x7F060084;
		public static final int notification_tile_bg =
		0x7F060085;
		public static final int notify_panel_notification_icon_bg =
		0x7F060086;
	}
	
	public final static class dimen
	{
		public static final int compat_button_inset_horizontal_material =
		0x7F05005D;
		public static final int compat_button_inset_vertical_material =
		0x7F05005E;
		public static final int compat_button_padding_horizontal_material =
		0x7F05005F;
		public static final int compat_button_padding_vertical_material =
		0x7F050060;
		public static final int compat_control_corner_material =
		0x7F050061;
		public static final int fastscroll_default_thickness =
		0x7F050064;
		public static final int fastscroll_margin =
		0x7F050065;
		public static final int fastscroll_minimum_range =
		0x7F050066;
		public static final int item_touch_helper_max_drag_scroll_per_frame =
		0x7F05006E;
		public static final int item_touch_helper_swipe_escape_max_velocity =
		0x7F05006F;
		public static final int item_touch_helper_swipe_escape_velocity =
		0x7F050070;
		public static final int notification_action_icon_size =
		0x7F050071;
		public static final int notification_action_text_size =
		0x7F050072;
		public static final int notification_big_circle_margin =
		0x7F050073;
		public static final int notification_content_margin_start =
		0x7F050074;
		public static final int notification_large_icon_height =
		0x7F050075;
		public static final int notification_large_icon_width =
		0x7F050076;
		public static final int notification_main_column_padding_top =
		0x7F050077;
		public static final int notification_media_narrow_margin =
		0x7F050078;
		public static final int notification_right_icon_size =
		0x7F050079;
		public static final int notification_right_side_padding_top =
		0x7F05007A;
		public static final int notification_small_icon_background_padding =
		0x7F05007B;
		public static final int notification_small_icon_size_as_large =
		0x7F05007C;
		public static final int notification_subtext_size =
		0x7F05007D;
		public static final int notification_top_pad =
		0x7F05007E;
		public static final int notification_top_pad_large_text =
		0x7F05007F;
	}
	
	public final static class color
	{
		public static final int notification_action_color_filter =
		0x7F040054;
		public static final int notification_icon_bg_color =
		0x7F040055;
		public static final int notification_material_background_media_default_color =
		0x7F040056;
		public static final int primary_text_default_material_dark =
		0x7F04005B;
		public static final int ripple_material_light =
		0x7F040060;
		public static final int secondary_text_default_material_dark =
		0x7F040061;
		public static final int secondary_text_default_material_light =
		0x7F040062;
	}
	
	public final static class bool
	{
		public static final int abc_action_bar_embed_tabs =
		0x7F030000;
	}
	
	public final static class attr
	{
		public static final int adSize =
		0x7F020022;
		public static final int adSizes =
		0x7F020023;
		public static final int adUnitId =
		0x7F020024;
		public static final int fastScrollEnabled =
		0x7F020089;
		public static final int fastScrollHorizontalThumbDrawable =
		0x7F02008A;
		public static final int fastScrollHorizontalTrackDrawable =
		0x7F02008B;
		public static final int fastScrollVerticalThumbDrawable =
		0x7F02008C;
		public static final int fastScrollVerticalTrackDrawable =
		0x7F02008D;
		public static final int font =
		0x7F02008E;
		public static final int fontProviderAuthority =
		0x7F020090;
		public static final int fontProviderCerts =
		0x7F020091;
		public static final int fontProviderFetchStrategy =
		0x7F020092;
		public static final int fontProviderFetchTimeout =
		0x7F020093;
		public static final int fontProviderPackage =
		0x7F020094;
		public static final int fontProviderQuery =
		0x7F020095;
		public static final int fontStyle =
		0x7F020096;
		public static final int fontWeight =
		0x7F020097;
		public static final int layoutManager =
		0x7F0200A8;
		public static final int reverseLayout =
		0x7F0200D1;
		public static final int spanCount =
		0x7F0200DD;
		public static final int stackFromEnd =
		0x7F0200E3;
	}
}
