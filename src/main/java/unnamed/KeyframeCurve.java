/*
 * Pre-sampled keyframe curve: keys come from addKeyframe or load, updateRange turns them into a
 * fixed array at 30 values per second and records the first and last key times, and sample reads
 * that array by index. Subclasses supply readValue and interpolate; updateRange must run after any
 * key change and before sample.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class KeyframeCurve {

	private int samplesPerSecond=30;

	/**
	 * Static scratch list shared by every curve; buildSamples clears it and then copies it into
	 * this curve's own samples array.
	 */
	static ArrayList sampleBuffer = new ArrayList();
	public float startTime=0.0f;
	public float endTime=0.0f;
	public Vector keyframes = new Vector();
	public Object[] samples;


	private void sampleSegment(List buffer, Keyframe curr,
			Keyframe next) {
		if (next == null) {

			// The last key contributes its value once, ending the array.
			buffer.add(curr.value);
		} else {
			float delta = 0;
			int count = 0;
			if (next != null) {
				delta = next.time - curr.time;
				// Samples per segment: keys at 0 and 0.5 give 15, at offsets 0 to 14/30; keys with
				// equal times give none.
				count = (int) (samplesPerSecond
						* delta);
			}
			for (int i = 0; i < count; i++) {
				float time = (float)i / samplesPerSecond;
				buffer.add(interpolate(
						curr.value, next.value, 
						time, delta));
			}
		}
	}

	public abstract Object interpolate(Object a, Object b,
			float time, float delta);

	public Object sample(float time) {
		if (time < startTime) {
			return samples[0];
		}
		// With startTime 0, time 0.5 reads index 15; times past the end clamp to the last sample.
		int index = (int)((time - startTime) * samplesPerSecond);
		if (index >= samples.length) {
			index = samples.length - 1;
		}
		return samples[index];
	}

	public abstract Object readValue(DataInput insh, Keyframe frame);

	public void updateRange() {
		buildSamples();
		startTime = ((Keyframe) keyframes.elementAt(0)).time;
		endTime = ((Keyframe) keyframes.elementAt(keyframes.size() - 1)).time;
	}

	public void addKeyframe(Object value, float time) {
		keyframes.removeAllElements();
		Keyframe newKey = new Keyframe();
		newKey.time = time;
		newKey.value = value;
		keyframes.addElement(newKey);
	}

	public void load(DataInput insh) {
		keyframes.removeAllElements();
		short len = insh.readShort();
		for (int i = 0; i < len; i++) {
			Keyframe key = new Keyframe();
			key.time = insh.readFloat();
			key.value = readValue(insh, key);
			keyframes.add(key);
		}
	}
    public void buildSamples(){
    	sampleBuffer.clear();
		for (int i = 0; i < keyframes.size(); i++) {
			Keyframe curr = (Keyframe) keyframes.elementAt(i);
			Keyframe next = null;
			if ((i + 1) < keyframes.size()) {
				next = (Keyframe) keyframes.elementAt(i + 1);
			}
			
			sampleSegment(sampleBuffer, curr, next);
		}
		samples = new Object[sampleBuffer.size()];

		sampleBuffer.toArray(samples);
    }

	public int getSamplesPerSecond() {
		return this.samplesPerSecond;
	}
}
