package com.umeng.message;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099804;
        public static final int emui_color_gray_10 = 2131099805;
        public static final int emui_color_gray_7 = 2131099806;
        public static final int upsdk_blue_text_007dff = 2131100089;
        public static final int upsdk_category_button_select_pressed = 2131100090;
        public static final int upsdk_white = 2131100091;

        private color() {
        }
    }

    public static final class dimen {
        public static final int emui_master_body_2 = 2131165354;
        public static final int emui_master_subtitle = 2131165355;
        public static final int margin_l = 2131165373;
        public static final int margin_m = 2131165374;
        public static final int margin_xs = 2131165375;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int stat_sys_third_app_notify = 2131231888;
        public static final int upsdk_btn_emphasis_normal_layer = 2131231939;
        public static final int upsdk_cancel_bg = 2131231940;
        public static final int upsdk_cancel_normal = 2131231941;
        public static final int upsdk_cancel_pressed_bg = 2131231942;
        public static final int upsdk_third_download_bg = 2131231943;
        public static final int upsdk_update_all_button = 2131231944;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131296317;
        public static final int allsize_textview = 2131296344;
        public static final int appsize_textview = 2131296347;
        public static final int big_pic = 2131296401;
        public static final int cancel_bg = 2131296469;
        public static final int cancel_imageview = 2131296471;
        public static final int content_layout = 2131296565;
        public static final int content_textview = 2131296566;
        public static final int divider = 2131296641;
        public static final int download_info_progress = 2131296643;
        public static final int hms_message_text = 2131296765;
        public static final int hms_progress_bar = 2131296766;
        public static final int hms_progress_text = 2131296767;
        public static final int icon = 2131296822;
        public static final int line1 = 2131297184;
        public static final int line3 = 2131297185;
        public static final int linear_buttons = 2131297202;
        public static final int linear_icons = 2131297203;
        public static final int name_layout = 2131297331;
        public static final int name_textview = 2131297338;
        public static final int notification_bar_image = 2131297368;
        public static final int notification_large_icon1 = 2131297369;
        public static final int notification_large_icon2 = 2131297370;
        public static final int notification_text = 2131297373;
        public static final int notification_title = 2131297374;
        public static final int push_big_bigtext_defaultView = 2131297473;
        public static final int push_big_bigview_defaultView = 2131297474;
        public static final int push_big_defaultView = 2131297475;
        public static final int push_big_notification = 2131297476;
        public static final int push_big_notification_content = 2131297477;
        public static final int push_big_notification_date = 2131297478;
        public static final int push_big_notification_icon = 2131297479;
        public static final int push_big_notification_icon2 = 2131297480;
        public static final int push_big_notification_title = 2131297481;
        public static final int push_big_pic_default_Content = 2131297482;
        public static final int push_big_text_notification_area = 2131297483;
        public static final int push_pure_bigview_banner = 2131297484;
        public static final int push_pure_bigview_expanded = 2131297485;
        public static final int right_btn = 2131297616;
        public static final int scroll_layout = 2131297697;
        public static final int size_layout = 2131297768;
        public static final int small_btn = 2131297773;
        public static final int smallicon = 2131297774;
        public static final int status_bar_latest_event_content = 2131297828;
        public static final int text = 2131297881;
        public static final int third_app_dl_progress_text = 2131297902;
        public static final int third_app_dl_progressbar = 2131297903;
        public static final int third_app_warn_text = 2131297904;
        public static final int title = 2131297912;
        public static final int upush_notification1 = 2131298326;
        public static final int upush_notification2 = 2131298327;
        public static final int version_layout = 2131298431;
        public static final int version_textview = 2131298432;

        private id() {
        }
    }

    public static final class layout {
        public static final int hms_download_progress = 2131493122;
        public static final int hwpush_buttons_layout = 2131493123;
        public static final int hwpush_icons_layout = 2131493124;
        public static final int hwpush_layout2 = 2131493125;
        public static final int hwpush_layout4 = 2131493126;
        public static final int hwpush_layout7 = 2131493127;
        public static final int hwpush_layout8 = 2131493128;
        public static final int push_expandable_big_image_notification = 2131493578;
        public static final int push_expandable_big_text_notification = 2131493579;
        public static final int push_pure_pic_notification = 2131493580;
        public static final int upsdk_app_dl_progress_dialog = 2131493634;
        public static final int upsdk_ota_update_view = 2131493635;
        public static final int upush_bar_image_notification = 2131493636;
        public static final int upush_notification = 2131493637;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820581;
        public static final int hms_abort = 2131820794;
        public static final int hms_abort_message = 2131820795;
        public static final int hms_bindfaildlg_message = 2131820796;
        public static final int hms_bindfaildlg_title = 2131820797;
        public static final int hms_cancel = 2131820798;
        public static final int hms_check_failure = 2131820799;
        public static final int hms_check_no_update = 2131820800;
        public static final int hms_checking = 2131820801;
        public static final int hms_confirm = 2131820802;
        public static final int hms_download_failure = 2131820803;
        public static final int hms_download_no_space = 2131820804;
        public static final int hms_download_retry = 2131820805;
        public static final int hms_downloading = 2131820806;
        public static final int hms_downloading_loading = 2131820807;
        public static final int hms_downloading_new = 2131820808;
        public static final int hms_gamebox_name = 2131820809;
        public static final int hms_install = 2131820810;
        public static final int hms_install_message = 2131820811;
        public static final int hms_push_channel = 2131820812;
        public static final int hms_retry = 2131820813;
        public static final int hms_update = 2131820814;
        public static final int hms_update_message = 2131820815;
        public static final int hms_update_message_new = 2131820816;
        public static final int hms_update_title = 2131820817;
        public static final int upsdk_app_dl_installing = 2131821363;
        public static final int upsdk_app_download_info_new = 2131821364;
        public static final int upsdk_app_size = 2131821365;
        public static final int upsdk_app_version = 2131821366;
        public static final int upsdk_cancel = 2131821367;
        public static final int upsdk_checking_update_prompt = 2131821368;
        public static final int upsdk_choice_update = 2131821369;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131821370;
        public static final int upsdk_detail = 2131821371;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131821372;
        public static final int upsdk_install = 2131821373;
        public static final int upsdk_no_available_network_prompt_toast = 2131821374;
        public static final int upsdk_ota_app_name = 2131821375;
        public static final int upsdk_ota_cancel = 2131821376;
        public static final int upsdk_ota_force_cancel_new = 2131821377;
        public static final int upsdk_ota_notify_updatebtn = 2131821378;
        public static final int upsdk_ota_title = 2131821379;
        public static final int upsdk_storage_utils = 2131821380;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821381;
        public static final int upsdk_third_app_dl_install_failed = 2131821382;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131821383;
        public static final int upsdk_update_check_no_new_version = 2131821384;
        public static final int upsdk_updating = 2131821385;

        private string() {
        }
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131886911;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132017153;

        private xml() {
        }
    }
}
