package unnamed;

/** The words a player's text may not hold. */
public class SensitiveWordList {
	public static String[] words = { "赌博", "毒品", "色情", "诈骗" };
}
