package cn.zenvivik.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.Timer;

import project.race2.R$drawable;
import project.race2.R$string;

import unnamed.InformTimerTask;

/**
 * Counts recLen seconds down on a timer, then posts a notification.
 */
public class InformService extends Service {

	static final String CHANNEL_ID = "inform";
	static final int NOTIFICATION_ID = 1;

	public int recLen;
	public Timer timer;
	public InformTimerTask task;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Not sticky: a restarted service would get a null intent and have no recLen to count.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		recLen = intent.getIntExtra("recLen", 0);
		timer = new Timer();
		task = new InformTimerTask(this);
		timer.schedule(task, 1000, 1000);
		return START_NOT_STICKY;
	}

	/**
	 * Runs on the timer thread. Needs API 16 for Notification.Builder.build(), and API 26 or later
	 * needs a channel.
	 */
	public void addNotificaction() {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		String title = getString(R$string.app_name);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(R$drawable.icon);
		builder.setContentTitle(title);
		builder.setContentText("时间到了，快回来看看吧！");
		builder.setAutoCancel(true);
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
