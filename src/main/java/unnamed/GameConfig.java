package unnamed;

import java.util.Hashtable;

/** Named settings from the end of the data file: a short count of key and value strings. */
public class GameConfig {
	private static GameConfig instance;
	final Hashtable values = new Hashtable();

	public static GameConfig getInstance() {
		if (instance == null)
			instance = new GameConfig();
		return instance;
	}

	public void load(DataInput in) {
		for (int n = in.readShort(); n > 0; n--)
			values.put(in.readString(), in.readString());
	}
}
