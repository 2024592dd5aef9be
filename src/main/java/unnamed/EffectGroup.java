/*
 * Holds the EffectEntry lists read from data: a short count, then that many entries, each read by
 * its own read.
 */
package unnamed;

import java.util.Vector;

/** World effects applied together. */
public class EffectGroup {
	private final Vector entries = new Vector();

	public void read(DataInput in) {
		for (int n = in.readShort(); n > 0; n--) {
			EffectEntry entry = new EffectEntry();
			entry.read(in);
			entries.addElement(entry);
		}
	}

	public int size() {
		return entries.size();
	}

	public Object get(int index) {
		return entries.elementAt(index);
	}
}
