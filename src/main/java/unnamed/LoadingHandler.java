/*
 * Loading indicator control by message code: what 1 shows it with the loading object's context,
 * message and flag, what 2 stops it, other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zenvivik.ui.Brasaria_Loading;

public class LoadingHandler extends Handler {

	final Brasaria_Loading loading;
	public LoadingHandler(Brasaria_Loading loading) {
		super();
		this.loading = loading;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Brasaria_Loading.show_Loading(loading.context, loading.msg1, loading.flag);
			break;
		case 2:
			Brasaria_Loading.stop_Loading();
			break;
		default:
			break;
		}
	}

}
