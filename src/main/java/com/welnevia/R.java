package com.welnevia;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int bamboo_core_sdk_color_main = 2131099683;
        public static final int bamboo_core_sdk_btn_clickable = 2131099681;
        public static final int bamboo_core_sdk_btn_unclickable = 2131099682;
        public static final int bamboo_web_title_textColor = 2131099684;

        private color() {
        }
    }

    public static final class drawable {
        public static final int renralix_game_sdk_bg_two = 2131231268;
        public static final int bamboo_core_sdk_btn_shape = 2131230969;
        public static final int bamboo_core_sdk_btn_gradient_bg = 2131230968;
        public static final int bamboo_core_sdk_phone_et_bg = 2131230971;
        public static final int bamboo_core_sdk_toast_bg = 2131230972;
        public static final int bamboo_core_sdk_toast_success = 2131230973;
        public static final int bamboo_core_sdk_wrong = 2131230974;
        public static final int bamboo_core_sdk_close = 2131230970;
        public static final int bamboo_notify_small_icon = 2131230975;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int bamboo_core_sdk_base_window = 2131492933;
        public static final int bamboo_core_sdk_loading = 2131492934;
        public static final int bamboo_core_sdk_reminder = 2131492936;
        public static final int bamboo_core_dialog = 2131492929;
        public static final int bamboo_core_sdk_agreement = 2131492930;
        public static final int bamboo_core_sdk_base_fragment = 2131492931;
        public static final int bamboo_core_sdk_base_layout = 2131492932;
        public static final int bamboo_core_sdk_referrer_input = 2131492935;
        public static final int bamboo_core_sdk_toast = 2131492937;
        public static final int bamboo_core_sdk_webview_layout = 2131492938;

        private layout() {
        }
    }

    public static final class id {
        public static final int renralix_game_sdk_referrer_hint_ll = 2131297324;
        public static final int renralix_game_sdk_bind_status = 2131297314;

        public static final int renralix_game_sdk_referrer_input_ll = 2131297325;

        public static final int game_sdk_referrer_et = 2131296563;

        public static final int game_sdk_webview_back_iv = 2131296570;

        public static final int renralix_game_sdk_toast_tv = 2131297333;

        public static final int bamboo_core_sdk_parent = 2131296360;

        public static final int renralix_game_sdk_toast_iv = 2131297332;

        public static final int renralix_game_sdk_toast_close = 2131297331;

        public static final int game_sdk_web_title = 2131296568;

        public static final int renralix_game_sdk_toast = 2131297330;

        public static final int webview = 2131297273;

        public static final int game_sdk_webview_back = 2131296569;

        public static final int game_sdk_referrer_confirm = 2131296561;

        public static final int game_sdk_referrer_cancel2 = 2131296560;

        public static final int game_sdk_referrer_cancel = 2131296559;

        public static final int renralix_bamboo_sdk_progress_bar = 2131297312;

        public static final int game_sdk_referrer_confirm2 = 2131296562;

        public static final int game_sdk_agreement_tip = 2131296514;

        public static final int bamboo_core_dialog_content = 2131296352;

        public static final int bamboo_core_dialog_title = 2131296355;

        public static final int bamboo_core_dialog_single = 2131296354;

        public static final int bamboo_core_dialog_cancel = 2131296350;

        public static final int bamboo_core_dialog_double_ll = 2131296353;

        public static final int bamboo_core_sdk_agreement_deny = 2131296358;

        public static final int bamboo_core_sdk_agreement_accept = 2131296357;

        public static final int bamboo_core_sdk_base_view = 2131296359;

        public static final int bamboo_core_pb = 2131296356;

        public static final int bamboo_core_dialog_confirm = 2131296351;

        private id() {
        }
    }

    public static final class style {
        public static final int bamboo_core_sdk_style_et_minor = 2131886826;

        public static final int bamboo_core_sdk_style_btn_primary = 2131886824;

        public static final int bamboo_core_sdk_style_et_full = 2131886825;

        public static final int Bamboo_core_Dialog = 2131886090;

        public static final int bamboo_core_sdk_style_btn_minor = 2131886823;

        private style() {
        }
    }

    public static final class dimen {
        public static final int bamboo_web_title_margin_topBottom = 2131165300;
        public static final int bamboo_web_button_margin_topBottom = 2131165299;
        public static final int bamboo_web_title_textSize = 2131165301;

        private dimen() {
        }
    }

    public static final class string {
        public static final int renralix_game_sdk_net_not_conn = 2131821067;
        public static final int bamboo_core_sdk_referrer_hint2 = 2131820597;
        public static final int bamboo_core_sdk_reject = 2131820599;
        public static final int bamboo_core_sdk_privacy_agreement = 2131820592;
        public static final int bamboo_core_sdk_agreement_title = 2131820584;
        public static final int bamboo_core_sdk_agreement4 = 2131820582;
        public static final int bamboo_core_sdk_referrer_code = 2131820594;
        public static final int bamboo_core_sdk_agreement2 = 2131820580;
        public static final int bamboo_core_sdk_agreement3 = 2131820581;
        public static final int bamboo_core_sdk_user_agreement = 2131820601;
        public static final int bamboo_core_sdk_agreement1 = 2131820579;
        public static final int bamboo_core_sdk_referrer_hint1 = 2131820596;
        public static final int bamboo_core_sdk_net_error = 2131820591;
        public static final int zhuzisdk_common_crash_toast = 2131821111;
        public static final int bamboo_core_sdk_confirm = 2131820587;
        public static final int bamboo_core_sdk_referrer_input_et_hint = 2131820598;
        public static final int bamboo_core_sdk_cancel = 2131820586;
        public static final int bamboo_core_sdk_agreement5 = 2131820583;
        public static final int bamboo_core_sdk_ssl_ertificate_error = 2131820600;
        public static final int bamboo_core_sdk_accept = 2131820578;
        public static final int bamboo_core_sdk_game_comment_msg = 2131820589;
        public static final int bamboo_core_sdk_game_comment_title = 2131820590;
        public static final int bamboo_core_sdk_referrer_empty = 2131820595;
        public static final int bamboo_core_sdk_game_comment_btn = 2131820588;
        public static final int bamboo_core_sdk_bind_inherit_success = 2131820585;
        public static final int bamboo_core_sdk_prop_build_over = 2131820593;

        private string() {
        }
    }
}
