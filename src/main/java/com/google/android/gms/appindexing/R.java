package com.google.android.gms.appindexing;

public final class R {

    public final static class attr {

        public static final int circleCrop = 0x7f010032;
        public static final int imageAspectRatio = 0x7f010031;
        public static final int imageAspectRatioAdjust = 0x7f010030;
    }

    public static final class color {

        public static final int common_action_bar_splitter = 0x7f0a0012;
        public static final int common_signin_btn_dark_text_default = 0x7f0a0013;
        public static final int common_signin_btn_dark_text_disabled = 0x7f0a0014;
        public static final int common_signin_btn_dark_text_focused = 0x7f0a0015;
        public static final int common_signin_btn_dark_text_pressed = 0x7f0a0016;
        public static final int common_signin_btn_default_background = 0x7f0a0017;
        public static final int common_signin_btn_light_text_default = 0x7f0a0018;
        public static final int common_signin_btn_light_text_disabled = 0x7f0a0019;
        public static final int common_signin_btn_light_text_focused = 0x7f0a001a;
        public static final int common_signin_btn_light_text_pressed = 0x7f0a001b;
        public static final int common_signin_btn_text_dark = 0x7f0a0048;
        public static final int common_signin_btn_text_light = 0x7f0a0049;
    }

    public static final class drawable {

        public static final int common_full_open_on_phone = 0x7f02003e;
        public static final int common_ic_googleplayservices = 0x7f02003f;
    }

    public static final class id {

        public static final int adjust_height = 0x7f0b0016;
        public static final int adjust_width = 0x7f0b0017;
        public static final int none = 0x7f0b000e;
        public static final int normal = 0x7f0b000a;
        public static final int wrap_content = 0x7f0b001f;
    }

    public static final class integer {

        public static final int google_play_services_version = 0x7f090004;
    }

    public static final class string {

        public static final int auth_google_play_services_client_facebook_display_name = 0x7f050032;
        public static final int auth_google_play_services_client_google_display_name = 0x7f050033;
        public static final int common_android_wear_notification_needs_update_text = 0x7f05000d;
        public static final int common_android_wear_update_text = 0x7f05000e;
        public static final int common_android_wear_update_title = 0x7f05000f;
        public static final int common_google_play_services_api_unavailable_text = 0x7f050010;
        public static final int common_google_play_services_enable_button = 0x7f050011;
        public static final int common_google_play_services_enable_text = 0x7f050012;
        public static final int common_google_play_services_enable_title = 0x7f050013;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f050014;
        public static final int common_google_play_services_install_button = 0x7f050015;
        public static final int common_google_play_services_install_text_phone = 0x7f050016;
        public static final int common_google_play_services_install_text_tablet = 0x7f050017;
        public static final int common_google_play_services_install_title = 0x7f050018;
        public static final int common_google_play_services_invalid_account_text = 0x7f050019;
        public static final int common_google_play_services_invalid_account_title = 0x7f05001a;
        public static final int common_google_play_services_needs_enabling_title = 0x7f05001b;
        public static final int common_google_play_services_network_error_text = 0x7f05001c;
        public static final int common_google_play_services_network_error_title = 0x7f05001d;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f05001e;
        public static final int common_google_play_services_notification_ticker = 0x7f05001f;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f050020;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f050021;
        public static final int common_google_play_services_unknown_issue = 0x7f050022;
        public static final int common_google_play_services_unsupported_text = 0x7f050023;
        public static final int common_google_play_services_unsupported_title = 0x7f050024;
        public static final int common_google_play_services_update_button = 0x7f050025;
        public static final int common_google_play_services_update_text = 0x7f050026;
        public static final int common_google_play_services_update_title = 0x7f050027;
        public static final int common_google_play_services_updating_text = 0x7f050028;
        public static final int common_google_play_services_updating_title = 0x7f050029;
        public static final int common_open_on_phone = 0x7f05002a;
    }

    public static final class styleable {

        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] LoadingImageView = { 0x7f010030, 0x7f010031, 0x7f010032 };
    }
}
