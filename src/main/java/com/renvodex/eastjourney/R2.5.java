package com.renvodex.eastjourney;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field is a static final int with a constant value, so each use is copied into the calling
 * class when that class is compiled. These values must match the resource table the app is
 * packaged with. If resources are added, removed or renamed, this class and every class that reads
 * it must be rebuilt together. Otherwise a stale copied id will name a different resource, or
 * none.
 */
public final class R2 {

    /**
     * Color resource ids. Each value is an id to be resolved through the app's resources, not an
     * ARGB color. Passing one straight to a method that takes a color int draws with the id's bits
     * instead of the color.
     */
    public static final class color {
        /**
         * Ids in this class are consecutive and follow the field names in character-code order.
         * This first one is 2131099648, the next is 2131099649, and the last, yellow, is
         * 2131099866, so there are 219 entries with no gaps.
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
         * colorAccent, colorPrimary and colorPrimaryDark come before color_000000 because an
         * uppercase letter has a lower character code than the underscore.
         */
        @ColorRes
        public static final int colorAccent = 2131099693;
        @ColorRes
        public static final int colorPrimary = 2131099694;
        @ColorRes
        public static final int colorPrimaryDark = 2131099695;
        /**
         * The hex digits in these names belong to the name only. The field still holds a resource
         * id, and the color it resolves to comes from the resource definition, not from the name.
         */
        @ColorRes
        public static final int color_000000 = 2131099696;
        @ColorRes
        public static final int color_0076ff = 2131099697;
        @ColorRes
        public static final int color_101c2a = 2131099698;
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
        /**
         * Names in uppercase hex, from color_AEAEAE through color_FFFFBF00, come before
         * color_bb000000 for the same reason: uppercase letters have lower codes than lowercase
         * ones.
         */
        @ColorRes
        public static final int color_AEAEAE = 2131099710;
        @ColorRes
        public static final int color_CCCCCC = 2131099711;
        @ColorRes
        public static final int color_FCFCFC = 2131099712;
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
        @ColorRes
        public static final int white = 2131099865;
        @ColorRes
        public static final int yellow = 2131099866;
    }

    /**
     * Dimension resource ids, also consecutive and also in character-code name order. They are
     * copied into callers like the color ids, so a change here needs those callers recompiled.
     */
    public static final class dimen {
        /**
         * The same rules hold here as for colors. east_dip_88 is 2131165993, and each following
         * field adds one, up to umeng_socialize_pad_window_width at 2131166053, for 61 entries.
         */
        @DimenRes
        public static final int east_dip_88 = 2131165993;
        @DimenRes
        public static final int east_dip_89 = 2131165994;
        /**
         * Ids do not rise with the number in the name. east_dip_9 is 2131165995, which is greater
         * than east_dip_89 at 2131165994 and less than east_dip_90 at 2131165996, because names
         * are ordered character by character and not as numbers.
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
        @DimenRes
        public static final int east_dip_99 = 2131166005;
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
        @DimenRes
        public static final int readingMarginHeight = 2131166045;
        @DimenRes
        public static final int readingMarginWidth = 2131166046;
        @DimenRes
        public static final int reading_board_battery_border_width = 2131166047;
        /**
         * The default, max and min reading sizes get their ids in name order. The ids say nothing
         * about which size value is larger.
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
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 2131166053;
    }
}
