package com.tencent.tmgp.zjh;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int bg_color=0x7f05000e;
        public static final int black=0x7f050001;
        public static final int contents_text=0x7f05000f;
        public static final int encode_view=0x7f050010;
        public static final int grgray=0x7f050027;
        public static final int header=0x7f050026;
        public static final int help_button_view=0x7f050011;
        public static final int help_view=0x7f050012;
        public static final int notice_bg_color=0x7f050005;
        public static final int notice_btn_bg_color=0x7f050009;
        public static final int notice_btn_text_color=0x7f05000a;
        public static final int notice_content_text_color=0x7f050007;
        public static final int notice_line_color=0x7f050008;
        public static final int notice_main_bg_color=0x7f050003;
        public static final int notice_main_title_text_color=0x7f050004;
        public static final int notice_theme_page_bkg_normal=0x7f05000b;
        public static final int notice_title_text_color=0x7f050006;
        public static final int notice_web_failed=0x7f05000d;
        public static final int notice_web_loading=0x7f05000c;
        public static final int possible_result_points=0x7f050013;
        public static final int result_image_border=0x7f050014;
        public static final int result_minor_text=0x7f050015;
        public static final int result_points=0x7f050016;
        public static final int result_text=0x7f050017;
        public static final int result_view=0x7f050018;
        public static final int sbc_header_text=0x7f050019;
        public static final int sbc_header_view=0x7f05001a;
        public static final int sbc_layout_view=0x7f05001c;
        public static final int sbc_list_item=0x7f05001b;
        public static final int sbc_page_number_text=0x7f05001d;
        public static final int sbc_snippet_text=0x7f05001e;
        public static final int share_text=0x7f05001f;
        public static final int share_view=0x7f050020;
        public static final int status_text=0x7f050022;
        public static final int status_view=0x7f050021;
        public static final int transparent=0x7f050000;
        public static final int viewfinder_frame=0x7f050023;
        public static final int viewfinder_laser=0x7f050024;
        public static final int viewfinder_mask=0x7f050025;
        public static final int white=0x7f050002;
    	public static final int red=0x7f050028;
    }
    public static final class dimen {
        public static final int confirm_textsize=0x7f060004;
        public static final int image_height_h=0x7f060005;
        public static final int image_width_h=0x7f060006;
        public static final int image_height_v=0x7f060007;
        public static final int image_width_v=0x7f060008;
        public static final int roll_dialog_height=0x7f060009;
        public static final int roll_textsize=0x7f06000a;
        public static final int roll_height=0x7f06000b;
        public static final int folder_chooser_title_height=0x7f06000c;
        public static final int folder_chooser_title_image_margin_left=0x7f06000d;
        public static final int folder_chooser_title_image_margin_right=0x7f06000e;
        public static final int dialog_content_margin=0x7f06000f;
        public static final int share_dialog_icon_width=0x7f060010;
        public static final int share_dialog_icon_height=0x7f060011;

        public static final int share_to_item_margin=0x7f060013;
        public static final int search_engine_dialog_item_height=0x7f060012;

        public static final int white_list_title_size=0x7f060014;
        public static final int white_list_body_size=0x7f060015;
        public static final int white_list_button_text_size=0x7f060016;
        public static final int white_list_button_corner_radius=0x7f060017;

        public static final int notice_width=0x7f060000;
        public static final int notice_content=0x7f060001;
        public static final int title=0x7f060002;
        public static final int notice_title=0x7f060003;
    }
    public static final class drawable {
        public static final int com_tencent_tmassistant_sdk_button_bg=0x7f020000;
        public static final int com_tencent_tmassistant_sdk_button_blue=0x7f020001;
        public static final int com_tencent_tmassistant_sdk_button_gray=0x7f020002;
        public static final int com_tencent_tmassistant_sdk_button_green=0x7f020003;
        public static final int com_tencent_tmassistant_sdk_negtive_btn=0x7f020004;
        public static final int com_tencent_tmassistant_sdk_negtive_btn_pressed=0x7f020005;
        public static final int com_tencent_tmassistant_sdk_popup_bg=0x7f020006;
        public static final int com_tencent_tmassistant_sdk_positive_btn=0x7f020007;
        public static final int com_tencent_tmassistant_sdk_positive_btn_pressed=0x7f020008;
        public static final int com_tencent_tmassistant_sdk_pregress_button=0x7f020009;
        public static final int common_yb6=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int icon_close=0x7f02000c;
        public static final int img=0x7f02000d;
        public static final int splash=0x7f02000e;
        public static final int tq_back=0x7f02000f;
        public static final int tq_exit=0x7f020010;
        public static final int tq_gif_frame_btn_bg=0x7f020011;
        public static final int tq_startbg=0x7f020012;
        public static final int transparent=0x7f020013;
    }
    public static final class id {
        public static final int dlg_title_tv=0x7f090012;
        public static final int line=0x7f090013;
        public static final int scrollView1=0x7f090015;
        public static final int dlg_body_tv=0x7f090016;
        public static final int ButtonLayout=0x7f090017;
        public static final int negtive_btn=0x7f090018;
        public static final int positive_btn_frame_layout=0x7f090019;
        public static final int positive_btn=0x7f09001a;
        public static final int download_pb=0x7f09001b;
        public static final int progress_txt_tv=0x7f09001c;
        public static final int LinearLayout01=0x7f09001d;
        public static final int LinearLayout1=0x7f090011;
        public static final int relativeLayout1=0x7f09001e;
        public static final int ap_cancelbutton=0x7f090020;
        public static final int totalPercent=0x7f090021;
        public static final int ap_copyprogressBar=0x7f090022;
        public static final int ap_copyprogressDetailBar=0x7f090024;
        public static final int detailPercent=0x7f090023;
        public static final int ap_message=0x7f090026;
        public static final int ap_progressrateview=0x7f090027;
        public static final int ap_progressBardetail=0x7f090025;
        public static final int ap_progressTextView=0x7f090028;
        public static final int ap_pchecknewver=0x7f090029;
        public static final int ap_copyprogressTextView=0x7f09001f;

        public static final int bookmark_title = 0x7f09000c;
        public static final int bookmark_url = 0x7f09000d;
        public static final int return_scan_result = 0x7f090009;
        public static final int restart_preview = 0x7f090008;
        public static final int quit = 0x7f090007;
        public static final int preview_view = 0x7f09000e;
        public static final int btn_cancel_scan = 0x7f090010;
        public static final int decode = 0x7f090001;
        public static final int ll_webview = 0x7f09002f;
		public static final int mywebview = 0x7f090030;
        public static final int auto_focus = 0x7f090000;
        public static final int decode_failed = 0x7f090002;
        public static final int decode_succeeded = 0x7f090003;


        public static final int search_book_contents_failed = 0x7f09000a;
        public static final int search_book_contents_succeeded = 0x7f09000b;
        public static final int encode_failed = 0x7f090004;
        public static final int encode_succeeded = 0x7f090005;
        public static final int launch_product_query = 0x7f090006;

        public static final int viewfinder_view = 0x7f09000f;
        public static final int content = 0x7f090014;

        public static final int tq_btn_exit = 0x7f09002b;
        public static final int tq_wv_browser = 0x7f09002a;
        public static final int videoProgressBar = 0x7f09002d;
        public static final int videoview = 0x7f09002c;
        public static final int video_btn_back = 0x7f09002e;
    }
    public static final class layout {
        public static final int bookmark_picker_list_item = 0x7f030000;
        public static final int camera = 0x7f030001;
        public static final int com_tencent_tmassistant_sdk_white_list_dlg=0x7f030002;
        public static final int main = 0x7f030003;
        public static final int splash = 0x7f030004;
        public static final int tq_copyresfiles = 0x7f030005;
        public static final int tq_update = 0x7f030006;
        public static final int tq_webdlg = 0x7f030007;
        public static final int videoplayerview = 0x7f030008;
        public static final int webview = 0x7f030009;
    }
    public static final class raw {
		public static final int beep = 0x7f040000;
    }
    public static final class string {
        public static final int notice_system_notice = 0x7f070000;
        public static final int notice_roll_notice = 0x7f070001;
        public static final int notice_action_settings = 0x7f070002;
        public static final int notice_btn_confirm = 0x7f070003;
        public static final int notice_btn_more = 0x7f070004;
        public static final int notice_web_loading = 0x7f070005;
        public static final int notice_web_failed = 0x7f070006;

        public static final int app_name = 0x7f07001a;
        public static final int hello = 0x7f070019;
        public static final int appexitgametitle = 0x7f07001b;
        public static final int appexitgame = 0x7f07001c;
        public static final int appexitok = 0x7f07001d;

        public static final int white_list_title = 0x7f070009;
        public static final int white_list_dlg_title = 0x7f070007;
        public static final int white_list_dlg_body = 0x7f070008;
        public static final int white_list_positive_redirect = 0x7f07000a;
        public static final int white_list_positive_download = 0x7f07000b;
        public static final int white_list_positive_downloading = 0x7f07000c;
        public static final int white_list_positive_update = 0x7f07000d;
        public static final int white_list_positive_install = 0x7f07000e;
        public static final int white_list_positive_continue = 0x7f07000f;
        public static final int white_list_positive_retry = 0x7f070010;
        public static final int white_list_positive_retry_again = 0x7f070017;
        public static final int white_list_negtive = 0x7f070011;
        public static final int white_list_negtive_known = 0x7f070016;
        public static final int white_list_network_not_connected = 0x7f070014;
        public static final int white_list_server_error = 0x7f070015;
        public static final int white_list_submit = 0x7f070013;
        public static final int white_list_download_fail = 0x7f070012;
        public static final int white_list_network_error = 0x7f070018;

        public static final int copyfilesalert = 0x7f070020;
        public static final int progversion = 0x7f070028;
        public static final int jumpmp4 = 0x7f070027;
        public static final int copysigposper = 0x7f070024;
        public static final int copycurper = 0x7f070025;
        public static final int copymergper = 0x7f070026;
        
        public static final int cancelbutton = 0x7f07001f;
        public static final int detectversion = 0x7f07002c;
        public static final int checknewver = 0x7f070030;
        public static final int  progresstip =0x7f07002e;
        public static final int  rateview =0x7f07002f;
        public static final int respackexpire =0x7f07002d;
        public static final int forceupdate =0x7f070031;
        public static final int upddownApkloading =0x7f070033;
        public static final int upddownResloading =0x7f070034;
        public static final int updunpressRes =0x7f070035;
        public static final int updunpressfaile =0x7f070037;
        public static final int updupdatefaile =0x7f070036;
        public static final int updupdateinitfaile =0x7f070038;
        public static final int updupdatefailecon =0x7f070039;
        public static final int updunknowerror =0x7f07003a;
        public static final int updok =0x7f07003b;
        public static final int updcurper=0x7f07003c;
		
		public static final int appexitcancel = 0x7f07001e;
		public static final int downbutton =0x7f070029;
        public static final int closebutton = 0x7f07002a;
        public static final int pausebutton = 0x7f07002b;
        public static final int updfirstupdate=0x7f070032;
        
		public static final int copycurstep=0x7f070023;
		public static final int copyfirstlogin=0x7f070022;
		public static final int copypercent=0x7f070021;
        
    }

	public static final class style {
		
    	public static final int layout_fix=0x7f080000;
    	public static final int layout_full=0x7f080001;
    	public static final int layout_wrap=0x7f080002;
    	public static final int layout_horizontal=0x7f080003;
    	public static final int layout_vertical=0x7f080004;

		public static final int AppBaseTheme = 0x7f080005;
		public static final int AppTheme = 0x7f080006;
		public static final int while_list_dialog = 0x7f080007;
		public static final int Theme_IOSched = 0x7f080008;
		public static final int tq_webdialog = 0x7f080009;

	}
    public static final class styleable {
        /** Attributes that can be used with a ViewfinderView.
         */
        public static final int[] ViewfinderView = {
		};
    }
}
