/*
 * Broadcast receiver for SmsSender's sent and delivered actions, writing the radio result back
 * into the sender's public fields.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

class SmsResultReceiver extends BroadcastReceiver {
	
	final SmsSender sms;
	SmsResultReceiver(SmsSender sms){
		this.sms = sms;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(sms.sentAction)) {
			try {
				System.out.println("----------------------------------getResultCode: "+getResultCode());
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					// Setting sent to a non-null value is what ends SmsSender's polling wait.
					sms.sent = true;
					sms.status = SmsSender.SMS_SEND_OK;
					break;
				// Only these three codes mark a failure; any other code leaves sent null, so the
				// sender waits until its timeout.
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
				case SmsManager.RESULT_ERROR_NULL_PDU:
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					sms.sent = false;
					sms.error = "ERROR";
					sms.status = SmsSender.SMS_SEND_FAILED;
					break;
				}
			} catch (Exception e) {
				e.getStackTrace();
			}
		}else if(intent.getAction().equals(sms.deliveredAction)){
			try {
				switch (getResultCode()) {
				// Delivery reports change delivered and error only, never status.
				case Activity.RESULT_OK:
					sms.delivered = true;
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
				case SmsManager.RESULT_ERROR_NULL_PDU:
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					sms.delivered = false;
					sms.error = "ERROR";
					break;

				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
