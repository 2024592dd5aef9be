/*
 * Callback receiver for the Brasaria SDK. Its only action is on the exit callback, where it
 * finishes the owner's activity; the init, login, logout and account-switch results are ignored.
 */
package unnamed;

import brasaria.android.callback.Brasaria_CallBackListener;

class BrasariaListener implements Brasaria_CallBackListener {

	final AnnouncementHost	owner;

	BrasariaListener(AnnouncementHost owner) {

		this.owner = owner;
}

	@Override
	public void Brasaria_ExitGame() {
		this.owner.activity.finish();
}

	@Override
	public void Brasaria_InitFail(int arg0) {

	}

	@Override
	public void Brasaria_InitSuccess() {

	}

	@Override
	public void Brasaria_LoginFail(int arg0) {

	}

	@Override
	public void Brasaria_LoginSuccess(String arg0, String arg1) {

	}

	@Override
	public void Brasaria_LogoutFail(int arg0) {

	}

	@Override
	public void Brasaria_LogoutSuccess() {

	}

	@Override
	public void Brasaria_SwitchingAccount(boolean arg0, String arg1, String arg2) {

	}

}
