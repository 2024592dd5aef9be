package unnamed;

import java.util.Vector;

/**
 * Keys pressed on the device reach the game at its next step: poll hands each press to the app
 * listener and keeps which keys are held.
 */
public class Input {
	static final Vector events = new Vector();
	static final Vector held = new Vector();
	/** The keys that went down in the last poll. */
	static final Vector pressed = new Vector();

	/** Whether the key went down in the last poll. */
	public static synchronized boolean isJustPressed(int keyCode) {
		return pressed.contains(new Integer(keyCode));
	}

	public static synchronized void keyDown(int keyCode) {
		events.addElement(new Integer(keyCode));
	}

	public static synchronized void keyUp(int keyCode) {
		events.addElement(new Integer(~keyCode));
	}

	public static synchronized void poll() {
		pressed.removeAllElements();
		while (!events.isEmpty()) {
			int e = ((Integer) events.remove(0)).intValue();
			if (e >= 0) {
				held.addElement(new Integer(e));
				pressed.addElement(new Integer(e));
				AppListener.getInstance().onKey(e);
			} else {
				held.removeElement(new Integer(~e));
			}
		}
	}
}
