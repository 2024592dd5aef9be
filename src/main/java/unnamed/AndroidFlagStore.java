package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenvivik.GameAppBase;

/**
 * The platform's flags, kept in the app's preferences "flags": a value by id ("v" + id), of which
 * a non-zero one unlocks the id, and texts by two ids ("t" + first + "_" + second).
 */
public class AndroidFlagStore extends FlagStore {
	final SharedPreferences flags;

	public AndroidFlagStore(GameAppBase app) {
		flags = app.getSharedPreferences("flags", Context.MODE_PRIVATE);
	}

	@Override
	public void onSetText(int first, int second, String text) {
		flags.edit().putString("t" + first + "_" + second, text).apply();
	}

	@Override
	public boolean onCheck(int flagId) {
		return flags.getInt("v" + flagId, 0) != 0;
	}

	/** Whether id first holds the value second. */
	@Override
	public boolean onCheckPair(int first, int second) {
		return flags.contains("v" + first) && flags.getInt("v" + first, 0) == second;
	}

	@Override
	public void onSetValue(int first, int second) {
		flags.edit().putInt("v" + first, second).apply();
	}

	@Override
	public boolean onHasValue(int valueId) {
		return flags.contains("v" + valueId);
	}

	@Override
	public void onReset(int flagId) {
		flags.edit().remove("v" + flagId).apply();
	}
}
