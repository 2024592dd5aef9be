/*
 * Color resource ids of the form 0x7f05EEEE: package byte 0x7f, type byte 0x05, then a 16-bit
 * entry index. Each is a handle for the platform resource lookup, not a color value. The 46 fields
 * cover entries 0x00 to 0x2d with none skipped. Java inlines static final constants like these
 * into the classes that read them, so a changed value takes effect only where those classes are
 * recompiled.
 */
package project.race2;

public final class R$color {
    /**
     * Fields are listed by name, not by id. eden_bule is entry 0, yet entry 1 is
     * brasaria_login_titleline_grey, listed much further down.
     */
    public static final int eden_bule = 0x7f050000;
    public static final int brasaria_black_deep = 0x7f050017;
    public static final int brasaria_black_light = 0x7f050016;
    public static final int brasaria_black_line = 0x7f050015;
    public static final int brasaria_blue_deep = 0x7f05000d;
    public static final int brasaria_blue_light = 0x7f05000c;
    public static final int brasaria_blue_line = 0x7f05000e;
    /**
     * brasaria_color_white, _black and _reg take 0x1b, 0x1c and 0x1d, so white comes first by id.
     */
    public static final int brasaria_color_black = 0x7f05001c;
    public static final int brasaria_color_reg = 0x7f05001d;
    public static final int brasaria_color_white = 0x7f05001b;
    public static final int brasaria_gray_deep = 0x7f05001a;
    public static final int brasaria_gray_light = 0x7f050019;
    public static final int brasaria_gray_line = 0x7f050018;
    public static final int brasaria_green_deep = 0x7f050013;
    public static final int brasaria_green_light = 0x7f050012;
    public static final int brasaria_green_line = 0x7f050014;
    /**
     * The quick-login button colors (0x07, 0x08) come before the plain button colors (0x09, 0x0a),
     * the reverse of their listed order.
     */
    public static final int brasaria_login_button_bg = 0x7f050009;
    public static final int brasaria_login_button_bg_quick = 0x7f050007;
    public static final int brasaria_login_button_line = 0x7f05000a;
    public static final int brasaria_login_button_line_quick = 0x7f050008;
    public static final int brasaria_login_data_line = 0x7f05000b;
    public static final int brasaria_login_input_account = 0x7f050005;
    public static final int brasaria_login_input_bg = 0x7f050002;
    public static final int brasaria_login_input_bg_line = 0x7f050003;
    public static final int brasaria_login_input_pwd = 0x7f050006;
    public static final int brasaria_login_input_title = 0x7f050004;
    public static final int brasaria_login_titleline_grey = 0x7f050001;
    public static final int brasaria_orange_deep = 0x7f050010;
    public static final int brasaria_orange_light = 0x7f05000f;
    public static final int brasaria_orange_line = 0x7f050011;
    /**
     * The quick-login loading colors run username 0x1e, background 0x1f, gradient 0x20, so
     * username is lowest though listed last.
     */
    public static final int brasaria_quicklogin_loading_bg = 0x7f05001f;
    public static final int brasaria_quicklogin_loading_bg_gradient = 0x7f050020;
    public static final int brasaria_quicklogin_loading_username = 0x7f05001e;
    public static final int brasaria_regist_phone_tip = 0x7f050021;
    public static final int brasaria_service_evaluate_bg_color = 0x7f050029;
    public static final int brasaria_service_evaluate_line_color = 0x7f05002a;
    public static final int brasaria_service_evaluate_text1_color = 0x7f05002b;
    public static final int brasaria_service_evaluate_text2_color = 0x7f05002c;
    public static final int brasaria_service_question_bg_line = 0x7f050023;
    public static final int brasaria_service_question_input_bg = 0x7f050022;
    public static final int brasaria_service_question_input_hint = 0x7f050024;
    public static final int brasaria_service_question_spiner_item = 0x7f050025;
    public static final int brasaria_service_question_spiner_line = 0x7f050026;
    /**
     * repaly_time_color (0x27) precedes repaly_hint_color (0x28) by id, though it is listed after
     * it.
     */
    public static final int brasaria_service_repaly_hint_color = 0x7f050028;
    public static final int brasaria_service_repaly_time_color = 0x7f050027;
    public static final int brasaria_service_transparent = 0x7f05002d;
}
