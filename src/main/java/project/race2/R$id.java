/*
 * View ids under type byte 0x09, used to look up single views inside inflated layouts; an id only
 * finds a view whose layout declares that same name. Listing order does not follow entry order:
 * cancel, the first field, is entry 0x24, while entry 0x00 is eden_loading on the third field. Ids
 * sharing a name prefix mostly occupy contiguous runs, but several prefixes are split across
 * distant runs. The highest entry is 0xbc.
 */
package project.race2;

public final class R$id {
    /**
     * cancel (0x24) and confirm (0x25) follow toast_text (0x23) and come just before the exit ids,
     * which start at 0x26.
     */
    public static final int cancel = 0x7f090024;
    public static final int confirm = 0x7f090025;
    /**
     * eden_loading, eden_loadingimg and eden_loadingmsg hold entries 0x00, 0x01 and 0x02, the
     * three lowest ids in this class.
     */
    public static final int eden_loading = 0x7f090000;
    public static final int eden_loadingimg = 0x7f090001;
    public static final int eden_loadingmsg = 0x7f090002;
    /**
     * never_toast 0xb2 sits inside the run update_title 0xb0, version_size 0xb1, never_toast,
     * update_now 0xb3, update_later 0xb4.
     */
    public static final int never_toast = 0x7f0900b2;
    public static final int brasaria_account_loading = 0x7f090003;
    public static final int brasaria_account_viewpage = 0x7f09000e;
    public static final int brasaria_add_question_submit_btn = 0x7f09008e;
    public static final int brasaria_add_question_up_screenshot_btn = 0x7f090086;
    public static final int brasaria_add_question_up_screenshot_layout = 0x7f090087;
    /**
     * The phone binding ids fill 0x17 to 0x1f in the order phone baselayout,
     * binding_button_layout, phone layout, phone number field, get_verifynum, verify layout,
     * verify field, skip button, bind button. The email binding ids follow at 0x20 to 0x22.
     */
    public static final int brasaria_bind_account_title = 0x7f090011;
    public static final int brasaria_bind_email_baselayout = 0x7f090020;
    public static final int brasaria_bind_email_editText = 0x7f090022;
    public static final int brasaria_bind_email_layout = 0x7f090021;
    public static final int brasaria_bind_phone_baselayout = 0x7f090017;
    public static final int brasaria_bind_phone_layout = 0x7f090019;
    public static final int brasaria_bind_phonenum_editText = 0x7f09001a;
    public static final int brasaria_bind_verify_editText = 0x7f09001d;
    public static final int brasaria_bind_verify_layout = 0x7f09001c;
    public static final int brasaria_binding_account = 0x7f090012;
    public static final int brasaria_binding_btn = 0x7f09001f;
    public static final int brasaria_binding_button_layout = 0x7f090018;
    public static final int brasaria_binding_skip_btn = 0x7f09001e;
    /**
     * The exit ids run linearlayout 0x26, title_img 0x27, msg 0x28, confirm 0x29, cancel 0x2a, so
     * the two buttons listed first take the highest entries.
     */
    public static final int brasaria_exit_cancel_btn = 0x7f09002a;
    public static final int brasaria_exit_confirm_btn = 0x7f090029;
    public static final int brasaria_exit_linearlayout = 0x7f090026;
    public static final int brasaria_exit_msg = 0x7f090028;
    public static final int brasaria_exit_title_img = 0x7f090027;
    public static final int brasaria_get_verifynum = 0x7f09001b;
    /**
     * brasaria_loading and brasaria_loadingmsg are entries 0x2b and 0x2c, but brasaria_loadingimg is
     * entry 0x07. Names that group together need not have neighbouring ids.
     */
    public static final int brasaria_loading = 0x7f09002b;
    public static final int brasaria_loadingimg = 0x7f090007;
    public static final int brasaria_loadingmsg = 0x7f09002c;
    /**
     * The login form fills 0x2d to 0x3a: account layout, account, account field, input_pull,
     * password layout, password, password field, remember layout, remember box, findpwd layout,
     * findpwd, findpwd_img, quick button, login button.
     */
    public static final int brasaria_login_account = 0x7f09002e;
    public static final int brasaria_login_account_layout = 0x7f09002d;
    public static final int brasaria_login_btn = 0x7f09003a;
    public static final int brasaria_login_editText = 0x7f09002f;
    public static final int brasaria_login_ex_login = 0x7f09000f;
    public static final int brasaria_login_ex_quick = 0x7f090010;
    public static final int brasaria_login_findpwd = 0x7f090037;
    public static final int brasaria_login_findpwd_img = 0x7f090038;
    public static final int brasaria_login_findpwd_layout = 0x7f090036;
    public static final int brasaria_login_input_pull = 0x7f090030;
    public static final int brasaria_login_pwd = 0x7f090032;
    public static final int brasaria_login_pwd_editText = 0x7f090033;
    public static final int brasaria_login_pwd_layout = 0x7f090031;
    public static final int brasaria_login_quick_btn = 0x7f090039;
    public static final int brasaria_login_remember_box = 0x7f090035;
    public static final int brasaria_login_remember_layout = 0x7f090034;
    /**
     * The login title ids (0x08 to 0x0a) and the regist title ids (0x0b to 0x0d) share one order:
     * title, title text view, title line.
     */
    public static final int brasaria_login_title = 0x7f090008;
    public static final int brasaria_login_title_line = 0x7f09000a;
    /**
     * Java names are case-sensitive. This field (entry 0x09) and brasaria_login_title_textview on
     * the next line (entry 0x45) are two separate ids, so mixing up the case silently picks the
     * other view.
     */
    public static final int brasaria_login_title_textView = 0x7f090009;
    /**
     * Entry 0x45 puts this id between ranklist_layout (0x44) and ranklist_webview (0x46), far from
     * the other login title ids at 0x08 to 0x0a.
     */
    public static final int brasaria_login_title_textview = 0x7f090045;
    /**
     * By id the notification views run image 0x3d, title 0x3e, msg 0x3f, while the listing puts
     * msg before title.
     */
    public static final int brasaria_notifi_image = 0x7f09003d;
    public static final int brasaria_notifi_msg = 0x7f09003f;
    public static final int brasaria_notifi_title = 0x7f09003e;
    /**
     * The pull-list ids split into two runs: title, title text, list and cancel at 0x13 to 0x16
     * inside the binding range, and name and select at 0x3b and 0x3c right after the login button.
     */
    public static final int brasaria_pulllist_cancel = 0x7f090016;
    public static final int brasaria_pulllist_name = 0x7f09003b;
    public static final int brasaria_pulllist_select = 0x7f09003c;
    public static final int brasaria_pulllist_title = 0x7f090013;
    public static final int brasaria_pulllist_title_textView = 0x7f090014;
    public static final int brasaria_pulllistview = 0x7f090015;
    /**
     * The question form spans 0x5f to 0x7d and mixes brasaria_service_question_ and
     * brasaria_question_ names; its type row, for example, runs service_question_type_layout 0x64,
     * question_type_title 0x65, question_type_layout 0x66, question_type_text 0x67,
     * service_question_type_pull 0x68.
     */
    public static final int brasaria_question_contact_title = 0x7f09006d;
    /**
     * Each image upload slot takes three consecutive entries, layout, icon, delete title: slot 1
     * is 0x75 to 0x77 and slot 2 is 0x78 to 0x7a. The reply slots repeat the pattern at 0x88 to
     * 0x8d.
     */
    public static final int brasaria_question_del_image1_title = 0x7f090077;
    public static final int brasaria_question_del_image2_title = 0x7f09007a;
    public static final int brasaria_question_describe_edittext = 0x7f09006b;
    public static final int brasaria_question_describe_msg = 0x7f09006a;
    public static final int brasaria_question_describe_title = 0x7f090069;
    public static final int brasaria_question_email_edittext = 0x7f090071;
    public static final int brasaria_question_email_relativelayout = 0x7f090070;
    public static final int brasaria_question_image1_icon = 0x7f090076;
    public static final int brasaria_question_image2_icon = 0x7f090079;
    public static final int brasaria_question_phone_edittext = 0x7f09006f;
    public static final int brasaria_question_phone_relativelayout = 0x7f09006e;
    public static final int brasaria_question_screenshot_title = 0x7f090072;
    public static final int brasaria_question_spiner_listview = 0x7f09007d;
    public static final int brasaria_question_submit_btn = 0x7f09007b;
    public static final int brasaria_question_type_layout = 0x7f090066;
    public static final int brasaria_question_type_text = 0x7f090067;
    public static final int brasaria_question_type_title = 0x7f090065;
    public static final int brasaria_question_up_screenshot_btn = 0x7f090073;
    public static final int brasaria_question_up_screenshot_layout = 0x7f090074;
    public static final int brasaria_question_upimage_layout1 = 0x7f090075;
    public static final int brasaria_question_upimage_layout2 = 0x7f090078;
    public static final int brasaria_ranklist_btn = 0x7f090047;
    public static final int brasaria_ranklist_layout = 0x7f090044;
    public static final int brasaria_ranklist_webview = 0x7f090046;
    /**
     * The register form runs agreement layout, box, tip and http (0x48 to 0x4b), account layout,
     * account and field (0x4c to 0x4e), password layout, password and field (0x4f to 0x51),
     * remember layout and box (0x52, 0x53), skip 0x54 and regist_btn 0x55.
     */
    public static final int brasaria_regist_account = 0x7f09004d;
    public static final int brasaria_regist_account_layout = 0x7f09004c;
    public static final int brasaria_regist_agreement_box = 0x7f090049;
    public static final int brasaria_regist_agreement_http = 0x7f09004b;
    public static final int brasaria_regist_agreement_layout = 0x7f090048;
    public static final int brasaria_regist_agreement_tip = 0x7f09004a;
    public static final int brasaria_regist_btn = 0x7f090055;
    public static final int brasaria_regist_editText = 0x7f09004e;
    public static final int brasaria_regist_individual_btn = 0x7f090058;
    public static final int brasaria_regist_individual_msg = 0x7f090057;
    public static final int brasaria_regist_individual_skip_btn = 0x7f090059;
    public static final int brasaria_regist_phone_account_idimag = 0x7f09005c;
    public static final int brasaria_regist_phone_tip = 0x7f09005b;
    public static final int brasaria_regist_phone_tip_image = 0x7f09005a;
    public static final int brasaria_regist_pwd = 0x7f090050;
    public static final int brasaria_regist_pwd_editText = 0x7f090051;
    public static final int brasaria_regist_pwd_layout = 0x7f09004f;
    public static final int brasaria_regist_pwdimg = 0x7f09005d;
    public static final int brasaria_regist_remember_box = 0x7f090053;
    public static final int brasaria_regist_remember_layout = 0x7f090052;
    public static final int brasaria_regist_skip_btn = 0x7f090054;
    public static final int brasaria_regist_title = 0x7f09000b;
    public static final int brasaria_regist_title_line = 0x7f09000d;
    public static final int brasaria_regist_title_textView = 0x7f09000c;
    public static final int brasaria_reply_btn_layout = 0x7f090092;
    public static final int brasaria_reply_del_image1_title = 0x7f09008a;
    public static final int brasaria_reply_del_image2_title = 0x7f09008d;
    public static final int brasaria_reply_describe_text = 0x7f090091;
    public static final int brasaria_reply_image1_icon = 0x7f090089;
    public static final int brasaria_reply_image2_icon = 0x7f09008c;
    public static final int brasaria_reply_spiner_line = 0x7f090090;
    public static final int brasaria_reply_spiner_listview = 0x7f09008f;
    public static final int brasaria_reply_upimage_layout1 = 0x7f090088;
    public static final int brasaria_reply_upimage_layout2 = 0x7f09008b;
    /**
     * The reply screen opens with title, back, title icon, title text and binding_reply at 0x7e to
     * 0x82. The add-question panel follows with title text 0x83, close 0x84, edittext 0x85 and
     * screenshot button and layout 0x86 and 0x87, but its submit button sits at 0x8e, after the
     * two image slots. Spinner list, spinner line, describe text, button layout and the no and yes
     * buttons take 0x8f to 0x94.
     */
    public static final int brasaria_service_add_question_close = 0x7f090084;
    public static final int brasaria_service_add_question_edittext = 0x7f090085;
    public static final int brasaria_service_add_question_title_textview = 0x7f090083;
    public static final int brasaria_service_binding_question = 0x7f090063;
    public static final int brasaria_service_binding_reply = 0x7f090082;
    public static final int brasaria_service_contact_layout = 0x7f09006c;
    /**
     * The evaluate ids run title icon 0x95, title text 0x96, gridview 0x97, content text 0x98,
     * submit 0x99, with service_evaluate_image 0x9a and service_evaluate_title 0x9b right after.
     */
    public static final int brasaria_service_evaluate_content_text = 0x7f090098;
    public static final int brasaria_service_evaluate_gridview = 0x7f090097;
    public static final int brasaria_service_evaluate_submit_btn = 0x7f090099;
    public static final int brasaria_service_login_btn = 0x7f09005e;
    public static final int brasaria_service_question_back = 0x7f090060;
    public static final int brasaria_service_question_spiner_item_text = 0x7f09007c;
    public static final int brasaria_service_question_title = 0x7f09005f;
    public static final int brasaria_service_question_title_icon = 0x7f090061;
    public static final int brasaria_service_question_title_textview = 0x7f090062;
    public static final int brasaria_service_question_type_layout = 0x7f090064;
    public static final int brasaria_service_question_type_pull = 0x7f090068;
    public static final int brasaria_service_replay_gservice_content_layout = 0x7f0900a5;
    public static final int brasaria_service_replay_gservice_icon_layout = 0x7f0900aa;
    public static final int brasaria_service_reply_back = 0x7f09007f;
    public static final int brasaria_service_reply_evaluate_title_icon = 0x7f090095;
    public static final int brasaria_service_reply_evaluate_title_textview = 0x7f090096;
    public static final int brasaria_service_reply_gservice_content = 0x7f0900a6;
    public static final int brasaria_service_reply_gservice_icon = 0x7f0900ab;
    public static final int brasaria_service_reply_gservice_image1 = 0x7f0900a7;
    public static final int brasaria_service_reply_gservice_image2 = 0x7f0900a8;
    public static final int brasaria_service_reply_gservice_name = 0x7f0900ac;
    public static final int brasaria_service_reply_gservice_time = 0x7f0900a9;
    public static final int brasaria_service_reply_no_btn = 0x7f090093;
    public static final int brasaria_service_reply_service_layout = 0x7f0900a4;
    public static final int brasaria_service_reply_title = 0x7f09007e;
    public static final int brasaria_service_reply_title_icon = 0x7f090080;
    public static final int brasaria_service_reply_title_textview = 0x7f090081;
    /**
     * A user reply row takes 0x9c to 0xa3 in the order layout, icon, name, content layout,
     * content, image1, image2, time. The service row after it, 0xa4 to 0xac, puts content layout,
     * content, images and time before icon layout, icon and name, so the two rows do not share one
     * offset pattern.
     */
    public static final int brasaria_service_reply_ueser_content_layout = 0x7f09009f;
    public static final int brasaria_service_reply_user_content = 0x7f0900a0;
    public static final int brasaria_service_reply_user_icon = 0x7f09009d;
    public static final int brasaria_service_reply_user_image1 = 0x7f0900a1;
    public static final int brasaria_service_reply_user_image2 = 0x7f0900a2;
    public static final int brasaria_service_reply_user_layout = 0x7f09009c;
    public static final int brasaria_service_reply_user_name = 0x7f09009e;
    public static final int brasaria_service_reply_user_time = 0x7f0900a3;
    public static final int brasaria_service_reply_yes_btn = 0x7f090094;
    public static final int brasaria_service_webview = 0x7f0900ad;
    /**
     * The tip ids are split: linearlayout, title_img, queryresult_btn and cancel_btn take 0x40 to
     * 0x43, while msg and confirm_btn sit at 0xae and 0xaf, right after service_webview at 0xad.
     */
    public static final int brasaria_tip_cancel_btn = 0x7f090043;
    public static final int brasaria_tip_confirm_btn = 0x7f0900af;
    public static final int brasaria_tip_linearlayout = 0x7f090040;
    public static final int brasaria_tip_msg = 0x7f0900ae;
    public static final int brasaria_tip_queryresult_btn = 0x7f090042;
    public static final int brasaria_tip_title_img = 0x7f090041;
    /**
     * brasaria_title_textView 0x56 comes right after regist_btn and before the individual msg, btn
     * and skip ids (0x57 to 0x59), the phone tip image, tip, account idimag and pwdimg (0x5a to
     * 0x5d) and service_login_btn 0x5e.
     */
    public static final int brasaria_title_textView = 0x7f090056;
    /**
     * brasaria_usernamelayout 0x04, username_tip 0x05 and username 0x06 sit between
     * brasaria_account_loading (0x03) and brasaria_loadingimg (0x07).
     */
    public static final int brasaria_username = 0x7f090006;
    public static final int brasaria_username_tip = 0x7f090005;
    public static final int brasaria_usernamelayout = 0x7f090004;
    public static final int service_evaluate_image = 0x7f09009a;
    public static final int service_evaluate_title = 0x7f09009b;
    public static final int toast_text = 0x7f090023;
    /**
     * The umeng_common_ ids take the eight highest entries, icon_view 0xb5 through progress_bar
     * 0xbc.
     */
    public static final int umeng_common_icon_view = 0x7f0900b5;
    public static final int umeng_common_notification = 0x7f0900b9;
    public static final int umeng_common_notification_controller = 0x7f0900b6;
    public static final int umeng_common_progress_bar = 0x7f0900bc;
    public static final int umeng_common_progress_text = 0x7f0900bb;
    public static final int umeng_common_rich_notification_cancel = 0x7f0900b8;
    public static final int umeng_common_rich_notification_continue = 0x7f0900b7;
    public static final int umeng_common_title = 0x7f0900ba;
    public static final int update_later = 0x7f0900b4;
    public static final int update_now = 0x7f0900b3;
    public static final int update_title = 0x7f0900b0;
    public static final int version_size = 0x7f0900b1;
}
