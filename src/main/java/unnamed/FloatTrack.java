/*
 * Animated float channel read through its primary curve, optionally jittered by a random offset
 * sized by the secondary curve at the same time.
 */
package unnamed;

public class FloatTrack extends AnimationChannel {
	public float initial=0;
	public FloatValue scratch = new FloatValue();

	public FloatTrack(float initial) {
		primaryTrack = new FloatCurve();
		secondaryTrack = new FloatCurve();
		this.initial = initial;
		primaryTrack.addKeyframe(new FloatValue(initial), 0);
	}

	public float sample(float time) {
		if (time < startTime) {
			// Times before startTime return initial without touching the curves.
			return initial;
		}

		if (time > primaryTrack.endTime) {
			if (loop) {
				time = time % primaryTrack.endTime;
			} else {
				time = primaryTrack.endTime;
			}
		}

		if (blended) {
			// The jittered result is read out as a float at once, since scratch is rewritten on
			// the next blended call.
			return applyJitter((FloatValue) primaryTrack.sample(time),
					(FloatValue) secondaryTrack.sample(time)).value;
		} else {
			return ((FloatValue) primaryTrack.sample(time)).value;
		}
	}

	/**
	 * Writes into the shared scratch: base plus next(range) minus half the range.
	 */
	protected FloatValue applyJitter(FloatValue base, FloatValue range) {
		scratch.value =(base.value + random.next(range.value) - range.value * 0.5f);

		return scratch;
	}
}
