package unnamed;

/** A background task; tasks are also switched on and off by number. */
public abstract class TaskBase {
	static final boolean[] active = new boolean[8];

	public static void setActive(int task, boolean on) {
		active[task] = on;
	}

	/** Starts the task's work off the game thread. */
	public abstract void startWorker();

	/** The task's work; none by default. */
	protected void work() {
	}
}
