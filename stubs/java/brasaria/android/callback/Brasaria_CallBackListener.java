// Stand-in for the payment and sign-in SDK (outside code, not served): the game's SDK listener.
package brasaria.android.callback;

public interface Brasaria_CallBackListener {

	void Brasaria_ExitGame();

	void Brasaria_InitFail(int code);

	void Brasaria_InitSuccess();

	void Brasaria_LoginFail(int code);

	void Brasaria_LoginSuccess(String userId, String token);

	void Brasaria_LogoutFail(int code);

	void Brasaria_LogoutSuccess();

	void Brasaria_SwitchingAccount(boolean switched, String userId, String token);
}
