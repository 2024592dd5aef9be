package unnamed;

/** Frame statistics: steps run, the last frame's time, and whether the FPS count is on. */
public class Stats {
	public static int frames;
	public static int timeStep;
	public static boolean flag;

	public static void setFlag(boolean on) {
		flag = on;
	}

	public static boolean isEnabled() {
		return flag;
	}
}
