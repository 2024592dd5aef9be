/*
 * Stores the game's values in the app's private "values" preferences. Each setter applies its own
 * edit, and addInt builds on setInt by first reading the stored int.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenvivik.GameAppBase;

/** The game's key/value channel, kept in the app's preferences "values". */
public class AndroidValueSink extends ValueSink {
	final SharedPreferences values;

	public AndroidValueSink(GameAppBase app) {
		values = app.getSharedPreferences("values", Context.MODE_PRIVATE);
	}

	@Override
	public void setInt(String key, int value) {
		values.edit().putInt(key, value).apply();
	}

	/** Kept as "x,y". */
	@Override
	public void setIntPair(String key, int x, int y) {
		// For x=3 and y=-4, the stored string is "3,-4".
		values.edit().putString(key, x + "," + y).apply();
	}

	@Override
	public void setText(String key, String value) {
		values.edit().putString(key, value).apply();
	}

	@Override
	public void clear() {
		values.edit().clear().apply();
	}

	@Override
	public void addInt(String key, int value) {
		// A missing key counts as 0, so a first addInt(k, 5) stores 5.
		setInt(key, values.getInt(key, 0) + value);
	}
}
