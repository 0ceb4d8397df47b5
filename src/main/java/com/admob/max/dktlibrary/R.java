package com.admob.max.dktlibrary;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int error_frame_in = 2130771999;
        public static int error_x_in = 2130772000;
        public static int modal_in = 2130772014;
        public static int modal_out = 2130772015;
        public static int success_bow_roate = 2130772025;
        public static int success_mask_layout = 2130772026;

        private anim() {
        }
    }

    public static final class attr {
        public static int customPivotX = 2130903430;
        public static int customPivotY = 2130903431;
        public static int fromDeg = 2130903594;
        public static int gnt_template_type = 2130903597;
        public static int rollType = 2130904039;
        public static int sweet_alert_bg_drawable = 2130904186;
        public static int sweet_alert_content_text_color = 2130904187;
        public static int sweet_alert_title_text_color = 2130904188;
        public static int toDeg = 2130904340;

        private attr() {
        }
    }

    public static final class color {
        public static int blue_btn_bg_color = 2131034178;
        public static int blue_btn_bg_pressed_color = 2131034179;
        public static int button_text_color = 2131034193;
        public static int colorItemAndroidVersion = 2131034202;
        public static int custom_float_bg = 2131034235;
        public static int error_stroke_color = 2131034280;
        public static int float_transparent = 2131034281;
        public static int gnt_ad_green = 2131034284;
        public static int gnt_black = 2131034285;
        public static int gnt_blue = 2131034286;
        public static int gnt_gray = 2131034287;
        public static int gnt_outline = 2131034289;
        public static int gnt_white = 2131034293;
        public static int gray_btn_bg_color = 2131034302;
        public static int gray_btn_bg_pressed_color = 2131034303;
        public static int main_blue_color = 2131034747;
        public static int main_blue_stroke_color = 2131034748;
        public static int main_cyan_color = 2131034750;
        public static int main_cyan_stroke_color = 2131034751;
        public static int main_disabled_color = 2131034752;
        public static int main_disabled_stroke_color = 2131034753;
        public static int main_green_color = 2131034754;
        public static int main_green_stroke_color = 2131034755;
        public static int main_orange_color = 2131034756;
        public static int main_orange_light_color = 2131034757;
        public static int main_orange_light_stroke_color = 2131034758;
        public static int main_orange_stroke_color = 2131034759;
        public static int material_blue_grey_80 = 2131034760;
        public static int material_blue_grey_90 = 2131034762;
        public static int material_blue_grey_95 = 2131034764;
        public static int material_deep_teal_20 = 2131034767;
        public static int material_deep_teal_50 = 2131034769;
        public static int message_color = 2131034930;
        public static int message_color_dark = 2131034931;
        public static int red_btn_bg_color = 2131035005;
        public static int red_btn_bg_pressed_color = 2131035006;
        public static int success_stroke_color = 2131035015;
        public static int sweet_dialog_bg_color = 2131035016;
        public static int sweet_dialog_bg_color_dark = 2131035017;
        public static int text_color = 2131035025;
        public static int title_color = 2131035029;
        public static int title_color_dark = 2131035030;
        public static int trans_success_stroke_color = 2131035034;
        public static int warning_stroke_color = 2131035038;
        public static int white = 2131035039;

        private color() {
        }
    }

    public static final class dimen {
        public static int alert_width = 2131100389;
        public static int buttons_stroke_width = 2131100401;
        public static int common_circle_width = 2131100422;
        public static int custom_image_size = 2131100430;
        public static int gnt_ad_indicator_bar_height = 2131100486;
        public static int gnt_ad_indicator_bottom_margin = 2131100487;
        public static int gnt_ad_indicator_height = 2131100488;
        public static int gnt_ad_indicator_text_size = 2131100489;
        public static int gnt_ad_indicator_top_margin = 2131100490;
        public static int gnt_ad_indicator_width = 2131100491;
        public static int gnt_default_margin = 2131100492;
        public static int gnt_media_view_weight = 2131100493;
        public static int gnt_medium_cta_button_height = 2131100494;
        public static int gnt_medium_template_bottom_weight = 2131100495;
        public static int gnt_medium_template_top_weight = 2131100496;
        public static int gnt_no_margin = 2131100497;
        public static int gnt_no_size = 2131100498;
        public static int gnt_small_cta_button_height = 2131100499;
        public static int gnt_text_row_weight = 2131100500;
        public static int gnt_text_size_large = 2131100501;
        public static int gnt_text_size_small = 2131100502;
        public static int progress_circle_radius = 2131101151;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_ads = 2131165446;
        public static int bg_border_ads = 2131165451;
        public static int bg_btn_install_ads = 2131165453;
        public static int bg_main_dialog = 2131165484;
        public static int blue_button_background = 2131165512;
        public static int dialog_background = 2131165581;
        public static int dialog_background_dark = 2131165582;
        public static int error_center_x = 2131165588;
        public static int error_circle = 2131165589;
        public static int gnt_outline_shape = 2131165594;
        public static int gnt_rounded_corners_shape = 2131165595;
        public static int gray_button_background = 2131165598;
        public static int green_button_background = 2131165599;
        public static int red_button_background = 2131165783;
        public static int rounded_rectangle = 2131165785;
        public static int success_bow = 2131165797;
        public static int success_circle = 2131165798;
        public static int warning_circle = 2131165826;
        public static int warning_sigh = 2131165827;

        private drawable() {
        }
    }

    public static final class font {
        public static int nunito_semibold = 2131230724;

        private font() {
        }
    }

    public static final class id {
        public static int ad_app_icon = 2131296328;
        public static int ad_badge = 2131296329;
        public static int ad_body = 2131296330;
        public static int ad_call_to_action = 2131296331;
        public static int ad_container = 2131296332;
        public static int ad_headline = 2131296335;
        public static int ad_media = 2131296336;
        public static int ad_stars = 2131296338;
        public static int advertiser_text_view = 2131296343;
        public static int body_text_view = 2131296412;
        public static int buttons_container = 2131296448;
        public static int cancel_button = 2131296452;
        public static int cardIcon = 2131296453;
        public static int cardView = 2131296454;
        public static int confirm_button = 2131296493;
        public static int content_text = 2131296499;
        public static int cta_button = 2131296507;
        public static int custom_image = 2131296511;
        public static int custom_view_container = 2131296512;
        public static int error_frame = 2131296571;
        public static int error_x = 2131296572;
        public static int guideline = 2131296613;
        public static int guideline2 = 2131296614;
        public static int icon_image_view = 2131296630;
        public static int imageView = 2131296638;
        public static int imageView1 = 2131296639;
        public static int imageView3 = 2131296640;
        public static int ivClose = 2131296657;
        public static int loading = 2131296701;
        public static int main_container = 2131296708;
        public static int mask_left = 2131296710;
        public static int mask_right = 2131296711;
        public static int media_view_container = 2131296737;
        public static int middle = 2131296740;
        public static int native_ad_view = 2131296776;
        public static int neutral_button = 2131296791;
        public static int options_view = 2131296830;
        public static int progressWheel = 2131296852;
        public static int progress_dialog = 2131296855;
        public static int shimmer_view_container = 2131296915;
        public static int star_rating_view = 2131296948;
        public static int success_frame = 2131296961;
        public static int success_tick = 2131296962;
        public static int textView2 = 2131296992;
        public static int text_view = 2131296998;
        public static int title_text = 2131297009;
        public static int title_text_view = 2131297010;
        public static int tv_api_level = 2131297052;
        public static int tv_name = 2131297063;
        public static int tv_version = 2131297074;
        public static int txtLoading = 2131297076;
        public static int view = 2131297085;
        public static int view2 = 2131297086;
        public static int warning_frame = 2131297098;
        public static int x = 2131297108;
        public static int y = 2131297111;
        public static int z = 2131297112;

        private id() {
        }
    }

    public static final class layout {
        public static int ad_unified = 2131492913;
        public static int ad_unified_medium = 2131492914;
        public static int ad_unified_small = 2131492915;
        public static int alert_dialog = 2131492917;
        public static int banner_shimmer_layout = 2131492920;
        public static int data_placeholder_layout = 2131492930;
        public static int data_placeholder_layout_full_screen = 2131492931;
        public static int data_placeholder_layout_medium = 2131492932;
        public static int data_placeholder_layout_small = 2131492933;
        public static int dialog_full_screen = 2131492950;
        public static int dialog_onresume = 2131492951;
        public static int layout_native_load_small = 2131492967;
        public static int layoutbanner_loading = 2131492968;
        public static int layoutnative_loading_fullscreen = 2131492969;
        public static int layoutnative_loading_medium = 2131492970;
        public static int layoutnative_loading_small = 2131492971;
        public static int native_custom_ad_view = 2131493047;

        private layout() {
        }
    }

    public static final class raw {
        public static int gifloading = 2131820553;

        private raw() {
        }
    }

    public static final class string {
        public static int LOADING = 2131886080;
        public static int dialog_cancel = 2131886216;
        public static int dialog_default_title = 2131886217;
        public static int dialog_ok = 2131886218;
        public static int error_getting_sku_model = 2131886231;
        public static int rating_dialog_cancel = 2131886416;
        public static int rating_dialog_experience = 2131886417;
        public static int rating_dialog_feedback_title = 2131886418;
        public static int rating_dialog_maybe_later = 2131886419;
        public static int rating_dialog_never = 2131886420;
        public static int rating_dialog_submit = 2131886421;
        public static int rating_dialog_suggestions = 2131886422;
        public static int test_ads_admob_app_open_new = 2131886456;
        public static int test_ads_admob_banner_collapsible_id = 2131886457;
        public static int test_ads_admob_banner_id = 2131886458;
        public static int test_ads_admob_inter_id = 2131886459;
        public static int test_ads_admob_inter_reward_id = 2131886460;
        public static int test_ads_admob_native_full_screen_id = 2131886461;
        public static int test_ads_admob_native_id = 2131886462;
        public static int test_ads_admob_native_video_id = 2131886463;
        public static int test_ads_admob_reward_id = 2131886464;

        private string() {
        }
    }

    public static final class style {
        public static int AppCompatAlertDialogStyle = 2131951628;
        public static int RatingBar = 2131951965;
        public static int alert_dialog_dark = 2131952784;
        public static int alert_dialog_light = 2131952785;
        public static int dialog_blue_button = 2131952821;

        private style() {
        }
    }

    public static final class styleable {
        public static int Rotate3dAnimation_customPivotX = 0;
        public static int Rotate3dAnimation_customPivotY = 1;
        public static int Rotate3dAnimation_fromDeg = 2;
        public static int Rotate3dAnimation_rollType = 3;
        public static int Rotate3dAnimation_toDeg = 4;
        public static int TemplateView_gnt_template_type = 0;
        public static int[] Rotate3dAnimation = {2130903430, 2130903431, 2130903594, 2130904039, 2130904340};
        public static int[] TemplateView = {2130903597};

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082691;
        public static int remote_config_defaults = 2132082692;

        private xml() {
        }
    }
}
