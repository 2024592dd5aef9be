package unnamed;

/** Debug output, printf style, at debug level. */
public class DebugLog {

	public static void print(String format, Object... args) {
		android.util.Log.d("race", String.format(format, args));
	}
}
