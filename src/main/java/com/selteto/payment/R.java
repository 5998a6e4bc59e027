package com.selteto.payment;

public final class R {
    private R() {
    }

    public static final class color {

        public static final int game_sdk_white = 2131099897;

        public static final int renralix_game_sdk_main = 2131100086;

        private color() {
        }
    }

    public static final class drawable {

        public static final int renralix_game_sdk_bg = 2131231267;

        public static final int renralix_game_sdk_bind_bg_shade = 2131231269;

        public static final int renralix_game_sdk_close = 2131231272;

        public static final int renralix_game_sdk_pay_aipay = 2131231278;

        public static final int renralix_game_sdk_pay_wechat = 2131231279;

        public static final int renralix_game_sdk_toast_bg = 2131231292;

        public static final int renralix_game_sdk_toast_success = 2131231293;

        public static final int renralix_game_sdk_wrong = 2131231294;

        private drawable() {
        }
    }

    public static final class id {

        public static final int game_sdk_pay_list_icon = 2131296532;

        public static final int game_sdk_pay_list_lv = 2131296533;

        public static final int game_sdk_pay_list_title = 2131296534;

        public static final int game_sdk_pay_money = 2131296535;

        public static final int game_sdk_reg_close = 2131296564;

        public static final int title_tv = 2131297083;

        public static final int renralix_game_sdk_bind_facebook = 2131297313;

        public static final int renralix_game_sdk_progress_bar = 2131297323;

        public static final int renralix_game_sdk_toast = 2131297330;

        public static final int renralix_game_sdk_toast_iv = 2131297332;

        public static final int renralix_game_sdk_toast_tv = 2131297333;

        public static final int zhuzisdk_payment_webview_fragment_content = 2131297334;

        private id() {
        }
    }

    public static final class layout {

        public static final int renralix_payment_sdk_base_window = 2131493222;

        public static final int renralix_payment_sdk_pay_list = 2131493223;

        public static final int renralix_payment_sdk_pay_list_item = 2131493224;

        public static final int renralix_payment_sdk_progress = 2131493225;

        public static final int renralix_payment_sdk_toast = 2131493226;

        private layout() {
        }
    }

    public static final class string {

        public static final int renralix_game_sdk_cancel = 2131821040;

        public static final int renralix_game_sdk_confirm_pay = 2131821043;

        public static final int renralix_game_sdk_confirm_pay_money = 2131821044;

        public static final int renralix_game_sdk_data_parser_error = 2131821045;

        public static final int renralix_game_sdk_hint = 2131821052;

        public static final int renralix_game_sdk_open_alipay_error = 2131821070;

        public static final int renralix_game_sdk_open_weixin_error = 2131821071;

        public static final int renralix_game_sdk_order_create_fail = 2131821072;

        public static final int renralix_game_sdk_params_error = 2131821073;

        public static final int renralix_game_sdk_pay_auth_hint = 2131821077;

        public static final int renralix_game_sdk_pay_fail = 2131821079;

        public static final int renralix_game_sdk_pay_install_hint = 2131821080;

        public static final int renralix_game_sdk_pay_nonage_hint = 2131821081;

        public static final int renralix_game_sdk_pay_over = 2131821082;

        public static final int renralix_game_sdk_pay_wechat = 2131821084;

        public static final int renralix_game_sdk_pay_wxpay = 2131821085;

        public static final int renralix_game_sdk_pay_zhifubao = 2131821086;

        public static final int renralix_game_sdk_select_pay = 2131821098;

        public static final int renralix_game_sdk_ssl_ertificate_error = 2131821102;

        private string() {
        }
    }

    public static final class style {

        public static final int AppTheme = 2131886088;

        public static final int TranslucentTheme = 2131886620;

        private style() {
        }
    }
}
