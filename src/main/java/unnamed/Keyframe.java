/*
 * A curve key pairing a time with a value whose type the owning curve decides.
 */
package unnamed;

public class Keyframe {
	public float time;
	public Object value;
}
