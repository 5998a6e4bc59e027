package com.renralix.gamesdk;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int bamboo_core_pb = 2131296356;
        public static final int game_sdk_account = 2131296502;
        public static final int game_sdk_account_agree_rb = 2131296503;
        public static final int game_sdk_account_agree_rb_rl = 2131296504;
        public static final int game_sdk_account_real_auth_name = 2131296505;
        public static final int game_sdk_account_reg_account = 2131296506;
        public static final int game_sdk_account_reg_password = 2131296507;
        public static final int game_sdk_account_reg_password_verify = 2131296508;
        public static final int game_sdk_account_reg_reg = 2131296509;
        public static final int game_sdk_account_tv = 2131296510;
        public static final int game_sdk_agreement_agree = 2131296511;
        public static final int game_sdk_agreement_disagree = 2131296512;
        public static final int game_sdk_agreement_text = 2131296513;
        public static final int game_sdk_anti_addiction_confirm = 2131296515;
        public static final int game_sdk_anti_addiction_switch_account = 2131296516;
        public static final int game_sdk_auth_logout = 2131296517;
        public static final int game_sdk_auth_title = 2131296518;
        public static final int game_sdk_base_content = 2131296519;
        public static final int game_sdk_exit_cancel = 2131296520;
        public static final int game_sdk_exit_exit = 2131296521;
        public static final int game_sdk_gift_bag = 2131296522;
        public static final int game_sdk_hint = 2131296523;
        public static final int game_sdk_login_exit = 2131296524;
        public static final int game_sdk_login_exit_fl = 2131296525;
        public static final int game_sdk_login_login = 2131296526;
        public static final int game_sdk_login_password = 2131296527;
        public static final int game_sdk_login_sign_in = 2131296528;
        public static final int game_sdk_login_title_name = 2131296529;
        public static final int game_sdk_login_title_portrait = 2131296530;
        public static final int game_sdk_login_user_name = 2131296531;
        public static final int game_sdk_pay_list_icon = 2131296532;
        public static final int game_sdk_pay_list_lv = 2131296533;
        public static final int game_sdk_pay_list_title = 2131296534;
        public static final int game_sdk_pay_money = 2131296535;
        public static final int game_sdk_phone_account_login = 2131296536;
        public static final int game_sdk_phone_agree = 2131296537;
        public static final int game_sdk_phone_agree_agree_rb_rl = 2131296538;
        public static final int game_sdk_phone_agree_rb = 2131296539;
        public static final int game_sdk_phone_agreement = 2131296540;
        public static final int game_sdk_phone_code_get = 2131296541;
        public static final int game_sdk_phone_login = 2131296542;
        public static final int game_sdk_phone_privacy = 2131296543;
        public static final int game_sdk_phone_reg_86 = 2131296544;
        public static final int game_sdk_phone_reg_back = 2131296545;
        public static final int game_sdk_phone_reg_back_iv = 2131296546;
        public static final int game_sdk_phone_reg_logo = 2131296547;
        public static final int game_sdk_phone_reg_phone_num = 2131296548;
        public static final int game_sdk_phone_reg_phone_num_ll = 2131296549;
        public static final int game_sdk_phone_reg_verification = 2131296550;
        public static final int game_sdk_phone_reg_verification_ll = 2131296551;
        public static final int game_sdk_phone_tv = 2131296552;
        public static final int game_sdk_pop_exit = 2131296553;
        public static final int game_sdk_pop_exit_fl = 2131296554;
        public static final int game_sdk_pop_logout = 2131296555;
        public static final int game_sdk_portrait = 2131296556;
        public static final int game_sdk_real_auth = 2131296557;
        public static final int game_sdk_real_auth_ic_card = 2131296558;
        public static final int game_sdk_reg_close = 2131296564;
        public static final int game_sdk_strategy = 2131296565;
        public static final int game_sdk_tv_uid = 2131296566;
        public static final int game_sdk_tv_user_name = 2131296567;
        public static final int game_sdk_web_title = 2131296568;
        public static final int game_sdk_webview_back = 2131296569;
        public static final int game_sdk_webview_back_iv = 2131296570;
        public static final int title_tv = 2131297083;
        public static final int tv1 = 2131297112;
        public static final int webview = 2131297273;
        public static final int renralix_game_sdk_bind_facebook = 2131297313;
        public static final int renralix_game_sdk_eye = 2131297315;
        public static final int renralix_game_sdk_eye_iv = 2131297316;
        public static final int renralix_game_sdk_ll = 2131297317;
        public static final int renralix_game_sdk_login_icon = 2131297318;
        public static final int renralix_game_sdk_password_ll = 2131297319;
        public static final int renralix_game_sdk_password_ll2 = 2131297320;
        public static final int renralix_game_sdk_password_ll3 = 2131297321;
        public static final int renralix_game_sdk_phone_login = 2131297322;
        public static final int renralix_game_sdk_progress_bar = 2131297323;
        public static final int renralix_game_sdk_reg_eye = 2131297326;
        public static final int renralix_game_sdk_reg_eye_iv = 2131297327;
        public static final int renralix_game_sdk_reg_eye_iv_verify = 2131297328;
        public static final int renralix_game_sdk_reg_eye_verify = 2131297329;
        public static final int renralix_game_sdk_toast = 2131297330;
        public static final int renralix_game_sdk_toast_iv = 2131297332;
        public static final int renralix_game_sdk_toast_tv = 2131297333;
        public static final int zhuzisdk_payment_webview_fragment_content = 2131297334;
    }

    public static final class string {
        private string() {
        }

        public static final int select_pay = 2131820765;
        public static final int renralix_game_sdk_86 = 2131821023;
        public static final int renralix_game_sdk_account_login = 2131821024;
        public static final int renralix_game_sdk_agree = 2131821025;
        public static final int renralix_game_sdk_agreement_agree = 2131821026;
        public static final int renralix_game_sdk_agreement_disagree = 2131821027;
        public static final int renralix_game_sdk_agreement_text1 = 2131821028;
        public static final int renralix_game_sdk_agreement_text2 = 2131821029;
        public static final int renralix_game_sdk_agreement_text3 = 2131821030;
        public static final int renralix_game_sdk_agreement_text4 = 2131821031;
        public static final int renralix_game_sdk_agreement_text5 = 2131821032;
        public static final int renralix_game_sdk_agreement_title = 2131821033;
        public static final int renralix_game_sdk_and = 2131821034;
        public static final int renralix_game_sdk_anti_addiction_hint = 2131821035;
        public static final int renralix_game_sdk_anti_title = 2131821036;
        public static final int renralix_game_sdk_auth_hint = 2131821037;
        public static final int renralix_game_sdk_auth_success = 2131821038;
        public static final int renralix_game_sdk_back_login = 2131821039;
        public static final int renralix_game_sdk_cancel = 2131821040;
        public static final int renralix_game_sdk_confirm = 2131821041;
        public static final int renralix_game_sdk_confirm_exit = 2131821042;
        public static final int renralix_game_sdk_confirm_pay = 2131821043;
        public static final int renralix_game_sdk_confirm_pay_money = 2131821044;
        public static final int renralix_game_sdk_data_parser_error = 2131821045;
        public static final int renralix_game_sdk_exit = 2131821046;
        public static final int renralix_game_sdk_exit_hint = 2131821047;
        public static final int renralix_game_sdk_fast_reg = 2131821048;
        public static final int renralix_game_sdk_forget_password = 2131821049;
        public static final int renralix_game_sdk_game_auth = 2131821050;
        public static final int renralix_game_sdk_get = 2131821051;
        public static final int renralix_game_sdk_hint = 2131821052;
        public static final int renralix_game_sdk_id_card = 2131821053;
        public static final int renralix_game_sdk_input_id_card = 2131821054;
        public static final int renralix_game_sdk_input_login_reg = 2131821055;
        public static final int renralix_game_sdk_input_name = 2131821056;
        public static final int renralix_game_sdk_input_password = 2131821057;
        public static final int renralix_game_sdk_input_phone_account = 2131821058;
        public static final int renralix_game_sdk_input_sms_code = 2131821059;
        public static final int renralix_game_sdk_input_type_digits = 2131821060;
        public static final int renralix_game_sdk_input_user_name = 2131821061;
        public static final int renralix_game_sdk_login = 2131821062;
        public static final int renralix_game_sdk_logout = 2131821063;
        public static final int renralix_game_sdk_minor = 2131821064;
        public static final int renralix_game_sdk_name = 2131821065;
        public static final int renralix_game_sdk_net_net_conn = 2131821066;
        public static final int renralix_game_sdk_not_account = 2131821068;
        public static final int renralix_game_sdk_not_auth = 2131821069;
        public static final int renralix_game_sdk_open_alipay_error = 2131821070;
        public static final int renralix_game_sdk_open_weixin_error = 2131821071;
        public static final int renralix_game_sdk_order_create_fail = 2131821072;
        public static final int renralix_game_sdk_params_error = 2131821073;
        public static final int renralix_game_sdk_password_error = 2131821074;
        public static final int renralix_game_sdk_password_verify_error = 2131821075;
        public static final int renralix_game_sdk_pay_aipay = 2131821076;
        public static final int renralix_game_sdk_pay_auth_hint = 2131821077;
        public static final int renralix_game_sdk_pay_error = 2131821078;
        public static final int renralix_game_sdk_pay_fail = 2131821079;
        public static final int renralix_game_sdk_pay_install_hint = 2131821080;
        public static final int renralix_game_sdk_pay_nonage_hint = 2131821081;
        public static final int renralix_game_sdk_pay_over = 2131821082;
        public static final int renralix_game_sdk_pay_success = 2131821083;
        public static final int renralix_game_sdk_pay_wechat = 2131821084;
        public static final int renralix_game_sdk_pay_wxpay = 2131821085;
        public static final int renralix_game_sdk_pay_zhifubao = 2131821086;
        public static final int renralix_game_sdk_phone_login = 2131821087;
        public static final int renralix_game_sdk_phone_num_error = 2131821088;
        public static final int renralix_game_sdk_phone_quick_login = 2131821089;
        public static final int renralix_game_sdk_pleale_privacy = 2131821090;
        public static final int renralix_game_sdk_please_login = 2131821091;
        public static final int renralix_game_sdk_privacy = 2131821092;
        public static final int renralix_game_sdk_privacy_policy = 2131821093;
        public static final int renralix_game_sdk_real_auth = 2131821094;
        public static final int renralix_game_sdk_reg = 2131821095;
        public static final int renralix_game_sdk_reg_and_login = 2131821096;
        public static final int renralix_game_sdk_request_pay_channel_fail = 2131821097;
        public static final int renralix_game_sdk_select_pay = 2131821098;
        public static final int renralix_game_sdk_sms_resend = 2131821099;
        public static final int renralix_game_sdk_smscode_error = 2131821100;
        public static final int renralix_game_sdk_smscode_send_success = 2131821101;
        public static final int renralix_game_sdk_ssl_ertificate_error = 2131821102;
        public static final int renralix_game_sdk_switch_account = 2131821103;
        public static final int renralix_game_sdk_unknown_name = 2131821104;
        public static final int renralix_game_sdk_user_agreement = 2131821105;
        public static final int renralix_game_sdk_user_protocol = 2131821106;
        public static final int renralix_game_sdk_username_error = 2131821107;
        public static final int renralix_game_sdk_verify_password = 2131821108;
        public static final int renralix_game_sdk_welcome = 2131821109;
        public static final int renralix_game_sdk_wrong_input_name = 2131821110;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int renralix_game_sdk_anti_addiction_btn_width = 2131166097;
        public static final int renralix_game_sdk_auth_title_top = 2131166098;
        public static final int renralix_game_sdk_auth_window_height = 2131166099;
        public static final int renralix_game_sdk_auth_window_width = 2131166100;
        public static final int renralix_game_sdk_reg_window_height = 2131166101;
        public static final int renralix_game_sdk_window_height_300 = 2131166102;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int renralix_game_sdk_bg = 2131231267;
        public static final int renralix_game_sdk_btn_gradient_bg = 2131231270;
        public static final int renralix_game_sdk_btn_shape = 2131231271;
        public static final int renralix_game_sdk_close = 2131231272;
        public static final int renralix_game_sdk_et_cursor = 2131231273;
        public static final int renralix_game_sdk_eye_close = 2131231274;
        public static final int renralix_game_sdk_eye_open = 2131231275;
        public static final int renralix_game_sdk_login_logo = 2131231276;
        public static final int renralix_game_sdk_login_title_bg = 2131231277;
        public static final int renralix_game_sdk_pay_aipay = 2131231278;
        public static final int renralix_game_sdk_pay_wechat = 2131231279;
        public static final int renralix_game_sdk_phone_et_bg = 2131231280;
        public static final int renralix_game_sdk_pop_account = 2131231281;
        public static final int renralix_game_sdk_pop_avatar_border_inside = 2131231282;
        public static final int renralix_game_sdk_pop_avatar_border_outside = 2131231283;
        public static final int renralix_game_sdk_pop_fitt = 2131231284;
        public static final int renralix_game_sdk_pop_introduction = 2131231285;
        public static final int renralix_game_sdk_rb_bg = 2131231286;
        public static final int renralix_game_sdk_rb_bg_choose = 2131231287;
        public static final int renralix_game_sdk_rb_bg_default = 2131231288;
        public static final int renralix_game_sdk_suspended_ball = 2131231289;
        public static final int renralix_game_sdk_suspended_ball_lift = 2131231290;
        public static final int renralix_game_sdk_suspended_ball_right = 2131231291;
        public static final int renralix_game_sdk_toast_bg = 2131231292;
        public static final int renralix_game_sdk_toast_success = 2131231293;
        public static final int renralix_game_sdk_wrong = 2131231294;
        public static final int renralix_game_sdk_bind_bg_shade = 2131231269;
    }

    public static final class color {
        private color() {
        }

        public static final int game_sdk_black = 2131099896;
        public static final int game_sdk_white = 2131099897;
        public static final int renralix_game_sdk_45 = 2131100081;
        public static final int renralix_game_sdk_60 = 2131100082;
        public static final int renralix_game_sdk_btn_clickable = 2131100083;
        public static final int renralix_game_sdk_btn_unclickable = 2131100084;
        public static final int renralix_game_sdk_et_hint_ce = 2131100085;
        public static final int renralix_game_sdk_main = 2131100086;
        public static final int renralix_game_sdk_tv_blue = 2131100087;
        public static final int renralix_game_sdk_window_bg = 2131100088;
        public static final int renralix_game_sdk_window_title = 2131100089;
    }

    public static final class layout {
        private layout() {
        }

        public static final int renralix_game_sdk_account_register = 2131493206;
        public static final int renralix_game_sdk_anti_addiction = 2131493207;
        public static final int renralix_game_sdk_base_fragment = 2131493208;
        public static final int renralix_game_sdk_base_window = 2131493209;
        public static final int renralix_game_sdk_exit = 2131493210;
        public static final int renralix_game_sdk_login = 2131493211;
        public static final int renralix_game_sdk_login_title = 2131493212;
        public static final int renralix_game_sdk_pay_list = 2131493213;
        public static final int renralix_game_sdk_pay_list_item = 2131493214;
        public static final int renralix_game_sdk_phone_register = 2131493215;
        public static final int renralix_game_sdk_popup = 2131493216;
        public static final int renralix_game_sdk_progress = 2131493217;
        public static final int renralix_game_sdk_real_auth = 2131493218;
        public static final int renralix_game_sdk_toast = 2131493219;
        public static final int renralix_game_sdk_user_agreement = 2131493220;
        public static final int renralix_game_sdk_webview = 2131493221;
        public static final int renralix_payment_sdk_base_window = 2131493222;
        public static final int renralix_payment_sdk_pay_list = 2131493223;
        public static final int renralix_payment_sdk_pay_list_item = 2131493224;
        public static final int renralix_payment_sdk_progress = 2131493225;
        public static final int renralix_payment_sdk_toast = 2131493226;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131886088;
        public static final int TranslucentTheme = 2131886620;
        public static final int renralix_sdk_btn = 2131886841;
        public static final int renralix_sdk_iv_icon = 2131886842;
        public static final int renralix_sdk_iv_pwd_eye = 2131886843;
        public static final int renralix_sdk_style_btn_minor = 2131886844;
        public static final int renralix_sdk_style_btn_primary = 2131886845;
        public static final int renralix_sdk_style_btn_primary_full = 2131886846;
        public static final int renralix_sdk_style_et_full = 2131886847;
        public static final int renralix_sdk_style_et_minor = 2131886848;
        public static final int renralix_sdk_tv_agreement = 2131886849;
        public static final int renralix_sdk_tv_agreement_clickable = 2131886850;
    }
}
