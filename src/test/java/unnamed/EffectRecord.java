package unnamed;

/**
 * A particle effect record for tests, written in the layout ParticleEffect.load reads: one system
 * whose channels are off unless given keys (pairs of time and value; colours take time, r, g, b).
 */
public class EffectRecord {
	public boolean looping = true, emitterLooping, removeDead = true, localSpace;
	public float duration = 1, startTime, scaleFactor;
	public int capacity = 10;
	/** Shape records: type byte and its fields, written by shape(). */
	public DataWriter shapes = new DataWriter();
	public int shapeCount;
	/** Emitter settings (22) and particle properties (19) channels, by index. */
	public float[][] settings = new float[22][], properties = new float[19][];
	/** Force records, written by gravity() and drag(). */
	public DataWriter forces = new DataWriter();
	public int forceCount;

	public EffectRecord point(float x, float y) {
		shapes.writeByte(0);
		shapes.writeFloat(1);
		shapes.writeFloat(x);
		shapes.writeFloat(y);
		shapes.writeFloat(0);
		shapeCount++;
		return this;
	}

	/** A shape of type 1 to 4 with its emitter block (mode, direction 0) and fields. */
	public EffectRecord shape(int type, int mode, float x, float y, float... fields) {
		shapes.writeByte(type);
		shapes.writeFloat(1);
		shapes.writeFloat(x);
		shapes.writeFloat(y);
		shapes.writeFloat(0);
		shapes.writeFloat(1);
		shapes.writeByte(mode);
		shapes.writeFloat(0);
		shapes.writeBoolean(false);
		shapes.writeByte(0);
		if (type == 4)
			shapes.writeShort(fields.length / 3);
		for (float f : fields)
			shapes.writeFloat(f);
		shapeCount++;
		return this;
	}

	public EffectRecord gravity(float x, float y, float strength) {
		forces.writeByte(0);
		for (float f : new float[] { x, y, 0, strength, 0 })
			forces.writeFloat(f);
		forceCount++;
		return this;
	}

	public EffectRecord drag(float drag) {
		forces.writeByte(1);
		forces.writeFloat(drag);
		forces.writeFloat(0);
		forceCount++;
		return this;
	}

	static void channels(DataWriter w, float[][] channels, int colourIndex) {
		for (int i = 0; i < channels.length; i++) {
			float[] keys = channels[i];
			w.writeBoolean(keys != null);
			if (keys == null)
				continue;
			int per = i == colourIndex ? 4 : 2;
			w.writeShort(keys.length / per);
			for (float f : keys)
				w.writeFloat(f);
			w.writeFloat(0);
			w.writeBoolean(false);
			w.writeBoolean(false);
		}
	}

	public byte[] bytes() {
		DataWriter w = new DataWriter();
		w.writeString("fx");
		w.writeInt(1);
		for (int i = 0; i < 7; i++)
			w.writeFloat(0);
		w.writeBoolean(looping);
		w.writeShort(1);
		w.writeString("img");
		w.writeBoolean(localSpace);
		w.writeShort(shapeCount);
		Scripts.writeBytes(w, shapes);
		w.writeShort(capacity);
		w.writeFloat(duration);
		w.writeFloat(startTime);
		w.writeBoolean(emitterLooping);
		w.writeBoolean(false);
		channels(w, settings, 1);
		w.writeBoolean(removeDead);
		w.writeFloat(scaleFactor);
		w.writeBoolean(false);
		channels(w, properties, 1);
		w.writeString("loading.png");
		w.writeInt(64);
		w.writeInt(32);
		w.writeBoolean(false);
		w.writeShort(2);
		w.writeShort(2);
		w.writeShort(1);
		w.writeBoolean(false);
		w.writeBoolean(false);
		for (int i = 0; i < 4; i++)
			w.writeFloat(0);
		w.writeBoolean(true);
		for (int i = 0; i < 4; i++)
			w.writeFloat(0);
		w.writeShort(forceCount);
		Scripts.writeBytes(w, forces);
		w.writeShort(1);
		for (float f : new float[] { 0, 0, 0, 0, 1, 1 })
			w.writeFloat(f);
		return w.toBytes();
	}

	/** The effect as the game reads it, ready to run. */
	public ParticleEffect load() {
		ParticleEffect a = new ParticleEffect();
		a.load(new DataInput(bytes()));
		return a.copy();
	}
}
