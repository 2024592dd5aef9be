/*
 * Drawable resource ids under type byte 0x02, each a handle that the platform resource lookup
 * turns into a drawable, not the drawable itself. Unlike the color and id classes, the listing
 * order matches entry order exactly: eden_loading is entry 0x00, each following field adds one,
 * and umeng_common_gradient_red ends at 0x57, 88 ids in all. An entry index can therefore be read
 * off a field's position.
 */
package project.race2;

public final class R$drawable {
    /**
     * Names repeat across classes with different ids: R$drawable.eden_loading is 0x7f020000,
     * R$layout.eden_loading 0x7f030000 and R$id.eden_loading 0x7f090000. Only the type byte tells
     * them apart, so a constant from the wrong class still compiles but names another resource.
     */
    public static final int eden_loading = 0x7f020000;
    public static final int eden_loading_dialog_bg = 0x7f020001;
    public static final int icon = 0x7f020002;
    public static final int brasaria_account_loading_bg = 0x7f020003;
    public static final int brasaria_account_loginbackground = 0x7f020004;
    public static final int brasaria_account_switch = 0x7f020005;
    public static final int brasaria_authlogin_swittch = 0x7f020006;
    public static final int brasaria_binding_input_email = 0x7f020007;
    public static final int brasaria_binding_input_phoneimg = 0x7f020008;
    public static final int brasaria_binding_input_verifyimg = 0x7f020009;
    /**
     * Each button color takes background, down and up entries in that order: black 0x0a to 0x0c,
     * blue 0x0d to 0x0f, gray 0x10 to 0x12, green 0x13 to 0x15.
     */
    public static final int brasaria_button_black_background = 0x7f02000a;
    public static final int brasaria_button_black_down = 0x7f02000b;
    public static final int brasaria_button_black_up = 0x7f02000c;
    public static final int brasaria_button_blue_background = 0x7f02000d;
    public static final int brasaria_button_blue_down = 0x7f02000e;
    public static final int brasaria_button_blue_up = 0x7f02000f;
    public static final int brasaria_button_gray_background = 0x7f020010;
    public static final int brasaria_button_gray_down = 0x7f020011;
    public static final int brasaria_button_gray_up = 0x7f020012;
    public static final int brasaria_button_green_background = 0x7f020013;
    public static final int brasaria_button_green_down = 0x7f020014;
    public static final int brasaria_button_green_up = 0x7f020015;
    /**
     * Orange adds orange_ex_background, so its group takes four entries, 0x16 to 0x19, and
     * brasaria_checkbox starts at 0x1a.
     */
    public static final int brasaria_button_orange_background = 0x7f020016;
    public static final int brasaria_button_orange_down = 0x7f020017;
    public static final int brasaria_button_orange_ex_background = 0x7f020018;
    public static final int brasaria_button_orange_up = 0x7f020019;
    /**
     * The checkbox trio runs checkbox 0x1a, off 0x1b, on 0x1c.
     */
    public static final int brasaria_checkbox = 0x7f02001a;
    public static final int brasaria_checkbox_off = 0x7f02001b;
    public static final int brasaria_checkbox_on = 0x7f02001c;
    public static final int brasaria_dialog_bg = 0x7f02001d;
    /**
     * The brasaria_fb_ names form one unbroken run of 27 entries, from backarrow_btn at 0x1e to
     * upload_btn at 0x38.
     */
    public static final int brasaria_fb_backarrow_btn = 0x7f02001e;
    public static final int brasaria_fb_bg_01 = 0x7f02001f;
    public static final int brasaria_fb_bg_02 = 0x7f020020;
    public static final int brasaria_fb_closeask_btn = 0x7f020021;
    public static final int brasaria_fb_closeask_icon = 0x7f020022;
    public static final int brasaria_fb_closed = 0x7f020023;
    public static final int brasaria_fb_delete = 0x7f020024;
    public static final int brasaria_fb_evaluate_btn_yellow = 0x7f020025;
    public static final int brasaria_fb_evaluate_ministar = 0x7f020026;
    /**
     * evaluate_star (0x27) and evaluate_star_p (0x28) are adjacent, as are the normal and press
     * pairs for login_dialog_close (0x3d, 0x3e), login_title_bg (0x46, 0x47) and pulllist_select
     * (0x4a, 0x4b).
     */
    public static final int brasaria_fb_evaluate_star = 0x7f020027;
    public static final int brasaria_fb_evaluate_star_p = 0x7f020028;
    public static final int brasaria_fb_gservice_bg = 0x7f020029;
    public static final int brasaria_fb_gservice_icon = 0x7f02002a;
    public static final int brasaria_fb_guser_bg = 0x7f02002b;
    public static final int brasaria_fb_guser_icon = 0x7f02002c;
    public static final int brasaria_fb_line = 0x7f02002d;
    public static final int brasaria_fb_loading = 0x7f02002e;
    public static final int brasaria_fb_qlistdown_btn = 0x7f02002f;
    public static final int brasaria_fb_qscrolldown_btn = 0x7f020030;
    public static final int brasaria_fb_qscrollup_btn = 0x7f020031;
    public static final int brasaria_fb_reask_btn = 0x7f020032;
    public static final int brasaria_fb_reask_icon = 0x7f020033;
    public static final int brasaria_fb_star = 0x7f020034;
    public static final int brasaria_fb_submit_btn = 0x7f020035;
    public static final int brasaria_fb_submit_icon = 0x7f020036;
    public static final int brasaria_fb_title_icon = 0x7f020037;
    public static final int brasaria_fb_upload_btn = 0x7f020038;
    /**
     * brasaria_loading 0x39 and brasaria_loading_1 0x3a are separate drawables, and eden_loading
     * at 0x00 is a third.
     */
    public static final int brasaria_loading = 0x7f020039;
    public static final int brasaria_loading_1 = 0x7f02003a;
    public static final int brasaria_loading_dialog_bg = 0x7f02003b;
    public static final int brasaria_login_btn_bg = 0x7f02003c;
    public static final int brasaria_login_dialog_close_normal = 0x7f02003d;
    public static final int brasaria_login_dialog_close_press = 0x7f02003e;
    public static final int brasaria_login_dialog_wait_bg = 0x7f02003f;
    public static final int brasaria_login_findpwd_img = 0x7f020040;
    public static final int brasaria_login_input_bg = 0x7f020041;
    public static final int brasaria_login_input_idimag = 0x7f020042;
    public static final int brasaria_login_input_pullimag = 0x7f020043;
    public static final int brasaria_login_input_pwdimag = 0x7f020044;
    public static final int brasaria_login_quick_btn_bg = 0x7f020045;
    public static final int brasaria_login_title_bg_normal = 0x7f020046;
    public static final int brasaria_login_title_bg_press = 0x7f020047;
    public static final int brasaria_loginsuccess_tip = 0x7f020048;
    public static final int brasaria_logo = 0x7f020049;
    public static final int brasaria_pulllist_select_normal = 0x7f02004a;
    public static final int brasaria_pulllist_select_press = 0x7f02004b;
    public static final int brasaria_regist_btn_bg = 0x7f02004c;
    public static final int brasaria_regist_phone_tip_image = 0x7f02004d;
    public static final int brasaria_service_question_bg = 0x7f02004e;
    public static final int brasaria_service_question_input_bg = 0x7f02004f;
    public static final int brasaria_service_question_spiner_bg = 0x7f020050;
    public static final int brasaria_service_question_spiner_item_bg = 0x7f020051;
    public static final int brasaria_service_remind_bg = 0x7f020052;
    public static final int brasaria_service_reply_evaluate_btn = 0x7f020053;
    public static final int brasaria_service_reply_submit_bg = 0x7f020054;
    /**
     * The three umeng_common_gradient_ ids, green, orange and red, hold the last entries, 0x55 to
     * 0x57.
     */
    public static final int umeng_common_gradient_green = 0x7f020055;
    public static final int umeng_common_gradient_orange = 0x7f020056;
    public static final int umeng_common_gradient_red = 0x7f020057;
}
