package unnamed;

/** The player's settings. */
public class Settings {
	public static boolean soundOn = true;
}
