package unnamed;

/** The game's log. */
public class Log2 {

	public static void log(String msg) {
		android.util.Log.i("game", msg);
	}
}
