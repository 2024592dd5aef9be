/*
 * Base of animated values: a primary keyframe curve plus a secondary curve that blended subclasses
 * use as a random jitter range, read from a stream and resampled by rebuild.
 */
package unnamed;

public abstract class AnimationChannel {
	public KeyframeCurve primaryTrack;
	public KeyframeCurve secondaryTrack;
	public boolean loop;
	public float startTime;
	public boolean enabled;
	public boolean blended;

	RandomSource random = new RandomSource();

	public void load(DataInput insh) {
		enabled = insh.readBoolean();
		// The stream order must match: track, start time, loop flag, blend flag, then the
		// secondary track only when blended.
		if (enabled) {
			primaryTrack.load(insh);
			startTime = insh.readFloat();
			loop = insh.readBoolean();
			blended = insh.readBoolean();
			if (blended) {
				secondaryTrack.load(insh);
			}
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void rebuild() {
		if (random == null) {
			random = new RandomSource();
		}
		primaryTrack.updateRange();
		secondaryTrack.updateRange();
	}
}
