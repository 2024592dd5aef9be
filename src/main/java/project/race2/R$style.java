/*
 * Style and theme ids under type byte 0x08, nine entries from AppBaseTheme at 0 to
 * eden_loading_style at 8.
 */
package project.race2;

public final class R$style {
    public static final int AppBaseTheme = 0x7f080000;
    public static final int AppTheme = 0x7f080001;
    public static final int brasaria_LoginDialog = 0x7f080002;
    /**
     * This is listed before brasaria_loading_style but holds entry 4, after that style's entry 3.
     */
    public static final int brasaria_account_loading_style = 0x7f080004;
    public static final int brasaria_loading_style = 0x7f080003;
    /**
     * From this field on, listing and entry order agree again, 5 through 8.
     */
    public static final int brasaria_dialog_style_notitle = 0x7f080005;
    public static final int brasaria_service_question_style = 0x7f080006;
    public static final int brasaria_service_webview_style = 0x7f080007;
    public static final int eden_loading_style = 0x7f080008;
}
