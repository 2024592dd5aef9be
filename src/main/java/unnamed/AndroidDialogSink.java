package unnamed;

import brasaria.android.callback.Brasaria_CallBackListener;
import brasaria.android.pay.Brasaria_Entry;

import cn.zenvivik.GameAppBase;

/**
 * The platform's dialog and sign-in. A dialog answers into the variable given; a sign-in's answer
 * reaches the app listener's onLogin.
 */
public class AndroidDialogSink extends DialogSink implements Brasaria_CallBackListener {
	final GameAppBase app;

	public AndroidDialogSink(GameAppBase app) {
		this.app = app;
	}

	/** The message with two buttons; the answer goes into variable resultVar. */
	@Override
	public void onShowDialog(int cmdId, String msg, int resultVar, int arg3) {
		DialogManager.getInstance().show(app.getString(project.race2.R$string.app_name), "确定",
				"取消", cmdId, arg3, msg, (short) resultVar, (short) 0, 0, msg);
	}

	/** Signs in through the SDK. */
	@Override
	public void onLogin(int loginType) {
		Brasaria_Entry.getInstance(app).Brasaria_Login(loginType, this);
	}

	public void Brasaria_LoginSuccess(String userId, String token) {
		AppListener.getInstance().onLogin("", "", token, userId, userId.length());
	}

	public void Brasaria_ExitGame() {
	}

	public void Brasaria_InitFail(int code) {
	}

	public void Brasaria_InitSuccess() {
	}

	public void Brasaria_LoginFail(int code) {
	}

	public void Brasaria_LogoutFail(int code) {
	}

	public void Brasaria_LogoutSuccess() {
	}

	public void Brasaria_SwitchingAccount(boolean switched, String userId, String token) {
	}
}
