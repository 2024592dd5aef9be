// Stand-in for the payment SDK's log helper (outside code, not served): writes to android.util.Log.
package brasaria.tools.android.logs;

import android.util.Log;

public class Logs {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
