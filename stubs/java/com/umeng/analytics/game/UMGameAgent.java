// Stand-in for UMeng game analytics (outside code, not served): records each call, sends nothing.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMGameAgent {

	/** Every call so far, as "method arg,arg". */
	public static final List<String> calls = new ArrayList<String>();

	private static void record(String call) {
		calls.add(call);
	}

	public static void init(Context context) {
		record("init");
	}

	public static void onPause(Context context) {
		record("onPause");
	}

	public static void onResume(Context context) {
		record("onResume");
	}

	public static void onKillProcess(Context context) {
		record("onKillProcess");
	}

	public static void onEvent(Context context, String eventId) {
		record("onEvent " + eventId);
	}

	public static void startLevel(String level) {
		record("startLevel " + level);
	}
}
