package unnamed;

import java.util.Vector;

/** Work handed to the game thread, run at the next game step. */
public class Scheduler {
	private static Scheduler instance;
	private final Vector pending = new Vector();

	public static Scheduler getInstance() {
		if (instance == null)
			instance = new Scheduler();
		return instance;
	}

	public synchronized void post(Runnable r) {
		pending.addElement(r);
	}

	public void runPending() {
		Runnable r;
		while ((r = take()) != null)
			r.run();
	}

	private synchronized Runnable take() {
		return pending.isEmpty() ? null : (Runnable) pending.remove(0);
	}
}
