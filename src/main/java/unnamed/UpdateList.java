/*
 * Holds objects in order for stepping; add appends, remove drops the first equal match, and get
 * reads by position.
 */
package unnamed;

import java.util.Vector;

/** The objects the game steps each update. */
public class UpdateList {
	private final Vector items = new Vector();

	public void add(Object o) {
		items.addElement(o);
	}

	public void remove(Object o) {
		items.removeElement(o);
	}

	public int size() {
		return items.size();
	}

	public Object get(int index) {
		return items.elementAt(index);
	}
}
