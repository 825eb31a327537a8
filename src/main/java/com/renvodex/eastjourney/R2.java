package com.renvodex.eastjourney;
import android.support.annotation.IdRes;

/**
 * Holds the view ids as static final int fields with literal values. Each one is therefore a
 * compile-time constant and can be used where Java requires one, such as annotation arguments and
 * switch case labels. The class has no state and no methods, so it serves only as a namespace.
 */
public final class R2 {
  /**
   * Every value follows Android's 0xPPTTEEEE resource id layout. The top byte 0x7f is the package
   * byte for the app's own resources. The next byte, 0x09, is the same for every entry in this
   * group. The low 16 bits are the entry index. Because the top byte is below 0x80, every value is
   * a positive int.
   */
  public static final class id {
    @IdRes
    public static final int btn_addTrival_homeFragment = 0x7f09006a;
    @IdRes
    public static final int btn_backpress = 0x7f09006b;
    @IdRes
    public static final int btn_check = 0x7f09006c;
    @IdRes
    public static final int btn_crop = 0x7f09006d;
    @IdRes
    public static final int btn_dir = 0x7f09006e;
    @IdRes
    public static final int btn_exchangeRecord_easyBean = 0x7f09006f;
    @IdRes
    public static final int btn_finish_perfection = 0x7f090070;
    @IdRes
    public static final int btn_getCheckNum_phoneCheck = 0x7f090071;
    @IdRes
    public static final int btn_getCheckNum_regisiter = 0x7f090072;
    @IdRes
    public static final int btn_login = 0x7f090073;
    @IdRes
    public static final int btn_multi = 0x7f090074;
    @IdRes
    public static final int btn_multi_with_camera = 0x7f090075;
    @IdRes
    public static final int btn_ok = 0x7f090076;
    @IdRes
    public static final int btn_phoneCheck = 0x7f090077;
    @IdRes
    public static final int btn_publish = 0x7f090078;
    @IdRes
    public static final int btn_read_bookdetail = 0x7f090079;
    @IdRes
    public static final int btn_resetPassword = 0x7f09007a;
    @IdRes
    public static final int btn_resister = 0x7f09007b;
    @IdRes
    public static final int btn_search = 0x7f09007c;
    @IdRes
    public static final int btn_send_chatRoom = 0x7f09007d;
    @IdRes
    public static final int btn_send_popupwindow = 0x7f09007e;
    @IdRes
    public static final int btn_single = 0x7f09007f;
    @IdRes
    public static final int btn_single_with_camera = 0x7f090080;
    @IdRes
    public static final int btn_sum = 0x7f090081;
    @IdRes
    public static final int buttonPanel = 0x7f090082;
    @IdRes
    public static final int cancel = 0x7f090083;
    @IdRes
    public static final int cancel_action = 0x7f090084;
    @IdRes
    public static final int cancel_report = 0x7f090085;
    @IdRes
    public static final int cardview = 0x7f090086;
    @IdRes
    public static final int catalogue = 0x7f090087;
    @IdRes
    public static final int catalogue_tv = 0x7f090088;
    @IdRes
    public static final int cb_close_bookshelf = 0x7f090089;
    @IdRes
    public static final int cb_show_camera = 0x7f09008a;
    @IdRes
    public static final int center = 0x7f09008b;
    @IdRes
    public static final int center_crop = 0x7f09008c;
    @IdRes
    public static final int center_horizontal = 0x7f09008d;
    @IdRes
    public static final int center_inside = 0x7f09008e;
    @IdRes
    public static final int center_vertical = 0x7f09008f;
    @IdRes
    public static final int chains = 0x7f090090;
    @IdRes
    public static final int challenge_ll = 0x7f090091;
    @IdRes
    public static final int challenge_txt = 0x7f090092;
    @IdRes
    public static final int chat_img_chat_message = 0x7f090093;
    @IdRes
    public static final int chat_msg_title_txt = 0x7f090094;
    @IdRes
    public static final int checkbox = 0x7f090095;
    @IdRes
    public static final int chronometer = 0x7f090096;
    @IdRes
    public static final int chuanzhitiao_ll = 0x7f090097;
    @IdRes
    public static final int clearHistoryTxt = 0x7f090098;
    @IdRes
    public static final int clip_horizontal = 0x7f090099;
    @IdRes
    public static final int clip_vertical = 0x7f09009a;
    @IdRes
    public static final int close_game_ll = 0x7f09009b;
    @IdRes
    public static final int close_game_txt = 0x7f09009c;
    @IdRes
    public static final int collapseActionView = 0x7f09009d;
    @IdRes
    public static final int collectImg = 0x7f09009e;
    @IdRes
    public static final int collect_create_time = 0x7f09009f;
    @IdRes
    public static final int collect_head_img = 0x7f0900a0;
    @IdRes
    public static final int collect_info_ll = 0x7f0900a1;
    @IdRes
    public static final int collect_title = 0x7f0900a2;
    @IdRes
    public static final int collect_txt = 0x7f0900a3;
    @IdRes
    public static final int collect_type_txt = 0x7f0900a4;
    @IdRes
    public static final int commentRootLayout = 0x7f0900a5;
    @IdRes
    public static final int comment_char_count_txt = 0x7f0900a6;
    @IdRes
    public static final int comment_content_time_txt = 0x7f0900a7;
    @IdRes
    public static final int comment_content_txt = 0x7f0900a8;
    @IdRes
    public static final int comment_count_txt = 0x7f0900a9;
    @IdRes
    public static final int comment_img = 0x7f0900aa;
    @IdRes
    public static final int comment_person_txt = 0x7f0900ab;
    @IdRes
    public static final int comment_response_list = 0x7f0900ac;
    @IdRes
    public static final int comment_title = 0x7f0900ad;
    @IdRes
    public static final int comment_title_ll = 0x7f0900ae;
    @IdRes
    public static final int comment_title_time_txt = 0x7f0900af;
    @IdRes
    public static final int comment_title_txt = 0x7f0900b0;
    @IdRes
    public static final int commit_date_txt = 0x7f0900b1;
    @IdRes
    public static final int constellation_txt = 0x7f0900b2;
    @IdRes
    public static final int container = 0x7f0900b3;
    @IdRes
    public static final int contentPanel = 0x7f0900b4;
    @IdRes
    public static final int content_ryv = 0x7f0900b5;
    @IdRes
    public static final int continue_game_ll = 0x7f0900b6;
    @IdRes
    public static final int continue_game_txt = 0x7f0900b7;
    @IdRes
    public static final int controlLayout = 0x7f0900b8;
    @IdRes
    public static final int cover = 0x7f0900b9;
    @IdRes
    public static final int cropLayout = 0x7f0900ba;
    @IdRes
    public static final int currentMonth = 0x7f0900bb;
    @IdRes
    public static final int cursor = 0x7f0900bc;
    @IdRes
    public static final int custom = 0x7f0900bd;
    @IdRes
    public static final int customPanel = 0x7f0900be;
    @IdRes
    public static final int customer_service_layout_myself = 0x7f0900bf;
    @IdRes
    public static final int dark = 0x7f0900c0;
    @IdRes
    public static final int dateTxt = 0x7f0900c1;
    @IdRes
    public static final int decor_content_parent = 0x7f0900c2;
    @IdRes
    public static final int default_activity_button = 0x7f0900c3;
    @IdRes
    public static final int delete_img = 0x7f0900c4;
    @IdRes
    public static final int delete_mark_tv = 0x7f0900c5;
    @IdRes
    public static final int delte_allmark_tv = 0x7f0900c6;
    @IdRes
    public static final int depair_city_txt = 0x7f0900c7;
    @IdRes
    public static final int depair_port_txt = 0x7f0900c8;
    @IdRes
    public static final int design_bottom_sheet = 0x7f0900c9;
    @IdRes
    public static final int design_menu_item_action_area = 0x7f0900ca;
    @IdRes
    public static final int design_menu_item_action_area_stub = 0x7f0900cb;
    @IdRes
    public static final int design_menu_item_text = 0x7f0900cc;
    @IdRes
    public static final int design_navigation_view = 0x7f0900cd;
    @IdRes
    public static final int dialog_cancel = 0x7f0900ce;
    @IdRes
    public static final int dialog_cancel_ireader = 0x7f0900cf;
    @IdRes
    public static final int dialog_cancel_txt = 0x7f0900d0;
    @IdRes
    public static final int dialog_confirm_cancle = 0x7f0900d1;
    @IdRes
    public static final int dialog_confirm_sure = 0x7f0900d2;
    @IdRes
    public static final int dialog_confirm_title = 0x7f0900d3;
    @IdRes
    public static final int dialog_confirm_txt = 0x7f0900d4;
    @IdRes
    public static final int dialog_content_txt = 0x7f0900d5;
    @IdRes
    public static final int dialog_sure = 0x7f0900d6;
    @IdRes
    public static final int dialog_sure_ireader = 0x7f0900d7;
    @IdRes
    public static final int dialog_text = 0x7f0900d8;
    @IdRes
    public static final int dialog_title_txt = 0x7f0900d9;
    @IdRes
    public static final int disableHome = 0x7f0900da;
    @IdRes
    public static final int durationTxt = 0x7f0900db;
    @IdRes
    public static final int easybean_num_txt_myself = 0x7f0900dc;
    @IdRes
    public static final int ed_huati_release = 0x7f0900dd;
    @IdRes
    public static final int edit_comment = 0x7f0900de;
    @IdRes
    public static final int edit_comment_ll = 0x7f0900df;
    @IdRes
    public static final int edit_personInfo_img_myself = 0x7f0900e0;
    @IdRes
    public static final int edit_personalinfo_layout_myself = 0x7f0900e1;
    @IdRes
    public static final int edit_query = 0x7f0900e2;
    @IdRes
    public static final int empty_img = 0x7f0900e3;
    @IdRes
    public static final int empty_layout = 0x7f0900e4;
    @IdRes
    public static final int empty_ll = 0x7f0900e5;
    @IdRes
    public static final int empty_txt = 0x7f0900e6;
    @IdRes
    public static final int end = 0x7f0900e7;
    @IdRes
    public static final int end_padder = 0x7f0900e8;
    @IdRes
    public static final int enterAlways = 0x7f0900e9;
    @IdRes
    public static final int enterAlwaysCollapsed = 0x7f0900ea;
    @IdRes
    public static final int et_account_resister = 0x7f0900eb;
    @IdRes
    public static final int et_checkNum_phoneCheck = 0x7f0900ec;
    @IdRes
    public static final int et_checkNum_resister = 0x7f0900ed;
    @IdRes
    public static final int et_date_addTrival = 0x7f0900ee;
    @IdRes
    public static final int et_day_birthday = 0x7f0900ef;
    @IdRes
    public static final int et_input_chatRoom = 0x7f0900f0;
    @IdRes
    public static final int et_input_fadeBack = 0x7f0900f1;
    @IdRes
    public static final int et_input_nickName = 0x7f0900f2;
    @IdRes
    public static final int et_input_region = 0x7f0900f3;
    @IdRes
    public static final int et_input_sign = 0x7f0900f4;
    @IdRes
    public static final int et_month_birthday = 0x7f0900f5;
    @IdRes
    public static final int et_password_login = 0x7f0900f6;
    @IdRes
    public static final int et_password_resetPassword = 0x7f0900f7;
    @IdRes
    public static final int et_password_resister = 0x7f0900f8;
    @IdRes
    public static final int et_phoneNum_phoneCheck = 0x7f0900f9;
    @IdRes
    public static final int et_planeNum_addTrival = 0x7f0900fa;
    @IdRes
    public static final int et_popupwindow = 0x7f0900fb;
    @IdRes
    public static final int et_repassword_resetPassword = 0x7f0900fc;
    @IdRes
    public static final int et_usernumber_login = 0x7f0900fd;
    @IdRes
    public static final int et_year_birthday = 0x7f0900fe;
    @IdRes
    public static final int event_img = 0x7f0900ff;
    /**
     * The low 16 bits roll over from 0x00ff to 0x0100 here: event_img is 0x7f0900ff and event_lv
     * is 0x7f090100. The carry stays inside the entry index, so the 0x7f and 0x09 bytes do not
     * change.
     */
    @IdRes
    public static final int event_lv = 0x7f090100;
    @IdRes
    public static final int event_time_txt = 0x7f090101;
    @IdRes
    public static final int event_title_txt = 0x7f090102;
    @IdRes
    public static final int exitUntilCollapsed = 0x7f090103;
    @IdRes
    public static final int exit_game_img = 0x7f090104;
    @IdRes
    public static final int expand_activities_button = 0x7f090105;
    @IdRes
    public static final int expanded_menu = 0x7f090106;
    @IdRes
    public static final int favour_layout = 0x7f090107;
    @IdRes
    public static final int favour_txt = 0x7f090108;
    @IdRes
    public static final int feed_back_layout_myself = 0x7f090109;
    @IdRes
    public static final int fill = 0x7f09010a;
    @IdRes
    public static final int fill_horizontal = 0x7f09010b;
    @IdRes
    public static final int fill_vertical = 0x7f09010c;
    @IdRes
    public static final int first_recomment_layout = 0x7f09010d;
    @IdRes
    public static final int fit_center = 0x7f09010e;
    @IdRes
    public static final int fit_end = 0x7f09010f;
    @IdRes
    public static final int fit_start = 0x7f090110;
    @IdRes
    public static final int fit_xy = 0x7f090111;
    @IdRes
    public static final int fixed = 0x7f090112;
    @IdRes
    public static final int fl_main = 0x7f090113;
    @IdRes
    public static final int flight_info_txt = 0x7f090114;
    @IdRes
    public static final int flight_layout = 0x7f090115;
    @IdRes
    public static final int flipper = 0x7f090116;
    @IdRes
    public static final int flipper_title = 0x7f090117;
    @IdRes
    public static final int footer_loading = 0x7f090118;
    @IdRes
    public static final int footer_panel = 0x7f090119;
    @IdRes
    public static final int game1_logo_img = 0x7f09011a;
    @IdRes
    public static final int game1_name_txt = 0x7f09011b;
    @IdRes
    public static final int game1_score_txt = 0x7f09011c;
    @IdRes
    public static final int game2_logo_img = 0x7f09011d;
    @IdRes
    public static final int game2_name_txt = 0x7f09011e;
    @IdRes
    public static final int game2_score_txt = 0x7f09011f;
    @IdRes
    public static final int game3_logo_img = 0x7f090120;
    @IdRes
    public static final int game3_name_txt = 0x7f090121;
    @IdRes
    public static final int game3_score_txt = 0x7f090122;
    @IdRes
    public static final int game4_logo_img = 0x7f090123;
    @IdRes
    public static final int game4_name_txt = 0x7f090124;
    @IdRes
    public static final int game4_score_txt = 0x7f090125;
    @IdRes
    public static final int game_banner = 0x7f090126;
    @IdRes
    public static final int game_hero_lv = 0x7f090127;
    @IdRes
    public static final int game_layout = 0x7f090128;
    @IdRes
    public static final int game_level = 0x7f090129;
    @IdRes
    public static final int game_logo = 0x7f09012a;
    @IdRes
    public static final int game_logo_img = 0x7f09012b;
    @IdRes
    public static final int game_main_ll = 0x7f09012c;
    @IdRes
    public static final int game_main_sw = 0x7f09012d;
    @IdRes
    public static final int game_name = 0x7f09012e;
    @IdRes
    public static final int game_name_ll = 0x7f09012f;
    @IdRes
    public static final int game_name_txt = 0x7f090130;
    @IdRes
    public static final int game_play_count_txt = 0x7f090131;
    @IdRes
    public static final int game_point_txt = 0x7f090132;
    @IdRes
    public static final int game_rank_ll = 0x7f090133;
    @IdRes
    public static final int game_score = 0x7f090134;
    @IdRes
    public static final int game_title_txt = 0x7f090135;
    @IdRes
    public static final int gotoMainTxt = 0x7f090136;
    @IdRes
    public static final int gridview = 0x7f090137;
    /**
     * Underscores sort above upper-case letters, and digits sort below all letters. That places
     * "gv_bookShelf" (0x138) ahead of "gv_classic" (0x139), and "game1_logo_img" (0x11a) ahead of
     * "game_banner" (0x126).
     */
    @IdRes
    public static final int gv_bookShelf = 0x7f090138;
    @IdRes
    public static final int gv_classic = 0x7f090139;
    @IdRes
    public static final int gv_fashion = 0x7f09013a;
    @IdRes
    public static final int gv_music = 0x7f09013b;
    @IdRes
    public static final int gv_release = 0x7f09013c;
    @IdRes
    public static final int gv_userinfo = 0x7f09013d;
    @IdRes
    public static final int hadReadBtn_relatedProvision = 0x7f09013e;
    @IdRes
    public static final int hasPlayedTxt = 0x7f09013f;
    @IdRes
    public static final int headIcon_img_chat_message = 0x7f090140;
    @IdRes
    public static final int headIcon_img_myself = 0x7f090141;
    @IdRes
    public static final int headIcon_layout_chat_message = 0x7f090142;
    @IdRes
    public static final int hero_lv = 0x7f090143;
    @IdRes
    public static final int hero_txt = 0x7f090144;
    @IdRes
    public static final int hint_text_footer_loading = 0x7f090145;
    @IdRes
    public static final int historySearchflowlayout = 0x7f090146;
    @IdRes
    public static final int home = 0x7f090147;
    @IdRes
    public static final int homeAsUp = 0x7f090148;
    @IdRes
    public static final int home_banner = 0x7f090149;
    @IdRes
    public static final int horizontalImg = 0x7f09014a;
    @IdRes
    public static final int horizontalLayout = 0x7f09014b;
    @IdRes
    public static final int horizontalScrollView = 0x7f09014c;
    @IdRes
    public static final int hotSearchTxt = 0x7f09014d;
    @IdRes
    public static final int hotSearchflowlayout = 0x7f09014e;
    @IdRes
    public static final int icon = 0x7f09014f;
    @IdRes
    public static final int icon_group = 0x7f090150;
    @IdRes
    public static final int icon_only = 0x7f090151;
    @IdRes
    public static final int id_corner_login = 0x7f090152;
    @IdRes
    public static final int ifRoom = 0x7f090153;
    @IdRes
    public static final int image = 0x7f090154;
    @IdRes
    public static final int imageView3 = 0x7f090155;
    @IdRes
    public static final int image_banner = 0x7f090156;
    /**
     * The four numbered image groups are interleaved by name rather than grouped by number.
     * img1_destination is 0x157, img1_plane 0x158, img1_play 0x159 and img1_young 0x15a, and the
     * pattern repeats every four entries up to img4_young at 0x166.
     */
    @IdRes
    public static final int img1_destination = 0x7f090157;
    @IdRes
    public static final int img1_plane = 0x7f090158;
    @IdRes
    public static final int img1_play = 0x7f090159;
    @IdRes
    public static final int img1_young = 0x7f09015a;
    @IdRes
    public static final int img2_destination = 0x7f09015b;
    @IdRes
    public static final int img2_plane = 0x7f09015c;
    @IdRes
    public static final int img2_play = 0x7f09015d;
    @IdRes
    public static final int img2_young = 0x7f09015e;
    @IdRes
    public static final int img3_destination = 0x7f09015f;
    @IdRes
    public static final int img3_plane = 0x7f090160;
    @IdRes
    public static final int img3_play = 0x7f090161;
    @IdRes
    public static final int img3_young = 0x7f090162;
    @IdRes
    public static final int img4_destination = 0x7f090163;
    @IdRes
    public static final int img4_plane = 0x7f090164;
    @IdRes
    public static final int img4_play = 0x7f090165;
    @IdRes
    public static final int img4_young = 0x7f090166;
    @IdRes
    public static final int indicator = 0x7f090167;
    @IdRes
    public static final int indicatorInside = 0x7f090168;
    @IdRes
    public static final int info = 0x7f090169;
    @IdRes
    public static final int input_new_pwd_again_edtxt = 0x7f09016a;
    @IdRes
    public static final int input_new_pwd_edtxt = 0x7f09016b;
    @IdRes
    public static final int input_pwd_edtxt = 0x7f09016c;
    @IdRes
    public static final int item_content = 0x7f09016d;
    @IdRes
    public static final int item_delete = 0x7f09016e;
    @IdRes
    public static final int item_menu = 0x7f09016f;
    @IdRes
    public static final int item_touch_helper_previous_elevation = 0x7f090170;
    @IdRes
    public static final int iv_ad_login = 0x7f090171;
    @IdRes
    public static final int iv_advertise_bookshow = 0x7f090172;
    @IdRes
    public static final int iv_advertise_login = 0x7f090173;
    @IdRes
    public static final int iv_advertisementIcon_itraval = 0x7f090174;
    @IdRes
    public static final int iv_advertisement_bookshow = 0x7f090175;
    @IdRes
    public static final int iv_back_guide = 0x7f090176;
    @IdRes
    public static final int iv_bookIcon_bookdetail = 0x7f090177;
    /**
     * Entries that share a long prefix are ordered by the first character that differs.
     * iv_bookIcon_bookdetail (0x177) and iv_bookIcon_bookshelf (0x178) differ at 'd' against 's'.
     * iv_bookName_classic (0x17c) follows all the iv_bookIcon_ entries because 'N' sorts after
     * 'I'.
     */
    @IdRes
    public static final int iv_bookIcon_bookshelf = 0x7f090178;
    @IdRes
    public static final int iv_bookIcon_classic = 0x7f090179;
    @IdRes
    public static final int iv_bookIcon_item_bookshow = 0x7f09017a;
    @IdRes
    public static final int iv_bookIcon_myBookcrack = 0x7f09017b;
    @IdRes
    public static final int iv_bookName_classic = 0x7f09017c;
    @IdRes
    public static final int iv_bookName_item_bookshow = 0x7f09017d;
    /**
     * "iv_book_ireader" (0x17e) sorts after every "iv_bookIcon_" and "iv_bookName_" entry, because
     * '_' is above all upper-case letters.
     */
    @IdRes
    public static final int iv_book_ireader = 0x7f09017e;
    @IdRes
    public static final int iv_book_share = 0x7f09017f;
    @IdRes
    public static final int iv_bookcrack_titlebar = 0x7f090180;
    @IdRes
    public static final int iv_buysuccess_bookdetail = 0x7f090181;
    /**
     * The casing inside a name takes part in the ordering. iv_buysuccess_bookdetail (0x181) comes
     * before iv_buysuccess_iReader (0x182), which comes before iv_buysuccess_magazineShow (0x183),
     * because 'b', 'i' and 'm' are compared before the later capitals.
     */
    @IdRes
    public static final int iv_buysuccess_iReader = 0x7f090182;
    @IdRes
    public static final int iv_buysuccess_magazineShow = 0x7f090183;
    @IdRes
    public static final int iv_chat_item_contact = 0x7f090184;
    @IdRes
    public static final int iv_chat_item_young = 0x7f090185;
    @IdRes
    public static final int iv_circle_myBookCrack = 0x7f090186;
    @IdRes
    public static final int iv_close_nickName = 0x7f090187;
    @IdRes
    public static final int iv_crop = 0x7f090188;
    @IdRes
    public static final int iv_donghangPassenger_paper_home = 0x7f090189;
    @IdRes
    public static final int iv_donghangPassenger_passPaperHome = 0x7f09018a;
    @IdRes
    public static final int iv_easyBean = 0x7f09018b;
    @IdRes
    public static final int iv_email_personalInfo = 0x7f09018c;
    @IdRes
    public static final int iv_first_advertise_recomment = 0x7f09018d;
    @IdRes
    public static final int iv_first_recomment = 0x7f09018e;
    @IdRes
    public static final int iv_freeTax_homeFragment = 0x7f09018f;
    @IdRes
    public static final int iv_goodsIcon_freeTax = 0x7f090190;
    @IdRes
    public static final int iv_goodsNum_orderRecord = 0x7f090191;
    @IdRes
    public static final int iv_headIcon_huati = 0x7f090192;
    @IdRes
    public static final int iv_headIcon_item_contact = 0x7f090193;
    @IdRes
    public static final int iv_headIcon_item_young = 0x7f090194;
    @IdRes
    public static final int iv_headIcon_paper = 0x7f090195;
    @IdRes
    public static final int iv_headIcon_perfection = 0x7f090196;
    @IdRes
    public static final int iv_headIcon_personalInfo = 0x7f090197;
    @IdRes
    public static final int iv_headIcon_userInfo = 0x7f090198;
    @IdRes
    public static final int iv_iReading_homeFragment = 0x7f090199;
    @IdRes
    public static final int iv_iTrival_homeFragment = 0x7f09019a;
    @IdRes
    public static final int iv_iconFirst_huati = 0x7f09019b;
    @IdRes
    public static final int iv_iconSecond_huati = 0x7f09019c;
    @IdRes
    public static final int iv_iconThird_huati = 0x7f09019d;
    @IdRes
    public static final int iv_icon_exchangeRecord = 0x7f09019e;
    @IdRes
    public static final int iv_icon_item_release = 0x7f09019f;
    @IdRes
    public static final int iv_icon_orderRecord = 0x7f0901a0;
    @IdRes
    public static final int iv_icon_playRecord = 0x7f0901a1;
    @IdRes
    public static final int iv_left_headicon_item_chatRoom = 0x7f0901a2;
    @IdRes
    public static final int iv_listenMusic_homeFragment = 0x7f0901a3;
    @IdRes
    public static final int iv_location_personalInfo = 0x7f0901a4;
    @IdRes
    public static final int iv_location_region = 0x7f0901a5;
    @IdRes
    public static final int iv_magazine_ireader = 0x7f0901a6;
    @IdRes
    public static final int iv_musicItem = 0x7f0901a7;
    /**
     * This is the last entry, at 0x7f0901a8. The group spans entry indexes 0x6a through 0x1a8,
     * which is 0x13f, or 319 ids. There are no gaps, and no two fields share a value. Since the
     * index field is 16 bits wide, the sequence is far from running out of room within the 0x09
     * byte.
     */
    @IdRes
    public static final int iv_passPaper_homeFragment = 0x7f0901a8;
  }
}
