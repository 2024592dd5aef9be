/*
 * AppListener that ignores all input and forwards only login and alert events to the running
 * GameAppBase.
 */
package unnamed;

import cn.zenvivik.GameAppBase;

public class NullAppListener extends AppListener {
	
	@Override
	public void onOpen() {
		
	}

	@Override
	public void onKey(int keyCode) {
		
	}

	@Override
	public void onLogin(String mac, String imei, String token, String softId,
			int softIdLen) {
		// None of the login arguments are passed on, because the app's handler takes no
		// parameters.
		GameAppBase.instance.handleLogin();
	}

	@Override
	public void onTouchDown(int x, int y, int type) {
		
	}

	@Override
	public void onTouchMove(int x, int y, int type) {
		
	}

	@Override
	public void onTouchUp(int x, int y, int type) {
		
	}

	@Override
	public void onAlert(int code) {
		GameAppBase.instance.handleAlert(code);
	}

}
