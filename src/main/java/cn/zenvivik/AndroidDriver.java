package cn.zenvivik;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

import unnamed.AndroidLoadingBarBridge;
import unnamed.AppListener;
import unnamed.AndroidUiSink;
import unnamed.Platform;
import unnamed.EventSink;
import unnamed.GameAppSink;
import unnamed.LoadingBarBridge;
import unnamed.NullAppListener;
import unnamed.UiSink;

/**
 * Every sink is bound to GameAppBase.instance, which stays null until the first
 * GameAppBase.onCreate runs.
 */
public class AndroidDriver extends Platform {

	@Override
	public UiSink createUiSink() {
		return new AndroidUiSink(GameAppBase.instance);
	}

	@Override
	public AppListener createAppListener() {
		return new NullAppListener();
	}

	@Override
	public EventSink createEventSink() {
		return new GameAppSink(GameAppBase.instance);
	}

	@Override
	public LoadingBarBridge createLoadingBarBridge() {
		return new AndroidLoadingBarBridge(GameAppBase.instance);
	}

	/** Made on the first call and kept in the app's preferences. */
	@Override
	public String getUuid() {
		SharedPreferences prefs = GameAppBase.instance.getSharedPreferences(
				"device", Context.MODE_PRIVATE);
		if (!prefs.contains("uuid"))
			prefs.edit().putString("uuid", UUID.randomUUID().toString()).commit();
		return prefs.getString("uuid", null);
	}

	@Override
	public String getMachineInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}
}
