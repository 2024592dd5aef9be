package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/** A named store of numbered records, kept in the app's preferences. */
public class SaveFile {
	private final SharedPreferences prefs;

	private SaveFile(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public static SaveFile open(String name) {
		return new SaveFile(GameCore.getInstance().activity.getSharedPreferences(name,
				Context.MODE_PRIVATE));
	}

	public boolean hasData() {
		return !prefs.getAll().isEmpty();
	}

	/** The record's bytes, or null when nothing is saved under it. */
	public byte[] readRecord(int id) {
		String s = prefs.getString(String.valueOf(id), null);
		return s == null ? null : Base64.decode(s, Base64.DEFAULT);
	}

	public void writeRecord(int id, byte[] data) {
		prefs.edit().putString(String.valueOf(id), Base64.encodeToString(data, Base64.DEFAULT))
				.commit();
	}

	public void clear() {
		prefs.edit().clear().commit();
	}
}
