/*
 * Magnetometer reading holder; values is not allocated here.
 */
package unnamed;

public class MagnetometerData extends SensorBase {
	public float[] values;
}
