package net.prirara.gps;

public final class R {

    public static final class string {

        public static final int app_name = 0x7f070042;

        public static final int common_google_play_services_enable_button = 0x7f070014;

        public static final int common_google_play_services_enable_text = 0x7f070015;

        public static final int common_google_play_services_enable_title = 0x7f070016;

        public static final int common_google_play_services_install_button = 0x7f070017;

        public static final int common_google_play_services_install_text = 0x7f070018;

        public static final int common_google_play_services_install_title = 0x7f070019;

        public static final int common_google_play_services_notification_ticker = 0x7f07001a;

        public static final int common_google_play_services_unknown_issue = 0x7f07001b;

        public static final int common_google_play_services_unsupported_text = 0x7f07001c;

        public static final int common_google_play_services_update_button = 0x7f07001d;

        public static final int common_google_play_services_update_text = 0x7f07001e;

        public static final int common_google_play_services_update_title = 0x7f07001f;

        public static final int common_google_play_services_updating_text = 0x7f070020;

        public static final int common_google_play_services_wear_update_text = 0x7f070021;

        public static final int common_open_on_phone = 0x7f070022;

        public static final int common_signin_button_text = 0x7f070023;

        public static final int common_signin_button_text_long = 0x7f070024;
    }

    public static final class color {

        public static final int common_google_signin_btn_text_dark = 0x7f0c007d;

        public static final int common_google_signin_btn_text_dark_default = 0x7f0c001c;

        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c001d;

        public static final int common_google_signin_btn_text_dark_focused = 0x7f0c001e;

        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c001f;

        public static final int common_google_signin_btn_text_light = 0x7f0c007e;

        public static final int common_google_signin_btn_text_light_default = 0x7f0c0020;

        public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0021;

        public static final int common_google_signin_btn_text_light_focused = 0x7f0c0022;

        public static final int common_google_signin_btn_text_light_pressed = 0x7f0c0023;
    }

    public static final class integer {

        public static final int google_play_services_version = 0x7f0b0006;
    }

    public static final class drawable {

        public static final int common_full_open_on_phone = 0x7f02005a;

        public static final int common_google_signin_btn_icon_dark = 0x7f02005b;

        public static final int common_google_signin_btn_icon_dark_focused = 0x7f02005c;

        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02005d;

        public static final int common_google_signin_btn_icon_light = 0x7f020060;

        public static final int common_google_signin_btn_icon_light_focused = 0x7f020061;

        public static final int common_google_signin_btn_icon_light_normal = 0x7f020062;

        public static final int common_google_signin_btn_text_dark = 0x7f020064;

        public static final int common_google_signin_btn_text_dark_focused = 0x7f020065;

        public static final int common_google_signin_btn_text_dark_normal = 0x7f020066;

        public static final int common_google_signin_btn_text_light = 0x7f020069;

        public static final int common_google_signin_btn_text_light_focused = 0x7f02006a;

        public static final int common_google_signin_btn_text_light_normal = 0x7f02006b;
    }

    public static final class styleable {

        public static final int LoadingImageView_imageAspectRatio = 0x00000001;

        public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000000;

        public static final int LoadingImageView_circleCrop = 0x00000002;

        public static final int SignInButton_colorScheme = 0x00000001;

        public static final int SignInButton_buttonSize = 0x00000000;

        public static final int SignInButton_scopeUris = 0x00000002;

        public static final int[] LoadingImageView = {
                0x7f01011c, 0x7f01011d, 0x7f01011e
        };
        public static final int[] SignInButton = {
                0x7f010171, 0x7f010172, 0x7f010173
        };
    }


    public static final class id {

        public static final int none = 0x7f0e001b;

        public static final int adjust_width = 0x7f0e004f;

        public static final int adjust_height = 0x7f0e004e;

        public static final int auto = 0x7f0e003a;

        public static final int dark = 0x7f0e005b;

        public static final int icon_only = 0x7f0e0058;

        public static final int light = 0x7f0e005c;

        public static final int standard = 0x7f0e0059;

        public static final int wide = 0x7f0e005a;
    }

    public static final class attr {

        public static final int buttonSize = 0x7f010171;

        public static final int circleCrop = 0x7f01011e;

        public static final int colorScheme = 0x7f010172;

        public static final int imageAspectRatio = 0x7f01011d;

        public static final int imageAspectRatioAdjust = 0x7f01011c;

        public static final int scopeUris = 0x7f010173;
    }
}
