// Stand-in for the payment and sign-in SDK (outside code, not served): the current activity and
// the signed-in user.
package brasaria.android.pay;

import android.app.Activity;

public class Brasaria_Entry_Model {

	public static class UserInfo {
		public String userToken;

		public String getUserToken() {
			return userToken;
		}
	}

	public static Activity mActivity;
	private static final Brasaria_Entry_Model model = new Brasaria_Entry_Model();

	public final UserInfo userInfo = new UserInfo();

	public static Brasaria_Entry_Model getInstance() {
		return model;
	}
}
