/*
 * Holds Android resource identifiers as int constants, sorted into nested holder classes by
 * resource kind: view ids, drawables, dimensions, colors, theme attributes and arrays. Every value
 * is a literal in the platform's 32-bit scheme 0xPPTTEEEE, with 0x7f as the package byte, a type
 * byte shared by all constants in one nested class, and a 16-bit entry index. Each field is a
 * static final int with a literal initializer, so it is a constant expression and can serve as an
 * annotation argument or a switch case label. The class keeps no runtime state and has no methods,
 * and the resource-type markers on the fields only feed lint checks.
 */
package com.renvodex.eastjourney;
import android.support.annotation.IdRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Acts only as a namespace. The outer class declares no fields, and each nested class is static,
 * so R2.id.title and R2.attr.title are separate constants despite the shared simple name, as are
 * R2.id.dark and R2.color.dark. Because every value is a compile-time constant, javac copies it
 * into each class that reads it. An edited value here reaches those classes only when they are
 * recompiled too, and a stale inlined copy keeps pointing at whatever resource the old number
 * named.
 */
public final class R2 {
  /**
   * Every id here starts with 0x7f09, so only the low 16 bits tell two ids apart. For example,
   * 0x7f09006a splits into package 0x7f, type 0x09 and entry 0x006a, which is 106. Such a value is
   * only compared for equality or handed to lookups such as View.findViewById. Its size says
   * nothing about where a view sits on screen or in a layout file.
   */
  public static final class id {
    @IdRes
    public static final int btn_addTrival_homeFragment = 0x7f09006a;
    /**
     * Entries climb by one per declaration through this first run. The field above is 0x006a, this
     * one is 0x006b, and the run continues up to 0x01a8 for iv_passPaper_homeFragment. That makes
     * 319 fields in 319 consecutive slots.
     */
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
    /**
     * The two getCheckNum ids differ only after their last underscore. 'p' sorts before 'r', which
     * matches phoneCheck taking 0x0071 and regisiter taking 0x0072. Throughout this class, a
     * field's value rises with the character-by-character byte order of its name.
     */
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
    /**
     * btn_sum and buttonPanel sit side by side at 0x0081 and 0x0082. Compared byte by byte, "btn"
     * differs from "but" at the second letter, and 't' comes before 'u'. Grouping by meaning plays
     * no part, which is why unrelated names end up adjacent in value.
     */
    @IdRes
    public static final int buttonPanel = 0x7f090082;
    /**
     * A name that is a whole prefix of another sorts first. So cancel takes 0x0083, ahead of
     * cancel_action at 0x0084 and cancel_report at 0x0085, and the same holds for center before
     * center_crop a few fields below.
     */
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
    /**
     * The five center ids run from 0x008b to 0x008f. Being constant expressions, they can be case
     * labels in a switch on View.getId(). If two labels in one switch carried the same value, the
     * switch would fail to compile, which is the one duplicate check plain Java gives over these
     * ids.
     */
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
    /**
     * Uppercase letters sort before the underscore here. collectImg (0x009e) precedes
     * collect_create_time (0x009f) because 'I' is 0x49 and '_' is 0x5f. The same comparison puts
     * commentRootLayout at 0x00a5, just ahead of comment_char_count_txt at 0x00a6.
     */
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
    /**
     * A lookup with one of these values returns null from findViewById when no view in the
     * searched hierarchy carries it. So if a layout stops using an id, callers that still pass
     * this constant must handle the null rather than assume a view comes back.
     */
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
    /**
     * One id may be reused by views in different inflated layouts. findViewById searches only the
     * subtree it is called on, so a lookup for container on two different parents can return two
     * different views. Within one subtree it returns the first match the traversal finds.
     */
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
    /**
     * Related inputs are scattered by name order rather than grouped. et_day_birthday is 0x00ef,
     * et_month_birthday 0x00f5 and et_year_birthday 0x00fe, with other et_ fields in between, so
     * code that treats day, month and year together has to name all three constants explicitly.
     */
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
    /**
     * The four game slots each own three ids, so the logo ids step by three: game1_logo_img is
     * 0x011a, game2 0x011d, game3 0x0120 and game4 0x0123. That spacing comes only from how the
     * names sort. A lookup table of the twelve constants keeps the slot-to-view mapping explicit
     * instead of relying on adding 3.
     */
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
    /**
     * This home is distinct from the platform's android.R.id.home, which carries package byte 0x01
     * instead of 0x7f. R2.id.home (0x7f090147) therefore never equals the framework id, so a menu
     * handler testing for the framework's up button must compare against that one, not this.
     */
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
     * The image slots sort by digit first, then by suffix: destination, plane, play, young, with
     * "plane" before "play" because 'n' precedes 'y'. Each slot therefore holds four consecutive
     * entries: slot 1 runs 0x0157 to 0x015a and slot 4 runs 0x0163 to 0x0166.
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
    @IdRes
    public static final int iv_bookIcon_bookshelf = 0x7f090178;
    @IdRes
    public static final int iv_bookIcon_classic = 0x7f090179;
    @IdRes
    public static final int iv_bookIcon_item_bookshow = 0x7f09017a;
    @IdRes
    public static final int iv_bookIcon_myBookcrack = 0x7f09017b;
    /**
     * iv_bookName_classic (0x017c) follows the whole bookIcon group, which ends at 0x017b, because
     * 'I' sorts before 'N'. iv_book_ireader then follows at 0x017e, after both camel-case groups,
     * since '_' outranks every uppercase letter.
     */
    @IdRes
    public static final int iv_bookName_classic = 0x7f09017c;
    @IdRes
    public static final int iv_bookName_item_bookshow = 0x7f09017d;
    @IdRes
    public static final int iv_book_ireader = 0x7f09017e;
    @IdRes
    public static final int iv_book_share = 0x7f09017f;
    @IdRes
    public static final int iv_bookcrack_titlebar = 0x7f090180;
    @IdRes
    public static final int iv_buysuccess_bookdetail = 0x7f090181;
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
    /**
     * iv_iReading_homeFragment (0x0199), iv_iTrival_homeFragment (0x019a) and iv_iconFirst_huati
     * (0x019b) are ordered by their third character. That character is 'R' (0x52), 'T' (0x54) and
     * 'c' (0x63), so all uppercase continuations land before lowercase ones.
     */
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
     * This field, at entry 0x01a8 (424), closes the first run. The next declaration jumps to
     * 0x0337. Nothing in Java requires the values of one class to be consecutive, since every use
     * goes through the field name.
     */
    @IdRes
    public static final int iv_passPaper_homeFragment = 0x7f0901a8;
		/**
		 * topicRecyclerView is declared apart from its neighbours, but its value 0x0337 falls
		 * exactly between top_power_list_txt (0x0336) and topic_content_txt (0x0338). By byte
		 * order, "top_" < "topi", and 'R' < '_' at the next difference. Declaration order inside
		 * the class has no effect on any value.
		 */
		@IdRes public static final int topicRecyclerView=0x7f090337;

		/**
		 * The second run starts here at 0x02eb and ends at 0x03ed with xlistview_header_time.
		 * Counting topicRecyclerView and the five fields declared after the run, it holds 264
		 * fields for the 264 slots from 0x02e6 to 0x03ed.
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
		/**
		 * These status_bar_ entries are view ids with type byte 0x09. The similarly named
		 * status_bar_button_play_size in the dimen class is a different resource under type 0x07,
		 * so it resolves to a size, not to a view.
		 */
		@IdRes public static final int status_bar_album_art = 0x7f090303;
		@IdRes public static final int status_bar_artist_name = 0x7f090304;
		@IdRes public static final int status_bar_latest_event_content = 0x7f090305;
		@IdRes public static final int status_bar_play = 0x7f090306;
		@IdRes public static final int status_bar_track_name = 0x7f090307;
		@IdRes public static final int sub_panel_1 = 0x7f090308;
		@IdRes public static final int sub_panel_2 = 0x7f090309;
		@IdRes public static final int submenuarrow = 0x7f09030a;
		@IdRes public static final int submit_area = 0x7f09030b;
		/**
		 * Unlike the game slots, tab1_tv to tab4_tv are consecutive, 0x030c to 0x030f. No other
		 * name sorts between "tab1_tv" and "tab4_tv" except the two middle tabs, so here the slot
		 * number plus 0x030b gives the entry.
		 */
		@IdRes public static final int tab1_tv = 0x7f09030c;
		@IdRes public static final int tab2_tv = 0x7f09030d;
		@IdRes public static final int tab3_tv = 0x7f09030e;
		@IdRes public static final int tab4_tv = 0x7f09030f;
		@IdRes public static final int tabLayout_my_conmunication = 0x7f090310;
		/**
		 * tabMode appears twice in this file. Here it is id 0x7f090311, and in attr it is
		 * 0x7f040178. A theme lookup needs the attr one, and a view lookup needs this one.
		 */
		@IdRes public static final int tabMode = 0x7f090311;
		@IdRes public static final int tabs = 0x7f090312;
		@IdRes public static final int take_part_in_img = 0x7f090313;
		@IdRes public static final int text = 0x7f090314;
		@IdRes public static final int text2 = 0x7f090315;
		@IdRes public static final int textSpacerNoButtons = 0x7f090316;
		/**
		 * textView10 (0x0318) sits between textView (0x0317) and textView2 (0x0319). Digits
		 * compare as characters, and '1' < '2', so "10" sorts before "2". textView9 ends the group
		 * at 0x031c.
		 */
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
		/**
		 * title (0x0323), titleTxt, titleView, title_bar, title_bar_layout and title_template
		 * (0x0328) all come before titlebar (0x0329). '_' (0x5f) is below every lowercase letter,
		 * so titlebar and titlebar_layout close the group.
		 */
		@IdRes public static final int title = 0x7f090323;
		@IdRes public static final int titleTxt = 0x7f090324;
		@IdRes public static final int titleView = 0x7f090325;
		@IdRes public static final int title_bar = 0x7f090326;
		@IdRes public static final int title_bar_layout = 0x7f090327;
		@IdRes public static final int title_template = 0x7f090328;
		@IdRes public static final int titlebar = 0x7f090329;
		@IdRes public static final int titlebar_layout = 0x7f09032a;
		/**
		 * tool44 leads the tool group at 0x032b because '4' (0x34) sorts below both '_' and the
		 * letters. tool_jump through tool_size follow from 0x032c, then toolbar at 0x0330 and
		 * toolpopimage at 0x0331.
		 */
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
		/**
		 * The tv_ fields run without a break from 0x0343 here to 0x03c1 for tv_zan_huati. That is
		 * 0x7f, or 127, slots for 127 declarations.
		 */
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
		/**
		 * tv_briefTitle_bookdetail (0x034d) precedes tv_brief_bookdeatail (0x034e) because 'T' <
		 * '_'. The second name is used exactly as spelled. Its different value makes the two
		 * separate views, and a lookup with the wrong one finds the other widget or null.
		 */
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
		/**
		 * tvtext (0x03c2) follows every tv_ field because, at the third character, '_' (0x5f) is
		 * below 't' (0x74).
		 */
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
		/**
		 * userName_txt_myself (0x03cc) comes first, then user_Icon_img (0x03cd), user_account_txt
		 * (0x03ce) and user_icon_circle_img (0x03cf). The first pair splits on 'N' vs '_', and the
		 * last three split on 'I' vs 'a' vs 'i'.
		 */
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
		/**
		 * viewPager_my_conmunication, view_offset_helper, view_pager and viewpager are four
		 * unrelated ids, 0x03d6 to 0x03d9, despite the near-identical names. Only exact spelling
		 * and case select one, since Java field names are case sensitive.
		 */
		@IdRes public static final int viewPager_my_conmunication = 0x7f0903d6;
		@IdRes public static final int view_offset_helper = 0x7f0903d7;
		@IdRes public static final int view_pager = 0x7f0903d8;
		@IdRes public static final int viewpager = 0x7f0903d9;
		@IdRes public static final int vp_guide = 0x7f0903da;
		/**
		 * webView, webView_online_magazine and webView_richTextAd (0x03db to 0x03dd) precede
		 * webview_container_layout (0x03de). The capital 'V' (0x56) sorts before the lowercase 'v'
		 * (0x76).
		 */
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
		/**
		 * The footer ids (0x03e5 to 0x03e7) come before the header ids (0x03e8 to 0x03ed) because
		 * 'f' < 'h'. Within each group, content, hint_textview and progressbar keep the same
		 * relative order.
		 */
		@IdRes public static final int xlistview_footer_content = 0x7f0903e5;
		@IdRes public static final int xlistview_footer_hint_textview = 0x7f0903e6;
		@IdRes public static final int xlistview_footer_progressbar = 0x7f0903e7;
		@IdRes public static final int xlistview_header_arrow = 0x7f0903e8;
		@IdRes public static final int xlistview_header_content = 0x7f0903e9;
		@IdRes public static final int xlistview_header_hint_textview = 0x7f0903ea;
		@IdRes public static final int xlistview_header_progressbar = 0x7f0903eb;
		@IdRes public static final int xlistview_header_text = 0x7f0903ec;
		/**
		 * At 0x03ed, this is the largest id value declared in the class.
		 */
		@IdRes public static final int xlistview_header_time = 0x7f0903ed;

		/**
		 * These five fields are declared after the largest id but carry smaller values.
		 * single_game_ll and single_game_txt take 0x02e6 and 0x02e7, and size, size_decrease and
		 * size_plus take 0x02e8 to 0x02ea. All of them sort before sl_addTrival at 0x02eb.
		 */
		@IdRes public static final int size = 0x7f0902e8;
		@IdRes public static final int size_decrease = 0x7f0902e9;
		@IdRes public static final int size_plus = 0x7f0902ea;
		/**
		 * "single" precedes "size" at the third character, 'n' (0x6e) < 'z' (0x7a). That is why
		 * single_game_ll holds 0x02e6, the lowest value of the second run.
		 */
		@IdRes public static final int single_game_ll = 0x7f0902e6;
		@IdRes public static final int single_game_txt = 0x7f0902e7;
  }
	/**
	 * Drawables carry type byte 0x08. The 36 fields below take entries 0x0000 through 0x0023, one
	 * per declaration with no skipped value.
	 */
	public static final class drawable {
		/**
		 * Entry 0 goes to this name because its leading '_' (0x5f) is below 'a' (0x61). So both
		 * double-underscore names precede every name that starts with a lowercase letter.
		 */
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
		/**
		 * Zero-padded numeric suffixes keep string order equal to numeric order. _000 (0x0010)
		 * sorts before _015 (0x0011), which is unlike the unpadded east_dip names in the dimen
		 * class.
		 */
		@DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080010;
		@DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080011;
		@DrawableRes public static final int abc_btn_colored_material = 0x7f080012;
		@DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f080013;
		@DrawableRes public static final int abc_btn_radio_material = 0x7f080014;
		@DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080015;
		@DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080016;
		/**
		 * The five-digit padded suffixes _00001 (0x0017) and _00012 (0x0018) also keep their
		 * numeric order, because both strings have the same length.
		 */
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
		/**
		 * Entry 0x0023 (35) is the last drawable here, so the 36 declarations exactly fill 0x0000
		 * to 0x0023.
		 */
		@DrawableRes public static final int abc_ic_go_search_api_material = 0x7f080023;
	}

    public static final class dimen {

        /**
         * east_dip_2 is 0x7f0700ea, between east_dip_199 (0x0e9) and east_dip_20 (0x0eb). As
         * strings, "199" < "2" < "20" < "200". So the number in a name says nothing about where
         * its value falls.
         */
        @DimenRes
        public static final int east_dip_2=0x7f0700ea;
        /**
         * east_dip_3 is 0x7f070159, squeezed between east_dip_299 (0x158) and east_dip_30 (0x15a)
         * by the same string ordering.
         */
        @DimenRes
        public static final int east_dip_3=0x7f070159;
        /**
         * east_dip_4 is 0x7f0701c8, which places it after east_dip_399 (0x1c7) and before
         * east_dip_40 (0x1c9).
         */
        @DimenRes
        public static final int east_dip_4=0x7f0701c8;
        /**
         * east_dip_16 is 0x7f0700be, between east_dip_159 (0x0bd) and east_dip_160 (0x0bf), even
         * though it is declared near the top.
         */
        @DimenRes
        public static final int east_dip_16=0x7f0700be;
        /**
         * From 16 to 17 the entry jumps by 11, from 0x0be to 0x0c9. That is because the ten names
         * east_dip_160 to east_dip_169 sort between them. The same step of 11 repeats for 18
         * (0x0d4) and 19 (0x0df).
         */
        @DimenRes
        public static final int east_dip_17=0x7f0700c9;
        @DimenRes
        public static final int east_dip_18=0x7f0700d4;
        @DimenRes
        public static final int east_dip_19=0x7f0700df;
        /**
         * east_dip_20 is 0x0eb, one above east_dip_2 (0x0ea) and one below east_dip_200 (0x0ec).
         * East_dip_21 follows at 0x0f6, again 11 further on, after east_dip_201 to east_dip_209.
         */
        @DimenRes
        public static final int east_dip_20=0x7f0700eb;
        @DimenRes
        public static final int east_dip_21=0x7f0700f6;
        @DimenRes
        public static final int east_dip_22=0x7f070101;
        @DimenRes
        public static final int east_dip_23=0x7f07010c;
        @DimenRes
        public static final int east_dip_24=0x7f070117;
        @DimenRes
        public static final int east_dip_25=0x7f070122;
        @DimenRes
        public static final int east_dip_26=0x7f07012d;
        @DimenRes
        public static final int east_dip_27=0x7f070138;
        @DimenRes
        public static final int east_dip_28=0x7f070143;
        @DimenRes
        public static final int east_dip_29=0x7f07014e;
        @DimenRes
        public static final int east_dip_30=0x7f07015a;
        @DimenRes
        public static final int east_dip_31=0x7f070165;
        @DimenRes
        public static final int east_dip_32=0x7f070170;
        @DimenRes
        public static final int east_dip_33=0x7f07017b;
        @DimenRes
        public static final int east_dip_34=0x7f070186;
        @DimenRes
        public static final int east_dip_35=0x7f070191;
        @DimenRes
        public static final int east_dip_36=0x7f07019c;
        @DimenRes
        public static final int east_dip_37=0x7f0701a7;
        @DimenRes
        public static final int east_dip_38=0x7f0701b2;
        @DimenRes
        public static final int east_dip_39=0x7f0701bd;
        @DimenRes
        public static final int east_dip_40=0x7f0701c9;
        @DimenRes
        public static final int east_dip_41=0x7f0701d4;
        @DimenRes
        public static final int east_dip_42=0x7f0701df;
        /**
         * east_dip_43 is 0x7f0701ea, right after east_dip_429 (0x1e9). The next declaration goes
         * back down to 0x0bb, which is harmless, because Java reads each field independently.
         */
        @DimenRes
        public static final int east_dip_43=0x7f0701ea;
        /**
         * At entry 0x0bb (187), east_dip_157 holds the lowest value in the dimen class.
         */
        @DimenRes
        public static final int east_dip_157=0x7f0700bb;
        @DimenRes
        public static final int east_dip_158=0x7f0700bc;
        @DimenRes
        public static final int east_dip_159=0x7f0700bd;
        /**
         * east_dip_160 is 0x0bf, skipping 0x0be, which east_dip_16 above already holds. Every such
         * skip in this sequence lands on a shorter name declared elsewhere.
         */
        @DimenRes
        public static final int east_dip_160=0x7f0700bf;
        @DimenRes
        public static final int east_dip_161=0x7f0700c0;
        @DimenRes
        public static final int east_dip_162=0x7f0700c1;
        @DimenRes
        public static final int east_dip_163=0x7f0700c2;
        @DimenRes
        public static final int east_dip_164=0x7f0700c3;
        @DimenRes
        public static final int east_dip_165=0x7f0700c4;
        @DimenRes
        public static final int east_dip_166=0x7f0700c5;
        @DimenRes
        public static final int east_dip_167=0x7f0700c6;
        @DimenRes
        public static final int east_dip_168=0x7f0700c7;
        @DimenRes
        public static final int east_dip_169=0x7f0700c8;
        @DimenRes
        public static final int east_dip_170=0x7f0700ca;
        @DimenRes
        public static final int east_dip_171=0x7f0700cb;
        @DimenRes
        public static final int east_dip_172=0x7f0700cc;
        @DimenRes
        public static final int east_dip_173=0x7f0700cd;
        @DimenRes
        public static final int east_dip_174=0x7f0700ce;
        @DimenRes
        public static final int east_dip_175=0x7f0700cf;
        @DimenRes
        public static final int east_dip_176=0x7f0700d0;
        @DimenRes
        public static final int east_dip_177=0x7f0700d1;
        @DimenRes
        public static final int east_dip_178=0x7f0700d2;
        @DimenRes
        public static final int east_dip_179=0x7f0700d3;
        @DimenRes
        public static final int east_dip_180=0x7f0700d5;
        @DimenRes
        public static final int east_dip_181=0x7f0700d6;
        @DimenRes
        public static final int east_dip_182=0x7f0700d7;
        @DimenRes
        public static final int east_dip_183=0x7f0700d8;
        @DimenRes
        public static final int east_dip_184=0x7f0700d9;
        @DimenRes
        public static final int east_dip_185=0x7f0700da;
        @DimenRes
        public static final int east_dip_186=0x7f0700db;
        @DimenRes
        public static final int east_dip_187=0x7f0700dc;
        @DimenRes
        public static final int east_dip_188=0x7f0700dd;
        @DimenRes
        public static final int east_dip_189=0x7f0700de;
        @DimenRes
        public static final int east_dip_190=0x7f0700e0;
        @DimenRes
        public static final int east_dip_191=0x7f0700e1;
        @DimenRes
        public static final int east_dip_192=0x7f0700e2;
        @DimenRes
        public static final int east_dip_193=0x7f0700e3;
        @DimenRes
        public static final int east_dip_194=0x7f0700e4;
        @DimenRes
        public static final int east_dip_195=0x7f0700e5;
        @DimenRes
        public static final int east_dip_196=0x7f0700e6;
        @DimenRes
        public static final int east_dip_197=0x7f0700e7;
        @DimenRes
        public static final int east_dip_198=0x7f0700e8;
        @DimenRes
        public static final int east_dip_199=0x7f0700e9;
        /**
         * east_dip_200 is 0x0ec. The two slots below it, 0x0ea and 0x0eb, belong to east_dip_2 and
         * east_dip_20.
         */
        @DimenRes
        public static final int east_dip_200=0x7f0700ec;
        @DimenRes
        public static final int east_dip_201=0x7f0700ed;
        @DimenRes
        public static final int east_dip_202=0x7f0700ee;
        @DimenRes
        public static final int east_dip_203=0x7f0700ef;
        @DimenRes
        public static final int east_dip_204=0x7f0700f0;
        @DimenRes
        public static final int east_dip_205=0x7f0700f1;
        @DimenRes
        public static final int east_dip_206=0x7f0700f2;
        @DimenRes
        public static final int east_dip_207=0x7f0700f3;
        @DimenRes
        public static final int east_dip_208=0x7f0700f4;
        @DimenRes
        public static final int east_dip_209=0x7f0700f5;
        @DimenRes
        public static final int east_dip_210=0x7f0700f7;
        @DimenRes
        public static final int east_dip_211=0x7f0700f8;
        @DimenRes
        public static final int east_dip_212=0x7f0700f9;
        @DimenRes
        public static final int east_dip_213=0x7f0700fa;
        @DimenRes
        public static final int east_dip_214=0x7f0700fb;
        @DimenRes
        public static final int east_dip_215=0x7f0700fc;
        @DimenRes
        public static final int east_dip_216=0x7f0700fd;
        @DimenRes
        public static final int east_dip_217=0x7f0700fe;
        @DimenRes
        public static final int east_dip_218=0x7f0700ff;
        @DimenRes
        public static final int east_dip_219=0x7f070100;
        @DimenRes
        public static final int east_dip_220=0x7f070102;
        @DimenRes
        public static final int east_dip_221=0x7f070103;
        @DimenRes
        public static final int east_dip_222=0x7f070104;
        @DimenRes
        public static final int east_dip_223=0x7f070105;
        @DimenRes
        public static final int east_dip_224=0x7f070106;
        @DimenRes
        public static final int east_dip_225=0x7f070107;
        @DimenRes
        public static final int east_dip_226=0x7f070108;
        @DimenRes
        public static final int east_dip_227=0x7f070109;
        @DimenRes
        public static final int east_dip_228=0x7f07010a;
        @DimenRes
        public static final int east_dip_229=0x7f07010b;
        @DimenRes
        public static final int east_dip_230=0x7f07010d;
        @DimenRes
        public static final int east_dip_231=0x7f07010e;
        @DimenRes
        public static final int east_dip_232=0x7f07010f;
        @DimenRes
        public static final int east_dip_233=0x7f070110;
        @DimenRes
        public static final int east_dip_234=0x7f070111;
        @DimenRes
        public static final int east_dip_235=0x7f070112;
        @DimenRes
        public static final int east_dip_236=0x7f070113;
        @DimenRes
        public static final int east_dip_237=0x7f070114;
        @DimenRes
        public static final int east_dip_238=0x7f070115;
        @DimenRes
        public static final int east_dip_239=0x7f070116;
        @DimenRes
        public static final int east_dip_240=0x7f070118;
        @DimenRes
        public static final int east_dip_241=0x7f070119;
        @DimenRes
        public static final int east_dip_242=0x7f07011a;
        @DimenRes
        public static final int east_dip_243=0x7f07011b;
        @DimenRes
        public static final int east_dip_244=0x7f07011c;
        @DimenRes
        public static final int east_dip_245=0x7f07011d;
        @DimenRes
        public static final int east_dip_246=0x7f07011e;
        @DimenRes
        public static final int east_dip_247=0x7f07011f;
        @DimenRes
        public static final int east_dip_248=0x7f070120;
        @DimenRes
        public static final int east_dip_249=0x7f070121;
        @DimenRes
        public static final int east_dip_250=0x7f070123;
        @DimenRes
        public static final int east_dip_251=0x7f070124;
        @DimenRes
        public static final int east_dip_252=0x7f070125;
        @DimenRes
        public static final int east_dip_253=0x7f070126;
        @DimenRes
        public static final int east_dip_254=0x7f070127;
        @DimenRes
        public static final int east_dip_255=0x7f070128;
        @DimenRes
        public static final int east_dip_256=0x7f070129;
        @DimenRes
        public static final int east_dip_257=0x7f07012a;
        @DimenRes
        public static final int east_dip_258=0x7f07012b;
        @DimenRes
        public static final int east_dip_259=0x7f07012c;
        @DimenRes
        public static final int east_dip_260=0x7f07012e;
        @DimenRes
        public static final int east_dip_261=0x7f07012f;
        @DimenRes
        public static final int east_dip_262=0x7f070130;
        @DimenRes
        public static final int east_dip_263=0x7f070131;
        @DimenRes
        public static final int east_dip_264=0x7f070132;
        @DimenRes
        public static final int east_dip_265=0x7f070133;
        @DimenRes
        public static final int east_dip_266=0x7f070134;
        @DimenRes
        public static final int east_dip_267=0x7f070135;
        @DimenRes
        public static final int east_dip_268=0x7f070136;
        @DimenRes
        public static final int east_dip_269=0x7f070137;
        @DimenRes
        public static final int east_dip_270=0x7f070139;
        @DimenRes
        public static final int east_dip_271=0x7f07013a;
        @DimenRes
        public static final int east_dip_272=0x7f07013b;
        @DimenRes
        public static final int east_dip_273=0x7f07013c;
        @DimenRes
        public static final int east_dip_274=0x7f07013d;
        @DimenRes
        public static final int east_dip_275=0x7f07013e;
        @DimenRes
        public static final int east_dip_276=0x7f07013f;
        @DimenRes
        public static final int east_dip_277=0x7f070140;
        @DimenRes
        public static final int east_dip_278=0x7f070141;
        @DimenRes
        public static final int east_dip_279=0x7f070142;
        @DimenRes
        public static final int east_dip_280=0x7f070144;
        @DimenRes
        public static final int east_dip_281=0x7f070145;
        @DimenRes
        public static final int east_dip_282=0x7f070146;
        @DimenRes
        public static final int east_dip_283=0x7f070147;
        @DimenRes
        public static final int east_dip_284=0x7f070148;
        @DimenRes
        public static final int east_dip_285=0x7f070149;
        @DimenRes
        public static final int east_dip_286=0x7f07014a;
        @DimenRes
        public static final int east_dip_287=0x7f07014b;
        @DimenRes
        public static final int east_dip_288=0x7f07014c;
        @DimenRes
        public static final int east_dip_289=0x7f07014d;
        @DimenRes
        public static final int east_dip_290=0x7f07014f;
        @DimenRes
        public static final int east_dip_291=0x7f070150;
        @DimenRes
        public static final int east_dip_292=0x7f070151;
        @DimenRes
        public static final int east_dip_293=0x7f070152;
        @DimenRes
        public static final int east_dip_294=0x7f070153;
        @DimenRes
        public static final int east_dip_295=0x7f070154;
        @DimenRes
        public static final int east_dip_296=0x7f070155;
        @DimenRes
        public static final int east_dip_297=0x7f070156;
        @DimenRes
        public static final int east_dip_298=0x7f070157;
        @DimenRes
        public static final int east_dip_299=0x7f070158;
        /**
         * east_dip_300 is 0x15b because 0x159 and 0x15a are held by east_dip_3 and east_dip_30.
         */
        @DimenRes
        public static final int east_dip_300=0x7f07015b;
        @DimenRes
        public static final int east_dip_301=0x7f07015c;
        @DimenRes
        public static final int east_dip_302=0x7f07015d;
        @DimenRes
        public static final int east_dip_303=0x7f07015e;
        @DimenRes
        public static final int east_dip_304=0x7f07015f;
        @DimenRes
        public static final int east_dip_305=0x7f070160;
        @DimenRes
        public static final int east_dip_306=0x7f070161;
        @DimenRes
        public static final int east_dip_307=0x7f070162;
        @DimenRes
        public static final int east_dip_308=0x7f070163;
        @DimenRes
        public static final int east_dip_309=0x7f070164;
        @DimenRes
        public static final int east_dip_310=0x7f070166;
        @DimenRes
        public static final int east_dip_311=0x7f070167;
        @DimenRes
        public static final int east_dip_312=0x7f070168;
        @DimenRes
        public static final int east_dip_313=0x7f070169;
        @DimenRes
        public static final int east_dip_314=0x7f07016a;
        @DimenRes
        public static final int east_dip_315=0x7f07016b;
        @DimenRes
        public static final int east_dip_316=0x7f07016c;
        @DimenRes
        public static final int east_dip_317=0x7f07016d;
        @DimenRes
        public static final int east_dip_318=0x7f07016e;
        @DimenRes
        public static final int east_dip_319=0x7f07016f;
        @DimenRes
        public static final int east_dip_320=0x7f070171;
        @DimenRes
        public static final int east_dip_321=0x7f070172;
        @DimenRes
        public static final int east_dip_322=0x7f070173;
        @DimenRes
        public static final int east_dip_323=0x7f070174;
        @DimenRes
        public static final int east_dip_324=0x7f070175;
        @DimenRes
        public static final int east_dip_325=0x7f070176;
        @DimenRes
        public static final int east_dip_326=0x7f070177;
        @DimenRes
        public static final int east_dip_327=0x7f070178;
        @DimenRes
        public static final int east_dip_328=0x7f070179;
        @DimenRes
        public static final int east_dip_329=0x7f07017a;
        @DimenRes
        public static final int east_dip_330=0x7f07017c;
        @DimenRes
        public static final int east_dip_331=0x7f07017d;
        @DimenRes
        public static final int east_dip_332=0x7f07017e;
        @DimenRes
        public static final int east_dip_333=0x7f07017f;
        @DimenRes
        public static final int east_dip_334=0x7f070180;
        @DimenRes
        public static final int east_dip_335=0x7f070181;
        @DimenRes
        public static final int east_dip_336=0x7f070182;
        @DimenRes
        public static final int east_dip_337=0x7f070183;
        @DimenRes
        public static final int east_dip_338=0x7f070184;
        @DimenRes
        public static final int east_dip_339=0x7f070185;
        @DimenRes
        public static final int east_dip_340=0x7f070187;
        @DimenRes
        public static final int east_dip_341=0x7f070188;
        @DimenRes
        public static final int east_dip_342=0x7f070189;
        @DimenRes
        public static final int east_dip_343=0x7f07018a;
        @DimenRes
        public static final int east_dip_344=0x7f07018b;
        @DimenRes
        public static final int east_dip_345=0x7f07018c;
        @DimenRes
        public static final int east_dip_346=0x7f07018d;
        @DimenRes
        public static final int east_dip_347=0x7f07018e;
        @DimenRes
        public static final int east_dip_348=0x7f07018f;
        @DimenRes
        public static final int east_dip_349=0x7f070190;
        @DimenRes
        public static final int east_dip_350=0x7f070192;
        @DimenRes
        public static final int east_dip_351=0x7f070193;
        @DimenRes
        public static final int east_dip_352=0x7f070194;
        @DimenRes
        public static final int east_dip_353=0x7f070195;
        @DimenRes
        public static final int east_dip_354=0x7f070196;
        @DimenRes
        public static final int east_dip_355=0x7f070197;
        @DimenRes
        public static final int east_dip_356=0x7f070198;
        @DimenRes
        public static final int east_dip_357=0x7f070199;
        @DimenRes
        public static final int east_dip_358=0x7f07019a;
        @DimenRes
        public static final int east_dip_359=0x7f07019b;
        @DimenRes
        public static final int east_dip_360=0x7f07019d;
        @DimenRes
        public static final int east_dip_361=0x7f07019e;
        @DimenRes
        public static final int east_dip_362=0x7f07019f;
        @DimenRes
        public static final int east_dip_363=0x7f0701a0;
        @DimenRes
        public static final int east_dip_364=0x7f0701a1;
        @DimenRes
        public static final int east_dip_365=0x7f0701a2;
        @DimenRes
        public static final int east_dip_366=0x7f0701a3;
        @DimenRes
        public static final int east_dip_367=0x7f0701a4;
        @DimenRes
        public static final int east_dip_368=0x7f0701a5;
        @DimenRes
        public static final int east_dip_369=0x7f0701a6;
        @DimenRes
        public static final int east_dip_370=0x7f0701a8;
        @DimenRes
        public static final int east_dip_371=0x7f0701a9;
        @DimenRes
        public static final int east_dip_372=0x7f0701aa;
        @DimenRes
        public static final int east_dip_373=0x7f0701ab;
        @DimenRes
        public static final int east_dip_374=0x7f0701ac;
        @DimenRes
        public static final int east_dip_375=0x7f0701ad;
        @DimenRes
        public static final int east_dip_376=0x7f0701ae;
        @DimenRes
        public static final int east_dip_377=0x7f0701af;
        @DimenRes
        public static final int east_dip_378=0x7f0701b0;
        @DimenRes
        public static final int east_dip_379=0x7f0701b1;
        @DimenRes
        public static final int east_dip_380=0x7f0701b3;
        @DimenRes
        public static final int east_dip_381=0x7f0701b4;
        @DimenRes
        public static final int east_dip_382=0x7f0701b5;
        @DimenRes
        public static final int east_dip_383=0x7f0701b6;
        @DimenRes
        public static final int east_dip_384=0x7f0701b7;
        @DimenRes
        public static final int east_dip_385=0x7f0701b8;
        @DimenRes
        public static final int east_dip_386=0x7f0701b9;
        @DimenRes
        public static final int east_dip_387=0x7f0701ba;
        @DimenRes
        public static final int east_dip_388=0x7f0701bb;
        @DimenRes
        public static final int east_dip_389=0x7f0701bc;
        @DimenRes
        public static final int east_dip_390=0x7f0701be;
        @DimenRes
        public static final int east_dip_391=0x7f0701bf;
        @DimenRes
        public static final int east_dip_392=0x7f0701c0;
        @DimenRes
        public static final int east_dip_393=0x7f0701c1;
        @DimenRes
        public static final int east_dip_394=0x7f0701c2;
        @DimenRes
        public static final int east_dip_395=0x7f0701c3;
        @DimenRes
        public static final int east_dip_396=0x7f0701c4;
        @DimenRes
        public static final int east_dip_397=0x7f0701c5;
        @DimenRes
        public static final int east_dip_398=0x7f0701c6;
        @DimenRes
        public static final int east_dip_399=0x7f0701c7;
        /**
         * east_dip_400 is 0x1ca. 0x1c8 and 0x1c9 are taken by east_dip_4 and east_dip_40.
         */
        @DimenRes
        public static final int east_dip_400=0x7f0701ca;
        @DimenRes
        public static final int east_dip_401=0x7f0701cb;
        @DimenRes
        public static final int east_dip_402=0x7f0701cc;
        @DimenRes
        public static final int east_dip_403=0x7f0701cd;
        @DimenRes
        public static final int east_dip_404=0x7f0701ce;
        @DimenRes
        public static final int east_dip_405=0x7f0701cf;
        @DimenRes
        public static final int east_dip_406=0x7f0701d0;
        @DimenRes
        public static final int east_dip_407=0x7f0701d1;
        @DimenRes
        public static final int east_dip_408=0x7f0701d2;
        @DimenRes
        public static final int east_dip_409=0x7f0701d3;
        @DimenRes
        public static final int east_dip_410=0x7f0701d5;
        @DimenRes
        public static final int east_dip_411=0x7f0701d6;
        @DimenRes
        public static final int east_dip_412=0x7f0701d7;
        @DimenRes
        public static final int east_dip_413=0x7f0701d8;
        @DimenRes
        public static final int east_dip_414=0x7f0701d9;
        @DimenRes
        public static final int east_dip_415=0x7f0701da;
        @DimenRes
        public static final int east_dip_416=0x7f0701db;
        @DimenRes
        public static final int east_dip_417=0x7f0701dc;
        @DimenRes
        public static final int east_dip_418=0x7f0701dd;
        @DimenRes
        public static final int east_dip_419=0x7f0701de;
        @DimenRes
        public static final int east_dip_420=0x7f0701e0;
        @DimenRes
        public static final int east_dip_421=0x7f0701e1;
        @DimenRes
        public static final int east_dip_422=0x7f0701e2;
        @DimenRes
        public static final int east_dip_423=0x7f0701e3;
        @DimenRes
        public static final int east_dip_424=0x7f0701e4;
        @DimenRes
        public static final int east_dip_425=0x7f0701e5;
        @DimenRes
        public static final int east_dip_426=0x7f0701e6;
        @DimenRes
        public static final int east_dip_427=0x7f0701e7;
        @DimenRes
        public static final int east_dip_428=0x7f0701e8;
        @DimenRes
        public static final int east_dip_429=0x7f0701e9;
        @DimenRes
        public static final int east_dip_430=0x7f0701eb;
        @DimenRes
        public static final int east_dip_431=0x7f0701ec;
        @DimenRes
        public static final int east_dip_432=0x7f0701ed;
        @DimenRes
        public static final int east_dip_433=0x7f0701ee;
        @DimenRes
        public static final int east_dip_434=0x7f0701ef;
        @DimenRes
        public static final int east_dip_435=0x7f0701f0;
        @DimenRes
        public static final int east_dip_436=0x7f0701f1;
        /**
         * The spaces around '=' from here on are only formatting. The constants are read exactly
         * like the ones above.
         */
        @DimenRes
        public static final int east_dip_437 = 0x7f0701f2;
        @DimenRes
        public static final int east_dip_438 = 0x7f0701f3;
        @DimenRes
        public static final int east_dip_439 = 0x7f0701f4;
        /**
         * From here the declarations follow string order rather than numeric order. east_dip_44
         * (0x1f5) therefore appears after east_dip_439 (0x1f4) and before east_dip_440 (0x1f6),
         * and each two-digit name sits just after the x9 name of its hundred.
         */
        @DimenRes
        public static final int east_dip_44 = 0x7f0701f5;
        @DimenRes
        public static final int east_dip_440 = 0x7f0701f6;
        @DimenRes
        public static final int east_dip_441 = 0x7f0701f7;
        @DimenRes
        public static final int east_dip_442 = 0x7f0701f8;
        @DimenRes
        public static final int east_dip_443 = 0x7f0701f9;
        @DimenRes
        public static final int east_dip_444 = 0x7f0701fa;
        @DimenRes
        public static final int east_dip_445 = 0x7f0701fb;
        @DimenRes
        public static final int east_dip_446 = 0x7f0701fc;
        @DimenRes
        public static final int east_dip_447 = 0x7f0701fd;
        @DimenRes
        public static final int east_dip_448 = 0x7f0701fe;
        @DimenRes
        public static final int east_dip_449 = 0x7f0701ff;
        @DimenRes
        public static final int east_dip_45 = 0x7f070200;
        @DimenRes
        public static final int east_dip_450 = 0x7f070201;
        @DimenRes
        public static final int east_dip_451 = 0x7f070202;
        @DimenRes
        public static final int east_dip_452 = 0x7f070203;
        @DimenRes
        public static final int east_dip_453 = 0x7f070204;
        @DimenRes
        public static final int east_dip_454 = 0x7f070205;
        @DimenRes
        public static final int east_dip_455 = 0x7f070206;
        @DimenRes
        public static final int east_dip_456 = 0x7f070207;
        @DimenRes
        public static final int east_dip_457 = 0x7f070208;
        @DimenRes
        public static final int east_dip_458 = 0x7f070209;
        @DimenRes
        public static final int east_dip_459 = 0x7f07020a;
        @DimenRes
        public static final int east_dip_46 = 0x7f07020b;
        @DimenRes
        public static final int east_dip_460 = 0x7f07020c;
        @DimenRes
        public static final int east_dip_461 = 0x7f07020d;
        @DimenRes
        public static final int east_dip_462 = 0x7f07020e;
        @DimenRes
        public static final int east_dip_463 = 0x7f07020f;
        @DimenRes
        public static final int east_dip_464 = 0x7f070210;
        @DimenRes
        public static final int east_dip_465 = 0x7f070211;
        @DimenRes
        public static final int east_dip_466 = 0x7f070212;
        @DimenRes
        public static final int east_dip_467 = 0x7f070213;
        @DimenRes
        public static final int east_dip_468 = 0x7f070214;
        @DimenRes
        public static final int east_dip_469 = 0x7f070215;
        @DimenRes
        public static final int east_dip_47 = 0x7f070216;
        @DimenRes
        public static final int east_dip_470 = 0x7f070217;
        @DimenRes
        public static final int east_dip_471 = 0x7f070218;
        @DimenRes
        public static final int east_dip_472 = 0x7f070219;
        @DimenRes
        public static final int east_dip_473 = 0x7f07021a;
        @DimenRes
        public static final int east_dip_474 = 0x7f07021b;
        @DimenRes
        public static final int east_dip_475 = 0x7f07021c;
        @DimenRes
        public static final int east_dip_476 = 0x7f07021d;
        @DimenRes
        public static final int east_dip_477 = 0x7f07021e;
        @DimenRes
        public static final int east_dip_478 = 0x7f07021f;
        @DimenRes
        public static final int east_dip_479 = 0x7f070220;
        @DimenRes
        public static final int east_dip_48 = 0x7f070221;
        @DimenRes
        public static final int east_dip_480 = 0x7f070222;
        @DimenRes
        public static final int east_dip_481 = 0x7f070223;
        @DimenRes
        public static final int east_dip_482 = 0x7f070224;
        @DimenRes
        public static final int east_dip_483 = 0x7f070225;
        @DimenRes
        public static final int east_dip_484 = 0x7f070226;
        @DimenRes
        public static final int east_dip_485 = 0x7f070227;
        @DimenRes
        public static final int east_dip_486 = 0x7f070228;
        @DimenRes
        public static final int east_dip_487 = 0x7f070229;
        @DimenRes
        public static final int east_dip_488 = 0x7f07022a;
        @DimenRes
        public static final int east_dip_489 = 0x7f07022b;
        @DimenRes
        public static final int east_dip_49 = 0x7f07022c;
        @DimenRes
        public static final int east_dip_490 = 0x7f07022d;
        @DimenRes
        public static final int east_dip_491 = 0x7f07022e;
        @DimenRes
        public static final int east_dip_492 = 0x7f07022f;
        @DimenRes
        public static final int east_dip_493 = 0x7f070230;
        @DimenRes
        public static final int east_dip_494 = 0x7f070231;
        @DimenRes
        public static final int east_dip_495 = 0x7f070232;
        @DimenRes
        public static final int east_dip_496 = 0x7f070233;
        @DimenRes
        public static final int east_dip_497 = 0x7f070234;
        @DimenRes
        public static final int east_dip_498 = 0x7f070235;
        @DimenRes
        public static final int east_dip_499 = 0x7f070236;
        /**
         * east_dip_5 is 0x237, placed after east_dip_499 (0x236) and before east_dip_50 (0x238).
         */
        @DimenRes
        public static final int east_dip_5 = 0x7f070237;
        @DimenRes
        public static final int east_dip_50 = 0x7f070238;
        @DimenRes
        public static final int east_dip_500 = 0x7f070239;
        @DimenRes
        public static final int east_dip_501 = 0x7f07023a;
        @DimenRes
        public static final int east_dip_502 = 0x7f07023b;
        @DimenRes
        public static final int east_dip_503 = 0x7f07023c;
        @DimenRes
        public static final int east_dip_504 = 0x7f07023d;
        @DimenRes
        public static final int east_dip_505 = 0x7f07023e;
        @DimenRes
        public static final int east_dip_506 = 0x7f07023f;
        @DimenRes
        public static final int east_dip_507 = 0x7f070240;
        @DimenRes
        public static final int east_dip_508 = 0x7f070241;
        @DimenRes
        public static final int east_dip_509 = 0x7f070242;
        @DimenRes
        public static final int east_dip_51 = 0x7f070243;
        @DimenRes
        public static final int east_dip_510 = 0x7f070244;
        @DimenRes
        public static final int east_dip_511 = 0x7f070245;
        @DimenRes
        public static final int east_dip_512 = 0x7f070246;
        @DimenRes
        public static final int east_dip_513 = 0x7f070247;
        @DimenRes
        public static final int east_dip_514 = 0x7f070248;
        @DimenRes
        public static final int east_dip_515 = 0x7f070249;
        @DimenRes
        public static final int east_dip_516 = 0x7f07024a;
        @DimenRes
        public static final int east_dip_517 = 0x7f07024b;
        @DimenRes
        public static final int east_dip_518 = 0x7f07024c;
        @DimenRes
        public static final int east_dip_519 = 0x7f07024d;
        @DimenRes
        public static final int east_dip_52 = 0x7f07024e;
        @DimenRes
        public static final int east_dip_520 = 0x7f07024f;
        @DimenRes
        public static final int east_dip_521 = 0x7f070250;
        @DimenRes
        public static final int east_dip_522 = 0x7f070251;
        @DimenRes
        public static final int east_dip_523 = 0x7f070252;
        @DimenRes
        public static final int east_dip_524 = 0x7f070253;
        @DimenRes
        public static final int east_dip_525 = 0x7f070254;
        @DimenRes
        public static final int east_dip_526 = 0x7f070255;
        @DimenRes
        public static final int east_dip_527 = 0x7f070256;
        @DimenRes
        public static final int east_dip_528 = 0x7f070257;
        @DimenRes
        public static final int east_dip_529 = 0x7f070258;
        @DimenRes
        public static final int east_dip_53 = 0x7f070259;
        @DimenRes
        public static final int east_dip_530 = 0x7f07025a;
        @DimenRes
        public static final int east_dip_531 = 0x7f07025b;
        @DimenRes
        public static final int east_dip_532 = 0x7f07025c;
        @DimenRes
        public static final int east_dip_533 = 0x7f07025d;
        @DimenRes
        public static final int east_dip_534 = 0x7f07025e;
        @DimenRes
        public static final int east_dip_535 = 0x7f07025f;
        @DimenRes
        public static final int east_dip_536 = 0x7f070260;
        @DimenRes
        public static final int east_dip_537 = 0x7f070261;
        @DimenRes
        public static final int east_dip_538 = 0x7f070262;
        @DimenRes
        public static final int east_dip_539 = 0x7f070263;
        @DimenRes
        public static final int east_dip_54 = 0x7f070264;
        @DimenRes
        public static final int east_dip_540 = 0x7f070265;
        @DimenRes
        public static final int east_dip_541 = 0x7f070266;
        @DimenRes
        public static final int east_dip_542 = 0x7f070267;
        @DimenRes
        public static final int east_dip_543 = 0x7f070268;
        @DimenRes
        public static final int east_dip_544 = 0x7f070269;
        @DimenRes
        public static final int east_dip_545 = 0x7f07026a;
        @DimenRes
        public static final int east_dip_546 = 0x7f07026b;
        @DimenRes
        public static final int east_dip_547 = 0x7f07026c;
        @DimenRes
        public static final int east_dip_548 = 0x7f07026d;
        @DimenRes
        public static final int east_dip_549 = 0x7f07026e;
        @DimenRes
        public static final int east_dip_55 = 0x7f07026f;
        @DimenRes
        public static final int east_dip_550 = 0x7f070270;
        @DimenRes
        public static final int east_dip_551 = 0x7f070271;
        @DimenRes
        public static final int east_dip_552 = 0x7f070272;
        @DimenRes
        public static final int east_dip_553 = 0x7f070273;
        @DimenRes
        public static final int east_dip_554 = 0x7f070274;
        @DimenRes
        public static final int east_dip_555 = 0x7f070275;
        @DimenRes
        public static final int east_dip_556 = 0x7f070276;
        @DimenRes
        public static final int east_dip_557 = 0x7f070277;
        @DimenRes
        public static final int east_dip_558 = 0x7f070278;
        @DimenRes
        public static final int east_dip_559 = 0x7f070279;
        @DimenRes
        public static final int east_dip_56 = 0x7f07027a;
        @DimenRes
        public static final int east_dip_560 = 0x7f07027b;
        @DimenRes
        public static final int east_dip_561 = 0x7f07027c;
        @DimenRes
        public static final int east_dip_562 = 0x7f07027d;
        @DimenRes
        public static final int east_dip_563 = 0x7f07027e;
        @DimenRes
        public static final int east_dip_564 = 0x7f07027f;
        @DimenRes
        public static final int east_dip_565 = 0x7f070280;
        @DimenRes
        public static final int east_dip_566 = 0x7f070281;
        @DimenRes
        public static final int east_dip_567 = 0x7f070282;
        @DimenRes
        public static final int east_dip_568 = 0x7f070283;
        @DimenRes
        public static final int east_dip_569 = 0x7f070284;
        @DimenRes
        public static final int east_dip_57 = 0x7f070285;
        @DimenRes
        public static final int east_dip_570 = 0x7f070286;
        @DimenRes
        public static final int east_dip_571 = 0x7f070287;
        @DimenRes
        public static final int east_dip_572 = 0x7f070288;
        @DimenRes
        public static final int east_dip_573 = 0x7f070289;
        @DimenRes
        public static final int east_dip_574 = 0x7f07028a;
        @DimenRes
        public static final int east_dip_575 = 0x7f07028b;
        @DimenRes
        public static final int east_dip_576 = 0x7f07028c;
        @DimenRes
        public static final int east_dip_577 = 0x7f07028d;
        @DimenRes
        public static final int east_dip_578 = 0x7f07028e;
        @DimenRes
        public static final int east_dip_579 = 0x7f07028f;
        @DimenRes
        public static final int east_dip_58 = 0x7f070290;
        @DimenRes
        public static final int east_dip_580 = 0x7f070291;
        @DimenRes
        public static final int east_dip_581 = 0x7f070292;
        @DimenRes
        public static final int east_dip_582 = 0x7f070293;
        @DimenRes
        public static final int east_dip_583 = 0x7f070294;
        @DimenRes
        public static final int east_dip_584 = 0x7f070295;
        @DimenRes
        public static final int east_dip_585 = 0x7f070296;
        @DimenRes
        public static final int east_dip_586 = 0x7f070297;
        @DimenRes
        public static final int east_dip_587 = 0x7f070298;
        @DimenRes
        public static final int east_dip_588 = 0x7f070299;
        @DimenRes
        public static final int east_dip_589 = 0x7f07029a;
        @DimenRes
        public static final int east_dip_59 = 0x7f07029b;
        @DimenRes
        public static final int east_dip_590 = 0x7f07029c;
        @DimenRes
        public static final int east_dip_591 = 0x7f07029d;
        @DimenRes
        public static final int east_dip_592 = 0x7f07029e;
        @DimenRes
        public static final int east_dip_593 = 0x7f07029f;
        @DimenRes
        public static final int east_dip_594 = 0x7f0702a0;
        @DimenRes
        public static final int east_dip_595 = 0x7f0702a1;
        @DimenRes
        public static final int east_dip_596 = 0x7f0702a2;
        @DimenRes
        public static final int east_dip_597 = 0x7f0702a3;
        @DimenRes
        public static final int east_dip_598 = 0x7f0702a4;
        @DimenRes
        public static final int east_dip_599 = 0x7f0702a5;
        /**
         * east_dip_6 is 0x2a6, one past east_dip_599 (0x2a5) and one before east_dip_60 (0x2a7).
         */
        @DimenRes
        public static final int east_dip_6 = 0x7f0702a6;
        @DimenRes
        public static final int east_dip_60 = 0x7f0702a7;
        @DimenRes
        public static final int east_dip_600 = 0x7f0702a8;
        @DimenRes
        public static final int east_dip_601 = 0x7f0702a9;
        @DimenRes
        public static final int east_dip_602 = 0x7f0702aa;
        @DimenRes
        public static final int east_dip_603 = 0x7f0702ab;
        @DimenRes
        public static final int east_dip_604 = 0x7f0702ac;
        @DimenRes
        public static final int east_dip_605 = 0x7f0702ad;
        @DimenRes
        public static final int east_dip_606 = 0x7f0702ae;
        @DimenRes
        public static final int east_dip_607 = 0x7f0702af;
        @DimenRes
        public static final int east_dip_608 = 0x7f0702b0;
        @DimenRes
        public static final int east_dip_609 = 0x7f0702b1;
        @DimenRes
        public static final int east_dip_61 = 0x7f0702b2;
        @DimenRes
        public static final int east_dip_610 = 0x7f0702b3;
        @DimenRes
        public static final int east_dip_611 = 0x7f0702b4;
        @DimenRes
        public static final int east_dip_612 = 0x7f0702b5;
        @DimenRes
        public static final int east_dip_613 = 0x7f0702b6;
        @DimenRes
        public static final int east_dip_614 = 0x7f0702b7;
        @DimenRes
        public static final int east_dip_615 = 0x7f0702b8;
        @DimenRes
        public static final int east_dip_616 = 0x7f0702b9;
        @DimenRes
        public static final int east_dip_617 = 0x7f0702ba;
        @DimenRes
        public static final int east_dip_618 = 0x7f0702bb;
        @DimenRes
        public static final int east_dip_619 = 0x7f0702bc;
        @DimenRes
        public static final int east_dip_62 = 0x7f0702bd;
        @DimenRes
        public static final int east_dip_620 = 0x7f0702be;
        @DimenRes
        public static final int east_dip_621 = 0x7f0702bf;
        @DimenRes
        public static final int east_dip_622 = 0x7f0702c0;
        @DimenRes
        public static final int east_dip_623 = 0x7f0702c1;
        @DimenRes
        public static final int east_dip_624 = 0x7f0702c2;
        @DimenRes
        public static final int east_dip_625 = 0x7f0702c3;
        @DimenRes
        public static final int east_dip_626 = 0x7f0702c4;
        @DimenRes
        public static final int east_dip_627 = 0x7f0702c5;
        @DimenRes
        public static final int east_dip_628 = 0x7f0702c6;
        @DimenRes
        public static final int east_dip_629 = 0x7f0702c7;
        @DimenRes
        public static final int east_dip_63 = 0x7f0702c8;
        @DimenRes
        public static final int east_dip_630 = 0x7f0702c9;
        @DimenRes
        public static final int east_dip_631 = 0x7f0702ca;
        @DimenRes
        public static final int east_dip_632 = 0x7f0702cb;
        @DimenRes
        public static final int east_dip_633 = 0x7f0702cc;
        @DimenRes
        public static final int east_dip_634 = 0x7f0702cd;
        @DimenRes
        public static final int east_dip_635 = 0x7f0702ce;
        @DimenRes
        public static final int east_dip_636 = 0x7f0702cf;
        @DimenRes
        public static final int east_dip_637 = 0x7f0702d0;
        @DimenRes
        public static final int east_dip_638 = 0x7f0702d1;
        @DimenRes
        public static final int east_dip_639 = 0x7f0702d2;
        @DimenRes
        public static final int east_dip_64 = 0x7f0702d3;
        @DimenRes
        public static final int east_dip_640 = 0x7f0702d4;
        @DimenRes
        public static final int east_dip_641 = 0x7f0702d5;
        @DimenRes
        public static final int east_dip_642 = 0x7f0702d6;
        @DimenRes
        public static final int east_dip_643 = 0x7f0702d7;
        @DimenRes
        public static final int east_dip_644 = 0x7f0702d8;
        @DimenRes
        public static final int east_dip_645 = 0x7f0702d9;
        @DimenRes
        public static final int east_dip_646 = 0x7f0702da;
        @DimenRes
        public static final int east_dip_647 = 0x7f0702db;
        @DimenRes
        public static final int east_dip_648 = 0x7f0702dc;
        @DimenRes
        public static final int east_dip_649 = 0x7f0702dd;
        @DimenRes
        public static final int east_dip_65 = 0x7f0702de;
        @DimenRes
        public static final int east_dip_650 = 0x7f0702df;
        @DimenRes
        public static final int east_dip_651 = 0x7f0702e0;
        @DimenRes
        public static final int east_dip_652 = 0x7f0702e1;
        @DimenRes
        public static final int east_dip_653 = 0x7f0702e2;
        @DimenRes
        public static final int east_dip_654 = 0x7f0702e3;
        @DimenRes
        public static final int east_dip_655 = 0x7f0702e4;
        @DimenRes
        public static final int east_dip_656 = 0x7f0702e5;
        @DimenRes
        public static final int east_dip_657 = 0x7f0702e6;
        @DimenRes
        public static final int east_dip_658 = 0x7f0702e7;
        @DimenRes
        public static final int east_dip_659 = 0x7f0702e8;
        @DimenRes
        public static final int east_dip_66 = 0x7f0702e9;
        @DimenRes
        public static final int east_dip_660 = 0x7f0702ea;
        @DimenRes
        public static final int east_dip_661 = 0x7f0702eb;
        @DimenRes
        public static final int east_dip_662 = 0x7f0702ec;
        @DimenRes
        public static final int east_dip_663 = 0x7f0702ed;
        @DimenRes
        public static final int east_dip_664 = 0x7f0702ee;
        @DimenRes
        public static final int east_dip_665 = 0x7f0702ef;
        @DimenRes
        public static final int east_dip_666 = 0x7f0702f0;
        @DimenRes
        public static final int east_dip_667 = 0x7f0702f1;
        @DimenRes
        public static final int east_dip_668 = 0x7f0702f2;
        @DimenRes
        public static final int east_dip_669 = 0x7f0702f3;
        @DimenRes
        public static final int east_dip_67 = 0x7f0702f4;
        @DimenRes
        public static final int east_dip_670 = 0x7f0702f5;
        @DimenRes
        public static final int east_dip_671 = 0x7f0702f6;
        @DimenRes
        public static final int east_dip_672 = 0x7f0702f7;
        @DimenRes
        public static final int east_dip_673 = 0x7f0702f8;
        @DimenRes
        public static final int east_dip_674 = 0x7f0702f9;
        @DimenRes
        public static final int east_dip_675 = 0x7f0702fa;
        @DimenRes
        public static final int east_dip_676 = 0x7f0702fb;
        @DimenRes
        public static final int east_dip_677 = 0x7f0702fc;
        @DimenRes
        public static final int east_dip_678 = 0x7f0702fd;
        @DimenRes
        public static final int east_dip_679 = 0x7f0702fe;
        @DimenRes
        public static final int east_dip_68 = 0x7f0702ff;
        @DimenRes
        public static final int east_dip_680 = 0x7f070300;
        @DimenRes
        public static final int east_dip_681 = 0x7f070301;
        @DimenRes
        public static final int east_dip_682 = 0x7f070302;
        @DimenRes
        public static final int east_dip_683 = 0x7f070303;
        @DimenRes
        public static final int east_dip_684 = 0x7f070304;
        @DimenRes
        public static final int east_dip_685 = 0x7f070305;
        @DimenRes
        public static final int east_dip_686 = 0x7f070306;
        @DimenRes
        public static final int east_dip_687 = 0x7f070307;
        @DimenRes
        public static final int east_dip_688 = 0x7f070308;
        @DimenRes
        public static final int east_dip_689 = 0x7f070309;
        @DimenRes
        public static final int east_dip_69 = 0x7f07030a;
        @DimenRes
        public static final int east_dip_690 = 0x7f07030b;
        @DimenRes
        public static final int east_dip_691 = 0x7f07030c;
        @DimenRes
        public static final int east_dip_692 = 0x7f07030d;
        @DimenRes
        public static final int east_dip_693 = 0x7f07030e;
        @DimenRes
        public static final int east_dip_694 = 0x7f07030f;
        @DimenRes
        public static final int east_dip_695 = 0x7f070310;
        @DimenRes
        public static final int east_dip_696 = 0x7f070311;
        @DimenRes
        public static final int east_dip_697 = 0x7f070312;
        @DimenRes
        public static final int east_dip_698 = 0x7f070313;
        @DimenRes
        public static final int east_dip_699 = 0x7f070314;
        /**
         * east_dip_7 is 0x315 and east_dip_70 is 0x316, directly after east_dip_699 (0x314). No
         * three-digit names sort after "70", so east_dip_71 to east_dip_87 continue one step at a
         * time.
         */
        @DimenRes
        public static final int east_dip_7 = 0x7f070315;
        @DimenRes
        public static final int east_dip_70 = 0x7f070316;
        @DimenRes
        public static final int east_dip_71 = 0x7f070317;
        @DimenRes
        public static final int east_dip_72 = 0x7f070318;
        @DimenRes
        public static final int east_dip_73 = 0x7f070319;
        @DimenRes
        public static final int east_dip_74 = 0x7f07031a;
        @DimenRes
        public static final int east_dip_75 = 0x7f07031b;
        @DimenRes
        public static final int east_dip_76 = 0x7f07031c;
        @DimenRes
        public static final int east_dip_77 = 0x7f07031d;
        @DimenRes
        public static final int east_dip_78 = 0x7f07031e;
        @DimenRes
        public static final int east_dip_79 = 0x7f07031f;
        /**
         * east_dip_8 is 0x320, between east_dip_79 (0x31f) and east_dip_80 (0x321), since "79" <
         * "8" < "80".
         */
        @DimenRes
        public static final int east_dip_8 = 0x7f070320;
        @DimenRes
        public static final int east_dip_80 = 0x7f070321;
        @DimenRes
        public static final int east_dip_81 = 0x7f070322;
        @DimenRes
        public static final int east_dip_82 = 0x7f070323;
        @DimenRes
        public static final int east_dip_83 = 0x7f070324;
        @DimenRes
        public static final int east_dip_84 = 0x7f070325;
        @DimenRes
        public static final int east_dip_85 = 0x7f070326;
        @DimenRes
        public static final int east_dip_86 = 0x7f070327;
        @DimenRes
        public static final int east_dip_87 = 0x7f070328;
        /**
         * The literals turn decimal here without breaking the sequence. 2131165993 equals
         * 0x7f070329, one above east_dip_87's 0x7f070328, because 2131165993 - 2131165184
         * (0x7f070000) = 809 = 0x329.
         */
        @DimenRes
        public static final int east_dip_88 = 2131165993;
        @DimenRes
        public static final int east_dip_89 = 2131165994;
        /**
         * east_dip_9 is 2131165995, which is 0x7f07032b. It sits after east_dip_89 (0x32a) and
         * before east_dip_90 (0x32c).
         */
        @DimenRes
        public static final int east_dip_9 = 2131165995;
        @DimenRes
        public static final int east_dip_90 = 2131165996;
        @DimenRes
        public static final int east_dip_91 = 2131165997;
        @DimenRes
        public static final int east_dip_92 = 2131165998;
        @DimenRes
        public static final int east_dip_93 = 2131165999;
        @DimenRes
        public static final int east_dip_94 = 2131166000;
        @DimenRes
        public static final int east_dip_95 = 2131166001;
        @DimenRes
        public static final int east_dip_96 = 2131166002;
        @DimenRes
        public static final int east_dip_97 = 2131166003;
        @DimenRes
        public static final int east_dip_98 = 2131166004;
        /**
         * At 2131166005 (0x7f070335), east_dip_99 is the last east_dip value. "east_dip_99" is the
         * greatest of those names in string order.
         */
        @DimenRes
        public static final int east_dip_99 = 2131166005;
        /**
         * edit_comment_cursor_bottom takes 2131166006 (0x7f070336), right after the east_dip
         * block. "ea" < "ed" at the second letter. The four edit_comment_ fields then run in
         * suffix order: cursor, height, padding, text.
         */
        @DimenRes
        public static final int edit_comment_cursor_bottom = 2131166006;
        @DimenRes
        public static final int edit_comment_height = 2131166007;
        @DimenRes
        public static final int edit_comment_padding = 2131166008;
        @DimenRes
        public static final int edit_comment_text_size = 2131166009;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131166010;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131166011;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131166012;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131166013;
        @DimenRes
        public static final int hint_alpha_material_light = 2131166014;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131166015;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131166016;
        @DimenRes
        public static final int image_cover_size = 2131166017;
        /**
         * These three item_touch_helper_ entries are dimensions under type 0x07. The id
         * item_touch_helper_previous_elevation is a separate resource under type 0x09, so the
         * shared prefix links them only by name.
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166018;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131166019;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131166020;
        @DimenRes
        public static final int max_panel_height = 2131166021;
        @DimenRes
        public static final int min_keyboard_height = 2131166022;
        @DimenRes
        public static final int min_panel_height = 2131166023;
        @DimenRes
        public static final int music_ablum_cover_margin_left = 2131166024;
        @DimenRes
        public static final int music_collect_margin_left = 2131166025;
        @DimenRes
        public static final int music_notification_icon_width = 2131166026;
        @DimenRes
        public static final int music_play_view_peak_height = 2131166027;
        @DimenRes
        public static final int music_play_view_peak_width = 2131166028;
        /**
         * The fifteen notification_ dimensions occupy 2131166029 to 2131166043 one after another.
         * Each resolves to its own size through the Resources getters, and none is derived from
         * another in this class.
         */
        @DimenRes
        public static final int notification_action_icon_size = 2131166029;
        @DimenRes
        public static final int notification_action_text_size = 2131166030;
        @DimenRes
        public static final int notification_big_circle_margin = 2131166031;
        @DimenRes
        public static final int notification_content_margin_start = 2131166032;
        @DimenRes
        public static final int notification_large_icon_height = 2131166033;
        @DimenRes
        public static final int notification_large_icon_width = 2131166034;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131166035;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131166036;
        @DimenRes
        public static final int notification_right_icon_size = 2131166037;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131166038;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131166039;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131166040;
        @DimenRes
        public static final int notification_subtext_size = 2131166041;
        @DimenRes
        public static final int notification_top_pad = 2131166042;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131166043;
        @DimenRes
        public static final int panel_height = 2131166044;
        /**
         * readingMarginHeight (2131166045) and readingMarginWidth come before
         * reading_board_battery_border_width (2131166047) because 'M' sorts below '_'.
         */
        @DimenRes
        public static final int readingMarginHeight = 2131166045;
        @DimenRes
        public static final int readingMarginWidth = 2131166046;
        @DimenRes
        public static final int reading_board_battery_border_width = 2131166047;
        /**
         * Only the three keys are declared here, and nothing in this class ties their sizes
         * together. Any rule that the default lies between the minimum and the maximum depends on
         * the resolved values, not on these ints.
         */
        @DimenRes
        public static final int reading_default_text_size = 2131166048;
        @DimenRes
        public static final int reading_max_text_size = 2131166049;
        @DimenRes
        public static final int reading_min_text_size = 2131166050;
        @DimenRes
        public static final int status_bar_button_play_size = 2131166051;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 2131166052;
        /**
         * At 2131166053, or 0x7f070365 (entry 869), this is the last dimension in the class.
         */
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 2131166053;
    }

    public static final class color {
        /**
         * 2131099648 is exactly 0x7f060000, so this first color holds entry 0.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099649;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099650;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099651;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099652;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099653;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099654;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099655;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099656;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099658;
        @ColorRes
        public static final int abc_search_url_text = 2131099659;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099660;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099662;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099663;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099664;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099665;
        @ColorRes
        public static final int abc_tint_default = 2131099666;
        @ColorRes
        public static final int abc_tint_edittext = 2131099667;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099668;
        @ColorRes
        public static final int abc_tint_spinner = 2131099669;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099671;
        @ColorRes
        public static final int accent_material_dark = 2131099672;
        @ColorRes
        public static final int accent_material_light = 2131099673;
        @ColorRes
        public static final int background_floating_material_dark = 2131099674;
        @ColorRes
        public static final int background_floating_material_light = 2131099675;
        @ColorRes
        public static final int background_material_dark = 2131099676;
        @ColorRes
        public static final int background_material_light = 2131099677;
        @ColorRes
        public static final int background_tab_pressed = 2131099678;
        @ColorRes
        public static final int black = 2131099679;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099680;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099681;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099682;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099683;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099684;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099685;
        @ColorRes
        public static final int button_material_dark = 2131099686;
        @ColorRes
        public static final int button_material_light = 2131099687;
        @ColorRes
        public static final int cardview_dark_background = 2131099688;
        @ColorRes
        public static final int cardview_light_background = 2131099689;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099690;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099691;
        @ColorRes
        public static final int chatting_list_bg = 2131099692;
        /**
         * colorAccent (entry 45), colorPrimary (46) and colorPrimaryDark (47) precede color_000000
         * (48), since 'A' and 'P' both sort below '_'.
         */
        @ColorRes
        public static final int colorAccent = 2131099693;
        @ColorRes
        public static final int colorPrimary = 2131099694;
        @ColorRes
        public static final int colorPrimaryDark = 2131099695;
        /**
         * The part of the name after color_ is only a label. The field holds entry 48, and the
         * colour it resolves to is whatever the resource entry defines, which nothing in this
         * class checks.
         */
        @ColorRes
        public static final int color_000000 = 2131099696;
        @ColorRes
        public static final int color_0076ff = 2131099697;
        @ColorRes
        public static final int color_101c2a = 2131099698;
        /**
         * color_19bdbdbd (entry 51) comes before color_1A979797 (entry 52) because '9' (0x39) is
         * below 'A' (0x41). In names of the same length, digits sort before letters.
         */
        @ColorRes
        public static final int color_19bdbdbd = 2131099699;
        @ColorRes
        public static final int color_1A979797 = 2131099700;
        @ColorRes
        public static final int color_212121 = 2131099701;
        @ColorRes
        public static final int color_333333 = 2131099702;
        @ColorRes
        public static final int color_3c4f5e = 2131099703;
        @ColorRes
        public static final int color_44000000 = 2131099704;
        @ColorRes
        public static final int color_66000000 = 2131099705;
        @ColorRes
        public static final int color_6E6E6E = 2131099706;
        @ColorRes
        public static final int color_757575 = 2131099707;
        @ColorRes
        public static final int color_7f000000 = 2131099708;
        @ColorRes
        public static final int color_9b9b9b = 2131099709;
        @ColorRes
        public static final int color_AEAEAE = 2131099710;
        @ColorRes
        public static final int color_CCCCCC = 2131099711;
        @ColorRes
        public static final int color_FCFCFC = 2131099712;
        /**
         * color_FFFFBF00 (entry 65) is the last of the uppercase-suffixed names. color_bb000000
         * (entry 66) follows, because every uppercase letter sorts below every lowercase one, so
         * the mixed-case hex names form two separate blocks.
         */
        @ColorRes
        public static final int color_FFFFBF00 = 2131099713;
        @ColorRes
        public static final int color_bb000000 = 2131099714;
        @ColorRes
        public static final int color_bdbdbd = 2131099715;
        @ColorRes
        public static final int color_bff7182d = 2131099716;
        @ColorRes
        public static final int color_d32f2f = 2131099717;
        @ColorRes
        public static final int color_d9a382 = 2131099718;
        @ColorRes
        public static final int color_e4d32f2f = 2131099719;
        @ColorRes
        public static final int color_e5e7e9 = 2131099720;
        @ColorRes
        public static final int color_f5f3f2 = 2131099721;
        @ColorRes
        public static final int color_f5f5f5 = 2131099722;
        @ColorRes
        public static final int color_f7182d = 2131099723;
        @ColorRes
        public static final int color_ff0000 = 2131099724;
        @ColorRes
        public static final int color_ffc107 = 2131099725;
        @ColorRes
        public static final int color_ffcdd2 = 2131099726;
        @ColorRes
        public static final int color_ffe0c3a3 = 2131099727;
        @ColorRes
        public static final int common_action_bar_splitter = 2131099728;
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 2131099729;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 2131099730;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 2131099731;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 2131099732;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 2131099733;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 2131099734;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 2131099735;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 2131099736;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 2131099737;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 2131099738;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark = 2131099739;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_default = 2131099740;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_disabled = 2131099741;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_focused = 2131099742;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_pressed = 2131099743;
        @ColorRes
        public static final int common_plus_signin_btn_text_light = 2131099744;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_default = 2131099745;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_disabled = 2131099746;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_focused = 2131099747;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_pressed = 2131099748;
        /**
         * This dark is color entry 101 (0x7f060065), distinct from the id of the same name.
         * Resolving it through the id class's constant would name a view id, not a colour.
         */
        @ColorRes
        public static final int dark = 2131099749;
        @ColorRes
        public static final int default_bg = 2131099750;
        @ColorRes
        public static final int design_error = 2131099751;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099752;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099753;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099754;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099755;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099756;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099757;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099758;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099759;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131099760;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131099761;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099762;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099763;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099764;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099765;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099766;
        @ColorRes
        public static final int foreground_material_dark = 2131099767;
        @ColorRes
        public static final int foreground_material_light = 2131099768;
        @ColorRes
        public static final int gray = 2131099769;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099770;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099771;
        @ColorRes
        public static final int holo_blue_bright = 2131099772;
        @ColorRes
        public static final int holo_blue_dark = 2131099773;
        @ColorRes
        public static final int holo_blue_light = 2131099774;
        @ColorRes
        public static final int holo_green_dark = 2131099775;
        @ColorRes
        public static final int holo_green_light = 2131099776;
        @ColorRes
        public static final int holo_orange_dark = 2131099777;
        @ColorRes
        public static final int holo_orange_light = 2131099778;
        @ColorRes
        public static final int holo_purple = 2131099779;
        @ColorRes
        public static final int holo_red_dark = 2131099780;
        @ColorRes
        public static final int holo_red_light = 2131099781;
        @ColorRes
        public static final int innerFontColor = 2131099782;
        @ColorRes
        public static final int list_item_divider = 2131099783;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099784;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099785;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099786;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099787;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099788;
        @ColorRes
        public static final int material_grey_100 = 2131099789;
        @ColorRes
        public static final int material_grey_300 = 2131099790;
        @ColorRes
        public static final int material_grey_50 = 2131099791;
        @ColorRes
        public static final int material_grey_600 = 2131099792;
        @ColorRes
        public static final int material_grey_800 = 2131099793;
        @ColorRes
        public static final int material_grey_850 = 2131099794;
        @ColorRes
        public static final int material_grey_900 = 2131099795;
        /**
         * md__defaultBackground (entry 148) precedes minblack (149) and mingray (150). At the
         * second letter 'd' < 'i', so the double underscore plays no part in the order.
         */
        @ColorRes
        public static final int md__defaultBackground = 2131099796;
        @ColorRes
        public static final int minblack = 2131099797;
        @ColorRes
        public static final int mingray = 2131099798;
        @ColorRes
        public static final int msg_emote_divider = 2131099799;
        @ColorRes
        public static final int notification_action_color_filter = 2131099800;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099801;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099802;
        @ColorRes
        public static final int oval_brown = 2131099803;
        @ColorRes
        public static final int oval_light_blue = 2131099804;
        @ColorRes
        public static final int oval_light_green = 2131099805;
        @ColorRes
        public static final int oval_light_yellow = 2131099806;
        @ColorRes
        public static final int oval_pink = 2131099807;
        @ColorRes
        public static final int oval_purple = 2131099808;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099809;
        @ColorRes
        public static final int primary_dark_material_light = 2131099810;
        @ColorRes
        public static final int primary_material_dark = 2131099811;
        @ColorRes
        public static final int primary_material_light = 2131099812;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099813;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099814;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099815;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099816;
        @ColorRes
        public static final int read_background = 2131099817;
        @ColorRes
        public static final int read_background_paperYellow = 2131099818;
        @ColorRes
        public static final int read_textColor = 2131099819;
        @ColorRes
        public static final int reader_default_bg_black = 2131099820;
        @ColorRes
        public static final int reader_default_bg_toolbar = 2131099821;
        @ColorRes
        public static final int reader_default_bg_yellow = 2131099822;
        @ColorRes
        public static final int reader_default_text_dark = 2131099823;
        @ColorRes
        public static final int reader_default_text_light = 2131099824;
        @ColorRes
        public static final int ripple_material_dark = 2131099825;
        @ColorRes
        public static final int ripple_material_light = 2131099826;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099827;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099828;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099829;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099830;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099831;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099832;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099833;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099834;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099835;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099836;
        /**
         * tab_top2_text_1 (entry 191) comes before tab_top_text_1 (entry 193) because '2' (0x32)
         * sorts below '_' (0x5f).
         */
        @ColorRes
        public static final int tab_main_text_1 = 2131099837;
        @ColorRes
        public static final int tab_main_text_2 = 2131099838;
        @ColorRes
        public static final int tab_top2_text_1 = 2131099839;
        @ColorRes
        public static final int tab_top2_text_2 = 2131099840;
        @ColorRes
        public static final int tab_top_text_1 = 2131099841;
        @ColorRes
        public static final int tab_top_text_2 = 2131099842;
        @ColorRes
        public static final int text_5e = 2131099843;
        @ColorRes
        public static final int theme_body = 2131099844;
        @ColorRes
        public static final int theme_body_dark = 2131099845;
        @ColorRes
        public static final int titlebar = 2131099846;
        @ColorRes
        public static final int translucent = 2131099847;
        @ColorRes
        public static final int transparence = 2131099848;
        @ColorRes
        public static final int umeng_socialize_color_group = 2131099849;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131099850;
        @ColorRes
        public static final int umeng_socialize_divider = 2131099851;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131099852;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131099853;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131099854;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131099855;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 2131099856;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 2131099857;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131099858;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131099859;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131099860;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131099861;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131099862;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131099863;
        @ColorRes
        public static final int umeng_socialize_web_bg = 2131099864;
        /**
         * white (entry 217) and yellow (entry 218, 0x7f0600da) close the color class. 218 is the
         * highest entry, one less than the field count of 219.
         */
        @ColorRes
        public static final int white = 2131099865;
        @ColorRes
        public static final int yellow = 2131099866;
    }

    public static final class attr {
        /**
         * This paddingStart has package byte 0x7f and is not the framework's
         * android.R.attr.paddingStart, which has package byte 0x01. A lookup with one never
         * matches a value set through the other.
         */
        @AttrRes
        public static final int paddingStart = 0x7f04011d;
        @AttrRes
        public static final int panelBackground = 0x7f04011e;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f04011f;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040120;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040121;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040122;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040123;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040124;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040125;
        @AttrRes
        public static final int pauseDuration = 0x7f040126;
        @AttrRes
        public static final int popupMenuStyle = 0x7f040127;
        @AttrRes
        public static final int popupTheme = 0x7f040128;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040129;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f04012a;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f04012b;
        @AttrRes
        public static final int progressBarPadding = 0x7f04012c;
        @AttrRes
        public static final int progressBarStyle = 0x7f04012d;
        /**
         * The eleven psts attributes take consecutive entries 0x12e to 0x138, from DividerColor to
         * UnderlineHeight, in the byte order of their suffixes.
         */
        @AttrRes
        public static final int pstsDividerColor = 0x7f04012e;
        @AttrRes
        public static final int pstsDividerPadding = 0x7f04012f;
        @AttrRes
        public static final int pstsIndicatorColor = 0x7f040130;
        @AttrRes
        public static final int pstsIndicatorHeight = 0x7f040131;
        @AttrRes
        public static final int pstsScrollOffset = 0x7f040132;
        @AttrRes
        public static final int pstsShouldExpand = 0x7f040133;
        @AttrRes
        public static final int pstsTabBackground = 0x7f040134;
        @AttrRes
        public static final int pstsTabPaddingLeftRight = 0x7f040135;
        @AttrRes
        public static final int pstsTextAllCaps = 0x7f040136;
        @AttrRes
        public static final int pstsUnderlineColor = 0x7f040137;
        @AttrRes
        public static final int pstsUnderlineHeight = 0x7f040138;
        @AttrRes
        public static final int queryBackground = 0x7f040139;
        @AttrRes
        public static final int queryHint = 0x7f04013a;
        @AttrRes
        public static final int radioButtonStyle = 0x7f04013b;
        @AttrRes
        public static final int ratingBarStyle = 0x7f04013c;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f04013d;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f04013e;
        @AttrRes
        public static final int reverseLayout = 0x7f04013f;
        @AttrRes
        public static final int rightPadding = 0x7f040140;
        @AttrRes
        public static final int rippleColor = 0x7f040141;
        @AttrRes
        public static final int roundColor = 0x7f040142;
        @AttrRes
        public static final int roundProgressColor = 0x7f040143;
        @AttrRes
        public static final int roundWidth = 0x7f040144;
        @AttrRes
        public static final int scopeUris = 0x7f040145;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f040146;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f040147;
        /**
         * scroll_time (0x148) falls between scrimVisibleHeightTrigger (0x147) and searchHintIcon
         * (0x149). "scri" < "scro" because 'i' < 'o', and "scro" < "sear" because 'c' < 'e'.
         */
        @AttrRes
        public static final int scroll_time = 0x7f040148;
        @AttrRes
        public static final int searchHintIcon = 0x7f040149;
        @AttrRes
        public static final int searchIcon = 0x7f04014a;
        @AttrRes
        public static final int searchViewStyle = 0x7f04014b;
        @AttrRes
        public static final int seekBarStyle = 0x7f04014c;
        @AttrRes
        public static final int selectableItemBackground = 0x7f04014d;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f04014e;
        @AttrRes
        public static final int showAsAction = 0x7f04014f;
        @AttrRes
        public static final int showDividers = 0x7f040150;
        @AttrRes
        public static final int showText = 0x7f040151;
        @AttrRes
        public static final int silAutoSaveKeyboardHeight = 0x7f040152;
        @AttrRes
        public static final int silDefaultKeyboardHeight = 0x7f040153;
        @AttrRes
        public static final int silInputPane = 0x7f040154;
        @AttrRes
        public static final int silInputView = 0x7f040155;
        @AttrRes
        public static final int silMinKeyboardHeight = 0x7f040156;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f040157;
        @AttrRes
        public static final int spanCount = 0x7f040158;
        @AttrRes
        public static final int spinBars = 0x7f040159;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f04015a;
        @AttrRes
        public static final int spinnerStyle = 0x7f04015b;
        @AttrRes
        public static final int splitTrack = 0x7f04015c;
        @AttrRes
        public static final int srcCompat = 0x7f04015d;
        @AttrRes
        public static final int stackFromEnd = 0x7f04015e;
        @AttrRes
        public static final int state_above_anchor = 0x7f04015f;
        @AttrRes
        public static final int state_collapsed = 0x7f040160;
        @AttrRes
        public static final int state_collapsible = 0x7f040161;
        /**
         * statusBarBackground (0x162) comes after all three state_ attributes, because "state" and
         * "statu" first differ at the fifth letter, where 'e' < 'u'.
         */
        @AttrRes
        public static final int statusBarBackground = 0x7f040162;
        @AttrRes
        public static final int statusBarScrim = 0x7f040163;
        @AttrRes
        public static final int style = 0x7f040164;
        @AttrRes
        public static final int subMenuArrow = 0x7f040165;
        @AttrRes
        public static final int submitBackground = 0x7f040166;
        @AttrRes
        public static final int subtitle = 0x7f040167;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040168;
        @AttrRes
        public static final int subtitleTextColor = 0x7f040169;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f04016a;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f04016b;
        @AttrRes
        public static final int swipeEnable = 0x7f04016c;
        @AttrRes
        public static final int switchMinWidth = 0x7f04016d;
        @AttrRes
        public static final int switchPadding = 0x7f04016e;
        @AttrRes
        public static final int switchStyle = 0x7f04016f;
        @AttrRes
        public static final int switchTextAppearance = 0x7f040170;
        @AttrRes
        public static final int tabBackground = 0x7f040171;
        @AttrRes
        public static final int tabContentStart = 0x7f040172;
        @AttrRes
        public static final int tabGravity = 0x7f040173;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f040174;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040175;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040176;
        @AttrRes
        public static final int tabMinWidth = 0x7f040177;
        /**
         * This attr tabMode (0x7f040178) shares its name with id tabMode (0x7f090311). Only the
         * enclosing class distinguishes them.
         */
        @AttrRes
        public static final int tabMode = 0x7f040178;
        @AttrRes
        public static final int tabPadding = 0x7f040179;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f04017a;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f04017b;
        @AttrRes
        public static final int tabPaddingStart = 0x7f04017c;
        @AttrRes
        public static final int tabPaddingTop = 0x7f04017d;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04017e;
        @AttrRes
        public static final int tabTextAppearance = 0x7f04017f;
        @AttrRes
        public static final int tabTextColor = 0x7f040180;
        @AttrRes
        public static final int tag_gravity = 0x7f040181;
        @AttrRes
        public static final int textAllCaps = 0x7f040182;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f040183;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f040184;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040185;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040186;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040187;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040188;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040189;
        @AttrRes
        public static final int textColor = 0x7f04018a;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f04018b;
        @AttrRes
        public static final int textColorError = 0x7f04018c;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f04018d;
        @AttrRes
        public static final int textIsDisplayable = 0x7f04018e;
        @AttrRes
        public static final int textSize = 0x7f04018f;
        @AttrRes
        public static final int theme = 0x7f040190;
        @AttrRes
        public static final int thickness = 0x7f040191;
        @AttrRes
        public static final int thumbTextPadding = 0x7f040192;
        @AttrRes
        public static final int thumbTint = 0x7f040193;
        @AttrRes
        public static final int thumbTintMode = 0x7f040194;
        @AttrRes
        public static final int tickMark = 0x7f040195;
        @AttrRes
        public static final int tickMarkTint = 0x7f040196;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040197;
        /**
         * The attribute title is 0x198 here, while the id title is 0x7f090323. Both are reached as
         * title, so the qualifier R2.attr or R2.id decides which one a call gets.
         */
        @AttrRes
        public static final int title = 0x7f040198;
        @AttrRes
        public static final int titleEnabled = 0x7f040199;
        @AttrRes
        public static final int titleMargin = 0x7f04019a;
        @AttrRes
        public static final int titleMarginBottom = 0x7f04019b;
        @AttrRes
        public static final int titleMarginEnd = 0x7f04019c;
        @AttrRes
        public static final int titleMarginStart = 0x7f04019d;
        @AttrRes
        public static final int titleMarginTop = 0x7f04019e;
        @AttrRes
        public static final int titleMargins = 0x7f04019f;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0401a0;
        @AttrRes
        public static final int titleTextColor = 0x7f0401a1;
        @AttrRes
        public static final int titleTextStyle = 0x7f0401a2;
        /**
         * title_background (0x1a3) follows titleTextStyle (0x1a2) and the other camel-case title
         * attributes. '_' is above every uppercase letter, so the four snake-case title_ names sit
         * together at 0x1a3 to 0x1a6.
         */
        @AttrRes
        public static final int title_background = 0x7f0401a3;
        @AttrRes
        public static final int title_height = 0x7f0401a4;
        @AttrRes
        public static final int title_textcolor = 0x7f0401a5;
        @AttrRes
        public static final int title_textsize = 0x7f0401a6;
        @AttrRes
        public static final int toolbarId = 0x7f0401a7;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0401a8;
        @AttrRes
        public static final int toolbarStyle = 0x7f0401a9;
        @AttrRes
        public static final int track = 0x7f0401aa;
        @AttrRes
        public static final int trackTint = 0x7f0401ab;
        @AttrRes
        public static final int trackTintMode = 0x7f0401ac;
        @AttrRes
        public static final int useCompatPadding = 0x7f0401ad;
        @AttrRes
        public static final int voiceIcon = 0x7f0401ae;
        @AttrRes
        public static final int windowActionBar = 0x7f0401af;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0401b0;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0401b1;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0401b2;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0401b3;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0401b4;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0401b5;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0401b6;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0401b7;
        @AttrRes
        public static final int windowNoTitle = 0x7f0401b8;
        /**
         * The x_ attributes end the class at 0x1b9 to 0x1bc, ordered customize, iOS, separator,
         * show. "x_se" < "x_sh" decides the last pair.
         */
        @AttrRes
        public static final int x_customizeMarkerEnable = 0x7f0401b9;
        @AttrRes
        public static final int x_iOSStyleEnable = 0x7f0401ba;
        @AttrRes
        public static final int x_separator = 0x7f0401bb;
        @AttrRes
        public static final int x_showMarkerTime = 0x7f0401bc;
    }

    /**
     * Arrays carry type byte 0x03. The three fields take entries 0, 1 and 2 in name order.
     */
    public static final class array {
        @ArrayRes
        public static final int special_type = 0x7f030000;
        /**
         * voicer_cloud_entries (entry 1) sorts before voicer_cloud_values (entry 2) because 'e' <
         * 'v'. They are separate resources, and nothing in this class checks that the two arrays
         * have the same length.
         */
        @ArrayRes
        public static final int voicer_cloud_entries = 0x7f030001;
        @ArrayRes
        public static final int voicer_cloud_values = 0x7f030002;
    }
}
