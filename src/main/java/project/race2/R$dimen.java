/*
 * Dimension resource ids under type byte 0x06; entries 0x00 through 0x12 each appear once, 19 in
 * all, and resolving one through the platform resources yields a size, not this int.
 */
package project.race2;

public final class R$dimen {
    public static final int brasaria_login_button_height = 0x7f06000d;
    public static final int brasaria_login_button_radius = 0x7f06000e;
    public static final int brasaria_login_button_size = 0x7f06000f;
    public static final int brasaria_login_button_width = 0x7f06000c;
    public static final int brasaria_login_data_height = 0x7f060009;
    public static final int brasaria_login_data_width = 0x7f060008;
    public static final int brasaria_login_height = 0x7f060001;
    public static final int brasaria_login_input_height = 0x7f060003;
    public static final int brasaria_login_input_size = 0x7f060004;
    public static final int brasaria_login_input_width = 0x7f060002;
    public static final int brasaria_login_prompt_size = 0x7f060010;
    public static final int brasaria_login_title_height = 0x7f060006;
    public static final int brasaria_login_title_size = 0x7f060007;
    public static final int brasaria_login_title_width = 0x7f060005;
    public static final int brasaria_login_titleline_height = 0x7f06000b;
    public static final int brasaria_login_titleline_width = 0x7f06000a;
    public static final int brasaria_login_width = 0x7f060000;
    /**
     * Every width and height pair here puts width one entry below height: login 0x00 and 0x01,
     * input 0x02 and 0x03, title 0x05 and 0x06, update dialog 0x11 and 0x12.
     */
    public static final int brasaria_update_dialog_height = 0x7f060012;
    public static final int brasaria_update_dialog_width = 0x7f060011;
}
