/*
 * Holds integer constants grouped into nested classes, so other code can name each value instead
 * of writing the number. Every value in a scalar class shares one prefix per class, for example
 * 0x7f04 in Anim, 0x7f01 in Attr and 0x7f0b in Id. Styleable ties these together: each int[] lists
 * Attr values, plus 0x0101-prefixed values, in ascending numeric order, and the index constants
 * beside it give each named entry's position. A reader indexes the array with its matching
 * constant, so CardView[CardView_cardCornerRadius] is CardView[3], which is 0x7f010018, the same
 * value as Attr.cardCornerRadius. Every field except the nine CirclePageIndicator indices is a
 * compile-time constant, so Java copies it into any class that reads it, and a changed value
 * reaches that class only when it is recompiled.
 */
package unnamed;

/**
 * Declares no instance fields or methods, so an instance would carry no state; callers read static
 * fields such as R2.Id.title or R2.Styleable.CardView. The nested classes named String and Integer
 * shadow java.lang.String and java.lang.Integer everywhere inside R2's body, including the other
 * nested classes. Any code added inside R2 that means the platform types must spell out
 * java.lang.String or java.lang.Integer, or it will silently refer to these constant holders
 * instead.
 */
public final class R2 {
    /**
     * Every value here carries the 0x7f04 prefix, and the low halves are not consecutive.
     * alpha_opaque_transparent is 0x7f040005 while the next field, enstyle_fade_out, is
     * 0x7f040021, and hold (0x7f040034) is followed by scale_center_out (0x7f04003e). A value
     * therefore cannot be worked out by counting from a neighbour; each one has to be read by its
     * name.
     */
    public static final class Anim {
        public static final int alpha_opaque_transparent = 0x7f040005;
        public static final int enstyle_fade_out = 0x7f040021;
        public static final int enstyle_fade_out_longtime = 0x7f040022;
        public static final int enstyle_slide_from_left = 0x7f040023;
        public static final int enstyle_slide_from_right = 0x7f040024;
        public static final int fade = 0x7f040025;
        public static final int hand_slide_down = 0x7f040031;
        public static final int hand_slide_in = 0x7f040032;
        public static final int hand_slide_out = 0x7f040033;
        public static final int hold = 0x7f040034;
        public static final int scale_center_out = 0x7f04003e;
    }
    /**
     * Every value carries the 0x7f01 prefix, and these are the ids the Styleable arrays collect.
     * For example, cardElevation (0x7f010019) sits at position 4 of Styleable.CardView, which is
     * exactly what CardView_cardElevation holds. Fields here are listed by name, not by value.
     * cardUseCompatPadding (0x7f01001b) comes after cardPreventCornerOverlap (0x7f01001c) in this
     * list, but in the CardView array it comes first, so a position cannot be inferred from the
     * order of this list.
     */
    public static final class Attr {
        /**
         * The card and contentPadding ids run from 0x7f010017 to 0x7f010021 with no gap, eleven
         * values. They fill positions 2 through 12 of Styleable.CardView in that same numeric
         * order.
         */
        public static final int cardBackgroundColor = 0x7f010017;
        public static final int cardCornerRadius = 0x7f010018;
        public static final int cardElevation = 0x7f010019;
        public static final int cardMaxElevation = 0x7f01001a;
        public static final int cardPreventCornerOverlap = 0x7f01001c;
        public static final int cardUseCompatPadding = 0x7f01001b;
        /**
         * centered (0x7f010000) appears in two Styleable arrays at different positions: index 2 in
         * CirclePageIndicator and index 1 in LinePageIndicator. An index constant from one array
         * therefore picks a different entry when applied to the other array.
         */
        public static final int centered = 0x7f010000;
        /**
         * The circle_, round_ and text_ ids for the progress circle run from 0x7f01003d to
         * 0x7f010045, nine values. Numerically, circle_progress comes first and circle_style last.
         * Styleable.CircleProgressView holds them in that numeric order, not in the name order
         * used here.
         */
        public static final int circle_max = 0x7f010043;
        public static final int circle_progress = 0x7f01003d;
        public static final int circle_style = 0x7f010045;
        public static final int clipPadding = 0x7f0100ae;
        public static final int contentPadding = 0x7f01001d;
        public static final int contentPaddingBottom = 0x7f010021;
        public static final int contentPaddingLeft = 0x7f01001e;
        public static final int contentPaddingRight = 0x7f01001f;
        public static final int contentPaddingTop = 0x7f010020;
        public static final int corner = 0x7f010083;
        public static final int dividerWidth = 0x7f010068;
        public static final int el_contentLayout = 0x7f01005a;
        public static final int el_duration = 0x7f01005b;
        public static final int el_headerLayout = 0x7f010059;
        public static final int fadeDelay = 0x7f0100ba;
        public static final int fadeLength = 0x7f0100bb;
        public static final int fades = 0x7f0100b9;
        /**
         * The f-prefixed ids fcentered, ffillColor, fpageColor, fradius, fsnap, fstrokeColor and
         * fstrokeWidth are values distinct from their unprefixed counterparts. For example,
         * ffillColor is 0x7f01005c while fillColor is 0x7f010022. FCirclePageIndicator lists the
         * f-prefixed ids and CirclePageIndicator lists the unprefixed ones, so the two arrays
         * share only their first two entries.
         */
        public static final int fcentered = 0x7f010002;
        public static final int ffillColor = 0x7f01005c;
        public static final int fillColor = 0x7f010022;
        public static final int footerColor = 0x7f0100af;
        public static final int footerIndicatorHeight = 0x7f0100b2;
        public static final int footerIndicatorStyle = 0x7f0100b1;
        public static final int footerIndicatorUnderlinePadding = 0x7f0100b3;
        public static final int footerLineHeight = 0x7f0100b0;
        public static final int footerPadding = 0x7f0100b4;
        public static final int fpageColor = 0x7f01005d;
        public static final int fradius = 0x7f01005e;
        public static final int fselectedColor = 0x7f010003;
        public static final int fsnap = 0x7f01005f;
        public static final int fstrokeColor = 0x7f010060;
        public static final int fstrokeWidth = 0x7f010004;
        public static final int funselectedColor = 0x7f010005;
        public static final int fvpiCirclePageIndicatorStyle = 0x7f0100bc;
        public static final int gapWidth = 0x7f01006a;
        /**
         * The hlv_ ids fall into three blocks, and each block feeds a different Styleable array.
         * hlv_stackFromRight and hlv_transcriptMode (0x7f010010, 0x7f010011) end AbsHListView. The
         * indicator, divider and padding ids from 0x7f010050 to 0x7f010058 form
         * ExpandableHListView. The ids from 0x7f010062 to 0x7f010067 close HListView.
         */
        public static final int hlv_absHListViewStyle = 0x7f010006;
        public static final int hlv_childDivider = 0x7f010052;
        public static final int hlv_childIndicator = 0x7f010054;
        public static final int hlv_childIndicatorGravity = 0x7f010051;
        public static final int hlv_childIndicatorPaddingLeft = 0x7f010057;
        public static final int hlv_childIndicatorPaddingTop = 0x7f010058;
        /**
         * hlv_dividerWidth (0x7f010062) is a different value from dividerWidth (0x7f010068).
         * HListView lists the first at its index 2, while HorizontalListView lists the second at
         * its index 3.
         */
        public static final int hlv_dividerWidth = 0x7f010062;
        public static final int hlv_expandableListViewStyle = 0x7f010007;
        public static final int hlv_footerDividersEnabled = 0x7f010064;
        public static final int hlv_groupIndicator = 0x7f010053;
        public static final int hlv_headerDividersEnabled = 0x7f010063;
        public static final int hlv_indicatorGravity = 0x7f010050;
        public static final int hlv_indicatorPaddingLeft = 0x7f010055;
        public static final int hlv_indicatorPaddingTop = 0x7f010056;
        public static final int hlv_listPreferredItemWidth = 0x7f010008;
        public static final int hlv_listViewStyle = 0x7f010009;
        public static final int hlv_measureWithChild = 0x7f010067;
        public static final int hlv_overScrollFooter = 0x7f010066;
        public static final int hlv_overScrollHeader = 0x7f010065;
        public static final int hlv_stackFromRight = 0x7f010010;
        public static final int hlv_transcriptMode = 0x7f010011;
        /**
         * layoutManager, spanCount, reverseLayout and stackFromEnd take the consecutive values
         * 0x7f01007f to 0x7f010082, and they sit at positions 2 to 5 of Styleable.RecyclerView in
         * that order.
         */
        public static final int layoutManager = 0x7f01007f;
        /**
         * The corner id 0x7f010083 and the four corner-position ids up to 0x7f010087 are
         * consecutive. Numerically leftUp precedes leftBottom, and rightUp precedes rightBottom,
         * which is why RoundAngleImageView_leftUp is 1 and RoundAngleImageView_leftBottom is 2.
         */
        public static final int leftBottom = 0x7f010085;
        public static final int leftUp = 0x7f010084;
        public static final int linePosition = 0x7f0100b5;
        public static final int lineWidth = 0x7f010069;
        /**
         * max (0x7f010070) differs from circle_max (0x7f010043). max is entry 1 of
         * NumberProgressBar, and circle_max is entry 6 of CircleProgressView.
         */
        public static final int max = 0x7f010070;
        public static final int maxFontSize = 0x7f010061;
        /**
         * numberProgressBarStyle (0x7f0100ad) is the only entry of Styleable.Themes, so it is read
         * with Themes_numberProgressBarStyle, which is 0.
         */
        public static final int numberProgressBarStyle = 0x7f0100ad;
        public static final int pageColor = 0x7f010023;
        public static final int process_text_position = 0x7f010079;
        /**
         * The progress-bar ids from progress (0x7f01006f) to progress_text_visibility (0x7f01007a)
         * are twelve consecutive values. Together they make up the twelve-element
         * NumberProgressBar array in numeric order. progress_unreached_color (0x7f010071)
         * therefore lands at index 2, ahead of progress_reached_color (0x7f010072) at index 3.
         */
        public static final int progress = 0x7f01006f;
        public static final int progress_bar_is_circle = 0x7f010078;
        public static final int progress_reached_bar_height = 0x7f010073;
        public static final int progress_reached_color = 0x7f010072;
        public static final int progress_text_color = 0x7f010076;
        public static final int progress_text_offset = 0x7f010077;
        public static final int progress_text_size = 0x7f010075;
        public static final int progress_text_visibility = 0x7f01007a;
        public static final int progress_unreached_bar_height = 0x7f010074;
        public static final int progress_unreached_color = 0x7f010071;
        public static final int radius = 0x7f010024;
        public static final int reverseLayout = 0x7f010081;
        public static final int rightBottom = 0x7f010087;
        public static final int rightUp = 0x7f010086;
        public static final int round_color = 0x7f01003e;
        public static final int round_progressColor = 0x7f01003f;
        public static final int round_width = 0x7f010040;
        public static final int selectedBold = 0x7f0100b6;
        /**
         * selectedColor (0x7f01000c) appears in three Styleable arrays at three different
         * positions: index 2 in LinePageIndicator, index 3 in TitlePageIndicator and index 1 in
         * UnderlinePageIndicator.
         */
        public static final int selectedColor = 0x7f01000c;
        public static final int snap = 0x7f010025;
        public static final int spanCount = 0x7f010080;
        public static final int stackFromEnd = 0x7f010082;
        public static final int strokeColor = 0x7f010026;
        /**
         * strokeWidth (0x7f01000e) sits at index 3 in both CirclePageIndicator and
         * LinePageIndicator. Each array still has its own index constant for it, and the two
         * constants only share a value because the entries before it happen to line up.
         */
        public static final int strokeWidth = 0x7f01000e;
        public static final int text_color = 0x7f010041;
        public static final int text_is_displayable = 0x7f010044;
        public static final int text_size = 0x7f010042;
        /**
         * titlePadding (0x7f0100b7) and topPadding (0x7f0100b8) are the last two of the
         * TitlePageIndicator ids, which start at clipPadding (0x7f0100ae). They end that array at
         * indices 13 and 14.
         */
        public static final int titlePadding = 0x7f0100b7;
        public static final int topPadding = 0x7f0100b8;
        public static final int unselectedColor = 0x7f01000f;
        /**
         * The seven style ids from 0x7f0100bc to 0x7f0100c2 make up Styleable.ViewPagerIndicator
         * in numeric order. vpiTitlePageIndicatorStyle (0x7f0100c0) precedes
         * vpiTabPageIndicatorStyle (0x7f0100c1), so their index constants are 4 and 5 even though
         * the names sort the other way.
         */
        public static final int vpiCirclePageIndicatorStyle = 0x7f0100bd;
        public static final int vpiIconPageIndicatorStyle = 0x7f0100be;
        public static final int vpiLinePageIndicatorStyle = 0x7f0100bf;
        public static final int vpiTabPageIndicatorStyle = 0x7f0100c1;
        public static final int vpiTitlePageIndicatorStyle = 0x7f0100c0;
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f0100c2;
    }
    /**
     * Every value carries the 0x7f06 prefix; the lowest is fe_coins (0x7f060054) and the highest
     * is title_activity_web_brower (0x7f060228). Related names often share a run of consecutive
     * values. The ad_ entries after action_more, for instance, run from 0x7f0601bb to 0x7f0601c2
     * with no gap.
     */
    public static final class String {
        public static final int action_more = 0x7f0601ba;
        public static final int ad_pay_continue = 0x7f0601bb;
        public static final int ad_restart = 0x7f0601bc;
        public static final int ad_tip_cancel = 0x7f0601bd;
        public static final int ad_transacte_cancel = 0x7f0601be;
        public static final int ad_transacte_failed_tip = 0x7f0601bf;
        public static final int ad_transacte_finish = 0x7f0601c0;
        public static final int ad_transacte_tip = 0x7f0601c1;
        public static final int ad_wait_prepair = 0x7f0601c2;
        public static final int allitems_unlock = 0x7f0601f6;
        public static final int app_name = 0x7f060094;
        public static final int apply = 0x7f060095;
        public static final int apppay_square = 0x7f0601c4;
        /**
         * The buy_all_filter_containt_ entries are numbered one to four in their names, but their
         * values follow name order instead. four is 0x7f0601c6, one is 0x7f0601c7, three is
         * 0x7f0601c8 and two is 0x7f0601c9, so the number in a name does not predict the value's
         * rank.
         */
        public static final int buy_all_filter = 0x7f0601c5;
        public static final int buy_all_filter_containt_four = 0x7f0601c6;
        public static final int buy_all_filter_containt_one = 0x7f0601c7;
        public static final int buy_all_filter_containt_three = 0x7f0601c8;
        public static final int buy_all_filter_containt_two = 0x7f0601c9;
        public static final int buy_filter_Recommend = 0x7f0601ca;
        public static final int buy_filter_get_it = 0x7f0601cb;
        public static final int cancel = 0x7f0600ad;
        public static final int create_masterpieces = 0x7f0601d1;
        public static final int dialog_nagetive = 0x7f0601d2;
        public static final int dialog_positive = 0x7f0601d3;
        public static final int dlg_fivestar_cancel = 0x7f0601d5;
        public static final int dlg_fivestar_content = 0x7f0601d6;
        public static final int dlg_fivestar_ok = 0x7f0601d7;
        public static final int download = 0x7f0600ca;
        public static final int download_now = 0x7f0600cc;
        /**
         * The fe_ strings occupy 0x7f060054 through 0x7f060065, eighteen values with no gap, from
         * fe_coins to fe_unlock_tip_title. The three help steps sit at 0x7f06005b, 0x7f06005c and
         * 0x7f06005d, in step order.
         */
        public static final int fe_coins = 0x7f060054;
        public static final int fe_detail = 0x7f060055;
        public static final int fe_exchange_tip = 0x7f060056;
        public static final int fe_gp_openerror = 0x7f060057;
        public static final int fe_gp_opening = 0x7f060058;
        public static final int fe_help = 0x7f060059;
        public static final int fe_help_done = 0x7f06005a;
        public static final int fe_help_step1 = 0x7f06005b;
        public static final int fe_help_step2 = 0x7f06005c;
        public static final int fe_help_step3 = 0x7f06005d;
        public static final int fe_item_install = 0x7f06005e;
        public static final int fe_item_open = 0x7f06005f;
        public static final int fe_unlock_for_free = 0x7f060060;
        public static final int fe_unlock_tip_cancel = 0x7f060061;
        public static final int fe_unlock_tip_desc1 = 0x7f060062;
        public static final int fe_unlock_tip_desc2 = 0x7f060063;
        public static final int fe_unlock_tip_ok = 0x7f060064;
        public static final int fe_unlock_tip_title = 0x7f060065;
        public static final int filter_pay_price_message = 0x7f060208;
        public static final int five_rate_ok = 0x7f0601d8;
        public static final int five_rate_txt = 0x7f0601d9;
        public static final int fotolang = 0x7f0601da;
        public static final int full_close = 0x7f0601db;
        public static final int hello_world = 0x7f060211;
        public static final int insta_corner = 0x7f0601dd;
        public static final int insta_side = 0x7f0601de;
        public static final int install = 0x7f0601df;
        public static final int instamag_rightbtn_txt = 0x7f060214;
        public static final int more = 0x7f06010d;
        public static final int network_connect_error = 0x7f060116;
        public static final int no_buy_anything = 0x7f0601e3;
        public static final int no_more_ask = 0x7f06011e;
        public static final int no_network_connection_toast = 0x7f06021a;
        /**
         * String.none (0x7f06021b) shares its simple name with Id.none (0x7f0b001d). Only the
         * enclosing class decides which value a reference gets, so an unqualified none does not
         * resolve without a class in front.
         */
        public static final int none = 0x7f06021b;
        public static final int online_update_alert = 0x7f060121;
        public static final int open = 0x7f0601e6;
        public static final int paydetail = 0x7f060222;
        public static final int permission_camera = 0x7f0601e7;
        public static final int permission_write_sdcard = 0x7f0601e8;
        public static final int process_savephoto = 0x7f0601e9;
        public static final int processing_tip = 0x7f06012d;
        public static final int restart_dialog_content = 0x7f0601eb;
        public static final int restart_dialog_title = 0x7f0601ec;
        public static final int resume_buy = 0x7f0601ed;
        public static final int sure = 0x7f060227;
        public static final int title_activity_web_brower = 0x7f060228;
        public static final int updateapp_later = 0x7f0601f1;
    }
    /**
     * Four consecutive values from 0x7f0a0000 to 0x7f0a0003. The circle and fcircle entries
     * alternate, centered before snap. This pairing matches the circle/fcircle pairs in Dimen,
     * Color2 and Integer.
     */
    public static final class Bool {
        public static final int default_circle_indicator_centered = 0x7f0a0000;
        public static final int default_circle_indicator_snap = 0x7f0a0001;
        public static final int default_fcircle_indicator_centered = 0x7f0a0002;
        public static final int default_fcircle_indicator_snap = 0x7f0a0003;
    }
    /**
     * Every value carries the 0x7f09 prefix. The two activity margins are not neighbours: the
     * horizontal margin is 0x7f090000 and the vertical margin is 0x7f090005, with ad_text_size_sp
     * following at 0x7f090006.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_vertical_margin = 0x7f090005;
        public static final int ad_text_size_sp = 0x7f090006;
        /**
         * The three cardview_ values (0x7f090007 to 0x7f090009) are consecutive. They follow
         * directly after ad_text_size_sp in numeric order.
         */
        public static final int cardview_compat_inset_shadow = 0x7f090007;
        public static final int cardview_default_elevation = 0x7f090008;
        public static final int cardview_default_radius = 0x7f090009;
        /**
         * The circle and fcircle radius and stroke_width dimensions take the four consecutive
         * values 0x7f09000e to 0x7f090011, circle first. In each pair the radius comes before the
         * stroke width.
         */
        public static final int default_circle_indicator_radius = 0x7f09000e;
        public static final int default_circle_indicator_stroke_width = 0x7f09000f;
        public static final int default_fcircle_indicator_radius = 0x7f090010;
        public static final int default_fcircle_indicator_stroke_width = 0x7f090011;
        /**
         * The three item_touch_helper_ dimensions are consecutive, 0x7f09002f to 0x7f090031.
         * max_drag_scroll_per_frame comes first, then the two swipe_escape values in name order.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f09002f;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f090030;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f090031;
    }
    /**
     * Every value carries the 0x7f02 prefix, but this list is in name order, not numeric order.
     * new_share_view_nomal (0x7f02046b) sits between makeup_top (0x7f020377) and newfilter_noti
     * (0x7f020396). translucent_background (0x7f020470) comes before view_roundbackground
     * (0x7f020459), and it is the largest value in this class.
     */
    public static final class Drawable {
        public static final int ad_close_right = 0x7f020000;
        public static final int ad_close_right_bottom = 0x7f020001;
        /**
         * The adbutton_ drawables run without a gap from 0x7f020006 (adbutton_beauty_2_wantu) to
         * 0x7f020029 (adbutton_wantu_abroad), thirty-six values in name order.
         */
        public static final int adbutton_beauty_2_wantu = 0x7f020006;
        public static final int adbutton_collage_in_mirrorgram = 0x7f020007;
        public static final int adbutton_kuvi_2_mp3 = 0x7f020008;
        public static final int adbutton_mag_2_beauty = 0x7f020009;
        public static final int adbutton_mag_2_beautypage = 0x7f02000a;
        public static final int adbutton_mag_2_cola = 0x7f02000b;
        public static final int adbutton_mag_2_pip = 0x7f02000c;
        public static final int adbutton_mag_2_wantu = 0x7f02000d;
        public static final int adbutton_mag_4_beautycam = 0x7f02000e;
        public static final int adbutton_mag_5_applock = 0x7f02000f;
        public static final int adbutton_makeup_0_instamag = 0x7f020010;
        public static final int adbutton_makeup_1_wantu = 0x7f020011;
        public static final int adbutton_makeup_2_wantu = 0x7f020012;
        public static final int adbutton_paintlab = 0x7f020013;
        public static final int adbutton_photoeditor1 = 0x7f020014;
        public static final int adbutton_photoeditor2 = 0x7f020015;
        public static final int adbutton_photoeditor3 = 0x7f020016;
        public static final int adbutton_photoeditor4 = 0x7f020017;
        public static final int adbutton_pip = 0x7f020018;
        public static final int adbutton_pip_2_applock = 0x7f020019;
        public static final int adbutton_pip_2_applock_cn = 0x7f02001a;
        public static final int adbutton_pip_2_beauty = 0x7f02001b;
        public static final int adbutton_pip_2_instamag = 0x7f02001c;
        public static final int adbutton_pip_2_piplock = 0x7f02001d;
        public static final int adbutton_pip_2_wantu = 0x7f02001e;
        public static final int adbutton_pip_abroad = 0x7f02001f;
        public static final int adbutton_pip_instar = 0x7f020020;
        public static final int adbutton_pip_mag = 0x7f020021;
        public static final int adbutton_pip_mag_new = 0x7f020022;
        public static final int adbutton_pip_wantu = 0x7f020023;
        public static final int adbutton_pipmirror_2_faceswap = 0x7f020024;
        public static final int adbutton_pipmirror_2_instabeauty = 0x7f020025;
        public static final int adbutton_wantu_2_beauty = 0x7f020026;
        public static final int adbutton_wantu_2_mag = 0x7f020027;
        public static final int adbutton_wantu_3_makeup = 0x7f020028;
        public static final int adbutton_wantu_abroad = 0x7f020029;
        public static final int adlogo = 0x7f02002c;
        public static final int advertising_icon = 0x7f02002e;
        public static final int aremovead = 0x7f020033;
        public static final int beauty_cam_ad = 0x7f020037;
        /**
         * Siblings that differ only by _cn and _en take adjacent values, cn first, so
         * beauty_in_pip_cn is 0x7f020039 and beauty_in_pip_en is 0x7f02003a. The same holds for
         * beautybanner, the three home_ pairs, magbanner, pipbanner, the three savewall_ pairs and
         * wantubanner.
         */
        public static final int beauty_in_pip_cn = 0x7f020039;
        public static final int beauty_in_pip_en = 0x7f02003a;
        public static final int beautybanner_cn = 0x7f02003e;
        public static final int beautybanner_en = 0x7f02003f;
        public static final int bg_btn_shape = 0x7f020041;
        public static final int bg_dialog_close = 0x7f020047;
        public static final int bg_filter_detail_buy = 0x7f020049;
        public static final int bg_filter_detail_buy_new = 0x7f02004a;
        public static final int bg_filter_detail_buy_new2 = 0x7f02004b;
        public static final int bg_gray_shadow = 0x7f02004f;
        public static final int bg_mat_native = 0x7f020051;
        public static final int bg_native_ad_share2 = 0x7f020052;
        public static final int bg_watermark_none = 0x7f020057;
        public static final int btn_apppay_back = 0x7f02006e;
        public static final int btn_back_white = 0x7f020075;
        public static final int btn_bg_stroke = 0x7f020079;
        public static final int btn_buy_all_bg = 0x7f02007a;
        public static final int btn_cancel = 0x7f020082;
        public static final int btn_cancel_dn = 0x7f020083;
        public static final int btn_check = 0x7f020090;
        public static final int btn_check_dn = 0x7f020091;
        /**
         * Each edit button has three variants with consecutive values: the plain name, then _off,
         * then _res. btn_edit_tiltshift uses 0x7f0200d1 to 0x7f0200d3, and btn_edit_vignette uses
         * 0x7f0200da to 0x7f0200dc.
         */
        public static final int btn_edit_tiltshift = 0x7f0200d1;
        public static final int btn_edit_tiltshift_off = 0x7f0200d2;
        public static final int btn_edit_tiltshift_res = 0x7f0200d3;
        public static final int btn_edit_vignette = 0x7f0200da;
        public static final int btn_edit_vignette_off = 0x7f0200db;
        public static final int btn_edit_vignette_res = 0x7f0200dc;
        public static final int btn_enstyle_buy = 0x7f0200e1;
        public static final int btn_enstylegroup_back = 0x7f0200e2;
        public static final int btn_foto1_close = 0x7f0200e8;
        public static final int btn_foto_close = 0x7f0200e9;
        public static final int btn_insta_blur = 0x7f0200ec;
        public static final int btn_insta_border = 0x7f0200ed;
        public static final int btn_insta_color = 0x7f0200ee;
        public static final int btn_insta_radius = 0x7f0200ef;
        public static final int btn_insta_shadow = 0x7f0200f0;
        public static final int btn_openad = 0x7f0200f4;
        public static final int btn_pic = 0x7f0200f8;
        public static final int btn_point = 0x7f0200fc;
        public static final int btn_share = 0x7f020111;
        public static final int btn_share_states = 0x7f020119;
        /**
         * The five btn_watermark_ drawables run from 0x7f020138 to 0x7f02013c. Their order is
         * down, none, none_res, none_sel, sel, following their names.
         */
        public static final int btn_watermark_down = 0x7f020138;
        public static final int btn_watermark_none = 0x7f020139;
        public static final int btn_watermark_none_res = 0x7f02013a;
        public static final int btn_watermark_none_sel = 0x7f02013b;
        public static final int btn_watermark_sel = 0x7f02013c;
        /**
         * caller_1, caller_2 and caller_3 take 0x7f02013d to 0x7f02013f. The other caller_
         * drawables continue the run up to caller_line at 0x7f020144.
         */
        public static final int caller_1 = 0x7f02013d;
        public static final int caller_2 = 0x7f02013e;
        public static final int caller_3 = 0x7f02013f;
        public static final int caller_back_detail = 0x7f020140;
        public static final int caller_disable_bg = 0x7f020141;
        public static final int caller_gray_dot = 0x7f020142;
        public static final int caller_green = 0x7f020143;
        public static final int caller_line = 0x7f020144;
        public static final int cheese_2_faceswap = 0x7f020157;
        public static final int cheese_2_photocollage = 0x7f020158;
        public static final int circle_gray = 0x7f020159;
        public static final int circle_white = 0x7f02015a;
        /**
         * The corner_btn_ names are used as they stand. Their values are mostly consecutive, but
         * there is a gap of two between corner_btn_2dp (0x7f02017f) and corner_btn_2dp_green
         * (0x7f020182), and another after corner_btn_3dp_gray (0x7f020188).
         */
        public static final int corner_btn_11dp_fb5f5f = 0x7f02017b;
        public static final int corner_btn_12dp_blue = 0x7f02017c;
        public static final int corner_btn_18sp_fb5f5f = 0x7f02017d;
        public static final int corner_btn_20dp_green = 0x7f02017e;
        public static final int corner_btn_2dp = 0x7f02017f;
        public static final int corner_btn_2dp_green = 0x7f020182;
        public static final int corner_btn_2px_black = 0x7f020183;
        public static final int corner_btn_2px_green = 0x7f020184;
        public static final int corner_btn_2px_white = 0x7f020185;
        public static final int corner_btn_3dp_blue = 0x7f020186;
        public static final int corner_btn_3dp_blue_light = 0x7f020187;
        public static final int corner_btn_3dp_gray = 0x7f020188;
        public static final int corner_btn_5dp_94white = 0x7f02018a;
        public static final int corner_btn_5dp_orange = 0x7f02018b;
        public static final int corner_btn_5dp_white = 0x7f02018c;
        public static final int corner_btn_6dp_white = 0x7f02018d;
        public static final int dialog_rating_bg = 0x7f0201ac;
        public static final int dlg_makeup_more_close = 0x7f0201b6;
        public static final int dot = 0x7f0201b7;
        public static final int down_shadow = 0x7f0201b8;
        /**
         * The encourage_ drawables form a block of fourteen consecutive values, from
         * encourage_back (0x7f0201ba) to encourage_rate_bar (0x7f0201c7).
         */
        public static final int encourage_back = 0x7f0201ba;
        public static final int encourage_bt = 0x7f0201bb;
        public static final int encourage_btn_tip = 0x7f0201bc;
        public static final int encourage_coin = 0x7f0201bd;
        public static final int encourage_corner_btn_10dp_white = 0x7f0201be;
        public static final int encourage_corner_btn_5dp_36_1b1b1b = 0x7f0201bf;
        public static final int encourage_corner_btn_5dp_green = 0x7f0201c0;
        public static final int encourage_corner_btn_5dp_orange = 0x7f0201c1;
        public static final int encourage_gp = 0x7f0201c2;
        public static final int encourage_icon_help_tip = 0x7f0201c3;
        public static final int encourage_icon_installs = 0x7f0201c4;
        public static final int encourage_icon_size = 0x7f0201c5;
        public static final int encourage_nav_bg = 0x7f0201c6;
        public static final int encourage_rate_bar = 0x7f0201c7;
        public static final int enstyle_buy_flag = 0x7f0201c8;
        public static final int enter_ad_close = 0x7f0201c9;
        public static final int faceswap_2_instabeauty = 0x7f0201d4;
        public static final int faceswap_2_makeup = 0x7f0201d5;
        public static final int faceswap_to_kuvi = 0x7f0201d6;
        /**
         * Drawable.fe_detail (0x7f0201d9) and String.fe_detail (0x7f060055) share a simple name
         * but hold different values. Code that static-imports members from more than one nested
         * class has to qualify this name.
         */
        public static final int fe_detail = 0x7f0201d9;
        public static final int fe_download = 0x7f0201da;
        public static final int fe_free = 0x7f0201db;
        public static final int fe_lock = 0x7f0201dc;
        public static final int fe_unlock = 0x7f0201dd;
        public static final int five_star = 0x7f0201e7;
        public static final int foto_camera = 0x7f02026b;
        public static final int foto_camera_back = 0x7f02026c;
        public static final int foto_camera_switch = 0x7f02026d;
        public static final int frame_watermark_select = 0x7f02026e;
        /**
         * The ten fullscreen_default_ drawables are consecutive, from 0x7f02026f to 0x7f020278.
         * Unlike the banner pairs, only beauty, mag, pip and wantu have a _cn variant here.
         */
        public static final int fullscreen_default_beauty_cn = 0x7f02026f;
        public static final int fullscreen_default_beautycam = 0x7f020270;
        public static final int fullscreen_default_holalocker = 0x7f020271;
        public static final int fullscreen_default_kuvi = 0x7f020272;
        public static final int fullscreen_default_locker = 0x7f020273;
        public static final int fullscreen_default_mag_cn = 0x7f020274;
        public static final int fullscreen_default_pip = 0x7f020275;
        public static final int fullscreen_default_pip_cn = 0x7f020276;
        public static final int fullscreen_default_wantu = 0x7f020277;
        public static final int fullscreen_default_wantu_cn = 0x7f020278;
        public static final int gdt_logo = 0x7f020279;
        public static final int gif_bubble_white = 0x7f02027a;
        public static final int gr_ad_big = 0x7f02027b;
        public static final int gr_ad_charge = 0x7f02027c;
        public static final int gr_ad_samll = 0x7f02027d;
        public static final int gr_back = 0x7f02027f;
        public static final int gr_enstyle_back = 0x7f020298;
        public static final int gr_enstyle_more = 0x7f020299;
        public static final int gr_enstyle_more_round = 0x7f02029a;
        public static final int gr_enstyle_seek_filter = 0x7f02029b;
        public static final int gr_enstyle_seek_filter_round = 0x7f02029c;
        public static final int gr_filteritem_selected = 0x7f0202a2;
        public static final int gr_filteritem_selected_round = 0x7f0202a3;
        /**
         * gr_need_buy (0x7f0202c4) and gr_newupdate (0x7f0202c6) are adjacent in this list, but
         * their values differ by two.
         */
        public static final int gr_need_buy = 0x7f0202c4;
        public static final int gr_newupdate = 0x7f0202c6;
        public static final int gr_rating5stars = 0x7f0202c8;
        public static final int gr_shadow2 = 0x7f0202ce;
        public static final int gr_tip_paintlab = 0x7f0202ec;
        public static final int helprbanner = 0x7f02030f;
        public static final int home_fotorus_cn = 0x7f020312;
        public static final int home_fotorus_en = 0x7f020313;
        public static final int home_instabeauty_cn = 0x7f020314;
        public static final int home_instabeauty_en = 0x7f020315;
        public static final int home_instamag_cn = 0x7f020316;
        public static final int home_instamag_en = 0x7f020317;
        public static final int home_star_fotorus = 0x7f020318;
        public static final int home_star_makeup = 0x7f020319;
        public static final int ic_action_previous_item = 0x7f02031b;
        public static final int ic_arrow_black_detail = 0x7f02031f;
        public static final int icon_ad = 0x7f020334;
        public static final int icon_ad1 = 0x7f020335;
        public static final int icon_ad_corner = 0x7f020337;
        public static final int icon_ad_launch = 0x7f020338;
        public static final int icon_close = 0x7f020341;
        public static final int icon_colorful_bg = 0x7f020342;
        public static final int icon_free = 0x7f02034b;
        public static final int icon_hand = 0x7f02034f;
        public static final int icon_lock = 0x7f020350;
        public static final int icon_swap_pay_left = 0x7f020352;
        public static final int icon_swap_pay_right = 0x7f020353;
        public static final int icon_watermark = 0x7f020354;
        public static final int icon_white_circle_bg = 0x7f020355;
        public static final int instabeauty_to_beautycam = 0x7f020358;
        public static final int instabeauty_to_makeup_en = 0x7f020359;
        public static final int instabeauty_to_pipcamera = 0x7f02035a;
        public static final int kuvi_in_makeup = 0x7f02035d;
        public static final int launch_more = 0x7f02035e;
        public static final int line = 0x7f020360;
        public static final int litter_red_tip = 0x7f020361;
        public static final int magbanner_cn = 0x7f020374;
        public static final int magbanner_en = 0x7f020375;
        public static final int makeup_2_selfieplus = 0x7f020376;
        public static final int makeup_top = 0x7f020377;
        public static final int new_share_view_nomal = 0x7f02046b;
        public static final int new_share_view_press = 0x7f02046c;
        public static final int newfilter_noti = 0x7f020396;
        public static final int paintlab_spread = 0x7f0203a5;
        public static final int pip_top = 0x7f0203aa;
        public static final int pipbanner_cn = 0x7f0203ab;
        public static final int pipbanner_en = 0x7f0203ac;
        public static final int process_add_bg = 0x7f0203bc;
        public static final int proedit_btn_cancel = 0x7f0203bd;
        public static final int proedit_btn_check = 0x7f0203be;
        public static final int progress_control = 0x7f0203bf;
        public static final int progress_slider = 0x7f0203c1;
        public static final int progressbar_horizontal_custom = 0x7f0203c2;
        public static final int rate_dialog_close = 0x7f0203c5;
        public static final int rate_dialog_close_dn = 0x7f0203c6;
        public static final int recommend_color_suredlg_ok_bg = 0x7f0203c8;
        public static final int recommend_default_icon = 0x7f0203c9;
        public static final int recommend_dlg_btn_close = 0x7f0203cb;
        public static final int recommend_like_redheart = 0x7f0203cc;
        public static final int recommend_makeup_japen = 0x7f0203cd;
        public static final int recommend_rootitem_dot = 0x7f0203ce;
        public static final int recommend_use = 0x7f0203cf;
        public static final int rectangle_green_border_corner_5 = 0x7f0203d0;
        public static final int restyle_download_flag = 0x7f0203d1;
        public static final int savewall_fotorus_cn = 0x7f0203da;
        public static final int savewall_fotorus_en = 0x7f0203db;
        public static final int savewall_instabeauty_cn = 0x7f0203dc;
        public static final int savewall_instabeauty_en = 0x7f0203dd;
        public static final int savewall_instamag_cn = 0x7f0203de;
        public static final int savewall_instamag_en = 0x7f0203df;
        public static final int saving_ok = 0x7f0203e0;
        public static final int sc_btn_check = 0x7f0203e1;
        public static final int sc_checked = 0x7f0203e2;
        public static final int sc_uncheck = 0x7f0203e3;
        public static final int selector_text_color = 0x7f0203eb;
        public static final int setting_red_dot = 0x7f0203ec;
        public static final int shape_btn_apply = 0x7f0203f0;
        public static final int shape_btn_buy = 0x7f0203f1;
        public static final int shape_btn_download = 0x7f0203f2;
        public static final int shape_btn_filter_buy = 0x7f0203f3;
        public static final int shape_btn_ignore = 0x7f0203f4;
        public static final int shape_btn_score = 0x7f0203f5;
        public static final int shape_btn_unlock_free = 0x7f0203f6;
        public static final int shape_coolart_left_btn = 0x7f0203f7;
        public static final int shape_coolart_right_btn = 0x7f0203f8;
        public static final int shape_filter_state_round = 0x7f0203f9;
        public static final int star = 0x7f020406;
        public static final int star_gold = 0x7f020407;
        public static final int star_gray = 0x7f020409;
        public static final int stary = 0x7f02040b;
        public static final int stary_gray = 0x7f02040c;
        /**
         * The fourteen sync_ drawables take the consecutive values 0x7f02040e to 0x7f02041b in
         * name order, whether or not a name ends in 2x.
         */
        public static final int sync_fb2x = 0x7f02040e;
        public static final int sync_instagram2x = 0x7f02040f;
        public static final int sync_line2x = 0x7f020410;
        public static final int sync_messenger = 0x7f020411;
        public static final int sync_moments2x = 0x7f020412;
        public static final int sync_more2x = 0x7f020413;
        public static final int sync_pinterest = 0x7f020414;
        public static final int sync_qq2x = 0x7f020415;
        public static final int sync_qzone2x = 0x7f020416;
        public static final int sync_sina2x = 0x7f020417;
        public static final int sync_talk2x = 0x7f020418;
        public static final int sync_twitter2x = 0x7f020419;
        public static final int sync_wechat2x = 0x7f02041a;
        public static final int sync_whatsapp = 0x7f02041b;
        public static final int textview = 0x7f020420;
        public static final int translucent_background = 0x7f020470;
        public static final int view_roundbackground = 0x7f020459;
        public static final int view_roundbackground_ad = 0x7f02045a;
        public static final int wantubanner_cn = 0x7f020464;
        public static final int wantubanner_en = 0x7f020465;
        public static final int white_circle_empty = 0x7f020466;
    }
    /**
     * Every value carries the 0x7f08 prefix. The two smallest, cardview_shadow_end_color
     * (0x7f080000) and cardview_shadow_start_color (0x7f080001), appear after
     * cardview_light_background (0x7f08001e) because the list is in name order.
     */
    public static final class Color2 {
        public static final int apppay_tab_bg = 0x7f08000b;
        public static final int bg_addinformation = 0x7f08000d;
        public static final int black = 0x7f080013;
        public static final int black_transparent_40 = 0x7f080015;
        public static final int cardview_dark_background = 0x7f08001d;
        public static final int cardview_light_background = 0x7f08001e;
        public static final int cardview_shadow_end_color = 0x7f080000;
        public static final int cardview_shadow_start_color = 0x7f080001;
        public static final int colorAccent = 0x7f080024;
        public static final int colorPrimary = 0x7f080025;
        public static final int colorPrimaryDark = 0x7f080026;
        /**
         * The three color_btn_shape_ entries (0x7f08002f to 0x7f080031) are consecutive, as are
         * the three color_enstyle_ entries (0x7f080033 to 0x7f080035).
         */
        public static final int color_btn_shape_apply = 0x7f08002f;
        public static final int color_btn_shape_download = 0x7f080030;
        public static final int color_btn_shape_filter_buy = 0x7f080031;
        public static final int color_enstyle_hasload = 0x7f080033;
        public static final int color_enstyle_needbuy = 0x7f080034;
        public static final int color_enstyle_select_transparent_76 = 0x7f080035;
        public static final int color_gray = 0x7f080036;
        public static final int color_pay_dialog_btn_left = 0x7f08003a;
        public static final int color_pay_dialog_btn_right = 0x7f08003b;
        /**
         * The six default indicator colors are consecutive, 0x7f08004d to 0x7f080052. The circle
         * fill, page and stroke colors come first, then the same three for fcircle. An fcircle
         * color is therefore its circle counterpart plus three.
         */
        public static final int default_circle_indicator_fill_color = 0x7f08004d;
        public static final int default_circle_indicator_page_color = 0x7f08004e;
        public static final int default_circle_indicator_stroke_color = 0x7f08004f;
        public static final int default_fcircle_indicator_fill_color = 0x7f080050;
        public static final int default_fcircle_indicator_page_color = 0x7f080051;
        public static final int default_fcircle_indicator_stroke_color = 0x7f080052;
        public static final int divider = 0x7f08005a;
        public static final int enstyle_tab_bg = 0x7f08005d;
        public static final int enstyle_tab_bg_white = 0x7f08005e;
        public static final int filter_apply_bg = 0x7f080060;
        /**
         * The three filter_lib_ colors take 0x7f080062 to 0x7f080064, blue, green and red in name
         * order.
         */
        public static final int filter_lib_blue = 0x7f080062;
        public static final int filter_lib_green = 0x7f080063;
        public static final int filter_lib_red = 0x7f080064;
        public static final int install_blue = 0x7f08006e;
        public static final int install_blue_press = 0x7f08006f;
        public static final int line_gray = 0x7f080072;
        public static final int little_gray = 0x7f080075;
        public static final int lwhite_gray = 0x7f08007c;
        public static final int normal_bg_color = 0x7f080080;
        public static final int save_ad_bg = 0x7f080088;
        public static final int save_gray = 0x7f080089;
        public static final int save_red = 0x7f08008a;
        public static final int shadow_gray = 0x7f08008f;
        public static final int solid__share_gray = 0x7f080091;
        public static final int solid_black = 0x7f080092;
        public static final int solid_semi_black = 0x7f080096;
        public static final int solid_white = 0x7f080098;
        public static final int transparent = 0x7f0800a9;
        public static final int while1 = 0x7f0800be;
        public static final int white = 0x7f0800bf;
    }
    /**
     * Every value carries the 0x7f0b prefix, and the lowest values are the short names.
     * item_touch_helper_previous_elevation is 0x7f0b0000, and the block from alwaysScroll
     * (0x7f0b0004) to middle (0x7f0b001e) follows. The highest value shown is centerwatermark's
     * neighbour nonewatermark at 0x7f0b04a2.
     */
    public static final class Id {
        /**
         * LinearLayout1 is listed first only because its capital letter sorts before every
         * lowercase name. Its value, 0x7f0b01a4, lies in the middle of the range.
         */
        public static final int LinearLayout1 = 0x7f0b01a4;
        public static final int adViewContainer = 0x7f0b00f6;
        public static final int ad_container = 0x7f0b008a;
        public static final int ad_divider_line = 0x7f0b01bf;
        public static final int ad_tip = 0x7f0b02f8;
        public static final int ad_wall = 0x7f0b0358;
        public static final int adbody_parent = 0x7f0b01b9;
        public static final int adcontainer = 0x7f0b01ef;
        public static final int adcontainer1 = 0x7f0b022f;
        public static final int alert_close = 0x7f0b022a;
        public static final int alert_close1 = 0x7f0b022b;
        public static final int alert_content = 0x7f0b020e;
        public static final int alert_image = 0x7f0b0229;
        /**
         * alwaysScroll, disabled, normal, invisible, visible, fill and stroke take the consecutive
         * values 0x7f0b0004 to 0x7f0b000a. Their numeric order is not their name order.
         */
        public static final int alwaysScroll = 0x7f0b0004;
        public static final int app_btn = 0x7f0b012f;
        public static final int app_icon = 0x7f0b01fc;
        public static final int app_preview_image = 0x7f0b0201;
        public static final int app_title = 0x7f0b01fd;
        public static final int appname = 0x7f0b02fb;
        public static final int back_frame = 0x7f0b00d2;
        public static final int backbutton = 0x7f0b0081;
        public static final int bg_bg = 0x7f0b02f6;
        public static final int black_view = 0x7f0b00cb;
        public static final int blur_alpha = 0x7f0b00c6;
        public static final int blur_frame = 0x7f0b00be;
        public static final int blur_image = 0x7f0b00bf;
        public static final int body_frame = 0x7f0b01ff;
        /**
         * The thirteen ids from bottom (0x7f0b000e) to top (0x7f0b001a) are consecutive, and for
         * this block the alphabetical order coincides with the numeric order. none (0x7f0b001d)
         * and middle (0x7f0b001e) come after it, past a gap of two.
         */
        public static final int bottom = 0x7f0b000e;
        public static final int bottom_view = 0x7f0b00bd;
        public static final int brown_view = 0x7f0b00c9;
        public static final int btn_back = 0x7f0b0050;
        public static final int btn_blur = 0x7f0b03af;
        public static final int btn_camera = 0x7f0b00a1;
        public static final int btn_cancel = 0x7f0b0034;
        public static final int btn_cantainer = 0x7f0b03d1;
        public static final int btn_close = 0x7f0b003a;
        public static final int btn_download = 0x7f0b0095;
        public static final int btn_helpr_container = 0x7f0b03d2;
        public static final int btn_load_helpr = 0x7f0b03d3;
        public static final int btn_ok = 0x7f0b0033;
        public static final int btn_price_buy = 0x7f0b0280;
        public static final int btn_rate = 0x7f0b0268;
        public static final int btn_switch = 0x7f0b00a2;
        public static final int btn_vignette = 0x7f0b03b0;
        public static final int buttonLayout = 0x7f0b00a0;
        public static final int buttonclose = 0x7f0b039b;
        public static final int buy_Filter = 0x7f0b027b;
        public static final int buy_all_Filter = 0x7f0b027f;
        public static final int buy_scoretextview = 0x7f0b027d;
        public static final int buy_scorewall = 0x7f0b027e;
        public static final int cancelbgview = 0x7f0b020f;
        public static final int center = 0x7f0b000f;
        public static final int center_horizontal = 0x7f0b0010;
        public static final int center_vertical = 0x7f0b0011;
        public static final int centerwatermark = 0x7f0b04a0;
        public static final int check_box_tip = 0x7f0b021a;
        public static final int check_tip = 0x7f0b0219;
        public static final int circle_indicator = 0x7f0b0094;
        public static final int clickRounder = 0x7f0b01bc;
        public static final int click_frame = 0x7f0b01bb;
        public static final int clip_horizontal = 0x7f0b0012;
        public static final int clip_vertical = 0x7f0b0013;
        public static final int closebutton = 0x7f0b0217;
        public static final int color_bg = 0x7f0b021d;
        public static final int color_bg_img = 0x7f0b0266;
        public static final int color_container = 0x7f0b00c7;
        public static final int color_frame = 0x7f0b00c0;
        public static final int color_image = 0x7f0b00c1;
        public static final int color_scroll = 0x7f0b00c8;
        public static final int container = 0x7f0b009d;
        public static final int content = 0x7f0b019f;
        public static final int corner_alpha = 0x7f0b00ce;
        public static final int corner_container = 0x7f0b00cc;
        public static final int corner_frame = 0x7f0b00c2;
        public static final int corner_image = 0x7f0b00c3;
        public static final int detail_view = 0x7f0b00f8;
        public static final int disabled = 0x7f0b0005;
        public static final int divider_line = 0x7f0b0202;
        public static final int dlg_close_img = 0x7f0b0089;
        public static final int dlg_close_layout = 0x7f0b0088;
        public static final int dlg_exit_tip = 0x7f0b0239;
        public static final int dlgcontainer = 0x7f0b022e;
        public static final int downloadFlag = 0x7f0b038b;
        public static final int downloadProgressbar = 0x7f0b01a5;
        public static final int editback_discard_txt = 0x7f0b0236;
        public static final int editback_keep_txt = 0x7f0b0237;
        public static final int editback_layout = 0x7f0b0232;
        public static final int editback_tip_txt = 0x7f0b0233;
        public static final int encourage_container = 0x7f0b009a;
        public static final int encourage_item = 0x7f0b03a0;
        public static final int end = 0x7f0b0014;
        public static final int exit_cancel = 0x7f0b023a;
        public static final int exit_layout = 0x7f0b0238;
        public static final int exit_ok = 0x7f0b023b;
        public static final int fbnative_clickedview = 0x7f0b01c7;
        public static final int fbnative_flag_ad = 0x7f0b01c6;
        public static final int fill = 0x7f0b0009;
        public static final int fill_horizontal = 0x7f0b0015;
        public static final int fill_vertical = 0x7f0b0016;
        public static final int filter_down_logo = 0x7f0b025f;
        public static final int filter_progress_bar = 0x7f0b023f;
        public static final int filter_tip = 0x7f0b023e;
        public static final int filter_unlock_logo = 0x7f0b0262;
        public static final int filter_unlock_text = 0x7f0b0263;
        public static final int filter_use = 0x7f0b023d;
        public static final int filter_use_icon = 0x7f0b0096;
        public static final int filter_use_text = 0x7f0b0097;
        /**
         * flag_newN is the last of the five ids in share group N, so flag_new1 is 0x7f0b030c and
         * each later flag_new adds 5, up to flag_new8 at 0x7f0b032f.
         */
        public static final int flag_new1 = 0x7f0b030c;
        public static final int flag_new2 = 0x7f0b0311;
        public static final int flag_new3 = 0x7f0b0316;
        public static final int flag_new4 = 0x7f0b031b;
        public static final int flag_new5 = 0x7f0b0320;
        public static final int flag_new6 = 0x7f0b0325;
        public static final int flag_new7 = 0x7f0b032a;
        public static final int flag_new8 = 0x7f0b032f;
        public static final int getbutton = 0x7f0b039f;
        public static final int gifcontainer = 0x7f0b02f5;
        public static final int gifview = 0x7f0b02f7;
        public static final int helpbutton = 0x7f0b0086;
        public static final int icon_bg = 0x7f0b01b3;
        public static final int icon_frame = 0x7f0b01b1;
        public static final int icon_roundbg = 0x7f0b01b2;
        public static final int icon_title = 0x7f0b01ad;
        public static final int imageFrame = 0x7f0b01ae;
        public static final int imageView2 = 0x7f0b002b;
        public static final int imageView_icon = 0x7f0b03a1;
        public static final int imageswitcher = 0x7f0b01c4;
        public static final int imageuseview = 0x7f0b02fc;
        public static final int imageview = 0x7f0b0211;
        public static final int imgFrame = 0x7f0b0200;
        public static final int img_background = 0x7f0b01a9;
        public static final int img_bg = 0x7f0b00d4;
        public static final int img_hand = 0x7f0b0223;
        public static final int img_icon = 0x7f0b00db;
        public static final int img_rating = 0x7f0b01fe;
        /**
         * img_star1 to img_star5 are consecutive, 0x7f0b021e to 0x7f0b0222. The star number in
         * each name matches its offset from img_star1.
         */
        public static final int img_star1 = 0x7f0b021e;
        public static final int img_star2 = 0x7f0b021f;
        public static final int img_star3 = 0x7f0b0220;
        public static final int img_star4 = 0x7f0b0221;
        public static final int img_star5 = 0x7f0b0222;
        public static final int innerbg = 0x7f0b01ac;
        public static final int installs_container = 0x7f0b03a7;
        public static final int invisible = 0x7f0b0007;
        public static final int item_icon = 0x7f0b02e0;
        public static final int item_state = 0x7f0b02e2;
        public static final int item_text = 0x7f0b02e1;
        /**
         * This is the smallest value in Id, 0x7f0b0000. The next value in use is alwaysScroll at
         * 0x7f0b0004.
         */
        public static final int item_touch_helper_previous_elevation = 0x7f0b0000;
        public static final int iv_content = 0x7f0b025a;
        public static final int iv_new = 0x7f0b025b;
        public static final int iv_next = 0x7f0b0265;
        public static final int iv_style_logo = 0x7f0b025c;
        public static final int launch_ad_like_txt = 0x7f0b01a7;
        public static final int layout_color_container = 0x7f0b038f;
        public static final int layout_pre = 0x7f0b002a;
        public static final int layout_top = 0x7f0b018d;
        public static final int left = 0x7f0b0017;
        public static final int likecontainer = 0x7f0b02f9;
        public static final int likecount = 0x7f0b02fa;
        public static final int likeimageview = 0x7f0b01c2;
        public static final int likeimg_layout = 0x7f0b01c1;
        public static final int lin_ad = 0x7f0b00d9;
        public static final int line = 0x7f0b00e5;
        /**
         * Each numbered share group N holds five consecutive ids: lineHorizLayoutN, share_frameN,
         * shareTextN, shareImageN and flag_newN. Each later group starts 5 higher. Group 1 starts
         * at 0x7f0b0308, so group 3 starts at 0x7f0b0308 + 10 = 0x7f0b0312, and its shareImage3 is
         * 0x7f0b0315. relativelayout, lineLayout1, lineLayout2, mask and txt_load then take
         * 0x7f0b0330 to 0x7f0b0334.
         */
        public static final int lineHorizLayout1 = 0x7f0b0308;
        public static final int lineHorizLayout2 = 0x7f0b030d;
        public static final int lineHorizLayout3 = 0x7f0b0312;
        public static final int lineHorizLayout4 = 0x7f0b0317;
        public static final int lineHorizLayout5 = 0x7f0b031c;
        public static final int lineHorizLayout6 = 0x7f0b0321;
        public static final int lineHorizLayout7 = 0x7f0b0326;
        public static final int lineHorizLayout8 = 0x7f0b032b;
        public static final int lineLayout1 = 0x7f0b0331;
        public static final int lineLayout2 = 0x7f0b0332;
        public static final int line_view = 0x7f0b0260;
        public static final int linear_folder = 0x7f0b03ae;
        public static final int list_view_folder = 0x7f0b03b2;
        public static final int listview = 0x7f0b007f;
        public static final int listview_expand = 0x7f0b03b4;
        public static final int listview_folder = 0x7f0b03b5;
        public static final int logo_icon = 0x7f0b00dd;
        public static final int logo_imageview = 0x7f0b01ec;
        public static final int lst_filter = 0x7f0b002d;
        public static final int ly_container = 0x7f0b03ad;
        public static final int ly_expand = 0x7f0b03b3;
        public static final int ly_folder = 0x7f0b03b1;
        public static final int ly_item_view = 0x7f0b02df;
        public static final int ly_navbar = 0x7f0b0028;
        public static final int maincontainer = 0x7f0b0027;
        public static final int mask = 0x7f0b0333;
        public static final int mask_select = 0x7f0b038a;
        public static final int message = 0x7f0b020d;
        public static final int middle = 0x7f0b001e;
        public static final int mogo_layout_iv = 0x7f0b01eb;
        public static final int nativeAdBody = 0x7f0b01ba;
        public static final int nativeAdCallToAction = 0x7f0b01be;
        public static final int nativeAdContainer = 0x7f0b01aa;
        public static final int nativeAdIcon = 0x7f0b01b4;
        public static final int nativeAdImage = 0x7f0b01b0;
        public static final int nativeAdSocialContext = 0x7f0b01c0;
        public static final int nativeAdTitle = 0x7f0b01b8;
        public static final int nativeFrameLayout = 0x7f0b01a8;
        public static final int native_ad_icon = 0x7f0b02d7;
        public static final int nativeviewcontainer = 0x7f0b01c5;
        public static final int navibar = 0x7f0b0127;
        public static final int negativeButton = 0x7f0b0216;
        public static final int newfilter_btn = 0x7f0b0434;
        public static final int newfilter_desc = 0x7f0b0433;
        public static final int newfilter_icon = 0x7f0b0430;
        public static final int newfilter_title = 0x7f0b0432;
        public static final int next_frame = 0x7f0b00d3;
        public static final int no_caller_btn = 0x7f0b022c;
        public static final int no_more_ask_checkbox = 0x7f0b0235;
        public static final int no_more_ask_layout = 0x7f0b0234;
        /**
         * Id.none (0x7f0b001d) is distinct from String.none (0x7f06021b). Only the enclosing class
         * tells the two apart.
         */
        public static final int none = 0x7f0b001d;
        public static final int nonewatermark = 0x7f0b04a2;
        public static final int normal = 0x7f0b0006;
        public static final int offline_flag_ad = 0x7f0b01c9;
        public static final int okbgview = 0x7f0b0210;
        public static final int open_caller_btn = 0x7f0b003c;
        public static final int pager_content = 0x7f0b0090;
        public static final int pay_tip = 0x7f0b0396;
        public static final int positiveButton = 0x7f0b0215;
        public static final int pricetextview = 0x7f0b025e;
        public static final int processtextview = 0x7f0b0230;
        /**
         * Id.progress (0x7f0b0231) is unrelated to Attr.progress (0x7f01006f) and to
         * NumberProgressBar_progress, which is the array index 0. All three share one simple name,
         * so static imports from more than one class need a qualifier.
         */
        public static final int progress = 0x7f0b0231;
        public static final int progressBar = 0x7f0b018b;
        public static final int progressBar2 = 0x7f0b0242;
        public static final int progressBar3 = 0x7f0b03ab;
        public static final int progress_loading = 0x7f0b01af;
        public static final int progressbar = 0x7f0b039a;
        public static final int progressbar_download = 0x7f0b0098;
        public static final int rate_container = 0x7f0b03a3;
        public static final int ratingBar = 0x7f0b03a4;
        public static final int ratingbar = 0x7f0b021c;
        public static final int recyclerview = 0x7f0b02fe;
        public static final int red_circle = 0x7f0b0359;
        public static final int relativelayout = 0x7f0b0330;
        public static final int restorebutton = 0x7f0b002c;
        public static final int right = 0x7f0b0018;
        public static final int root = 0x7f0b025d;
        public static final int roungbg = 0x7f0b01bd;
        public static final int saving_layout = 0x7f0b023c;
        public static final int saving_ok_img = 0x7f0b0243;
        public static final int saving_progress = 0x7f0b0245;
        public static final int saving_state = 0x7f0b0244;
        public static final int scroll_view_container = 0x7f0b0307;
        public static final int selectframe = 0x7f0b04a1;
        public static final int setting_back = 0x7f0b003b;
        public static final int shadow_frame = 0x7f0b00c4;
        public static final int shadow_image = 0x7f0b00c5;
        /**
         * shareImage1 to shareImage8 each sit at offset 3 of their share group, and consecutive
         * numbers differ by 5. shareImage1 is 0x7f0b030b and shareImage8 is 0x7f0b032e.
         */
        public static final int shareImage1 = 0x7f0b030b;
        public static final int shareImage2 = 0x7f0b0310;
        public static final int shareImage3 = 0x7f0b0315;
        public static final int shareImage4 = 0x7f0b031a;
        public static final int shareImage5 = 0x7f0b031f;
        public static final int shareImage6 = 0x7f0b0324;
        public static final int shareImage7 = 0x7f0b0329;
        public static final int shareImage8 = 0x7f0b032e;
        /**
         * shareText1 to shareText8 each sit at offset 2 of their share group, one below the
         * matching shareImage. shareText1 is 0x7f0b030a and shareImage1 is 0x7f0b030b.
         */
        public static final int shareText1 = 0x7f0b030a;
        public static final int shareText2 = 0x7f0b030f;
        public static final int shareText3 = 0x7f0b0314;
        public static final int shareText4 = 0x7f0b0319;
        public static final int shareText5 = 0x7f0b031e;
        public static final int shareText6 = 0x7f0b0323;
        public static final int shareText7 = 0x7f0b0328;
        public static final int shareText8 = 0x7f0b032d;
        /**
         * share_frame1 to share_frame8 each sit at offset 1 of their share group, right after the
         * matching lineHorizLayout. share_frame1 is 0x7f0b0309.
         */
        public static final int share_frame1 = 0x7f0b0309;
        public static final int share_frame2 = 0x7f0b030e;
        public static final int share_frame3 = 0x7f0b0313;
        public static final int share_frame4 = 0x7f0b0318;
        public static final int share_frame5 = 0x7f0b031d;
        public static final int share_frame6 = 0x7f0b0322;
        public static final int share_frame7 = 0x7f0b0327;
        public static final int share_frame8 = 0x7f0b032c;
        public static final int side_alpha = 0x7f0b00d0;
        public static final int size_container = 0x7f0b03a5;
        public static final int splitlineview = 0x7f0b0214;
        public static final int start = 0x7f0b0019;
        public static final int stroke = 0x7f0b000a;
        public static final int tempswitcher = 0x7f0b01c3;
        public static final int text = 0x7f0b0431;
        public static final int textView2 = 0x7f0b007d;
        public static final int textView_title = 0x7f0b03a2;
        public static final int text_coin = 0x7f0b0085;
        public static final int text_frame = 0x7f0b01b5;
        public static final int text_gp = 0x7f0b0399;
        public static final int text_installs = 0x7f0b03a8;
        public static final int text_openlink = 0x7f0b01c8;
        /**
         * Id.text_size (0x7f0b03a6) and Attr.text_size (0x7f010042) share a name but not a value.
         * The Attr one is what CircleProgressView holds at index 5.
         */
        public static final int text_size = 0x7f0b03a6;
        public static final int text_state = 0x7f0b03a9;
        public static final int text_tip = 0x7f0b0084;
        public static final int text_view = 0x7f0b0267;
        public static final int textview_corner = 0x7f0b00cd;
        public static final int textview_edge = 0x7f0b00cf;
        public static final int textview_price_1 = 0x7f0b027c;
        public static final int time_container = 0x7f0b0082;
        public static final int tip_txt = 0x7f0b03aa;
        public static final int tipcontainer = 0x7f0b0246;
        public static final int tipimageview = 0x7f0b0247;
        public static final int title = 0x7f0b012a;
        public static final int title_icon = 0x7f0b01b7;
        public static final int title_layout = 0x7f0b02d6;
        public static final int title_parent = 0x7f0b01b6;
        public static final int title_view = 0x7f0b0218;
        public static final int titlecontainer = 0x7f0b02fd;
        public static final int titleview = 0x7f0b0225;
        public static final int top = 0x7f0b001a;
        public static final int top_frame = 0x7f0b01fa;
        public static final int top_linearlayout = 0x7f0b01fb;
        public static final int topbar = 0x7f0b00d1;
        public static final int topnav = 0x7f0b0080;
        public static final int total_tip = 0x7f0b0395;
        public static final int triangle = 0x7f0b0025;
        public static final int tv_cantainer = 0x7f0b03d0;
        public static final int tv_desc = 0x7f0b0093;
        public static final int tv_name = 0x7f0b0092;
        public static final int tv_pay_price = 0x7f0b0213;
        public static final int tv_pay_title = 0x7f0b0212;
        public static final int tv_progress = 0x7f0b0099;
        public static final int tv_title = 0x7f0b029a;
        public static final int tx_title = 0x7f0b0029;
        public static final int txt_detail = 0x7f0b0264;
        public static final int txt_encourage = 0x7f0b009b;
        public static final int txt_helpr = 0x7f0b0087;
        public static final int txt_load = 0x7f0b0334;
        public static final int txt_message = 0x7f0b0398;
        public static final int txt_message1 = 0x7f0b0397;
        public static final int txt_number = 0x7f0b0091;
        /**
         * txt_step1 to txt_step3 are consecutive, 0x7f0b039c to 0x7f0b039e. getbutton (0x7f0b039f)
         * and encourage_item (0x7f0b03a0) follow them numerically.
         */
        public static final int txt_step1 = 0x7f0b039c;
        public static final int txt_step2 = 0x7f0b039d;
        public static final int txt_step3 = 0x7f0b039e;
        public static final int txt_time = 0x7f0b0083;
        public static final int txt_title = 0x7f0b0394;
        public static final int underline = 0x7f0b0026;
        public static final int unlock_container = 0x7f0b0261;
        public static final int view_loading = 0x7f0b029c;
        public static final int visible = 0x7f0b0008;
        public static final int waittingcontainer = 0x7f0b022d;
        public static final int watermarkscrollview = 0x7f0b049f;
        public static final int web_brower = 0x7f0b01a6;
        public static final int white_bg = 0x7f0b01ab;
        public static final int white_view = 0x7f0b00ca;
    }
    /**
     * Two consecutive values, 0x7f0c0002 for circle and 0x7f0c0003 for fcircle. They follow the
     * same circle-then-fcircle pairing as the Bool, Dimen and Color2 entries.
     */
    public static final class Integer {
        public static final int default_circle_indicator_orientation = 0x7f0c0002;
        public static final int default_fcircle_indicator_orientation = 0x7f0c0003;
    }
    /**
     * Every value carries the 0x7f03 prefix. The lowest is activity_apppay_list at 0x7f030000, and
     * the values between shown entries are often not contiguous: activity_apppay_list is followed
     * by activity_caller_detail at 0x7f030003.
     */
    public static final class Layout {
        public static final int activity_apppay_list = 0x7f030000;
        public static final int activity_caller_detail = 0x7f030003;
        public static final int activity_encourage_activity = 0x7f03000a;
        public static final int activity_enter_inters = 0x7f03000b;
        public static final int activity_filter_gallery = 0x7f03000d;
        public static final int activity_foto_camera = 0x7f030014;
        public static final int activity_fullad = 0x7f03001a;
        public static final int activity_instagram_share = 0x7f03001b;
        public static final int activity_main_apppay = 0x7f03001f;
        public static final int activity_web_brower = 0x7f030034;
        public static final int ad_launch_like_tip = 0x7f030036;
        public static final int ad_material_native = 0x7f030037;
        public static final int ad_material_native_base_view = 0x7f030038;
        public static final int adbutton_view = 0x7f030039;
        /**
         * Each admob_ layout comes in a pair with adjacent values, the app_install or content
         * variant first by name. For example, admob_editback_app_install is 0x7f03003e and
         * admob_editback_content is 0x7f03003f. The material_native pair flips the suffixes:
         * content is 0x7f030046 and install is 0x7f030047.
         */
        public static final int admob_editback_app_install = 0x7f03003e;
        public static final int admob_editback_content = 0x7f03003f;
        public static final int admob_filter_download_app_install = 0x7f030040;
        public static final int admob_filter_download_content = 0x7f030041;
        public static final int admob_material_banner_app_install = 0x7f030042;
        public static final int admob_material_banner_content = 0x7f030043;
        public static final int admob_material_download_app_install = 0x7f030044;
        public static final int admob_material_download_content = 0x7f030045;
        public static final int admob_material_native_content = 0x7f030046;
        public static final int admob_material_native_install = 0x7f030047;
        public static final int alimm_fullwall = 0x7f030049;
        public static final int bigpic_ad_item = 0x7f03004c;
        public static final int dialog_apkupdate = 0x7f030050;
        public static final int dialog_apppay_coolart = 0x7f030051;
        public static final int dialog_apppay_custom = 0x7f030052;
        public static final int dialog_apppay_instamag = 0x7f030053;
        public static final int dialog_fotoalert = 0x7f030056;
        public static final int dialog_recommend_sure = 0x7f030057;
        public static final int dlg_caller_setting = 0x7f030058;
        public static final int dlg_download_native_ad = 0x7f030059;
        public static final int dlg_editback = 0x7f03005a;
        public static final int dlg_exit = 0x7f03005b;
        public static final int dlg_filter_downloading = 0x7f03005c;
        public static final int dlg_process_containerad = 0x7f03005e;
        public static final int dlg_saving = 0x7f03005f;
        public static final int dlg_tip_prisma_rootfunc = 0x7f030060;
        public static final int fb_native_adview = 0x7f030064;
        public static final int filter_list_item_view = 0x7f030066;
        public static final int filter_list_land_item_view = 0x7f030067;
        public static final int filter_list_land_view = 0x7f030068;
        public static final int five_rate_fotoalert = 0x7f03006a;
        public static final int fragment_filter_detail_buy = 0x7f030070;
        /**
         * Each native_ad_ layout with a _base_view sibling sits one below it. For example,
         * native_ad_editback_base_view is 0x7f030084 and native_ad_editback_view is 0x7f030085,
         * and the same holds for the filter_download, material_banner and material_download pairs.
         */
        public static final int native_ad_base_view = 0x7f030083;
        public static final int native_ad_editback_base_view = 0x7f030084;
        public static final int native_ad_editback_view = 0x7f030085;
        public static final int native_ad_filter_download_base_view = 0x7f030086;
        public static final int native_ad_filter_download_view = 0x7f030087;
        public static final int native_ad_material_banner_base_view = 0x7f030088;
        public static final int native_ad_material_banner_view = 0x7f030089;
        public static final int native_ad_material_download_base_view = 0x7f03008a;
        public static final int native_ad_material_download_view = 0x7f03008b;
        public static final int native_ad_view = 0x7f03008c;
        public static final int native_ad_view_admob_app = 0x7f03008d;
        public static final int native_ad_view_admob_content = 0x7f03008e;
        public static final int prisma_process_dlg_native_ad = 0x7f030099;
        public static final int recommend_view_apphlistview_item = 0x7f03009a;
        public static final int recommend_view_rootlistitem = 0x7f03009b;
        public static final int share_horizental_scrollview = 0x7f03009e;
        public static final int share_scrollview = 0x7f03009f;
        public static final int share_scrollview5_line = 0x7f0300a0;
        public static final int view_ad_monkey = 0x7f0300b0;
        public static final int view_apppay_item = 0x7f0300b2;
        public static final int view_camera_star_filter_item = 0x7f0300bd;
        public static final int view_camera_star_filter_item_round = 0x7f0300bf;
        public static final int view_color_scroll = 0x7f0300c0;
        /**
         * The seven view_encourage_ layouts are consecutive, 0x7f0300c3 to 0x7f0300c9, from
         * coins_tip to loading_tip in name order.
         */
        public static final int view_encourage_coins_tip = 0x7f0300c3;
        public static final int view_encourage_dl_tip = 0x7f0300c4;
        public static final int view_encourage_gp = 0x7f0300c5;
        public static final int view_encourage_help = 0x7f0300c6;
        public static final int view_encourage_installed_tip = 0x7f0300c7;
        public static final int view_encourage_item = 0x7f0300c8;
        public static final int view_encourage_loading_tip = 0x7f0300c9;
        public static final int view_filtergallery_item = 0x7f0300cb;
        public static final int view_folder_list = 0x7f0300cc;
        public static final int view_folder_list_round = 0x7f0300ce;
        public static final int view_foto_back = 0x7f0300da;
        public static final int view_monkey_container = 0x7f0300f1;
        public static final int view_noti_newfilter = 0x7f0300f5;
        public static final int view_watermark_container = 0x7f030114;
        public static final int view_watermark_item = 0x7f030115;
    }
    /**
     * Each int[] here lists its entries in ascending numeric order, so 0x0101-prefixed values
     * always come before 0x7f01 ones. Each index constant named Array_entry holds the position of
     * that entry in Array. Except in RecyclerView, every position of every array is named by
     * exactly one constant, checked across the arrays shown. Since final fixes only the array
     * reference, every reader shares the same elements, and every index constant assumes they stay
     * in the order shown.
     */
    public static final class Styleable {
        /**
         * Six 0x0101-prefixed entries come first, then hlv_stackFromRight (0x7f010010) and
         * hlv_transcriptMode (0x7f010011). That gives eight positions, 0 to 7, each named by one
         * constant below.
         */
        public static final int[] AbsHListView = {
            0x010100fb, 0x010100fc, 0x010100fe, 0x01010101,
            0x0101012b, 0x01010231, 0x7f010010, 0x7f010011
        };
        /**
         * The android_ constants here point at the 0x0101-prefixed positions. For example,
         * AbsHListView[AbsHListView_android_cacheColorHint] is AbsHListView[3], which is
         * 0x01010101, and android_listSelector at 0 selects 0x010100fb.
         */
        public static final int AbsHListView_android_cacheColorHint = 3;
        public static final int AbsHListView_android_choiceMode = 4;
        public static final int AbsHListView_android_drawSelectorOnTop = 1;
        public static final int AbsHListView_android_listSelector = 0;
        public static final int AbsHListView_android_scrollingCache = 2;
        public static final int AbsHListView_android_smoothScrollbar = 5;
        /**
         * Index 6 selects 0x7f010010, equal to Attr.hlv_stackFromRight, and index 7 selects
         * 0x7f010011, equal to Attr.hlv_transcriptMode.
         */
        public static final int AbsHListView_hlv_stackFromRight = 6;
        public static final int AbsHListView_hlv_transcriptMode = 7;
        /**
         * Thirteen entries: two 0x0101-prefixed values, then the eleven card ids 0x7f010017 to
         * 0x7f010021 in numeric order. Because numeric order decides position,
         * cardUseCompatPadding (0x7f01001b) is at 6, ahead of cardPreventCornerOverlap
         * (0x7f01001c) at 7.
         */
        public static final int[] CardView = {
            0x0101013f, 0x01010140, 0x7f010017, 0x7f010018,
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
            0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
            0x7f010021
        };
        /**
         * android_minWidth is 0, selecting 0x0101013f, and android_minHeight is 1, selecting
         * 0x01010140. Width precedes height here because of the values, not the names.
         */
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 7;
        public static final int CardView_cardUseCompatPadding = 6;
        /**
         * The padding positions follow the Attr values 0x7f01001d to 0x7f010021. contentPadding is
         * 8, then left 9, right 10, top 11 and bottom 12. Bottom is last even though its name
         * sorts first among the four sides.
         */
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 12;
        public static final int CardView_contentPaddingLeft = 9;
        public static final int CardView_contentPaddingRight = 10;
        public static final int CardView_contentPaddingTop = 11;
        /**
         * Nine entries: 0x010100c4 at 0, 0x010100d4 at 1, then centered, strokeWidth, fillColor,
         * pageColor, radius, snap and strokeColor (0x7f010000, 0x7f01000e and 0x7f010022 to
         * 0x7f010026). strokeWidth lands at 3, ahead of fillColor, because 0x7f01000e is smaller
         * than 0x7f010022.
         */
        public static final int[] CirclePageIndicator = {
            0x010100c4, 0x010100d4, 0x7f010000, 0x7f01000e,
            0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
            0x7f010026
        };
        /**
         * These nine fields are blank finals assigned in the static block at the end of Styleable,
         * so unlike the other index constants they are not compile-time constants. They cannot
         * serve as switch case labels, and callers read them from Styleable at run time instead of
         * getting a copy at compile time. Java requires each of them to be assigned exactly once
         * in that block; a missing or repeated assignment does not compile.
         */
        public static final int CirclePageIndicator_android_background;
        public static final int CirclePageIndicator_android_orientation;
        public static final int CirclePageIndicator_centered;
        public static final int CirclePageIndicator_fillColor;
        public static final int CirclePageIndicator_pageColor;
        public static final int CirclePageIndicator_radius;
        public static final int CirclePageIndicator_snap;
        public static final int CirclePageIndicator_strokeColor;
        public static final int CirclePageIndicator_strokeWidth;
        /**
         * All nine entries carry the 0x7f01 prefix and run from 0x7f01003d to 0x7f010045 in
         * numeric order. That is why circle_progress is 0 while circle_max is 6 and circle_style
         * is 8.
         */
        public static final int[] CircleProgressView = {
            0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
            0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044,
            0x7f010045
        };
        public static final int CircleProgressView_circle_max = 6;
        public static final int CircleProgressView_circle_progress = 0;
        public static final int CircleProgressView_circle_style = 8;
        public static final int CircleProgressView_round_color = 1;
        public static final int CircleProgressView_round_progressColor = 2;
        public static final int CircleProgressView_round_width = 3;
        public static final int CircleProgressView_text_color = 4;
        /**
         * Index 7 selects 0x7f010044, equal to Attr.text_is_displayable, and index 5 selects
         * 0x7f010042, equal to Attr.text_size. The text_ entries are split around circle_max at 6.
         */
        public static final int CircleProgressView_text_is_displayable = 7;
        public static final int CircleProgressView_text_size = 5;
        /**
         * Nine consecutive ids, 0x7f010050 to 0x7f010058, in numeric order. hlv_indicatorGravity
         * is at 0, the child and group indicators follow, and the four padding entries take 5 to
         * 8.
         */
        public static final int[] ExpandableHListView = {
            0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053,
            0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057,
            0x7f010058
        };
        public static final int ExpandableHListView_hlv_childDivider = 2;
        public static final int ExpandableHListView_hlv_childIndicator = 4;
        public static final int ExpandableHListView_hlv_childIndicatorGravity = 1;
        public static final int ExpandableHListView_hlv_childIndicatorPaddingLeft = 7;
        public static final int ExpandableHListView_hlv_childIndicatorPaddingTop = 8;
        public static final int ExpandableHListView_hlv_groupIndicator = 3;
        public static final int ExpandableHListView_hlv_indicatorGravity = 0;
        public static final int ExpandableHListView_hlv_indicatorPaddingLeft = 5;
        public static final int ExpandableHListView_hlv_indicatorPaddingTop = 6;
        /**
         * Three consecutive ids. el_headerLayout (0x7f010059) is at 0, ahead of el_contentLayout
         * at 1 and el_duration at 2, because its value is the smallest.
         */
        public static final int[] ExpandableLayout = {
            0x7f010059, 0x7f01005a, 0x7f01005b
        };
        public static final int ExpandableLayout_el_contentLayout = 1;
        public static final int ExpandableLayout_el_duration = 2;
        public static final int ExpandableLayout_el_headerLayout = 0;
        /**
         * Laid out like CirclePageIndicator: the same two 0x0101-prefixed values at 0 and 1, then
         * seven f-prefixed ids. fcentered (0x7f010002) and fstrokeWidth (0x7f010004) come before
         * ffillColor (0x7f01005c), which puts fstrokeWidth at 3.
         */
        public static final int[] FCirclePageIndicator = {
            0x010100c4, 0x010100d4, 0x7f010002, 0x7f010004,
            0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f,
            0x7f010060
        };
        /**
         * These index constants have the same values as their CirclePageIndicator counterparts,
         * but positions 2 to 8 hold different ids. For example, FCirclePageIndicator[4] is
         * 0x7f01005c, while CirclePageIndicator[4] is 0x7f010022.
         */
        public static final int FCirclePageIndicator_android_background = 1;
        public static final int FCirclePageIndicator_android_orientation = 0;
        public static final int FCirclePageIndicator_fcentered = 2;
        public static final int FCirclePageIndicator_ffillColor = 4;
        public static final int FCirclePageIndicator_fpageColor = 5;
        public static final int FCirclePageIndicator_fradius = 6;
        public static final int FCirclePageIndicator_fsnap = 7;
        public static final int FCirclePageIndicator_fstrokeColor = 8;
        public static final int FCirclePageIndicator_fstrokeWidth = 3;
        /**
         * A single entry, 0x7f010061, equal to Attr.maxFontSize, so the only valid index is 0.
         */
        public static final int[] FontFitTextView = {
            0x7f010061
        };
        public static final int FontFitTextView_maxFontSize = 0;
        /**
         * Eight entries: 0x010100b2 at 0 (android_entries), 0x01010129 at 1 (android_divider),
         * then the six hlv_ ids 0x7f010062 to 0x7f010067 at 2 to 7.
         */
        public static final int[] HListView = {
            0x010100b2, 0x01010129, 0x7f010062, 0x7f010063,
            0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067
        };
        public static final int HListView_android_divider = 1;
        public static final int HListView_android_entries = 0;
        public static final int HListView_hlv_dividerWidth = 2;
        public static final int HListView_hlv_footerDividersEnabled = 4;
        public static final int HListView_hlv_headerDividersEnabled = 3;
        public static final int HListView_hlv_measureWithChild = 7;
        public static final int HListView_hlv_overScrollFooter = 6;
        public static final int HListView_hlv_overScrollHeader = 5;
        /**
         * 0x01010129 is again at index 1 here, as in HListView, named android_divider in both.
         * android_fadingEdgeLength (0x010100e0) is at 0, android_requiresFadingEdge (0x010103a5)
         * at 2, and Attr.dividerWidth (0x7f010068) at 3.
         */
        public static final int[] HorizontalListView = {
            0x010100e0, 0x01010129, 0x010103a5, 0x7f010068
        };
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_fadingEdgeLength = 0;
        public static final int HorizontalListView_android_requiresFadingEdge = 2;
        public static final int HorizontalListView_dividerWidth = 3;
        /**
         * 0x010100d4 is at index 0 here, but at index 1 in CirclePageIndicator, where 0x010100c4
         * precedes it. android_background therefore differs between the two arrays.
         */
        public static final int[] LinePageIndicator = {
            0x010100d4, 0x7f010000, 0x7f01000c, 0x7f01000e,
            0x7f01000f, 0x7f010069, 0x7f01006a
        };
        public static final int LinePageIndicator_android_background = 0;
        public static final int LinePageIndicator_centered = 1;
        /**
         * lineWidth (0x7f010069) precedes gapWidth (0x7f01006a) numerically, so lineWidth is 5 and
         * gapWidth is 6 even though the names sort the other way.
         */
        public static final int LinePageIndicator_gapWidth = 6;
        public static final int LinePageIndicator_lineWidth = 5;
        public static final int LinePageIndicator_selectedColor = 2;
        public static final int LinePageIndicator_strokeWidth = 3;
        public static final int LinePageIndicator_unselectedColor = 4;
        /**
         * Twelve consecutive ids, 0x7f01006f to 0x7f01007a, with no 0x0101-prefixed entries.
         * Positions follow the Attr values: progress 0, max 1, and progress_text_visibility last
         * at 11.
         */
        public static final int[] NumberProgressBar = {
            0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072,
            0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076,
            0x7f010077, 0x7f010078, 0x7f010079, 0x7f01007a
        };
        /**
         * Index 1 selects 0x7f010070, equal to Attr.max and not Attr.circle_max, and index 0
         * selects 0x7f01006f, equal to Attr.progress.
         */
        public static final int NumberProgressBar_max = 1;
        public static final int NumberProgressBar_process_text_position = 10;
        public static final int NumberProgressBar_progress = 0;
        public static final int NumberProgressBar_progress_bar_is_circle = 9;
        public static final int NumberProgressBar_progress_reached_bar_height = 4;
        public static final int NumberProgressBar_progress_reached_color = 3;
        public static final int NumberProgressBar_progress_text_color = 7;
        public static final int NumberProgressBar_progress_text_offset = 8;
        public static final int NumberProgressBar_progress_text_size = 6;
        public static final int NumberProgressBar_progress_text_visibility = 11;
        public static final int NumberProgressBar_progress_unreached_bar_height = 5;
        public static final int NumberProgressBar_progress_unreached_color = 2;
        /**
         * Six entries: 0x010100c4 at 0, 0x010100f1 at 1, then layoutManager, spanCount,
         * reverseLayout and stackFromEnd (0x7f01007f to 0x7f010082) at 2 to 5.
         */
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100f1, 0x7f01007f, 0x7f010080,
            0x7f010081, 0x7f010082
        };
        /**
         * android_orientation is 0 here, selecting 0x010100c4, the same value CirclePageIndicator
         * and FCirclePageIndicator hold at their index 0.
         */
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        /**
         * Five consecutive ids, 0x7f010083 to 0x7f010087. corner is at 0, then leftUp, leftBottom,
         * rightUp and rightBottom in numeric order.
         */
        public static final int[] RoundAngleImageView = {
            0x7f010083, 0x7f010084, 0x7f010085, 0x7f010086,
            0x7f010087
        };
        public static final int RoundAngleImageView_corner = 0;
        public static final int RoundAngleImageView_leftBottom = 2;
        public static final int RoundAngleImageView_leftUp = 1;
        public static final int RoundAngleImageView_rightBottom = 4;
        public static final int RoundAngleImageView_rightUp = 3;
        /**
         * One entry, 0x7f0100ad, equal to Attr.numberProgressBarStyle, read at index 0.
         */
        public static final int[] Themes = {
            0x7f0100ad
        };
        public static final int Themes_numberProgressBarStyle = 0;
        /**
         * Fifteen entries. Three 0x0101-prefixed values come first: textSize at 0, textColor at 1
         * and background at 2. selectedColor (0x7f01000c) follows at 3, ahead of the eleven ids
         * from clipPadding (0x7f0100ae) to topPadding (0x7f0100b8).
         */
        public static final int[] TitlePageIndicator = {
            0x01010095, 0x01010098, 0x010100d4, 0x7f01000c,
            0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1,
            0x7f0100b2, 0x7f0100b3, 0x7f0100b4, 0x7f0100b5,
            0x7f0100b6, 0x7f0100b7, 0x7f0100b8
        };
        /**
         * android_background is 2 here, selecting 0x010100d4. That is the same value
         * LinePageIndicator and UnderlinePageIndicator hold at 0, and the CirclePageIndicator
         * arrays hold at 1.
         */
        public static final int TitlePageIndicator_android_background = 2;
        public static final int TitlePageIndicator_android_textColor = 1;
        public static final int TitlePageIndicator_android_textSize = 0;
        public static final int TitlePageIndicator_clipPadding = 4;
        public static final int TitlePageIndicator_footerColor = 5;
        public static final int TitlePageIndicator_footerIndicatorHeight = 8;
        public static final int TitlePageIndicator_footerIndicatorStyle = 7;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
        public static final int TitlePageIndicator_footerLineHeight = 6;
        /**
         * footerPadding (0x7f0100b4) is at 10 and linePosition (0x7f0100b5) at 11. Each footer and
         * title entry's index equals its Attr value minus 0x7f0100aa, so clipPadding (0x7f0100ae)
         * is 4.
         */
        public static final int TitlePageIndicator_footerPadding = 10;
        public static final int TitlePageIndicator_linePosition = 11;
        public static final int TitlePageIndicator_selectedBold = 12;
        public static final int TitlePageIndicator_selectedColor = 3;
        public static final int TitlePageIndicator_titlePadding = 13;
        public static final int TitlePageIndicator_topPadding = 14;
        /**
         * Five entries: 0x010100d4 at 0, selectedColor (0x7f01000c) at 1, then fades, fadeDelay
         * and fadeLength (0x7f0100b9 to 0x7f0100bb) at 2 to 4.
         */
        public static final int[] UnderlinePageIndicator = {
            0x010100d4, 0x7f01000c, 0x7f0100b9, 0x7f0100ba,
            0x7f0100bb
        };
        public static final int UnderlinePageIndicator_android_background = 0;
        public static final int UnderlinePageIndicator_fadeDelay = 3;
        public static final int UnderlinePageIndicator_fadeLength = 4;
        public static final int UnderlinePageIndicator_fades = 2;
        public static final int UnderlinePageIndicator_selectedColor = 1;
        /**
         * Seven consecutive style ids, 0x7f0100bc to 0x7f0100c2. fvpiCirclePageIndicatorStyle
         * takes 0 because its value is the smallest.
         */
        public static final int[] ViewPagerIndicator = {
            0x7f0100bc, 0x7f0100bd, 0x7f0100be, 0x7f0100bf,
            0x7f0100c0, 0x7f0100c1, 0x7f0100c2
        };
        public static final int ViewPagerIndicator_fvpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 5;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6;

        static {
            // Runs once, when Styleable is initialized, and gives each blank-final
            // CirclePageIndicator index its value. The values match the positions in the
            // CirclePageIndicator array above; for example, fillColor is 4 and
            // CirclePageIndicator[4] is 0x7f010022, equal to Attr.fillColor.
            CirclePageIndicator_android_background = 1;
            CirclePageIndicator_android_orientation = 0;
            CirclePageIndicator_centered = 2;
            CirclePageIndicator_fillColor = 4;
            CirclePageIndicator_pageColor = 5;
            CirclePageIndicator_radius = 6;
            CirclePageIndicator_snap = 7;
            CirclePageIndicator_strokeColor = 8;
            // strokeWidth is 3 because 0x7f01000e, equal to Attr.strokeWidth, is the
            // fourth-smallest entry, after 0x010100c4, 0x010100d4 and 0x7f010000.
            CirclePageIndicator_strokeWidth = 3;
        }
    }
}
