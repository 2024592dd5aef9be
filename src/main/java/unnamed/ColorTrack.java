/*
 * Animated color channel: sample maps a time onto the primary color curve and, when blended, adds
 * per-channel random jitter whose width comes from the secondary curve.
 */
package unnamed;

public class ColorTrack extends AnimationChannel {
	public static Color black=new Color(0,0,0);
	private Color scratch = new Color();
	public Color initial;
	

	public ColorTrack(Color initial) {
		primaryTrack = new ColorCurve();
		secondaryTrack = new ColorCurve();
		this.initial = initial;
		primaryTrack.addKeyframe(new Color(initial), 0);
	}

	public Color sample(float time) {
		if (time < startTime) {
			// Before startTime the untouched initial color is returned, not a curve value.
			return initial;
		}

		if (time > primaryTrack.endTime) {
			if (loop) {
				// Looping wraps past the end, so with endTime 2 a time of 5 samples at 1; without
				// looping the last key holds.
				time = time % primaryTrack.endTime;
			} else {
				time = primaryTrack.endTime;
			}
		}

		if (blended) {
			return applyJitter((Color) primaryTrack.sample(time),
					(Color) secondaryTrack.sample(time));
		}

		return (Color) primaryTrack.sample(time);

	}

	/**
	 * The offset is next(range) minus half the range, so range 0.4 gives next(0.4) -
	 * 0.2. Returns the shared scratch, which the next call overwrites.
	 */
	protected Color applyJitter(Color base, Color range) {
		scratch.setRed(base.getRed() + random.next(range.getRed()) - range.getRed() * 0.5f);
		scratch.setGreen(base.getGreen() + random.next(range.getGreen()) - range.getGreen() * 0.5f);
		scratch.setBlue(base.getBlue() + random.next(range.getBlue()) - range.getBlue() * 0.5f);

		return scratch;
	}
}
