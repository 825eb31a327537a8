package com.renvodex.eastjourney;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource ids as public static final ints. Because they are compile-time constants, they
 * can be used in annotation arguments and switch cases, and javac copies each value into every
 * class that reads it. Code that uses these fields keeps the old number until it is recompiled.
 */
public final class R2 {

    /**
     * Every attr id here has the same upper bits, and the ids rise by exactly one per field with
     * no gaps. 0x7f04011d through 0x7f0401bc is 0x9f + 1 = 160 ids, which matches the 160 fields.
     * Two fields sharing a value would make them indistinguishable wherever the ids are compared.
     */
    public static final class attr {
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
         * Fields follow plain character order of their names, so an underscore sorts after any
         * capital letter. That is why title_background comes after titleTextStyle and still gets
         * the next id.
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
         * The names keep their prefixes and underscores exactly as written. Renaming one breaks
         * every reference to it, even though the id would stay the same.
         */
        @AttrRes
        public static final int x_customizeMarkerEnable = 0x7f0401b9;
        @AttrRes
        public static final int x_iOSStyleEnable = 0x7f0401ba;
        @AttrRes
        public static final int x_separator = 0x7f0401bb;
        /**
         * This is the highest attr id in the class. A new attr placed after it by name would take
         * 0x7f0401bd. One inserted earlier shifts every later value by one, so callers compiled
         * against the old numbers would read the wrong attr.
         */
        @AttrRes
        public static final int x_showMarkerTime = 0x7f0401bc;
    }

    /**
     * Array ids use a different upper part from attr ids, so an array id never equals an attr id
     * in this class. Here they run 0x7f030000 to 0x7f030002, which is three ids for three fields.
     */
    public static final class array {
        @ArrayRes
        public static final int special_type = 0x7f030000;
        @ArrayRes
        public static final int voicer_cloud_entries = 0x7f030001;
        /**
         * voicer_cloud_entries and voicer_cloud_values have adjacent ids. Their order here comes
         * only from their names, so nothing in this class says whether the two arrays are the same
         * length or are paired.
         */
        @ArrayRes
        public static final int voicer_cloud_values = 0x7f030002;
    }
}
