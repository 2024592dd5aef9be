// Stand-in for UMeng game analytics (outside code, not served): records each call, sends nothing.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Unlike UMeng's real agent, which sends these events to its analytics service, each method here
 * only appends a line to calls.
 */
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

	public static void finishLevel(String level) {
		record("finishLevel " + level);
	}

	public static void failLevel(String level) {
		record("failLevel " + level);
	}

	public static void pay(double money, double coin, int source) {
		record("pay " + money + "," + coin + "," + source);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		record("pay " + money + "," + item + "," + number + "," + price + "," + source);
	}

	public static void buy(String item, int number, double price) {
		record("buy " + item + "," + number + "," + price);
	}

	public static void use(String item, int number, double price) {
		record("use " + item + "," + number + "," + price);
	}

	public static void bonus(double coin, int trigger) {
		record("bonus " + coin + "," + trigger);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		record("bonus " + item + "," + number + "," + price + "," + trigger);
	}

	public static void onEvent(Context context, String eventId, String label) {
		record("onEvent " + eventId + "," + label);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		record("onEvent " + eventId + "," + map);
	}

	public static void onEventBegin(Context context, String eventId, String label) {
		record("onEventBegin " + eventId + "," + label);
	}

	public static void onEventEnd(Context context, String eventId, String label) {
		record("onEventEnd " + eventId + "," + label);
	}
}
