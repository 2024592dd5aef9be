package unnamed;

import java.util.Vector;

/** A loaded sound. Plays asked for during a game step start on the next Sound.update. */
public abstract class Sound {
	static final Vector pending = new Vector();

	/** Starts the sounds asked for since the last call. */
	public static void update() {
		while (!pending.isEmpty()) {
			((Sound) pending.remove(0)).start();
		}
	}

	abstract void start();

	public abstract void release();
}
