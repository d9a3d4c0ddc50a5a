package com.obmenia.qrdisplay;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int speed = 2130903040;

        private array() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_background = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;

        private mipmap() {
        }
    }

    public static final class drawable {
        public static final int dialog_fullscreen = 2131230849;
        public static final int dialog_shape = 2131230850;
        public static final int edit_text_rounded_bg = 2131230851;
        public static final int ic_baseline_cancel_24 = 2131230852;
        public static final int ic_baseline_check_circle_24 = 2131230853;
        public static final int ic_baseline_do_disturb_24 = 2131230854;
        public static final int ic_baseline_qr_code_24 = 2131230855;
        public static final int ic_launcher_background = 2131230858;
        public static final int ic_launcher_foreground = 2131230859;
        public static final int ic_logo_obmenia = 2131230860;
        public static final int ic_toplogo = 2131230868;
        public static final int splash = 2131230937;

        private drawable() {
        }
    }

    public static final class color {
        public static final int actionbar = 2131099675;
        public static final int black = 2131099682;
        public static final int button_bg = 2131099689;
        public static final int button_stroke = 2131099692;
        public static final int button_text = 2131099693;
        public static final int editText_bg = 2131099740;
        public static final int editText_corner = 2131099741;
        public static final int editText_hintColor = 2131099742;
        public static final int error_color = 2131099743;
        public static final int obmeniaColor = 2131100181;
        public static final int navigationbar_color = 2131100237;
        public static final int ok_color = 2131100240;
        public static final int onPrimary = 2131100241;
        public static final int qrcodeDialog_bg_color = 2131100250;
        public static final int qrcodeDialog_stroke_color = 2131100251;
        public static final int splash_bg = 2131100258;
        public static final int statusbar_color = 2131100259;
        public static final int text_color = 2131100266;
        public static final int white = 2131100269;

        private color() {
        }
    }

    public static final class dimen {
        public static final int button_corner_radius = 2131165266;
        public static final int button_height = 2131165267;
        public static final int button_min_width = 2131165268;
        public static final int button_text_size = 2131165269;
        public static final int button_top_margin = 2131165270;
        public static final int button_width = 2131165271;
        public static final int dropdown_item_padding = 2131165334;
        public static final int guideline_margin = 2131165338;
        public static final int guideline_margin_bottom = 2131165339;
        public static final int options_button_min_width = 2131165804;
        public static final int options_text_margin_top = 2131165805;
        public static final int shape_dialog_radiusCorner = 2131165806;
        public static final int shape_dialog_widthStroke = 2131165807;
        public static final int state_imageView_padding = 2131165808;
        public static final int state_logoImageView_margin_bottom = 2131165809;
        public static final int state_logoImageView_margin_start = 2131165810;
        public static final int state_logoImageView_margin_top = 2131165811;
        public static final int state_payInfoSubTextView_margin_top = 2131165812;
        public static final int state_payInfoSubTextView_text_size = 2131165813;
        public static final int state_payInfoTextView_text_size = 2131165814;
        public static final int state_payTimerTextView_text_size = 2131165815;
        public static final int state_sumTextView_text_size = 2131165816;
        public static final int state_textView_padding = 2131165817;
        public static final int state_textView_text_size = 2131165818;
        public static final int state_timerTextView_margin_bottom = 2131165819;
        public static final int text_margin_end = 2131165820;
        public static final int text_margin_start = 2131165821;
        public static final int text_margin_top = 2131165822;

        private dimen() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int baudrate = 2131820575;
        public static final int cancel = 2131820582;
        public static final int changePort = 2131820583;
        public static final int clr_timer = 2131820588;
        public static final int muteTextview = 2131820694;
        public static final int pin_mode = 2131820700;
        public static final int qr_activity_foreground = 2131820701;
        public static final int qr_activity_fullscreen = 2131820702;
        public static final int qr_activity_hint = 2131820703;
        public static final int qr_px = 2131820704;
        public static final int save = 2131820705;
        public static final int serialchoice = 2131820707;
        public static final int timeout1 = 2131820709;
        public static final int timeout2 = 2131820710;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityDialogStyle = 2131886080;
        public static final int DropDownEditTextStyle = 2131886354;
        public static final int EditTextStyle = 2131886355;
        public static final int SplashTheme = 2131886451;
        public static final int Theme_QRDisplay = 2131886668;
        public static final int autoCompleteTextViewStyle = 2131887135;
        public static final int button = 2131887136;

        private style() {
        }
    }

    public static final class id {
        public static final int InfoTextView = 2131296261;
        public static final int QRCodeImageView = 2131296264;
        public static final int bottomGuideline = 2131296352;
        public static final int buttonPortChange = 2131296358;
        public static final int buttonWithOutSave = 2131296359;
        public static final int comPortSpinner = 2131296382;
        public static final int endGuideline = 2131296436;
        public static final int findPortModeHint = 2131296448;
        public static final int hardwareModel = 2131296470;
        public static final int inputBaudrate = 2131296487;
        public static final int inputBaudrateText = 2131296488;
        public static final int inputTimeOut1 = 2131296489;
        public static final int inputTimeOut1_text = 2131296490;
        public static final int inputTimeOut2 = 2131296491;
        public static final int inputTimeOut2_text = 2131296492;
        public static final int linkCompany = 2131296507;
        public static final int mailCompany = 2131296510;
        public static final int middleBottomGuideline = 2131296536;
        public static final int middleEndGuideline = 2131296537;
        public static final int middleGuideline = 2131296538;
        public static final int middleStartGuideline = 2131296539;
        public static final int middleTopGuideline = 2131296540;
        public static final int multiPortGroup = 2131296572;
        public static final int nameCompany = 2131296574;
        public static final int payInfoSubTextView = 2131296608;
        public static final int payInfoTextView = 2131296609;
        public static final int payTimerTextView = 2131296610;
        public static final int pinModeSwitch = 2131296614;
        public static final int pinModeTextView = 2131296615;
        public static final int rootConstraint = 2131296629;
        public static final int soundSwitch = 2131296669;
        public static final int soundTextView = 2131296670;
        public static final int startGuideline = 2131296685;
        public static final int sumTextView = 2131296695;
        public static final int timeoutGroup = 2131296728;
        public static final int timerModeSwitch = 2131296729;
        public static final int timerModeTextView = 2131296730;
        public static final int topGuideline = 2131296736;
        public static final int topLogoImageView = 2131296737;
        public static final int windowMode1label = 2131296763;
        public static final int windowMode2label = 2131296764;
        public static final int windowModeHint = 2131296765;
        public static final int windowModeSwitch = 2131296766;

        private id() {
        }
    }

    public static final class xml {
        public static final int device_filter = 2132017152;

        private xml() {
        }
    }

    public static final class layout {
        public static final int activity_options = 2131492892;
        public static final int activity_qrcode_dialog = 2131492893;
        public static final int activity_qrcode_fullscreen = 2131492894;
        public static final int dropdown_menu_popup_item = 2131492911;

        private layout() {
        }
    }
}
