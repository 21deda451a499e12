/*
 * Groups integer resource identifiers into six nested holder classes, one per kind of resource:
 * drawables, views, strings, styles, layouts and colors. There are no methods and no mutable
 * state, and every field is a public static final int. Each field's value is fixed either by its
 * own initializer or by a static block at the end of its holder. Initializer-backed fields are
 * compile-time constants, copied into any class that reads them when that class is compiled, while
 * block-assigned ones are read from the holder at run time. Each holder's values fall in a numeric
 * band of their own, so no value from one holder matches a value from another.
 */
package unnamed;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and all data lives in
 * the nested holders, reached as ResourceIds.ViewIds.title and the like. Because it is final it
 * cannot be extended, so another kind of identifier would go in as a further nested class here.
 */
public final class ResourceIds {

    /**
     * Drawable identifiers, spanning 2130837504 (ad_close_right) to 2130838640
     * (translucent_background). The declarations follow neither value order nor strict name order,
     * so check the whole class before choosing or reusing a number. fe_download and fe_lock are
     * the only blank finals here, and the static block at the bottom gives them their values.
     */
    public static final class DrawableIds {

        /**
         * These two adbutton_ entries fill the holes in the larger adbutton_ block declared
         * further down. That block covers 2130837510 to 2130837545 except 2130837512 and
         * 2130837519, which are exactly the values here, so the prefix family has no gap only when
         * both places are read together.
         */
        public static final int adbutton_kuvi_2_mp3 = 2130837512;
        public static final int adbutton_mag_5_applock = 2130837519;

        /**
         * Blank final with no initializer, so the static block at the end of DrawableIds must
         * assign it exactly once or the class fails to compile. It is not a compile-time constant,
         * so other classes read it from here at run time, and the first such read runs
         * DrawableIds' static initialization. Unlike its constant neighbours, it cannot serve as a
         * case label in a switch.
         */
        public static final int fe_download;
        /**
         * Blank final like fe_download. Its block-assigned value, 2130837980, slots between
         * fe_free (2130837979) and fe_unlock (2130837981). With fe_detail at 2130837977 and
         * fe_download at 2130837978, the fe_ drawables occupy every value from 2130837977 to
         * 2130837981.
         */
        public static final int fe_lock;
        /**
         * Smallest value in DrawableIds. ad_close_right_bottom holds the next one, 2130837505, so
         * the pair is adjacent by number even though the adbutton_ fields are declared ahead of
         * them.
         */
        public static final int ad_close_right=2130837504;
        public static final int ad_close_right_bottom=2130837505;

        public static final int adlogo = 2130837548;
        public static final int advertising_icon = 2130837550;
        public static final int aremovead = 2130837555;


        public static final int beauty_cam_ad = 2130837559;
        public static final int beauty_in_pip_cn = 2130837561;
        public static final int beauty_in_pip_en = 2130837562;
        public static final int beautybanner_cn = 2130837566;
        public static final int beautybanner_en = 2130837567;
        public static final int bg_btn_shape = 2130837569;
        public static final int bg_dialog_close = 2130837575;
        public static final int bg_gray_shadow = 2130837583;
        public static final int bg_mat_native = 2130837585;
        public static final int bg_native_ad_share2 = 2130837586;
        public static final int bg_watermark_none = 2130837591;
        public static final int btn_apppay_back = 2130837614;
        public static final int btn_back_white = 2130837621;
        public static final int btn_cancel = 2130837634;
        public static final int btn_cancel_dn = 2130837635;
        public static final int btn_check = 2130837648;
        public static final int btn_check_dn = 2130837649;
        public static final int btn_foto1_close = 2130837736;
        public static final int btn_foto_close = 2130837737;
        public static final int btn_insta_blur = 2130837740;
        public static final int btn_insta_border = 2130837741;
        public static final int btn_insta_color = 2130837742;
        public static final int btn_insta_radius = 2130837743;
        public static final int btn_insta_shadow = 2130837744;
        public static final int btn_openad = 2130837748;
        public static final int btn_share = 2130837777;
        public static final int btn_share_states = 2130837785;
        /**
         * The btn_watermark_ entries take 2130837816 through 2130837820 with no gap, in name
         * order. bg_watermark_none and frame_watermark_select share the word but sit in other
         * ranges, at 2130837591 and 2130838126.
         */
        public static final int btn_watermark_down = 2130837816;
        public static final int btn_watermark_none = 2130837817;
        public static final int btn_watermark_none_res = 2130837818;
        public static final int btn_watermark_none_sel = 2130837819;
        public static final int btn_watermark_sel = 2130837820;
        /**
         * The caller_ entries fill 2130837821 to 2130837828 with no gap, so here caller_2 minus
         * caller_1 is 1 and caller_3 minus caller_1 is 2. That spacing is only a property of these
         * literals, not a rule the class enforces, so select each drawable by its field name
         * rather than by an offset from caller_1.
         */
        public static final int caller_1 = 2130837821;
        public static final int caller_2 = 2130837822;
        public static final int caller_3 = 2130837823;
        public static final int caller_back_detail = 2130837824;
        public static final int caller_disable_bg = 2130837825;
        public static final int caller_gray_dot = 2130837826;
        public static final int caller_green = 2130837827;
        public static final int caller_line = 2130837828;
        public static final int cheese_2_faceswap = 2130837847;
        public static final int cheese_2_photocollage = 2130837848;
        public static final int circle_gray = 2130837849;
        public static final int circle_white = 2130837850;
        /**
         * Start of the larger adbutton_ block. Its first two lines run backwards, 2130837511 then
         * 2130837510. From adbutton_mag_2_beauty on, the values rise by one per line, apart from a
         * single jump over 2130837519, the value taken at the head of the class.
         */
        public static final int adbutton_collage_in_mirrorgram = 2130837511;
        public static final int adbutton_beauty_2_wantu = 2130837510;
        public static final int adbutton_mag_2_beauty = 2130837513;
        public static final int adbutton_mag_2_beautypage = 2130837514;
        public static final int adbutton_mag_2_cola = 2130837515;
        public static final int adbutton_mag_2_pip = 2130837516;
        public static final int adbutton_mag_2_wantu = 2130837517;
        public static final int adbutton_mag_4_beautycam = 2130837518;
        public static final int adbutton_makeup_0_instamag = 2130837520;
        public static final int adbutton_makeup_1_wantu = 2130837521;
        public static final int adbutton_makeup_2_wantu = 2130837522;
        public static final int adbutton_paintlab = 2130837523;
        public static final int adbutton_photoeditor1 = 2130837524;
        public static final int adbutton_photoeditor2 = 2130837525;
        public static final int adbutton_photoeditor3 = 2130837526;
        public static final int adbutton_photoeditor4 = 2130837527;
        public static final int adbutton_pip = 2130837528;
        public static final int adbutton_pip_2_applock = 2130837529;
        public static final int adbutton_pip_2_applock_cn = 2130837530;
        public static final int adbutton_pip_2_beauty = 2130837531;
        public static final int adbutton_pip_2_instamag = 2130837532;
        public static final int adbutton_pip_2_piplock = 2130837533;
        public static final int adbutton_pip_2_wantu = 2130837534;
        public static final int adbutton_pip_abroad = 2130837535;
        public static final int adbutton_pip_instar = 2130837536;
        public static final int adbutton_pip_mag = 2130837537;
        public static final int adbutton_pip_mag_new = 2130837538;
        public static final int adbutton_pip_wantu = 2130837539;
        public static final int adbutton_pipmirror_2_faceswap = 2130837540;
        public static final int adbutton_pipmirror_2_instabeauty = 2130837541;
        public static final int adbutton_wantu_2_beauty = 2130837542;
        public static final int adbutton_wantu_2_mag = 2130837543;
        public static final int adbutton_wantu_3_makeup = 2130837544;
        public static final int adbutton_wantu_abroad = 2130837545;
        /**
         * The corner_btn_ shapes lie between 2130837883 and 2130837901, and this class assigns
         * nothing to 2130837888, 2130837889 or 2130837897 within that span. Parts of the names
         * read like sizes or colours, but no code here checks or uses them.
         */
        public static final int corner_btn_11dp_fb5f5f = 2130837883;
        public static final int corner_btn_12dp_blue = 2130837884;
        public static final int corner_btn_18sp_fb5f5f = 2130837885;
        public static final int corner_btn_20dp_green = 2130837886;
        public static final int corner_btn_2dp = 2130837887;
        public static final int corner_btn_2dp_green = 2130837890;
        public static final int corner_btn_2px_black = 2130837891;
        public static final int corner_btn_2px_green = 2130837892;
        public static final int corner_btn_2px_white = 2130837893;
        public static final int corner_btn_3dp_blue = 2130837894;
        public static final int corner_btn_3dp_blue_light = 2130837895;
        public static final int corner_btn_3dp_gray = 2130837896;
        public static final int corner_btn_5dp_94white = 2130837898;
        public static final int corner_btn_5dp_orange = 2130837899;
        public static final int corner_btn_5dp_white = 2130837900;
        public static final int corner_btn_6dp_white = 2130837901;
        public static final int dialog_rating_bg = 2130837932;
        public static final int dlg_makeup_more_close = 2130837942;
        public static final int dot = 2130837943;
        public static final int down_shadow = 2130837944;
        /**
         * The encourage_ drawables take every value from 2130837946 to 2130837959, fourteen in a
         * row and in name order. enter_ad_close follows the run at 2130837961.
         */
        public static final int encourage_back = 2130837946;
        public static final int encourage_bt = 2130837947;
        public static final int encourage_btn_tip = 2130837948;
        public static final int encourage_coin = 2130837949;
        public static final int encourage_corner_btn_10dp_white = 2130837950;
        public static final int encourage_corner_btn_5dp_36_1b1b1b = 2130837951;
        public static final int encourage_corner_btn_5dp_green = 2130837952;
        public static final int encourage_corner_btn_5dp_orange = 2130837953;
        public static final int encourage_gp = 2130837954;
        public static final int encourage_icon_help_tip = 2130837955;
        public static final int encourage_icon_installs = 2130837956;
        public static final int encourage_icon_size = 2130837957;
        public static final int encourage_nav_bg = 2130837958;
        public static final int encourage_rate_bar = 2130837959;
        public static final int enter_ad_close = 2130837961;
        public static final int faceswap_2_instabeauty = 2130837972;
        public static final int faceswap_2_makeup = 2130837973;
        public static final int faceswap_to_kuvi = 2130837974;
        public static final int fe_detail = 2130837977;
        public static final int fe_free = 2130837979;
        public static final int fe_unlock = 2130837981;
        public static final int five_star = 2130837991;
        /**
         * From foto_camera at 2130838123 through the last fullscreen_default_ entry at 2130838136,
         * the values are consecutive. This run covers the three camera icons,
         * frame_watermark_select, and the ten fullscreen_default_ images in name order.
         */
        public static final int foto_camera = 2130838123;
        public static final int foto_camera_back = 2130838124;
        public static final int foto_camera_switch = 2130838125;
        public static final int frame_watermark_select = 2130838126;
        public static final int fullscreen_default_beauty_cn = 2130838127;
        public static final int fullscreen_default_beautycam = 2130838128;
        public static final int fullscreen_default_holalocker = 2130838129;
        public static final int fullscreen_default_kuvi = 2130838130;
        public static final int fullscreen_default_locker = 2130838131;
        public static final int fullscreen_default_mag_cn = 2130838132;
        public static final int fullscreen_default_pip = 2130838133;
        public static final int fullscreen_default_pip_cn = 2130838134;
        public static final int fullscreen_default_wantu = 2130838135;
        public static final int fullscreen_default_wantu_cn = 2130838136;
        public static final int gdt_logo = 2130838137;
        public static final int gif_bubble_white = 2130838138;
        public static final int gr_ad_big = 2130838139;
        public static final int gr_ad_charge = 2130838140;
        public static final int gr_ad_samll = 2130838141;
        public static final int gr_newupdate = 2130838214;
        public static final int gr_rating5stars = 2130838216;
        public static final int gr_shadow2 = 2130838222;
        public static final int gr_tip_paintlab = 2130838252;
        public static final int helprbanner = 2130838287;
        /**
         * The home_ entries hold 2130838290 through 2130838297 consecutively: three _cn/_en pairs
         * followed by the two home_star_ images.
         */
        public static final int home_fotorus_cn = 2130838290;
        public static final int home_fotorus_en = 2130838291;
        public static final int home_instabeauty_cn = 2130838292;
        public static final int home_instabeauty_en = 2130838293;
        public static final int home_instamag_cn = 2130838294;
        public static final int home_instamag_en = 2130838295;
        public static final int home_star_fotorus = 2130838296;
        public static final int home_star_makeup = 2130838297;
        public static final int ic_action_previous_item = 2130838299;
        public static final int ic_arrow_black_detail = 2130838303;
        public static final int icon_ad1 = 2130838325;
        public static final int icon_ad_corner = 2130838327;
        public static final int icon_ad_launch = 2130838328;
        public static final int icon_close = 2130838337;
        public static final int icon_colorful_bg = 2130838338;
        public static final int icon_hand = 2130838351;
        public static final int icon_swap_pay_left = 2130838354;
        public static final int icon_swap_pay_right = 2130838355;
        public static final int icon_white_circle_bg = 2130838357;
        public static final int instabeauty_to_beautycam = 2130838360;
        public static final int instabeauty_to_makeup_en = 2130838361;
        public static final int instabeauty_to_pipcamera = 2130838362;
        public static final int kuvi_in_makeup = 2130838365;
        public static final int launch_more = 2130838366;
        public static final int line = 2130838368;
        public static final int litter_red_tip = 2130838369;
        public static final int magbanner_cn = 2130838388;
        public static final int magbanner_en = 2130838389;
        public static final int makeup_2_selfieplus = 2130838390;
        public static final int makeup_top = 2130838391;
        /**
         * These two hold 2130838635 and 2130838636, well above newfilter_noti (2130838422) on the
         * next line. The list is in name order here, and '_' sorts before 'f', so anyone expecting
         * ascending values while scanning this stretch will be misled.
         */
        public static final int new_share_view_nomal = 2130838635;
        public static final int new_share_view_press = 2130838636;
        public static final int newfilter_noti = 2130838422;
        public static final int paintlab_spread = 2130838437;
        public static final int pip_top = 2130838442;
        public static final int pipbanner_cn = 2130838443;
        public static final int pipbanner_en = 2130838444;
        public static final int process_add_bg = 2130838460;
        public static final int proedit_btn_cancel = 2130838461;
        public static final int proedit_btn_check = 2130838462;
        public static final int progress_control = 2130838463;
        public static final int progress_slider = 2130838465;
        public static final int rate_dialog_close = 2130838469;
        public static final int rate_dialog_close_dn = 2130838470;
        public static final int recommend_color_suredlg_ok_bg = 2130838472;
        public static final int recommend_default_icon = 2130838473;
        public static final int recommend_dlg_btn_close = 2130838475;
        public static final int recommend_like_redheart = 2130838476;
        public static final int recommend_makeup_japen = 2130838477;
        public static final int recommend_rootitem_dot = 2130838478;
        public static final int recommend_use = 2130838479;
        public static final int rectangle_green_border_corner_5 = 2130838480;
        /**
         * The savewall_ pairs take 2130838490 to 2130838495. saving_ok and the three sc_ entries
         * then continue the count to 2130838499 without a gap.
         */
        public static final int savewall_fotorus_cn = 2130838490;
        public static final int savewall_fotorus_en = 2130838491;
        public static final int savewall_instabeauty_cn = 2130838492;
        public static final int savewall_instabeauty_en = 2130838493;
        public static final int savewall_instamag_cn = 2130838494;
        public static final int savewall_instamag_en = 2130838495;
        public static final int saving_ok = 2130838496;
        public static final int sc_btn_check = 2130838497;
        public static final int sc_checked = 2130838498;
        public static final int sc_uncheck = 2130838499;
        public static final int setting_red_dot = 2130838508;
        public static final int shape_coolart_left_btn = 2130838519;
        public static final int shape_coolart_right_btn = 2130838520;
        public static final int star = 2130838534;
        public static final int star_gold = 2130838535;
        public static final int star_gray = 2130838537;
        public static final int stary = 2130838539;
        public static final int stary_gray = 2130838540;
        /**
         * The sync_ icons fill 2130838542 to 2130838555 in name order, fourteen consecutive
         * values. Some names end in 2x and some do not; this is part of each name only, and none
         * of these fields has a paired variant.
         */
        public static final int sync_fb2x = 2130838542;
        public static final int sync_instagram2x = 2130838543;
        public static final int sync_line2x = 2130838544;
        public static final int sync_messenger = 2130838545;
        public static final int sync_moments2x = 2130838546;
        public static final int sync_more2x = 2130838547;
        public static final int sync_pinterest = 2130838548;
        public static final int sync_qq2x = 2130838549;
        public static final int sync_qzone2x = 2130838550;
        public static final int sync_sina2x = 2130838551;
        public static final int sync_talk2x = 2130838552;
        public static final int sync_twitter2x = 2130838553;
        public static final int sync_wechat2x = 2130838554;
        public static final int sync_whatsapp = 2130838555;
        public static final int textview = 2130838560;
        /**
         * Largest drawable value, 2130838640, yet it is declared before view_roundbackground
         * (2130838617) because the end of the list keeps name order rather than value order.
         */
        public static final int translucent_background = 2130838640;
        public static final int view_roundbackground = 2130838617;
        public static final int view_roundbackground_ad = 2130838618;
        public static final int wantubanner_cn = 2130838628;
        public static final int wantubanner_en = 2130838629;
        public static final int white_circle_empty = 2130838630;

        static {
            // Runs once, during DrawableIds' class initialization, and gives the two blank finals
            // their values. The constant fields need no such step because their values are fixed
            // at compile time. Deleting either assignment here, or adding a second one for the
            // same field, is a compile error.
            fe_download = 2130837978;
            fe_lock = 2130837980;
        }
    }


    /**
     * View identifiers, from 2131427328 (item_touch_helper_previous_elevation) up to 2131428514
     * (nonewatermark). The first part of the list is loosely grouped, and from LinearLayout1 down
     * it is sorted by name. Twenty-eight fields are blank finals spread through both parts, and
     * the static block at the end assigns all of them.
     */
    public static final class ViewIds {

        public static final int icon_frame = 2131427761;
        public static final int icon_title = 2131427757;
        public static final int imgFrame = 2131427840;
        /**
         * Blank final whose value comes from the static block below. It is read from ViewIds at
         * run time instead of being folded into callers at compile time, and the first access
         * forces ViewIds to initialize. The same holds for every ViewIds field declared without an
         * initializer.
         */
        public static final int detail_view;
        public static final int divider_line = 2131427842;

        public static final int maincontainer;
        public static final int txt_load = 2131428148;
        /**
         * The names bottom, center, center_horizontal, center_vertical, clip_horizontal,
         * clip_vertical, end, fill_horizontal, fill_vertical, left, right, start and top take
         * 2131427342 to 2131427354, one value each in that alphabetical order. right (2131427352)
         * is declared much lower, at its sorted place in the second part of the list.
         */
        public static final int bottom = 2131427342;
        public static final int center = 2131427343;
        public static final int center_horizontal = 2131427344;
        public static final int center_vertical = 2131427345;
        public static final int clip_horizontal = 2131427346;
        public static final int clip_vertical = 2131427347;
        public static final int content;
        /**
         * disabled, normal, invisible, visible, fill and stroke take 2131427333 to 2131427338 in
         * that order, and alwaysScroll sits just below at 2131427332. These declarations are
         * scattered, so the run only shows when the values are compared.
         */
        public static final int disabled = 2131427333;
        public static final int end = 2131427348;
        public static final int fill = 2131427337;
        public static final int fill_horizontal = 2131427349;
        public static final int fill_vertical = 2131427350;
        public static final int icon_bg = 2131427763;
        public static final int icon_roundbg = 2131427762;
        public static final int imageFrame = 2131427758;
        public static final int imageView2 = 2131427371;
        public static final int img_background = 2131427753;
        public static final int innerbg = 2131427756;
        public static final int iv_content;
        public static final int iv_next;
        public static final int layout_pre;
        public static final int left = 2131427351;
        public static final int line_view;
        public static final int listview = 2131427455;
        public static final int lst_filter;
        public static final int ly_navbar = 2131427368;
        public static final int message;
        public static final int middle = 2131427358;
        public static final int normal = 2131427334;
        public static final int progressBar = 2131427723;
        public static final int root;
        public static final int start = 2131427353;
        public static final int stroke = 2131427338;
        public static final int title;
        public static final int top = 2131427354;
        public static final int tx_title;
        public static final int visible = 2131427336;
        public static final int navibar = 2131427623;
        public static final int topbar = 2131427537;

        /**
         * btn_camera and btn_switch hold the consecutive values 2131427489 and 2131427490, with
         * buttonLayout just below at 2131427488.
         */
        public static final int btn_camera = 2131427489;
        public static final int btn_switch = 2131427490;


        /**
         * color_container, color_scroll, brown_view, white_view and black_view take 2131427527 to
         * 2131427531 in that order, which differs from the order in which they are declared here.
         */
        public static final int black_view = 2131427531;
        public static final int brown_view = 2131427529;
        public static final int color_container = 2131427527;
        public static final int color_scroll = 2131427528;
        /**
         * tv_pay_title (2131427858) and tv_pay_price (2131427859) sit in a gapless run from
         * message (2131427853) to check_box_tip (2131427866). That run mixes blank finals
         * (message, imageview, the two tv_pay_ fields, positiveButton, negativeButton,
         * closebutton, title_view, check_tip, check_box_tip) with constants (alert_content,
         * cancelbgview, okbgview, splitlineview), so a value taken by either kind is already in
         * use.
         */
        public static final int tv_pay_price;
        public static final int tv_pay_title;

        public static final int buttonclose = 2131428251;
        public static final int closebutton;
        public static final int filter_down_logo;
        /**
         * filter_use, filter_tip and filter_progress_bar take 2131427901 to 2131427903
         * consecutively. The filter_ names assigned in the static block are spread elsewhere:
         * filter_down_logo at 2131427935, filter_unlock_text at 2131427939, and filter_use_text as
         * low as 2131427479.
         */
        public static final int filter_unlock_logo = 2131427938;
        public static final int filter_use = 2131427901;
        public static final int filter_progress_bar = 2131427903;
        public static final int lin_ad = 2131427545;
        /**
         * Lowest value in ViewIds, 2131427328. No other view identifier falls below it.
         */
        public static final int item_touch_helper_previous_elevation = 2131427328;
        public static final int unlock_container;
        public static final int filter_unlock_text;
        public static final int txt_detail;
        public static final int color_bg = 2131427869;
        public static final int color_image = 2131427521;
        public static final int ratingbar = 2131427868;
        /**
         * ratingbar, color_bg, img_star1 to img_star5 and img_hand take 2131427868 through
         * 2131427875 in that order. The star fields differ by exactly one each, so img_star3 minus
         * img_star1 is 2131427872 minus 2131427870, which is 2. That is a fact of these literals,
         * not a rule, so reach each star by name.
         */
        public static final int img_star1 = 2131427870;
        public static final int img_star2 = 2131427871;
        public static final int img_star3 = 2131427872;
        public static final int img_star4 = 2131427873;
        public static final int img_star5 = 2131427874;
        public static final int img_hand = 2131427875;
        public static final int titleview = 2131427877;
        public static final int splitlineview = 2131427860;
        public static final int title_view;
        public static final int negativeButton;
        public static final int check_box_tip;
        public static final int adbody_parent = 2131427769;
        public static final int ad_tip = 2131428088;
        public static final int titlecontainer = 2131428093;
        public static final int likeimageview = 2131427778;
        public static final int nativeviewcontainer = 2131427781;
        public static final int imageuseview = 2131428092;




        public static final int filter_tip = 2131427902;

        public static final int ad_container = 2131427466;

        public static final int logo_imageview = 2131427820;

        public static final int img_rating = 2131427838;
        public static final int app_title = 2131427837;
        public static final int appname = 2131428091;

        /**
         * backbutton and topnav belong to a gapless run from listview (2131427455) to ad_container
         * (2131427466). The twelve members of that run are declared far apart: topnav at 456,
         * backbutton at 457, time_container, txt_time, text_tip, text_coin, helpbutton and
         * txt_helpr at 458 to 463, then dlg_close_layout, dlg_close_img and ad_container.
         */
        public static final int backbutton = 2131427457;
        public static final int topnav = 2131427456;
        public static final int progressBar3 = 2131428267;
        public static final int ad_wall = 2131428184;
        public static final int alert_close = 2131427882;
        public static final int adcontainer = 2131427823;


        /**
         * The eight nativeAd and nativeFrameLayout fields lie inside a gapless run from 2131427752
         * to 2131427785. The other members of that run, icon_, title_, click_ and like fields
         * among them, are declared elsewhere. For example, nativeAdTitle (2131427768) and
         * nativeAdBody (2131427770) bracket adbody_parent at 2131427769.
         */
        public static final int nativeAdBody = 2131427770;
        public static final int nativeAdCallToAction = 2131427774;
        public static final int nativeAdContainer = 2131427754;
        public static final int nativeAdIcon = 2131427764;
        public static final int nativeAdImage = 2131427760;
        public static final int nativeAdSocialContext = 2131427776;
        public static final int nativeAdTitle = 2131427768;
        public static final int nativeFrameLayout = 2131427752;


        public static final int adViewContainer = 2131427574;

        public static final int txt_title = 2131428244;

        public static final int saving_progress = 2131427909;

        public static final int btn_cancel = 2131427380;
        public static final int adcontainer1 = 2131427887;

        public static final int txt_message = 2131428248;
        public static final int restorebutton;
        public static final int progressbar = 2131428250;

        /**
         * blur_alpha is one of 24 view identifiers that fill 2131427517 to 2131427540 without a
         * gap. The run goes bottom_view, the blur_, color_, corner_ and shadow_ frame and image
         * pairs, blur_alpha, the colour row, corner_container, textview_corner, corner_alpha,
         * textview_edge, side_alpha, topbar, back_frame, next_frame and img_bg, all declared in
         * several distant places.
         */
        public static final int blur_alpha = 2131427526;

        public static final int bg_bg = 2131428086;

        /**
         * From here to white_view, declarations are sorted by character code, so upper-case
         * letters come before '_' and '_' comes before lower-case ones. That is why LinearLayout1
         * leads, clickRounder precedes click_frame, and textView_title precedes text_coin. A new
         * field placed at its sorted position keeps that order.
         */
        public static final int LinearLayout1 = 2131427748;
        public static final int ad_divider_line = 2131427775;
        public static final int alert_close1 = 2131427883;
        public static final int alert_content = 2131427854;
        public static final int alert_image = 2131427881;
        public static final int alwaysScroll = 2131427332;
        public static final int app_btn = 2131427631;
        public static final int app_icon = 2131427836;
        public static final int app_preview_image = 2131427841;
        public static final int back_frame = 2131427538;
        public static final int blur_frame = 2131427518;
        public static final int blur_image = 2131427519;
        public static final int body_frame = 2131427839;
        public static final int bottom_view = 2131427517;
        public static final int btn_back = 2131427408;
        public static final int btn_cantainer = 2131428305;
        public static final int btn_close = 2131427386;
        public static final int btn_download;
        public static final int btn_helpr_container = 2131428306;
        public static final int btn_load_helpr = 2131428307;
        public static final int btn_ok = 2131427379;
        public static final int btn_rate = 2131427944;
        public static final int buttonLayout = 2131427488;
        public static final int cancelbgview = 2131427855;
        public static final int centerwatermark = 2131428512;
        public static final int check_tip;
        public static final int clickRounder = 2131427772;
        public static final int click_frame = 2131427771;
        public static final int color_bg_img = 2131427942;
        public static final int color_frame = 2131427520;
        public static final int container = 2131427485;
        public static final int corner_alpha = 2131427534;
        public static final int corner_container = 2131427532;
        public static final int corner_frame = 2131427522;
        public static final int corner_image = 2131427523;
        public static final int dlg_close_img = 2131427465;
        public static final int dlg_close_layout = 2131427464;
        public static final int dlg_exit_tip = 2131427897;
        public static final int dlgcontainer = 2131427886;
        public static final int downloadProgressbar = 2131427749;
        public static final int editback_discard_txt = 2131427894;
        public static final int editback_keep_txt = 2131427895;
        public static final int editback_layout = 2131427890;
        public static final int editback_tip_txt = 2131427891;
        public static final int encourage_item = 2131428256;
        public static final int exit_cancel = 2131427898;
        public static final int exit_layout = 2131427896;
        public static final int exit_ok = 2131427899;
        public static final int fbnative_clickedview = 2131427783;
        public static final int fbnative_flag_ad = 2131427782;
        public static final int filter_use_text;
        /**
         * flag_new1 to flag_new8 step by five, from 2131428108 to 2131428143. For each number N,
         * lineHorizLayoutN, share_frameN, shareTextN, shareImageN and flag_newN share one block of
         * five consecutive values; for N = 2 that block is 2131428109 to 2131428113. The grid runs
         * from 2131428104, after scroll_view_container (2131428103), to 2131428143.
         * relativelayout, lineLayout1 and lineLayout2 follow at 2131428144 to 2131428146.
         */
        public static final int flag_new1 = 2131428108;
        public static final int flag_new2 = 2131428113;
        public static final int flag_new3 = 2131428118;
        public static final int flag_new4 = 2131428123;
        public static final int flag_new5 = 2131428128;
        public static final int flag_new6 = 2131428133;
        public static final int flag_new7 = 2131428138;
        public static final int flag_new8 = 2131428143;
        public static final int getbutton = 2131428255;
        public static final int gifcontainer = 2131428085;
        public static final int gifview = 2131428087;
        public static final int helpbutton = 2131427462;
        public static final int imageView_icon = 2131428257;
        public static final int imageswitcher = 2131427780;
        public static final int imageview;
        public static final int img_bg = 2131427540;
        public static final int img_icon = 2131427547;
        public static final int installs_container = 2131428263;
        public static final int invisible = 2131427335;
        public static final int launch_ad_like_txt = 2131427751;
        public static final int layout_color_container = 2131428239;
        public static final int likecontainer = 2131428089;
        public static final int likecount = 2131428090;
        public static final int likeimg_layout = 2131427777;
        public static final int line = 2131427557;
        public static final int lineHorizLayout1 = 2131428104;
        public static final int lineHorizLayout2 = 2131428109;
        public static final int lineHorizLayout3 = 2131428114;
        public static final int lineHorizLayout4 = 2131428119;
        public static final int lineHorizLayout5 = 2131428124;
        public static final int lineHorizLayout6 = 2131428129;
        public static final int lineHorizLayout7 = 2131428134;
        public static final int lineHorizLayout8 = 2131428139;
        public static final int lineLayout1 = 2131428145;
        public static final int lineLayout2 = 2131428146;
        public static final int mask = 2131428147;
        public static final int mogo_layout_iv = 2131427819;
        public static final int native_ad_icon = 2131428055;
        public static final int newfilter_btn = 2131428404;
        public static final int newfilter_desc = 2131428403;
        public static final int newfilter_icon = 2131428400;
        public static final int newfilter_title = 2131428402;
        public static final int next_frame = 2131427539;
        public static final int no_caller_btn = 2131427884;
        public static final int no_more_ask_checkbox = 2131427893;
        public static final int no_more_ask_layout = 2131427892;
        public static final int nonewatermark = 2131428514;
        public static final int offline_flag_ad = 2131427785;
        public static final int okbgview = 2131427856;
        public static final int open_caller_btn = 2131427388;
        public static final int pay_tip = 2131428246;
        public static final int positiveButton;
        public static final int processtextview = 2131427888;
        public static final int progress = 2131427889;
        public static final int progressBar2 = 2131427906;
        public static final int progress_loading = 2131427759;
        public static final int rate_container = 2131428259;
        /**
         * ratingBar (2131428260) and ratingbar (2131427868) are distinct fields because Java names
         * are case-sensitive. The same applies to progressBar and progressbar, so a one-letter
         * case slip silently selects a different view identifier rather than failing to compile.
         */
        public static final int ratingBar = 2131428260;
        public static final int recyclerview = 2131428094;
        public static final int red_circle = 2131428185;
        public static final int relativelayout = 2131428144;
        public static final int right = 2131427352;
        public static final int roungbg = 2131427773;
        public static final int saving_layout = 2131427900;
        public static final int saving_ok_img = 2131427907;
        public static final int saving_state = 2131427908;
        public static final int scroll_view_container = 2131428103;
        /**
         * selectframe belongs to the top four view values, together with watermarkscrollview
         * (2131428511), centerwatermark (2131428512) and nonewatermark (2131428514). Nothing in
         * ViewIds is higher.
         */
        public static final int selectframe = 2131428513;
        public static final int setting_back = 2131427387;
        public static final int shadow_frame = 2131427524;
        public static final int shadow_image = 2131427525;
        public static final int shareImage1 = 2131428107;
        public static final int shareImage2 = 2131428112;
        public static final int shareImage3 = 2131428117;
        public static final int shareImage4 = 2131428122;
        public static final int shareImage5 = 2131428127;
        public static final int shareImage6 = 2131428132;
        public static final int shareImage7 = 2131428137;
        public static final int shareImage8 = 2131428142;
        public static final int shareText1 = 2131428106;
        public static final int shareText2 = 2131428111;
        public static final int shareText3 = 2131428116;
        public static final int shareText4 = 2131428121;
        public static final int shareText5 = 2131428126;
        public static final int shareText6 = 2131428131;
        public static final int shareText7 = 2131428136;
        public static final int shareText8 = 2131428141;
        public static final int share_frame1 = 2131428105;
        public static final int share_frame2 = 2131428110;
        public static final int share_frame3 = 2131428115;
        public static final int share_frame4 = 2131428120;
        public static final int share_frame5 = 2131428125;
        public static final int share_frame6 = 2131428130;
        public static final int share_frame7 = 2131428135;
        public static final int share_frame8 = 2131428140;
        public static final int side_alpha = 2131427536;
        public static final int size_container = 2131428261;
        public static final int tempswitcher = 2131427779;
        public static final int text = 2131428401;
        public static final int textView_title = 2131428258;
        public static final int text_coin = 2131427461;
        public static final int text_frame = 2131427765;
        public static final int text_gp = 2131428249;
        public static final int text_installs = 2131428264;
        public static final int text_openlink = 2131427784;
        public static final int text_size = 2131428262;
        public static final int text_state = 2131428265;
        public static final int text_tip = 2131427460;
        public static final int text_view = 2131427943;
        public static final int textview_corner = 2131427533;
        public static final int textview_edge = 2131427535;
        public static final int time_container = 2131427458;
        public static final int tip_txt = 2131428266;
        public static final int tipcontainer = 2131427910;
        public static final int tipimageview = 2131427911;
        public static final int title_icon = 2131427767;
        public static final int title_layout = 2131428054;
        public static final int title_parent = 2131427766;
        public static final int top_frame = 2131427834;
        public static final int top_linearlayout = 2131427835;
        public static final int total_tip = 2131428245;
        public static final int tv_cantainer = 2131428304;
        public static final int txt_helpr = 2131427463;
        public static final int txt_message1 = 2131428247;
        /**
         * txt_step1 to txt_step3 are consecutive, from 2131428252 to 2131428254. They sit inside a
         * longer gapless run from txt_title (2131428244) to progressBar3 (2131428267), which also
         * holds total_tip, pay_tip, both txt_message fields, text_gp, progressbar, buttonclose,
         * getbutton and the encourage_item row fields.
         */
        public static final int txt_step1 = 2131428252;
        public static final int txt_step2 = 2131428253;
        public static final int txt_step3 = 2131428254;
        public static final int txt_time = 2131427459;
        public static final int view_loading = 2131427996;
        public static final int waittingcontainer = 2131427885;
        public static final int watermarkscrollview = 2131428511;
        public static final int web_brower = 2131427750;
        public static final int white_bg = 2131427755;
        public static final int white_view = 2131427530;

        static {
            // Assigns the 28 blank finals declared above, listed by name rather than by
            // declaration order. Order does not matter here because each field is set once and no
            // assignment reads another field. Any blank final added to ViewIds also needs a line
            // here, or the class stops compiling.
            btn_download = 2131427477;
            check_box_tip = 2131427866;
            check_tip = 2131427865;
            closebutton = 2131427863;
            content = 2131427743;
            detail_view = 2131427576;
            filter_down_logo = 2131427935;
            filter_unlock_text = 2131427939;
            filter_use_text = 2131427479;
            imageview = 2131427857;
            iv_content = 2131427930;
            iv_next = 2131427941;
            layout_pre = 2131427370;
            line_view = 2131427936;
            lst_filter = 2131427373;
            maincontainer = 2131427367;
            message = 2131427853;
            negativeButton = 2131427862;
            positiveButton = 2131427861;
            restorebutton = 2131427372;
            root = 2131427933;
            title = 2131427626;
            title_view = 2131427864;
            tv_pay_price = 2131427859;
            tv_pay_title = 2131427858;
            tx_title = 2131427369;
            txt_detail = 2131427940;
            unlock_container = 2131427937;
        }
    }

    /**
     * String identifiers, from 2131099732 (fe_coins) to 2131100200 (title_activity_web_brower).
     * Thirteen of them are blank finals set in the static block at the end of this class; the rest
     * are constants inlined into their readers.
     */
    public static final class StringIds {
        public static final int cancel = 2131099821;

        /**
         * Blank final: its value, 2131099797, comes from the static block below. It sits next to
         * app_name at 2131099796, so both kinds of field draw on one shared numbering.
         */
        public static final int apply;
        public static final int more = 2131099917;
        public static final int fe_coins = 2131099732;
        public static final int download;
        public static final int title_activity_web_brower = 2131100200;

        /**
         * fe_exchange_tip is one of eighteen fe_ strings that take every value from 2131099732 to
         * 2131099749 in name order. The blank finals fe_exchange_tip (734) and fe_unlock_for_free
         * (744) fill their alphabetical slots just as the constant fe_ strings do.
         */
        public static final int fe_exchange_tip;
        public static final int fe_item_install = 2131099742;
        public static final int fe_gp_opening = 2131099736;
        public static final int fe_unlock_tip_title = 2131099749;
        public static final int fe_unlock_tip_desc1 = 2131099746;
        public static final int fe_unlock_tip_cancel = 2131099745;
        public static final int fe_unlock_tip_desc2 = 2131099747;
        public static final int fe_unlock_tip_ok = 2131099748;
        public static final int fe_unlock_for_free;
        public static final int fe_help = 2131099737;
        public static final int fe_item_open = 2131099743;
        public static final int fe_help_done = 2131099738;
        public static final int fe_help_step3 = 2131099741;
        public static final int fe_help_step1 = 2131099739;
        public static final int fe_help_step2 = 2131099740;
        public static final int fe_gp_openerror = 2131099735;
        public static final int processing_tip = 2131099949;
        public static final int no_more_ask = 2131099934;
        public static final int network_connect_error = 2131099926;

        public static final int no_buy_anything;
        public static final int restart_dialog_content;
        public static final int open = 2131100134;


        public static final int resume_buy = 2131100141;
        public static final int paydetail;
        public static final int process_savephoto = 2131100137;
        /**
         * dialog_nagetive and dialog_positive are adjacent at 2131100114 and 2131100115. The
         * dlg_fivestar_ strings take 2131100117 to 2131100119, and five_rate_ok and five_rate_txt
         * follow at 2131100120 and 2131100121. The spelling nagetive is part of the field name and
         * must be used exactly as written.
         */
        public static final int dialog_nagetive = 2131100114;
        public static final int dialog_positive = 2131100115;
        public static final int dlg_fivestar_content = 2131100118;

        /**
         * Blank final assigned 2131100140, directly after restart_dialog_content (2131100139). The
         * constant resume_buy follows at 2131100141, so block-assigned and constant strings are
         * interleaved by value.
         */
        public static final int restart_dialog_title;
        public static final int insta_corner = 2131100125;
        public static final int full_close = 2131100123;

        /**
         * The ad_ strings together with action_more fill 2131100090 to 2131100098 without a gap,
         * in name order. Five of them are blank finals: ad_restart, ad_tip_cancel,
         * ad_transacte_failed_tip, ad_transacte_finish and ad_wait_prepair.
         */
        public static final int ad_wait_prepair;
        public static final int ad_transacte_failed_tip;
        public static final int ad_transacte_tip = 2131100097;
        public static final int ad_tip_cancel;
        public static final int ad_restart;
        public static final int action_more = 2131100090;
        public static final int ad_pay_continue = 2131100091;
        public static final int ad_transacte_cancel = 2131100094;
        public static final int ad_transacte_finish;


        public static final int online_update_alert = 2131099937;
        public static final int permission_write_sdcard = 2131100136;
        public static final int permission_camera = 2131100135;
        public static final int dlg_fivestar_ok = 2131100119;
        public static final int dlg_fivestar_cancel = 2131100117;

        public static final int instamag_rightbtn_txt = 2131100180;
        public static final int apppay_square = 2131100100;
        public static final int insta_side = 2131100126;
        public static final int app_name = 2131099796;
        public static final int none = 2131100187;
        public static final int hello_world = 2131100177;
        public static final int updateapp_later = 2131100145;
        public static final int sure = 2131100199;
        public static final int create_masterpieces = 2131100113;
        public static final int fe_detail = 2131099733;
        public static final int five_rate_ok = 2131100120;
        public static final int five_rate_txt = 2131100121;
        public static final int fotolang = 2131100122;
        public static final int install = 2131100127;
        public static final int no_network_connection_toast = 2131100186;

        static {
            // Assigns the thirteen blank finals of StringIds in name order, once each, during
            // class initialization. A reader of one of these fields sees the assigned value,
            // whereas a constant string field is already baked into the reading class when that
            // class is compiled.
            ad_restart = 2131100092;
            ad_tip_cancel = 2131100093;
            ad_transacte_failed_tip = 2131100095;
            ad_transacte_finish = 2131100096;
            ad_wait_prepair = 2131100098;
            apply = 2131099797;
            download = 2131099850;
            fe_exchange_tip = 2131099734;
            fe_unlock_for_free = 2131099744;
            no_buy_anything = 2131100131;
            paydetail = 2131100194;
            restart_dialog_content = 2131100139;
            restart_dialog_title = 2131100140;
        }
    }

    /**
     * Style identifiers, from 2131165184 (AppBaseTheme) to 2131165241 (encourageRatingBar).
     * Declarations are in character-code order, so the lower-case encourageRatingBar comes last.
     * Values are not in that order; for example, CardView is 2131165186 while Base_CardView above
     * it is 2131165191.
     */
    public static final class StyleIds {
        public static final int AppBaseTheme = 2131165184;
        /**
         * Blank final set to 2131165188 in the static block; the next AppPay dialog style takes
         * 2131165189. Neither can be used where a compile-time constant is required, such as a
         * switch case label.
         */
        public static final int AppPayCustomDialog;
        public static final int AppPayInstamagDialog;
        public static final int AppTheme = 2131165185;
        public static final int Base_CardView = 2131165191;
        public static final int CardView = 2131165186;
        public static final int CardView_Dark = 2131165192;
        public static final int CardView_Light = 2131165193;
        public static final int FotoAlertDialog = 2131165204;
        public static final int FotoViewDialog = 2131165205;
        public static final int UploadAppDialog = 2131165235;
        public static final int encourageRatingBar = 2131165241;

        static {
            // Assigns the two AppPay dialog styles, the only blank finals in StyleIds. This runs
            // on first initialization of StyleIds.
            AppPayCustomDialog = 2131165188;
            AppPayInstamagDialog = 2131165189;
        }
    }

    /**
     * Layout identifiers, from 2130903040 to 2130903317. Here the declarations are both in name
     * order and in ascending value order, so a layout's neighbours in the list are also its
     * nearest numbers. Four are blank finals: activity_apppay_list, the two dialog_apppay_
     * layouts, and filter_list_land_view.
     */
    public static final class LayoutIds {
        /**
         * Lowest layout value, 2130903040, assigned in the static block rather than here. This
         * means it is read from LayoutIds at run time, and that first read triggers the class's
         * initialization.
         */
        public static final int activity_apppay_list;
        public static final int activity_caller_detail = 2130903043;
        public static final int activity_encourage_activity = 2130903050;
        public static final int activity_enter_inters = 2130903051;
        public static final int activity_foto_camera = 2130903060;
        public static final int activity_fullad = 2130903066;
        public static final int activity_instagram_share = 2130903067;
        public static final int activity_main_apppay = 2130903071;
        public static final int activity_web_brower = 2130903092;
        public static final int ad_launch_like_tip = 2130903094;
        public static final int ad_material_native = 2130903095;
        public static final int ad_material_native_base_view = 2130903096;
        public static final int adbutton_view = 2130903097;
        public static final int admob_editback_app_install = 2130903102;
        public static final int admob_editback_content = 2130903103;
        public static final int admob_filter_download_app_install = 2130903104;
        public static final int admob_filter_download_content = 2130903105;
        public static final int admob_material_banner_app_install = 2130903106;
        public static final int admob_material_banner_content = 2130903107;
        public static final int admob_material_download_app_install = 2130903108;
        public static final int admob_material_download_content = 2130903109;
        public static final int admob_material_native_content = 2130903110;
        public static final int admob_material_native_install = 2130903111;
        public static final int alimm_fullwall = 2130903113;
        public static final int bigpic_ad_item = 2130903116;
        public static final int dialog_apkupdate = 2130903120;
        public static final int dialog_apppay_coolart = 2130903121;
        public static final int dialog_apppay_custom;
        public static final int dialog_apppay_instamag;
        public static final int dialog_fotoalert = 2130903126;
        public static final int dialog_recommend_sure = 2130903127;
        public static final int dlg_caller_setting = 2130903128;
        public static final int dlg_download_native_ad = 2130903129;
        public static final int dlg_editback = 2130903130;
        public static final int dlg_exit = 2130903131;
        public static final int dlg_filter_downloading = 2130903132;
        public static final int dlg_process_containerad = 2130903134;
        public static final int dlg_saving = 2130903135;
        public static final int dlg_tip_prisma_rootfunc = 2130903136;
        public static final int fb_native_adview = 2130903140;
        public static final int filter_list_land_view;
        public static final int five_rate_fotoalert = 2130903146;
        public static final int native_ad_base_view = 2130903171;
        /**
         * The native_ad_ layouts come in base_view/view pairs on consecutive values, running from
         * 2130903172 to 2130903179. native_ad_view and its two variants then continue at
         * 2130903180 to 2130903182.
         */
        public static final int native_ad_editback_base_view = 2130903172;
        public static final int native_ad_editback_view = 2130903173;
        public static final int native_ad_filter_download_base_view = 2130903174;
        public static final int native_ad_filter_download_view = 2130903175;
        public static final int native_ad_material_banner_base_view = 2130903176;
        public static final int native_ad_material_banner_view = 2130903177;
        public static final int native_ad_material_download_base_view = 2130903178;
        public static final int native_ad_material_download_view = 2130903179;
        public static final int native_ad_view = 2130903180;
        public static final int native_ad_view_admob_app = 2130903181;
        public static final int native_ad_view_admob_content = 2130903182;
        public static final int prisma_process_dlg_native_ad = 2130903193;
        public static final int recommend_view_apphlistview_item = 2130903194;
        public static final int recommend_view_rootlistitem = 2130903195;
        public static final int share_horizental_scrollview = 2130903198;
        public static final int share_scrollview = 2130903199;
        public static final int share_scrollview5_line = 2130903200;
        public static final int view_ad_monkey = 2130903216;
        public static final int view_apppay_item = 2130903218;
        public static final int view_color_scroll = 2130903232;
        public static final int view_encourage_coins_tip = 2130903235;
        public static final int view_encourage_dl_tip = 2130903236;
        public static final int view_encourage_gp = 2130903237;
        public static final int view_encourage_help = 2130903238;
        public static final int view_encourage_installed_tip = 2130903239;
        public static final int view_encourage_item = 2130903240;
        public static final int view_encourage_loading_tip = 2130903241;
        public static final int view_foto_back = 2130903258;
        public static final int view_monkey_container = 2130903281;
        public static final int view_noti_newfilter = 2130903285;
        public static final int view_watermark_container = 2130903316;
        public static final int view_watermark_item = 2130903317;

        static {
            // Assigns the four blank finals of LayoutIds once each, during class initialization.
            // Removing a line here makes the matching declaration fail to compile.
            activity_apppay_list = 2130903040;
            dialog_apppay_custom = 2130903122;
            dialog_apppay_instamag = 2130903123;
            filter_list_land_view = 2130903144;
        }
    }

    /**
     * Color identifiers, from 2131230720 to 2131230911. The list is in name order, but values are
     * not: the two cardview_shadow_ colors hold the lowest values, 2131230720 and 2131230721,
     * although other cardview_ colors sit at 2131230749 and 2131230750. Five fields are blank
     * finals.
     */
    public static final class ColorIds {
        public static final int apppay_tab_bg = 2131230731;
        public static final int bg_addinformation = 2131230733;
        public static final int cardview_dark_background = 2131230749;
        public static final int cardview_light_background = 2131230750;
        public static final int cardview_shadow_end_color = 2131230720;
        public static final int cardview_shadow_start_color = 2131230721;
        public static final int color_pay_dialog_btn_left = 2131230778;
        public static final int color_pay_dialog_btn_right = 2131230779;
        public static final int default_fcircle_indicator_fill_color = 2131230800;
        public static final int default_fcircle_indicator_page_color = 2131230801;
        public static final int default_fcircle_indicator_stroke_color = 2131230802;
        public static final int divider = 2131230810;
        /**
         * filter_apply_bg and the three filter_lib_ colors are blank finals with values 2131230816
         * and 2131230818 to 2131230820. No ColorIds field holds 2131230817.
         */
        public static final int filter_apply_bg;
        public static final int filter_lib_blue;
        public static final int filter_lib_green;
        public static final int filter_lib_red;
        public static final int install_blue = 2131230830;
        public static final int install_blue_press = 2131230831;
        public static final int little_gray = 2131230837;
        public static final int normal_bg_color = 2131230848;
        public static final int save_ad_bg = 2131230856;
        public static final int save_gray = 2131230857;
        public static final int save_red = 2131230858;
        public static final int solid__share_gray = 2131230865;
        public static final int solid_black = 2131230866;
        public static final int solid_semi_black = 2131230870;
        public static final int solid_white = 2131230872;
        public static final int transparent = 2131230889;
        /**
         * Blank final holding the highest color value, 2131230911. It is distinct from solid_white
         * (2131230872), so the two names select different color resources.
         */
        public static final int white;

        static {
            // Assigns the five blank finals of ColorIds once each. This runs when ColorIds is
            // first initialized, which happens on the first run-time read of any of these five
            // fields.
            filter_apply_bg = 2131230816;
            filter_lib_blue = 2131230818;
            filter_lib_green = 2131230819;
            filter_lib_red = 2131230820;
            white = 2131230911;
        }
    }

}
