/*
 * Layout resource ids under type byte 0x03, each naming a layout that inflation turns into a view
 * tree. Here, unlike the id, color and dimen classes, the fields are listed in entry order:
 * eden_loading is 0x00, each field adds one, and umeng_common_download_notification is 0x24, 37 in
 * all.
 */
package project.race2;

public final class R$layout {
    /**
     * R$layout.eden_loading (0x7f030000) and R$id.eden_loading (0x7f090000) share a name and entry
     * 0 but differ in type byte, so using the view id where a layout is expected names a different
     * resource.
     */
    public static final int eden_loading = 0x7f030000;
    public static final int main = 0x7f030001;
    public static final int brasaria_account_loading = 0x7f030002;
    public static final int brasaria_account_login = 0x7f030003;
    public static final int brasaria_account_login_ex = 0x7f030004;
    public static final int brasaria_account_ourpalmlogin = 0x7f030005;
    public static final int brasaria_account_ourpalmregist = 0x7f030006;
    public static final int brasaria_account_pulllist = 0x7f030007;
    public static final int brasaria_binding_account = 0x7f030008;
    public static final int brasaria_binding_dialog = 0x7f030009;
    public static final int brasaria_binding_email_dialog = 0x7f03000a;
    public static final int brasaria_confirm_network_dialog = 0x7f03000b;
    public static final int brasaria_exit = 0x7f03000c;
    /**
     * brasaria_loading here is 0x7f03000d, distinct from R$drawable.brasaria_loading 0x7f020039
     * and R$id.brasaria_loading 0x7f09002b.
     */
    public static final int brasaria_loading = 0x7f03000d;
    public static final int brasaria_login_dialog = 0x7f03000e;
    public static final int brasaria_pulllist_adapter = 0x7f03000f;
    public static final int brasaria_pushserver_notification = 0x7f030010;
    public static final int brasaria_queryresult = 0x7f030011;
    public static final int brasaria_ranklist = 0x7f030012;
    public static final int brasaria_regist_dialog = 0x7f030013;
    public static final int brasaria_regist_individual_account = 0x7f030014;
    public static final int brasaria_regist_phone_dialog = 0x7f030015;
    public static final int brasaria_service_login_dialog = 0x7f030016;
    public static final int brasaria_service_question = 0x7f030017;
    public static final int brasaria_service_question_dialog = 0x7f030018;
    public static final int brasaria_service_question_spiner_item = 0x7f030019;
    public static final int brasaria_service_question_spiner_window = 0x7f03001a;
    public static final int brasaria_service_reply = 0x7f03001b;
    public static final int brasaria_service_reply_add_question = 0x7f03001c;
    public static final int brasaria_service_reply_dialog = 0x7f03001d;
    public static final int brasaria_service_reply_evaluate = 0x7f03001e;
    public static final int brasaria_service_reply_evaluate_spiner_item = 0x7f03001f;
    public static final int brasaria_service_reply_spiner_item = 0x7f030020;
    public static final int brasaria_service_webview = 0x7f030021;
    public static final int brasaria_tip = 0x7f030022;
    public static final int brasaria_update_dialog = 0x7f030023;
    public static final int umeng_common_download_notification = 0x7f030024;
}
