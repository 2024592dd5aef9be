/*
 * Supplies the Android implementations of the game's platform services: each factory method builds
 * a fresh sink, store or bridge, and most of them are bound to the running GameAppBase activity
 * through its static instance field. Those factories therefore need GameAppBase.onCreate to have
 * set that field first; the app listener, frame hook and time bridge are the ones that take no
 * activity. Two more methods give a per-install identifier kept in private preferences and a
 * readable device description.
 */
package cn.zenvivik;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

import unnamed.AndroidDialogSink;
import unnamed.AndroidFlagStore;
import unnamed.AndroidFrameHook;
import unnamed.AndroidGameEventSink;
import unnamed.AndroidLoadingBarBridge;
import unnamed.AndroidMessageSink;
import unnamed.AndroidScoreReporter;
import unnamed.AndroidSlotStore;
import unnamed.AndroidTimeBridge;
import unnamed.AndroidValueSink;
import unnamed.AppListener;
import unnamed.AndroidUiSink;
import unnamed.DialogSink;
import unnamed.Platform;
import unnamed.EventSink;
import unnamed.FlagStore;
import unnamed.FrameHook;
import unnamed.GameAppSink;
import unnamed.GameEventSink;
import unnamed.LoadingBarBridge;
import unnamed.MessageSink;
import unnamed.NullAppListener;
import unnamed.ScoreReporter;
import unnamed.SlotStore;
import unnamed.TimeBridge;
import unnamed.UiSink;
import unnamed.ValueSink;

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

	@Override
	public GameEventSink createGameEventSink() {
		return new AndroidGameEventSink(GameAppBase.instance);
	}

	@Override
	public DialogSink createDialogSink() {
		return new AndroidDialogSink(GameAppBase.instance);
	}

	@Override
	public MessageSink createMessageSink() {
		return new AndroidMessageSink(GameAppBase.instance);
	}

	@Override
	public ValueSink createValueSink() {
		return new AndroidValueSink(GameAppBase.instance);
	}

	@Override
	public ScoreReporter createScoreReporter() {
		return new AndroidScoreReporter(GameAppBase.instance);
	}

	@Override
	public FrameHook createFrameHook() {
		return new AndroidFrameHook();
	}

	@Override
	public TimeBridge createTimeBridge() {
		return new AndroidTimeBridge();
	}

	@Override
	public FlagStore createFlagStore() {
		return new AndroidFlagStore(GameAppBase.instance);
	}

	@Override
	public SlotStore createSlotStore() {
		return new AndroidSlotStore(GameAppBase.instance);
	}

	/** Made on the first call and kept in the app's preferences. */
	@Override
	public String getUuid() {
		// The "device" preferences file and its "uuid" key hold the identifier; a fresh install or
		// cleared app data starts without the key, so a new random UUID is made then.
		SharedPreferences prefs = GameAppBase.instance.getSharedPreferences(
				"device", Context.MODE_PRIVATE);
		if (!prefs.contains("uuid"))
			prefs.edit().putString("uuid", UUID.randomUUID().toString()).commit();
		return prefs.getString("uuid", null);
	}

	@Override
	public String getMachineInfo() {
		// Joins manufacturer and model with a space, then " Android " and the OS release; for
		// example, manufacturer X, model Y and release 12 give "X Y Android 12".
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}
}
