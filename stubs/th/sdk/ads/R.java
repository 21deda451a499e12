package th.sdk.ads;

/**
 * Stands in for the ad SDK's generated R. The app's code uses its names for resources of another
 * kind (string names as view ids, attr names as drawables, color names as animations, drawable
 * names as strings, a bool as a layout, an id as a style), so each field here is a hand-written
 * alias of the properly typed app resource the call needs. They are static final copies of the
 * app R's constants, so they also serve as switch case labels.
 */
public final class R {

    /** Used as view ids. */
    public static final class string {
        public static final int status_bar_notification_info_overflow = com.samsung.note9.camera.R.id.btn_back;
        public static final int common_google_play_services_unsupported_text = com.samsung.note9.camera.R.id.camera_view;
        public static final int common_google_play_services_update_title = com.samsung.note9.camera.R.id.multi_template_layout;
        public static final int common_google_play_services_updating_text = com.samsung.note9.camera.R.id.template_icon;
        public static final int search_menu_title = com.samsung.note9.camera.R.id.btn_flash;
        public static final int common_google_play_services_unknown_issue = com.samsung.note9.camera.R.id.surface_container;
        public static final int debug_menu_creative_preview = com.samsung.note9.camera.R.id.bottom_container;
        public static final int debug_menu_troubleshooting = com.samsung.note9.camera.R.id.frame_menu_layout;
        public static final int decline = com.samsung.note9.camera.R.id.template_list;
        public static final int messenger_send_button_text = com.samsung.note9.camera.R.id.frame_close_container;
        public static final int common_google_play_services_update_button = com.samsung.note9.camera.R.id.mask_image;
        public static final int common_google_play_services_update_text = com.samsung.note9.camera.R.id.progress_bar;
        public static final int common_open_on_phone = com.samsung.note9.camera.R.id.countdown_text;
        public static final int common_signin_button_text = com.samsung.note9.camera.R.id.mode_hint_text;
        public static final int common_signin_button_text_long = com.samsung.note9.camera.R.id.shot_feedback;
        public static final int common_google_play_services_wear_update_text = com.samsung.note9.camera.R.id.capture_anim;
        public static final int debug_menu_title = com.samsung.note9.camera.R.id.mode_pager;
        public static final int create_calendar_message = com.samsung.note9.camera.R.id.preview_overlay;
        public static final int create_calendar_title = com.samsung.note9.camera.R.id.filter_layout;
        public static final int debug_menu_ad_information = com.samsung.note9.camera.R.id.filter_list;
        public static final int store_picture_message = com.samsung.note9.camera.R.id.template_frame_button;
        public static final int store_picture_title = com.samsung.note9.camera.R.id.template_title_icon;
        public static final int com_facebook_loginview_log_out_action = com.samsung.note9.camera.R.id.btn_back;
        public static final int com_facebook_loginview_log_in_button_long = com.samsung.note9.camera.R.id.empty_text;
        public static final int com_facebook_loginview_logged_in_using_facebook = com.samsung.note9.camera.R.id.list_groups;
        public static final int com_facebook_smart_login_confirmation_continue_as = com.samsung.note9.camera.R.id.btn_ok;
        public static final int com_facebook_smart_login_confirmation_title = com.samsung.note9.camera.R.id.btn_cancel;
    }

    /** Used as drawables. */
    public static final class attr {
        public static final int multiChoiceItemLayout = com.samsung.note9.camera.R.drawable.flash_auto;
        public static final int navigationContentDescription = com.samsung.note9.camera.R.drawable.flash_off;
        public static final int navigationIcon = com.samsung.note9.camera.R.drawable.flash_on;
        public static final int listLayout = com.samsung.note9.camera.R.drawable.timer_none;
        public static final int layout_optimizationLevel = com.samsung.note9.camera.R.drawable.timer_1;
        public static final int listChoiceBackgroundIndicator = com.samsung.note9.camera.R.drawable.timer_2;
        public static final int listItemLayout = com.samsung.note9.camera.R.drawable.timer_5;
        public static final int imageButtonStyle = com.samsung.note9.camera.R.drawable.soft_1;
        public static final int indeterminateProgressStyle = com.samsung.note9.camera.R.drawable.soft_2;
        public static final int initialActivityCount = com.samsung.note9.camera.R.drawable.soft_3;
        public static final int imageAspectRatioAdjust = com.samsung.note9.camera.R.drawable.soft_none;
        public static final int listPreferredItemHeightSmall = com.samsung.note9.camera.R.drawable.share_recent_wechat;
        public static final int goIcon = com.samsung.note9.camera.R.drawable.share_recent_qq;
        public static final int gapBetweenBars = com.samsung.note9.camera.R.drawable.share_recent_moment;
        public static final int layout_constraintHeight_min = com.samsung.note9.camera.R.drawable.share_recent_facebook;
        public static final int icon = com.samsung.note9.camera.R.drawable.share_recent_sina;
        public static final int layout_constraintHorizontal_weight = com.samsung.note9.camera.R.drawable.share_recent_instagram;
        public static final int iconTint = com.samsung.note9.camera.R.drawable.share_recent_twitter;
        public static final int layout_constraintLeft_creator = com.samsung.note9.camera.R.drawable.share_recent_line;
        public static final int ratingBarStyle = com.samsung.note9.camera.R.drawable.btn_save_photo;
        public static final int subMenuArrow = com.samsung.note9.camera.R.drawable.share_facebook;
        public static final int submitBackground = com.samsung.note9.camera.R.drawable.share_instagram;
        public static final int switchPadding = com.samsung.note9.camera.R.drawable.share_twitter;
        public static final int subtitleTextAppearance = com.samsung.note9.camera.R.drawable.share_line;
        public static final int buttonBarNeutralButtonStyle = com.samsung.note9.camera.R.drawable.seekbar_progress_camera;
        public static final int buttonBarNegativeButtonStyle = com.samsung.note9.camera.R.drawable.seekbar_progress;
        public static final int colorScheme = com.samsung.note9.camera.R.drawable.face_select_btn_bg;
        public static final int iconifiedByDefault = com.samsung.note9.camera.R.drawable.gr_cheek;
    }

    /** Used as animations. */
    public static final class color {
        public static final int cardview_light_background = com.samsung.note9.camera.R.anim.enstyle_fade_out;
        public static final int cardview_shadow_end_color = com.samsung.note9.camera.R.anim.enstyle_fade_out_longtime;
        public static final int common_google_signin_btn_text_dark_default = com.samsung.note9.camera.R.anim.enstyle_slide_from_right;
        public static final int common_google_signin_btn_text_dark = com.samsung.note9.camera.R.anim.enstyle_slide_from_left;
        public static final int cardview_dark_background = com.samsung.note9.camera.R.anim.fade;
        public static final int button_material_light = com.samsung.note9.camera.R.anim.fade;
        public static final int com_facebook_button_border_color_focused = com.samsung.note9.camera.R.anim.hold;
        public static final int dim_foreground_disabled_material_dark = com.samsung.note9.camera.R.anim.slide_in_bottom;
        public static final int foreground_material_light = com.samsung.note9.camera.R.anim.slide_in_bottom;
        public static final int cardview_shadow_start_color = com.samsung.note9.camera.R.anim.slide_in_bottom;
        public static final int common_google_signin_btn_text_dark_disabled = com.samsung.note9.camera.R.anim.slide_out_bottom;
        public static final int common_google_signin_btn_text_dark_focused = com.samsung.note9.camera.R.anim.slide_out_bottom;
        public static final int colorAccent = com.samsung.note9.camera.R.anim.slide_out_bottom;
        public static final int abc_tint_default = com.samsung.note9.camera.R.anim.alpha_opaque_transparent;
        public static final int common_google_signin_btn_text_light_focused = com.samsung.note9.camera.R.anim.scale_center_out;
        public static final int abc_tint_btn_checkable = com.samsung.note9.camera.R.anim.save_tip;
    }

    /** Used as strings. */
    public static final class drawable {
        public static final int notification_bg_low_normal = com.samsung.note9.camera.R.string.local_push_text;
        public static final int tooltip_frame_light = com.samsung.note9.camera.R.string.eyecontact;
    }

    /** Used as a layout. */
    public static final class bool {
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = com.samsung.note9.camera.R.layout.activity_camera_new;
    }

    /** Used as a dialog theme. */
    public static final class id {
        public static final int action_bar_spinner = com.samsung.note9.camera.R.style.CustomDialog;
    }
}
