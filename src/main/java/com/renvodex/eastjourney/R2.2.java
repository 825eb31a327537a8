package com.renvodex.eastjourney;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant. That means it can be used as an annotation argument or a switch case label. It also
 * means javac copies the number into every class that reads it, so changing a value here leaves
 * already-compiled callers holding the old number until they are rebuilt. Each value has to match
 * the resource table the app is packaged with, because a stale number points at a different entry
 * or at none.
 */
public final class R2 {
	public static final class id {
		/**
		 * This field is declared first, but its value 0x7f090337 belongs between
		 * top_power_list_txt (0x7f090336) and topic_content_txt (0x7f090338) further down. Java
		 * ignores field order, so the line can move freely. What matters is that this name keeps
		 * this number and that no other field in the class takes it.
		 */
		@IdRes public static final int topicRecyclerView=0x7f090337;

		/**
		 * From here the values rise by exactly one per line up to xlistview_header_time at
		 * 0x7f0903ed. The only skip is 0x7f090337, which is held by topicRecyclerView at the top
		 * of the class.
		 */
		@IdRes public static final int sl_addTrival = 0x7f0902eb;
		@IdRes public static final int slidingMenu = 0x7f0902ec;
		@IdRes public static final int smallLabel = 0x7f0902ed;
		@IdRes public static final int snackbar_action = 0x7f0902ee;
		@IdRes public static final int snackbar_text = 0x7f0902ef;
		@IdRes public static final int snap = 0x7f0902f0;
		@IdRes public static final int socialize_image_view = 0x7f0902f1;
		@IdRes public static final int socialize_text_view = 0x7f0902f2;
		@IdRes public static final int songNameTxt = 0x7f0902f3;
		@IdRes public static final int spacer = 0x7f0902f4;
		@IdRes public static final int special_article_head_img = 0x7f0902f5;
		@IdRes public static final int special_article_intro_txt = 0x7f0902f6;
		@IdRes public static final int special_article_title_txt = 0x7f0902f7;
		@IdRes public static final int special_article_type_txt = 0x7f0902f8;
		@IdRes public static final int special_intro_txt = 0x7f0902f9;
		@IdRes public static final int split_action_bar = 0x7f0902fa;
		@IdRes public static final int spread = 0x7f0902fb;
		@IdRes public static final int spread_inside = 0x7f0902fc;
		@IdRes public static final int src_atop = 0x7f0902fd;
		@IdRes public static final int src_in = 0x7f0902fe;
		@IdRes public static final int src_over = 0x7f0902ff;
		@IdRes public static final int standard = 0x7f090300;
		@IdRes public static final int start = 0x7f090301;
		@IdRes public static final int start_time_txt = 0x7f090302;
		@IdRes public static final int status_bar_album_art = 0x7f090303;
		@IdRes public static final int status_bar_artist_name = 0x7f090304;
		@IdRes public static final int status_bar_latest_event_content = 0x7f090305;
		@IdRes public static final int status_bar_play = 0x7f090306;
		@IdRes public static final int status_bar_track_name = 0x7f090307;
		@IdRes public static final int sub_panel_1 = 0x7f090308;
		@IdRes public static final int sub_panel_2 = 0x7f090309;
		@IdRes public static final int submenuarrow = 0x7f09030a;
		@IdRes public static final int submit_area = 0x7f09030b;
		@IdRes public static final int tab1_tv = 0x7f09030c;
		@IdRes public static final int tab2_tv = 0x7f09030d;
		@IdRes public static final int tab3_tv = 0x7f09030e;
		@IdRes public static final int tab4_tv = 0x7f09030f;
		@IdRes public static final int tabLayout_my_conmunication = 0x7f090310;
		@IdRes public static final int tabMode = 0x7f090311;
		@IdRes public static final int tabs = 0x7f090312;
		@IdRes public static final int take_part_in_img = 0x7f090313;
		@IdRes public static final int text = 0x7f090314;
		@IdRes public static final int text2 = 0x7f090315;
		@IdRes public static final int textSpacerNoButtons = 0x7f090316;
		@IdRes public static final int textView = 0x7f090317;
		@IdRes public static final int textView10 = 0x7f090318;
		@IdRes public static final int textView2 = 0x7f090319;
		@IdRes public static final int textView3 = 0x7f09031a;
		@IdRes public static final int textView4 = 0x7f09031b;
		@IdRes public static final int textView9 = 0x7f09031c;
		@IdRes public static final int text_input_password_toggle = 0x7f09031d;
		@IdRes public static final int text_mark = 0x7f09031e;
		@IdRes public static final int textview_note = 0x7f09031f;
		@IdRes public static final int third_vp = 0x7f090320;
		@IdRes public static final int thumb_check_panel = 0x7f090321;
		@IdRes public static final int time = 0x7f090322;
		@IdRes public static final int title = 0x7f090323;
		@IdRes public static final int titleTxt = 0x7f090324;
		@IdRes public static final int titleView = 0x7f090325;
		@IdRes public static final int title_bar = 0x7f090326;
		@IdRes public static final int title_bar_layout = 0x7f090327;
		@IdRes public static final int title_template = 0x7f090328;
		@IdRes public static final int titlebar = 0x7f090329;
		@IdRes public static final int titlebar_layout = 0x7f09032a;
		@IdRes public static final int tool44 = 0x7f09032b;
		@IdRes public static final int tool_jump = 0x7f09032c;
		@IdRes public static final int tool_light = 0x7f09032d;
		@IdRes public static final int tool_mark = 0x7f09032e;
		@IdRes public static final int tool_size = 0x7f09032f;
		@IdRes public static final int toolbar = 0x7f090330;
		@IdRes public static final int toolpopimage = 0x7f090331;
		@IdRes public static final int top = 0x7f090332;
		@IdRes public static final int topPanel = 0x7f090333;
		@IdRes public static final int top_bar = 0x7f090334;
		@IdRes public static final int top_flag_img = 0x7f090335;
		@IdRes public static final int top_power_list_txt = 0x7f090336;
		@IdRes public static final int topic_content_txt = 0x7f090338;
		@IdRes public static final int topic_img_ll = 0x7f090339;
		@IdRes public static final int topic_intro_txt = 0x7f09033a;
		@IdRes public static final int topic_title_txt = 0x7f09033b;
		@IdRes public static final int touch_outside = 0x7f09033c;
		@IdRes public static final int transition_current_scene = 0x7f09033d;
		@IdRes public static final int transition_scene_layoutid_cache = 0x7f09033e;
		@IdRes public static final int travel_head_img = 0x7f09033f;
		@IdRes public static final int travel_intro_txt = 0x7f090340;
		@IdRes public static final int travel_title_txt = 0x7f090341;
		@IdRes public static final int travel_topic_head_img = 0x7f090342;
		@IdRes public static final int tv_account_personalInfo = 0x7f090343;
		@IdRes public static final int tv_author_bookdetail = 0x7f090344;
		@IdRes public static final int tv_beansNum_exchangeRecord = 0x7f090345;
		@IdRes public static final int tv_birthday_perfection = 0x7f090346;
		@IdRes public static final int tv_birthday_personalInfo = 0x7f090347;
		@IdRes public static final int tv_birthday_userInfo = 0x7f090348;
		@IdRes public static final int tv_bookId_myBookcrack = 0x7f090349;
		@IdRes public static final int tv_bookName_myBookcrack = 0x7f09034a;
		@IdRes public static final int tv_bookname_bookdetail = 0x7f09034b;
		@IdRes public static final int tv_bookname_bookshelf = 0x7f09034c;
		@IdRes public static final int tv_briefTitle_bookdetail = 0x7f09034d;
		@IdRes public static final int tv_brief_bookdeatail = 0x7f09034e;
		@IdRes public static final int tv_byplane_paper_home = 0x7f09034f;
		@IdRes public static final int tv_byplane_passPaperHome = 0x7f090350;
		@IdRes public static final int tv_cancel = 0x7f090351;
		@IdRes public static final int tv_cancel_bottomDialog = 0x7f090352;
		@IdRes public static final int tv_chapter_item_chapter = 0x7f090353;
		@IdRes public static final int tv_chatInfo_titlebar = 0x7f090354;
		@IdRes public static final int tv_chattime_item_contact = 0x7f090355;
		@IdRes public static final int tv_china_personalInfo = 0x7f090356;
		@IdRes public static final int tv_comment1_share = 0x7f090357;
		@IdRes public static final int tv_comment2_share = 0x7f090358;
		@IdRes public static final int tv_comment3_share = 0x7f090359;
		@IdRes public static final int tv_comment_huati = 0x7f09035a;
		@IdRes public static final int tv_complete_titlebar1 = 0x7f09035b;
		@IdRes public static final int tv_constellation_userInfo = 0x7f09035c;
		@IdRes public static final int tv_content_item_chapter = 0x7f09035d;
		@IdRes public static final int tv_decribtion_paper = 0x7f09035e;
		@IdRes public static final int tv_delete_titlebar1 = 0x7f09035f;
		@IdRes public static final int tv_easybean_num_myself = 0x7f090360;
		@IdRes public static final int tv_easybeannum_easyBean = 0x7f090361;
		@IdRes public static final int tv_edit_titlebar1 = 0x7f090362;
		@IdRes public static final int tv_email_personalInfo = 0x7f090363;
		@IdRes public static final int tv_enfreeTax_homeFragment = 0x7f090364;
		@IdRes public static final int tv_eniReading_homeFragment = 0x7f090365;
		@IdRes public static final int tv_eniTrival_homeFragment = 0x7f090366;
		@IdRes public static final int tv_enlistenMusic_homeFragment = 0x7f090367;
		@IdRes public static final int tv_enpassPaper_homeFragment = 0x7f090368;
		@IdRes public static final int tv_enplayGame_homeFragment = 0x7f090369;
		@IdRes public static final int tv_exchangeNum_exchangeRecord = 0x7f09036a;
		@IdRes public static final int tv_exchangeTime_exchangeRecord = 0x7f09036b;
		@IdRes public static final int tv_find_password_login = 0x7f09036c;
		@IdRes public static final int tv_first_floatword = 0x7f09036d;
		@IdRes public static final int tv_freeTax_homeFragment = 0x7f09036e;
		@IdRes public static final int tv_game_paper_home = 0x7f09036f;
		@IdRes public static final int tv_game_passPaperHome = 0x7f090370;
		@IdRes public static final int tv_goodsDetail_freeTax = 0x7f090371;
		@IdRes public static final int tv_goodsStyle_freeTax = 0x7f090372;
		@IdRes public static final int tv_guide = 0x7f090373;
		@IdRes public static final int tv_hint_magazinShow = 0x7f090374;
		@IdRes public static final int tv_hint_personal_info = 0x7f090375;
		@IdRes public static final int tv_iReading_homeFragment = 0x7f090376;
		@IdRes public static final int tv_iTrival_homeFragment = 0x7f090377;
		@IdRes public static final int tv_info_easyBean = 0x7f090378;
		@IdRes public static final int tv_info_item_contact = 0x7f090379;
		@IdRes public static final int tv_info_item_young = 0x7f09037a;
		@IdRes public static final int tv_info_paper = 0x7f09037b;
		@IdRes public static final int tv_inputNum_fadeBack = 0x7f09037c;
		@IdRes public static final int tv_inputNum_region = 0x7f09037d;
		@IdRes public static final int tv_inputNum_sign = 0x7f09037e;
		@IdRes public static final int tv_leftmsg_item_chatRoom = 0x7f09037f;
		@IdRes public static final int tv_listenMusic_homeFragment = 0x7f090380;
		@IdRes public static final int tv_location_region = 0x7f090381;
		@IdRes public static final int tv_month_birthday = 0x7f090382;
		@IdRes public static final int tv_musicItem = 0x7f090383;
		@IdRes public static final int tv_nan_bottomDialog = 0x7f090384;
		@IdRes public static final int tv_nick_perfection = 0x7f090385;
		@IdRes public static final int tv_nick_personalInfo = 0x7f090386;
		@IdRes public static final int tv_numEasyBean_easyBean = 0x7f090387;
		@IdRes public static final int tv_numInfo_paper = 0x7f090388;
		@IdRes public static final int tv_nv_bottomDialog = 0x7f090389;
		@IdRes public static final int tv_passPaper_homeFragment = 0x7f09038a;
		@IdRes public static final int tv_password_resetPassword = 0x7f09038b;
		@IdRes public static final int tv_phoneNum_personalInfo = 0x7f09038c;
		@IdRes public static final int tv_playGame_homeFragment = 0x7f09038d;
		@IdRes public static final int tv_price_bookdetail = 0x7f09038e;
		@IdRes public static final int tv_price_orderRecord = 0x7f09038f;
		@IdRes public static final int tv_profession_personalInfo = 0x7f090390;
		@IdRes public static final int tv_range_personalInfo = 0x7f090391;
		@IdRes public static final int tv_ranking_easyBean = 0x7f090392;
		@IdRes public static final int tv_readnum_bookdetail = 0x7f090393;
		@IdRes public static final int tv_readtime_bookdetail = 0x7f090394;
		@IdRes public static final int tv_region_personalInfo = 0x7f090395;
		@IdRes public static final int tv_region_userInfo = 0x7f090396;
		@IdRes public static final int tv_register_login = 0x7f090397;
		@IdRes public static final int tv_repassword_resetPassword = 0x7f090398;
		@IdRes public static final int tv_rightmsg_item_chatRoom = 0x7f090399;
		@IdRes public static final int tv_same_paper_home = 0x7f09039a;
		@IdRes public static final int tv_same_passPaperHome = 0x7f09039b;
		@IdRes public static final int tv_school_personalInfo = 0x7f09039c;
		@IdRes public static final int tv_search_addTrival = 0x7f09039d;
		@IdRes public static final int tv_second_floatword = 0x7f09039e;
		@IdRes public static final int tv_sex_perfection = 0x7f09039f;
		@IdRes public static final int tv_sex_personalInfo = 0x7f0903a0;
		@IdRes public static final int tv_showMore_classic = 0x7f0903a1;
		@IdRes public static final int tv_sign_personalInfo = 0x7f0903a2;
		@IdRes public static final int tv_sign_userInfo = 0x7f0903a3;
		@IdRes public static final int tv_sum_fadeBack = 0x7f0903a4;
		@IdRes public static final int tv_sum_region = 0x7f0903a5;
		@IdRes public static final int tv_sum_sign = 0x7f0903a6;
		@IdRes public static final int tv_taskname_item_easyBean = 0x7f0903a7;
		@IdRes public static final int tv_time_paper = 0x7f0903a8;
		@IdRes public static final int tv_title1_dialog_ireader = 0x7f0903a9;
		@IdRes public static final int tv_title2_dialog_ireader = 0x7f0903aa;
		@IdRes public static final int tv_title_classic = 0x7f0903ab;
		@IdRes public static final int tv_title_count = 0x7f0903ac;
		@IdRes public static final int tv_title_exchangeRecord = 0x7f0903ad;
		@IdRes public static final int tv_title_fashion = 0x7f0903ae;
		@IdRes public static final int tv_title_item_contact = 0x7f0903af;
		@IdRes public static final int tv_title_item_young = 0x7f0903b0;
		@IdRes public static final int tv_title_orderRecord = 0x7f0903b1;
		@IdRes public static final int tv_title_paper = 0x7f0903b2;
		@IdRes public static final int tv_title_share = 0x7f0903b3;
		@IdRes public static final int tv_trivalInfo_addTrival = 0x7f0903b4;
		@IdRes public static final int tv_type_bookdetail = 0x7f0903b5;
		@IdRes public static final int tv_unreadnum_item_contact = 0x7f0903b6;
		@IdRes public static final int tv_userName1_share = 0x7f0903b7;
		@IdRes public static final int tv_userName2_share = 0x7f0903b8;
		@IdRes public static final int tv_userName3_share = 0x7f0903b9;
		@IdRes public static final int tv_userName_huati = 0x7f0903ba;
		@IdRes public static final int tv_userName_userInfo = 0x7f0903bb;
		@IdRes public static final int tv_xinzuo_personalInfo = 0x7f0903bc;
		@IdRes public static final int tv_year_birthday = 0x7f0903bd;
		@IdRes public static final int tv_young_paper_home = 0x7f0903be;
		@IdRes public static final int tv_young_passPaperHome = 0x7f0903bf;
		@IdRes public static final int tv_zanNum_huati = 0x7f0903c0;
		@IdRes public static final int tv_zan_huati = 0x7f0903c1;
		@IdRes public static final int tvtext = 0x7f0903c2;
		@IdRes public static final int umeng_back = 0x7f0903c3;
		@IdRes public static final int umeng_share_btn = 0x7f0903c4;
		@IdRes public static final int umeng_socialize_follow = 0x7f0903c5;
		@IdRes public static final int umeng_socialize_follow_check = 0x7f0903c6;
		@IdRes public static final int umeng_socialize_titlebar = 0x7f0903c7;
		@IdRes public static final int umeng_title = 0x7f0903c8;
		@IdRes public static final int unreadNum_txt_chat_message = 0x7f0903c9;
		@IdRes public static final int up = 0x7f0903ca;
		@IdRes public static final int useLogo = 0x7f0903cb;
		@IdRes public static final int userName_txt_myself = 0x7f0903cc;
		@IdRes public static final int user_Icon_img = 0x7f0903cd;
		@IdRes public static final int user_account_txt = 0x7f0903ce;
		@IdRes public static final int user_icon_circle_img = 0x7f0903cf;
		@IdRes public static final int user_layout = 0x7f0903d0;
		@IdRes public static final int user_name_txt = 0x7f0903d1;
		@IdRes public static final int user_nick_name_txt = 0x7f0903d2;
		@IdRes public static final int verticalImg = 0x7f0903d3;
		@IdRes public static final int verticalLayout = 0x7f0903d4;
		@IdRes public static final int verticalScrollView = 0x7f0903d5;
		@IdRes public static final int viewPager_my_conmunication = 0x7f0903d6;
		@IdRes public static final int view_offset_helper = 0x7f0903d7;
		@IdRes public static final int view_pager = 0x7f0903d8;
		@IdRes public static final int viewpager = 0x7f0903d9;
		@IdRes public static final int vp_guide = 0x7f0903da;
		@IdRes public static final int webView = 0x7f0903db;
		@IdRes public static final int webView_online_magazine = 0x7f0903dc;
		@IdRes public static final int webView_richTextAd = 0x7f0903dd;
		@IdRes public static final int webview_container_layout = 0x7f0903de;
		@IdRes public static final int wide = 0x7f0903df;
		@IdRes public static final int withText = 0x7f0903e0;
		@IdRes public static final int wrap = 0x7f0903e1;
		@IdRes public static final int wrap_content = 0x7f0903e2;
		@IdRes public static final int wv_freeTax = 0x7f0903e3;
		@IdRes public static final int wv_toGame = 0x7f0903e4;
		@IdRes public static final int xlistview_footer_content = 0x7f0903e5;
		@IdRes public static final int xlistview_footer_hint_textview = 0x7f0903e6;
		@IdRes public static final int xlistview_footer_progressbar = 0x7f0903e7;
		@IdRes public static final int xlistview_header_arrow = 0x7f0903e8;
		@IdRes public static final int xlistview_header_content = 0x7f0903e9;
		@IdRes public static final int xlistview_header_hint_textview = 0x7f0903ea;
		@IdRes public static final int xlistview_header_progressbar = 0x7f0903eb;
		@IdRes public static final int xlistview_header_text = 0x7f0903ec;
		@IdRes public static final int xlistview_header_time = 0x7f0903ed;

		/**
		 * These five hold 0x7f0902e6 to 0x7f0902ea, the values just below sl_addTrival's
		 * 0x7f0902eb. So the lowest id in the class is single_game_ll here, not the field at the
		 * top of the list. Any new id has to avoid this range as well as the one above.
		 */
		@IdRes public static final int size = 0x7f0902e8;
		@IdRes public static final int size_decrease = 0x7f0902e9;
		@IdRes public static final int size_plus = 0x7f0902ea;
		@IdRes public static final int single_game_ll = 0x7f0902e6;
		@IdRes public static final int single_game_txt = 0x7f0902e7;
	}
	public static final class drawable {
		@DrawableRes public static final int __leak_canary_icon = 0x7f080000;
		@DrawableRes public static final int __leak_canary_notification = 0x7f080001;
		@DrawableRes public static final int a0 = 0x7f080002;
		@DrawableRes public static final int a1 = 0x7f080003;
		@DrawableRes public static final int a2 = 0x7f080004;
		@DrawableRes public static final int a3 = 0x7f080005;
		@DrawableRes public static final int a4 = 0x7f080006;
		@DrawableRes public static final int a5 = 0x7f080007;
		@DrawableRes public static final int a6 = 0x7f080008;
		@DrawableRes public static final int a7 = 0x7f080009;
		@DrawableRes public static final int a8 = 0x7f08000a;
		@DrawableRes public static final int a9 = 0x7f08000b;
		@DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000c;
		@DrawableRes public static final int abc_action_bar_item_background_material = 0x7f08000d;
		@DrawableRes public static final int abc_btn_borderless_material = 0x7f08000e;
		@DrawableRes public static final int abc_btn_check_material = 0x7f08000f;
		@DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080010;
		@DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080011;
		@DrawableRes public static final int abc_btn_colored_material = 0x7f080012;
		@DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f080013;
		@DrawableRes public static final int abc_btn_radio_material = 0x7f080014;
		@DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080015;
		@DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080016;
		@DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080017;
		@DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080018;
		@DrawableRes public static final int abc_cab_background_internal_bg = 0x7f080019;
		@DrawableRes public static final int abc_cab_background_top_material = 0x7f08001a;
		@DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001b;
		@DrawableRes public static final int abc_control_background_material = 0x7f08001c;
		@DrawableRes public static final int abc_dialog_material_background = 0x7f08001d;
		@DrawableRes public static final int abc_edit_text_material = 0x7f08001e;
		@DrawableRes public static final int abc_ic_ab_back_material = 0x7f08001f;
		@DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080020;
		@DrawableRes public static final int abc_ic_clear_material = 0x7f080021;
		@DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080022;
		@DrawableRes public static final int abc_ic_go_search_api_material = 0x7f080023;
	}
}
