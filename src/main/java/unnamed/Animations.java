/*
 * Advances the frame counter of each prepared, undisposed Animation by one.
 */
package unnamed;

/** Steps every running Animation. */
public class Animations {

	public static void update() {
		for (int i = 0; i < Animation.running.size(); i++)
			((Animation) Animation.running.elementAt(i)).frame++;
	}
}
