/*
 * Android PhoneService: dialling opens the system dialer with the number filled in, and SMS
 * sending goes through an SmsSender whose result receivers are registered on the given activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.zenvivik.GameAppBase;

public class AndroidTelephony extends PhoneService {
	public SmsSender smsSender = null;
	public Context context;

	public AndroidTelephony(GameAppBase context) {
		smsSender = new SmsSender(context.getApplicationContext());
		smsSender.registerReceivers(context);
		this.context = context;
	}

	@Override
	public boolean platformDial(String number) {
		Uri uri = Uri.parse("tel:" + number.trim());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		context.startActivity(intent);
		// Returns false after starting the dialer; nothing here reports whether a call was placed.
		return false;
	}

	@Override
	public boolean platformSendSms(String number, String content) {
		smsSender.sendMessage(number, content);
		return smsSender.status == SmsSender.SMS_SEND_OK;
	}

}
