package unnamed;

/**
 * Rectangular emitter of width by height at position; depth is passed unchanged to every
 * buildTransform call.
 */
public class ExtrudedShape extends Emitter {
	public float width = 100;
	public float height = 100;
	public float depth = 0;

	@Override
	public void prepare(EmitterSettings transform) {
		// Cleared first so a second render rebuilds the path instead of appending five more keys.
		path.keyframes.removeAllElements();
		float hw = width / 2;
		float hh = height / 2;
		Keyframe f;
		Vec2 corner;
		// Closed path that walks the four corners and returns to the first one
		switch (mode) {
		// Only locations 0 to 2 get a path. Any other value leaves path empty and skips
		// updateRange.
		case 0:
		case 1:
		case 2:
			f = new Keyframe();
			f.time = 0f;
			corner = buildTransform(-hw, -hh, depth);
			f.value = new Vec3(hw + origin.x + corner.x, hh + origin.y
					+ corner.y, 0);
			path.keyframes.add(f);

			f = new Keyframe();
			// Key times split duration * speed in proportion to the perimeter walked. With
			// width 200, height 100 and a scaled duration of 1, the keys fall at 0, 1/6, 1/2, 2/3
			// and 1.
			f.time = transform.duration * speed * height
					/ (2 * (height + width));
			corner = buildTransform(-hw, hh, depth);
			f.value = new Vec3(hw + origin.x + corner.x, hh + origin.y
					+ corner.y, 0);
			path.keyframes.add(f);

			f = new Keyframe();
			f.time = transform.duration
					* speed
					* (height + width)
					/ (2 * (height + width));
			corner = buildTransform(hw, hh, depth);
			f.value = new Vec3(hw + origin.x + corner.x, hh + origin.y
					+ corner.y, 0);
			path.keyframes.add(f);

			f = new Keyframe();
			f.time = transform.duration
					* speed
					* ((2 * height) + width)
					/ (2 * (height + width));
			corner = buildTransform(hw, -hh, depth);
			f.value = new Vec3(hw + origin.x + corner.x, hh + origin.y
					+ corner.y, 0);
			path.keyframes.add(f);

			// The last key repeats the first corner so the path closes; sampling past the end
			// clamps to it.
			f = new Keyframe();
			f.time = transform.duration * speed;
			corner = buildTransform(-hw, -hh, depth);
			f.value = new Vec3(hw + origin.x + corner.x, hh + origin.y
					+ corner.y, 0);
			path.keyframes.add(f);

			// Resamples the path. It holds five keys here, so looking up the first and last key
			// succeeds.
			path.updateRange();
			break;
		}

		// target is the rectangle centre: origin (10, 20) with size 100 by 60 gives (60, 50, 0).
		target.set(origin.x + width / 2, origin.y + height / 2, 0);
	}

	@Override
	public void place(Particle p, TextureHolder holder) {
		switch (mode) {
		case 3: {
			float hw = width / 2;
			float hh = height / 2;
			// Random point inside the rectangle
			Vec2 corner = buildTransform(
					(int) ((int) random.next(width) - hw),
					(int) ((int) random.next(height) - hh), depth);
			// z is always 0. The random offsets above are truncated to whole units before
			// buildTransform.
			p.position.set(hw + origin.x + corner.x, hh + origin.y + corner.y, 0);
			applyDirection(p);
			break;
		}
		// Every other location uses the base class placement.
		default: {
			super.place(p, holder);
			break;
		}
		}

	}

	@Override
	public void load(DataInput in) {
		// Base fields come first, then width, height and depth; the stream must hold them in this
		// order.
		super.load(in);
		width = in.readFloat();
		height = in.readFloat();
		depth = in.readFloat();
	}
}
