/*
 * Three-axis accelerometer reading: values holds x, y and z in that order, and available records
 * whether a sensor listener was registered.
 */
package unnamed;

public class AccelerometerData extends SensorValues {
	public boolean available = false;
	public float[] values;

	public AccelerometerData(boolean av) {
		available = av;
		values = new float[3];
	}

	@Override
	public float getX() {
		return values[0];
	}

	@Override
	public float getY() {
		return values[1];
	}

	@Override
	public float getZ() {
		return values[2];
	}
}
