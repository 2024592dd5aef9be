/*
 * Sends one SMS through the default SmsManager and blocks until the sent broadcast reports back or
 * 100 seconds pass. registerReceivers must run first so SmsResultReceiver can set sent, delivered,
 * status and error; sendMessage then polls sent once a second, on a thread other than the one
 * delivering broadcasts, or the loop always ends in timeout.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

public class SmsSender {
	private Context context;
	/**
	 * Null means pending; volatile because the receiver writes it while awaitResult polls it on
	 * another thread.
	 */
	public volatile Boolean sent;
	public Boolean delivered;
	private SmsResultReceiver sentReceiver;
	private SmsResultReceiver deliveredReceiver;
	public static final int SMS_SEND_OK = 1;
	public static final int SMS_SEND_FAILED = 0;
	public static final int SMS_SEND_TIME_OUT = 2;
	
	public int status = SMS_SEND_FAILED;
	
	String sentAction = "SMS_SEND_ACTIOIN";
	String deliveredAction = "SMS_DELIVERED_ACTION";
	
	public String error;
	public Boolean timedOut;

	public SmsSender(Context context) {
		this.context = context;
		error = "";
		sent = null;
		delivered = null;
		timedOut = false;
	}

	// Blocks until the sent broadcast arrives or 100 seconds have passed
	private void awaitResult() {
		int timeCount=0;
		while (sent == null) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			timeCount =  timeCount +1000;
			// Counted in one-second steps, so the timeout fires on the hundredth check.
			if (timeCount>=100 * 1000) {
				timedOut = true;
				status = SMS_SEND_TIME_OUT;
				error = "TimeCount";
				System.out.println("AAAAAAAAAAA");
				break;
			}
		}
	}

	public void registerReceivers(Activity context) {
		IntentFilter sentFilter = new IntentFilter(sentAction);
		sentReceiver = new SmsResultReceiver(this);
		context.registerReceiver(sentReceiver, sentFilter);
		IntentFilter deliveredFilter = new IntentFilter(deliveredAction);
		deliveredReceiver = new SmsResultReceiver(this);
		context.registerReceiver(deliveredReceiver, deliveredFilter);
	}

	public void sendMessage(String number, String content) {
		// Reset to pending before sending so a previous result cannot end this wait.
		sent = null;
		SmsManager manager = SmsManager.getDefault();
		try {
			Intent sentIntent1 = new Intent(sentAction);
			Intent deliveredIntent1 = new Intent(deliveredAction);
			PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0,sentIntent1, 0);
			PendingIntent deliveredIntent = PendingIntent.getBroadcast(context,0, deliveredIntent1, 0);
			manager.sendTextMessage(number, null, content, sentIntent,deliveredIntent);
		} catch (Exception e) {
			// A failure to send sets sent, so awaitResult returns at once.
			sent = false;
			status = SMS_SEND_FAILED;
			e.printStackTrace();
		}
		awaitResult();
	}

	

}
