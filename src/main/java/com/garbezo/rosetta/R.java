package com.garbezo.rosetta;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorFailure = 2131099726;
        public static final int colorGreyLight = 2131099731;
        public static final int colorInFocus = 2131099734;
        public static final int colorPrimary = 2131099754;
        public static final int colorPrimaryDark = 2131099755;
        public static final int colorSuccess = 2131099766;
        public static final int transparent = 2131100643;

        private color() {
        }
    }

    public static final class drawable {
        public static final int avatar = 2131230857;
        public static final int border_right = 2131230908;
        public static final int dialog_action = 2131231062;
        public static final int dialog_progress_bar = 2131231078;
        public static final int divider_vertical = 2131231081;
        public static final int ic_launcher_background = 2131231495;
        public static final int ic_launcher_foreground = 2131231496;
        public static final int material_button = 2131231604;
        public static final int material_edittext = 2131231607;
        public static final int material_edittext_focused = 2131231608;
        public static final int material_edittext_unfocused = 2131231612;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_activate = 2131362294;
        public static final int btn_verify = 2131362335;
        public static final int card_settings_option = 2131362416;
        public static final int etLicenseKey = 2131362657;
        public static final int etVerification = 2131362677;
        public static final int graphic_overlay = 2131362771;
        public static final int imageView = 2131362810;
        public static final int lin_license_key = 2131363155;
        public static final int lin_verification = 2131363178;
        public static final int roi = 2131363567;
        public static final int textView = 2131363775;
        public static final int tvProgressDialogDescription = 2131363921;
        public static final int tvProgressDialogTitle = 2131363922;
        public static final int tvTitle = 2131363937;
        public static final int vProgressBar = 2131364175;
        public static final int viewFinder = 2131364192;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_camera = 2131558449;
        public static final int activity_licensing = 2131558478;
        public static final int dialog_progress = 2131558672;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886263;
        public static final int license_activation = 2131886832;
        public static final int license_id = 2131886833;
        public static final int license_invalid = 2131886834;
        public static final int license_valid = 2131886835;
        public static final int title_license_activity = 2131887365;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951628;
        public static final int AppTheme_ProgressDialog = 2131951632;

        private style() {
        }
    }
}
